/*
 * Describes one installer pack (name, version, MIME type, size, url, path), owns its list of file
 * entries and carries both across Android components as a Parcelable. AddInstallerFile adds a file
 * and points its parent link at this pack, and RemoveInstallerFile clears that link. The parcel
 * holds the six scalar fields, then a file count and each file through writeParcelable, and
 * readFromParcel must read in that same order. getDescription renders the pack and its file names
 * as XML-like text.
 */
package com.syravan.installer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class InstallerPackInfo implements Parcelable {

	// Statics	
	protected static final String ELEMENT_NAME = "PACK";
	
	protected class Attributes {
		static final String NAME = "NAME";
		static final String VER = "VER";
		static final String SIZE = "SIZE";
		static final String TYPE = "TYPE";
		static final String URL = "URL";
		static final String PATH = "PATH";
	}	
	
    public static final Parcelable.Creator<InstallerPackInfo> CREATOR = new Parcelable.Creator<InstallerPackInfo>() {  
        public InstallerPackInfo createFromParcel(Parcel in) {   
             return new InstallerPackInfo(in);
        }  
      
        public InstallerPackInfo[] newArray(int size) {  
            return new InstallerPackInfo[size];  
        }  
    };  	
	
	// Privates
	private ArrayList<InstallerFileInfo> fileStreams = null;	

	private String name = "";				// Attribute
	private String version = "";			// Attribute
	/**
	 * MIME type kept when the manifest gives no TYPE attribute.
	 */
	private String type = "application/octet-stream"; // Attribute	
	private int size = -1;					// Attribute
	private String url = "";				// Attribute
	private String path = "";				// Attribute
	
	// Constructors
	public InstallerPackInfo() { 
		fileStreams = new ArrayList<InstallerFileInfo>();
	}

	public InstallerPackInfo(Parcel in) {
		readFromParcel(in);
	}

	private void readFromParcel(Parcel in){
		
		name = in.readString();
		version = in.readString();
		type = in.readString();
		size = in.readInt();	
		url = in.readString();
		path = in.readString();
		
		// The file count follows the six scalar fields; each file is reattached through
		// AddInstallerFile, so its parent link points at this newly built pack.
		int tempCount = in.readInt();
		
		if (fileStreams == null)
			fileStreams = new ArrayList<InstallerFileInfo>();
		else
			fileStreams.clear();
		
		for(int i = 0; i < tempCount; ++i) {
			AddInstallerFile(in.readParcelable(InstallerFileInfo.class.getClassLoader()));
		}
	}
	
	// Methods	
	public void AddInstallerFile(InstallerFileInfo info) {
		// The parent is set whenever a file enters the list, so getParentPack on a listed file
		// returns this pack.
		info.setParentPack(this);
		fileStreams.add(info);
	}	
		
	public void RemoveInstallerFile(InstallerFileInfo info) {
		info.setParentPack(null);
		// InstallerFileInfo does not override equals, so remove matches only this exact object.
		fileStreams.remove(info);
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
		dest.writeString(type);
		dest.writeInt(size);
		dest.writeString(url);
		dest.writeString(path);
		
		dest.writeInt(fileStreams.size());
		
		for(InstallerFileInfo info : fileStreams) {
			dest.writeParcelable(info, flags);
		}
	}	

	// Getters
	public String getDescription(){
		// After the opening tag comes one tab-indented line per file, using its toString (the
		// name); for example, files a.bin and b.bin give the tag, two name lines and the closing
		// tag.
		String description = String.format("<PACK " + Attributes.NAME + "=\"%s\" " + Attributes.VER + "=\"%s\" " + Attributes.SIZE + "=\"%s\" " + Attributes.TYPE + "=\"%s\" " + Attributes.URL + "=\"%s\" " + Attributes.PATH + "=\"%s\">", name, version, size, type, url, path);
		for(InstallerFileInfo i : fileStreams) {
			description += "\n\t" + i;
		}
		description += "\n</PACK>";
		return description;
	}
	
	public ArrayList<InstallerFileInfo> getFileStreams() {
		return fileStreams;	
	}
	
	public InstallerFileInfo getInstallerFileInfo(String name) {

		// Returns the first file whose name matches exactly, or null when none does.
		for (InstallerFileInfo fi : fileStreams)
			if (fi.getName().equals(name))
				return fi;
		
		return null;
	}		
	
	public String getName() {
		return name;
	}

	public String getPath(){
		return path;
	}
	
	public int getSize() {
		return size;
	}
	
	public String getType() {
		return type;
	}
	
	public String getUrl() {
		return url;
	}
	
	public String getVersion() {
		return version;
	}
	
	// Setters
	public void setName(String name) {
		this.name = name;
	}
	
	public void setPath(String path) {
		if (path.startsWith("."))
			this.path = path.substring(1);
		else
			this.path = path;
	}
	
	public void setSize(int size) {
		this.size = size;
	}

	/**
	 * Non-numeric text leaves the size at -1; for example, "abc" gives -1 and "2048" gives 2048.
	 */
	public void setSize(String size) {
		this.size = -1;
		try {
			this.size = Integer.parseInt(size);
		}
		catch (NumberFormatException ex) {
			this.size = -1;
		}
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public void setVersion(String version) {
		this.version = version;
	}
	
	@Override
	public String toString() {
		// This string is the group label in the items list, and an unknown size shows as SIZE: -1.
		return String.format("Pack %s - v%s SIZE: %d", getName(), getVersion(), getSize());
	}
}
