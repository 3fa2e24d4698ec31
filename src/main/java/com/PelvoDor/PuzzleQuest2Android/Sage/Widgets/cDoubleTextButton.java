package com.PelvoDor.PuzzleQuest2Android.Sage.Widgets;

import com.PelvoDor.PuzzleQuest2Android.Sage.cFont;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

/**
 * Text button with a second caption. Each caption has its own font and offset.
 */
public class cDoubleTextButton extends cTextButton
{
   protected String   m_text2                                  ;
   /**
    * Slot 0 is for m_Caption and slot 1 for m_text2. Both start null, so the Vector2 overload of
    * xSetTextOffset must fill a slot before the int overload or xMessage_Draw uses it.
    */
   protected Vector2  []m_textOffset                  = new Vector2[2]       ;
   protected long     m_pFont2                         = 0        ;
   
   /**
    * Also counts the second font.
    */
   public boolean IsUsingAsset ( long assetId )
    {
    return super.IsUsingAsset( assetId ) || 
     m_pFont2 == assetId;
	}

   public String xGetText2 ()
   {
   return m_text2;
   }
   
   /**
    * iButton is 0 or 1.
    */
   public Vector2 xGetTextOffset ( int iButton )
   {
   return m_textOffset[iButton];
   }

   public MessageStatus xMessage_Draw()
   {
       if ( !m_fVisible )
           return MessageStatus.MESSAGE_NOT_HANDLED;

       float alpha_mult = 1.0f;
       if ( m_nState == BUTTONSTATE_GRAYED )
           alpha_mult  = m_inactiveTextMult;

       // See if we are highlighted and get the highlight scale if necessary
       float xScale = 1.0f;
       float yScale = xScale;
       int   hoff = 0;

       if ( m_nState == BUTTONSTATE_HIGHLIGHT )
           {
           xScale = m_hiTextMult;
           yScale = xScale;
           }

       short alpha = (short)(255 * (xGetActualAlpha() * alpha_mult));
       // The base draw runs first, so both captions are drawn over it.
       super.xMessage_Draw();

       short xPos = xGetLeft();
       short yPos = xGetTop();

       // Draw the first button text line
       if ( m_pFont != 0 && m_Caption != null && !"".equals( m_Caption))
           {
           // Get our font
           cFont pFont = GetButtonFont( m_pFont );

           if ( m_hiTextMult != 1.0f )
               hoff = (int)((pFont.xGetHeight(m_Caption) * ((m_hiTextMult - 1.0f) / 2)));   // do the offset needed to make the text bigger

           // Draw the string at its text offset
           short x = (short)(xPos + m_textOffset[0].x);
           short y = (short)(yPos + m_textOffset[0].y);

           // Pressed text drops one extra pixel, on top of the usual 1-pixel shift.
           pFont.xDraw( x, (short)((m_nState == BUTTONSTATE_PRESSED ? (short)(y+1) : y) + 1 - hoff), m_nWidth, m_nHeight, m_Caption, 
                       cFont.FF_DEFAULT, alpha, (byte)0, xScale, yScale, 0 );
           }

       // Draw the second button text line
       if ( m_pFont2 != 0 && m_text2 != null && !"".equals(m_text2))
           {
           // Get our font
           cFont pFont2 = GetButtonFont( m_pFont2 );

           // Recomputed because the second font may differ in height.
           if ( m_hiTextMult != 1.0f )
               hoff =  (int)((pFont2.xGetHeight(m_text2) * ((m_hiTextMult - 1.0f) / 2)));   // do the offset needed to make the text bigger

           // Draw the string at its text offset
           short x = (short)(xPos + m_textOffset[1].x);
           short y = (short)(yPos + m_textOffset[1].y);

           pFont2.xDraw( x, (short)((m_nState == BUTTONSTATE_PRESSED ? (short)(y+1) : y) + 1 - hoff), m_nWidth, m_nHeight, m_text2, 
                       cFont.FF_DEFAULT, alpha, (byte)0, xScale, yScale, 0 );
           }   

       return MessageStatus.MESSAGE_NOT_HANDLED;
   }

   
   public void xSetFont2 ( long pFont )
   {
   m_pFont2 = pFont;
   }

   public void xSetText2 ( String text )
   {
   m_text2 = text;
   }

   /**
    * The slot must already hold a Vector2, which is changed in place.
    */
   public void xSetTextOffset ( int buttonIndex, int x, int y )
   {
   m_textOffset[buttonIndex].x = x; 
   m_textOffset[buttonIndex].y = y;
   }
   
   // this sets the offset for a button label by
   // storing the vector2 passed in
   public void xSetTextOffset( int buttonIndex, Vector2 vector )
   {
	   // The caller's vector is stored itself, so later calls to the int overload change that same
	   // object.
	   m_textOffset[buttonIndex] = vector;	   
   }
}
