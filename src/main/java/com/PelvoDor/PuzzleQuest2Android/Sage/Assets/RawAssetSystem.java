/*
 * Builds a registry of game assets from XML libraries and answers lookups against it.
 * AddAssetLibrary reads a resource, skips to the Assets element, and for each later element either
 * records a named AssetGroup or sends it through ParseAsset to a type-specific parser. Each parser
 * reads attributes, hashes a string into a long name with AssetManager.GenerateAssetNameIndex, and
 * creates or reuses the entry via AssetManager.raw_assets.AddAsset, which fills the static map
 * shared by every instance. User-graphic callbacks sit in a tag map, and every user graphic is
 * rebound whenever a callback is added or removed.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Assets;

import android.content.res.Resources;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.eSoundType;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.ResourceManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.XmlReader;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

public class RawAssetSystem
{
    /**
     * Eight priority levels from lowest to highest, read through ParseSound's lookup table; an XML
     * priority of 1 maps to SOUND_PRIORITY_MIN and 8 maps to SOUND_PRIORITY_MAX.
     */
    public static final int SOUND_PRIORITY_MIN = 0;
    public static final int SOUND_PRIORITY_VERYLOW = 40;
    public static final int SOUND_PRIORITY_LOW = 80;
    public static final int SOUND_PRIORITY_STANDARD = 120;
    public static final int SOUND_PRIORITY_HIGH = 160;
    public static final int SOUND_PRIORITY_VERYHIGH = 200;
    public static final int SOUND_PRIORITY_EXTREME = 250;
    public static final int SOUND_PRIORITY_MAX = 255;	

    /**
     * Static, so every instance shares one map keyed by hashed asset name; each constructor call
     * replaces it with an empty map, dropping whatever was registered before.
     */
    private static HashMap<Long, Asset> m_assets = null;

    /**
     * Groups in the order their Group elements were read; the group lookups below scan this list
     * front to back and stop at the first match.
     */
    private ArrayList<AssetGroup> m_assetGroups = new ArrayList<AssetGroup>(3000);
    /**
     * Callback functions keyed by the exact, case-sensitive tag passed to AddUserFunction.
     */
    private HashMap<String, xUSERASSETFUNCTION> m_functions = new HashMap<String, xUSERASSETFUNCTION>(3000);

    public RawAssetSystem()
    {
        m_assets = new HashMap<Long, Asset>(3000);
    }

    /**
     * Reads an Animation element and its child frame elements. The reader must sit on the opening
     * Animation element, and on return it sits on the matching end element, so the library loop
     * resumes after it.
     */
    private long ParseAnimation(XmlReader reader)
    {
        String tag = reader.GetAttribute("tag");
        int frames = Integer.parseInt(reader.GetAttribute("frames"));

        long name = AssetManager.GenerateAssetNameIndex(tag);

        AssetAnimation pAnimation = (AssetAnimation)AssetManager.raw_assets.AddAsset(name, AssetType.ASSET_ANIMATION);
        pAnimation.Initialize(frames);

        // Every element node before the closing tag is taken as a frame, whatever its name; text,
        // comments and other node types are skipped.
        while(reader.Read())
        {
            // stop at the closing Animation element
            if(reader.NodeType == XmlReader.XmlNodeType_EndElement && "Animation".equalsIgnoreCase(reader.Name))
                break;

            switch(reader.NodeType)
            {	
				case XmlReader.XmlNodeType_Element:
                    String image = reader.GetAttribute("image");
                    int sequence = Integer.parseInt(reader.GetAttribute("sequence"));
                    int duration;
                    // Frame length comes from duration when that attribute is non-empty, otherwise
                    // from time; if time is also empty, parseInt throws NumberFormatException.
                    if(!"".equals(reader.GetAttribute("duration")))
                        duration = Integer.parseInt(reader.GetAttribute("duration"));
                    else
                        duration = Integer.parseInt(reader.GetAttribute("time"));

                    // Frames store only the hashed image name, not the image asset itself.
                    long asset = AssetManager.GenerateAssetNameIndex(image);

                    pAnimation.InitializeFrame(sequence, asset, duration);
                    break;
            }
        }

        // Let the animation resolve itself
        pAnimation.Resolve();

        return name;
    }

    /**
     * Registers a bitmap whose file name comes from the file attribute or, when that is empty,
     * from the text node directly inside the element. Anything else there raises
     * Resources.NotFoundException, which propagates through ParseAsset and AddAssetLibrary.
     */
    private long ParseBitmap(XmlReader reader) throws Resources.NotFoundException
    {
        String tag = reader.GetAttribute("tag");

        String file;
        if(!"".equals(reader.GetAttribute("file")))
            file = reader.GetAttribute("file");
        else
        {
            // Consumes the child text node, so the library loop next sees the Bitmap end element.
            reader.Read();
            if(reader.NodeType == XmlReader.XmlNodeType_Text)
                file = reader.Value;
            else
                throw new Resources.NotFoundException();
        }
        // convert the name to the bitmap name we use
        String bmpfile = AssetManager.getSimpleName(file);

		// The asset is keyed by its tag, while the bitmap it draws from is keyed by the simplified
		// file name, so several tags can point at one file.
		long name = AssetManager.GenerateAssetNameIndex(tag);

        AssetBitmap pImage = (AssetBitmap)AssetManager.raw_assets.AddAsset(name, AssetType.ASSET_IMAGE);

		pImage.Initialize(name, AssetManager.GenerateAssetNameIndex(bmpfile));

        return name;
    }
    
    /**
     * Registers a sprite cut from a named bitmap. The x, y, width and height attributes are
     * required, while auto_mirror, the rotation center and the tint are optional.
     */
    private long ParseBitmapImage(XmlReader reader)
    {
        String tag = reader.GetAttribute("tag");
        String bitmap_tag = reader.GetAttribute("bitmap");
        Rectangle rect = new Rectangle(Integer.parseInt(reader.GetAttribute("x")), Integer.parseInt(reader.GetAttribute("y")), Integer.parseInt(reader.GetAttribute("width")), Integer.parseInt(reader.GetAttribute("height")));

        int auto_mirror = 0;
        if(!"".equals(reader.GetAttribute("auto_mirror")))
            auto_mirror = Integer.parseInt(reader.GetAttribute("auto_mirror"));

        // The rotation center defaults to the middle of the rectangle, e.g. a 64 by 32 region
        // gives (32, 16). Each axis can be overridden separately.
        Vector2 rotcenter = new Vector2(rect.Width * 0.5f, rect.Height * 0.5f);
        if(!"".equals(reader.GetAttribute("rotation_center_x")))
            rotcenter.x = Global.StringToFloat(reader.GetAttribute("rotation_center_x"));
        if(!"".equals(reader.GetAttribute("rotation_center_y")))
            rotcenter.y = Global.StringToFloat(reader.GetAttribute("rotation_center_y"));


        // Each tint channel defaults to 255, so an element with no color attributes gets (255,
        // 255, 255) and one with only red=128 gets (128, 255, 255).
        int red = 255, green = 255, blue = 255;
        if(!"".equals(reader.GetAttribute("red")))
            red = Integer.parseInt(reader.GetAttribute("red"));
        if(!"".equals(reader.GetAttribute("green")))
            green = Integer.parseInt(reader.GetAttribute("green"));
        if(!"".equals(reader.GetAttribute("blue")))
            blue = Integer.parseInt(reader.GetAttribute("blue"));
        Color color = new Color(red, green, blue);

        long name = AssetManager.GenerateAssetNameIndex(tag);

        AssetBitmapImage pImage = (AssetBitmapImage)(AssetManager.raw_assets.AddAsset(name, AssetType.ASSET_SPRITE));
		// Only the bitmap's tag string is passed, not a hashed name or an asset, and any non-zero
		// auto_mirror counts as true.
		pImage.Initialize(bitmap_tag, rect, rotcenter, color, auto_mirror != 0);

        return name;
    }

    /**
     * All four channels, including alpha, are required here, unlike the optional tint on sprites.
     */
    private long ParseColor(XmlReader reader)
    {
        String tag = reader.GetAttribute("tag");
        int red = Integer.parseInt(reader.GetAttribute("red"));
        int green = Integer.parseInt(reader.GetAttribute("green"));
        int blue = Integer.parseInt(reader.GetAttribute("blue"));
        int alpha = Integer.parseInt(reader.GetAttribute("alpha"));

        long name = AssetManager.GenerateAssetNameIndex(tag);

        AssetColor pColor = (AssetColor)(AssetManager.raw_assets.AddAsset(name, AssetType.ASSET_COLOR));
		pColor.Initialize(red, green, blue, alpha);

        return name;

    }
    
    /**
     * The image attribute is hashed into a name for the cursor's bitmap; hotx and hoty are
     * required integers.
     */
    private long ParseCursor(XmlReader reader)
    {
        String tag = reader.GetAttribute("tag");
        String bitmap = reader.GetAttribute("image");
        int hotx = Integer.parseInt(reader.GetAttribute("hotx"));
        int hoty = Integer.parseInt(reader.GetAttribute("hoty"));

        long name = AssetManager.GenerateAssetNameIndex(tag);

        AssetCursor pCursor = (AssetCursor)(AssetManager.raw_assets.AddAsset(name, AssetType.ASSET_CURSOR));
		pCursor.Initialize(AssetManager.GenerateAssetNameIndex(bitmap), hotx, hoty);

        return name;
    }

    /**
     * Fonts keep the raw tag string as well as the hashed name, plus a required integer index.
     */
    private long ParseFont(XmlReader reader)
    {
        String tag = reader.GetAttribute("tag");
        int index = Integer.parseInt(reader.GetAttribute("index"));

        long name = AssetManager.GenerateAssetNameIndex(tag);

        AssetFont pFont = (AssetFont)(AssetManager.raw_assets.AddAsset(name, AssetType.ASSET_FONT));
        pFont.Initialize(tag, index);

        return name;
    }
    
    /**
     * Only the tag attribute is read. Elements nested inside the group are then met by
     * AddAssetLibrary's loop and parsed as ordinary assets.
     */
    private void ParseGroup(XmlReader reader, AssetGroup pGroup)
    {
        pGroup.SetName(reader.GetAttribute("tag"));
    }

    /**
     * Registers a sound keyed by the hashed file name rather than a tag, so two elements naming
     * the same file share one asset.
     */
    private long ParseSound(XmlReader reader)
    {
        String filename;
        if(!"".equals(reader.GetAttribute("file")))
        {
            filename = reader.GetAttribute("file");
        }
        else
        {
            // Without a file attribute, the current node's value is tried first; the next node's
            // value is used only if that value is null or empty.
            filename = reader.Value;
        }
        String type = reader.GetAttribute("type");
        // Byte.valueOf accepts only -128 to 127, so a larger priority throws NumberFormatException
        // before the clamp below.
        byte priority = Byte.valueOf(reader.GetAttribute("priority"));
        int fade = Integer.parseInt(reader.GetAttribute("fade"));

        // bankId stays null unless the bankid attribute is non-empty.
        String bankId = null;
        if(!"".equals(reader.GetAttribute("bankid")))
            bankId = reader.GetAttribute("bankid");

        reader.GetAttribute("cache");
        if(filename == null || filename.equals(""))
        {
            reader.Read();
            filename = reader.Value;
        }

        final int[] m_pSoundPriorityLUT = { SOUND_PRIORITY_MIN, SOUND_PRIORITY_VERYLOW, SOUND_PRIORITY_LOW, SOUND_PRIORITY_STANDARD,
            SOUND_PRIORITY_HIGH, SOUND_PRIORITY_VERYHIGH, SOUND_PRIORITY_EXTREME, SOUND_PRIORITY_MAX };
        // Clamps the XML level to 1..8 and shifts it to a 0-based index. For example, 4 gives
        // index 3 and SOUND_PRIORITY_STANDARD (120), 0 or any negative value gives
        // SOUND_PRIORITY_MIN, and 9 or more gives SOUND_PRIORITY_MAX.
        int index = Math.max(1, Math.min(priority, 8)) - 1;
        // The byte cast keeps the low eight bits, so levels above 127 are stored as negative
        // bytes, e.g. 160 becomes -96.
        priority = (byte)m_pSoundPriorityLUT[index];

        // Type names match case-insensitively, and any name not listed falls back to a sound
        // effect.
        eSoundType soundtype = eSoundType.SOUNDTYPE_EFFECT;

        if (type.compareToIgnoreCase("interface") == 0)
            soundtype = eSoundType.SOUNDTYPE_INTERFACE;
        else if (type.compareToIgnoreCase("streamed_music") == 0)
            soundtype = eSoundType.SOUNDTYPE_STREAMEDMUSIC;
        else if (type.compareToIgnoreCase("atmosphere") == 0)
            soundtype = eSoundType.SOUNDTYPE_ATMOSPHERE;
        else if (type.compareToIgnoreCase("voice") == 0)
            soundtype = eSoundType.SOUNDTYPE_VOICE;
        else if (type.compareToIgnoreCase("systemvoice") == 0)
            soundtype = eSoundType.SOUNDTYPE_SYSTEMVOICE;
        else if (type.compareToIgnoreCase("environment") == 0)
            soundtype = eSoundType.SOUNDTYPE_ENVIRONMENT;
        else if (type.compareToIgnoreCase("music") == 0)
            soundtype = eSoundType.SOUNDTYPE_MUSIC;

        long name = AssetManager.GenerateAssetNameIndex(filename);

        AssetSound pSound = (AssetSound)(AssetManager.raw_assets.AddAsset(name, AssetType.ASSET_SOUND));
        pSound.Initialize(name, filename, bankId, soundtype, priority, fade);

        return name;
    }
    
    /**
     * The callback is given as a tag string, and data must be an integer. AddUserFunction and
     * RemoveUserFunction later rebind m_pfnCallback on every user graphic from that tag.
     */
    private long ParseUserGraphic(XmlReader reader)
    {
        String tag = reader.GetAttribute("tag");
        String callback = reader.GetAttribute("callback");
        int param = Integer.parseInt(reader.GetAttribute("data"));

        long name = AssetManager.GenerateAssetNameIndex(tag);

        AssetUserGraphic pUserImage = (AssetUserGraphic)AssetManager.raw_assets.AddAsset(name, AssetType.ASSET_USERGRAPHIC);
		pUserImage.Initialize(tag, callback, param);

        return name;
    }

    /**
     * Creates an asset of the requested type only when the name is new. A repeated name returns
     * the existing entry whatever its type, so a parser casting it to another class gets
     * ClassCastException. A type outside the switch stores null under the name, and the method
     * then returns null.
     */
    public Asset AddAsset(long name, AssetType type)
    {
        Asset pAsset = null;
        if(!m_assets.containsKey(name))
        {
            switch(type)
            {
                case ASSET_ANIMATION:
                    pAsset = new AssetAnimation(type);
                    break;
                case ASSET_IMAGE:
                    pAsset = new AssetBitmap(type);
                    break;
                case ASSET_SPRITE:
                    pAsset = new AssetBitmapImage(type);
                    break;
                case ASSET_COLOR:
                    pAsset = new AssetColor(type);
                    break;
                case ASSET_CURSOR:
                    pAsset = new AssetCursor(type);
                    break;
                case ASSET_FONT:
                    pAsset = new AssetFont(type);
                    break;
                case ASSET_SOUND:
                    pAsset = new AssetSound(type);
                    break;
                case ASSET_USERGRAPHIC:
                    pAsset = new AssetUserGraphic(type);
                    break;
            }			
            m_assets.put(name, pAsset);
        }

        return m_assets.containsKey(name) ? m_assets.get(name) : null;
    }

    /**
     * Returns true only when the resource was found, the Assets element was reached and every
     * parsed asset returned a non-zero name. A missing resource or a missing Assets element
     * returns false without adding anything.
     */
    public boolean AddAssetLibrary(String xmlfile)
    {
        boolean bSuccess = false;
        boolean bAllParsed = true;
        byte[] filedata = ResourceManager.getResource(xmlfile);
		if(filedata != null)
		{
			String s = new String(filedata);
			XmlReader reader = new XmlReader(s, filedata.length);

	        while(reader.Read())
	        {
	            if( reader.NodeType == XmlReader.XmlNodeType_Element &&
	                "Assets".equalsIgnoreCase(reader.Name))
	            {
	                break;
	            }
	        }

	        // quit if we can't find our beginning
	        if(reader.m_pos == reader.m_end)
	             return bSuccess;

	        // Walks every remaining element to the end of the data, not just to the closing Assets
	        // tag; parsers that consume child nodes advance the reader themselves.
	        while(reader.Read())
	        {
	            switch(reader.NodeType)
	            {
	                case XmlReader.XmlNodeType_Element:
	                    if("Group".equalsIgnoreCase(reader.Name))
	                    {
	                        AssetGroup pGroup = new AssetGroup();
	                        ParseGroup(reader, pGroup);
	                        m_assetGroups.add(pGroup);
	                    }
	                    else
	                    {
	                        // valueOf needs the element name to match a ParseAssetType constant
	                        // exactly, including case; any other name throws
	                        // IllegalArgumentException out of this method.
	                        ParseAssetType type = ParseAssetType.valueOf(reader.Name);
	                        long asset = ParseAsset(reader, type);
	                        // A zero name counts as a failure, but loading carries on with the
	                        // next element.
	                        if(asset == 0)
	                            bAllParsed = false;
	                    }
	                    break;

	            }
	        }
			
	        // free up the allocated data
	        reader.destroy();
	        bSuccess = bAllParsed;
		}
        return bSuccess;
    }

    /**
     * Delegates to the static SageMenuAssetList, whose entries are shared process-wide rather than
     * held by this instance.
     */
    public boolean AddAssetgroupLibrary(String xmlfile)
    {
        return (SageMenuAssetList.AddFile(xmlfile) != 0);
    }

    /**
     * Registers or replaces the callback for a tag, then rebinds every user graphic in the asset
     * map, so graphics loaded before the function existed pick it up. The tag must not be null.
     */
    public synchronized void AddUserFunction(String pszTag, xUSERASSETFUNCTION fnCallFxn)
    {
        Global.SAGE_ASSERT(pszTag != null, "Callback must have a tag");

        if(m_functions.containsKey(pszTag))
        {
            m_functions.remove(pszTag);
            m_functions.put(pszTag, fnCallFxn);
        }
        else
            m_functions.put(pszTag, fnCallFxn);

        // fill the hole if we have
        for(Long namekey : m_assets.keySet())
        {
            Asset asset = m_assets.get(namekey);
            if(asset.type == AssetType.ASSET_USERGRAPHIC)
            {
                AssetUserGraphic userGraphic = (AssetUserGraphic) asset;

                userGraphic.m_pfnCallback = GetUserFunction(userGraphic.m_sCallbackTag);
            }
        }
    }

    public Asset GetAsset(long name)
    {
        return m_assets.get(name);
    }

    /**
     * Hashes the string the same way the parsers hash tags, so a lookup by tag finds what a
     * library registered; null gives null.
     */
    public Asset GetAsset(String pszName)
    {
        return pszName == null ? null : GetAsset(AssetManager.GenerateAssetNameIndex(pszName));
    }

    /**
     * Searches groups in load order and returns the first hit, so an asset present in several
     * groups resolves to the earliest group.
     */
    protected Asset GetAssetFromGroup(long name)
    {
        Asset pAsset;
        for (AssetGroup group : m_assetGroups)
        {
            pAsset = group.GetAsset(name);
            if (pAsset != null)
                return pAsset;
        }

        return null;
    }

    /**
     * Same first-match search, passing the string name to each group.
     */
    protected Asset GetAssetFromGroup(String pszName)
    {
        Asset pAsset;
        for (AssetGroup group : m_assetGroups)
        {
            pAsset = group.GetAsset(pszName);
            if (pAsset != null)
                return pAsset;
        }

        return null;
    }

    /**
     * Compares group names case-insensitively, so the first group loaded under a name hides any
     * later duplicate.
     */
    public AssetGroup GetAssetGroup(String sTag)
    {
        if (sTag != null)
        {
            for (AssetGroup group : m_assetGroups)
            {
                if (group.GetName().equalsIgnoreCase(sTag))
                    return group;
            }
        }

        return null;
    }

    /**
     * A null or unregistered tag yields null, which is what a user graphic gets bound to when its
     * callback is absent.
     */
    public xUSERASSETFUNCTION GetUserFunction(String pszTag)
    {
        return pszTag != null && m_functions.containsKey(pszTag) ? m_functions.get(pszTag) : null;
    }

    // for loading / unloading groups
    public boolean LoadAssetGroup(String group_name)
    {
        boolean ret = false;

        // Loads only the first group whose name matches case-insensitively and returns its Load
        // result; no match, or a null name, returns false.
        for (AssetGroup group : m_assetGroups)
        {
            if (group.GetName().equalsIgnoreCase(group_name))
                return group.Load(false);
        }

        return ret;
    }

    // standard parse for an asset	
    public long ParseAsset(XmlReader reader, ParseAssetType type) throws Resources.NotFoundException 
    { 
        // Every ParseAssetType constant has a case below, so -1 is replaced by the parser's
        // result. The reader must sit on the asset's opening element.
        long name = -1; 

        switch(type)
        {
            case Animation:
                name = ParseAnimation(reader);
                break;
            case Bitmap:
                name = ParseBitmap(reader);
                break;
            case BitmapImage:
                name = ParseBitmapImage(reader);
                break;
            case Color:
                name = ParseColor(reader);
                break;
            case Cursor:
                name = ParseCursor(reader);
                break;
            case Font:
                name = ParseFont(reader);
                break;
            case Sound:
                name = ParseSound(reader);
                break;
            case UserGraphic:
                name = ParseUserGraphic(reader);
                break;
        }
        return name; 
    }

    public void RemoveAsset(long name)
    {
        // Removing an unknown name does nothing, and the group list is left untouched.
        if(m_assets.containsKey(name))
        {
            m_assets.get(name).toString();
            m_assets.remove(name);
        }
    }

    /**
     * Clears only the group list; assets registered in the shared map stay.
     */
    protected void RemoveAssetGroups()
    {
        m_assetGroups.clear();
    }

    /**
     * A null tag does nothing. Otherwise the function is dropped and every user graphic is
     * rebound, so graphics using this tag end up with a null callback.
     */
    public void RemoveUserFunction(String szCallbackTag)
    {
        if (szCallbackTag != null)
        {
            if (m_functions.containsKey(szCallbackTag))
            {
                m_functions.remove(szCallbackTag);
            }

            // fill the hole if we have
            for(Long key : m_assets.keySet())
            {
                Asset pAsset = m_assets.get(key);
                if (pAsset.type == AssetType.ASSET_USERGRAPHIC)
                {
                    AssetUserGraphic pUserImg = (AssetUserGraphic)pAsset;

                    pUserImg.m_pfnCallback = GetUserFunction(pUserImg.m_sCallbackTag);
                }
            }
        }
    }

    public boolean UnloadAssetGroup(String group_name)
    {
        boolean ret = false;

        // Works like LoadAssetGroup: the first case-insensitive match is unloaded and its result
        // is returned, otherwise false.
        for (AssetGroup group : m_assetGroups)
        {
            if (group.GetName().equalsIgnoreCase(group_name))
                return group.Unload(false);
        }

        return ret;
    }

    /**
     * Constant names double as XML element names through valueOf in AddAssetLibrary, so renaming
     * one changes which elements are accepted.
     */
    enum ParseAssetType
    {
        Animation,
        Bitmap,
        BitmapImage,
        Color,
        Cursor,
        Font,
        Sound,
        UserGraphic,
    }
    
    /**
     * Returns the shared static map itself, so changes made through it affect every lookup.
     */
    public HashMap<Long, Asset> getAssetsList()
    {
    	return m_assets;
    }
}
