// Stand-in for the Samsung IAP SDK (v3+) inbox listener.
package com.samsung.android.sdk.iap.lib.listener;

import com.samsung.android.sdk.iap.lib.vo.ErrorVo;
import com.samsung.android.sdk.iap.lib.vo.InboxVo;

import java.util.ArrayList;

public interface OnGetInboxListener
{
	void onGetItemInbox(ErrorVo errorVo, ArrayList<InboxVo> inboxList);
}
