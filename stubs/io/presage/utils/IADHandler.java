// Stand-in for the Ogury Presage ad SDK (1.x API): ad handler.
package io.presage.utils;

public interface IADHandler {
	void onAdClosed();

	void onAdFound();

	void onAdNotFound();
}
