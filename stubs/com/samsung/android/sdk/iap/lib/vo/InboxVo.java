// Stand-in for the Samsung IAP SDK (v3+) inbox entry: never created, as the stand-in helper answers no request.
package com.samsung.android.sdk.iap.lib.vo;

public class InboxVo
{
}
