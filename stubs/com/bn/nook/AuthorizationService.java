// Stands in for the Nook device's app authorisation service: it refuses every app.
package com.bn.nook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Answers each authorisation check request (the broadcast BNDRM sends) with a refusal, on the response action
 * of the class the request names: APP_AUTHORIZATION 0 (not authorised), failure reason NOT_AUTHORIZED.
 */
public class AuthorizationService extends BroadcastReceiver
{
	public static final String REQUEST = "com.bn.nook.intent.action.APP_AUTHORIZATION_CHECK_REQUEST";
	public static final String RESPONSE = "com.bn.nook.intent.action.APP_AUTHORIZATION_CHECK_RESPONSE.";
	public static final int NOT_AUTHORIZED = 1;

	/** The device's service, listening from now on. */
	public static void register(Context device)
	{
		device.registerReceiver(new AuthorizationService(), new IntentFilter(REQUEST));
	}

	@Override
	public void onReceive(Context context, Intent request)
	{
		Intent response = new Intent(RESPONSE + request.getStringExtra("com.bn.nook.intent.extra.APP_CLASS"));
		response.setPackage(request.getStringExtra("com.bn.nook.intent.extra.APP_PACKAGE"));
		response.putExtra("com.bn.nook.intent.extra.APP_AUTHORIZATION", 0);
		response.putExtra("com.bn.nook.intent.extra.APP_AUTHORIZATION_FAILURE_REASON", NOT_AUTHORIZED);
		context.sendBroadcast(response);
	}
}
