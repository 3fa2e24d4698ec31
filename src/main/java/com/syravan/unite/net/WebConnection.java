/*
 * Runs HTTP requests on a background daemon thread driven by a polling state machine. A caller
 * fills in the request fields through sendRequest, downloadFile, uploadData or uploadFile, which
 * set the status to starting and start the thread on first use. Each pass of the run loop sleeps
 * 100 ms and then calls one private step: starting, opening, receiving, checking and reset. The
 * steps talk to each other only through the shared fields. An error code stops the sequence,
 * notifies the static listener and resets. When encryption is enabled, query or form parameters
 * are replaced by an encrypted payload before sending.
 */
package com.syravan.unite.net;

import android.util.Log;

import com.syravan.log.UniteLog;
import com.syravan.unite.crypto.CrypterSession;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

/**
 * Each instance is its own worker thread and carries one request at a time, because sendRequest
 * refuses any new request unless the status is idle.
 */
public class WebConnection extends Thread
{	
	// Finite State Machine constants
	public  static final int _NOT_STARTED=-1;
	/**
	 * The values 1 through 5 must stay consecutive, because run advances with
	 * (nStatus+1)%_KILLED_CONNECTION. The same values are stored in nError to name the step that
	 * failed.
	 */
	public  static final int _IDLE_CONNECTION=0;
	public  static final int _STARTING=1;
	public  static final int _OPENING_CONNECTION=2;
	public  static final int _RECEIVING_RESPONSE=3;
	public  static final int _CHECK_SERVER_ERROR=4;	
	public  static final int _RESET_CONNECTION=5;
	
	/**
	 * This value is also the modulus of the state advance, so incrementing can never reach it:
	 * (4+1)%6 gives 5, and state 5 resets instead of advancing.
	 */
	public  static final int _KILLED_CONNECTION=6;
	
	/**
	 * Milliseconds, applied both to connecting and to waiting for socket data.
	 */
	private static final int CONNECTION_TIMEOUT=15000;
	
	/**
	 * Static and incremented each time a thread starts, so threads are named WebConnection-0,
	 * WebConnection-1 and so on across all instances.
	 */
	private static int nConnectionThreadCounter=0;
	/**
	 * Static, so every instance shares one listener; setWebConnectionListener or stopConnection on
	 * any instance changes it for all of them.
	 */
	private static WebConnectionListener connectionListener=null;
	
	/**
	 * Volatile because cancelConnection runs on a caller thread while the worker reads the flag in
	 * the download loops and at each pass.
	 */
	private volatile boolean bCancelConnection=false;
	/**
	 * The request methods set at most one of these three mode flags; with none set, the request is
	 * a plain GET or a form POST.
	 */
	private boolean bUploadFile=false;
	private boolean bDownloadFile=false;
	private boolean bDownloadStream=false;
	
	private String strServerURL="";
	private String strResponseBody="";
	
	private HttpParams httpParams=null;
	private DefaultHttpClient httpClient=null;
	private HttpResponse httpResponse=null;
	private HttpPost httpPost=null;
	private HttpGet httpGet=null;
	private List<NameValuePair> nameValuePairs=null;
	private UrlEncodedFormEntity httpEntity=null;
	private InputStreamBody uploadStreamBody=null;
	private MultipartEntity mpUploadEntity=null;
	private OutputStream downloadStream=null;
	private HashMap<String, List<String>> responseHeaders;
	/**
	 * Passed through to the listener and not used otherwise; it is -1 when the two-argument
	 * downloadFile is used.
	 */
	private int lTotalDownloadSize=0;
	
	/**
	 * Volatile because callers write it in sendRequest and stopConnection, the worker writes it as
	 * it advances, and waitForServerResponse polls it.
	 */
	private volatile int nStatus=_NOT_STARTED;
	/**
	 * -1 means no error; any other value is the state constant of the step that failed.
	 */
	private int nError=_NOT_STARTED;
	private String strError="No error.";
	
	private boolean isEncryptionEnable=false;
	private CrypterSession crypter=null;
	private String crypterKey="1234567890ABCDEF";
	private String strProtocolVersion="4";
	private String strGameID="1";
	
	/**
	 * Cookies queued by the caller and copied into the client's store before every request.
	 */
	private List<Cookie> httpCookieList=null;
	private CookieStore httpCookieStore=null;
	/**
	 * Checksum of the bytes of the most recent download. It is reset only by the downloadFile
	 * methods.
	 */
	private CRC32 lastDownloadCRC=null;
		
	/**
	 * Parallel key and value arrays for the current request, held by reference from sendRequest
	 * and cleared by resetConnection.
	 */
	private String[] m_keys = null;
	private String[] m_values = null;

	/**
	 * Builds the client only; the thread itself starts on the first accepted sendRequest.
	 */
	public WebConnection()
	{
		init();
	}
		
	private void checkServerErrors()
	{
		
	}
	
	/**
	 * Runs on the worker thread inside startingConnection, after run has created crypter. It
	 * either rewrites strServerURL or fills nameValuePairs, depending on whether usable key/value
	 * pairs were given.
	 */
	private void constructServerURL()
	{
		// Without key/value pairs, the query part of the URL itself is signed and encrypted
		if (null == m_keys || 0 == m_keys.length || m_keys.length != m_values.length ) {
					if(isEncryptionEnable)
					{
						String strURL=strServerURL;
						String strSig="";
						
						// The test is > 0, so a '?' at index 0, or no '?' at all, leaves strSig
						// empty. The p/i/g/v string is then appended to the whole URL unchanged.
						if(strServerURL.indexOf('?') > 0)
						{
							String strParameters=strServerURL.substring(strServerURL.indexOf('?')+1);
							String strHex=String.valueOf(CrypterSession.getHash(strParameters));
												
							strParameters+="&sig="+strHex;						
							strSig=CrypterSession.byteToHex(crypter.encrypt(crypterKey.getBytes(),strParameters.getBytes()));
							strURL=strServerURL.substring(0, strServerURL.indexOf('?')+1);
						}

						strURL+="p="+strProtocolVersion+"&i="+CrypterSession.byteToHex(crypter.getIVWithOffset(0))+"&g="+strGameID+"&v="+strSig;
						strServerURL=strURL;				
					}
		}
		else
		{
			if(isEncryptionEnable)
			{
				String strSig = new String();
				// Joins the pairs without escaping and with a leading '&'; keys {"a","b"} and
				// values {"1","2"} give "&a=1&b=2". Only the four p/i/g/v fields are posted, not
				// the original pairs.
				for (int i=0; i<m_keys.length; i++) {
					strSig = strSig + "&" + m_keys[i] + "=" + m_values[i];
				}
				String strHex=CrypterSession.byteToHex(crypter.encrypt(crypterKey.getBytes(),strSig.getBytes()));
				nameValuePairs.add(new BasicNameValuePair("p", strProtocolVersion+""));
				nameValuePairs.add(new BasicNameValuePair("i", CrypterSession.byteToHex(crypter.getIVWithOffset(0))));
				nameValuePairs.add(new BasicNameValuePair("g", strGameID+""));
				nameValuePairs.add(new BasicNameValuePair("v", strHex));
			}
			else
			{
				// Unencrypted pairs become form fields; their presence later makes
				// openingConnection and receiveResponse choose POST.
				for (int i=0; i<m_keys.length; i++) {
					nameValuePairs.add(new BasicNameValuePair(m_keys[i], m_values[i]));
				}
			}
		}


	}
	
	/**
	 * Static helper for callers building cookies to pass to addCookie; the expiry is set only when
	 * a date is given.
	 */
	public static Cookie createBasicClientCookie(String domain, String cookieKey, String cookieValue, String cookiePath, Date cookieExpDate)
	{
		BasicClientCookie basicCookie = new BasicClientCookie(cookieKey, cookieValue);
		basicCookie.setPath(cookiePath);
		basicCookie.setDomain(domain);
		if(cookieExpDate != null)
			basicCookie.setExpiryDate(cookieExpDate);
		
		return basicCookie;
	}
	
	/**
	 * Leaves the status idle, so a freshly constructed connection accepts sendRequest at once.
	 */
	private void init()
	{
		downloadStream = null;
		bCancelConnection = false;
		bUploadFile = false;
		bDownloadFile = false;
		bDownloadStream = false;
		strServerURL = "";

		httpParams = new BasicHttpParams();
		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(httpParams, "utf-8");
		// With expect-continue off, POST bodies are sent right away instead of waiting for an
		// interim 100 response.
		httpParams.setBooleanParameter("http.protocol.expect-continue", false);
		
		HttpConnectionParams.setConnectionTimeout(httpParams, CONNECTION_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParams, CONNECTION_TIMEOUT);

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));

		SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory();
		socketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
		schemeRegistry.register(new Scheme("https", socketFactory, 443));

		// One pooled client per instance serves every request and is shut down when run exits.
		ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
		httpClient=new DefaultHttpClient(manager, httpParams);
		httpCookieStore=httpClient.getCookieStore();
		httpCookieList=new ArrayList<Cookie>();
		lastDownloadCRC=new CRC32();
		
		httpPost=new HttpPost();
		httpGet=new HttpGet();
		nameValuePairs=new ArrayList<NameValuePair>();
		httpEntity=null;
		
		nStatus=_IDLE_CONNECTION;
	}
	
	/**
	 * Only attaches the URI and entity; execution happens in receiveResponse. An upload becomes a
	 * multipart POST, form pairs make a form POST, and everything else, including both download
	 * modes, uses GET. A malformed URL sets nError to _OPENING_CONNECTION, so run reports and
	 * resets.
	 */
	private void openingConnection()
	{
		try
		{
			if(bUploadFile)
			{
				httpPost.setURI(new URI(strServerURL));
				httpPost.setEntity(mpUploadEntity);
			}
			else
			{	
				if(nameValuePairs.size() == 0)
				{
					httpGet.setURI(new URI(strServerURL));
				}else{
					httpPost.setURI(new URI(strServerURL));
					httpPost.setEntity(httpEntity);
				}
			}
			
		}
		catch (URISyntaxException e)
		{
			nError=_OPENING_CONNECTION;
			strError=e.getMessage();
			e.printStackTrace();	
		}
	}
	
	/**
	 * Executes the request prepared by openingConnection. Only the plain branch fills
	 * strResponseBody and responseHeaders. After uploads and downloads the body stays empty, as
	 * startingConnection left it, and the headers keep the previous plain request's map.
	 */
	private void receiveResponse()
	{
		try
		{
			// Set up required cookies.
			for(Cookie cookie: httpCookieList)
				httpCookieStore.addCookie(cookie);
			
			// Receive response
			if(bUploadFile)
			{
				httpResponse=httpClient.execute(httpPost);
				HttpEntity resEntity = httpResponse.getEntity();
				System.out.println("Upload status line: "+httpResponse.getStatusLine());
				if (resEntity != null)
				{
					System.out.println("HttpEntity msg: "+EntityUtils.toString(resEntity));
					resEntity.consumeContent();
				}	
			}
			else if(bDownloadFile)
			{
				httpResponse=httpClient.execute(httpGet);
				HttpEntity resEntity = httpResponse.getEntity();
				if (resEntity != null)
				{
					InputStream content=resEntity.getContent();
					byte[] buffer=new byte[1024];
					int nBytesRead=0;
					
					// The read comes before the cancel check, so after a cancel one more buffer
					// may be read but is not written or counted.
					while((nBytesRead=content.read(buffer)) != -1 && !bCancelConnection)
					{
						lastDownloadCRC.update(buffer, 0, nBytesRead);
						downloadStream.write(buffer, 0, nBytesRead);
						
						if(connectionListener != null)
							connectionListener.onDownloadedData(this, buffer, nBytesRead, lTotalDownloadSize);
					}
					
					// The caller's stream is closed here even when the loop stopped on cancel; a
					// cancelled transfer is aborted, not read to its end.
					downloadStream.close();
					if(bCancelConnection)
						httpGet.abort();
					else
						resEntity.consumeContent();
				}
			}
			else if(bDownloadStream)			{
				
				// Stream mode has no target stream. The bytes reach only the CRC and the listener,
				// which gets the same buffer that the next read overwrites, so the listener must
				// copy the data during the call.
				httpResponse=httpClient.execute(httpGet);
				HttpEntity resEntity = httpResponse.getEntity();
				if (resEntity != null)
				{
					InputStream content=resEntity.getContent();
					byte[] buffer=new byte[1024];
					int nBytesRead=0;
					
					while((nBytesRead=content.read(buffer)) != -1 && !bCancelConnection)
					{
						lastDownloadCRC.update(buffer, 0, nBytesRead);
						
						if(connectionListener != null)
							connectionListener.onDownloadedData(this, buffer, nBytesRead, lTotalDownloadSize);
					}
					
					if(bCancelConnection)
						httpGet.abort();
					else
						resEntity.consumeContent();
				}
			}
			else
			{
				// This must make the same GET/POST choice as openingConnection, because only the
				// chosen request object received the URI there.
				if(nameValuePairs.size() == 0)
				{
					httpResponse=httpClient.execute(httpGet);
				}else{
					httpResponse=httpClient.execute(httpPost);
				}
				
				HttpEntity resEntity = httpResponse.getEntity();
				strResponseBody=EntityUtils.toString(resEntity);
							
				// Group header values by lower-cased header name
				Header tmpheader[] = httpResponse.getAllHeaders();
				// Example: two "Set-Cookie" headers are stored under "set-cookie" as a list of two
				// values.
				responseHeaders = new HashMap<String, List<String>>();
				for(int i = 0; i < tmpheader.length; i++) {
					if (responseHeaders.containsKey(tmpheader[i].getName().toLowerCase())) {
						responseHeaders.get(tmpheader[i].getName().toLowerCase()).add(tmpheader[i].getValue());
					} else {
						List<String> tmpheaderValues = new ArrayList<String>();
						tmpheaderValues.add(tmpheader[i].getValue());
						responseHeaders.put(tmpheader[i].getName().toLowerCase(), tmpheaderValues);
					}
				}
				
				if (resEntity != null)
					resEntity.consumeContent();	
			}
			
			// Log response
			Log.d("CONNECTION_DEBUG", "Received response body:\n"+strResponseBody);
			Log.d("CONNECTION_DEBUG", "Received headers:\n"+responseHeaders);
		}
		catch (ClientProtocolException e)
		{
			// Every failure while receiving maps to _RECEIVING_RESPONSE, and run reports it to the
			// listener as the current state.
			nError=_RECEIVING_RESPONSE;
			strError=e.getMessage();
			e.printStackTrace();	
		}
		catch (IOException e)
		{
			nError=_RECEIVING_RESPONSE;
			strError=e.getMessage();
			e.printStackTrace();	
		}
		catch (Exception e)
		{
			nError=_RECEIVING_RESPONSE;
			strError=e.getMessage();
			e.printStackTrace();	
		}
	}
		
	/**
	 * Clears only per-request input. The response body, headers, CRC, cookies, client and nError
	 * are kept, so results remain readable once the status is idle. New HttpPost and HttpGet
	 * objects replace ones that may have been aborted.
	 */
	private void resetConnection()
	{
		downloadStream = null;
		bCancelConnection = false;
		bUploadFile = false;
		bDownloadFile = false;
		bDownloadStream = false;
		strServerURL = "";

		httpCookieStore=httpClient.getCookieStore();
		
		httpPost=new HttpPost();
		httpGet=new HttpGet();
		nameValuePairs.clear();
		httpEntity=null;
		m_keys = null;
		m_values = null;
		
		// Setting idle is what ends waitForServerResponse and lets sendRequest accept the next
		// request.
		nStatus=_IDLE_CONNECTION;
	}
	
	/**
	 * Clears the error and body of the previous request, then builds the URL or pairs and finally
	 * the entity. This order matters because constructServerURL may add the pairs that the form
	 * entity encodes.
	 */
	private void startingConnection()
	{
		nError=-1;
		strResponseBody="";
		
		constructServerURL();
				
		try
		{
			if(bUploadFile)
			{
				mpUploadEntity=new MultipartEntity();
				mpUploadEntity.addPart("file",uploadStreamBody);
			}else{
				// Without pairs httpEntity stays null, and the request goes out as a GET.
				if(null != nameValuePairs && nameValuePairs.size() != 0){
					httpEntity=new UrlEncodedFormEntity(nameValuePairs);
				}
			}	
		}
		catch (UnsupportedEncodingException e)
		{
			nError=_STARTING;
			strError=e.getMessage();
			e.printStackTrace();	
		}
	}
	
	/**
	 * Clears leftover pairs and calls sendRequest without keys, so uploads never carry form
	 * fields. The payload goes out as a multipart part named "file".
	 */
	private boolean uploadCommon(String strURL, InputStreamBody streamBody)
	{
		if(nameValuePairs != null)
			nameValuePairs.clear();
		
		bCancelConnection=false;
		bUploadFile=true;
		bDownloadFile=false;
		bDownloadStream=false;
		uploadStreamBody=streamBody;
		
		return sendRequest(strURL);
	}
		
	/**
	 * Cookies added here persist across requests until removeAllCookies, which empties both the
	 * queue and the client store.
	 */
	public void addCookie(Cookie cookie)
	{
		httpCookieList.add(cookie);
	}
	
	public void addCookies(List<Cookie> cookies)
	{
		for (Iterator<Cookie> iterator=cookies.iterator(); iterator.hasNext();)
		{
			Cookie cookie=iterator.next();
			addCookie(cookie);
		}
	}
	
	/**
	 * Only raises the flag. Download loops stop after their current buffer, and the run loop
	 * resets to idle at the top of its next pass.
	 */
	public void cancelConnection()
	{
		bCancelConnection=true;
	}
	
	public void clearData()
	{
		strResponseBody="";
	}
	
	/**
	 * Stream-mode download: data is delivered only through the listener's onDownloadedData, and
	 * getLastCRC gives its checksum afterwards.
	 */
	public boolean downloadFile(String strLastURL, int lTotalDownloadSize)
	{
		if(nameValuePairs != null)
			nameValuePairs.clear();
		
		bCancelConnection=false;
		bUploadFile=false;
		bDownloadFile=false;
		bDownloadStream=true;
		this.lTotalDownloadSize=lTotalDownloadSize;
		lastDownloadCRC.reset();
				
		return sendRequest(strLastURL);
	}
		
	public boolean downloadFile(String strURL, OutputStream targetStream)
	{
		return downloadFile(strURL, targetStream, -1);
	}
	
	/**
	 * Returns false without a request when targetStream is null or the connection is busy. The
	 * worker closes targetStream when the transfer ends, even after a cancel.
	 */
	public boolean downloadFile(String strURL, OutputStream targetStream, int lTotalDownloadSize)
	{
		boolean bResult=false;
		
		if(targetStream != null)
		{
			if(nameValuePairs != null)
				nameValuePairs.clear();
			
			bCancelConnection=false;
			bUploadFile=false;
			bDownloadFile=true;
			bDownloadStream=false;
			downloadStream=targetStream;
			this.lTotalDownloadSize=lTotalDownloadSize;
			lastDownloadCRC.reset();
			
			bResult=sendRequest(strURL);
		}
		
		return bResult;
	}
	
	public void enableEncryption(boolean isEncryptionEnable)
	{
		this.isEncryptionEnable=isEncryptionEnable;
	}
	
	public int getError()
	{
		return nError;
	}
	
	/**
	 * Builds the message from the step stored in nError; any code without a case, such as
	 * _RESET_CONNECTION, falls to the undefined message.
	 */
	public String getErrorMessage()
	{
		String strMessage;
		
		switch(nError)
		{
			case -1:
				strMessage="No error.";
				break;
			
			case _STARTING:
				strMessage="Starting connection error. Message: "+strError;
				break;
			
			case _OPENING_CONNECTION:
				strMessage="Opening connection error. Message: "+strError;
				break;
			
			case _RECEIVING_RESPONSE:
				strMessage="Receiving response error. Message: "+strError;
				break;
			
			case _CHECK_SERVER_ERROR:
				strMessage="Server response error. Message: "+strError;
				break;
			
			default:
				strMessage="Undefined error. Message: "+strError;
		}
		
		return strMessage;
	}
	
	public List<Cookie> getFromCookieStore()
	{
		return httpCookieStore.getCookies();
	}
	
	public long getLastCRC()
	{
		return lastDownloadCRC.getValue();
	}
	
	public String getResponseBody()
	{
		return strResponseBody;
	}
	
	/**
	 * Returns the live map, which stays null until the first plain request completes.
	 */
	public Map<String,List<String>> getResponseHeaders()
	{
		return responseHeaders;
	}
	
	public int getStatus()
	{
		return nStatus;
	}
	
	public boolean isEncrypted()
	{
		return isEncryptionEnable;
	}
	
	public boolean isStreamDownload()
	{
		return bDownloadStream;
	}
	
	public void removeAllCookies()
	{
		httpCookieList.clear();
		httpCookieStore.clear();
	}
	
	@Override
	public void run()
	{
		// Created here so the crypter exists before any startingConnection call on this thread.
		crypter=new CrypterSession();
		
		while(nStatus!=_KILLED_CONNECTION)
		{
			// Checked before the dispatch, so a cancelled request skips its remaining steps.
			if(bCancelConnection)
				resetConnection();
			
			try
			{
				// A successful request passes through states 1 to 5, one per pass, so it spends at
				// least five sleeps, about 500 ms, before the status is idle again.
				sleep(100);
			}
			catch(Exception e){}
			
			switch(nStatus)			
			{
				case _IDLE_CONNECTION:
					continue;
					
				case _STARTING:
					startingConnection();
					break;
					
				case _OPENING_CONNECTION:
					openingConnection();
					break;
					
				case _RECEIVING_RESPONSE:
					receiveResponse();
					break;
					
				case _CHECK_SERVER_ERROR:
					checkServerErrors();
					break;

				case _RESET_CONNECTION:
					resetConnection();
					continue;
		
				// A stop arriving during the sleep exits here, bypassing the shutdown call after
				// the loop.
				case _KILLED_CONNECTION:
					return;
				
				default:
					break;
			}
			
			// On success the state moves up by one per pass: 1→2→3→4→5, and 5 resets to 0 (idle).
			// Any nError other than -1 reports the current state to the listener and resets, so
			// later steps of that request are skipped. A connection killed meanwhile stays killed.
			if(nError==-1 && nStatus!=_KILLED_CONNECTION)
				nStatus=(nStatus+1)%_KILLED_CONNECTION;
			else if(nStatus!=_KILLED_CONNECTION)
			{
				if(connectionListener != null)
					connectionListener.onError(nStatus);
					
				resetConnection();
			}
		}
		
		// Releases the connections of this instance's client once the loop has ended.
		httpClient.getConnectionManager().shutdown();
	}
		
	public boolean sendRequest(String strURL)
	{
		Log.d("CONNECTION_DEBUG", "[GET] sending url="+strURL);
		// Passes no pairs, so the request is a GET unless it is an upload; the log tag says GET
		// even for uploads.
		return sendRequest(strURL, null, null);
	}
	
	/**
	 * Returns true once the request is queued, not once it has completed; completion is seen
	 * through getStatus or waitForServerResponse.
	 */
	public boolean sendRequest(String strURL, String[] m_keys, String[] m_values)
	{
		boolean bResult=false;
		
		if(nStatus != _IDLE_CONNECTION)
			Log.i("CONNECTION_DEBUG", "A connection is already in use. Please instantiate another WebConnection or wait until it finishes.");
		else
		{
			bCancelConnection=false;
			strServerURL=strURL;
			UniteLog.PRINTF(UniteLog.LEVEL.DEBUG, "CONNECTION_DEBUG", "Connecting to: "+strServerURL);
			this.m_keys = m_keys;
			this.m_values = m_values;
			// Status is written last; because it is volatile, the worker that sees _STARTING also
			// sees the fields set above.
			nStatus=_STARTING;
			
			// A Thread can be started only once, so later requests reuse the already running loop.
			if(!isAlive())
			{
				setName("WebConnection-"+(nConnectionThreadCounter++));
				setDaemon(true);
				start();
			}
			
			bResult=true;
		}
		
		return bResult;
	}
	
	/**
	 * Takes effect at the next constructServerURL, which reads the key when a request starts.
	 */
	public void setEncryptionKey(String crypterKey)
	{
		this.crypterKey=crypterKey;
	}
	
	public void setProtocolProperties(String strGameID, String strProtocolVersion)
	{
		this.strGameID=strGameID;
		this.strProtocolVersion=strProtocolVersion;
	}
	
	public void setWebConnectionListener(WebConnectionListener listener)
	{	
		connectionListener=listener;
	}
	
	/**
	 * After this the status never returns to idle, so every later sendRequest is refused. The run
	 * loop exits at its next check and shuts down the client.
	 */
	public void stopConnection()
	{
		resetConnection();		
		connectionListener=null;
		nStatus=_KILLED_CONNECTION;
	}
	
	/**
	 * Wraps the bytes in a stream; null data or a null name returns false without sending.
	 */
	public boolean uploadData(String strURL, byte[] dataToUpload, String strDataName)
	{
		boolean bResult=false;
		
		if(dataToUpload != null && strDataName != null)
		{
			ByteArrayInputStream baIS=new ByteArrayInputStream(dataToUpload);
			InputStreamBody streamBody=new InputStreamBody(baIS, strDataName);
			
			bResult=uploadCommon(strURL, streamBody);
		}
		
		return bResult;
	}
	
	/**
	 * The caller's stream is read during the request, so it must stay open until the status
	 * returns to idle.
	 */
	public boolean uploadFile(String strURL, InputStream streamToUpload, String strFileName)
	{
		boolean bResult=false;
		
		if(streamToUpload != null && strFileName != null)
		{
			InputStreamBody streamBody=new InputStreamBody(streamToUpload, strFileName);
			bResult=uploadCommon(strURL, streamBody);
		}
		
		return bResult;
	}
	
	/**
	 * Blocks the caller, polling every 250 ms until the worker is idle again after success, error
	 * or cancel, or is stopped.
	 */
	public void waitForServerResponse()
	{
		// Returns at once if no request is pending, because a new instance is already idle.
		while(getStatus()!=_IDLE_CONNECTION && getStatus()!=_KILLED_CONNECTION)
		{
			try
			{
				Thread.sleep(250);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}
}
