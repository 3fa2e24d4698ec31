/*
 * Abstract base for grid definitions, with a static factory that turns a grid name into a new
 * instance of the matching subclass. Get drops any prefix up to the first dot, maps the rest to an
 * eGrid constant with valueOf, and switches on that constant to construct one concrete grid. Each
 * call builds a fresh object and nothing is cached. The public layout, size and name fields are
 * not assigned anywhere in this class.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Grids;

public abstract class GridDef
{
	/**
	 * Cell strings indexed in two dimensions; this class never fills it, grid_width, grid_height
	 * or name.
	 */
	public String [][] layout;
	
	public int grid_width;
	public int grid_height;
	
	public String name;
	/**
	 * Returns a new grid for the given name, with or without a dotted prefix; grid_name must not
	 * be null, since contains is called on it directly.
	 */
	public static GridDef Get(String grid_name)
	{
		GridDef grid = null;
		
		String grid_name_stipped = grid_name;		
		// Only the text after the first dot is kept, e.g. "Grids.Cross" becomes "Cross"; a name
		// without a dot is used unchanged.
		if(grid_name_stipped.contains("."))
			grid_name_stipped = new String(grid_name_stipped.substring(grid_name_stipped.indexOf('.') + 1));
		
		// valueOf matches case-sensitively and throws IllegalArgumentException for a name that is
		// not an eGrid constant, so an unknown name never reaches the switch.
		eGrid g = eGrid.valueOf(grid_name_stipped);
		// The label lets each case leave the switch with break Enum_Switch, which here behaves
		// like a plain break.
		Enum_Switch:
		switch(g)
		{
			case ArrowHead:grid = new ArrowHead();
				break Enum_Switch;
			case Bear10x10:grid = new Bear10x10();
				break Enum_Switch;
			case BlackHole:grid = new BlackHole();
				break Enum_Switch;
			case Capture01:grid = new Capture01();
				break Enum_Switch;
			case Capture02:grid = new Capture02();
				break Enum_Switch;	
			case Capture03:grid = new Capture03();
				break Enum_Switch;
			case Capture04:grid = new Capture04();	
				break Enum_Switch;	
			case Capture05:grid = new Capture05();	
				break Enum_Switch;
			case Capture06:grid = new Capture06();	
				break Enum_Switch;
			case Capture07:grid = new Capture07();
				break Enum_Switch;
			case Capture08:grid = new Capture08();
				break Enum_Switch;
			case Capture09:grid = new Capture09();
				break Enum_Switch;
			case Capture10:grid = new Capture10();	
				break Enum_Switch;
			case Capture11:grid = new Capture11();	
				break Enum_Switch;
			case Capture12:grid = new Capture12();
				break Enum_Switch;
			case CaptureDefault8x8:grid = new CaptureDefault8x8();
				break Enum_Switch;
			case CaptureEasy:grid = new CaptureEasy();
				break Enum_Switch;
			case CaptureGuard:grid = new CaptureGuard();
				break Enum_Switch;
			case CaptureImp:grid = new CaptureImp();	
				break Enum_Switch;
			case CaptureScorpion:grid = new CaptureScorpion();	
				break Enum_Switch;
			case Circle:grid = new Circle();
				break Enum_Switch;
			case Cross:grid = new Cross();
				break Enum_Switch;
			case Daemon10x10:grid = new Daemon10x10();
				break Enum_Switch;
			case Default10x10: grid = new Default10x10();				
				break Enum_Switch;
			case Default12x12:grid = new Default12x12();	
				break Enum_Switch;
			case Default8x8:grid = new Default8x8();	
				break Enum_Switch;	
			case DisarmFiveKind:grid = new DisarmFiveKind();			
				break Enum_Switch;
			case Fracture:grid = new Fracture();
				break Enum_Switch;
			case GridHeroes:grid = new GridHeroes();	
				break Enum_Switch;
			case Hourglass:grid = new Hourglass();	
				break Enum_Switch;	
			case IntroductionBattle:grid = new IntroductionBattle();
				break Enum_Switch;
			case KnockDefault8x8:grid = new KnockDefault8x8();				
				break Enum_Switch;
			case ManaDrain:grid = new ManaDrain();
				break Enum_Switch;
			case Ogre10x10:grid = new Ogre10x10();
				break Enum_Switch;
			case PickDefault8x6:grid = new PickDefault8x6();
				break Enum_Switch;
			case PickDefault8x8:grid = new PickDefault8x8();
				break Enum_Switch;
			case PickManaDrain:grid = new PickManaDrain();
				break Enum_Switch;
			case SimpleBlocks:grid = new SimpleBlocks();		
				break Enum_Switch;
			case Twins:grid = new Twins();
				break Enum_Switch;
			case Undead10x10:grid = new Undead10x10();	
				break Enum_Switch;
			case Valley:grid = new Valley();
				break Enum_Switch;
			case Xtreme:grid = new Xtreme();
				break Enum_Switch;
			// A constant without a case lands here and Get returns null.
			default:
		}
		
		return grid;
	}
	
	/**
	 * Names must spell exactly what callers pass to Get after the prefix; adding a grid needs a
	 * constant here and a case above.
	 */
	enum eGrid
	{
		ArrowHead,
		Bear10x10,
		BlackHole,
		Capture01,
		Capture02,
		Capture03,
		Capture04,
		Capture05,
		Capture06,
		Capture07,		
		Capture08,
		Capture09,
		Capture10,		
		Capture11,
		Capture12,
		CaptureDefault8x8,
		CaptureEasy,
		CaptureGuard,
		CaptureImp,
		CaptureScorpion,
		Circle,
		Cross,
		Daemon10x10,
		Default10x10,
		Default12x12,
		Default8x8,
		DisarmFiveKind,
		Fracture,
		GridHeroes,
		Hourglass,
		IntroductionBattle,
		KnockDefault8x8,
		ManaDrain,		
		Ogre10x10,
		PickDefault8x6,
		PickDefault8x8,
		PickManaDrain,
		SimpleBlocks,
		Twins,
		Undead10x10,		
		Valley,
		Xtreme
	}
}
