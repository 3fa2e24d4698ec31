/*
 * Holds compile-time constants shared across the program: protocol and game numbers, short field
 * names for server messages, a 16-character key string, and log tag names.
 */
package com.syravan;

public class Config {

	/**
	 * As static final primitives, these values are inlined into other classes at compile time, so
	 * those classes must be recompiled after a change.
	 */
	public static final int PROTOCOL_VERSION = 4;
	public static final int PROTOCOL_OFFSET = 0;
	public static final int GAME_ID = 1;
	
	
	/**
	 * Each field name is a compile-time string constant, likewise copied into referencing classes.
	 */
	public static final String SERVER_PROTOCOL_TEXT = "p";
	public static final String SERVER_EVENT_TEXT = "event";
	public static final String SERVER_GID_TEXT = "g";
	public static final String SERVER_SESSIONID_TEXT = "sessionid";
	public static final String SERVER_SIG_TEXT = "sig";
	public static final String SERVER_CURRENTADVERT_TEXT = "ca";
	public static final String SERVER_ENC_TEXT = "v";
	public static final String SERVER_IV_TEXT = "i";
	public static final String SERVER_ADID_TEXT = "adid";

	
	public static final String CRYPT_KEY = "1234567890ABCDEF";

	public static final String TAG_DEBUG = "NAMCO_DEBUG";
	public static final String TAG_CRYPTO = "CRYPTO_DEBUG";
	public static final String TAG_XML = "XML_DEBUG";
	public static final String TAG_NAB = "NAB_DEBUG";
	public static final String TAG_INSTALLER = "INSTALLER_DEBUG";

	public static final String CONNECTION_TAG = "CONNECTION_DEBUG";
}
