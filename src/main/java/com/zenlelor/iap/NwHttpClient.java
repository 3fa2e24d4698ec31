package com.zenlelor.iap;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * Plain HTTP GET helper for the IAP server calls (server ping and receipt validation).
 * Timeouts are in milliseconds.
 */
public class NwHttpClient
{
	private static final String DEBUG_TAG = "NwHttpClient";
	private static NwHttpClient s_instance = null;

	public static synchronized NwHttpClient getInstance()
	{
		if (s_instance == null)
		{
			s_instance = new NwHttpClient();
		}
		return s_instance;
	}

	/**
	 * True when the server answers the request with a status below 400.
	 */
	public boolean ping(String url, int timeout)
	{
		HttpURLConnection connection = null;
		try
		{
			connection = open(url, timeout);
			return connection.getResponseCode() < 400;
		}
		catch (Exception e)
		{
			if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "ping failed: " + e);
			return false;
		}
		finally
		{
			if (connection != null) connection.disconnect();
		}
	}

	/**
	 * Returns the response body, or null when the request fails or the status is not 200.
	 */
	public String makeHttpRequest(String url, int timeout)
	{
		HttpURLConnection connection = null;
		try
		{
			connection = open(url, timeout);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				return null;
			}
			return readBody(connection.getInputStream());
		}
		catch (Exception e)
		{
			if (AppConfig.isDebugEnabled()) Log.d(DEBUG_TAG, "makeHttpRequest failed: " + e);
			return null;
		}
		finally
		{
			if (connection != null) connection.disconnect();
		}
	}

	/**
	 * Lower-case hex MD5 of the string's UTF-8 bytes.
	 */
	public static String md5(String s)
	{
		try
		{
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest)
			{
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		}
		catch (Exception e)
		{
			Log.e(DEBUG_TAG, "md5 failed", e);
			return "";
		}
	}

	static HttpURLConnection open(String url, int timeout) throws java.io.IOException
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		return connection;
	}

	static String readBody(InputStream in) throws java.io.IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int read;
		while ((read = in.read(buffer)) != -1)
		{
			out.write(buffer, 0, read);
		}
		in.close();
		return out.toString("UTF-8");
	}
}
