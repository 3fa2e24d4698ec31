/*
 * Indexes a pack file by record name and loads single records from it into description objects.
 * Open reads the pack header once, maps each record's name to its start offset and keeps the
 * stream open. LoadResource seeks to a record's offset and hands the stream to the description's
 * Load. Close releases the stream and clears the index, so a later Open reads the pack again.
 */
package com.PelvoDor.PuzzleQuest2Android.Utilities;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

import java.util.HashMap;

public class XMLResourceManager {

	private BinaryReader openedStream = null;
	private HashMap<String,Integer> fileRecords;
	private String className;
	private String packFileName;
	
	public XMLResourceManager(String name)
	{
		className = name;
	}
	
	private static final void DPRINT(String msg) {
	}
	
	public void Close()
	{
		if(openedStream!=null){
			openedStream.Close();
			openedStream = null;
		}
		fileRecords.clear();
		fileRecords = null;
		
	}
	
	public IDescription LoadResource(IDescription description,String fileName)
	{
		
		if(fileRecords!=null && fileRecords.containsKey(fileName))
		{
			Integer recordAddress = fileRecords.get(fileName);
			// If the stream can no longer be read, the pack is reopened from the file name saved
			// by Open before seeking.
			if(!openedStream.CanRead())
				openedStream = new BinaryReader(packFileName);
			openedStream.Seek(recordAddress);
			// The stream is positioned at the record's start, where its name string is stored, so
			// Load reads from there.
			description.Load(openedStream);
		}else
		{
			description = null;
		}
		return description;
	}
	
	public void Open(String fileName)
	{
		if(fileRecords == null)
		{
			fileRecords =  new HashMap<String, Integer>();
			int readCount = 0;
			
			try{
				packFileName = fileName;
				openedStream = new BinaryReader(fileName);
				className = openedStream.ReadString();
				// The header is a name string followed by a record count. If opening or reading it
				// throws, the count stays 0 and the index stays empty, so every LoadResource
				// returns null.
				readCount = openedStream.ReadInt32();
			}catch(Exception e)
			{
				DPRINT("Open() Exception: " + e);
			}

			
			
			XMLFileRecord fileRecord = new XMLFileRecord();
			long currentPos = 0;
			for(int i = 0; i < readCount; i++)
			{
				fileRecord.startingPos = openedStream.ReadInt32();
				fileRecord.size = openedStream.ReadInt32();
				
				// each record starts with its name; remember where it begins
				currentPos = openedStream.GetFilePointer();
				openedStream.Seek(fileRecord.startingPos);
				String recordName = openedStream.ReadString();

				fileRecords.put(recordName, fileRecord.startingPos);
				openedStream.Seek(currentPos);
				
			}
		}
		
	}
	
	
		
	
	public static class XMLFileRecord{
		public int startingPos;
		public int size;
	}	
}
