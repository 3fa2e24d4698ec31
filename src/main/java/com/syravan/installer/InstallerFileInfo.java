/*
 * Holds one file entry of an installer pack (name, version, size, path) and carries it between
 * Android components as a Parcelable. The XML reader fills it through the setters, and the owning
 * pack sets the back link with setParentPack. The parent link is not written to the parcel, so a
 * copy read from a parcel has no parent until a pack adds it again. writeToParcel and
 * readFromParcel must keep the same field order.
 */
package com.syravan.installer;

import android.os.Parcel;
import android.os.Parcelable;

public class InstallerFileInfo implements Parcelable {

	// Statics	
	protected static final String ELEMENT_NAME = "FILE";
	
	protected class Attributes {
		static final String VER = "VER";
		static final String SIZE = "SIZE";
		static final String PATH = "PATH";
	}	
	
    public static final Parcelable.Creator<InstallerFileInfo> CREATOR = new Parcelable.Creator<InstallerFileInfo>() {  
        public InstallerFileInfo createFromParcel(Parcel in) {   
             return new InstallerFileInfo(in);
        }  
      
        public InstallerFileInfo[] newArray(int size) {  
            return new InstallerFileInfo[size];  
        }  
    };  	
	
	// Privates
    private InstallerPackInfo parentPack;

	private String name = "";
	private String version = "";
	private int size = -1;
	private String path = "";
	
	// Constuctor
	public InstallerFileInfo() { }
	
	public InstallerFileInfo(Parcel in) {
		readFromParcel(in);
	}

	/**
	 * Reads in exactly the order writeToParcel writes (name, version, path, size); changing one
	 * order without the other shifts every value.
	 */
	private void readFromParcel(Parcel in){
		name = in.readString();
		version = in.readString();
		path = in.readString();
		size = in.readInt();	
	}
	
	// Interface implementation
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(version);
		dest.writeString(path);
		dest.writeInt(size);
	}	
	
	// Getters
	public String getDescription(){
		// Size is formatted with %s, so an unknown size prints as SIZE="-1".
		return String.format("<" + InstallerFileInfo.ELEMENT_NAME + " " + Attributes.VER + "=\"%s\" " + Attributes.SIZE + "=\"%s\" NAME=\"%s\" " + Attributes.PATH + "=\"%s\" />", version, size, name, path);
	}
	
	public String getName() {
		return name;
	}	
	
	public InstallerPackInfo getParentPack() {
		return parentPack;
	}

	public String getPath() {
		return path;
	}	

	public int getSize() {
		return size;
	}
	
	public String getVersion() {
		return version;
	}
	
	// Setters
	public void setName(String name) {
		this.name = name;
	}		
	
	public void setParentPack(InstallerPackInfo parent) {
		this.parentPack = parent;
	}
		
	public void setPath(String path) {
		// Only one leading dot is stripped, so "./data/a.bin" becomes "/data/a.bin"; a null path
		// throws on startsWith.
		if (path.startsWith("."))
			this.path = path.substring(1);
		else
			this.path = path;
	}	
	
	public void setSize(int size) {
		this.size = size;
	}	
	
	public void setSize(String size) {
		// Text that is not a decimal int, such as "12kb", null or a value past the int range,
		// leaves size at -1, the same marker the field starts with.
		this.size = -1;
		try {
			this.size = Integer.parseInt(size);
		}
		catch (NumberFormatException ex) {
			this.size = -1;
		}
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
	@Override
	public String toString() {
		// Only the name is returned, and that is what pack descriptions and the items list show
		// for a file.
		return getName();
	}
	
}
