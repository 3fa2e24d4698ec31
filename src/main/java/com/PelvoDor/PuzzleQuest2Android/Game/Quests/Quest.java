/*
 * Tracks a hero's quest progress with static helpers that read and change hero.quest_state, and
 * keeps a static table that maps quest keys to fixed two-element location lists. Most helpers walk
 * quest_state, skip entries that are not running and pass the real work to QuestState. Helpers
 * that take an index usually run it through CheckIndex before calling get. InitQuests has to fill
 * quest_state first, because the other helpers expect one entry per quest index. Action and event
 * dispatch stop at the first running quest that accepts the input, so the order of quest_state
 * decides which quest handles it.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Quests;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ActionBaseType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsArray;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.ConditionsOperationType;
import com.PelvoDor.PuzzleQuest2Android.Game.QuestData.QuestTypeType;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.Objective;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.Objectives.ObjectiveKillMonster;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestConditionsType;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldData.QuestPredicateType;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Instances hold the data fields of one quest definition, which GetQuestFromIndex loads by index.
 * The static members keep no state of their own except QUEST_NAMED_LOCATIONS. All progress lives
 * in the Hero passed in, so the same helpers work for any hero.
 */
public class Quest
{

    /**
     * Public, static, non-final and mutable table from quest key to location list, built once when
     * the class initializes. It uses double-brace initialization: the map is an anonymous HashMap
     * subclass, and each value is a separate anonymous ArrayList subclass whose initializer adds
     * the elements. As a result, getClass() on any of them is not HashMap or ArrayList. Nothing
     * here copies or wraps the lists, so a caller that edits one changes it for every later
     * reader.
     */
    public static HashMap<QuestID, ArrayList<RoomID>> QUEST_NAMED_LOCATIONS = new HashMap<QuestID, ArrayList<RoomID>>()
    {
        {
            // Every value has the same shape: two elements, with an R-prefixed RoomID at index 0
            // and an id-prefixed RoomID at index 1. Code that reads a value by position depends on
            // this order. Swapping the two add calls in any entry would silently change what
            // get(0) and get(1) return for that key.
            put(QuestID.GameStart, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R909);
                    add(RoomID.id9090);
                }
            });

            // Several keys share the same first element, as the first three entries do. The map is
            // keyed only by quest, so finding every key for one first element means scanning all
            // entries.
            put(QuestID.Rhan1, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R909);
                    add(RoomID.id9091);
                }
            });

            put(QuestID.ratswarmeasy1, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R909);
                    add(RoomID.id9095);
                }
            });

            put(QuestID.SouthGateEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R900);
                    add(RoomID.id9000);
                }
            });

            put(QuestID.farmer_to_rescue2, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R900);
                    add(RoomID.id9008);
                }
            });

            put(QuestID.goblinsouthgate, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R900);
                    add(RoomID.id900B);
                }
            });

            put(QuestID.GessSouthGate, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R900);
                    add(RoomID.id900C);
                }
            });

            put(QuestID.RhanSouthGate, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R900);
                    add(RoomID.id9005);
                }
            });

            put(QuestID.BarracksEntryExterior, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R901);
                    add(RoomID.id9012);
                }
            });

            put(QuestID.DrayleBarracksExterior, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R901);
                    add(RoomID.id9018);
                }
            });

            put(QuestID.rescue_the_farmer_start, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R908);
                    add(RoomID.id9084);
                }
            });

            put(QuestID.HeraldtBramTownSquare, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R908);
                    add(RoomID.id9085);
                }
            });

            put(QuestID.easywitch1, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R908);
                    add(RoomID.id9088);
                }
            });

            put(QuestID.rescue_farmer, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R908);
                    add(RoomID.id9089);
                }
            });

            put(QuestID.NorthGateEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R904);
                    add(RoomID.id9040);
                }
            });

            put(QuestID.troll_spawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R904);
                    add(RoomID.id9041);
                }
            });

            put(QuestID.NorthGateEntryFromChapel, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R904);
                    add(RoomID.id9042);
                }
            });

            put(QuestID.MattDerrell, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R904);
                    add(RoomID.id9043);
                }
            });

            put(QuestID.ChapelNorthGateEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R903);
                    add(RoomID.id9030);
                }
            });

            put(QuestID.ChapelEntryExterior, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R903);
                    add(RoomID.id9035);
                }
            });

            put(QuestID.JarrumChappelExterior, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R903);
                    add(RoomID.id9036);
                }
            });

            put(QuestID.goblinwitcheasy, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R902);
                    add(RoomID.id9024);
                }
            });

            put(QuestID.TownPortal, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R902);
                    add(RoomID.id902D);
                }
            });

            put(QuestID.marketentry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R907);
                    add(RoomID.id9070);
                }
            });

            put(QuestID.goblincrye, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R907);
                    add(RoomID.id9071);
                }
            });

            put(QuestID.Crye1, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R907);
                    add(RoomID.id9074);
                }
            });

            put(QuestID.GibbinsTown, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R907);
                    add(RoomID.id9077);
                }
            });

            put(QuestID.eastMarketEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R906);
                    add(RoomID.id9063);
                }
            });

            put(QuestID.SamuelAyre1, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R906);
                    add(RoomID.id9064);
                }
            });

            put(QuestID.marketfire, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R906);
                    add(RoomID.id9066);
                }
            });

            put(QuestID.BarracksInteriorEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R910);
                    add(RoomID.id9100);
                }
            });

            put(QuestID.GoblinSpawnBarracks, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R910);
                    add(RoomID.id9102);
                }
            });

            put(QuestID.BarracksBedroomDoor, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R910);
                    add(RoomID.id9103);
                }
            });

            put(QuestID.DrayleBarracksInterior, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R910);
                    add(RoomID.id9104);
                }
            });

            put(QuestID.ZombieBarracks, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R910);
                    add(RoomID.id9106);
                }
            });

            put(QuestID.ZombieSpawnBarracks, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R910);
                    add(RoomID.id9107);
                }
            });

            put(QuestID.ChapelInteriorEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R911);
                    add(RoomID.id9110);
                }
            });

            put(QuestID.JarrumBlackstoneChapel, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R911);
                    add(RoomID.id9111);
                }
            });

            put(QuestID.GoblinSpawnChapel, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R911);
                    add(RoomID.id9112);
                }
            });

            put(QuestID.BarracksBedroomEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R912);
                    add(RoomID.id9120);
                }
            });

            put(QuestID.BarracksSkeletonSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R912);
                    add(RoomID.id9121);
                }
            });

            // HashMap iteration order does not follow the order of these put calls. Grouping
            // entries by their first element here is only for reading and has no effect at run
            // time.
            put(QuestID.FrozenKeepExteriorEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R000);
                    add(RoomID.id0000);
                }
            });

            put(QuestID.Level1Entry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R00B);
                    add(RoomID.id00B0);
                }
            });

            put(QuestID.GoblinBossEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R007);
                    add(RoomID.id0070);
                }
            });

            put(QuestID.GoblinBossSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R007);
                    add(RoomID.id0072);
                }
            });

            put(QuestID.GoblinBossTreasure, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R007);
                    add(RoomID.id0073);
                }
            });

            put(QuestID.PortalGoblinBoss, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R007);
                    add(RoomID.id0075);
                }
            });

            put(QuestID.KurakEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R006);
                    add(RoomID.id0060);
                }
            });

            put(QuestID.KurakSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R006);
                    add(RoomID.id0061);
                }
            });

            put(QuestID.KingGoddDoor1, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R013);
                    add(RoomID.id0132);
                }
            });

            put(QuestID.KingGoddTower_Entrance1, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R014);
                    add(RoomID.id0140);
                }
            });

            put(QuestID.KingGoddTower_Entrance2, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R014);
                    add(RoomID.id0144);
                }
            });

            put(QuestID.GatharSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R014);
                    add(RoomID.id0145);
                }
            });

            put(QuestID.KingGoddLadder, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R014);
                    add(RoomID.id0146);
                }
            });

            put(QuestID.LevelOneExit, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R014);
                    add(RoomID.id014B);
                }
            });

            put(QuestID.KingGoddDoor2, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R024);
                    add(RoomID.id0240);
                }
            });

            put(QuestID.CM_Yeti_Door, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R029);
                    add(RoomID.id0290);
                }
            });

            put(QuestID.CM_Yeti, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R029);
                    add(RoomID.id0291);
                }
            });

            put(QuestID.CM_Yeti_Stash, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R029);
                    add(RoomID.id0292);
                }
            });

            put(QuestID.IceDoorEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R031);
                    add(RoomID.id0310);
                }
            });

            put(QuestID.IceDoorEntry2, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R031);
                    add(RoomID.id0313);
                }
            });

            put(QuestID.IceDoor, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R031);
                    add(RoomID.id0314);
                }
            });

            put(QuestID.CresentDoor_Entry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R032);
                    add(RoomID.id0320);
                }
            });

            put(QuestID.CrescentDoor, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R032);
                    add(RoomID.id0323);
                }
            });

            put(QuestID.CubeRoomEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R036);
                    add(RoomID.id0360);
                }
            });

            put(QuestID.cube_spawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R036);
                    add(RoomID.id0361);
                }
            });

            put(QuestID.RakshasaEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R037);
                    add(RoomID.id0370);
                }
            });

            put(QuestID.RakshasaSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R037);
                    add(RoomID.id0372);
                }
            });

            put(QuestID.GibbinsTowerEntrance, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R039);
                    add(RoomID.id0390);
                }
            });

            put(QuestID.goblin_spawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R039);
                    add(RoomID.id0391);
                }
            });

            put(QuestID.GibbinsTower, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R039);
                    add(RoomID.id0392);
                }
            });

            put(QuestID.KingGoddEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R040);
                    add(RoomID.id0400);
                }
            });

            put(QuestID.KingGoddSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R040);
                    add(RoomID.id0401);
                }
            });

            put(QuestID.Level2Entry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R098);
                    add(RoomID.id0980);
                }
            });

            put(QuestID.GibbinsLevel2, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R098);
                    add(RoomID.id0985);
                }
            });

            put(QuestID.WizardSpellOrc, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R098);
                    add(RoomID.id0987);
                }
            });

            put(QuestID.DarkChieftainEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R044);
                    add(RoomID.id0440);
                }
            });

            put(QuestID.DarkChieftainSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R044);
                    add(RoomID.id0441);
                }
            });

            put(QuestID.SigilDoorEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R045);
                    add(RoomID.id0450);
                }
            });

            put(QuestID.SigilDoor, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R045);
                    add(RoomID.id0452);
                }
            });

            put(QuestID.LaurellaSigilDoor, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R045);
                    add(RoomID.id0453);
                }
            });

            put(QuestID.CatacombsDoorEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R047);
                    add(RoomID.id0470);
                }
            });

            put(QuestID.DarkBerzerkerEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R054);
                    add(RoomID.id0540);
                }
            });

            put(QuestID.DarkBerzerkerSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R054);
                    add(RoomID.id0541);
                }
            });

            put(QuestID.TundraWolfOrc, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R055);
                    add(RoomID.id0551);
                }
            });

            put(QuestID.WitchNPCOrc, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R055);
                    add(RoomID.id0553);
                }
            });

            put(QuestID.WerewolfEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R058);
                    add(RoomID.id0580);
                }
            });

            put(QuestID.WerewolfSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R058);
                    add(RoomID.id0581);
                }
            });

            put(QuestID.DarkWolfMasterEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R060);
                    add(RoomID.id0600);
                }
            });

            put(QuestID.DarkWolfMasterSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R060);
                    add(RoomID.id0601);
                }
            });

            put(QuestID.WolfMasterNPC, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R062);
                    add(RoomID.id0623);
                }
            });

            put(QuestID.WolfSpawnPoint, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R062);
                    add(RoomID.id0625);
                }
            });

            put(QuestID.CryeOrcs2, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R064);
                    add(RoomID.id0641);
                }
            });

            put(QuestID.CryeDoorOrcs, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R065);
                    add(RoomID.id0652);
                }
            });

            put(QuestID.CryeOrcs, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R065);
                    add(RoomID.id0653);
                }
            });

            put(QuestID.GessSearchLocation1, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R066);
                    add(RoomID.id0661);
                }
            });

            put(QuestID.GessSearchMonster1, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R066);
                    add(RoomID.id0662);
                }
            });

            put(QuestID.GibbinsTrainingRing, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R067);
                    add(RoomID.id0675);
                }
            });

            put(QuestID.TrainingMonsterSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R067);
                    add(RoomID.id0677);
                }
            });

            // Second elements do not have to rise with the key names: TrainingMonsterSpawn2 gets a
            // lower one than TrainingMonsterSpawn above it. Only the two-element order inside each
            // value is relied on.
            put(QuestID.TrainingMonsterSpawn2, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R067);
                    add(RoomID.id0676);
                }
            });

            put(QuestID.TrainingMonsterSpawn3, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R067);
                    add(RoomID.id0678);
                }
            });

            put(QuestID.TrainingMonsterSpawn4, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R067);
                    add(RoomID.id0679);
                }
            });

            put(QuestID.GrummsHallwayEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R069);
                    add(RoomID.id0690);
                }
            });

            put(QuestID.GrummsThroneDoor, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R069);
                    add(RoomID.id0692);
                }
            });

            put(QuestID.GrummsThroneEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R070);
                    add(RoomID.id0700);
                }
            });

            put(QuestID.BrekSpawnThroneRoom, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R070);
                    add(RoomID.id0701);
                }
            });

            put(QuestID.BrekSpawnThroneRoom_NPC, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R070);
                    add(RoomID.id0702);
                }
            });

            put(QuestID.GrummsTrapDoor, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R070);
                    add(RoomID.id0703);
                }
            });

            put(QuestID.GessSearchMonster2, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R076);
                    add(RoomID.id0761);
                }
            });

            put(QuestID.GessSearchLocation2, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R076);
                    add(RoomID.id0767);
                }
            });

            put(QuestID.DarkOrcEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R078);
                    add(RoomID.id0780);
                }
            });

            put(QuestID.DarkOrcSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R078);
                    add(RoomID.id0781);
                }
            });

            put(QuestID.GoblinTrapOrc, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R081);
                    add(RoomID.id0815);
                }
            });

            put(QuestID.DarkShamanEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R083);
                    add(RoomID.id0830);
                }
            });

            put(QuestID.DarkShamanSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R083);
                    add(RoomID.id0831);
                }
            });

            put(QuestID.CM_Ogre_Door, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R085);
                    add(RoomID.id0850);
                }
            });

            put(QuestID.CM_Ogre, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R085);
                    add(RoomID.id0851);
                }
            });

            put(QuestID.GessSearchLocation4, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R093);
                    add(RoomID.id0931);
                }
            });

            put(QuestID.GessOrcs, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R093);
                    add(RoomID.id0932);
                }
            });

            put(QuestID.GessSearchLocation3, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R097);
                    add(RoomID.id0970);
                }
            });

            put(QuestID.GessSearchMonster3, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R097);
                    add(RoomID.id0971);
                }
            });

            put(QuestID.CatacombsEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R099);
                    add(RoomID.id0990);
                }
            });

            put(QuestID.Portal, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R099);
                    add(RoomID.id0993);
                }
            });

            put(QuestID.CM_Lich_Door, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R106);
                    add(RoomID.id1060);
                }
            });

            put(QuestID.CM_Lich, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R106);
                    add(RoomID.id1061);
                }
            });

            put(QuestID.JournalRoom1Entry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R110);
                    add(RoomID.id1100);
                }
            });

            put(QuestID.JournalPiece1, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R110);
                    add(RoomID.id1102);
                }
            });

            put(QuestID.JournalRoom2Entry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R114);
                    add(RoomID.id1140);
                }
            });

            put(QuestID.JournalPiece2, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R114);
                    add(RoomID.id1142);
                }
            });

            put(QuestID.LevelThreeExit, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R119);
                    add(RoomID.id1190);
                }
            });

            put(QuestID.Laurella_Catacombs, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R126);
                    add(RoomID.id1261);
                }
            });

            put(QuestID.LichRoomDoor, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R126);
                    add(RoomID.id1262);
                }
            });

            put(QuestID.Leprechaun_Undead_Entry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R128);
                    add(RoomID.id1280);
                }
            });

            put(QuestID.Leprechaun_Undead, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R128);
                    add(RoomID.id1281);
                }
            });

            put(QuestID.LichSpawnHammerHead, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R129);
                    add(RoomID.id1291);
                }
            });

            put(QuestID.LichHammerHeadEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R129);
                    add(RoomID.id1293);
                }
            });

            put(QuestID.JournalRoom3Entry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R138);
                    add(RoomID.id1380);
                }
            });

            put(QuestID.JournalPiece3, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R138);
                    add(RoomID.id1382);
                }
            });

            put(QuestID.RitualStoneEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R144);
                    add(RoomID.id1440);
                }
            });

            put(QuestID.RitualStoneSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R144);
                    add(RoomID.id1441);
                }
            });

            put(QuestID.Necromancer3Entry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R145);
                    add(RoomID.id1450);
                }
            });

            put(QuestID.Necromancer3Spawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R145);
                    add(RoomID.id1451);
                }
            });

            put(QuestID.NecromancerLever3, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R145);
                    add(RoomID.id1453);
                }
            });

            put(QuestID.Necromancer2Entry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R146);
                    add(RoomID.id1460);
                }
            });

            put(QuestID.Necromancer2Spawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R146);
                    add(RoomID.id1461);
                }
            });

            put(QuestID.NecromancerLever2, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R146);
                    add(RoomID.id1464);
                }
            });

            put(QuestID.Necromancer1Entry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R147);
                    add(RoomID.id1470);
                }
            });

            put(QuestID.Necromancer1Spawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R147);
                    add(RoomID.id1471);
                }
            });

            put(QuestID.NecromancerLever1, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R147);
                    add(RoomID.id1473);
                }
            });

            put(QuestID.WizardSpellOrc2, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R149);
                    add(RoomID.id1495);
                }
            });

            put(QuestID.CryeCatacombs, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R154);
                    add(RoomID.id1543);
                }
            });

            put(QuestID.CryeChestCatacombs, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R154);
                    add(RoomID.id1544);
                }
            });

            put(QuestID.BoneWraithGripEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R157);
                    add(RoomID.id1570);
                }
            });

            put(QuestID.BoneWraithSpawnHammerGrip, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R157);
                    add(RoomID.id1571);
                }
            });

            put(QuestID.WitchNPCUndead, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R165);
                    add(RoomID.id1651);
                }
            });

            // The R899 entries sit between the R165 and R169 ones. The table is read by key, so
            // putting an entry anywhere among these calls produces the same map.
            put(QuestID.ShadowbringerEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R899);
                    add(RoomID.id8990);
                }
            });

            put(QuestID.ShadowbringerSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R899);
                    add(RoomID.id8991);
                }
            });

            put(QuestID.WitchNPCWizardsLab, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R169);
                    add(RoomID.id1690);
                }
            });

            put(QuestID.OwlbearEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R174);
                    add(RoomID.id1740);
                }
            });

            put(QuestID.OwlbearSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R174);
                    add(RoomID.id1741);
                }
            });

            put(QuestID.SouthernLever, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R174);
                    add(RoomID.id1742);
                }
            });

            put(QuestID.GhostSpawnLibrary, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R178);
                    add(RoomID.id1781);
                }
            });

            put(QuestID.LibrarySearchLocation, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R178);
                    add(RoomID.id1782);
                }
            });

            put(QuestID.LibraryEntry1, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R179);
                    add(RoomID.id1791);
                }
            });

            put(QuestID.LibraryEntry2, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R179);
                    add(RoomID.id1790);
                }
            });

            put(QuestID.WizardSpellOrc3, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R185);
                    add(RoomID.id1853);
                }
            });

            put(QuestID.WizardSpellOrc6, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R201);
                    add(RoomID.id2014);
                }
            });

            put(QuestID.MedusaEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R204);
                    add(RoomID.id2040);
                }
            });

            put(QuestID.MedusaSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R204);
                    add(RoomID.id2041);
                }
            });

            put(QuestID.WesternLever, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R204);
                    add(RoomID.id2044);
                }
            });

            put(QuestID.FireSpawnWizardsLab, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R211);
                    add(RoomID.id2112);
                }
            });

            put(QuestID.FireStartPointWizardsLab, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R211);
                    add(RoomID.id2113);
                }
            });

            put(QuestID.CryeWizardsLab, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R211);
                    add(RoomID.id2115);
                }
            });

            put(QuestID.LevelFiveEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R215);
                    add(RoomID.id2152);
                }
            });

            put(QuestID.LevelFiveExitEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R217);
                    add(RoomID.id2170);
                }
            });

            put(QuestID.DarkElvenWarriorSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R217);
                    add(RoomID.id2171);
                }
            });

            put(QuestID.LevelFiveExit, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R217);
                    add(RoomID.id2172);
                }
            });

            put(QuestID.NorthernLever, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R217);
                    add(RoomID.id2174);
                }
            });

            put(QuestID.DarkElvenWarMageSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R217);
                    add(RoomID.id2176);
                }
            });

            put(QuestID.BlackIronGolemAttack, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R217);
                    add(RoomID.id2177);
                }
            });

            put(QuestID.BlackIronGolemAtDoor, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R217);
                    add(RoomID.id2178);
                }
            });

            put(QuestID.DarkElvenCommander, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R217);
                    add(RoomID.id2175);
                }
            });

            put(QuestID.WizardSpellOrc4, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R224);
                    add(RoomID.id2245);
                }
            });

            put(QuestID.MinotaurEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R228);
                    add(RoomID.id2280);
                }
            });

            put(QuestID.MinotaurSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R228);
                    add(RoomID.id2281);
                }
            });

            put(QuestID.EasternLever, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R228);
                    add(RoomID.id2282);
                }
            });

            put(QuestID.NoPunsNPC, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R230);
                    add(RoomID.id2305);
                }
            });

            put(QuestID.GamblerGoblin, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R237);
                    add(RoomID.id2371);
                }
            });

            put(QuestID.CM_GreenDragon_Door1, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R240);
                    add(RoomID.id2400);
                }
            });

            put(QuestID.CM_GreenDragon, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R240);
                    add(RoomID.id2401);
                }
            });

            put(QuestID.CM_GreenDragon_Door2, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R240);
                    add(RoomID.id2402);
                }
            });

            // Keys are QuestID enum constants, so a lookup has to pass that constant itself.
            // Nothing in this class looks up an entry by a name string.
            put(QuestID.ArenaHeroSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R999);
                    add(RoomID.id9990);
                }
            });

            put(QuestID.OgreSpawnArena, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R999);
                    add(RoomID.id9992);
                }
            });

            put(QuestID.BrekArena, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R999);
                    add(RoomID.id9995);
                }
            });

            put(QuestID.DrayleArenaEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R244);
                    add(RoomID.id2440);
                }
            });

            put(QuestID.ManticoreSpawnArena, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R244);
                    add(RoomID.id2441);
                }
            });

            put(QuestID.DrayleArena, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R244);
                    add(RoomID.id2443);
                }
            });

            put(QuestID.ArenaDoorEntry1, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R245);
                    add(RoomID.id2450);
                }
            });

            put(QuestID.ArenaDoorEntry3, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R245);
                    add(RoomID.id2452);
                }
            });

            put(QuestID.ArenaExit, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R245);
                    add(RoomID.id2453);
                }
            });

            put(QuestID.ArenaDoorEntry2, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R245);
                    add(RoomID.id2455);
                }
            });

            put(QuestID.BasiliskSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R247);
                    add(RoomID.id2471);
                }
            });

            put(QuestID.LaurellaArenaEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R247);
                    add(RoomID.id2473);
                }
            });

            put(QuestID.LaurellaArena, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R247);
                    add(RoomID.id2474);
                }
            });

            put(QuestID.DarkElvesEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R251);
                    add(RoomID.id2510);
                }
            });

            put(QuestID.DarkElvenCommanderDoor, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R251);
                    add(RoomID.id2513);
                }
            });

            put(QuestID.rescue_chappi_start, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R255);
                    add(RoomID.id2550);
                }
            });

            put(QuestID.chappiwarmage, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R255);
                    add(RoomID.id2551);
                }
            });

            put(QuestID.chappi_darkelf, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R255);
                    add(RoomID.id2553);
                }
            });

            put(QuestID.DarkElvenCommanderEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R257);
                    add(RoomID.id2570);
                }
            });

            put(QuestID.DarkElvenCommanderSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R257);
                    add(RoomID.id2572);
                }
            });

            put(QuestID.WizardSpellOrc5, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R259);
                    add(RoomID.id2593);
                }
            });

            put(QuestID.CM_BlackIronGolem_Door, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R263);
                    add(RoomID.id2630);
                }
            });

            put(QuestID.CM_BlackIronGolem, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R263);
                    add(RoomID.id2633);
                }
            });

            put(QuestID.BlackIronGolemEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R264);
                    add(RoomID.id2640);
                }
            });

            put(QuestID.BlackIronGolemSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R264);
                    add(RoomID.id2647);
                }
            });

            put(QuestID.PrisonEntry1, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R272);
                    add(RoomID.id2720);
                }
            });

            put(QuestID.PrisonEnemySpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R272);
                    add(RoomID.id2721);
                }
            });

            put(QuestID.PrisonEntry2, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R272);
                    add(RoomID.id2722);
                }
            });

            put(QuestID.JarrumPrison, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R272);
                    add(RoomID.id2723);
                }
            });

            put(QuestID.GorgonCathedralEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R277);
                    add(RoomID.id2772);
                }
            });

            put(QuestID.RaltheiaSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R281);
                    add(RoomID.id2812);
                }
            });

            put(QuestID.HumanGorgonEntry, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R284);
                    add(RoomID.id2840);
                }
            });

            put(QuestID.HumanGorgonSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R284);
                    add(RoomID.id2841);
                }
            });

            put(QuestID.GorgonHeroSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R285);
                    add(RoomID.id2850);
                }
            });

            put(QuestID.DemonGorgonSpawn, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R285);
                    add(RoomID.id2851);
                }
            });

            // A put with a key that is already present replaces its list, so each key keeps only
            // its last put. Calling get with a QuestID that none of these puts uses returns null,
            // not an empty list, so readers need a null check.
            put(QuestID.EndGame, new ArrayList<RoomID>()
            {
                {
                    add(RoomID.R285);
                    add(RoomID.id2853);
                }
            });

        }
    };



	/**
	 * Guards index-based lookups by asserting 0 <= i < quest_state.size(). It returns i unchanged
	 * so the call can sit inside get(...). With five quests, i = 4 passes, while i = 5 or i = -1
	 * fails the assertion with a message such as "quest index 5 out of range (0-5)". What follows
	 * a failed assertion is up to Global.SAGE_ASSERT; if it returns, get still receives the bad
	 * index.
	 */
	public static int CheckIndex(Hero hero, int i)
	{
		// The message is formatted on every call, before SAGE_ASSERT runs, even when the index is
		// valid.
		Global.SAGE_ASSERT((i >= 0 && i < hero.quest_state.size()),
			String.format("quest index %s out of range (0-%s)", i, hero.quest_state.size()));
		return i;
	}

	/**
	 * Evaluates one predicate against quest i. Positive predicates return the matching check's
	 * result directly. Each negated predicate starts from true and becomes false only when its
	 * positive check holds: not_started gives false for a started quest and true otherwise.
	 * state_name is read only by state_at and state_not_at. A null pred makes the enum switch
	 * throw NullPointerException before any check runs.
	 */
	public static boolean CheckQuestPredicate(Hero hero, int i, QuestPredicateType pred, String state_name)
	{
		// Starting at true lets each negated case just clear the flag when its positive form
		// holds.
		boolean success = true;
		switch (pred)
		{
			case started:
				success = IsQuestStarted(hero, i);
				break;
			case not_started:
				if (IsQuestStarted(hero, i)) success = false;
				break;
			case running:
				success = IsQuestRunning(hero, i);
				break;
			case not_running:
				if (IsQuestRunning(hero, i)) success = false;
				break;
			case completed:
				success = IsQuestCompleted(hero, i);
				break;
			case not_completed:
				if (IsQuestCompleted(hero, i)) success = false;
				break;
			case state_at:
				// A quest with no current state fails state_at and passes state_not_at, because
				// IsQuestAtState returns false for it.
				success = IsQuestAtState(hero, i, state_name);
				break;
			case state_not_at:
				if (IsQuestAtState(hero, i, state_name)) success = false;
				break;
			// Any predicate value without its own case fails instead of passing silently.
			default:
				success = false;
				break;
		}
		return success;
	}

	/**
	 * Combines the conditions in conds using their operation, in list order, and stops as soon as
	 * the result is known. With any, the first true result returns true. With all, the first false
	 * result returns false. For example, all over [true, false, true] returns false at the second
	 * condition and never evaluates the third, while any over [false, true] returns true at the
	 * second.
	 */
	public static boolean CheckQuestPredicates(Hero hero, QuestConditionsType conds)
	{
		// An empty condition list passes before the operation is even read, whatever the operation
		// is.
		if (conds.conditions.size() == 0) return true;

		ConditionsOperationType op = conds.operation;
		for (QuestConditionType cond : conds.conditions)
		{
			// Each condition carries its own quest index, which CheckQuestPredicate checks through
			// CheckIndex via the IsQuest helpers.
			boolean r = CheckQuestPredicate(hero, cond.quest, cond.questState, cond.questStateName);
			if (op == ConditionsOperationType.any && r)
				return true;
			if (op == ConditionsOperationType.all && !r)
				return false;
		}
		// no condition decided it: "all" passed, "any" and other operations fail
		return op == ConditionsOperationType.all;
	}


	/**
	 * Logging hook whose body is empty, so every call does nothing. Callers still pay to build the
	 * arguments: OnQuestAction runs String.format, and the logging loops concatenate strings
	 * before calling it. Because s is ignored, any format specifiers in it are never applied.
	 */
	public static void QUEST_LOGF(String s, Object... args)
	{
	}

	/**
	 * Returns all quest actions available at location r from running quests.
	 */
	public static ArrayList<String> GetAvailableActions(final Hero hero, final RoomID r)
	{
		// accumulates all possible actions
		ArrayList<String> available_actions = new ArrayList<String>();
		// each quest checks for possible actions at its current state
		for (QuestState qs : hero.quest_state)
		{
			// Only running quests are asked, so other quests add nothing, even when they have
			// content tied to room r.
			if (!qs.IsQuestRunning()) continue;
			// Every running quest appends to the same list, so results follow quest_state order.
			// Nothing here removes duplicates, so an action offered by two quests appears twice.
			qs.AddQuestActionAtLocation(hero, r, available_actions);
		}

		// This loop exists only to log. With the empty QUEST_LOGF it just builds strings and
		// throws them away.
		for (String s : available_actions) QUEST_LOGF(" action = " + s);
		return available_actions;
	}

	/**
	 * Works like GetAvailableActions but collects kill-monster objectives. Every running quest, in
	 * quest_state order, appends whatever AddQuestEncounterAtLocation finds for room r. The
	 * combined list comes back unsorted and without duplicate removal. An empty list means no
	 * running quest has an encounter there.
	 */
	public static ArrayList<ObjectiveKillMonster> GetAvailableEncounters(final Hero hero, final RoomID r)
	{
		// accumulates all possible encounters
		ArrayList<ObjectiveKillMonster> available_encounters = new ArrayList<ObjectiveKillMonster>();
		// each quest checks for possible encounters at its current state
		for (QuestState qs : hero.quest_state)
		{
			// Quests that are not running never add encounters.
			if (!qs.IsQuestRunning()) continue;
			qs.AddQuestEncounterAtLocation(hero, r, available_encounters);
		}

		// Calls toString on each objective only to feed the empty logger.
		for (Objective o : available_encounters) QUEST_LOGF(" encounter = " + o.toString());
		return available_encounters;
	}

	/**
	 * Builds a new list of the completed entries, in quest_state order. The entries are the hero's
	 * own QuestState objects, not copies, so changing one changes the hero's progress.
	 */
	public static ArrayList<QuestState> GetCompletedQuests(Hero hero)
	{
		ArrayList<QuestState> quests = new ArrayList<QuestState>();
		for (QuestState qs : hero.quest_state)
			if (qs.IsQuestCompleted()) quests.add(qs);
		return quests;
	}

	/**
	 * Gives the same number as GetCompletedQuests(hero).size() without allocating a list.
	 */
	public static int GetNumCompletedQuests(Hero hero)
	{
		int c = 0;
		for (QuestState qs : hero.quest_state) if (qs.IsQuestCompleted()) c++;
		return c;
	}

	/**
	 * Loads a quest definition by formatting its index, zero-padded to at least three digits, into
	 * an asset path. For example, 7 gives "Quests.QuestAssets.Q007", 42 gives "...Q042" and 1234
	 * gives "...Q1234", with nothing cut off. If Global.require returns anything other than a
	 * Quest, the cast throws ClassCastException; a null passes the cast unchanged.
	 */
	public static Quest GetQuestFromIndex(final int i)
	{
		final String qname = String.format("Quests.QuestAssets.Q%03d", i);
		return (Quest) Global.require(qname);
	}

	/**
	 * Drops the first character and parses the rest as a decimal number, so "Q042" gives 42 and
	 * "Q7" gives 7. It expects the short name, not the full path built by GetQuestFromIndex:
	 * "Quests.QuestAssets.Q042" throws NumberFormatException. A one-character name leaves "" and
	 * also throws NumberFormatException, while an empty name makes substring throw
	 * StringIndexOutOfBoundsException.
	 */
	public static int GetQuestIndex(final String qname)
	{
		return Integer.parseInt(qname.substring(1));
	}

	/**
	 * Builds a bracketed tag from the index alone, for example "[Q005_NAME]" for 5. Unlike the
	 * instance GetQuestName, it reads no quest data.
	 */
	public static String GetQuestName(final int quest)
	{
		return String.format("[Q%03d_NAME]", quest);
	}

	/**
	 * Returns the objective locations of all running quests, limited to rooms
	 * up to RMT2.
	 */
	public static HashMap<RoomID, ArrayList<QuestState>> GetQuestObjectiveLocations(Hero hero)
	{
		// Maps each room to the running quests that have an objective there in their current
		// state. Only rooms that pass the RMT2 filter get a key, so a room with no such objective
		// is absent from the map rather than mapped to an empty list.
		HashMap<RoomID, ArrayList<QuestState>> locations = new HashMap<RoomID, ArrayList<QuestState>>();
		for (QuestState qs : hero.quest_state)
		{
			if (!qs.IsQuestRunning()) continue;
            // Running quests are expected here to have a current state whose objectives list can
            // be iterated.
            QuestState cs = qs.GetCurrentState();

			for (Objective o : cs.objectives)
			{
				// An objective may name several rooms. One with a null location is skipped.
				if (o.location != null)
					for (RoomID r : o.location)
					{
						// The comparison uses enum declaration order: a RoomID passes if it is
						// declared at or before RMT2. Reordering the RoomID constants therefore
						// changes which rooms pass. This filter is the exact opposite of the one
						// in GetQuestObjectiveNodesForIndex, so the two methods never report the
						// same room.
						if (!(r.ordinal() <= RoomID.RMT2.ordinal())) continue;
						// Lists are created lazily for each room and hold qs, the hero's entry,
						// not the current state cs. A quest with two objectives in the same room
						// is added twice to that room's list.
						if (!locations.containsKey(r))
						{
							ArrayList<QuestState> quests = new ArrayList<QuestState>();
							quests.add(qs);
							locations.put(r, quests);
						}
						else locations.get(r).add(qs);
					}
			}
		}
		return locations;
	}

	/**
	 * Returns the objective locations of a single quest's current state,
	 * limited to rooms after RMT2.
	 */
	public static HashMap<RoomID, ArrayList<QuestState>> GetQuestObjectiveNodesForIndex(Hero hero, final int quest)
	{
		// Looks at exactly one quest, chosen by its position in quest_state, and does not check
		// whether it is running. The index skips CheckIndex, so a bad index goes straight to get.
		HashMap<RoomID, ArrayList<QuestState>> locations = new HashMap<RoomID, ArrayList<QuestState>>();
		QuestState qs = hero.quest_state.get(quest);
        QuestState cs = qs.GetCurrentState();
		// Returns an empty map, never null, when the quest has no current state or no objectives
		// list.
		if (cs == null || cs.objectives == null) return locations;

		for (Objective o : cs.objectives)
		{
			if (o.location != null)
				for (RoomID r : o.location)
				{
					// skip locations up to RMT2
					if (r.ordinal() <= RoomID.RMT2.ordinal()) continue;
					// Buckets each room the same way as GetQuestObjectiveLocations. Since only one
					// quest is involved, every list holds qs once for each objective naming that
					// room: two objectives in one room give [qs, qs].
					if (!locations.containsKey(r))
					{
						ArrayList<QuestState> quests = new ArrayList<QuestState>();
						quests.add(qs);
						locations.put(r, quests);
					}
					else
						locations.get(r).add(qs);
				}
		}
		return locations;
	}

	public static QuestState GetQuestStateFromIndex(Hero hero, final int index)
	{
		// Returns the hero's own entry, not a copy, without going through CheckIndex.
		return hero.quest_state.get(index);
	}

	public static ArrayList<QuestState> GetRunningQuests(Hero hero)
	{
		// New list of the running entries in quest_state order. The entries are the hero's own
		// objects.
		ArrayList<QuestState> quests = new ArrayList<QuestState>();
		for (QuestState qs : hero.quest_state)
		{
			if (qs.IsQuestRunning()) quests.add(qs);
		}
		return quests;
	}

	public static void InitQuests(Hero hero, final int numQuests)
	{
		// hero.toString() runs even though the logger does nothing, so a null hero fails here
		// before anything is added.
		QUEST_LOGF("Quest.InitQuests(%s, %s)", hero.toString(), numQuests);

		// Appends numQuests new entries and never clears the list. Positions match the indexes
		// passed to SetQuest only when quest_state starts empty; calling this twice leaves
		// position 3 tagged with index 0 when numQuests is 3. Zero or a negative count adds
		// nothing.
		for (int i = 0; i < numQuests; i++)
		{
			// Each entry comes from GameObjectManager for type QSTS and is cast to QuestState. Any
			// other returned type would throw ClassCastException here.
			QuestState qsts = (QuestState) GameObjectManager.Construct(GameObjectType.QSTS);
			qsts.SetQuest(i);
			// Each new entry starts at state 0, assigned after SetQuest(i).
			qsts.state = 0;
			hero.quest_state.add(qsts);
		}
	}

	/**
	 * Returns the first objective of a running quest at the location, or null
	 * when there is none.
	 */
	public static Objective IsObjectiveAtLocation(Hero hero, final RoomID location)
	{
		// Only the first matching objective is reported. The method walks running quests in
		// quest_state order and returns as soon as one has an objective at the location.
		Objective obj = null;

		for (QuestState q : hero.quest_state)
		{
			if (!q.IsQuestRunning()) continue;
			// Because of the early return, objectives from later quests at the same room are never
			// reported, even when they exist.
			obj = q.IsObjectiveAtLocation(location);
			if (obj != null)
			{
				QUEST_LOGF(" * yes, location has objective");
				return obj;
			}
		}
		QUEST_LOGF(" * no, location has no objective");
		// obj is always null at this point, since any non-null value returned inside the loop.
		return obj;
	}

	public static boolean IsQuestAtState(Hero hero, final int i, final String state)
	{
		// null state matches no state
        QuestState cs = hero.quest_state.get(CheckIndex(hero, i)).GetCurrentState();
		if (cs == null) return false;

		// String.equals gives false for a null state argument, so state_at with no name fails for
		// any quest that has a current state. A null name on cs would throw here instead.
		return cs.name.equals(state);
	}

	public static boolean IsQuestCompleted(Hero hero, final int i)
	{
		// Delegates to the entry at index i after the bounds assertion.
		return hero.quest_state.get(CheckIndex(hero, i)).IsQuestCompleted();
	}

	public static boolean IsQuestRunning(Hero hero, final int i)
	{
		// Delegates to the entry at index i after the bounds assertion. This is the same running
		// test the loops above use to skip quests.
		return hero.quest_state.get(CheckIndex(hero, i)).IsQuestRunning();
	}

	public static boolean IsQuestStartable(Hero hero, final int i)
	{
		// Unlike the other checks, this one also passes the hero, so the entry can test conditions
		// on it.
		return hero.quest_state.get(CheckIndex(hero, i)).IsQuestStartable(hero);
	}

	public static boolean IsQuestStarted(Hero hero, final int i)
	{
		// Delegates to the entry at index i after the bounds assertion.
		return hero.quest_state.get(CheckIndex(hero, i)).IsQuestStarted();
	}

	/**
	 * Only logs: the hero and its quest_state are not changed. It still calls hero.toString(), so
	 * a null hero throws.
	 */
	public static void MakeQuestable(Hero hero)
	{
		QUEST_LOGF("Quest.MakeQuestable(%s)", hero.toString());
	}

	public static void OnQuestAction(Hero hero, final String a)
	{
		// The message is formatted here and then passed to the logger with no args, so the
		// logger's own arguments are never used.
		QUEST_LOGF(String.format("Quest.OnQuestAction(%s, %s)", hero.toString(), a));

		// The first running quest whose IsValidQuestAction accepts a handles it, and the method
		// then returns. Later quests never see the action. If no running quest accepts it, nothing
		// changes.
		for (QuestState q : hero.quest_state)
		{
			if (!q.IsQuestRunning()) continue;
			// The validity check comes before handling, so a quest never receives an action it
			// rejected. When two quests accept the same action, the one earlier in quest_state
			// wins.
			if (q.IsValidQuestAction(hero, a))
			{
				q.OnQuestAction(hero, a);
				return;
			}
		}
		QUEST_LOGF(" ** action ignored by quests");
		return;
	}

	public static boolean OnQuestEvent(Hero hero, Quest.QuestObjective event, Object... args)
	{
		// Stays false when no running quest accepts the event, including when quest_state is
		// empty.
		boolean battle = false;
		// event.toString() runs before dispatch, so a null event throws NullPointerException here.
		QUEST_LOGF("OnQuestEvent(%s, %s)", hero.toString(), event.toString());

		for (QuestState q : hero.quest_state)
		{
			if (!q.IsQuestRunning()) continue;
			// args are passed unchanged to both the validity check and the handler. Only the first
			// running quest that accepts the event handles it.
			if (q.IsValidQuestEvent(hero, event, args))
			{
				battle = q.OnQuestEvent(hero, event, args);
				// The handler's boolean is returned as given. The name battle is the only sign of
				// its meaning; nothing here acts on it.
				return battle;
			}
		}
		QUEST_LOGF(" ** event ignored by quests");
		return battle;
	}

	public static void StartQuest(Hero hero, final int index)
	{
		// Calls Start after the bounds assertion only. Whatever IsQuestStartable would say is not
		// consulted, so callers that need that test call IsQuestStartable first.
		hero.quest_state.get(CheckIndex(hero, index)).Start(hero);
	}

	/**
	 * Event kinds passed to OnQuestEvent and handed on to each QuestState. There are nine
	 * constants; inserting or reordering them changes their ordinal() values.
	 */
	public enum QuestObjective
	{
		CollectLoot,
		DisarmTrap,
		KillMonster,
		OnAction,
		OnArrive,
		PayGold,
		SearchRoom,
		TrainSpell,
		UnlockDoor,
	}

	/**
	 * These public, mutable fields are filled directly by whoever builds a Quest. None of the
	 * static helpers above read them; only GetQuestName reads name_tag.
	 */
	public ActionBaseType[] complete_actions;
	public String complete_show;
	public ActionBaseType[] conditional_complete_actions;
	public ConditionsArray conditional_complete_actions_conditions;
	public String description;
	public String description_tag;
	/**
	 * Not consulted by GetQuestFromIndex, which finds the asset by formatting the index into its
	 * path instead.
	 */
	public int index;
	public String name;
	public String name_tag;
	public ActionBaseType[] start_actions;
	public ConditionsArray start_conditions;
	public String start_show;
	public String start_state;
	/**
	 * Holds the same QuestState type as hero.quest_state, but no code here links the two.
	 */
	public QuestState[] states;
	public QuestTypeType type;

	/**
	 * Returns the stored name_tag, not name, and gives null if it was never set. The static
	 * GetQuestName(int) instead builds a tag from the index without reading any Quest.
	 */
	public String GetQuestName()
	{
		return name_tag;
	}
}
