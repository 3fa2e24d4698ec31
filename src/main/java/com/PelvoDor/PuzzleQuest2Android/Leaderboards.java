/*
 * Keeps per-class and overall battle statistics for the leaderboards in static records, builds
 * short display strings from them, and turns each record into a Java-serialized blob that is sent
 * with a high score. Init must run first: it creates the five records, sets m_bInit and asks the
 * activity to download stored blobs. Those blobs return through deserialzeBlob, which either
 * replaces a record or merges into it. The Update methods add to the records and set Updated.
 * PushLeaderboardData clears Updated and sends every record, with TotalWins as the score.
 */
package com.PelvoDor.PuzzleQuest2Android;

import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.NotActiveException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.io.StreamCorruptedException;

public class Leaderboards implements Serializable {

	/**
	 * Fixed, as the records' own, so that blobs stored by this build, which embed the enclosing
	 * instance, stay readable after edits to this class.
	 */
	private static final long serialVersionUID = 6145840144964648983L;

	/**
	 * Base record, also used directly for the overall board. It is a non-static inner class, so
	 * serializing any record also writes the enclosing Leaderboards instance.
	 */
	class LeaderBoardData implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Type code that serializeBlob and buildDisplayString switch on; each subclass constructor
		 * sets its own code.
		 */
		int m_Type = 0;
		long TotalWins = 0;
		long TotalXPGained = 0;
		long TotalGPGained = 0;
		long TotalLosses = 0;
		boolean LastWon = false;
		/**
		 * Set by every update and cleared by PushLeaderboardData. deserialzeBlob reads it to
		 * decide between merging and replacing.
		 */
		boolean Updated = false;
		
		/**
		 * Read errors are rethrown as IllegalStateException.
		 */
		private void readObject(java.io.ObjectInputStream read_stream) {
			try {
				read_stream.defaultReadObject();
			} catch (NotActiveException e) {
				throw new IllegalStateException(e);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}

		/**
		 * Write errors are printed and swallowed, so a failed record write does not abort the
		 * caller.
		 */
		private void writeObject(java.io.ObjectOutputStream write_stream) {
			try {
				write_stream.defaultWriteObject();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Sums the four totals into this record. LastWon, Updated and m_Type keep this record's
		 * values.
		 */
		public void add(LeaderBoardData leaderBoardData) {
			TotalWins += leaderBoardData.TotalWins;
			TotalLosses += leaderBoardData.TotalLosses;
			TotalXPGained += leaderBoardData.TotalXPGained;
			TotalGPGained += leaderBoardData.TotalGPGained;
		}	
	}
	class AssassinLBData extends LeaderBoardData {
		private static final long serialVersionUID = 1L;
		long AbsorbedDamage;
		long BestAbsorbDamage;
		AssassinLBData() {
			super();
			m_Type = AS_TYPE;
			AbsorbedDamage = 0;
			BestAbsorbDamage = 0;
		}
		private void readObject(java.io.ObjectInputStream read_stream) {
			try {
				read_stream.defaultReadObject();
			} catch (NotActiveException e) {
				throw new IllegalStateException(e);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
		
		private void writeObject(java.io.ObjectOutputStream write_stream) {
			try {
				write_stream.defaultWriteObject();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * The argument must be an AssassinLBData, or the cast throws ClassCastException. Totals
		 * are summed and the best value is the larger of the two; for example, bests of 40 and 55
		 * leave 55.
		 */
		public void add(LeaderBoardData leaderBoardData) {		
			super.add(leaderBoardData);
			AssassinLBData abd = (AssassinLBData)leaderBoardData;
			this.AbsorbedDamage += abd.AbsorbedDamage;
			if (this.BestAbsorbDamage < abd.BestAbsorbDamage) {
				this.BestAbsorbDamage = abd.BestAbsorbDamage;
			}
		}
	}

	/**
	 * Holds the stats that UpdateBattleWinLoss and the other update methods record for the class
	 * name INQUISITOR.
	 */
	class TemplarLBData extends LeaderBoardData {
		private static final long serialVersionUID = 1L;
		long BlockedDamage;
		long BestBlockedDamage;
		
		TemplarLBData() {
			super();
			m_Type = TL_TYPE;
			BlockedDamage = 0;
			BestBlockedDamage = 0;
		}
		
		private void readObject(java.io.ObjectInputStream read_stream) {
			try {
				read_stream.defaultReadObject();
			} catch (NotActiveException e) {
				throw new IllegalStateException(e);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
		
		private void writeObject(java.io.ObjectOutputStream write_stream) {
			try {
				write_stream.defaultWriteObject();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		public void add(LeaderBoardData leaderBoardData) {		
			super.add(leaderBoardData);
			TemplarLBData tld = (TemplarLBData)leaderBoardData;
			this.BlockedDamage += tld.BlockedDamage;
			if (this.BestBlockedDamage < tld.BestBlockedDamage) {
				this.BestBlockedDamage = tld.BestBlockedDamage;
			}
		}	
	}

	/**
	 * Has no readObject or writeObject of its own, so default serialization handles its two
	 * fields.
	 */
	class BarbarianLBData extends LeaderBoardData {
		private static final long serialVersionUID = 1L;
		long SkullDamage;
		long BestSkullDamage;
		
		BarbarianLBData() {
			super();
			m_Type = BB_TYPE;
			SkullDamage = 0;
			BestSkullDamage = 0;
		}
		
		/**
		 * Same merge rule as the other subclasses: skull damage is summed and the larger best is
		 * kept.
		 */
		public void add(LeaderBoardData leaderBoardData) {		
			super.add(leaderBoardData);
			BarbarianLBData bbd = (BarbarianLBData)leaderBoardData;
			this.SkullDamage += bbd.SkullDamage;
			if (this.BestSkullDamage < bbd.BestSkullDamage) {
				this.BestSkullDamage = bbd.BestSkullDamage;
			}
		}	
	}

	/**
	 * Holds the stats recorded for the class name WARMAGE.
	 */
	class SorcererLBData extends LeaderBoardData {
		private static final long serialVersionUID = 1L;
		/**
		 * One counter per spell, indexed in the same order as warmageSpellNames.
		 */
		long[] SpellCastCount = new long[WARMAGE_SPELL_COUNT];
		long ManaUsed;
		long BestManaUsed;
		
		SorcererLBData() {
			super();
			m_Type = SC_TYPE;
			ManaUsed = 0;
			BestManaUsed = 0;
			for (int i=0 ; i<SpellCastCount.length ; i++) {
				SpellCastCount[i] = 0;
			}
		}
		
		private void readObject(java.io.ObjectInputStream read_stream) {
			try {
				read_stream.defaultReadObject();
			} catch (NotActiveException e) {
				throw new IllegalStateException(e);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
		
		private void writeObject(java.io.ObjectOutputStream write_stream) {
			try {
				write_stream.defaultWriteObject();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * The loop runs over this record's array length, so the other record's array must be at
		 * least as long.
		 */
		public void add(LeaderBoardData leaderBoardData) {		
			super.add(leaderBoardData);
			SorcererLBData sbd = (SorcererLBData)leaderBoardData;
			this.ManaUsed += sbd.ManaUsed;
			if (this.BestManaUsed < sbd.BestManaUsed) {
				this.BestManaUsed = sbd.BestManaUsed;
			}
			for (int i=0 ; i<this.SpellCastCount.length ; i++) {
				this.SpellCastCount[i] += sbd.SpellCastCount[i];
			}
		}	
	}
	/**
	 * Type codes stored in m_Type; serializeBlob writes only records that carry one of these five
	 * codes.
	 */
	public final static int OVERALL_TYPE = 0;
	public final static int AS_TYPE = 1,
			BB_TYPE = 2,
			TL_TYPE = 3,
			SC_TYPE = 4;
	/**
	 * Sets the length of SpellCastCount and matches the 17 keys in warmageSpellNames.
	 */
	public final static  int WARMAGE_SPELL_COUNT = 17;
	
	/**
	 * Shared records for all callers. They stay null until Init runs, and deserialzeBlob may
	 * replace them with downloaded objects.
	 */
	static public LeaderBoardData m_OLB = null;
	static public AssassinLBData m_ALB = null;
	static public BarbarianLBData m_BLB = null;
	static public TemplarLBData m_TLB = null;
	static public SorcererLBData m_SLB = null;
	/**
	 * Set by Init. Methods that check it do nothing or return an empty or null result before Init;
	 * the Update*Battle methods check the record for null instead.
	 */
	static private boolean m_bInit = false;
	
	/**
	 * The single instance; records created in Init belong to it as their enclosing instance.
	 */
	private static final Leaderboards instance = new Leaderboards();

	public static Leaderboards getInstance() {
		return instance;
	}

	/**
	 * Text-system keys for the spell names. Since this is an instance field, it is written into
	 * every record blob with the enclosing instance.
	 */
	String[] warmageSpellNames = { "[MAGESTRIKE_NAME]",
			"[WILDMANA_NAME]",
			"[FUMBLEHEX_NAME]",
			"[DARKCHANNELS_NAME]",
			"[FLAMEBOLTS_NAME]",
			"[ICESHIELD_NAME]",
			"[FLAMEBLADE_NAME]",
			"[WEAKNESS_NAME]",
			"[HANDOFICE_NAME]",
			"[FINGEROFDEATH_NAME]",
			"[CHASM_NAME]",
			"[STONESKIN_NAME]",
			"[STRENGTH_NAME]",
			"[FIREBALL_NAME]",
			"[MIRRORSHIELD_NAME]",
			"[SOULDRAIN_NAME]",
			"[MANABLAST_NAME]" };
	
	/**
	 * Unlike the records, the enclosing instance prints read errors and continues with whatever
	 * fields were read.
	 */
	private void readObject(java.io.ObjectInputStream read_stream) {
		try {
			read_stream.defaultReadObject();
		} catch (NotActiveException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null before Init, for an unknown m_Type, or on IOException. Otherwise it returns the
	 * serialized bytes of the record and its enclosing instance.
	 */
	public static byte[] serializeBlob(LeaderBoardData leaderBoardData) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte [] data = null;
		if (!m_bInit) {
			return null;
		}
		try {
			ObjectOutputStream out = new ObjectOutputStream(bos);
			boolean bFound = false;
			// writeObject writes the record's runtime class. The switch only decides whether the
			// type code is known, which sets bFound.
			switch(leaderBoardData.m_Type) {
			case OVERALL_TYPE:{
				bFound = true;
				out.writeObject(leaderBoardData);
				break;
			}
			case AS_TYPE:{
				bFound = true;
				out.writeObject((AssassinLBData)leaderBoardData);
				break;
			}
			case BB_TYPE:{
				bFound = true;
				out.writeObject((BarbarianLBData)leaderBoardData);
				break;
			}
			case SC_TYPE: {
				bFound = true;
				out.writeObject((SorcererLBData)leaderBoardData);
				break;
			}
			case TL_TYPE: {
				bFound = true;
				out.writeObject((TemplarLBData)leaderBoardData);
				break;
			}
			default:
				break;
			}
			
			// Closing flushes the object stream's buffer into bos; without it, toByteArray could
			// return incomplete data.
			out.close();
			if (bFound) {
				data = bos.toByteArray();
			}
		} catch (IOException e) {
			e.printStackTrace();
			data = null;		
		}
		return data;
	}
	
	/**
	 * Writes the non-static fields; of those, only warmageSpellNames is declared here.
	 */
	private void writeObject(java.io.ObjectOutputStream write_stream) {
		try {
			write_stream.defaultWriteObject();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Creates fresh zeroed records with Updated false, then requests the download. Because Updated
	 * is false, blobs that arrive before any battle replace these records, and those that arrive
	 * after merge into them.
	 */
	public void Init() {
		m_bInit = true;
		m_OLB = new LeaderBoardData();
		m_ALB = new AssassinLBData();
		m_BLB = new BarbarianLBData();
		m_TLB = new TemplarLBData();
		m_SLB = new SorcererLBData();
		Global.m_PQ2Activity.downloadOFScoreBlobs();
	}
	
	/**
	 * Each record gets its own board ID; deserialzeBlob uses the same ID strings to send each
	 * downloaded blob back to the matching record.
	 */
	public void PushLeaderboardData() {
		if (m_bInit) {
			// Flags are cleared before sending, so later downloads replace records until a new
			// update marks them again.
			m_OLB.Updated = false;
			m_ALB.Updated = false;
			m_BLB.Updated = false;
			m_TLB.Updated = false;
			m_SLB.Updated = false;
			byte blob[] = null;
			
			String display_text = buildDisplayString(m_OLB);
			blob = serializeBlob(m_OLB);
			Global.m_PQ2Activity.sendHighscore("759276", m_OLB.TotalWins, display_text, blob);
			
			display_text = buildDisplayString(m_ALB);
			blob = serializeBlob(m_ALB);
			Global.m_PQ2Activity.sendHighscore("759286", m_ALB.TotalWins, display_text, blob);
			
			display_text = buildDisplayString(m_BLB);
			blob = serializeBlob(m_BLB);
			Global.m_PQ2Activity.sendHighscore("759296", m_BLB.TotalWins, display_text, blob);
			
			display_text = buildDisplayString(m_TLB);
			blob = serializeBlob(m_TLB);
			Global.m_PQ2Activity.sendHighscore("759316", m_TLB.TotalWins, display_text, blob);

			display_text = buildDisplayString(m_SLB);
			blob = serializeBlob(m_SLB);
			Global.m_PQ2Activity.sendHighscore("759306", m_SLB.TotalWins, display_text, blob);
				
		}
	}
	/**
	 * Adds one battle's absorbed damage and raises the best if this battle beat it. The record
	 * must exist but m_bInit is not checked.
	 */
	public void UpdateAssassinBattle(short absorbedDamage) {
		if (m_ALB != null) {
			m_ALB.AbsorbedDamage += absorbedDamage;
			if (absorbedDamage > m_ALB.BestAbsorbDamage) {
				m_ALB.BestAbsorbDamage = absorbedDamage;
			}
			m_ALB.Updated = true;
		}
	}
	public void UpdateBarbarianBattle(short skullDamage) {
		if (m_BLB != null) {
			m_BLB.SkullDamage += skullDamage;
			if (skullDamage > m_BLB.BestSkullDamage) {
				m_BLB.BestSkullDamage = skullDamage;
			}
			m_BLB.Updated = true;
		}
	}
	
	/**
	 * className must not be null. Unknown class names still count toward the overall record only;
	 * INQUISITOR updates m_TLB and WARMAGE updates m_SLB.
	 */
	public void UpdateBattleWinLoss(boolean win, String className) {
		int win_inc = 0,
			loss_inc = 0;
		if (win) {
			win_inc = 1;
		} else {
			loss_inc = 1;
		}
		if (m_bInit) {	
			if (className.equalsIgnoreCase("ASSASSIN")) {
				m_ALB.Updated = true;
				m_ALB.TotalWins += win_inc;
				m_ALB.TotalLosses += loss_inc;
				m_ALB.LastWon = win;
			} else if (className.equalsIgnoreCase("BARBARIAN")) {
				m_BLB.Updated = true;
				m_BLB.TotalWins += win_inc;
				m_BLB.TotalLosses += loss_inc;
				m_BLB.LastWon = win;
				
			} else if (className.equalsIgnoreCase("INQUISITOR")) {
				m_TLB.Updated = true;
				m_TLB.TotalWins += win_inc;
				m_TLB.TotalLosses += loss_inc;
				m_TLB.LastWon = win;
				
			} else if (className.equalsIgnoreCase("WARMAGE")) {
				m_SLB.Updated = true;
				m_SLB.TotalWins += win_inc;
				m_SLB.TotalLosses += loss_inc;
				m_SLB.LastWon = win;		
			}
			// The overall record counts every battle, whatever the class.
			m_OLB.Updated = true;
			m_OLB.TotalWins += win_inc;
			m_OLB.TotalLosses += loss_inc;
			m_OLB.LastWon = win;
		}
	}
	
	/**
	 * Same routing as UpdateBattleWinLoss: the matching class record and the overall record both
	 * receive the gold.
	 */
	public void UpdateGoldGained(String className, int goldGained) {
		if (m_bInit) {	
			if (className.equalsIgnoreCase("ASSASSIN")) {
				m_ALB.Updated = true;
				m_ALB.TotalGPGained += goldGained;
			} else if (className.equalsIgnoreCase("BARBARIAN")) {
				m_BLB.Updated = true;
				m_BLB.TotalGPGained += goldGained;
				
			} else if (className.equalsIgnoreCase("INQUISITOR")) {
				m_TLB.Updated = true;
				m_TLB.TotalGPGained += goldGained;
				
			} else if (className.equalsIgnoreCase("WARMAGE")) {
				m_SLB.Updated = true;
				m_SLB.TotalGPGained += goldGained;		
			}
			m_OLB.Updated = true;
			m_OLB.TotalGPGained += goldGained;
		}
	}
	/**
	 * Adds one battle's blocked damage and keeps the largest single-battle value in
	 * BestBlockedDamage.
	 */
	public void UpdateInquisitorBattle(short blockedDamage) {
		if (m_TLB != null) {
			m_TLB.BlockedDamage += blockedDamage;
			if (blockedDamage > m_TLB.BestBlockedDamage) {
				m_TLB.BestBlockedDamage = blockedDamage;
			}
			m_TLB.Updated = true;
		}
	}
	/**
	 * spellsCast must hold at least WARMAGE_SPELL_COUNT entries, since the loop indexes it by the
	 * record's array length.
	 */
	public void UpdateWarmageBattle(short manaUsed, short spellsCast[]) {
		if (m_SLB != null) {
			m_SLB.ManaUsed += manaUsed;
			if (manaUsed > m_SLB.BestManaUsed) {
				m_SLB.BestManaUsed = manaUsed;
			}
			for (int i=0 ; i<m_SLB.SpellCastCount.length ; i++) {
				m_SLB.SpellCastCount[i] += spellsCast[i];
			}
			m_SLB.Updated = true;
		}
	}
	
	/**
	 * Routes XP the same way the gold update does, always adding to the overall record too.
	 */
	public void UpdateXPGained(String className, int xpGained) {
		if (m_bInit) {	
			if (className.equalsIgnoreCase("ASSASSIN")) {
				m_ALB.Updated = true;
				m_ALB.TotalXPGained += xpGained;
			} else if (className.equalsIgnoreCase("BARBARIAN")) {
				m_BLB.Updated = true;
				m_BLB.TotalXPGained += xpGained;
				
			} else if (className.equalsIgnoreCase("INQUISITOR")) {
				m_TLB.Updated = true;
				m_TLB.TotalXPGained += xpGained;
				
			} else if (className.equalsIgnoreCase("WARMAGE")) {
				m_SLB.Updated = true;
				m_SLB.TotalXPGained += xpGained;		
			}
			m_OLB.Updated = true;
			m_OLB.TotalXPGained += xpGained;
		}
	}
		
	/**
	 * Returns an empty string for null. An unknown type code yields only the W/L part. Example for
	 * the overall record: 12 wins, 3 losses, Barbarian leading, 45,300 XP and 1,200,000 gold gives
	 * "W/L: 12/3 | Fav. Class: Barbarian | XP: 45K | Gold: 1M".
	 */
	public String buildDisplayString(LeaderBoardData leaderBoardData) {
		String result = "";
		if (leaderBoardData != null) {
			result = "W/L: " + leaderBoardData.TotalWins + "/" + leaderBoardData.TotalLosses;		
			switch(leaderBoardData.m_Type) {
			case OVERALL_TYPE:{
				// The favourite class is taken from the static class records, not from the record
				// passed in.
				String favClass = getFavoriteClass();
				if (favClass.length() > 0) {
					result += " | Fav. Class: " + favClass;
				}
				result += " | XP: " + getAbbrString(leaderBoardData.TotalXPGained);
				result += " | Gold: " + getAbbrString(leaderBoardData.TotalGPGained);
				break;
			}
			case AS_TYPE:{
				
				AssassinLBData leaderBoardDataCast = (AssassinLBData)leaderBoardData;
				result += " | Best Dmg Absorbed: " + leaderBoardDataCast.BestAbsorbDamage;
				result += " | Tot. Dmg Absorbed: " + getAbbrString(leaderBoardDataCast.AbsorbedDamage);
				break;
			}
			case BB_TYPE:{
				BarbarianLBData leaderBoardDataCast = (BarbarianLBData)leaderBoardData;
				result += " | Best Skull Dmg: " + leaderBoardDataCast.BestSkullDamage;
				result += " | Tot. Skull Dmg: " + getAbbrString(leaderBoardDataCast.SkullDamage);
				break;
			}
			case SC_TYPE: {
				SorcererLBData leaderBoardDataCast = (SorcererLBData)leaderBoardData;
				String favSpell = getFavoriteSpell(leaderBoardDataCast);
				if (favSpell.length() > 0) {
					result += " | Fav. Spell: " + favSpell;
				}
				result += " | Tot. Mana Used: " + getAbbrString(leaderBoardDataCast.ManaUsed);
				break;
			}
			case TL_TYPE: {
				TemplarLBData leaderBoardDataCast = (TemplarLBData)leaderBoardData;
				result += " | Best Blocked Dmg: " + leaderBoardDataCast.BestBlockedDamage;
				result += " | Tot. Blocked Dmg: " + getAbbrString(leaderBoardDataCast.BlockedDamage);
				break;
			}
			default:
				break;
			}		
		}
		return result;
	}
	
	/**
	 * Allow-list for resolveClass. Leaderboards and String[] appear because each record carries
	 * its enclosing instance with its spell-name array, and long[] is SpellCastCount.
	 */
	private static boolean isBlobClass(String name) {
		return name.equals(Leaderboards.class.getName())
				|| name.equals(LeaderBoardData.class.getName())
				|| name.equals(AssassinLBData.class.getName())
				|| name.equals(BarbarianLBData.class.getName())
				|| name.equals(TemplarLBData.class.getName())
				|| name.equals(SorcererLBData.class.getName())
				|| name.equals(String[].class.getName())
				|| name.equals(long[].class.getName());
	}
	
	/**
	 * Unknown IDs read nothing. The errors caught here are printed, and the target record is left
	 * as it was.
	 */
	public void deserialzeBlob(String leaderboardID, byte[] src) {
		try {
			// Any class outside isBlobClass stops the read with InvalidClassException, which is
			// caught below as an IOException.
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(src)) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					if (!isBlobClass(desc.getName())) {
						throw new InvalidClassException(desc.getName(), "Unexpected class in score blob");
					}
					return super.resolveClass(desc);
				}
			};
			if ("759276".equals(leaderboardID)){
				// Merge when local progress is not yet pushed; otherwise replace the record with
				// the downloaded one, whose Updated field is whatever the blob stored.
				if (m_OLB != null && m_OLB.Updated) {
					m_OLB.add((LeaderBoardData)in.readObject());
				} else {
					m_OLB = (LeaderBoardData)in.readObject();
				}				
			} else if ("759286".equals(leaderboardID)){
				if (m_ALB != null && m_ALB.Updated) {
					m_ALB.add((AssassinLBData)in.readObject());
				} else {
					m_ALB = (AssassinLBData)in.readObject();
				}
			} else if ("759296".equals(leaderboardID)){
				if (m_BLB != null && m_BLB.Updated) {
					m_BLB.add((BarbarianLBData)in.readObject());
				} else {
					m_BLB = (BarbarianLBData)in.readObject();
				}
			} else if ("759306".equals(leaderboardID)){
				if (m_SLB != null && m_SLB.Updated) {
					m_SLB.add((SorcererLBData)in.readObject());
				} else {
					m_SLB = (SorcererLBData)in.readObject();
				}
			} else if ("759316".equals(leaderboardID)){
				if (m_TLB != null && m_TLB.Updated) {
					m_TLB.add((TemplarLBData)in.readObject());
				} else {
					m_TLB = (TemplarLBData)in.readObject();
				}
			} 
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Each division by 1000 that still leaves a value above zero adds one group. Example:
	 * 1,234,567 becomes 1,234, then 1, then 0, giving two groups and divid 1,000,000, so the
	 * result is "1M". Values from 0 to 999, and negative values, come back as plain numbers.
	 */
	public String getAbbrString(long value) {
		String result = value + "", 
		result_end = value + "";
		long divid = 0;
		int divid_count = 0;
		
		long temp_value = value;
		while (temp_value > 0) {
			temp_value = temp_value / 1000;
			
			if (temp_value > 0) {
				divid_count++;
				if (divid > 0) {
					divid *= 1000;
				} else {
					divid = 1000;
				}
			}
		}
		// The quotient uses integer division, so 45,300 gives "45K".
		if (divid_count > 0 && divid > 0) {
			result_end = "" + value / divid;
			switch (divid_count) {
			case 1:
				result_end += "K";
				break;
			case 2:
				result_end += "M";
				break;
			case 3:
				result_end += "B";
				break;
			case 4: 
				result_end += "T";
				break;
			// Five or more groups, meaning values of 10^15 and up, get the "??" suffix.
			default: 
				result_end += "??";
				break;
			}
			result = result_end;
		}
		return result;
	}
	/**
	 * Requires Init, since the records are read without null checks. Wins must be strictly greater
	 * to take the lead, so ties go to the class checked first. If no class has a win, it returns
	 * "".
	 */
	public String getFavoriteClass() {
		long mostWins = 0;
		String favClass = "";
		if (!m_bInit) {
			return "";
		}
		if (m_ALB.TotalWins > 0) {
			favClass = "Assassin";
			mostWins = m_ALB.TotalWins;
		}
		if (m_BLB.TotalWins > mostWins) {
			favClass = "Barbarian";
			mostWins = m_BLB.TotalWins;
		}
		if (m_TLB.TotalWins > mostWins) {
			favClass = "Templar";
			mostWins = m_TLB.TotalWins;
		}
		if (m_SLB.TotalWins > mostWins) {
			favClass = "Sorcerer";
			mostWins = m_SLB.TotalWins;
		}
		return favClass;
	}
	/**
	 * Picks the index with the most casts, with ties going to the lower index. It returns "" when
	 * every count is zero, and otherwise the localized name from cTextSystem.
	 */
	public String getFavoriteSpell(SorcererLBData sorcererLeaderBoardData) {
		long mostUses = 0;
		int mostUsesIndex = 0;
		String favSpell = "";
		if (!m_bInit) {
			return "";
		}
		if (sorcererLeaderBoardData == null) {
			return "";
		}
		for (int i=0 ; i<sorcererLeaderBoardData.SpellCastCount.length ; i++) {
			if (sorcererLeaderBoardData.SpellCastCount[i] > mostUses) {
				mostUses = sorcererLeaderBoardData.SpellCastCount[i];
				mostUsesIndex = i;
			}
		}
		if (mostUses > 0) {
			favSpell = cTextSystem.GetInstance().GetText(warmageSpellNames[mostUsesIndex]);
		}
		return favSpell;
	}
}
