// Stand-in for the licence verification library's Policy: the answer codes a licence check gives.
package com.google.android.vending.licensing;

public interface Policy
{
	int LICENSED = 0x0100;
	int NOT_LICENSED = 0x0231;
	int RETRY = 0x0123;
}
