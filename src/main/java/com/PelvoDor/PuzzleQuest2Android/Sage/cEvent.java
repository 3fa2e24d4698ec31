package com.PelvoDor.PuzzleQuest2Android.Sage;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.cWindow;

/**
 * Encapsulates an event.
 */
public class cEvent {

	/**
	 * Button identifiers for mouse events.
	 */
	public final static int xk_LEFTMOUSE = 0;
	public final static int xk_RIGHTMOUSE = 1;

	/**
	 * The type of event this is (keyboard press, mouse click, etc.)
	 */
	protected SageEventType m_nType = SageEventType.xk_ET_NO_EVENT;

	/**
	 * The OS message associated with this message.
	 */
	protected long m_lMessage;

	/**
	 * The extra data associated with this message.
	 */
	protected long m_lData;

	/**
	 * What is the local window location where this event occured?
	 */
	protected Point m_ptLocal;

	/**
	 * What is the global position of where this event occured?
	 */
	protected Point m_ptWhere;

	/**
	 * What is the OSView with whom this message is associated with?
	 */
	protected long m_idView = 0;

	/**
	 * This is the object that originated this event
	 */
	protected cWindow m_sourceObject = null;

	/**
	 * Fill out all of the fields of this event.
	 * @param nType The type of event we are processing.
	 * @param lMsg The OS message corresponding to this event.
	 * @param lData Additional data associated with the message.
	 * @param nX What is the X location on screen where this event occured?
	 * @param nY What is the Y location on screen where this event occured?
	 * @param nlX What is the X location on desktop where this event occured?
	 * @param nlY What is the Y location on desktop where this event occured?
	 * @param idView What is the Desktop OSView this event is associated with?
	 */

	public void xCreate(SageEventType nType, cWindow m_sourceObject, long lMsg) {
		// The shorter overloads fill the omitted coordinates with -1 and the view id with 0.
		xCreate(nType, m_sourceObject, lMsg, 0L, -1, -1, -1, -1, 0L);
	}

	public void xCreate(SageEventType nType, cWindow m_sourceObject, long lMsg, long lData) {
		xCreate(nType, m_sourceObject, lMsg, lData, -1, -1, -1, -1, 0L);
	}

	public void xCreate(SageEventType nType, cWindow m_sourceObject, long lMsg, long lData, int nX) {
		xCreate(nType, m_sourceObject, lMsg, lData, nX, -1, -1, -1, 0L);
	}

	public void xCreate(SageEventType nType, cWindow m_sourceObject, long lMsg, long lData, int nX, int nY) {
		xCreate(nType, m_sourceObject, lMsg, lData, nX, nY, -1, -1, 0L);
	}

	public void xCreate(SageEventType nType, cWindow m_sourceObject, long lMsg, long lData, int nX, int nY, int nlX) {
		xCreate(nType, m_sourceObject, lMsg, lData, nX, nY, nlX, -1, 0L);
	}

	public void xCreate(SageEventType nType, cWindow m_sourceObject, long lMsg, long lData, int nX, int nY, int nlX, int nlY) {
		xCreate(nType, m_sourceObject, lMsg, lData, nX, nY, nlX, nlY, 0L);
	}

	public void xCreate(SageEventType nType, cWindow m_sourceObject, long lMsg, long lData, int nX, int nY, int nlX, int nlY, long idView) {

		this.m_nType = nType;
		this.m_lMessage = lMsg;
		this.m_lData = lData;
		// Fresh Point objects are made on every call, so no position carries over when an event
		// object is reused.
		this.m_ptWhere = new Point(nX, nY);
		this.m_ptLocal = new Point(nlX, nlY);
		this.m_idView = idView;
		// The parameter shadows the field of the same name, which is why assignments here use
		// this. or the setter.
		xSetSourceObject(m_sourceObject);
	}

	/**
	 * Fetch any data associated with this event.
	 * @return Extra data associated with this message.
	 */
	public long xGetData() {
		return m_lData;
	}

	/**
	 * What is the X location relative to the desktop this event occured?
	 * @return The X location associated with this event.
	 */
	public int xGetLocalX() {
		// m_ptLocal and m_ptWhere are null until the first xCreate, so the coordinate getters
		// throw before then.
		return m_ptLocal.x;
	}

	/**
	 * What is the Y location relative to the desktop this event occured?
	 * @return The Y location associated with this event.
	 */
	public int xGetLocalY() {
		return m_ptLocal.y;
	}

	/**
	 * Fetch the OS message underlying this message.
	 * @return The OS message corresponding to this event.
	 */
	public long xGetMessage() {
		return m_lMessage;
	}

	/**
	 * What object originated this event?
	 * @return The originating source object for this message
	 */
	public cWindow xGetSourceObject() {
		return m_sourceObject;
	}

	/**
	 * Fetch the current type of event for this.
	 * @return The type of event we are processing.
	 */
	public SageEventType xGetType() {
		return m_nType;
	}

	/**
	 * What is the OSView we are associated with?
	 * @return The ID of the OSView associated with this event.
	 */
	public long xGetViewID() {
		return m_idView;
	}

	/**
	 * What is the X location on screen where this event occured?
	 * @return The X location associated with this event.
	 */
	public int xGetX() {
		return m_ptWhere.x;
	}

	/**
	 * What is the Y location on screen where this event occured?
	 * @return The Y location associated with this event.
	 */
	public int xGetY() {
		return m_ptWhere.y;
	}

	public void xSetSourceObject(cWindow m_sourceObject) {
		// "this." is required here because the parameter hides the field.
		this.m_sourceObject = m_sourceObject;
	}
}
