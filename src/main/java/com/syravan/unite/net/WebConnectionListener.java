package com.syravan.unite.net;

public interface WebConnectionListener
{
	/**
	 * Indicates an error occurred with web connection state
	 * 
	 * @param status - code indicating state of web connection when error occurred
	 */
	void onError(int status);
	
	/**
	 * Indicate that data was downloaded over the network for such a process as a
	 * download routine.  This is required for such a task to track the progress
	 * of the download. The web connection object re-uses the buffer for the next
	 * read, so the data consumer must copy any data it needs to keep.
	 * 
	 * @param source - object that triggered event
	 * @param aBuffer - downloaded data
	 * @param byteCount - amount of data downloaded
	 * @param targetDownloadSize - size of the total download
	 */
	void onDownloadedData(WebConnection source, byte[] aBuffer,
			int byteCount, int targetDownloadSize);
}
