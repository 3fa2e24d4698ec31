/*
 * Talks to a carrier billing portal over plain HTTP to fetch prices and buy codes for five in-game
 * products, place a purchase, and read back which products the line owns. pricing fills the shared
 * price and buy strings. isPurchaseReady checks those strings, and purchase uses the buy codes as
 * the base of its request URL. validate clears the ownership marks in Global, sets them again from
 * the portal's reply and saves them. Each request is signed with an MD5 hex digest of its query
 * text plus tmo_salt, with the phone number from TelephonyManager or a hard-coded number included
 * when one is found. All three network calls share one lazily built HttpClient, one reused HttpGet
 * and the m_bInConnection flag, which makes each call return without a request while another holds
 * it.
 */
package com.PelvoDor.PuzzleQuest2Android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/**
 * Holds only static state and methods, so every caller shares the same prices, buy codes, client,
 * request object and connection flag.
 */
public class PQ2_OTP
{
	// T-Mobile 3PG IAP URLs (the setting pq2.otp.host, where given, names the portal's host instead)
	static final String url_tmobile_3pg_host 		= System.getProperty("pq2.otp.host", "otp-billing.example");
	/**
	 * The validate endpoint ends in a slash, and validate appends its query string directly to it.
	 */
	static final String url_tmobile_3pg_validate 	= "http://" + url_tmobile_3pg_host + "/qpassportal_tmobile/client/validate_iap/";
	static final String url_tmobile_3pg_price 		= "http://" + url_tmobile_3pg_host + "/qpassportal_tmobile/client/price_iap.php";
	/**
	 * Appended with no separator to the end of every string that md5 signs, so changing it changes
	 * every sig value sent.
	 */
	static String tmo_salt = "YOUR_TMO_SALT";
	
	/**
	 * Five product ids sent with pricing and validate requests. The plain one is the package
	 * (PID_TAll), and 1 to 4 are PID_TA, PID_TB, PID_TS and PID_TT, which is also the order in
	 * which pricing assigns its five reply lines.
	 */
	static String TMOBILE_OTP_IID 	= PuzzleQuest2.PID_TAll;
	static String TMOBILE_OTP_IID1 	= PuzzleQuest2.PID_TA;
	static String TMOBILE_OTP_IID2 	= PuzzleQuest2.PID_TB;
	static String TMOBILE_OTP_IID3 	= PuzzleQuest2.PID_TS;
	static String TMOBILE_OTP_IID4 	= PuzzleQuest2.PID_TT;
	   
	/**
	 * Sent as game_id and included in the signed text of pricing and purchase; validate sends no
	 * game id.
	 */
	static String TMOBILE_3PG_GAME_ID = "9";  // game_id for 3PG
	   
	// DEBUG Dummy MSISDNs
	// uses a hard-coded MSISDN when true
	// uses MSISDN from phone configuration when false
	public static boolean USE_HC_MSISDN 	= false;
	/**
	 * Read only when USE_HC_MSISDN is true; getHCMSISDN takes the first of these three flags that
	 * is set.
	 */
	public static boolean USE_HC_MSISDN_1 	= false;
	public static boolean USE_HC_MSISDN_2 	= false;
	public static boolean USE_HC_MSISDN_3 	= false;
	
	/**
	 * Numbers that getHCMSISDN returns in place of the phone's own line number.
	 */
	public static String HC_MSISDN1		= "15550100001";
	public static String HC_MSISDN2 	= "15550100002";
	public static String HC_MSISDN3 	= "15550100003";

    // Flurry event/param names
    static final String validate_flurry 		= "Validate T-Mobile 3PG";
    static final String purchase_flurry 		= "Purchase T-Mobile 3PG";
    static final String pricing_flurry 			= "Pricing T-Mobile 3PG";
    
    // Flurry param values
    static final String valid 					= "=valid";
    static final String iid 					= "iid";
    static final String success_flurry 			= "Success";
    static final String network_error_flurry 	= "Network Error";
    static final String invalid_flurry 			= "Invalid";
    static final String pending_flurry 			= "Pending";
    
    static String NETWORK_ERROR =  "Please make sure you are connected to the T-Mobile Network and have wireless service. Purchase verification requires network coverage.";
    
    // HTTP connection
    static DefaultHttpClient mHTTPClient = null;
	/**
	 * One request object is reused by pricing, purchase and validate, and each sets its URI before
	 * executing it; m_bInConnection keeps those calls from overlapping.
	 */
	static HttpGet getRequest = new HttpGet();
	
	// Flag to tell us if we are in a connection
	static boolean m_bInConnection = false;
	
	/**
	 * Text for the next dialog. showAlert reads these fields when its Runnable runs, not when it
	 * is posted, so values assigned in between are what appear.
	 */
	static String AlertTitle = "";
	static String AlertBody = "";
	
    /**
     * Returns an empty string unless USE_HC_MSISDN and one numbered flag are set; flags are tested
     * 1, 2, 3 and the first true one wins. An empty result sends callers down their branch that
     * signs without an MSISDN.
     */
    public static String getHCMSISDN()
    {
    	String MSISDN = "";
    	if (USE_HC_MSISDN)
    	{
    		if (USE_HC_MSISDN_1) 
    			MSISDN = HC_MSISDN1;
    		else if (USE_HC_MSISDN_2) 
    			MSISDN = HC_MSISDN2;
    		else if (USE_HC_MSISDN_3) 
    			MSISDN = HC_MSISDN3;
    	}
    	return MSISDN;
    }
	   
	/**
	 * Builds the shared client once; later calls find it non-null and keep it, so the timeouts and
	 * scheme below apply for the life of the process.
	 */
	static void initConnection()
    {
    	if (mHTTPClient == null)
    	{
 		    BasicHttpParams params = new BasicHttpParams();
 		    // 10000 ms gives 10 s to open a connection, and the socket value below gives 10 s of
 		    // read silence before timing out.
 		    int timeoutConnection = 10000;
    		HttpConnectionParams.setConnectionTimeout(params, timeoutConnection);
    		int timeoutSocket = 10000;
    		HttpConnectionParams.setSoTimeout(params, timeoutSocket);

 		    SchemeRegistry schemeRegistry = new SchemeRegistry();
 		    schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));	    
    		
    		// ThreadSafeClientConnManager pools the connections used by this single client
    		// instance.
    		mHTTPClient = new DefaultHttpClient(new ThreadSafeClientConnManager(params, schemeRegistry), params);
    	}
    }
	
	// Prices and purchase URLs
   public static String priceAll 	= "";
   /**
    * Prices are text taken from pricing's reply, and buy codes are the base URLs to which purchase
    * appends its query. Both are reset to empty at the start of each pricing call.
    */
   public static String priceAsn	= "";
   public static String priceBarb	= "";
   public static String priceSorc	= "";
   public static String priceTemp	= "";
   static String buyAll		= "";
   static String buyAsn		= "";
   static String buyBarb	= "";
   static String buySorc	= "";
   static String buyTemp	= "";
	
	/**
	 * True only when all five buy codes and all five prices are non-empty, which takes a pricing
	 * reply with at least five usable lines.
	 */
	public static boolean isPurchaseReady()
	{
		boolean bPurchaseReady = false;
				
		if (	(buyAll.length() > 0) && 
				(buyAsn.length() > 0) && 
				(buyBarb.length() > 0) && 
				(buySorc.length() > 0) && 
				(buyTemp.length() > 0)
				)
		{
			if (	(priceAll.length() > 0) && 
					(priceAsn.length() > 0) && 
					(priceBarb.length() > 0) && 
					(priceSorc.length() > 0) && 
					(priceTemp.length() > 0)
					)
			{
				bPurchaseReady = true;
			}
		}
		
		return bPurchaseReady;
	}
	
	//MD5
	public static final String md5(final String toEncrypt) 
	{
	    try 
	    {
	        // Hashes the text's bytes in the platform default charset and renders each digest byte
	        // as two lowercase hex digits, 32 characters in all.
	        final MessageDigest digest = MessageDigest.getInstance("MD5");
	        digest.update(toEncrypt.getBytes());
	        final byte[] bytes = digest.digest();
	        final StringBuffer sb = new StringBuffer();
	        for (int i = 0; i < bytes.length; i++) 
	        {
	        	// Masking with 0xFF maps a negative byte into 0 to 255. A byte of 0x0A gives "a",
	        	// which the loop pads to "0a" so that every byte takes exactly two characters.
	        	String temp = Integer.toHexString(bytes[i] & 0xFF);
	            while (temp.length() < 2)
	            {
	            	temp = "0" + temp;
	            }
	            
	            sb.append(temp);
	        }
	        return sb.toString();
	    } 
	    catch (NoSuchAlgorithmException e) 
	    {
	        e.printStackTrace();
	    }
	    // Reached only if MD5 is unavailable; the empty string then goes out as the sig value.
	    return "";
	}
	   
	/**
	 * Does nothing while another request holds m_bInConnection. Otherwise it clears all prices and
	 * buy codes before asking, so a failed request leaves isPurchaseReady false.
	 */
	public static void pricing()
	{
		// Are we currently in a connection
		if (!m_bInConnection)
		{	
			// reset our pricing and purchase codes
			priceAll = "";	   	
			buyAll = "";
			priceAsn = "";	   	
			buyAsn = "";
			priceBarb 	= "";
			buyBarb 	= "";
			priceSorc 	= "";
			buySorc 	= "";
			priceTemp 	= "";
			buyTemp 	= "";
		   	
		   	
			m_bInConnection = true;
	        
			// MSISDN and its signature
			String MSISDN = "";
			String msisdn = "";
		   	// append the game id and iids
			String tmoUrl = url_tmobile_3pg_price + 
					"?game_id=" + TMOBILE_3PG_GAME_ID;
			
					// Query order is game_id, then iid_otp through iid_otp4; the signed text below
					// repeats the same pairs in the same order.
					String temp = tmoUrl + 
							"&iid_otp=" + TMOBILE_OTP_IID ;

					   	temp = temp + 
							"&iid_otp1=" + TMOBILE_OTP_IID1;

					   	temp = temp + 
							"&iid_otp2=" + TMOBILE_OTP_IID2;

					   	temp = temp + 
							"&iid_otp3=" + TMOBILE_OTP_IID3;

					   	temp = temp + 
							"&iid_otp4=" + TMOBILE_OTP_IID4;
		   	
		   	// Get the MSISDN from the TelephonyManager
		   	try
		   	{
			   	// Any exception in this block is printed and leaves msisdn empty, which leads to
			   	// the signature without an MSISDN.
			   	TelephonyManager tm =
			   		    (TelephonyManager)Global.m_PQ2Activity.getSystemService(
			   		    Context.TELEPHONY_SERVICE);
			   	// When USE_HC_MSISDN is true but no numbered flag is set, the number comes back
			   	// empty.
			   	if (!USE_HC_MSISDN) 
			   		msisdn = tm.getLine1Number();
			   	else
			   		msisdn = getHCMSISDN();
		   	}
		   	catch (Exception e)
		   	{
		   		e.printStackTrace();
		   	}

		   	// getLine1Number can return null or an empty string. Both take the else branch, which
		   	// signs and sends the request without an MSISDN.
		   	if ((msisdn != null) && (!msisdn.equalsIgnoreCase("")))
		   	{
		   		// The signed text is the query without its leading ?, with tmo_salt attached
		   		// directly to the end, e.g. "game_id=9&iid_otp=...&MSISDN=<number>" followed by
		   		// the salt. Its digest goes out as sig.
		   		String unhashed = 
		   				"game_id=" + TMOBILE_3PG_GAME_ID + 
		   				"&iid_otp=" + TMOBILE_OTP_IID + 
		   				"&iid_otp1=" + TMOBILE_OTP_IID1 + 
		   				"&iid_otp2=" + TMOBILE_OTP_IID2 + 
		   				"&iid_otp3=" + TMOBILE_OTP_IID3 + 
		   				"&iid_otp4=" + TMOBILE_OTP_IID4 + 
		   				"&MSISDN=" + msisdn + tmo_salt; 
		   		MSISDN = md5(unhashed);
		   		temp = temp + "&MSISDN=" + msisdn + "&sig=" + MSISDN;
		   	}
		   	else
		   	{
		   		String unhashed = 
		   				"game_id=" + TMOBILE_3PG_GAME_ID + 
		   				"&iid_otp=" + TMOBILE_OTP_IID + 
		   				"&iid_otp1=" + TMOBILE_OTP_IID1 + 
		   				"&iid_otp2=" + TMOBILE_OTP_IID2 + 
		   				"&iid_otp3=" + TMOBILE_OTP_IID3 + 
		   				"&iid_otp4=" + TMOBILE_OTP_IID4 + 
		   				tmo_salt; 
		   		MSISDN = md5(unhashed);
		   		temp = temp + "&sig=" + MSISDN;
		   	}
			// initialize our connection
			initConnection();
			
			// call the pricing page and parse its results
		    try 
		    {
		    	// Place the request into the GetRequest
		    	Log.i("DEBUGGING", "Request: " + temp);
		    	// If temp is not a valid URI, the request is skipped and the exception printed;
		    	// the flag is still cleared below.
		    	getRequest.setURI(new URI(temp));
	        	
	        	// Make the Request
	        	HttpResponse res = mHTTPClient.execute(getRequest);

        		// OK Response?
	        	if(res.getStatusLine().getStatusCode() == 200)
	        	{
	        		// Grab the response Buffer
        		    InputStream is = res.getEntity().getContent();
        		    
        		    // Setup the response buffer with a size of 2048
        		    byte[] ReplyBytes = new byte[2048];
        		    
        		    // Setup our counter
        		    int neededBytes = 0;
        		    // The reply buffer holds at most 2048 bytes, and totalBytes counts how many
        		    // have been stored so far.
        		    int totalBytes = 0;
        		    
        		    // Read through the data until None is left
        		    do
        		    {
        		    	totalBytes += neededBytes;
        		    	// Each read fills from totalBytes onward. The loop ends when read returns
        		    	// -1 at end of stream, or 0 once the buffer is full and zero bytes are
        		    	// requested, so a longer reply is cut at 2048 bytes.
        		    	neededBytes = is.read(ReplyBytes, totalBytes, ReplyBytes.length - totalBytes);
        		    } while(neededBytes > 0);
        		    
        		    String asHex = "";
        		    // Convert the response buffer to a hex string
        		    for (int n = 0; n < totalBytes; n++)
        		    {
        		    	if (Integer.toHexString(ReplyBytes[n] & 0xFF).length() == 1)
        		    		asHex = asHex + "0";
        		    	asHex = asHex + Integer.toHexString(ReplyBytes[n] & 0xFF);
        		    	asHex += " ";
        		    }
        		    
        		    // Read the Data into the Temp String
        		    String TempStr = "";
        		    // Each byte is cast straight to a char, so the text matches the reply only for
        		    // ASCII content; a byte above 0x7F becomes a char at 0xFF80 or above.
        		    for (int i = 0; i < totalBytes; i++)
        		    {
        		    	TempStr = TempStr + (char)ReplyBytes[i];
        		    }
        		    
        		    // Network error
        		    if (TempStr.length() == 0)
        		    {
        		    	// Log Network error
        	    		SocialAPI.logEvent(pricing_flurry, 
        	    				network_error_flurry, 
        	    				network_error_flurry);
        		    }
        		    // Failure
        		    else if (TempStr.contains("Failure"))
        		    {
        		    	// Log Failure
        	    		SocialAPI.logEvent(pricing_flurry, 
        	    				invalid_flurry, 
        	    				invalid_flurry);
        		    }
        		    else
        		    {
        		    	// Log Success
        	    		SocialAPI.logEvent(pricing_flurry, 
        	    				success_flurry, 
        	    				success_flurry);
        	    		
        	    		// Reached only when the reply is non-empty and contains no "Failure"
        	    		// anywhere.
        	    		String message = TempStr;
        	    		// Counts reply lines so that the first five go, in order, to the package,
        	    		// Asn, Barb, Sorc and Temp slots.
        	    		int line = 0;
        	    		
        	    		// Each line holds a price and a purchase URL split by |
        	    		String[] lines1 = message.split("\n");
        	    		for (String lineData1 : lines1)
        	    		{
        	    			// Each line must contain a | so that lineData[1] exists. The part
        	    			// before the first | is the price, and the part up to any second | is
        	    			// the buy code.
        	    			String[] lineData = lineData1.split("\\|");
	        				String price = lineData[0];
	        				// Keeps only what follows the first =, so "price=2.99|..." gives
	        				// "2.99". With no =, indexOf returns -1 and the whole field is kept.
	        				price = price.substring(price.indexOf('=') + 1);
	        				String buycode = lineData[1];
	        				// Lines past the fifth fall through the switch and are dropped. A
	        				// trailing newline adds no empty element, since split drops trailing
	        				// empty strings.
	        				switch (line)
	        				{
	        				case 0:
	        					priceAll = price;
	        					buyAll = buycode;
	        					break;
	        				case 1:
	        					priceAsn = price;
	        					buyAsn = buycode;
	        					break;
	        				case 2:
	        					priceBarb = price;
	        					buyBarb = buycode;
	        					break;
	        				case 3:
	        					priceSorc = price;
	        					buySorc = buycode;
	        					break;
	        				case 4:
	        					priceTemp = price;
	        					buyTemp = buycode;
	        					break;
	        				}
	        				line++;
	        			}
	        			
	        			// Fewer than five lines, or any empty price or code, leaves the purchase
	        			// not ready, and that case is logged as invalid.
	        			if (!isPurchaseReady()) SocialAPI.logEvent(pricing_flurry, invalid_flurry, invalid_flurry);
        		    }
	        	}
		    } 
		    catch (URISyntaxException e) 
		    {
				e.printStackTrace();
			} 
		    catch (ClientProtocolException e) 
		    {
				e.printStackTrace();
			} 
		    catch (IOException e) 
		    {
				e.printStackTrace();
			}
			
		    // Cleared after the request and after any of the three caught exception types, so the
		    // next call can proceed.
		    m_bInConnection = false;
		}
	}
	
	/**
	 * Sets the flag and shows the progress modal before any work. Both the early recovered return
	 * and the normal end hide the modal and clear the flag.
	 */
	public static void purchase(final String pid)
	{
		if (!m_bInConnection)
		{
			m_bInConnection = true;
			
			// Show a ProgressDialog while we do the work
			Global.m_PQ2Activity.showProgressModal();
		
			// Before continuing, just check that the Purchase didnt recover already
			if (testPurchase(pid))
			{
				// We can stop right here!
				m_bInConnection = false;
				Global.m_PQ2Activity.hideProgressModal();
				
				// Alert the user that the purchase was recovered
				AlertTitle = "Purchase Recovered";
				AlertBody = "You should recieve your purchase momentarily.";
				showAlert();
				
				return;
			}
					
			// URL strings
			String purchase_str = "";
		   	String tmoUrl = "";
	        
			// MSISDN and its signature
			String MSISDN = "";
			String msisdn = "";
	        
	        // Picks the buy code that pricing stored for this product. An unknown pid, or no
	        // successful pricing call, leaves purchase_str empty, so the URL starts with
	        // "?game_id".
	        if (pid.equalsIgnoreCase(PuzzleQuest2.PID_TAll))
        		purchase_str = buyAll;
	        else if (pid.equalsIgnoreCase(PuzzleQuest2.PID_TA))
        		purchase_str = buyAsn;
	        else if (pid.equalsIgnoreCase(PuzzleQuest2.PID_TB))
        		purchase_str = buyBarb;
	        else if (pid.equalsIgnoreCase(PuzzleQuest2.PID_TS))
        		purchase_str = buySorc;
	        else if (pid.equalsIgnoreCase(PuzzleQuest2.PID_TT))
        		purchase_str = buyTemp;

	        // URL assembly
	        tmoUrl = purchase_str + 
					"?game_id=" + TMOBILE_3PG_GAME_ID;
			
			// Unlike pricing, the purchase query sends only game_id and this one iid, and the
			// signed text below covers the same pairs.
			String temp = tmoUrl + 
					"&iid=" + pid;		   	
		   	
		   	// get the MSISDN from TelephonyManager
		   	try
		   	{
			   	TelephonyManager tm =
			   		    (TelephonyManager)Global.m_PQ2Activity.getSystemService(
			   		    Context.TELEPHONY_SERVICE);
			   	if (!USE_HC_MSISDN) 
			   		msisdn = tm.getLine1Number();
			   	else
			   		msisdn = getHCMSISDN();
		   	}
		   	catch (Exception e)
		   	{
		   		e.printStackTrace();
		   	}

		   	if ((msisdn != null) && (!msisdn.equalsIgnoreCase("")))
		   	{
		   		// For example, "game_id=9&iid=<pid>&MSISDN=<number>" with tmo_salt appended is
		   		// hashed to give sig; without a number, the MSISDN pair is left out of both the
		   		// text and the URL.
		   		String unhashed = "game_id=" + TMOBILE_3PG_GAME_ID + 
		   				"&iid=" + pid + 
		   				"&MSISDN=" + msisdn + tmo_salt; 
		   		MSISDN = md5(unhashed);
		   		temp = temp + "&MSISDN=" + msisdn + "&sig=" + MSISDN;
		   	}
		   	else
		   	{
		   		String unhashed = "game_id=" + TMOBILE_3PG_GAME_ID + 
		   				"&iid=" + pid + 
		   				tmo_salt; 
		   		MSISDN = md5(unhashed);
		   		temp = temp + "&sig=" + MSISDN;
		   	}

		   	// init our connection
			initConnection();
			
			// place the purchase call and parse its results
		    try 
		    {
		    	// Place the request into the GetRequest
	        	getRequest.setURI(new URI(temp));
	        	
	        	// Make the Request
	        	HttpResponse res = mHTTPClient.execute(getRequest);

        		// OK Response?
	        	if(res.getStatusLine().getStatusCode() == 200)
	        	{
	        		// Grab the response Buffer
        		    InputStream is = res.getEntity().getContent();
        		    
        		    // Setup the response buffer with a size of 2048
        		    byte[] ReplyBytes = new byte[2048];
        		    
        		    // Setup our counter
        		    int neededBytes = 0;
        		    // Same 2048-byte read as in pricing: reading stops at end of stream or when
        		    // the buffer fills.
        		    int totalBytes = 0;
        		    
        		    // Read through the data until None is left
        		    do
        		    {
        		    	totalBytes += neededBytes;
        		    	neededBytes = is.read(ReplyBytes, totalBytes, ReplyBytes.length - totalBytes);
        		    } while(neededBytes > 0);
        		    
        		    String asHex = "";
        		    // Convert the response buffer to a hex string
        		    for (int n = 0; n < totalBytes; n++)
        		    {
        		    	if (Integer.toHexString(ReplyBytes[n] & 0xFF).length() == 1)
        		    		asHex = asHex + "0";
        		    	asHex = asHex + Integer.toHexString(ReplyBytes[n] & 0xFF);
        		    	asHex += " ";
        		    }
        		    
        		    // Read the Data into the Temp String
        		    String TempStr = "";
        		    // Decoded byte by byte into chars, as in pricing.
        		    for (int i = 0; i < totalBytes; i++)
        		    {
        		    	TempStr = TempStr + (char)ReplyBytes[i];
        		    }
        		    
        		    // parse the return data
        		    if (TempStr.length() == 0)
        		    {
        		    	//log network error
	        				SocialAPI.logEvent(purchase_flurry, 
        	    				network_error_flurry, 
        	    				network_error_flurry);
	        				
        	    		// A 200 status with an empty body is treated as a network problem.
        	    		AlertTitle = "Purchase Failed";
        	    		AlertBody = "Please Check You Network Connection, And Try Your Purchase Again Later.";
        		    }
        		    else if (TempStr.contains("Failure"))
        		    {
        		    	// Log Failure
        	    		SocialAPI.logEvent(purchase_flurry, 
        	    				invalid_flurry, 
        	    				invalid_flurry);
        	    		
        	    		AlertTitle = "Purchase Failed";
        	    		AlertBody = "Please Try Your Purchase Again Later.";
        		    }
        		    else if (TempStr.contains("Success"))
        		    {
	        			// Checked after "Failure", so a reply containing both words counts as
	        			// failed; "Pending" is only tested when neither word appears.
	        			AlertTitle = "Purchase Successful";
	        			AlertBody = "You should recieve your purchase momentarily.";
        	    		// check for package purchase
        	    		if (pid.equalsIgnoreCase(PuzzleQuest2.PID_TAll))
        	    		{
        	    			// Log Success
        		    		SocialAPI.logEvent(purchase_flurry, success_flurry, PuzzleQuest2.PID_TAll);
        		    		// mark all owned
        		    		Global.setDem(PuzzleQuest2.PID_A);
        		    		// The package marks all four single products as owned.
        		    		Global.setDem(PuzzleQuest2.PID_B);
        		    		Global.setDem(PuzzleQuest2.PID_S);
        		    		Global.setDem(PuzzleQuest2.PID_T);
        		    		
        		    		// Ownership is saved right after marking, once for each successful
        		    		// product.
        		    		Global.savePurch();
        	    		}
        	    		else if (pid.equalsIgnoreCase(PuzzleQuest2.PID_TA))
        	    		{
        	    			// Log Success
        		    		SocialAPI.logEvent(purchase_flurry, success_flurry, PuzzleQuest2.PID_TA);
        	    			// mark asn owned
    		    			Global.setDem(PuzzleQuest2.PID_A);
    		    			Global.savePurch();
        	    		}
        	    		else if (pid.equalsIgnoreCase(PuzzleQuest2.PID_TB))
        	    		{
        	    			// Log Success
        		    		SocialAPI.logEvent(purchase_flurry, success_flurry, PuzzleQuest2.PID_TB);
        	    			// mark barb owned
    		    			Global.setDem(PuzzleQuest2.PID_B);   
    		    			Global.savePurch();
        	    		}
        	    		else if (pid.equalsIgnoreCase(PuzzleQuest2.PID_TS))
        	    		{
        	    			// Log Success
        		    		SocialAPI.logEvent(purchase_flurry, success_flurry, PuzzleQuest2.PID_TS);
        	    			// mark sorc owned
    		    			Global.setDem(PuzzleQuest2.PID_S);
    		    			Global.savePurch();
        	    		}
        	    		else if (pid.equalsIgnoreCase(PuzzleQuest2.PID_TT))
        	    		{
        	    			// Log Success
        		    		SocialAPI.logEvent(purchase_flurry, success_flurry, PuzzleQuest2.PID_TT);
        	    			// mark temp owned
    		    			Global.setDem(PuzzleQuest2.PID_T);         		    			
    		    			Global.savePurch();
        	    		}
        	    		else
        	    		{
        	    		    // Log invalid
        			    	SocialAPI.logEvent(purchase_flurry, invalid_flurry, invalid_flurry);
        	    		}
        		    }
        		    else if (TempStr.contains("Pending"))
        		    {
        		    	// Log Pending
        	    		SocialAPI.logEvent(purchase_flurry, pending_flurry, pid);
        	    		AlertTitle = "Purchase Pending";
        	    		AlertBody = "You will receive and SMS Message soon to confirm your purchase.";
        		    }
        		    
        		    // Shown for every 200 reply, whatever branch ran. A non-200 status or a caught
        		    // exception skips the dialog.
        		    showAlert();
	        	}
		    } 
		    catch (URISyntaxException e) 
		    {
				e.printStackTrace();
			} 
		    catch (ClientProtocolException e) 
		    {
				e.printStackTrace();
			} 
		    catch (IOException e) 
		    {
				e.printStackTrace();
			}
		    
		    // Hidden after the request whether it succeeded, failed or threw one of the caught
		    // exceptions.
		    Global.m_PQ2Activity.hideProgressModal();
			
			// Clear the connection
		    m_bInConnection = false;
		}
	}
	
	/**
	 * May be called from any thread: building and showing the dialog is posted to the activity's
	 * mHandler, and the OK button only dismisses it.
	 */
	static void showAlert()
	{
		Global.m_PQ2Activity.mHandler.post(new Runnable()
		{
			public void run()
			{
	    		AlertDialog alert2 = new AlertDialog.Builder( Global.m_PQ2Activity ).create();
	    		alert2.setTitle(AlertTitle);
	    		alert2.setMessage(AlertBody);
	    		alert2.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
	    			new DialogInterface.OnClickListener(){
	    				public void onClick(DialogInterface dialog, int which) {
	    					dialog.dismiss();
	    				}
	        		});
	    		alert2.show();
			}
		});
	}
	
	/**
	 * Calls validate, which returns an empty string without a request while m_bInConnection is
	 * set; an empty list leaves the result false. Besides the result, a completed validate
	 * refreshes and saves ownership.
	 */
	public static boolean testPurchase(final String pid)
	{
		boolean bValid = false;

		// fetch the list of validated iids
        String iidlist = validate();

        // on a valid iidlist
	    if (iidlist.length() != 0)
	    {
	    	// iid4=valid
	    	if (iidlist.contains("=valid4") && pid.equalsIgnoreCase(PuzzleQuest2.PID_TT))
	    		bValid = true;
	    	// iid3=valid
	    	if (iidlist.contains("=valid3") && pid.equalsIgnoreCase(PuzzleQuest2.PID_TS))
	    		bValid = true;
	    	// iid2=valid
	    	if (iidlist.contains("=valid2") && pid.equalsIgnoreCase(PuzzleQuest2.PID_TB))
	    		bValid = true;
	    	// iid1=valid
	    	if (iidlist.contains("=valid1") && pid.equalsIgnoreCase(PuzzleQuest2.PID_TA))
	    		bValid = true;
	    	// iid=valid
	    	if (iidlist.contains("=valid"))
	    		bValid = true;
	    }
	    
	    return bValid;
	}

	/**
	 * Returns the raw reply text. It returns an empty string when busy, on a non-200 status or on
	 * a caught exception, and testPurchase reads that empty string as nothing validated.
	 */
	public static String validate()
	{
		// Make sure we are not in a connection
		if (m_bInConnection)
			return "";
		
		String iidlist = "";
		String msisdn = "";

		m_bInConnection = true;
	        
	   	String iidurl = "";
	   	// append the iids
	    iidurl = url_tmobile_3pg_validate + 
				"?iid=" + TMOBILE_OTP_IID ;
	    iidurl = iidurl + 
				"&iid1=" + TMOBILE_OTP_IID1;
	    iidurl = iidurl + 
				"&iid2=" + TMOBILE_OTP_IID2;
	    iidurl = iidurl + 
				"&iid3=" + TMOBILE_OTP_IID3;
	    iidurl = iidurl + 
				"&iid4=" + TMOBILE_OTP_IID4;
	   	
	   	// Get the MSISDN from the TelephonyManager 
	   	try
	   	{
		   	TelephonyManager tm =
		   		    (TelephonyManager)Global.m_PQ2Activity.getSystemService(
		   		    Context.TELEPHONY_SERVICE);
		   	if (!USE_HC_MSISDN) 
		   		msisdn = tm.getLine1Number();
		   	else
		   		msisdn = getHCMSISDN();
	   	}
	   	catch (Exception e)
	   	{
	   		e.printStackTrace();
	   	}
	   	
	   	// Final URL with MSISDN hash
	   	if ((msisdn != null) && (!msisdn.equalsIgnoreCase("")))
	   	{
	   		// The signed text is the iid query without its ?, followed by the MSISDN pair and
	   		// tmo_salt. Validate sends no game_id, unlike pricing and purchase.
	   		String unhashed = 
	   				"iid=" + TMOBILE_OTP_IID;
	   		unhashed = unhashed + 
	    				"&iid1=" + PQ2_OTP.TMOBILE_OTP_IID1; 
	   		unhashed = unhashed + 
	   					"&iid2=" + PQ2_OTP.TMOBILE_OTP_IID2;
	   		unhashed = unhashed + 
	   					"&iid3=" + PQ2_OTP.TMOBILE_OTP_IID3; 
	   		unhashed = unhashed + 
	   					"&iid4=" + PQ2_OTP.TMOBILE_OTP_IID4; 
	   		unhashed = unhashed + "&MSISDN=" + msisdn + tmo_salt; 
	   		String MSISDN = md5(unhashed);    		   		
	   		iidurl = iidurl + "&MSISDN=" + msisdn + "&sig=" + MSISDN;
	   	}
	   	else
	   	{
	   		String unhashed = 
	   				"iid=" + PQ2_OTP.TMOBILE_OTP_IID; 
   			unhashed = unhashed + 
	    				"&iid1=" + PQ2_OTP.TMOBILE_OTP_IID1; 
   			unhashed = unhashed + 
    					"&iid2=" + PQ2_OTP.TMOBILE_OTP_IID2; 
   			unhashed = unhashed + 
    					"&iid3=" + PQ2_OTP.TMOBILE_OTP_IID3; 
   			unhashed = unhashed + 
    					"&iid4=" + PQ2_OTP.TMOBILE_OTP_IID4; 
	   		unhashed = unhashed + tmo_salt; 
	   		String MSISDN = md5(unhashed);
	   		iidurl = iidurl + "&sig=" + MSISDN;
	   	}

	   	// init our connection
		initConnection();
		
		// place the call to the validation page and parse its results
	    try 
	    {
	       	// Place the request into the GetRequest
	       	getRequest.setURI(new URI(iidurl));
	           	
        	// Make the Request
            HttpResponse res = mHTTPClient.execute(getRequest);

       		// OK Response?
        	if(res.getStatusLine().getStatusCode() == 200)
        	{
        		// Grab the response Buffer
       		    InputStream is = res.getEntity().getContent();
       		    
       		    // Setup the response buffer with a size of 256
       		    byte[] ReplyBytes = new byte[256];
       		    
       		    // Setup our counter
       		    int neededBytes = 0;
       		    // Only 256 bytes here; five lines such as "iid4=valid\n" take 55 bytes, and
       		    // anything longer than 256 is cut at that size.
       		    int totalBytes = 0;
       		    
       		    // Read through the data until None is left
       		    do
       		    {
       		    	totalBytes += neededBytes;
       		    	neededBytes = is.read(ReplyBytes, totalBytes, ReplyBytes.length - totalBytes);
       		    } while(neededBytes > 0);
       		    
       		    String asHex = "";
       		    // Convert the response buffer to a hex string
       		    for (int n = 0; n < totalBytes; n++)
       		    {
       		    	if (Integer.toHexString(ReplyBytes[n] & 0xFF).length() == 1)
       		    		asHex = asHex + "0";
       		    	asHex = asHex + Integer.toHexString(ReplyBytes[n] & 0xFF);
       		    	asHex += " ";
       		    }
       		    
       		    // Read the Data into the Temp String
       		    iidlist = "";
       		    // Decoded byte by byte into chars, as in pricing.
       		    for (int i = 0; i < totalBytes; i++)
       		    {
       		    	iidlist = iidlist + (char)ReplyBytes[i];
       		    }
       		    
       		    // if we got a valid return
    		    if (iidlist.length() != 0)
    		    {
    		    	// clear out our demarcations
    		    	Global.unSetDem();
    		    	// split up on line breaks
	    			String[] lines = iidlist.split("\n");
	    			for (String line : lines) 
	    			{
	    				if (line.equalsIgnoreCase("iid4=valid"))
	    				{
	    					SocialAPI.logEvent(validate_flurry, success_flurry, PQ2_OTP.TMOBILE_OTP_IID4);
	    					Global.setDem(PuzzleQuest2.PID_T);
	    				}
	    				else if (line.equalsIgnoreCase("iid3=valid"))
	    				{
	    					SocialAPI.logEvent(validate_flurry, success_flurry, PQ2_OTP.TMOBILE_OTP_IID3);
	    					Global.setDem(PuzzleQuest2.PID_S);
	    				}
	    				else if (line.equalsIgnoreCase("iid2=valid"))
	    				{
	    					SocialAPI.logEvent(validate_flurry, success_flurry, PQ2_OTP.TMOBILE_OTP_IID2);
	    					Global.setDem(PuzzleQuest2.PID_B);
	    				}
	    				else if (line.equalsIgnoreCase("iid1=valid"))
	    				{
	    					SocialAPI.logEvent(validate_flurry, success_flurry, PQ2_OTP.TMOBILE_OTP_IID1);
	    					Global.setDem(PuzzleQuest2.PID_A);
	    				}
	    				else if (line.equalsIgnoreCase("iid=valid"))
	    				{
	    					// iid=valid is the package and marks all four products, as a package
	    					// purchase does.
	    					SocialAPI.logEvent(validate_flurry, success_flurry, PQ2_OTP.TMOBILE_OTP_IID);
	    					Global.setDem(PuzzleQuest2.PID_A);
	    					Global.setDem(PuzzleQuest2.PID_B);
	    					Global.setDem(PuzzleQuest2.PID_S);
	    					Global.setDem(PuzzleQuest2.PID_T);
	    				}
	    				else
	    				{
	    					// unsupported product id received back
	    					SocialAPI.logEvent(validate_flurry, invalid_flurry, invalid_flurry);     			    	
	    				}
	    			}
	    			
	    			// Save our purchases
	    			Global.savePurch();
    		    }
	    		    else
	    		    {
			    		// empty response: log a network error
			    		SocialAPI.logEvent(validate_flurry, network_error_flurry, network_error_flurry);    	
			    	}
        		}
	    } 
	    catch (URISyntaxException e) 
	    {
			e.printStackTrace();
		} 
	    catch (ClientProtocolException e) 
	    {
			e.printStackTrace();
		} 
	    catch (IOException e) 
	    {
			e.printStackTrace();
		}
  
	    // Cleared after the request and any caught exception, before the reply text is returned.
	    m_bInConnection = false;
	    
	    return iidlist;
	}

}
