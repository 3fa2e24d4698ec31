/*
 * Runs timed animations on a menu and its widgets. A parsed description becomes one menu-level
 * track plus a list of per-widget records, each with a time window, start and end values for
 * position, size or alpha, and an interpolation mode. AttachToMenu resolves each record's widget
 * by tag before Start. Start captures current values for anything marked auto or not animated,
 * stamps the system time and runs a first Update. Each Update turns system time into elapsed ms
 * and lets UpdateWidgets interpolate and write values back; once elapsed reaches the total time,
 * the attached menu, if any, gets event 1. Cancel jumps to the end state and reports event 0.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Utilities.GUIAnimationDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.xSAGEANIMRECORDDescription;

import java.util.ArrayList;

public class GUIAnimation
{	
	/**
	 * A start or end value equal to this string is marked auto, and Start fills it from the
	 * widget's or menu's current value.
	 */
	public static final String SAGE_GUI_ANIM_AUTO_STRING = "auto";
	public static final float SGA_FUZZ = 0.0000001f;
	public static final float SGA_ACCURACY = 0.0001f;

	String m_name;
	boolean m_fActive;	/* Anim currently happening? */
	long m_dwStartTime;	/* system time at which the animation started */
	long m_dwEndTime;	/* total duration in ms */

	/**
	 * Menu-level track that moves the owning menu's X/Y; its start and end times are in ms elapsed
	 * since Start, like the records' times.
	 */
	xSAGEANIMMENU m_xSageAnimMenu;
	/**
	 * Per-widget records, updated in list order on every cycle.
	 */
	ArrayList<xSAGEANIMRECORD> m_vAnimObjects;
	/**
	 * Spline controller for the menu track only; each record carries its own. It is set only when
	 * the menu interpolation is spline and a data string is given; otherwise a spline track stays
	 * at its start value until its end time.
	 */
	SageController m_controller;
	String sound_;

	Menu m_pMenu; /* owning menu */

	/**
	 * Builds an empty animation with zero total duration; Start on it finishes inside the first
	 * Update, because elapsed 0 is already >= 0.
	 */
	public GUIAnimation()
	{
		m_xSageAnimMenu = new xSAGEANIMMENU();
		m_xSageAnimMenu.fActive = false;
		m_name = "";
		m_fActive = false;
		m_pMenu = null;
		m_dwStartTime = 0;
		m_dwEndTime = 0;

		m_vAnimObjects = new ArrayList<xSAGEANIMRECORD>();
		SetDefaults();
	}
    /**
     * Same defaults as the empty constructor, then loads the description; a null description
     * leaves the defaults in place.
     */
    public GUIAnimation(GUIAnimationDescription xml)
    {
			m_xSageAnimMenu = new xSAGEANIMMENU();
			m_xSageAnimMenu.fActive = false;
			m_name = "";
			m_fActive = false;
			m_pMenu = null;
			m_dwStartTime = 0;
			m_dwEndTime = 0;

			m_vAnimObjects = new ArrayList<xSAGEANIMRECORD>();
			SetDefaults();
        Initialize(xml);
    }

    /**
     * A record added after AttachToMenu keeps whatever pObject it holds; UpdateWidgets skips
     * records whose pObject is null.
     */
    public void AddRecord(xSAGEANIMRECORD aRec)
	{
		m_vAnimObjects.add(aRec);
	}

	public void AttachToMenu(Menu pMenu)
	{
		/* Asks the menu for the pointers to all the widgets
		   and caches the pointers for later. Done so we don't
			have to search the widget list every cycle. */
		int i;
		m_pMenu = pMenu;
		xSAGEANIMRECORD pRec = null;
		// Clearing the flag stops a running animation silently, with no OnAnimationEvent; Start
		// must be called again.
		m_fActive = false;
		for (i=0; i<m_vAnimObjects.size(); i++)
		{
			pRec = m_vAnimObjects.get(i);
			pRec.pObject = m_pMenu.GetWidget(pRec.sTag);
		}
	}

	/**
	 * Does nothing unless running. The event code 0 here, against 1 on a natural finish in Update,
	 * lets the menu tell a cancel from a completion.
	 */
	public void Cancel()
	{
		if (IsActive())	/* already going ? */
		{
			UpdateWidgets(m_dwEndTime);	/* jump to the end state */
			m_fActive = false;	/* we are done */
			if (m_pMenu != null)
			{
				m_pMenu.OnAnimationEvent(m_name, (short) 0);
			}
		}
	}

	/**
	 * Only the widget records go; the menu track and its times are untouched.
	 */
	public void ClearRecords()
	{
		m_vAnimObjects.clear();
	}

	public String GetName()
	{
		return m_name;
	}

	public long GetStartTime()
	{
		return m_dwStartTime;
	}


	/*
	**	Init routines
	*/

	public void Initialize(GUIAnimationDescription xml)	/* the description is already parsed from xml */
	{
		 ParseXMLFile(xml);
	}

	/**
	 * Returns rEnd from dwEnd on, and otherwise rStart up to and including dwStart. The divisions below
	 * therefore only run when dwStart < dwMSec < dwEnd, so a zero-length span never divides by
	 * zero.
	 */
	protected float Interpolate(long dwMSec, long dwStart, long dwEnd, float rStart, float rEnd, eGUIAnimInterpolator eInt, float[] data, SageController controller)
	{
		float result;
		float dt;

		result = rStart;
		// The end test comes first, so a zero-length span with dwMSec == dwStart still yields
		// rEnd. Times before the start, including negative elapsed values, keep rStart.
		if ((dwMSec > dwStart) || (dwMSec >= dwEnd))
		{
			if (dwMSec >= dwEnd)
				result = rEnd;
			else
			{ /* interpolation needed */
				switch (eInt)	/* dispatch to real routine... */
				{
					case egaiDiscrete:
						result = rStart;	/* same as start , discrete.*/
						break;
					case egaiLinear:
						// Worked: rStart 0, rEnd 100, span 0..1000, dwMSec 250 gives 0 +
						// 100*250/1000 = 25; the product is computed in float.
						result += (rEnd-rStart)*(dwMSec-dwStart)/(dwEnd-dwStart);
						break;
					case egaiBezier:
					{
						// The control point sits at rStart + data[0]*(rEnd-rStart). data[0] = 0.5
						// reproduces linear motion; data[0] = 1 eases out. Worked: dt 0.5, 0 to
						// 100, data[0] 1 gives 0.25*0 + 0.5*100 + 0.25*100 = 75.
						dt = ((float)(dwMSec - dwStart)) / ((float)(dwEnd - dwStart));
						result = ((1.0f - dt) * (1.0f - dt) * rStart)	/* quadratic bezier */
								+ (2.0f * (1.0f - dt) * dt * (rStart + (data[0] * (rEnd - rStart))))
								+ (dt * dt * rEnd);
					} /* bezier */
					break;
					case egaiSpring:
					{
						float dist, lerps, lerp, end;
						dt = ((float)(dwMSec - dwStart)) / ((float)(dwEnd - dwStart));
						// data[1] is the fraction of the span used by the first leg, and the rest
						// is split into three equal legs. Worked: data[1] 0.4 gives lerps 0.2, so
						// the legs are [0,0.4), [0.4,0.6), [0.6,0.8) and [0.8,1). If data[1] is 0,
						// the first leg is never taken because dt is above 0 here.
						lerps = (1.0f - data[1]) / 3.0f;
						/* overshoot past the end, then swing back and forth around it */
						float lerp1 = rStart;
						// For 0 to 100 the leg targets are 110, 93.33, 105 and finally 100. Each
						// leg then uses the same quadratic curve, with data[0] setting its control
						// point.
						float end1 = rEnd + ((rEnd - rStart) / 10.0f);
						float lerp2 = end1;
						float end2 = rEnd - ((rEnd - rStart) / 15.0f);
						float lerp3 = end2;
						float end3 = rEnd + ((rEnd - rStart) / 20.0f);
						float lerp4 = end3;
						float end4 = rEnd;
						if (dt < data[1])
						{ /* Inside first part (data[1])... move from the start */
							dist = dt / data[1];
							lerp = lerp1;
							end = end1;
						} /* first spring */
						else
						if (dt < (data[1]+lerps))
						{
							dist = (dt - (data[1])) / (lerps);
							lerp = lerp2;
							end = end2;
						} /* second spring */
						else
						if (dt < (data[1]+2.0f*lerps))
						{
							dist = (dt - (data[1]+lerps)) / (lerps);
							lerp = lerp3;
							end = end3;
						} /* third spring */
						else
						{
							dist = (dt - (data[1]+2.0f*lerps)) / (lerps);
							lerp = lerp4;
							end = end4;
						} /* fourth and last spring */

						result = ((1.0f - dist) * (1.0f - dist) * lerp)
								+ (2.0f * (1.0f - dist) * dist * (lerp + (data[0] * (end - lerp))))
								+ (dist * dist * end);
					}
					break;
					case egaiSpline:
						// The controller returns the fraction of progress; with no controller the
						// value holds at rStart until dwMSec reaches dwEnd.
						result = rStart + (rEnd-rStart)*(controller == null ? 0 : controller.GetProgress(dwStart,dwEnd,dwMSec));
						break;
					default:
						result = rEnd;	/* unknown, jump to the end */
						break;
				} /* interp switch */
			} /* interpolation needed */
		} /* dmsec > dwstart */
		return result;
	}

	/**
	 * Integer twin of the float version, used for X, Y, width and height; the same branch rules
	 * apply, but the arithmetic truncates. Linear runs in long math and truncates toward zero: 100
	 * to 0 at 333 of 1000 gives 100 + (-33300/1000) = 100 - 33 = 67. The spring offsets use
	 * integer division, so 0 to 100 gives targets 110, 94, 105 and 100. Every float result is
	 * cast, which drops the fraction.
	 */
	protected int Interpolate(long dwMSec, long dwStart, long dwEnd, int rStart, int rEnd, eGUIAnimInterpolator eInt, float[] data, SageController controller)
	{
		int result;
		float dt;

		result = rStart;
		if ((dwMSec > dwStart) || (dwMSec >= dwEnd))
		{
			if (dwMSec >= dwEnd)
				result = rEnd;
			else
			{ /* interpolation needed */
				switch (eInt)	/* dispatch to real routine... */
				{
					case egaiDiscrete:
						result = rStart;	/* same as start , discrete.*/
						break;
					case egaiLinear:
						result += (int)((rEnd-rStart)*(dwMSec-dwStart)/(dwEnd-dwStart));
						break;
					case egaiBezier:
					{
						dt = ((float)(dwMSec - dwStart)) / ((float)(dwEnd - dwStart));

						result = (int)(((1.0f - dt) * (1.0f - dt) * (float)rStart)  /* quadratic bezier */
								+ (2.0f * (1.0f - dt) * dt * ((float)rStart + (data[0] * ((float)rEnd - (float)rStart))))
								+ (dt * dt * (float)rEnd));
					} /* bezier */
					break;
					case egaiSpring:
					{
						float dist, lerps, lerp, end;

						dt = ((float)(dwMSec - dwStart)) / ((float)(dwEnd - dwStart));

						lerps = (1.0f - data[1]) / 3.0f;
						/* overshoot past the end, then swing back and forth around it */
						float lerp1 = (float)rStart;
						float end1 = (float)(rEnd + ((rEnd - rStart) / 10));
						float lerp2 = end1;
						float end2 = (float)(rEnd - ((rEnd - rStart) / 15));
						float lerp3 = end2;
						float end3 = (float)(rEnd + ((rEnd - rStart) / 20));
						float lerp4 = end3;
						float end4 = (float)rEnd;
						if (dt < data[1])
					{ /* Inside first part (data[1])... move from the start */
							lerp = lerp1;
							end = end1;
							dist = dt / data[1];
						} /* first spring */
						else
						if (dt < (data[1]+lerps))
					{
							lerp = lerp2;
							end = end2;
							dist = (dt - (data[1])) / (lerps);
						} /* second spring */
						else
						if (dt < (data[1]+2.0f*lerps))
					{
							lerp = lerp3;
							end = end3;
							dist = (dt - (data[1]+lerps)) / (lerps);
						} /* third spring */
						else {
							lerp = lerp4;
							end = end4;
							dist = (dt - (data[1]+2.0f*lerps)) / (lerps);
						} /* Otherwise... this is the last (4th) spring */

						result = (int)(((1.0f - dist) * (1.0f - dist) * lerp)  /* quadratic bezier */
								+ (2.0f * (1.0f - dist) * dist * (lerp + (data[0] * (end - lerp))))
								+ (dist * dist * end));
					}
					break;
					case egaiSpline:
						result = rStart + (int)((rEnd-rStart)*(controller == null ? 0 : controller.GetProgress(dwStart,dwEnd,dwMSec)));
						break;
					default:
						result = rEnd;	/* unknown, jump to the end */
						break;
				} /* interp switch */
			} /* interpolation needed */
		} /* dmsec > dwstart */
		return result;
	}

	/**
	 * True from Start until the finishing Update, Cancel or AttachToMenu.
	 */
	public boolean IsActive()
	{
		return m_fActive;
	}

	/**
	 * Loads the description into the menu track and a fresh record list; a null description
	 * changes nothing. Integer.parseInt throws on a value that is neither numeric nor auto, and
	 * Interpolation.valueOf throws on an unknown name. Fields assigned before such a failure keep
	 * their new values.
	 */
	protected void ParseXMLFile(GUIAnimationDescription xml)
	{
		if(xml == null)
		{
			return;
		}

		m_fActive = false;
		m_name = xml.m_name;

		m_dwStartTime = 0;
		// The total time decides when Update reports completion; the menu track's own window in
		// the next lines only bounds the menu movement.
		m_dwEndTime = xml.m_dwTotalTime;
		
		// An empty or missing sound leaves any earlier sound_ value as it was.
		if( xml.m_sound != null && !"".equals(xml.m_sound) )
			sound_ = xml.m_sound;

		m_xSageAnimMenu.fActive = false;
		m_xSageAnimMenu.dwStartTime = xml.m_dwStartTime;
		m_xSageAnimMenu.dwEndTime = xml.m_dwEndTime;

		m_xSageAnimMenu.fUsedX = false;
		m_xSageAnimMenu.fUsedY = false;
		m_xSageAnimMenu.fAutoStartX = false;
		m_xSageAnimMenu.fAutoStartY = false;
		m_xSageAnimMenu.fAutoEndX = false;
		m_xSageAnimMenu.fAutoEndY = false;
		// An axis counts as used if either its start or its end is given. A given start with no
		// end leaves the end at its existing value, because Start only captures values that are
		// auto or on an unused axis.
		if(xml.m_sStartX != null && !"".equals(xml.m_sStartX))
		{
			m_xSageAnimMenu.fUsedX = true;
			if(xml.m_sStartX.equals(SAGE_GUI_ANIM_AUTO_STRING))
				m_xSageAnimMenu.fAutoStartX = true;
			else
				m_xSageAnimMenu.iStartX = Integer.parseInt(xml.m_sStartX);
		}
		if(xml.m_sEndX != null && !"".equals(xml.m_sEndX))
		{
			m_xSageAnimMenu.fUsedX = true;
			if(xml.m_sEndX.equals(SAGE_GUI_ANIM_AUTO_STRING))
				m_xSageAnimMenu.fAutoEndX = true;
			else
				m_xSageAnimMenu.iEndX = Integer.parseInt(xml.m_sEndX);
		}
		if(xml.m_sStartY != null && !"".equals(xml.m_sStartY))
		{
			m_xSageAnimMenu.fUsedY = true;
			if(xml.m_sStartY.equals(SAGE_GUI_ANIM_AUTO_STRING))
				m_xSageAnimMenu.fAutoStartY = true;
			else
				m_xSageAnimMenu.iStartY = Integer.parseInt(xml.m_sStartY);
		}
		if(xml.m_sEndY != null && !"".equals(xml.m_sEndY))
		{
			m_xSageAnimMenu.fUsedY = true;
			if(xml.m_sEndY.equals(SAGE_GUI_ANIM_AUTO_STRING))
				m_xSageAnimMenu.fAutoEndY = true;
			else
				m_xSageAnimMenu.iEndY = Integer.parseInt(xml.m_sEndY);
		}

		// Defaults to linear; the first two data slots are then overwritten from the description
		// in any case.
		m_xSageAnimMenu.eInterpolation = eGUIAnimInterpolator.egaiLinear;	/* default */
		m_xSageAnimMenu.rInterpolationData[0] = 0.0f;
		m_xSageAnimMenu.rInterpolationData[1] = 0.0f;
		m_xSageAnimMenu.rInterpolationData[2] = 0.0f;
		m_xSageAnimMenu.rInterpolationData[3] = 0.0f;
		if(xml.m_Interpolation != null && !"".equals(xml.m_Interpolation))
		{
			switch(Interpolation.valueOf(xml.m_Interpolation))
			{
				case linear:
					m_xSageAnimMenu.eInterpolation = eGUIAnimInterpolator.egaiLinear;
					break;
				case bezier:
					m_xSageAnimMenu.eInterpolation = eGUIAnimInterpolator.egaiBezier;
					break;
				case spring:
					m_xSageAnimMenu.eInterpolation = eGUIAnimInterpolator.egaiSpring;
					break;
				case discrete:
					m_xSageAnimMenu.eInterpolation = eGUIAnimInterpolator.egaiDiscrete;
					break;
				case spline:
					m_xSageAnimMenu.eInterpolation = eGUIAnimInterpolator.egaiSpline;
					break;
			}
		}
		m_xSageAnimMenu.rInterpolationData[0] = xml.m_fData1;
		m_xSageAnimMenu.rInterpolationData[1] = xml.m_fData2;
		if(xml.m_sData != null && !"".equals(xml.m_sData))
		{
			String sInterpolation = xml.m_sData;
			/* Only the spline interpolation uses this data string */
			if (m_xSageAnimMenu.eInterpolation == eGUIAnimInterpolator.egaiSpline)
			{
				// Scan4Float replaces the whole data array, so all four slots come from the
				// string, and the controller is built from those four values.
				m_xSageAnimMenu.rInterpolationData = Scan4Float(sInterpolation);
				m_controller = new SageSplineController(m_xSageAnimMenu.rInterpolationData[0],
														m_xSageAnimMenu.rInterpolationData[1],
														m_xSageAnimMenu.rInterpolationData[2],
														m_xSageAnimMenu.rInterpolationData[3]);
				
			}
		}

		// Clears the list so that loading again replaces the records instead of appending to them.
		m_vAnimObjects.clear();
		for (xSAGEANIMRECORDDescription anim_xml : xml.m_vAnimObjects)
		{
			xSAGEANIMRECORD rec = new xSAGEANIMRECORD();	/* one anim record */

			rec.sTag = anim_xml.sId;
			rec.pObject = null;	/* will be filled on AttachToMenu() */
			rec.fActive = false;
			rec.dwStartTime = anim_xml.dwStartTime;
			rec.dwEndTime = anim_xml.dwEndTime;
			rec.fUsedX = false;
			rec.fUsedY = false;
			rec.fUsedW = false;
			rec.fUsedH = false;
			rec.fUsedAlpha = false;
			rec.fAutoStartX = false;
			rec.fAutoStartY = false;
			rec.fAutoEndX = false;
			rec.fAutoEndY = false;
			rec.fAutoStartW = false;
			rec.fAutoStartH = false;
			rec.fAutoEndW = false;
			rec.fAutoEndH = false;
			rec.fAutoStartAlpha = false;
			rec.fAutoEndAlpha = false;
			rec.iStartX = 0;
			rec.iStartY = 0;
			rec.iStartW = 0;
			rec.iStartH = 0;
			rec.rStartAlpha = 0;
			rec.iEndX = 0;
			rec.iEndY = 0;
			rec.iEndW = 0;
			rec.iEndH = 0;
			rec.rEndAlpha = 0;
			rec.eInterpolation = eGUIAnimInterpolator.egaiLinear;
			rec.rInterpolationData[0] = 0.0f;
			rec.rInterpolationData[1] = 0.0f;
			rec.rInterpolationData[2] = 0.0f;
			rec.rInterpolationData[3] = 0.0f;

			// The same used/auto rules as for the menu track apply to X, Y, W, H and alpha.
			// Because every value was just reset to 0, giving only a start X of "10" makes the
			// widget move from 10 to 0.
			if(anim_xml.sStartX != null && !"".equals(anim_xml.sStartX))
			{
				rec.fUsedX = true;
				String auto_or_int = anim_xml.sStartX;
				if( auto_or_int.equals(SAGE_GUI_ANIM_AUTO_STRING))
					rec.fAutoStartX = true;
				else
					rec.iStartX = Integer.parseInt(auto_or_int);
			}
			if(anim_xml.sEndX != null && !"".equals(anim_xml.sEndX))
			{
				rec.fUsedX = true;
				String auto_or_int = anim_xml.sEndX;
				if( auto_or_int.equals(SAGE_GUI_ANIM_AUTO_STRING))
					rec.fAutoEndX = true;
				else
					rec.iEndX = Integer.parseInt(auto_or_int);
			}
			if(anim_xml.sStartY != null && !"".equals(anim_xml.sStartY))
			{
				rec.fUsedY = true;
				String auto_or_int = anim_xml.sStartY;
				if( auto_or_int.equals(SAGE_GUI_ANIM_AUTO_STRING))
					rec.fAutoStartY = true;
				else
					rec.iStartY = Integer.parseInt(auto_or_int);
			}
			if(anim_xml.sEndY != null && !"".equals(anim_xml.sEndY))			{
				rec.fUsedY = true;
				String auto_or_int = anim_xml.sEndY;
				if( auto_or_int.equals(SAGE_GUI_ANIM_AUTO_STRING))
					rec.fAutoEndY = true;
				else
					rec.iEndY = Integer.parseInt(auto_or_int);
			}
			if(anim_xml.sStartW != null && !"".equals(anim_xml.sStartW))
			{
				rec.fUsedW = true;
				String auto_or_int = anim_xml.sStartW;
				if( auto_or_int.equals(SAGE_GUI_ANIM_AUTO_STRING))
					rec.fAutoStartW = true;
				else
					rec.iStartW = Integer.parseInt(auto_or_int) ;
			}
			if(anim_xml.sEndW != null && !"".equals(anim_xml.sEndW))
			{
				rec.fUsedW = true;
				String auto_or_int = anim_xml.sEndW;
				if( auto_or_int.equals(SAGE_GUI_ANIM_AUTO_STRING))
					rec.fAutoEndW = true;
				else
					rec.iEndW = Integer.parseInt(auto_or_int) ;
			}
			if(anim_xml.sStartH != null && !"".equals(anim_xml.sStartH))
			{
				rec.fUsedH = true;
				String auto_or_int = anim_xml.sStartH;
				if( auto_or_int.equals(SAGE_GUI_ANIM_AUTO_STRING))
					rec.fAutoStartH = true;
				else
					rec.iStartH = Integer.parseInt(auto_or_int);
			}
			if(anim_xml.sEndH != null && !"".equals(anim_xml.sEndH))
			{
				rec.fUsedH = true;
				String auto_or_int = anim_xml.sEndH;
				if( auto_or_int.equals(SAGE_GUI_ANIM_AUTO_STRING))
					rec.fAutoEndH = true;
				else
					rec.iEndH = Integer.parseInt(auto_or_int);
			}

			// Alpha values are parsed as floats and go through the float Interpolate.
			if(anim_xml.sStartAlpha != null && !"".equals(anim_xml.sStartAlpha))
			{
				rec.fUsedAlpha = true;
				String auto_or_float = anim_xml.sStartAlpha;
				if( auto_or_float.equals(SAGE_GUI_ANIM_AUTO_STRING))
					rec.fAutoStartAlpha = true;
				else
					rec.rStartAlpha = Global.StringToFloat(auto_or_float);
			}
			if(anim_xml.sEndAlpha != null && !"".equals(anim_xml.sEndAlpha))
			{
				rec.fUsedAlpha = true;
				String auto_or_float = anim_xml.sEndAlpha;
				if( auto_or_float.equals(SAGE_GUI_ANIM_AUTO_STRING))
					rec.fAutoEndAlpha = true;
				else
					rec.rEndAlpha = Global.StringToFloat(auto_or_float);
			}

			if(anim_xml.sInterpolation != null && !"".equals(anim_xml.sInterpolation))
			{
				// The name must match an Interpolation constant exactly, or valueOf throws.
				switch(Interpolation.valueOf(anim_xml.sInterpolation))
				{
					case linear:
						rec.eInterpolation = eGUIAnimInterpolator.egaiLinear;
						break;
					case bezier:
						rec.eInterpolation = eGUIAnimInterpolator.egaiBezier;
						break;
					case spring:
						rec.eInterpolation = eGUIAnimInterpolator.egaiSpring;
						break;
					case discrete:
						rec.eInterpolation = eGUIAnimInterpolator.egaiDiscrete;
						break;
					case spline:
						rec.eInterpolation = eGUIAnimInterpolator.egaiSpline;
						break;
				}
			}
			rec.rInterpolationData[0] = anim_xml.fData1;
			rec.rInterpolationData[1] = anim_xml.fData2;
			if(anim_xml.sData != null && !"".equals(anim_xml.sData))
			{
				String auto_or_floardata= anim_xml.sData;
				/* Only the spline interpolation uses this data string */
				if (rec.eInterpolation == eGUIAnimInterpolator.egaiSpline)
				{
					// Each spline record gets its own controller from its own four values; records
					// that are not spline ignore the data string.
					rec.rInterpolationData = Scan4Float(auto_or_floardata);
					rec.m_controller = new SageSplineController(rec.rInterpolationData[0],
																rec.rInterpolationData[1],
					rec.rInterpolationData[2],
					rec.rInterpolationData[3]);
				}
			}

			m_vAnimObjects.add(rec);
		} /* anim_object */
	}

	/**
	 * Splits on commas and reads the first four parts; extra parts are ignored, and fewer than
	 * four throws ArrayIndexOutOfBoundsException, for example on "1,2,3".
	 */
	protected float[] Scan4Float(String data)
	{
		/* This extracts 4 floats from a string buffer, expects
 			a ',' separated list. */

		String[] parts = data.split(",");
		float[] values = new float[4];
		values[0] = Global.StringToFloat(parts[0]);
		values[1] = Global.StringToFloat(parts[1]);
		values[2] = Global.StringToFloat(parts[2]);
		values[3] = Global.StringToFloat(parts[3]);

		return values;
	}

	public void SetDefaults()
	{
		SetDefaults(0);
	}

	/**
	 * Replaces the menu track with a new one that runs over 0..duration and sets the total to
	 * duration as well. Calling it after Initialize discards the parsed menu-track values, but the
	 * records and name stay.
	 */
	public void SetDefaults(long duration)
	{
		m_xSageAnimMenu = new xSAGEANIMMENU();	/* special menu-level data */
		m_xSageAnimMenu.fActive = false;
		m_xSageAnimMenu.dwStartTime = 0;
		m_xSageAnimMenu.dwEndTime = duration;
		m_xSageAnimMenu.fUsedX = false;
		m_xSageAnimMenu.fUsedY = false;
		m_xSageAnimMenu.fAutoStartX = false;
		m_xSageAnimMenu.fAutoStartY = false;
		m_xSageAnimMenu.fAutoEndX = false;
		m_xSageAnimMenu.fAutoEndY = false;

		m_dwStartTime = 0;
		m_dwEndTime = duration;
	}

	public void SetName(String name)
	{
		m_name = name;
	}

	public void Start()
	{
		/* When started, this routine grabs the current properties of
 	 		the attached menu and widgets for every value that is set to
			auto or not animated. */
		int i;

		// Menu values are captured only when a menu is attached; without one, the menu track keeps
		// its parsed values.
		if (m_pMenu != null)
		{
			if ((m_xSageAnimMenu.fAutoStartX) || (!m_xSageAnimMenu.fUsedX))
				m_xSageAnimMenu.iStartX = m_pMenu.GetX();	/* get current location */
			if ((m_xSageAnimMenu.fAutoEndX) || (!m_xSageAnimMenu.fUsedX))
				m_xSageAnimMenu.iEndX = m_pMenu.GetX();	/* get current location */
			if ((m_xSageAnimMenu.fAutoStartY) || (!m_xSageAnimMenu.fUsedY))
				m_xSageAnimMenu.iStartY = m_pMenu.GetY();	/* get current location */
			if ((m_xSageAnimMenu.fAutoEndY) || (!m_xSageAnimMenu.fUsedY))
				m_xSageAnimMenu.iEndY = m_pMenu.GetY();	/* get current location */
		}

		xSAGEANIMRECORD rec  = null;
		for (i=0; i<m_vAnimObjects.size(); i++)	/* loop all */
		{
			rec = m_vAnimObjects.get(i);
			// Every record is marked active, even one with no widget; it then just goes inactive
			// at its end time without writing anything.
			rec.fActive = true;
			if (rec.pObject != null)
			{ /* Grab initial values of all anim's now */
				if ((rec.fAutoStartX) || (!rec.fUsedX))
					rec.iStartX = rec.pObject.xGetX();
				if ((rec.fAutoEndX) || (!rec.fUsedX))
					rec.iEndX = rec.pObject.xGetX();
				if ((rec.fAutoStartY) || (!rec.fUsedY))
					rec.iStartY = rec.pObject.xGetY();
				if ((rec.fAutoEndY) || (!rec.fUsedY))
					rec.iEndY = rec.pObject.xGetY();
				if ((rec.fAutoStartW) || (!rec.fUsedW))
					rec.iStartW = rec.pObject.xGetWidth();
				if ((rec.fAutoEndW) || (!rec.fUsedW))
					rec.iEndW = rec.pObject.xGetWidth();
				if ((rec.fAutoStartH) || (!rec.fUsedH))
					rec.iStartH = rec.pObject.xGetHeight();
				if ((rec.fAutoEndH) || (!rec.fUsedH))
					rec.iEndH = rec.pObject.xGetHeight();
				if ((rec.fAutoStartAlpha) || (!rec.fUsedAlpha))
					rec.rStartAlpha = rec.pObject.xGetAlpha();
				if ((rec.fAutoEndAlpha) || (!rec.fUsedAlpha))
					rec.rEndAlpha = rec.pObject.xGetAlpha();
			} /* grab current values */
		} /* each anim */

		// The time is stamped after the captures, and Update must be fed times from the same
		// clock. The immediate Update at elapsed 0 applies start values at once and can finish a
		// zero-length animation within Start.
		m_dwStartTime = PQ2.xGetSystemTime(); /* take system snapshot */
		m_fActive = true;
		m_xSageAnimMenu.fActive = true;

		Global.WRITELINE("Anim %s starting at %d",m_name,m_dwStartTime);
		Update(m_dwStartTime);	/* calls to dispatcher/interps */

	}

	public boolean Update(long dwSysTimeMS)
	{
		/* Called once per cycle with the current system time in ms
 		 		to determine state of the animation. */

		boolean fNormalCycle;
		long dwMSec;

	fNormalCycle = false;
		// A caller time earlier than the start gives a negative elapsed value, which leaves every
		// value at its start.
		dwMSec = dwSysTimeMS - m_dwStartTime;	/* elapsed */

	UpdateWidgets(dwMSec);	/* calls to dispatcher */

		/* Check to see if we are still going and report if not */

	if ((dwMSec >= m_dwEndTime) && (IsActive()))
	{
		Global.WRITELINE("Anim %s finished at %d (lasted %d)",
				m_name,
				dwSysTimeMS,
				dwMSec);
			m_fActive = false;	/* nope, we are done */
			if (m_pMenu != null)
			{
				m_pMenu.OnAnimationEvent(m_name, (short) 1);
			}
	}
	else
			fNormalCycle = true;	/* cycle normal (report true) */

		return fNormalCycle;	/* false when the animation just finished */
	}


	/**
	 * A record writes nothing before its own start time, so the widget keeps its current value
	 * rather than the start value. Worked: a window of 200..600 gives no write at elapsed 100, the
	 * halfway value for linear at 400, and the exact end value at 650, after which the record goes
	 * inactive. Integer results are cast to short, so values outside the short range wrap.
	 */
	protected void UpdateWidgets(long dwMSec)
	{
		/* Given the current timestamp, run the dispatch */
		int i;
		int v;
		float f;
		for (i=0; i<m_vAnimObjects.size(); i++)
		{
			xSAGEANIMRECORD rec = m_vAnimObjects.get(i);
			if (rec.fActive)
			{ /* things are going */

				/* Update widget if needed */
				if ((dwMSec >= rec.dwStartTime) && (rec.pObject != null))
				{
					if (rec.fUsedX)
					{
						v = Interpolate(dwMSec, rec.dwStartTime, rec.dwEndTime,
												rec.iStartX, rec.iEndX,
										rec.eInterpolation,
										rec.rInterpolationData,
										rec.m_controller);
						rec.pObject.xSetX((short) v);
					}
					if (rec.fUsedY)
					{
						v = Interpolate(dwMSec, rec.dwStartTime, rec.dwEndTime,
												rec.iStartY, rec.iEndY,
										rec.eInterpolation,
										rec.rInterpolationData,
										rec.m_controller);
						rec.pObject.xSetY((short) v);
					}
					if (rec.fUsedW)
					{
						v = Interpolate(dwMSec, rec.dwStartTime, rec.dwEndTime,
												rec.iStartW, rec.iEndW,
										rec.eInterpolation,
										rec.rInterpolationData,
										rec.m_controller);
						rec.pObject.xSetWidth((short) v);
					}
					if (rec.fUsedH)
					{
						v = Interpolate(dwMSec, rec.dwStartTime, rec.dwEndTime,
												rec.iStartH, rec.iEndH,
										rec.eInterpolation,
										rec.rInterpolationData,
										rec.m_controller);
						rec.pObject.xSetHeight((short) v);
					}
					if (rec.fUsedAlpha)
					{
						f = Interpolate(dwMSec, rec.dwStartTime, rec.dwEndTime,
														rec.rStartAlpha, rec.rEndAlpha,
										rec.eInterpolation,
										rec.rInterpolationData,
										rec.m_controller);
						rec.pObject.xSetAlpha(f);
					}
				}

				/* Now check for complete */
				if (dwMSec >= rec.dwEndTime)
				rec.fActive = false;	/* this one is done now */
			} /* active */
		} /* vector of record */



		/* NOW CHECK THE STATE OF THE MENU ITSELF */

		if (m_xSageAnimMenu.fActive)
		{
			// The menu track interpolates with the animation-level m_controller, not a record's
			// controller.
			if ((dwMSec >= m_xSageAnimMenu.dwStartTime) && (m_pMenu != null))
			{ /* official */
				if (m_xSageAnimMenu.fUsedX)
				{
					v = Interpolate(dwMSec, m_xSageAnimMenu.dwStartTime, m_xSageAnimMenu.dwEndTime,
											m_xSageAnimMenu.iStartX, m_xSageAnimMenu.iEndX,
									m_xSageAnimMenu.eInterpolation,
									m_xSageAnimMenu.rInterpolationData, m_controller);
					m_pMenu.SetX((short) v);
				}

				if (m_xSageAnimMenu.fUsedY)
				{
					v = Interpolate(dwMSec, m_xSageAnimMenu.dwStartTime, m_xSageAnimMenu.dwEndTime,
											m_xSageAnimMenu.iStartY, m_xSageAnimMenu.iEndY,
									m_xSageAnimMenu.eInterpolation,
									m_xSageAnimMenu.rInterpolationData, m_controller);
					m_pMenu.SetY((short) v);
				}
			} /* interpolate time ! */

			if (dwMSec >= m_xSageAnimMenu.dwEndTime)
				m_xSageAnimMenu.fActive = false;	/* this one is done now */
		} /* object active */

	}

	/**
	 * Constant names are matched case-sensitively against the description's interpolation strings
	 * by valueOf.
	 */
	enum Interpolation
	{
		linear,
		bezier,
		spring,
		discrete,
		spline,
	}

}
