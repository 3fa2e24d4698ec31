/*
 * Holds the intent action names and extra keys for two intent exchanges: checking that this app is
 * authorized, and buying an item of content. Each exchange has a request action, a response action
 * prefix and the extra keys its intents carry; all are fixed string constants with no behaviour.
 */
package com.PelvoDor.PuzzleQuest2Android;

public class BNConstants{
	
	public static final String ACTION_APP_AUTHORIZATION_CHECK_REQUEST 		   = "com.bn.nook.intent.action.APP_AUTHORIZATION_CHECK_REQUEST";
	public static final String ACTION_APP_AUTHORIZATION_CHECK_RESPONSE_PREFIX = "com.bn.nook.intent.action.APP_AUTHORIZATION_CHECK_RESPONSE";
	/**
	 * Extra keys for the authorization exchange: the app's EAN, package and class, then the
	 * authorization result and its failure reason.
	 */
	public static final String APP_EAN                                         = "com.bn.nook.intent.extra.APP_EAN";
	public static final String APP_PACKAGE                                     = "com.bn.nook.intent.extra.APP_PACKAGE";
	public static final String APP_CLASS                                       = "com.bn.nook.intent.extra.APP_CLASS";
	public static final String APP_AUTHORIZATION                               = "com.bn.nook.intent.extra.APP_AUTHORIZATION";
	public static final String APP_AUTHORIZATION_FAILURE_REASON                = "com.bn.nook.intent.extra.APP_AUTHORIZATION_FAILURE_REASON";

	/**
	 * The purchase exchange follows the same request action and response prefix pattern; its
	 * extras give the content EAN, the purchase status and a failure reason.
	 */
	public static final String ACTION_CONTENT_PURCHASE_REQUEST = "com.bn.nook.intent.action.CONTENT_PURCHASE_REQUEST";
	public static final String ACTION_CONTENT_PURCHASE_RESPONSE_PREFIX = "com.bn.nook.intent.action.CONTENT_PURCHASE_RESPONSE";
	public static final String CONTENT_EAN                       = "com.bn.nook.intent.extra.CONTENT_EAN";
	public static final String CONTENT_PURCHASE_STATUS           = "com.bn.nook.intent.extra.CONTENT_PURCHASE_STATUS";
	public static final String CONTENT_PURCHASE_FAILURE_REASON   = "com.bn.nook.intent.extra.CONTENT_PURCHASE_FAILURE_REASON";
	

}
