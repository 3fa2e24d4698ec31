/*
 * Pairs a game event with its receiver, delivery time and message ID, ordering queued events by
 * delivery time and then by message ID.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object;

public class QueuedEvent implements Comparable<QueuedEvent>{
	public long			m_deliveryTime;
	public long			m_msgId;
	public GameEvent	m_event;
	public EventReceiver	m_receiver;

	public QueuedEvent(long time, long msgID, GameEvent e, EventReceiver receiver) {
		m_deliveryTime = time;
		m_msgId = msgID;
		m_event = e;
		m_receiver = receiver;
	}

	@Override
	public int compareTo(QueuedEvent e) {

		int result = 0;
		if (m_deliveryTime == e.m_deliveryTime) {
			// Ties on delivery time go to the lower message ID: IDs 4 and 7 give -3.
			result = (int) (m_msgId - e.m_msgId);
		} else {
			result = (int) (m_deliveryTime - e.m_deliveryTime);
		}
		return result;
	}
}
