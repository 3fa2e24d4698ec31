/*
 * Lists quest identifiers as enum constants with no fields or methods, so each constant is known
 * only by its name and its position. Java assigns ordinals by declaration order, so GameStart is
 * 0, Rhan1 is 1 and ratswarmeasy1 is 2; inserting, removing or reordering a constant shifts the
 * ordinal of every later one. Lookup by name through valueOf needs the exact spelling and case,
 * which varies between constants such as ratswarmeasy1 and SouthGateEntry. The level banners only
 * group the constants visually and have no effect on their values.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests;

public enum QuestID
{
    /**
     * First constant, ordinal 0; any code treating the lowest ordinal specially depends on it
     * staying first.
     */
    GameStart,
    
    Rhan1,

    ratswarmeasy1,
    SouthGateEntry,
    farmer_to_rescue2,
    goblinsouthgate,
    GessSouthGate,
    RhanSouthGate,

    BarracksEntryExterior,
    DrayleBarracksExterior,
    rescue_the_farmer_start,
    HeraldtBramTownSquare,
    easywitch1,
    rescue_farmer,
    
    NorthGateEntry,
    troll_spawn,
	NorthGateEntryFromChapel,
    MattDerrell,
    ChapelNorthGateEntry,
    
    ChapelEntryExterior,
    JarrumChappelExterior,
    goblinwitcheasy,
    
    TownPortal,
    
    marketentry,
    goblincrye,
    Crye1,
    GibbinsTown,
    
    eastMarketEntry,
    SamuelAyre1,
    
    marketfire,
    
    BarracksInteriorEntry,
    GoblinSpawnBarracks,
    BarracksBedroomDoor,
    DrayleBarracksInterior,
    ZombieBarracks,
    ZombieSpawnBarracks,
    
    ChapelInteriorEntry,
    JarrumBlackstoneChapel,
    GoblinSpawnChapel,
	
	BarracksBedroomEntry,
	BarracksSkeletonSpawn,

    
    // LEVEL 1 /////////////////////////////////////////////////////////////////
    
    FrozenKeepExteriorEntry,
    
    Level1Entry,
	GoblinBossEntry,
    GoblinBossSpawn,
	GoblinBossTreasure,
    PortalGoblinBoss,
    
    KurakEntry,
    KurakSpawn,
    
    KingGoddDoor1,
    
    /**
     * KingGoddTower_Entrance1 and KingGoddTower_Entrance2 are adjacent, so their ordinals differ
     * by one.
     */
    KingGoddTower_Entrance1, 
    KingGoddTower_Entrance2,
	
    GatharSpawn,
    KingGoddLadder,
    
    LevelOneExit,
    /**
     * KingGoddDoor1 and KingGoddDoor2 are separate constants linked only by their names, with
     * several other constants declared between them.
     */
    KingGoddDoor2,
    
    CM_Yeti_Door,
    CM_Yeti,
    CM_Yeti_Stash,
    
    IceDoorEntry,
    IceDoorEntry2,
    IceDoor,
    
    CresentDoor_Entry,
    CrescentDoor,
    
    // LEVEL 2 /////////////////////////////////////////////////////////////////

    CubeRoomEntry,
    cube_spawn,
    RakshasaEntry,
    RakshasaSpawn,
    GibbinsTowerEntrance,
    goblin_spawn,
    GibbinsTower,
    KingGoddEntry,
    KingGoddSpawn,
    
    Level2Entry,
    GibbinsLevel2,
    WizardSpellOrc,
    
    
    
    DarkChieftainEntry,
    DarkChieftainSpawn,
    
    SigilDoorEntry,
    SigilDoor,
    
    LaurellaSigilDoor,
    CatacombsDoorEntry,

    
    DarkBerzerkerEntry,
    DarkBerzerkerSpawn,
    
    TundraWolfOrc,
    WitchNPCOrc,
    
    WerewolfEntry,
    WerewolfSpawn,
    
    DarkWolfMasterEntry,
    DarkWolfMasterSpawn,
    
    WolfMasterNPC,
    WolfSpawnPoint,
    
    CryeOrcs2,
    CryeDoorOrcs,
    CryeOrcs,
    
    
    GessSearchLocation1,
    GessSearchMonster1,
    
    GibbinsTrainingRing,
    /**
     * TrainingMonsterSpawn through TrainingMonsterSpawn4 are consecutive, so their ordinals run in
     * name order.
     */
    TrainingMonsterSpawn,
    TrainingMonsterSpawn2,
    TrainingMonsterSpawn3,
    TrainingMonsterSpawn4,
    
    
    GrummsHallwayEntry,
    GrummsThroneDoor,
    GrummsThroneEntry,
    BrekSpawnThroneRoom,
    BrekSpawnThroneRoom_NPC,
    GrummsTrapDoor,
    
    GessSearchMonster2,
    GessSearchLocation2,
    
    DarkOrcEntry,
    DarkOrcSpawn,

    GoblinTrapOrc,
    
    DarkShamanEntry,
    DarkShamanSpawn,
    
    CM_Ogre_Door,
    CM_Ogre,
    
    /**
     * Numbered names are not kept in numeric order: GessSearchLocation4 is declared before
     * GessSearchLocation3, so its ordinal is lower.
     */
    GessSearchLocation4,
    
    GessOrcs,
    GessSearchLocation3,
    GessSearchMonster3,
    
    // LEVEL 3 /////////////////////////////////////////////////////////////////
    
    CatacombsEntry,
    Portal,
    
    CM_Lich_Door,
    CM_Lich,
    
    JournalRoom1Entry,
    JournalPiece1,
    
    JournalRoom2Entry,
    JournalPiece2,
    
    LevelThreeExit,
    Laurella_Catacombs,
    
    LichRoomDoor,
    Leprechaun_Undead_Entry,
    Leprechaun_Undead,
    LichSpawnHammerHead,
    LichHammerHeadEntry,
    
    JournalRoom3Entry,
    JournalPiece3,
    
    RitualStoneEntry,
    RitualStoneSpawn,
    
    Necromancer3Entry,
    Necromancer3Spawn,
    NecromancerLever3,
    
    Necromancer2Entry,
    Necromancer2Spawn,
    NecromancerLever2,
    
    /**
     * The Necromancer1 constants come after Necromancer3 and Necromancer2, so here a lower number
     * in the name means a higher ordinal.
     */
    Necromancer1Entry,
    Necromancer1Spawn,
    NecromancerLever1,
    
    WizardSpellOrc2,
    CryeCatacombs,
    CryeChestCatacombs,
    BoneWraithGripEntry,
    BoneWraithSpawnHammerGrip,
    WitchNPCUndead,
    
    ShadowbringerEntry,
    ShadowbringerSpawn,
    WitchNPCWizardsLab,
    
    OwlbearEntry,
    OwlbearSpawn,
    SouthernLever,
    
    GhostSpawnLibrary,
    LibrarySearchLocation,
    
    LibraryEntry1,
    LibraryEntry2,
    
    /**
     * WizardSpellOrc3 and WizardSpellOrc6 are adjacent in ordinal although their name numbers are
     * not; WizardSpellOrc4 and WizardSpellOrc5 are declared later.
     */
    WizardSpellOrc3,
    WizardSpellOrc6,
    
    MedusaEntry,
    MedusaSpawn,
    WesternLever,
    
    FireSpawnWizardsLab,
    FireStartPointWizardsLab,
    CryeWizardsLab,

    // LEVEL 5 /////////////////////////////////////////////////////////////////
    
    LevelFiveEntry,
    LevelFiveExitEntry,
    DarkElvenWarriorSpawn,
    LevelFiveExit,
    
    NorthernLever,
	DarkElvenWarMageSpawn,
    
    BlackIronGolemAttack,
    
    BlackIronGolemAtDoor,
    
    DarkElvenCommander,
    WizardSpellOrc4,
    
    MinotaurEntry,
    MinotaurSpawn,
    EasternLever,
    
    // arena
    NoPunsNPC,
    GamblerGoblin,
	
	CM_GreenDragon_Door1,
	CM_GreenDragon,
	CM_GreenDragon_Door2,
    
    ArenaHeroSpawn,
    OgreSpawnArena,
    BrekArena,
    DrayleArenaEntry,
    ManticoreSpawnArena,
    DrayleArena,
    ArenaDoorEntry1,
    ArenaDoorEntry3,
    
    ArenaExit,
    /**
     * ArenaDoorEntry2 is declared after ArenaDoorEntry1 and ArenaDoorEntry3, so its ordinal is the
     * largest of the three.
     */
    ArenaDoorEntry2,
    BasiliskSpawn,
    LaurellaArenaEntry,
    LaurellaArena,
    DarkElvesEntry,
    
    DarkElvenCommanderDoor,
    rescue_chappi_start,
    chappiwarmage,
    chappi_darkelf,
    DarkElvenCommanderEntry,
    DarkElvenCommanderSpawn,
    WizardSpellOrc5,
    CM_BlackIronGolem_Door,
    CM_BlackIronGolem,
    BlackIronGolemEntry,
    BlackIronGolemSpawn,
    PrisonEntry1,
    PrisonEnemySpawn,
    PrisonEntry2,
    
    JarrumPrison,
    
    GorgonCathedralEntry,
    RaltheiaSpawn,
    HumanGorgonEntry,
    HumanGorgonSpawn,
    GorgonHeroSpawn,
    DemonGorgonSpawn,
    
    /**
     * Last constant, so its ordinal equals values().length minus one; the trailing comma after it
     * is legal Java and adds no constant.
     */
    EndGame,
}
