/*
 * Holds the ordered list of packs parsed from an installer manifest and carries it across Android
 * components as a Parcelable. The parcel holds a pack count followed by each pack written with
 * writeParcelable. readFromParcel reads the same layout and rebuilds the list through
 * addInstallerPack. Lookups and totals walk the packs in list order.
 */
package com.syravan.installer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class InstallerManifest implements Parcelable {

	// Statics	
	protected class Elements {
		static final String PACK = "PACK";
		static final String FILE = "FILE";
	}
	
    public static final Parcelable.Creator<InstallerManifest> CREATOR = new Parcelable.Creator<InstallerManifest>() {  
        public InstallerManifest createFromParcel(Parcel in) {   
             return new InstallerManifest(in);
        }  
      
        public InstallerManifest[] newArray(int size) {  
            return new InstallerManifest[size];  
        }  
    };  		
    
	// Privates
	private ArrayList<InstallerPackInfo> packs = null;

	// Constructors
	public InstallerManifest() {
		packs = new ArrayList<InstallerPackInfo>();
	}
	
	public InstallerManifest(Parcel in) {
		readFromParcel(in);
	}
	
	private void readFromParcel(Parcel in) {
		
		int tempCount = in.readInt();
		if (packs == null)
			packs = new ArrayList<InstallerPackInfo>();
		else
			packs.clear();
		
		// The count read first tells the loop how many nested packs follow; the pack class loader
		// lets readParcelable find InstallerPackInfo.CREATOR.
		for(int i = 0; i < tempCount; ++i) {
			addInstallerPack(in.readParcelable(InstallerPackInfo.class.getClassLoader()));
		}
	}	
	
    @Override
	public int describeContents() {
		return 0;
	}	    
    
	// Methods
	public void addInstallerPack(InstallerPackInfo packInfo) {
		packs.add(packInfo);
	}
		
    @Override
	public void writeToParcel(Parcel dest, int flags) {
	
		dest.writeInt(packs.size());
		for(InstallerPackInfo packInfo : packs) {
			dest.writeParcelable(packInfo, flags);
		}
	}		
	
    /**
     * Flattens every pack's files into a new list in pack order; the list is new, but the file
     * objects in it are the packs' own.
     */
    public ArrayList<InstallerFileInfo> getAllFileInfos() {

    	ArrayList<InstallerFileInfo> infos = new ArrayList<InstallerFileInfo>();
    	
    	for (InstallerPackInfo pack : packs) {
    		infos.addAll(pack.getFileStreams());
    	}
    	
    	return infos;
    }
    
	// Getters
	public String getDescription(){
		String description = "\n\n--- Manifest overview ---";
		for(InstallerPackInfo i : packs) {
			description += "\n" + i.getDescription();
		}
		description += "\n\n";
		return description;
	}
	
	public InstallerPackInfo getInstallerPack(String version) {

		for (InstallerPackInfo packInfo : packs) {
			// The first exact match wins, so among packs that share a version, later ones are
			// never returned.
			if (packInfo.getVersion().equals(version)) {
				return packInfo;
			}
		}
		return null;
	}
	
	public ArrayList<InstallerPackInfo> getPacks() {
		return packs;
	}

	public int getPacksTotalSize() {
		
		int size = 0;
		for (InstallerPackInfo pack : packs) {
			// Packs of unknown size add -1 each; for example, sizes 100, -1 and 50 sum to 149.
			size += pack.getSize();
		}

		return size;
	}
	
	public void removeInstallerPack(InstallerPackInfo packInfo) {
		packs.remove(packInfo);
	}
}
