/*
 * Orders queued events exactly like QueuedEvent.compareTo: earliest delivery time first, then
 * lowest message ID.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object;

import java.util.Comparator;

public class QueuedEventComparator implements Comparator<QueuedEvent> {
	public QueuedEventComparator() {}

	@Override
	public int compare(QueuedEvent a, QueuedEvent b) {
		int result = 0;
		// Time 100 versus 120 returns -20.
		if (a.m_deliveryTime == b.m_deliveryTime) {
			result = (int) (a.m_msgId - b.m_msgId);
		} else {
			result = (int) (a.m_deliveryTime - b.m_deliveryTime);
		}
		return result;
	}
}
