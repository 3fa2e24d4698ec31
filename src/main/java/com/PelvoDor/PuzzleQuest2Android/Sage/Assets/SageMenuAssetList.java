/*
 * Collects menu widget descriptions from XML resources into one static list shared by the whole
 * process. ParseXMLFile loads the resource, skips to the AssetGroups element, and turns each
 * Button, Sound, Scroll or List element into a MenuAsset whose fields are that element's attribute
 * strings; other elements are ignored. Entries build up across files until Clear is called, and
 * GetAsset returns the first entry whose name matches.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Assets;

import com.PelvoDor.PuzzleQuest2Android.Sage.SageError;
import com.PelvoDor.PuzzleQuest2Android.Utilities.ResourceManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.XmlReader;

import java.util.ArrayList;

public class SageMenuAssetList
{

    /**
     * Appended to by every AddFile call and emptied only by Clear; duplicate names are kept, but
     * only the earliest is reachable through GetAsset.
     */
    protected static ArrayList<MenuAsset> m_assetList = new ArrayList<MenuAsset>();
    
    /**
     * Returns 0 on success, including when no AssetGroups element is found, or
     * xk_ERROR_CANTOPENFILE when the resource cannot be loaded.
     */
    public static short AddFile(String szSouceFilename)
    {
        return ParseXMLFile(szSouceFilename);

    }

    public static void Clear()
    {
    	m_assetList.clear();
    }

    /**
     * Linear, case-insensitive search; a null tag matches nothing because equalsIgnoreCase(null)
     * returns false.
     */
    public static MenuAsset GetAsset(String szAssetTag)
    {
        for (MenuAsset asset : m_assetList)
        {
            if (asset.m_name.equalsIgnoreCase(szAssetTag))
                return asset;
        }

        return null;
    }

    /**
     * Each state field holds the attribute string as given; no asset lookup or validation happens
     * here.
     */
    protected static MenuAssetButton ParseButton(XmlReader reader)
    {
        MenuAssetButton button = new MenuAssetButton();

        button.m_name = reader.GetAttribute("name");

        button.m_active = reader.GetAttribute("active");
        button.m_highlight = reader.GetAttribute("highlight");
        button.m_pressed = reader.GetAttribute("pressed");
        button.m_grayed = reader.GetAttribute("grayed");

        return button;
    }

    protected static MenuAssetList ParseListAsset(XmlReader reader)
    {
        MenuAssetList pListAsset = new MenuAssetList();

        pListAsset.m_name = reader.GetAttribute("name");

        pListAsset.m_top = reader.GetAttribute("top");
        pListAsset.m_bottom = reader.GetAttribute("bottom");
        pListAsset.m_center = reader.GetAttribute("center");
        pListAsset.m_centerHi = reader.GetAttribute("center_hi");

        return pListAsset;
    }

    /**
     * The increment and decrement arrows each carry active, pressed and grayed state strings,
     * alongside the background and thumb.
     */
    protected static MenuAssetScroll ParseScoll(XmlReader reader)
    {
        MenuAssetScroll scroll = new MenuAssetScroll();

        scroll.m_name = reader.GetAttribute("name");

        scroll.m_background = reader.GetAttribute("background");
        scroll.m_thumb = reader.GetAttribute("thumb");

        scroll.m_incActive = reader.GetAttribute("inc_active");
        scroll.m_incPressed = reader.GetAttribute("inc_pressed");
        scroll.m_incGrayed = reader.GetAttribute("inc_grayed");

        scroll.m_decActive = reader.GetAttribute("dec_active");
        scroll.m_decPressed = reader.GetAttribute("dec_pressed");
        scroll.m_decGrayed = reader.GetAttribute("dec_grayed");

        return scroll;
    }

    protected static MenuAssetSound ParseSound(XmlReader reader)
    {
        MenuAssetSound sound = new MenuAssetSound();

        sound.m_name = reader.GetAttribute("name");

        sound.m_pressed = reader.GetAttribute("pressed");
        sound.m_released = reader.GetAttribute("released");
        sound.m_mouseenter = reader.GetAttribute("mouseenter");
        sound.m_mouseleave = reader.GetAttribute("mouseleave");

        return sound;
    }

    protected static short ParseXMLFile(String szSourceFilename)
    {
        short iReturn = 0;
        byte[] filedata = ResourceManager.getResource(szSourceFilename);
        if(filedata == null)
        {
        	iReturn = SageError.xk_ERROR_CANTOPENFILE;
        }
        else
        {
        	String s = new String(filedata);
        	XmlReader reader = new XmlReader(s, filedata.length);

        	while(reader.Read())
        	{
        		if( reader.NodeType == XmlReader.XmlNodeType_Element &&
        				"AssetGroups".equalsIgnoreCase(reader.Name))
        		{
        			break;
        		}
        	}

        	// skip parsing if we can't find our beginning
        	if(reader.m_pos != reader.m_end)
        	{

        		// Reads every remaining element to the end of the data, so widget elements
        		// anywhere after the AssetGroups start tag are collected, and unrecognized names
        		// are skipped.
        		while(reader.Read())
        		{
        			switch(reader.NodeType)
        			{
                    case XmlReader.XmlNodeType_Element:
                    {
                        if("Button".equalsIgnoreCase(reader.Name))
                        {
                            m_assetList.add(ParseButton(reader));
                        }
                        else if("Sound".equalsIgnoreCase(reader.Name))
                        {
                            m_assetList.add(ParseSound(reader));
                        }
                        else if("Scroll".equalsIgnoreCase(reader.Name))
                        {
                            m_assetList.add(ParseScoll(reader));
                        }
                        else if("List".equalsIgnoreCase(reader.Name))
                        {
                            m_assetList.add(ParseListAsset(reader));
                        }
                        break;
                    }
        			}
        		}
        	}
        }
    
        return iReturn;
    }
}
