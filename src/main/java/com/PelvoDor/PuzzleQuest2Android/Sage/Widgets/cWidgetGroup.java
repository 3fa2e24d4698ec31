/*
 * Gathers widgets named by tag under one container window. Tags are queued with AddChildName. When
 * ResolveWidgetReferences runs, each named widget is found from the given root, detached from its
 * current parent, repositioned relative to this group and added as a child. The input handlers
 * pass messages to cWindow only while the group is active, and most also require it to be visible.
 * destroy drops the tag list, after which AddChildName and Clear can no longer be used.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Widgets;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;

public class cWidgetGroup extends cWindow
{
	/**
	 * Tags waiting to be resolved. Entries remain after resolving unless Clear is called, and
	 * duplicates are kept.
	 */
	protected ArrayList<Long> m_widgetNames;

	public
	cWidgetGroup() { 
		m_widgetNames = new ArrayList<Long>();
		// The default group starts as an empty rectangle at the origin.
		xInitialize((short) 0, (short) 0, (short) 0, (short) 0);
	} 
	
	public
	cWidgetGroup( short nLeft, short nTop, short nWidth, short nHeight ) {
		m_widgetNames = new ArrayList<Long>();
		xInitialize(nLeft, nTop, nWidth, nHeight);
	}
	
	public
	void AddChildName(long tag) {
		m_widgetNames.add(tag);
	}
	
	public 
	void Clear() {
		m_widgetNames.clear();
	}
	
	@Override
	public
	void ResolveWidgetReferences(cWindow pWidget) {
		for (Long tag : m_widgetNames) {
			
			// locate the child	
			cWindow pChild = pWidget.FindWidgetFromName(tag);		
			// make sure the child isn't the root
			Global.SAGE_ASSERT(( pChild != pWidget ), "finding widget as root");
		
			// A tag with no matching widget is skipped without any warning.
			if (pChild != null) {
			
				// remove the child from his old parent (if necessary)	
				cWindow pChildParent = pChild.xGetParent();
			
				// Converts the child's position by subtracting the group's: a child at (120, 80)
				// in a group at (100, 50) ends up at (20, 30).
				Vector2 offset = new Vector2(pChild.xGetLeft(), pChild.xGetTop());

				if (pChildParent != null)	{
					if (pChildParent instanceof cWidgetGroup) {
						// A widget that already belongs to another group is only warned about. It is still
						// moved.
						Global.WRITELINE("WARNING: %s cannot be a member of more than one group.", pChild.m_tag);
					}
				
					pChildParent.xRemoveWindow(pChild);
				}

				// adjust the offset into our coordinate system
				offset.x -= xGetLeft();
				offset.y -= xGetTop();

				pChild.xSetPosition((short)offset.x, (short)offset.y);		
				// Children are added at the rear of this group in tag order.
				xAddWindowToRear(pChild);
			}
		}
		
		// The superclass pass runs only after all named members have been attached here.
		super.ResolveWidgetReferences(pWidget);
	}
	
	@Override
	public
	void destroy(){
		super.destroy();
		// The null check keeps a repeated call from failing on the already-null list.
		if (m_widgetNames != null)
			m_widgetNames.clear();
		m_widgetNames = null;
	} 
	
	public
	void xInitialize( short nLeft, short nTop, short nWidth, short nHeight ) {
		// Activates the group and enables input so the handlers below forward messages; the group
		// itself is not selectable.
		xActivate();
		xSetAcceptsInput( true );
		xSetSelectable  ( false );
		xSetSize        ( nWidth, nHeight );
		xSetPosition    ( nLeft, nTop);
	}
	
	@Override
	public
	MessageStatus xMessage_CenterMouseDown( short nLocalX, short nLocalY ) throws Exception {
		// Each mouse, key and slider handler forwards only while the group is both active and
		// visible; otherwise it reports the message as not handled.
		if (xIsActive() && xIsVisible() )
			return super.xMessage_CenterMouseDown( nLocalX, nLocalY );
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	@Override
	public
	MessageStatus xMessage_CenterMouseUp( short nLocalX, short nLocalY ) throws Exception {
		if (xIsActive() && xIsVisible() )
			return  super.xMessage_CenterMouseUp( nLocalX, nLocalY );
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	@Override
	public
	MessageStatus xMessage_GamepadButton( int device, int button, int state ) {
		if (xIsActive() && xIsVisible() )
			return super.xMessage_GamepadButton(device, button, state);
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}
	
	@Override
	public
	MessageStatus xMessage_GamepadDPad( int device, int type, int direction, int step ) {
		// Unlike the other handlers, the D-pad and joystick handlers check only that the group is
		// active, so they still forward while it is hidden.
		if ( !xIsActive() ) return MessageStatus.MESSAGE_NOT_HANDLED;
		return super.xMessage_GamepadDPad( device, type, direction, step);
	}
	
	@Override
	public
	MessageStatus xMessage_GamepadJoystick( int device, int type, int direction, int step ) {
		if ( !xIsActive() ) return MessageStatus.MESSAGE_NOT_HANDLED;
		return super.xMessage_GamepadJoystick( device, type, direction, step);
	}
	
	@Override
	public
	MessageStatus xMessage_GamepadSlider( int device, int type, int position ) {
		if (xIsActive() && xIsVisible() )
			return super.xMessage_GamepadSlider(device, type, position);
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}
	@Override
	public
	MessageStatus xMessage_KeyDown( short nKey ) throws Exception {
		if (xIsActive() && xIsVisible() )
			return super.xMessage_KeyDown( nKey );
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	@Override
	public
	MessageStatus xMessage_LeftMouseDoubleClick( short nLocalX, short nLocalY ) throws Exception {
		if (xIsActive() && xIsVisible() )
			return super.xMessage_LeftMouseDoubleClick( nLocalX, nLocalY);
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}
	
	@Override
	public
	MessageStatus xMessage_LeftMouseDown( short nLocalX, short nLocalY ) throws Exception {
		if (xIsActive() && xIsVisible() )
			return super.xMessage_LeftMouseDown( nLocalX, nLocalY );
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	@Override
	public
	MessageStatus xMessage_LeftMouseDrag( short nLocalX, short nLocalY ) throws Exception {
		if (xIsActive() && xIsVisible() )
			return super.xMessage_LeftMouseDrag( nLocalX, nLocalY );
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	@Override
	public
	MessageStatus xMessage_LeftMouseUp( short nLocalX, short nLocalY ) throws Exception {
		if (xIsActive() && xIsVisible() )
			return super.xMessage_LeftMouseUp( nLocalX, nLocalY );
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	@Override
	public
	MessageStatus xMessage_MouseMove( short nLocalX, short nLocalY ) throws Exception {
		if (xIsActive() && xIsVisible() )
			return super.xMessage_MouseMove( nLocalX, nLocalY );
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}
	@Override
	public
	MessageStatus xMessage_MouseWheel( short nGlobalX, short nGlobalY, short nScroll ) throws Exception {
		// Wheel events arrive in global coordinates but pass through the same active-and-visible
		// gate.
		if (xIsActive() && xIsVisible() )
			return super.xMessage_MouseWheel( nGlobalX, nGlobalY, nScroll );
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}
	@Override
	public
	MessageStatus xMessage_RightMouseDown( short nLocalX, short nLocalY ) throws Exception {
		if (xIsActive() && xIsVisible() )
			return super.xMessage_RightMouseDown( nLocalX, nLocalY );
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	@Override
	public
	MessageStatus xMessage_RightMouseDrag( short nLocalX, short nLocalY ) throws Exception {
		if (xIsActive() && xIsVisible() )
			return super.xMessage_RightMouseDrag( nLocalX, nLocalY );
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	/**
	 * A release that arrives while the group is inactive or hidden is dropped here too, even if
	 * the matching press was forwarded.
	 */
	@Override
	public
	MessageStatus xMessage_RightMouseUp( short nLocalX, short nLocalY ) throws Exception {
		if (xIsActive() && xIsVisible() )
			return super.xMessage_RightMouseUp( nLocalX, nLocalY );
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

}
