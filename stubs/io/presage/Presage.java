// Stand-in for the Ogury Presage ad SDK (1.x API): no network, no real ad; each request reports "ad not found".
package io.presage;

import android.content.Context;

import io.presage.utils.IADHandler;

public class Presage {
	private static Presage instance;

	public static Presage getInstance() {
		if (instance == null) instance = new Presage();
		return instance;
	}

	public void setContext(Context context) {
	}

	public void start() {
	}

	public void adToServe(String type, IADHandler handler) {
		handler.onAdNotFound();
	}
}
