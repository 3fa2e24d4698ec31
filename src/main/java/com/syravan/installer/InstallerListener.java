/*
 * Callback interface for reporting whether an installation succeeded or failed.
 */
package com.syravan.installer;

public interface InstallerListener {
	public void onInstallerSuccess();
	public void onInstallerError();
}
