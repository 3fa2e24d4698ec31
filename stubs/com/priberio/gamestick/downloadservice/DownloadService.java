// Stand-in for the console store's download service: only its response interface is used.
package com.priberio.gamestick.downloadservice;

public class DownloadService
{
	public interface IDownloadResponse
	{
		void DownloadFailed(String url, String error, String message);

		void DownloadProgress(String url, int percent);

		void DownloadSuccess(String url, String file);
	}
}
