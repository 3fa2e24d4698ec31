/*
 * Loads named game descriptions from pack files, keeping one XMLResourceManager per resource type.
 * GetResource turns the requested name into a record name and picks the description object and
 * pack file for the type. It then finds or opens that type's manager and has it fill the
 * description from the pack. All calls share one map of managers. CloseResource and
 * ReleaseResource close a type's manager and drop it, so the next GetResource for that type opens
 * its pack again.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.Conversation;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.PolySprite.PolySprite;
import com.PelvoDor.PuzzleQuest2Android.Utilities.NIS.NISDescription;

import java.util.HashMap;

public class XMLAssetSystem {

	
	/**
	 * Keyed by the resource type's toString() text, so each type has at most one manager at a
	 * time.
	 */
	private HashMap<String, XMLResourceManager> resourceContainers = new HashMap<String, XMLResourceManager>();
	private Object thread_lock = new Object();
	
	/**
	 * Takes thread_lock so a close cannot run in the middle of a GetResource that is opening or
	 * reading from the same manager.
	 */
	public void CloseResource(IResourceType resourceClass)
	{
		synchronized (thread_lock){
			XMLResourceManager resource = GetResourceClass(resourceClass.toString());

			if (resource!=null)
			{
				resource.Close();
				resourceContainers.remove(resourceClass.toString());
			}
		}
	}
	
	/**
	 * Returns the filled description, or null when the type's pack has no record of that name. For
	 * particle, conversation, PolySprite and text types, a passed target is reused and is created
	 * only when null. The other three types always get a new object.
	 */
	public IDescription GetResource(IResourceType resourceClass,IDescription target, String sName)
	{
		IDescription result = null;
		String sPackName = null;
		

		// Strips a trailing .xml and any folder prefix, so "Menus/Main.xml" becomes the record
		// name "Main".
		if(sName.endsWith(".xml"))
			sName = new String(sName.substring(0, sName.length() - 4));
		
		int separator = sName.lastIndexOf('/');
		
		if(separator >= 0)
			sName = new String(sName.substring(separator + 1));
		
		switch (resourceClass)
		{
		
		case ParticaDescription:
			if (target == null)
				target = new ParticleDescription();
			sPackName = "Particals.pak";
			break;
			
		case Conversation:
				if (target == null)
					target = new Conversation();
				sPackName = "Conversations.pak";
				break;

		case PolySprite:	
			if (target == null)
				target = new PolySprite();
			sPackName = "PolySprites.pak";
		break;
		
		// Text descriptions swap the roles: the stripped name picks the pack file, and the record
		// read is always the one named TextDescription.
		case TextDescription:	
			if (target == null)
				target = new cTextSystem.TextDescription();
			sPackName = sName;
			sName = "TextDescription";
		break;
		
		case SplinePath:	
			target = new SplinePathDescription();
			sPackName = "Paths.pak";
		break;
		
		case MenuDescription:	
			target = new MenuDescription();
			sPackName = "Menus.pak";
		break;
		
		case NISDescription:
			target = new NISDescription();
			sPackName = "NIS.pak";
			break;
		}
		
		// The map lookup, opening and loading all run under thread_lock.
		XMLResourceManager resource = null;

		synchronized (thread_lock){   
			resource = GetResourceClass(resourceClass.toString());

			if (resource==null)
			{
				resource = OpenResource(resourceClass, sPackName);
			}

			if (resource!=null)
			{
				result = resource.LoadResource(target,sName);
			}
		}
		return result;


	}

	public XMLResourceManager GetResourceClass(String sResourceclass)
	{
		XMLResourceManager result = null;

		if (resourceContainers.containsKey(sResourceclass))
		{
			result = resourceContainers.get(sResourceclass);
		}

		return result;
	}
	
	/**
	 * Creates and registers a manager for the type when none exists, then calls Open. Open does
	 * nothing once the manager's index is loaded, so the pack name only matters the first time.
	 * GetResource calls this while holding thread_lock.
	 */
	public XMLResourceManager OpenResource(IResourceType resourceClass, String sPackName)
	{
		XMLResourceManager result = null;

		String sResourceclass = resourceClass.toString();

		result = GetResourceClass(sResourceclass);
		if (result ==null)
		{
			resourceContainers.put(sResourceclass, new XMLResourceManager(sResourceclass));
			result = GetResourceClass(sResourceclass);
		}
		result.Open(sPackName);
		return result;
	}
	
	/**
	 * The target is not used; releasing closes the whole type's manager.
	 */
	public void ReleaseResource(IResourceType resourceClass,IDescription target)
	{
		CloseResource(resourceClass);
	}
}
