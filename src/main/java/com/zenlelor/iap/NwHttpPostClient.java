package com.zenlelor.iap;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Sends one buffer to a server with HTTP POST. The answer goes to native code, which is the only
 * caller of IAPManager.SendBufferToServer_POST. The timeout is in milliseconds.
 */
public class NwHttpPostClient
{
	private final String m_szUrl;
	private final int m_nTimeout;

	public NwHttpPostClient(String url, int timeout)
	{
		m_szUrl = url;
		m_nTimeout = timeout;
	}

	public void sendRequest(String data) throws IOException
	{
		HttpURLConnection connection = NwHttpClient.open(m_szUrl, m_nTimeout);
		try
		{
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			OutputStream out = connection.getOutputStream();
			out.write(data.getBytes("UTF-8"));
			out.close();

			int responseCode = connection.getResponseCode();
			InputStream in = (responseCode < 400) ? connection.getInputStream() : connection.getErrorStream();
			String response = (in != null) ? NwHttpClient.readBody(in) : "";
			if (AppConfig.isNativeEnabled())
			{
				IAPManager.nativeProcessResponsePOST(response, responseCode);
			}
		}
		finally
		{
			connection.disconnect();
		}
	}
}
