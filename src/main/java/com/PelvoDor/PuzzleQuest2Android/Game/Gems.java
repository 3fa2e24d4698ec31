/*
 * Builds one shared catalogue of gem kinds for the puzzle board. Each GemType gets a Gem record
 * holding its board symbol, image, particle effect names and behaviour flags. Two symmetric tables
 * record which different types still count as a match and which identical types never do. Init
 * fills the shared defGems instance once. Matchable, Get, GetNameFromSymbol and both MakeLockedGem
 * overloads read defGems, so Init must run first. Matchable combines the two tables with plain
 * equality, Get and GetNameFromSymbol look records up by type or by symbol, and locked variants
 * are derived from already registered records at the end of Init.
 */
package com.PelvoDor.PuzzleQuest2Android.Game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The tables are instance fields, but Matchable, Get, GetNameFromSymbol and MakeLockedGem only
 * ever consult the instance held in defGems, so a Gems object created any other way is never seen
 * by them.
 */
public class Gems
{
	/**
	 * For each key type, the other types that count as a match for it. Entries are only added
	 * through AddMatchingPair, so whenever A lists B, B also lists A. A list may hold the same
	 * type more than once, which is harmless because Matchable only asks whether a type is
	 * contained.
	 */
	protected HashMap<GemType, ArrayList<GemType>> match_pairs = new HashMap<GemType, ArrayList<GemType> >();
	/**
	 * For each key type, the types that must never match it. Matchable checks this before
	 * equality, so it can veto matches that equality would allow. Every entry Init adds pairs a
	 * type with itself.
	 */
	protected HashMap<GemType, ArrayList<GemType>> never_pairs = new HashMap<GemType, ArrayList<GemType> >();
	/**
	 * One shared Gem record per registered type. MakeLockedGem adds records here and also writes
	 * lockedGemType onto existing ones. Get hands out these same objects rather than copies, so a
	 * change to a returned record is seen by every later lookup.
	 */
	protected HashMap<GemType, Gem> myGems = new HashMap<GemType, Gem>();			

	/**
	 * Shared instance. It stays null until Init runs, and Init's null check turns every later call
	 * into a no-op.
	 */
	public static Gems defGems = null;
	
	/**
	 * Builds all pair tables and Gem records into a new shared instance. The order of the blocks
	 * only matters at the very end, where the locked variants read base records that must already
	 * be in myGems.
	 */
	public static void Init()
	{
		// Only the first call builds anything. Running the body again would append a second copy
		// of every pair and replace records that callers may already hold.
		if(defGems == null)
		{
			defGems = new Gems();
						
			// All stealth gems will match gems of the same colour.
			AddMatchingPair(defGems.match_pairs, GemType.StealthRed, GemType.Red);
			AddMatchingPair(defGems.match_pairs, GemType.StealthGreen, GemType.Green);
			AddMatchingPair(defGems.match_pairs, GemType.StealthBlue, GemType.Blue);
			AddMatchingPair(defGems.match_pairs, GemType.StealthYellow, GemType.Yellow);
			AddMatchingPair(defGems.match_pairs, GemType.StealthBlack, GemType.Black);
			// Skull and Skull5 are paired the same way as the stealth colours, so a five-damage
			// skull counts as matching a plain skull in either argument order.
			AddMatchingPair(defGems.match_pairs, GemType.Skull, GemType.Skull5);

			// All single wildcards will match any normal gem colours
			AddMatchingPair(defGems.match_pairs, GemType.Red, GemType.Wildcard);
			AddMatchingPair(defGems.match_pairs, GemType.Green, GemType.Wildcard);
			AddMatchingPair(defGems.match_pairs, GemType.Blue, GemType.Wildcard);
			AddMatchingPair(defGems.match_pairs, GemType.Yellow, GemType.Wildcard);
			AddMatchingPair(defGems.match_pairs, GemType.Black, GemType.Wildcard);			
			
			// The plain Wildcard is also paired with each stealth colour. It is never paired with
			// any chain wildcard, so Matchable(Wildcard, Wildcard2) is false, while
			// Matchable(Wildcard, Wildcard) is true through equality alone.
			AddMatchingPair(defGems.match_pairs, GemType.StealthRed, GemType.Wildcard);
			AddMatchingPair(defGems.match_pairs, GemType.StealthGreen, GemType.Wildcard);
			AddMatchingPair(defGems.match_pairs, GemType.StealthBlue, GemType.Wildcard);
			AddMatchingPair(defGems.match_pairs, GemType.StealthYellow, GemType.Wildcard);
			AddMatchingPair(defGems.match_pairs, GemType.StealthBlack, GemType.Wildcard);
			
			// All chain wildcards will match any normal gem colours and any of the other wildcards.
			// (Including themselves)
			GemType wildcard_chain[] = { GemType.Wildcard2, GemType.Wildcard3, GemType.Wildcard4,
										 GemType.Wildcard5, GemType.Wildcard6, GemType.Wildcard7 };
			// Each chain wildcard is paired with all five plain colours and all five stealth
			// colours. Example: afterwards Matchable(Red, Wildcard3) finds Wildcard3 in Red's list
			// and returns true, and Matchable(Wildcard3, Red) succeeds through the reverse entry
			// written by the same call.
			for(GemType w1 : wildcard_chain)
			{
				AddMatchingPair(defGems.match_pairs, GemType.Red, w1);
				AddMatchingPair(defGems.match_pairs, GemType.Green, w1);
				AddMatchingPair(defGems.match_pairs, GemType.Blue, w1);
				AddMatchingPair(defGems.match_pairs, GemType.Yellow, w1);
				AddMatchingPair(defGems.match_pairs, GemType.Black, w1);
				
				AddMatchingPair(defGems.match_pairs, GemType.StealthRed, w1);
				AddMatchingPair(defGems.match_pairs, GemType.StealthGreen, w1);
				AddMatchingPair(defGems.match_pairs, GemType.StealthBlue, w1);
				AddMatchingPair(defGems.match_pairs, GemType.StealthYellow, w1);
				AddMatchingPair(defGems.match_pairs, GemType.StealthBlack, w1);				
				
				// With six chain wildcards this inner loop makes 36 calls, including each wildcard
				// paired with itself. Both (w1, w2) and (w2, w1) are visited and each call writes
				// both directions, so every chain wildcard ends up listing each chain wildcard
				// twice. Matchable's contains check is unaffected by this.
				for(GemType w2 : wildcard_chain)
				{
					AddMatchingPair(defGems.match_pairs, w1, w2);										
				}
			}
			
			// Set up pairs of gems that can never match.
			AddMatchingPair(defGems.never_pairs, GemType.Empty, GemType.Empty);
			AddMatchingPair(defGems.never_pairs, GemType.Blocking, GemType.Blocking);
			AddMatchingPair(defGems.never_pairs, GemType.BonusBlocking, GemType.BonusBlocking);
			AddMatchingPair(defGems.never_pairs, GemType.EmptyBlocking, GemType.EmptyBlocking);			
			
			// One local variable is reused for every record. Each block must begin with new Gem(),
			// or two map entries would share one object and later field writes would leak between
			// types.
			Gem g;
			// Red Gem
			
			g = new Gem();
            // symbol is the string GetNameFromSymbol maps back to a type, so it must differ from
            // every other record's symbol. image, particleEffects and colourEffect are plain names
            // here; nothing in this class interprets them.
            g.name = GemType.Red;
            g.symbol = "R";
            g.image = "img_gem_red";
            g.canCascade = true;
            g.canSwap = true;
            // givesMana is set only on the five plain colours and the five Knock gems, and
            // givesDamage only on Skull, Skull5, Lock7 and Lock. No record sets both.
            g.givesMana = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("GemRedExp01");
            g.particleEffects.add("GemRedExp02");
            g.particleEffects.add("GemRedExp03");
            g.particleEffects.add("GemRedExp04");
            g.particleEffects.add("GemRedExp05");
            g.colourEffect = "red";
            defGems.myGems.put(GemType.Red, g);
            
			// Green Gem
            
            g = new Gem();
            g.name = GemType.Green;
            g.symbol = "G";
            g.image = "img_gem_green";
            g.canCascade = true;
            g.canSwap = true;
            g.givesMana = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("GemGreenExp01");
            g.particleEffects.add("GemGreenExp02");
            g.particleEffects.add("GemGreenExp03");
            g.particleEffects.add("GemGreenExp04");
            g.particleEffects.add("GemGreenExp05");
            g.colourEffect = "green";
            defGems.myGems.put(GemType.Green, g);
            
			// Blue Gem
            
            g = new Gem();
            g.name = GemType.Blue;
            g.symbol = "B";
            g.image = "img_gem_blue";
            g.canCascade = true;
            g.canSwap = true;
            g.givesMana = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("GemBlueExp01");
            g.particleEffects.add("GemBlueExp02");
            g.particleEffects.add("GemBlueExp03");
            g.particleEffects.add("GemBlueExp04");
            g.particleEffects.add("GemBlueExp05");
            g.colourEffect = "blue";
            defGems.myGems.put(GemType.Blue, g);
            
			// Yellow Gem
            
            g = new Gem();
            g.name = GemType.Yellow;
            g.symbol = "Y";
            g.image = "img_gem_yellow";
            g.canCascade = true;
            g.canSwap = true;
            g.givesMana = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("GemYellowExp01");
            g.particleEffects.add("GemYellowExp02");
            g.particleEffects.add("GemYellowExp03");
            g.particleEffects.add("GemYellowExp04");
            g.particleEffects.add("GemYellowExp05");
            g.colourEffect = "yellow";
            defGems.myGems.put(GemType.Yellow, g);
            
			// Black Gem
            
            g = new Gem();
            g.name = GemType.Black;
            // Black uses K because B already belongs to Blue, and a shared symbol would make
            // GetNameFromSymbol ambiguous. Its explosion effects reuse the purple set.
            g.symbol = "K";
            g.image = "img_gem_black";
            g.canCascade = true;
            g.canSwap = true;
            g.givesMana = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("GemPurpleExp01");
            g.particleEffects.add("GemPurpleExp02");
            g.particleEffects.add("GemPurpleExp03");
            g.particleEffects.add("GemPurpleExp04");
            g.particleEffects.add("GemPurpleExp05");
            g.colourEffect = "black";
            defGems.myGems.put(GemType.Black, g);
            
			// Skull

            g = new Gem();
            g.name = GemType.Skull;
            g.symbol = "*";
            g.image = "img_gem_skull";
            g.canCascade = true;
            g.canSwap = true;
            g.givesDamage = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("SkullExp01");
            g.particleEffects.add("SkullExp02");
            g.particleEffects.add("SkullExp03");
            g.particleEffects.add("SkullExp04");
            g.particleEffects.add("SkullExp05");
            g.colourEffect = "white";
            defGems.myGems.put(GemType.Skull, g);

            // Skull (5 damage)
            
            g = new Gem();
            g.name = GemType.Skull5;
            g.symbol = "!";
            g.image = "anim_skull5";
            // Skull5 is the only record given a nonzero score, 5. The six chain wildcards set
            // score to 0 explicitly, and every other record leaves it as a new Gem has it.
            g.score = 5;
            g.canSwap = true;
            g.canCascade = true;
            g.givesDamage = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("SkullExp01");
            g.particleEffects.add("SkullExp02");
            g.particleEffects.add("SkullExp03");
            g.particleEffects.add("SkullExp04");
            g.particleEffects.add("SkullExp05");
            g.colourEffect = "white";
            defGems.myGems.put(GemType.Skull5, g);
						
			// Power Gem
            
            g = new Gem();
            // Power sets neither givesMana nor givesDamage, unlike the colour gems and skulls, yet
            // it is still swappable and cascading.
            g.name = GemType.Power;
            g.symbol = "P";
            g.image = "img_gem_power";
            g.canCascade = true;
            g.canSwap = true;            
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("FistExp01");
            g.particleEffects.add("FistExp02");
            g.particleEffects.add("FistExp03");
            g.particleEffects.add("FistExp04");
            g.particleEffects.add("FistExp05");
            g.colourEffect = "cyan";
            defGems.myGems.put(GemType.Power, g);
            
			// Gold
            
            g = new Gem();
            // Gold gets no particleEffects list and no colourEffect, so code reading those fields
            // for Gold sees whatever a new Gem starts with.
            g.name = GemType.Gold;
            g.symbol = "$";
            g.image = "img_gem_gold";
            g.canCascade = true;
            g.canSwap = true;
            defGems.myGems.put(GemType.Gold, g);      
            
			// Gold5
            
            g = new Gem();
            g.name = GemType.Gold5;
            g.symbol = "_";
            g.image = "img_gem_gold5";
            g.canCascade = true;
            g.canSwap = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("BronzeExp01");
            g.particleEffects.add("BronzeExp02");
            g.particleEffects.add("BronzeExp03");
            g.particleEffects.add("BronzeExp04");
            g.particleEffects.add("BronzeExp05");
            g.colourEffect = "gold";
            defGems.myGems.put(GemType.Gold5, g);   
                        
			// Gold50
            
            g = new Gem();
            g.name = GemType.Gold50;
            g.symbol = "|";
            g.image = "img_gem_gold50";
            g.canCascade = true;
            g.canSwap = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("SilverExp01");
            g.particleEffects.add("SilverExp02");
            g.particleEffects.add("SilverExp03");
            g.particleEffects.add("SilverExp04");
            g.particleEffects.add("SilverExp05");
            g.colourEffect = "gold";
            defGems.myGems.put(GemType.Gold50, g);   
            
			// Gold500
            
            g = new Gem();
            g.name = GemType.Gold500;
            g.symbol = "/";
            g.image = "img_gem_gold500";
            g.canCascade = true;   
            g.canSwap = true;            
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("GemRedExp01");
            g.particleEffects.add("GemRedExp02");
            g.particleEffects.add("GoldExp03");
            g.particleEffects.add("GoldExp04");
            g.particleEffects.add("GoldExp05");
            g.colourEffect = "gold";
            defGems.myGems.put(GemType.Gold500, g);   
                                  
			// Empty
            
            g = new Gem();
            // Empty can be swapped but does not cascade. Its never_pairs entry stops two empties
            // from ever forming a match, and MakeLockedGem later derives LockedEmpty from this
            // record, with symbol L( ) built from the space.
            g.name = GemType.Empty;
            g.symbol = " ";
            g.image = "img_empty";
            g.canCascade = false;
            g.canSwap = true;
            defGems.myGems.put(GemType.Empty, g);   
                        
			// Blocking
            
            g = new Gem();
            // Blocking, EmptyBlocking and every locked record are the only ones here that set
            // blocking; all of them are neither swappable nor cascading.
            g.name = GemType.Blocking;
            g.symbol = "-";
            g.image = "img_blocking";
            g.canCascade = false;
            g.canSwap = false;
            g.blocking = true;
            defGems.myGems.put(GemType.Blocking, g);  
            
			// Empty (blocking)

            g = new Gem();
            g.name = GemType.EmptyBlocking;
            g.symbol = "Z";
            // EmptyBlocking reuses the Empty image, so it is drawn like an empty cell, but unlike
            // Empty it cannot be swapped.
            g.image = "img_empty";
            g.canCascade = false;
            g.canSwap = false;
            g.blocking = true;
            defGems.myGems.put(GemType.EmptyBlocking, g);  

			// Alive Gems

			g = new Gem();
            // The Alive knock gems reuse the images of the Knock gems below and add an animated
            // ring overlay. They cannot be swapped and give no mana. Init builds no black Alive
            // variant.
            g.name = GemType.AliveKnockRed;
            g.symbol = "c";
            g.image = "img_gem_red_knock";
            g.image_overlay = "anim_ring_knockred";
            g.canCascade = true;
            g.canSwap = false;
            defGems.myGems.put(GemType.AliveKnockRed, g);

            g = new Gem();
            g.name = GemType.AliveKnockGreen;
            g.symbol = "d";
            g.image = "img_gem_green_knock";
            g.image_overlay = "anim_ring_knockgreen";
            g.canCascade = true;
            g.canSwap = false;
            defGems.myGems.put(GemType.AliveKnockGreen, g);

            g = new Gem();
            g.name = GemType.AliveKnockBlue;
            g.symbol = "e";
            g.image = "img_gem_blue_knock";
            g.image_overlay = "anim_ring_knockblue";
            g.canCascade = true;
            g.canSwap = false;
            defGems.myGems.put(GemType.AliveKnockBlue, g);

            g = new Gem();
            g.name = GemType.AliveKnockYellow;
            g.symbol = "f";
            g.image = "img_gem_yellow_knock";
            g.image_overlay = "anim_ring_knockyellow";
            g.canCascade = true;
            g.canSwap = false;
            defGems.myGems.put(GemType.AliveKnockYellow, g);

            // Knock Gems

            g = new Gem();
            // Each Knock gem sets the same flags, effects and colourEffect as its plain colour,
            // and differs only in image and in a lower-case symbol. Init adds no match pairs for
            // Knock types, so with these tables a Knock gem matches only its own type.
            g.name = GemType.KnockRed;
            g.symbol = "r";
            g.image = "img_gem_red_knock";
            g.canCascade = true;
            g.canSwap = true;
            g.givesMana = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("GemRedExp01");
            g.particleEffects.add("GemRedExp02");
            g.particleEffects.add("GemRedExp03");
            g.particleEffects.add("GemRedExp04");
            g.particleEffects.add("GemRedExp05");
            g.colourEffect = "red";
            defGems.myGems.put(GemType.KnockRed, g);

            g = new Gem();
            g.name = GemType.KnockGreen;
            g.symbol = "g";
            g.image = "img_gem_green_knock";
            g.canCascade = true;
            g.canSwap = true;
            g.givesMana = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("GemGreenExp01");
            g.particleEffects.add("GemGreenExp02");
            g.particleEffects.add("GemGreenExp03");
            g.particleEffects.add("GemGreenExp04");
            g.particleEffects.add("GemGreenExp05");
            g.colourEffect = "green";
            defGems.myGems.put(GemType.KnockGreen, g);

            g = new Gem();
            g.name = GemType.KnockBlue;
            g.symbol = "b";
            g.image = "img_gem_blue_knock";
            g.canCascade = true;
            g.canSwap = true;
            g.givesMana = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("GemBlueExp01");
            g.particleEffects.add("GemBlueExp02");
            g.particleEffects.add("GemBlueExp03");
            g.particleEffects.add("GemBlueExp04");
            g.particleEffects.add("GemBlueExp05");
            g.colourEffect = "blue";
            defGems.myGems.put(GemType.KnockBlue, g);

            g = new Gem();
            g.name = GemType.KnockYellow;
            g.symbol = "y";
            g.image = "img_gem_yellow_knock";
            g.canCascade = true;
            g.canSwap = true;
            g.givesMana = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("GemYellowExp01");
            g.particleEffects.add("GemYellowExp02");
            g.particleEffects.add("GemYellowExp03");
            g.particleEffects.add("GemYellowExp04");
            g.particleEffects.add("GemYellowExp05");
            g.colourEffect = "yellow";
            defGems.myGems.put(GemType.KnockYellow, g);

            g = new Gem();
            g.name = GemType.KnockBlack;
            g.symbol = "k";
            g.image = "img_gem_black_knock";
            g.canCascade = true;
            g.canSwap = true;
            g.givesMana = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("GemPurpleExp01");
            g.particleEffects.add("GemPurpleExp02");
            g.particleEffects.add("GemPurpleExp03");
            g.particleEffects.add("GemPurpleExp04");
            g.particleEffects.add("GemPurpleExp05");
            g.colourEffect = "black";
            defGems.myGems.put(GemType.KnockBlack, g);

            // Wildcard Doubler
            
            g = new Gem();
            // matchBonus equals the digit in the type name and symbol: 2 here, rising to 7 for
            // Wildcard7. wildcard is set true for exactly the six types that IsWildcard
            // recognises.
            g.name = GemType.Wildcard2;
            g.symbol = "2";
            g.image = "img_wildcard_2";
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("WildCardExp01");
            g.particleEffects.add("WildCardExp02");
            g.particleEffects.add("WildCardExp05");
            g.particleEffects.add("WildCardPBit");
            g.particleEffects.add("WildCardGBit");
            g.particleEffects.add("WildCardRBit");
            g.particleEffects.add("WildCardYBit");
            g.particleEffects.add("WildCardBBit");
            g.canCascade = true;
            g.canSwap = true;            
            g.matchBonus = 2;
            g.score = 0;
            g.wildcard = true;
            defGems.myGems.put(GemType.Wildcard2, g);
            
            // Wildcard Tripler
            
            g = new Gem();
            g.name = GemType.Wildcard3;
            g.symbol = "3";
            g.image = "img_wildcard_3";
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("WildCardExp01");
            g.particleEffects.add("WildCardExp02");
            g.particleEffects.add("WildCardExp05");
            g.particleEffects.add("WildCardPBit");
            g.particleEffects.add("WildCardGBit");
            g.particleEffects.add("WildCardRBit");
            g.particleEffects.add("WildCardYBit");
            g.particleEffects.add("WildCardBBit");
            g.canCascade = true;
            g.canSwap = true;            
            g.matchBonus = 3;
            g.score = 0;
            g.wildcard = true;
            defGems.myGems.put(GemType.Wildcard3, g);
            
            // Wildcard Quadrupler
            
            g = new Gem();
            g.name = GemType.Wildcard4;
            g.symbol = "4";
            g.image = "img_wildcard_4";
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("WildCardExp01");
            g.particleEffects.add("WildCardExp02");
            g.particleEffects.add("WildCardExp05");
            g.particleEffects.add("WildCardPBit");
            g.particleEffects.add("WildCardGBit");
            g.particleEffects.add("WildCardRBit");
            g.particleEffects.add("WildCardYBit");
            g.particleEffects.add("WildCardBBit");
            g.canCascade = true;
            g.canSwap = true;            
            g.matchBonus = 4;
            g.score = 0;
            g.wildcard = true;
            defGems.myGems.put(GemType.Wildcard4, g);
            
            // Wildcard Quintupler
            
            g = new Gem();
            g.name = GemType.Wildcard5;
            g.symbol = "5";
            g.image = "img_wildcard_5";
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("WildCardExp01");
            g.particleEffects.add("WildCardExp02");
            g.particleEffects.add("WildCardExp05");
            g.particleEffects.add("WildCardPBit");
            g.particleEffects.add("WildCardGBit");
            g.particleEffects.add("WildCardRBit");
            g.particleEffects.add("WildCardYBit");
            g.particleEffects.add("WildCardBBit");
            g.canCascade = true;
            g.canSwap = true;            
            g.matchBonus = 5;
            g.score = 0;
            g.wildcard = true;
            defGems.myGems.put(GemType.Wildcard5, g);
            
            // Wildcard Sextupler
            
            g = new Gem();
            g.name = GemType.Wildcard6;
            g.symbol = "6";
            g.image = "img_wildcard_6";
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("WildCardExp01");
            g.particleEffects.add("WildCardExp02");
            g.particleEffects.add("WildCardExp05");
            g.particleEffects.add("WildCardPBit");
            g.particleEffects.add("WildCardGBit");
            g.particleEffects.add("WildCardRBit");
            g.particleEffects.add("WildCardYBit");
            g.particleEffects.add("WildCardBBit");
            g.canCascade = true;
            g.canSwap = true;                    
            g.matchBonus = 6;
            g.score = 0;
            g.wildcard = true;
            defGems.myGems.put(GemType.Wildcard6, g);
            
            // Wildcard Septupler
            
            g = new Gem();
            g.name = GemType.Wildcard7;
            g.symbol = "7";
            g.image = "img_wildcard_7";
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("WildCardExp01");
            g.particleEffects.add("WildCardExp02");
            g.particleEffects.add("WildCardExp05");
            g.particleEffects.add("WildCardPBit");
            g.particleEffects.add("WildCardGBit");
            g.particleEffects.add("WildCardRBit");
            g.particleEffects.add("WildCardYBit");
            g.particleEffects.add("WildCardBBit");
            g.canCascade = true;
            g.canSwap = true;            
            g.matchBonus = 7;
            g.score = 0;
            g.wildcard = true;
            defGems.myGems.put(GemType.Wildcard7, g);

            // Chests
            
            g = new Gem();
            g.name = GemType.Chest1;
            g.symbol = "`";
            g.image = "img_gem_chest_1";
            g.canCascade = true;
            g.canSwap = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("GoldExp01");
            g.particleEffects.add("GoldExp02");
            g.particleEffects.add("WoodExp03");
            g.particleEffects.add("WoodExp04");
            g.particleEffects.add("WoodExp05");
            g.colourEffect = "gold";
            defGems.myGems.put(GemType.Chest1, g);
            
            g = new Gem();
            g.name = GemType.Chest5;
            g.symbol = "~";
            g.image = "img_gem_chest_5";
            g.canCascade = true;
            g.canSwap = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("GoldExp01");
            g.particleEffects.add("GoldExp02");
            g.particleEffects.add("GoldExp03");
            g.particleEffects.add("GoldExp04");
            g.particleEffects.add("GoldExp05");
            g.colourEffect = "gold";
            defGems.myGems.put(GemType.Chest5, g);

            // Locks
                        
            g = new Gem();
            // Lock1 to Lock7 are swappable, cascading records that differ in symbol, image,
            // effects and colourEffect. Lock7 alone among them also sets givesDamage.
            g.name = GemType.Lock1;
            g.symbol = ".";
            g.image = "img_gem_lock_1";
            g.canCascade = true;
            g.canSwap = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("GemYellowExp01");
            g.particleEffects.add("GemYellowExp02");
            g.particleEffects.add("GoldExp03");
            g.particleEffects.add("GoldExp04");
            g.particleEffects.add("GoldExp05");
            g.colourEffect = "yellow";
            defGems.myGems.put(GemType.Lock1, g);

            g = new Gem();
            g.name = GemType.Lock2;
            g.symbol = ":";
            g.image = "img_gem_lock_2";
            g.canCascade = true;
            g.canSwap = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("GemRedExp01");
            g.particleEffects.add("GemRedExp02");
            g.particleEffects.add("SilverExp03");
            g.particleEffects.add("SilverExp04");
            g.particleEffects.add("SilverExp05");
            g.colourEffect = "red";
            defGems.myGems.put(GemType.Lock2, g);

            g = new Gem();
            g.name = GemType.Lock3;
            g.symbol = ",";
            g.image = "img_gem_lock_3";
            g.canCascade = true;
            g.canSwap = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("GoldExp01");
            g.particleEffects.add("GoldExp02");
            g.particleEffects.add("SilverExp03");
            g.particleEffects.add("SilverExp04");
            g.particleEffects.add("SilverExp05");
            g.colourEffect = "black";
            defGems.myGems.put(GemType.Lock3, g);

            g = new Gem();
            g.name = GemType.Lock4;
            g.symbol = ";";
            g.image = "img_gem_lock_4";
            g.canCascade = true;
            g.canSwap = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("GemLilacExp01");
            g.particleEffects.add("GemLilacExp02");
            g.particleEffects.add("GoldExp03");
            g.particleEffects.add("GoldExp04");
            g.particleEffects.add("GoldExp05");
            g.colourEffect = "blue";
            defGems.myGems.put(GemType.Lock4, g);

            g = new Gem();
            g.name = GemType.Lock5;
            g.symbol = "=";
            g.image = "img_gem_lock_5";
            g.canCascade = true;
            g.canSwap = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("GemTealExp01");
            g.particleEffects.add("GemTealExp02");
            g.particleEffects.add("GoldExp03");
            g.particleEffects.add("GoldExp04");
            g.particleEffects.add("GoldExp05");
            g.colourEffect = "green";
            defGems.myGems.put(GemType.Lock5, g);
            
            g = new Gem();
            g.name = GemType.Lock6;
            g.symbol = "'";
            g.image = "img_gem_lock_6";
            g.canCascade = true;
            g.canSwap = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("GemCyanishExp01");
            g.particleEffects.add("GemCyanishExp02");
            g.particleEffects.add("GoldExp03");
            g.particleEffects.add("GoldExp04");
            g.particleEffects.add("GoldExp05");
            g.colourEffect = "black";
            defGems.myGems.put(GemType.Lock6, g);
            
            g = new Gem();
            g.name = GemType.Lock7;
            g.symbol = "^";
            g.image = "img_gem_lock_7";
            g.canCascade = true;
            g.canSwap = true;
            g.givesDamage = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("SkullExp01");
            g.particleEffects.add("SkullExp02");
            g.particleEffects.add("SilverExp03");
            g.particleEffects.add("SilverExp04");
            g.particleEffects.add("SilverExp05");
            g.colourEffect = "white";
            defGems.myGems.put(GemType.Lock7, g);

            // The Door
            
            g = new Gem();
            // Door has a colourEffect but no particleEffects list. The Lock record below reuses
            // the door image but adds damage and skull and wood effects.
            g.name = GemType.Door;
            g.symbol = "@";
            g.image = "img_gem_door";
            g.canCascade = true;
            g.canSwap = true;
            g.colourEffect = "orange";
            defGems.myGems.put(GemType.Door, g);

            // Normal lock
            
            g = new Gem();
            g.name = GemType.Lock;
            g.symbol = "?";
            g.image = "img_gem_door";
            g.canCascade = true;
            g.canSwap = true;
            g.givesDamage = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("SkullExp01");
            g.particleEffects.add("SkullExp02");
            g.particleEffects.add("WoodExp03");
            g.particleEffects.add("WoodExp04");
            g.particleEffects.add("WoodExp05");
            g.colourEffect = "white";
            defGems.myGems.put(GemType.Lock, g);

            // White Gem
            g = new Gem();
            // White and Brown are not paired with any wildcard or other type by Init, so Matchable
            // lets each match only itself.
            g.name = GemType.White;
            g.symbol = "W";
            g.image = "img_gem_white";
            g.canCascade = true;
            g.canSwap = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("GemWhiteExp01");
            g.particleEffects.add("GemWhiteExp02");
            g.particleEffects.add("GemWhiteExp03");
            g.particleEffects.add("GemWhiteExp04");
            g.particleEffects.add("GemWhiteExp05");
            g.colourEffect = "white";
            defGems.myGems.put(GemType.White, g);

            // Brown Gem
            g = new Gem();
            g.name = GemType.Brown;
            g.symbol = "N";
            g.image = "img_gem_brown";
            g.canCascade = true;
            g.canSwap = true;
            g.particleEffects = new ArrayList<String>();
            g.particleEffects.add("GemBrownExp01");
            g.particleEffects.add("GemBrownExp02");
            g.particleEffects.add("GemBrownExp03");
            g.particleEffects.add("GemBrownExp04");
            g.particleEffects.add("GemBrownExp05");
            g.colourEffect = "orange";
            defGems.myGems.put(GemType.Brown, g);
            
            // Locked variants are built last because MakeLockedGem copies fields from the base
            // record and writes lockedGemType back onto it. A call for a type not yet in myGems is
            // skipped without error. Each listed type also needs a GemType constant named Locked
            // plus its own name, for example LockedWildcard4, or valueOf throws.
            MakeLockedGem(GemType.Red);
            MakeLockedGem(GemType.Green);
            MakeLockedGem(GemType.Blue);
			MakeLockedGem(GemType.Yellow);
			MakeLockedGem(GemType.Black);
            MakeLockedGem(GemType.Power);
            MakeLockedGem(GemType.Empty);
			MakeLockedGem(GemType.Wildcard2);
			MakeLockedGem(GemType.Wildcard3);
			MakeLockedGem(GemType.Wildcard4);
			MakeLockedGem(GemType.Wildcard5);
			MakeLockedGem(GemType.Wildcard6);
			MakeLockedGem(GemType.Wildcard7);
	            
		}
	}

	/**
	 * Records a pair in both directions so that a lookup works from either side. On an empty
	 * table, (StealthRed, Red) yields StealthRed -> [Red] and Red -> [StealthRed], creating each
	 * list on first use. There is no duplicate check. It works on whatever table is passed, which
	 * is why Init uses it for never_pairs as well as match_pairs.
	 */
	protected static void AddMatchingPair(HashMap<GemType, ArrayList<GemType>> table, GemType a, GemType b)
	{
		// Add a to the table.
		ArrayList<GemType> temp = null;
		if(table.containsKey(a) == false)
		{
			temp = new ArrayList<GemType>();
		}
		else
		{
			temp = table.get(a);
		}
		temp.add(b);		
		// This put only adds something new when the list was just created; for an existing list it
		// stores the same reference again.
		table.put(a, temp);
		
		// Add b to the table.
		temp = null;
		// The key is looked up again rather than reusing temp, so that when a equals b this finds
		// the list stored just above and appends to it instead of replacing it with a fresh one.
		if(table.containsKey(b) == false)
		{
			temp = new ArrayList<GemType>();
		}
		else
		{
			temp = table.get(b);
		}
		temp.add(a);		
		table.put(b, temp);				
	}
	
	/**
	 * Decides whether two types may count toward the same match. A never pair overrides
	 * everything, then identical types match, then a listed pair matches. With Init's tables:
	 * (Empty, Empty) is false despite equality; (Red, Red) is true by equality; (Red, StealthRed)
	 * and (Red, Wildcard5) are true from match_pairs; (Red, Green) is false. Only name1's lists
	 * are searched, which is enough because every pair is stored both ways.
	 */
	public static boolean Matchable(GemType name1, GemType name2)
	{
		// containsKey is tested first because HashMap.get returns null for an absent key, and
		// calling contains on that null would throw.
		boolean nevermatch = defGems.never_pairs.containsKey(name1) && defGems.never_pairs.get(name1).contains(name2); 
		return !nevermatch && (name1.equals(name2) || (defGems.match_pairs.containsKey(name1) 
							   && defGems.match_pairs.get(name1).contains(name2)));
	}
	
	/**
	 * Returns the registered record for a type, or null when there is none. Init gives no record
	 * to Wildcard, the stealth colours or BonusBlocking, so callers must handle null for those.
	 * The result is the live shared object.
	 */
	public static Gem Get(GemType name)
	{
		Gem g = null;
		if(defGems.myGems.containsKey(name))
		{
			g = defGems.myGems.get(name);
		}
		
		return g;
	}
		
	/**
	 * Reverse lookup by a linear scan over every record, comparing whole strings with equals.
	 * Locked records carry multi-character symbols such as L(R), so the argument is a full string,
	 * not a single character. Returns Invalid when nothing matches. HashMap iteration order is
	 * unspecified, so only unique symbols make the result predictable.
	 */
	public static GemType GetNameFromSymbol(String symbol)
	{
		GemType val = GemType.Invalid;
		for(Map.Entry<GemType, Gem> pair : defGems.myGems.entrySet())
		{
			if(pair.getValue().symbol.equals(symbol))
			{
				val = pair.getValue().name;
				break;
			}
		}
		return val;
	}

	/**
	 * Recognises only the six chain wildcards, the same types whose records set wildcard true; the
	 * plain Wildcard returns false. It reads no table, so it works even before Init, and a null
	 * argument simply yields false.
	 */
	public static boolean IsWildcard(GemType name)
	{
		return name == GemType.Wildcard2 ||
			   name == GemType.Wildcard3 ||
			   name == GemType.Wildcard4 ||
			   name == GemType.Wildcard5 ||
			   name == GemType.Wildcard6 ||
			   name == GemType.Wildcard7;
	}
	
	/**
	 * Creates the locked twin of a registered record, with the same image and colourEffect, a
	 * symbol wrapping the base symbol, and flags that stop it cascading or swapping. Example: Red
	 * gives LockedRed with symbol L(R). Fields it does not copy, such as particleEffects,
	 * givesMana and matchBonus, keep whatever a new Gem starts with.
	 */
	protected static void MakeLockedGem(Gem def)
	{
		Gem g = new Gem();
		// valueOf throws when no GemType constant has the built name, so every base type passed
		// here needs its Locked counterpart declared.
		g.name = GemType.valueOf("Locked" + def.name.toString()); // Locked types are named "Locked" + the base type name.
		g.symbol = "L(" + def.symbol + ")";
		g.image = def.image;
		g.canCascade = false;
		g.canSwap = false;
		g.blocking = true;
		g.colourEffect = def.colourEffect;
		// Every locked record gets the same blue ring overlay, whatever its base colour.
		g.image_overlay = "anim_ring_knockblue";
		
		defGems.myGems.put(g.name, g);
		// The base record is fetched by name rather than through def, so def.name must already be
		// registered or get returns null and this assignment throws. Through the GemType overload
		// both refer to the same object. This link lets code go from a gem to its locked form.
		defGems.myGems.get(def.name).lockedGemType = g.name;
	}
	
	/**
	 * Overload used by Init. A type with no record is skipped silently, so a locked form can never
	 * be built before its base.
	 */
	protected static void MakeLockedGem(GemType gem)
	{
		if(defGems.myGems.containsKey(gem))
		{
			MakeLockedGem(defGems.myGems.get(gem));
		}
	}
}
