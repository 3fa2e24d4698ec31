/*
 * Queues named load and unload requests for sprites, images, asset groups, poly sprites and
 * particle descriptions, and applies them behind a loading screen. The three static lists are
 * parallel: entry i of each gives the name, the action (true loads) and the kind of one request.
 * The Add methods append while skipping duplicates. Run drops load/unload pairs that cancel out
 * and opens the loading screen, and xLOADINGCALLBACK then applies each remaining request in queue
 * order and empties all three lists.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Script;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.Asset;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetGroup;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetType;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage.Utility.SageLoadingScreen;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.PolySprite.PolySprite;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.IResourceType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;

import java.util.ArrayList;

public class BackgroundLoader
{
    //private variables
    //***************************************************
    private static ArrayList<String> loader_asset;
    /**
     * true means load and false means unload, matching loader_asset by index.
     */
    private static ArrayList<Boolean> loader_action;
    private static ArrayList<LoadType> loader_type;

    //constructors
    //***************************************************
    static 
    {
        loader_asset = new ArrayList<String>();
        loader_action = new ArrayList<Boolean>();
        loader_type = new ArrayList<LoadType>();
    }
    //functions
    //***************************************************
    public static void AddAssetGroup(String name, boolean load)
    {
        // Only an existing group is queued; an unknown name is logged and dropped.
        if (AssetManager.raw_assets.GetAssetGroup(name) == null)
        {
            Global.WRITELINE("ERROR: Backgroundloader.AddAssetGroup: - non-existent asset group (%s)", name);
            return;
        }
        
        //make sure asset is not queued twice for the same action
        int i = loader_asset.indexOf(name);
        int j = loader_asset.lastIndexOf(name);

        // A request is skipped when the first or last queued entry with this name already has the
        // same action. For example, with [A load, A unload] queued, another load of A is skipped
        // because the first entry matches.
        if ((i >= 0 && loader_action.get(i).booleanValue() == load) || (j >= 0 && loader_action.get(j).booleanValue() == load))
            return;

        // All three lists are appended together so that they keep the same length and order.
        loader_asset.add(name);
        loader_type.add(LoadType.LOADTYPE_ASSETGROUP);
        loader_action.add(load);

        Global.WRITELINE("BackgroundLoader.AddAssetGroup["+loader_asset.size()+"]: queueing %s for name=[%s]", name, load?"LOAD":"UNLOAD");
    }
    public static void AddImage(String name, boolean load)
    {
        //make sure asset is not queued twice for the same action
        int i = loader_asset.indexOf(name);
        int j = loader_asset.lastIndexOf(name);

        if ((i >= 0 && loader_action.get(i).booleanValue() == load) || (j >= 0 && loader_action.get(j).booleanValue() == load))
            return;

        loader_asset.add(name);
        loader_type.add(LoadType.LOADTYPE_IMAGE);
        loader_action.add(load);

        Global.WRITELINE("BackgroundLoader.AddImage["+loader_asset.size()+"]: queueing %s for name=[%s]", name, load?"LOAD":"UNLOAD");
    }
    public static void AddParticles(String name, boolean load)
    {
        // Null or empty names are ignored.
        if(name == null || name.equals(""))
            return;
        
        //make sure asset is not queued twice for the same action
        int i = loader_asset.indexOf(name);
        int j = loader_asset.lastIndexOf(name);

        if ((i >= 0 && loader_action.get(i).booleanValue() == load) || (j >= 0 && loader_action.get(j).booleanValue() == load))
            return;

        loader_asset.add(name);
        loader_type.add(LoadType.LOADTYPE_PARTICLE);
        loader_action.add(load);

        Global.WRITELINE("BackgroundLoader.AddParticles["+loader_asset.size()+"]: queueing %s for name=[%s]", name, load?"LOAD":"UNLOAD");
    }
    public static void AddPolysprite(String name, boolean load)
    {
        if(name == null || name.equals(""))
            return;
        
        //make sure asset is not queued twice for the same action
        int i = loader_asset.indexOf(name);
        int j = loader_asset.lastIndexOf(name);

        if ((i >= 0 && loader_action.get(i).booleanValue() == load) || (j >= 0 && loader_action.get(j).booleanValue() == load))
            return;

        loader_asset.add(name);
        // The append order differs from the other adders, but all three lists still grow by one
        // entry each.
        loader_action.add(load);
        loader_type.add(LoadType.LOADTYPE_POLYSPRITE);

        Global.WRITELINE("BackgroundLoader.AddPolySprite["+loader_asset.size()+"]: queueing %s for name=[%s]", name, load?"LOAD":"UNLOAD");
    }
    public static void AddSprite(String name, boolean load)
    {
        if(name == null || name.equals(""))
            return;
        
        //make sure asset is not queued twice for the same action
        int i = loader_asset.indexOf(name);
        int j = loader_asset.lastIndexOf(name);

        if ((i >= 0 && loader_action.get(i).booleanValue() == load) || (j >= 0 && loader_action.get(j).booleanValue() == load))
            return;

        loader_asset.add(name);
        loader_action.add(load);
        loader_type.add(LoadType.LOADTYPE_SPRITE);

        Global.WRITELINE("BackgroundLoader.AddSprite["+loader_asset.size()+"]: queueing %s for name=[%s]", name, load?"LOAD":"UNLOAD");
    }
    public static void Cancel()
    {
        if(SageLoadingScreen.GetInstance() != null)
        {
            SageLoadingScreen.GetInstance().CancellingLoading();
        }
    }
    public static void Run(String name, BasicFunc post_run)
    {
        // With nothing queued, post_run runs at once and no loading screen opens.
        if(loader_asset.size() == 0)
        {
            Global.WRITELINE("WARNING: BackgroundLoader.Run: No assets to process; terminating early");
            post_run.invoke();
            
            return;
        }
        
        Global.WRITELINE("BackgroundLoader.Run: preparing assets count="+loader_asset.size());
        
        int i = 0, j = 0;
        // Collapses opposite pairs: for each entry it finds the last entry with the same name, and
        // if that one is later and has the other action, both are removed. For example, [A load, B
        // load, A unload] becomes [B load].
        while (i < loader_asset.size())
        {
            j = loader_asset.lastIndexOf(loader_asset.get(i));
            // Every stored value comes from autoboxing, which yields the shared Boolean.TRUE or
            // Boolean.FALSE, so != here compares the actions.
            if (j > i && loader_action.get(j) != loader_action.get(i)) //load and unload of the same asset cancel out, skip both
            {
                Global.WRITELINE("BackgroundLoader.Run: skipping load/unload for asset=["+loader_asset.get(i)+"] type="+loader_type.get(i)+" ref1="+i+" ref2="+j);
                
                // j is removed before i because j > i; removing i first would shift j's element
                // down by one.
                loader_asset.remove(j);
                loader_asset.remove(i);

                loader_type.remove(j);
                loader_type.remove(i);

                loader_action.remove(j);
                loader_action.remove(i);

                // i is not advanced, because the entry that moved into position i still needs
                // checking.
                continue;
            }

            i++;
        }

        // The loading screen receives the batch name and post_run.
        SageLoadingScreen.OpenLoadingScreen(name, post_run);
    }
    public static void xLOADINGCALLBACK()
    {
        Global.WRITELINE("BackgroundLoader.Run: processing assets count="+loader_asset.size());
        
        PQ2.xGetSystemTime();
        int i = 0;
        long l = 0;
        // Stops early once CancellingLoading returns true, which needs a loading screen instance.
        // Entries not reached are still cleared below, so cancelled requests are dropped rather
        // than kept.
        for(i = 0; i < loader_asset.size() && !SageLoadingScreen.GetInstance().CancellingLoading(); i++)
        {
            Global.WRITELINE("BackgroundLoader.Run: processing asset=["+loader_asset.get(i)+"] type="+loader_type.get(i)+" action="+((loader_action.get(i)?"LOAD":"UNLOAD")));
            
            if (loader_action.size() <= i || loader_asset.size() <= i || loader_type.size() <= i)
            {
                break;
            }
            
            switch(loader_type.get(i))
            {
                case LOADTYPE_SPRITE:
                    // Sprites and images are looked up by the hashed form of their name.
                    l = AssetManager.GenerateAssetNameIndex(loader_asset.get(i));

                    Asset raw_asset = AssetManager.raw_assets.GetAsset(l);
                    // A name with no raw asset is skipped silently. A type mismatch is only
                    // logged, and the reference count still changes.
                    if (raw_asset != null)
                    {
                        if (raw_asset.type != AssetType.ASSET_SPRITE)
                            Global.WRITELINE("ERROR: Attempted to add asset using different type than existing instance. name=["+loader_asset.get(i)+"] id="+l+" type="+AssetType.ASSET_SPRITE+" existing_type="+raw_asset.type);

                        if (loader_action.get(i).booleanValue())
                            raw_asset.AddReference();
                        else
                            raw_asset.RemoveReference();
                    }
                    break;
                case LOADTYPE_IMAGE:
                    l = AssetManager.GenerateAssetNameIndex(loader_asset.get(i));

                    raw_asset = AssetManager.raw_assets.GetAsset(l);
                    if (raw_asset != null)
                    {
                        if (raw_asset.type != AssetType.ASSET_IMAGE)
                            Global.WRITELINE("ERROR: Attempted to add asset using different type than existing instance. name=["+loader_asset.get(i)+"] id="+l+" type="+AssetType.ASSET_IMAGE+" existing_type="+raw_asset.type);

                        if (loader_action.get(i).booleanValue())
                            raw_asset.AddReference();
                        else
                            raw_asset.RemoveReference();
                    }
                    break;
                case LOADTYPE_ASSETGROUP:
                    // The group was checked to exist when it was queued through AddAssetGroup.
                    AssetGroup asset_group = AssetManager.raw_assets.GetAssetGroup(loader_asset.get(i));
                    if (loader_action.get(i).booleanValue())
                        asset_group.Load(true);
                    else
                        asset_group.Unload(true);
                    break;
                case LOADTYPE_POLYSPRITE:
                    PolySprite psprite = (PolySprite)AssetManager.xml_assets.GetResource(IResourceType.PolySprite, null, loader_asset.get(i));
                    // A missing poly sprite is skipped; its own is_loaded flag turns a repeated
                    // load or unload into a no-op.
                    if (psprite != null)
                    {
                        if (loader_action.get(i).booleanValue())
                            psprite.LoadAssets();
                        else
                            psprite.UnloadAssets();
                    }

                    break;
                case LOADTYPE_PARTICLE:
                    ParticleDescription particle = (ParticleDescription)AssetManager.xml_assets.GetResource(IResourceType.ParticaDescription, null, loader_asset.get(i));
                    // A load adds a reference to the particle's asset; an unload removes it and
                    // also releases the description resource.
                    if (loader_action.get(i).booleanValue())
                    {
                        AssetManager.raw_assets.GetAsset(particle.asset).AddReference();
                    }
                    else
                    {
                        AssetManager.raw_assets.GetAsset(particle.asset).RemoveReference();
                        AssetManager.xml_assets.ReleaseResource(IResourceType.ParticaDescription, particle);
                    }
                    break;
                default:
                    break;
            }
        }
        
        // The queue is emptied in every case, whether it finished or was cancelled, ready for the
        // next batch.
        loader_asset.clear();
        loader_type.clear();
        loader_action.clear();
    }
}
