/*
 * Holds compile-time constants shared by the app: a key string, game and protocol numbers, log tag
 * names and short text keys.
 */
package com.syravan.unite;

public class Config {

    public static final String CRYPT_KEY = "1234567890ABCDEF";
    /**
     * As static final primitives and strings, these values are inlined into the classes that read
     * them, so a change takes effect only after those classes are recompiled.
     */
    public static final int GAME_ID = 1;
    public static final int PROTOCOL_VERSION = 4;
    public static final int PROTOCOL_OFFSET = 0;

    //logging
    public static final String TAG_DEBUG = "NAMCO_DEBUG";
    /**
     * Each tag string differs from the others.
     */
    public static final String TAG_XML = "XML_DEBUG";
    public static final String TAG_EVENTS = "EVENTS_DEBUG";
    public static final String TAG_NAB = "NAB_DEBUG";
    public static final String TAG_CRYPTO = "CRYPTO_DEBUG";
    public static final String TAG_INSTALLER = "INSTALLER_DEBUG";
    public static final String TAG_CONNECTION = "CONNECTION_DEBUG";

    /**
     * All nine text keys below are distinct, so none can be confused with another.
     */
    public static final String SERVER_ENC_TEXT = "v";
    public static final String SERVER_IV_TEXT = "i";
    public static final String SERVER_PROTOCOL_TEXT = "p";
    public static final String SERVER_EVENT_TEXT = "event";
    public static final String SERVER_CURRENTADVERT_TEXT = "ca";
    public static final String SERVER_SIG_TEXT = "sig";
    public static final String SERVER_GID_TEXT = "g";
    public static final String SERVER_SESSIONID_TEXT = "sessionid";
    public static final String SERVER_ADID_TEXT = "adid";
}
