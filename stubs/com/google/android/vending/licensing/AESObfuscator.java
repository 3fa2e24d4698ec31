// Stand-in for the licence verification library's obfuscator: nothing is stored, so nothing is obfuscated.
package com.google.android.vending.licensing;

public class AESObfuscator
{
	public AESObfuscator(byte[] salt, String applicationId, String deviceId)
	{
	}
}
