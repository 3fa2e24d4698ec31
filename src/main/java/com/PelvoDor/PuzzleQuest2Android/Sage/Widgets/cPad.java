package com.PelvoDor.PuzzleQuest2Android.Sage.Widgets;

import com.PelvoDor.PuzzleQuest2Android.Sage.PadEventType;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageEventType;
import com.PelvoDor.PuzzleQuest2Android.Sage.SageInterface;
import com.PelvoDor.PuzzleQuest2Android.Sage.cEvent;

public class cPad extends cWindow
{
	private static final void DPRINT(String message)
	{
	}
	
	private boolean m_MouseOver;
	
	/**
	 * Returning true opts this pad into mouse-move messages.
	 */
	public boolean xAcceptMouseMove() {return true;}
	
	public cPad()
	{
		m_MouseOver = false;
		xInitialize((short)0, (short)0, (short)0, (short)0, (short)0);
	}
	
	public cPad(short nId, short nLeft, short nTop, short nWidth, short nHeight)
	{
		super();
		m_MouseOver = false;
		xInitialize(nId, nLeft, nTop, nWidth, nHeight);
	}
	
	public void xInitialize(short nId, short nLeft, short nTop, short nWidth, short nHeight)
	{
		// Initialize the states and booleans (state 0: normal)
		m_nState = 0;
		m_fActive = true;
		m_fAcceptsInput = true;
		
		m_Id = nId;
		// Size is set before position.
		xSetSize(nWidth, nHeight);
		xSetPosition(nLeft, nTop);
	}
	
	public MessageStatus xMessage_LeftMouseDoubleClick(short x, short y) throws Exception
	{
		MessageStatus retval = MessageStatus.MESSAGE_NOT_HANDLED;
		
		// state 3: disabled
		if (!xContains(x,y) || !xIsVisible() || m_nState == 3)
			return retval;
		
		// Create a new double click event
		cEvent new_event = new cEvent();
		new_event.xCreate(SageEventType.xk_ET_PAD,this,m_Id, PadEventType.xk_PAD_MOUSEDOUBLECLICK.ordinal(), x, y);
		
		// Send the event
		retval = this.xSendMessage(new_event);
		
		return retval;
	}
	
	public MessageStatus xMessage_LeftMouseDown(short x, short y) throws Exception
	{
		MessageStatus retval = MessageStatus.MESSAGE_NOT_HANDLED;
		if (!xContains(x,y) || !xIsVisible() || m_nState == 3)
			return retval;
		
		// If mouseover is false, send XK_PAD_MOUSEENTER first
		if(!m_MouseOver){
			cEvent enterEvent = new cEvent();
			m_MouseOver = true;
			enterEvent.xCreate(SageEventType.xk_ET_PAD,this,m_Id, PadEventType.xk_PAD_MOUSEENTER.ordinal(), x, y);
			xSendMessage(enterEvent);
		}
		
		//Potentially allows gamepad navigation off of this window.
		SageInterface.xNotifyPotentialGamepadWindow(this);
		
		// Capture the mouse and go to the active state (2)
		SageInterface.xSetMouseCapture(this);
		m_nState = 2;
		
		// Create a new push event
		cEvent new_event = new cEvent();
		new_event.xCreate(SageEventType.xk_ET_PAD,this,m_Id, PadEventType.xk_PAD_LEFTMOUSEDOWN.ordinal(), x, y);
		
		// Send the push event
		retval = this.xSendMessage(new_event);
		
		return retval;
	}
	
	public MessageStatus xMessage_LeftMouseDrag(short x, short y) throws Exception
	{
		if (xContains(x, y) && xIsVisible()){
			// An enter or leave transition consumes this message, so no drag or move event is sent
			// on the call that crosses the edge.
			if(!m_MouseOver){
				m_MouseOver = true;
				cEvent new_event = new cEvent();
				new_event.xCreate(SageEventType.xk_ET_PAD,this,m_Id, PadEventType.xk_PAD_MOUSEENTER.ordinal(), x, y);
				return xSendMessage(new_event);}
		} else if(m_MouseOver) {
			m_MouseOver = false;
			cEvent new_event = new cEvent();
			new_event.xCreate(SageEventType.xk_ET_PAD,this,m_Id, PadEventType.xk_PAD_MOUSELEAVE.ordinal(), x, y);
			return xSendMessage(new_event);
		} 
		
		MessageStatus status = MessageStatus.MESSAGE_NOT_HANDLED;
		if (!xContains(x, y) || !xIsVisible() || m_nState == 3)
			return status;
		
		cEvent new_event;
		
		// State 2 is set only by a button press, so a pressed pad reports DRAG and an unpressed
		// pad reports MOVE.
		if (m_nState != 2)
		{
			new_event = new cEvent();
			new_event.xCreate(SageEventType.xk_ET_PAD,this,m_Id, PadEventType.xk_PAD_MOUSEMOVE.ordinal(), x, y);
			status = xSendMessage(new_event);			
		}
		else
		{
			new_event = new cEvent();
			new_event.xCreate(SageEventType.xk_ET_PAD,this,m_Id, PadEventType.xk_PAD_MOUSEDRAG.ordinal(), x, y);
			status = xSendMessage(new_event);			
		}
		
		return status;
	}
	
	public MessageStatus xMessage_MouseWheel(short x, short y, short nDelta) throws Exception
	{
		// Create event to send up 
		cEvent new_event = new cEvent();
		// There is no visibility or hit test here. A zero delta is reported as wheel down.
		if(nDelta > 0)
		{
			new_event.xCreate(SageEventType.xk_ET_PAD,this,m_Id, PadEventType.xk_PAD_MOUSEWHEELUP.ordinal(), x, y);
		}
		else
		{
			new_event.xCreate(SageEventType.xk_ET_PAD,this,m_Id, PadEventType.xk_PAD_MOUSEWHEELDOWN.ordinal(), x, y);
		}
		
		// Send the event
		MessageStatus retval = this.xSendMessage(new_event);

		return retval;
	}
	public MessageStatus xMessage_LeftMouseUp(short x, short y) throws Exception
	{	
		boolean clearCapture = (SageInterface.xGetMouseCapture() == this);
		boolean isPortraitPad = false;
		
		if (clearCapture){
			// Release the mouse capture if no other button is down
			if (!SageInterface.xIsRightMouseDown() && !SageInterface.xIsCenterMouseDown())
				SageInterface.xClearMouseCapture();
			
			// Handle clicking functionality
			if (xIsVisible() && m_nState != 3)
			{
				m_nState = 0;
				cEvent new_event = new cEvent();
				new_event.xCreate(SageEventType.xk_ET_PAD,this,m_Id, PadEventType.xk_PAD_LEFTMOUSEUP.ordinal(), x, y);
				// Returns before the leave check, so m_MouseOver stays true after a normal
				// release.
				return xSendMessage(new_event);
			}
		}
		
		//check for the portrait pad
		cWindow port = FindWidgetFromName("pad_portrait");
		if(port != null){
			int id = port.xGetId();
			if(m_Id == id){
				isPortraitPad = true;
			}
		}
		
		//if the mouse is over and (this pad had the capture or it is the portrait pad) then send a leave message
		if(m_MouseOver && (clearCapture || isPortraitPad)){
			m_MouseOver = false;
			cEvent new_event = new cEvent();
			new_event.xCreate(SageEventType.xk_ET_PAD,this,m_Id, PadEventType.xk_PAD_MOUSELEAVE.ordinal(), x, y);
			return xSendMessage(new_event);
		}
		else {
			return MessageStatus.MESSAGE_NOT_HANDLED;}
	}
	
	public MessageStatus xMessage_MouseMove(short x, short y) throws Exception
	{
		if (xContains(x, y) && xIsVisible()){
			if(!m_MouseOver){
				m_MouseOver = true;
				cEvent new_event = new cEvent();
				new_event.xCreate(SageEventType.xk_ET_PAD,this,m_Id, PadEventType.xk_PAD_MOUSEENTER.ordinal(), x, y);
				return xSendMessage(new_event);
			}
			}else if(m_MouseOver){
				m_MouseOver = false;
				cEvent new_event = new cEvent();
				new_event.xCreate(SageEventType.xk_ET_PAD,this,m_Id, PadEventType.xk_PAD_MOUSELEAVE.ordinal(), x, y);
				return xSendMessage(new_event);
			}
		MessageStatus status = MessageStatus.MESSAGE_NOT_HANDLED;
		if (!xContains(x, y) || !xIsVisible() || m_nState == 3)
			return status;
		
		cEvent new_event;
		
		if (m_nState != 2)
		{
			new_event = new cEvent();
			new_event.xCreate(SageEventType.xk_ET_PAD,this,m_Id, PadEventType.xk_PAD_MOUSEMOVE.ordinal(), x, y);
			status = xSendMessage(new_event);			
		}
		else
		{
			// While pressed, moves are swallowed as handled without sending an event.
			status = MessageStatus.MESSAGE_HANDLED;
		}
		
		return status;
	}
	
	public MessageStatus xMessage_RightMouseDown(short x, short y) throws Exception
	{
		MessageStatus retval = MessageStatus.MESSAGE_NOT_HANDLED;
		if (!xContains(x,y) || !xIsVisible() || m_nState == 3)
			return retval;
		
		//Potentially allows gamepad navigation off of this window.
		SageInterface.xNotifyPotentialGamepadWindow(this);
		// Capture the mouse and go to the active state (2)
		SageInterface.xSetMouseCapture(this);
		m_nState = 2;
		
		// Create a new push event
		cEvent new_event = new cEvent();
		new_event.xCreate(SageEventType.xk_ET_PAD,this,m_Id, PadEventType.xk_PAD_RIGHTMOUSEDOWN.ordinal(), x, y);
		
		// Send the push event
		retval = this.xSendMessage(new_event);
		
		return retval;
	}
	
	public MessageStatus xMessage_RightMouseDrag(short x, short y) throws Exception
	{
		MessageStatus status = MessageStatus.MESSAGE_NOT_HANDLED;
		
		// Right drag relies on the capture instead of hit-testing, so it keeps reporting outside
		// the pad.
		if (SageInterface.xGetMouseCapture() != this || !xIsVisible() || m_nState == 3)
			return status;
		
		// Create event to send up 
		cEvent new_event = new cEvent();
		new_event.xCreate(SageEventType.xk_ET_PAD,this,m_Id, PadEventType.xk_PAD_MOUSEDRAG.ordinal(), x, y);
		status = xSendMessage(new_event);			
			
		return status;
	}
	public MessageStatus xMessage_RightMouseUp(short x, short y) throws Exception
	{
		MessageStatus retval;
		
		boolean clearCapture = (SageInterface.xGetMouseCapture() == this);
		
		if (!clearCapture)
			return MessageStatus.MESSAGE_NOT_HANDLED;
		
		// Release the mouse capture if no other button is down
		if (!SageInterface.xIsLeftMouseDown() && !SageInterface.xIsCenterMouseDown())
			SageInterface.xClearMouseCapture();
		
		if (!xIsVisible() || m_nState == 3)
			return MessageStatus.MESSAGE_NOT_HANDLED;
		
		// Right button released, back to the normal state
		m_nState = 0;
		
		// Create a new release event
		cEvent event = new cEvent();
		event.xCreate(SageEventType.xk_ET_PAD,this,m_Id, PadEventType.xk_PAD_RIGHTMOUSEUP.ordinal(), x, y);
		
		// Send the release event
		retval = this.xSendMessage(event);
	
		return retval;
		
	}
	
	public MessageStatus xMessage_CenterMouseDown(short x, short y) throws Exception
	{
		MessageStatus retval = MessageStatus.MESSAGE_NOT_HANDLED;
		if (!xContains(x,y) || !xIsVisible() || m_nState == 3)
			return retval;
		
		//Potentially allows gamepad navigation off of this window.
		SageInterface.xNotifyPotentialGamepadWindow(this);
		// Capture the mouse and go to the active state (2)
		SageInterface.xSetMouseCapture(this);
		m_nState = 2;
		
		// Create a new push event
		cEvent new_event = new cEvent();
		new_event.xCreate(SageEventType.xk_ET_PAD,this,m_Id, PadEventType.xk_PAD_CENTERMOUSEDOWN.ordinal(), x, y);
		
		// Send the push event
		retval = this.xSendMessage(new_event);
		
		return retval;
	}
	public MessageStatus xMessage_CenterMouseUp(short x, short y) throws Exception
	{
		MessageStatus retval;
		
		boolean clearCapture = (SageInterface.xGetMouseCapture() == this);
		
		if (!clearCapture)
			return MessageStatus.MESSAGE_NOT_HANDLED;
		
		// Release the mouse capture if no other button is down
		if (!SageInterface.xIsLeftMouseDown() && !SageInterface.xIsRightMouseDown())
			SageInterface.xClearMouseCapture();
		
		if (!xIsVisible() || m_nState == 3)
			return MessageStatus.MESSAGE_NOT_HANDLED;
		
		// Center button released, back to the normal state
		m_nState = 0;
		
		// Create a new release event
		cEvent event = new cEvent();
		event.xCreate(SageEventType.xk_ET_PAD,this,m_Id, PadEventType.xk_PAD_CENTERMOUSEUP.ordinal(), x, y);
		
		// Send the release event
		retval = this.xSendMessage(event);
	
		return retval;
	}
}
