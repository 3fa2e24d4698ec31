package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object;

/**
 * Construct(String) looks up these exact constant names. GetObjectType returns NONE when there is
 * no class id.
 */
public enum GameObjectType
{
	BGHS,   // Battleground Hero Status
	BHST,   //! Battleground game logic
	BITM,   // Battleground Item Activation Effect
	BNPC,   //!< Battleground NPC
	BPLY,   //!< Battleground Player
	BGEM,   //!< a Battleground Gem
	BGMF,   //!< a Battleground Gem Fragment
	BGND,   //!< The battleground view
	CICN,   //!< Compass Icon type
	DUMB,   //!< an empty world
	EFCT,   //!< effects handler
	FFXT,   // FX container
	/**
	 * GameObject.Update does nothing beyond syncing the last position for FNOD, FROA and QSTS.
	 */
	FNOD,   //! A "fake" node used as a placeholder
	FROA,   //! A "fake" road used as a placeholder
	HASS,   //!< a hero
	HBAR,   //!< a hero
	HCUR,   //!< the hero cursor
	HERO,   //!< a hero
	HINQ,   //!< a hero
	HWAR,   //!< a hero
	ITEQ,   //!< an equippable item
	ITTR,   //!< a tradeable item
	LOOT,   //!< a loot container
	MMAP,   //!< the minimap
	NODE,   //!< a node on the world map
	PBSH,   //!< a bash puzzle
	PCAP,   //!< a capture puzzle
	PDMB,   //!< an empty puzzle
	PDRM,   //!< a disarm puzzle
	PHRD,   //!< a hoard puzzle
	PICK,   //!< a pick puzzle
	PNOK,   //!< a knock puzzle
	PSRH,   // A search puzzle
	QSTS,   //!! the state of a quest
	ROAD,   //!< a road on the world map
	SPFX,   //!< Spell Effects
	WAYP,   //!< a world map waypoint
	WICN,   //!< WorldMap_Icon type
	WMAP,   //!< the world map
	WMHR,   //!< Player on the WorldMap
	WMND,   //!< a world map node decal
	NONE
};
