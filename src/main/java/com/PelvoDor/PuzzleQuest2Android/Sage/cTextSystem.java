/*
 * Holds the game's current language and its table of translated strings in one lazily created
 * instance. Initialize maps a language code to an id and sets whether the language is Eastern or
 * Western. It then loads "<Language>.pak" through the asset manager into a TextDescription.
 * GetText and translate_text look up a tag by its 31-based string hash and fall back to the tag
 * itself. The static font helpers fetch fonts from raw assets by name.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage;

import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetFont;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.IDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.IResourceType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

import java.util.HashMap;

@SuppressWarnings("unused")
public class cTextSystem 
{
	private static cTextSystem instance;
	static long fontId = -1;
	
	public enum LanguageType
	{
		LANGUAGE_WESTERN,
		LANGUAGE_EASTERN
	};
	
	public enum LanguageRegion 
	{	REGION_US,
		REGION_EU,
	};
	
	public static final short k_nLanguageUndefined  = -1;
	public static final short k_nLanguageEnglish    = 0;
	public static final short k_nLanguageFrench     = 1;
	public static final short k_nLanguageGerman     = 2;
	public static final short k_nLanguageSpanish    = 3;
	public static final short k_nLanguageItalian    = 4;
	public static final short k_nLanguagePolish     = 5;
	public static final short k_nLanguageRussian    = 6;
	public static final short k_nLanguageJapanese   = 7;
	public static final short k_nLanguageKorean     = 8;
	public static final short k_nLanguageTaiwanese  = 9;
	public static final short k_nLanguageDutch      = 10;
	public static final short k_nLanguagePortugese  = 11;
	/**
	 * Both spellings share the value 11, so either works in comparisons, but a switch can list
	 * only one of them.
	 */
	public static final short k_nLanguagePortuguese = 11;
	
	private short		m_lang;
	private LanguageRegion m_langRegion;
	private LanguageType m_langType;
	
	/**
	 * Table of localised strings read from a binary pak: a name, a count, then that many pairs of
	 * an int id and a string.
	 */
	public static class TextDescription extends IDescription
	{
		protected String name;
		
		public HashMap<Integer, String> m_text = new HashMap<Integer, String>();
		
		@Override
		public void Load(BinaryReader binaryFile)
		{
			name = binaryFile.ReadString();
			int count = binaryFile.ReadInt32();
			
			m_text = new HashMap<Integer, String>(count);
			int id;
			String text;
			String sReplacement;
			for(int i = 0; i < count; i++)
			{
				id = binaryFile.ReadInt32();
				text = binaryFile.ReadString();
				// Indexed placeholders become plain %s, so String.format fills them in the order
				// they appear: "Hit {0} for {1}" becomes "Hit %s for %s", and a text with "{1}"
				// before "{0}" takes its arguments in reverse. Only {0} to {2} are converted.
				sReplacement = text.replace("{0}", "%s");
				sReplacement = sReplacement.replace("{1}", "%s");
				sReplacement = sReplacement.replace("{2}", "%s");
				m_text.put(id, sReplacement);
			}
		}	
		
		@Override
		public String Name()
		{
			return name;
		}
		
		public void destroy()
		{
			m_text.clear();
		}
	};

	private TextDescription text_database;
	
	/**
	 * These defaults hold until Initialize runs: no language, US region, Western type.
	 */
	protected cTextSystem()
	{
		// Assign the default language
		m_lang = k_nLanguageUndefined;
		m_langRegion = LanguageRegion.REGION_US;
		m_langType = LanguageType.LANGUAGE_WESTERN;
	}
		
	/**
	 * Returns the named asset's cFont, or null when the asset is missing or holds no font.
	 */
	public static cFont GetFont(String szName, String szID)
	{
		AssetFont fontAsset = (AssetFont) (AssetManager.raw_assets.GetAsset( szName ));
		if( fontAsset != null ) {
			cFont font = fontAsset.GetFont();
			if (font != null)
				return font;
		}
		
		return null;
	}

	public static cTextSystem GetInstance()
	{
		if (instance == null)
			instance = new cTextSystem();

		return instance;
	}
	
	
	/**
	 * szText is a tag, translated through GetText before measuring; 0 is returned if the font
	 * asset or its font is missing.
	 */
	public static int GetTextLength(String szID, String szText)
	{
		AssetFont fontAsset = (AssetFont) AssetManager.raw_assets.GetAsset( szID );
		cFont cf;
		if(fontAsset != null) {
			cf = fontAsset.GetFont();
			if( cf != null) {
				return cf.xGetLength(cTextSystem.GetInstance().GetText(szText));
			}
		}
		return 0;
	}
	
	/**
	 * Builds the pak file base name; unknown ids, undefined included, fall back to English.
	 */
	private static String IdToLanguage(short nLang)
	{
		String szLang;
		switch (nLang)
		{
			case k_nLanguageEnglish:      szLang = "English";		break;
			case k_nLanguageFrench:       szLang = "French";		break;
			case k_nLanguageItalian:      szLang = "Italian";		break;
			case k_nLanguageGerman:       szLang = "German";		break;
			case k_nLanguageSpanish:      szLang = "Spanish";		break;
			case k_nLanguagePolish:       szLang = "Polish";		break;
			case k_nLanguageRussian:      szLang = "Russian";		break;
			case k_nLanguageJapanese:     szLang = "Japanese";		break;
			case k_nLanguageKorean:       szLang = "Korean";		break;
			case k_nLanguageTaiwanese:    szLang = "Taiwanese";		break;
			case k_nLanguageDutch:        szLang = "Dutch";			break;
			case k_nLanguagePortugese:	  szLang = "Portugese";		break;
			default:					  szLang = "English";		break;
		}

		return szLang;
	}
	
	/**
	 * Only fr, it, de and es are recognised, ignoring case; any other code, en included, yields
	 * English.
	 */
	private static short LanguageToId(String szLang)
	{
		if(szLang.compareToIgnoreCase("fr") == 0)	 return k_nLanguageFrench;
		else if(szLang.compareToIgnoreCase("it") == 0)   return k_nLanguageItalian;
		else if(szLang.compareToIgnoreCase("de") == 0)   return k_nLanguageGerman;
		else if(szLang.compareToIgnoreCase("es") == 0)   return k_nLanguageSpanish;
	
		return k_nLanguageEnglish;
	}	
	
	
    /**
     * Same arithmetic as String.hashCode: hash = hash*31 + char, with int overflow wrapping. "ab"
     * gives 97*31 + 98 = 3105, and null hashes to 0 like an empty string. Lookups succeed only
     * when the pak ids were made the same way.
     */
    public static int getHashCode(String str)
    {
		int count = 0, chr;
		if(str != null)
			count = str.length();
		
       int hash = 0;
       for (int i = 0; i < count; i++) {
          chr = str.charAt(i);
          hash = (hash*31) + chr;
       }
       return hash;
    }
    
	
	public static String translate_text(String szText) 
	{
		return cTextSystem.GetInstance().GetText(szText);
	}	
	
	
	public short GetLanguage()
	{
		return m_lang;
	}
	
	/**
	 * Needs Initialize first, since text_database is only assigned there. A tag with no entry for
	 * its hash comes back unchanged, and tags with equal hashes share one entry.
	 */
	public String GetText(String szTag)
	{
		int id = getHashCode(szTag);
		
		if (text_database.m_text != null)
		{
			if (text_database.m_text.containsKey(id))
				return text_database.m_text.get(id);
		}
		
		return szTag;
	}
	
	/**
	 * For "fr" this loads "French.pak". The resource is closed once the table is read, and the
	 * dialog flag is set only after the text is available.
	 */
	public void Initialize(String szLang)
	{
		m_lang = LanguageToId(szLang);
		
		if (m_lang == k_nLanguageUndefined)
			m_lang = LanguageToId("en");
	
		switch(m_lang)
		{
			case k_nLanguageJapanese:
			case k_nLanguageKorean:
			case k_nLanguageTaiwanese:
			{
				m_langType = LanguageType.LANGUAGE_EASTERN;
				break;
			}
			default:
				m_langType = LanguageType.LANGUAGE_WESTERN;
		}
		
		String szLanguage = IdToLanguage(m_lang);
		text_database = new TextDescription();	
		text_database = (TextDescription) AssetManager.xml_assets.GetResource( IResourceType.TextDescription, text_database, ( szLanguage + ".pak" ) );
		AssetManager.xml_assets.CloseResource( IResourceType.TextDescription );
		
		PuzzleQuest2.CAN_SHOW_DIALOG = true;
	}	
};
