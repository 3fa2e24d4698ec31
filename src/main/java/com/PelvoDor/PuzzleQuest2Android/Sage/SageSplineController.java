/*
 * Eases a timed animation through a cubic Bezier curve whose endpoints are fixed at (0,0) and
 * (1,1), with two control points in the unit square. GetProgress turns a time into a linear
 * fraction x. When the curve is not the default one, it builds the coefficients if they are dirty,
 * solves x(t)=x for t by Newton steps kept inside a shrinking bisection bracket, and returns y(t).
 * The last t solved is kept and used as the starting guess for the next call.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class SageSplineController implements SageController {
    /**
     * ACCURACY is the allowed error in t, scaled by the slope; FUZZ is the smallest bracket width
     * and slope treated as non-zero.
     */
    public static final float SGA_ACCURACY = 0.0001f;
    public static final float SGA_FUZZ = 0.0000001f;
    private float m_Bx;
    private float m_By;
    private float m_Cx;
    private float m_Cx_Bx;
    private float m_Cy;
    private float m_parameter;
    private float m_three_Cx;
    private Vector2 m_controlPoint1;
    private Vector2 m_controlPoint2;
    private boolean m_isDirty;
    private boolean m_isSpecified;

    /**
     * Control points copy Vector2.Zero and Vector2.One, and m_isSpecified stays false, so
     * GetProgress returns the linear fraction without building.
     */
    public SageSplineController() {
        Vector2.Zero.zero();
        m_controlPoint1 = new Vector2(Vector2.Zero);
        Vector2.One.one();
        m_controlPoint2 = new Vector2(Vector2.One);
        m_isDirty = false;
        m_isSpecified = false;
    }

    /**
     * Asserts that every coordinate lies in [0,1]. The dirty flag makes the first GetProgress
     * build the coefficients.
     */
    public SageSplineController(float Cx1, float Cy1, float Cx2, float Cy2) {
        m_controlPoint1 = new Vector2(Cx1, Cy1);
        m_controlPoint2 = new Vector2(Cx2, Cy2);
        Global.SAGE_ASSERT(IsValidControlPoint(m_controlPoint1), "Invalid control point 1");
        Global.SAGE_ASSERT(IsValidControlPoint(m_controlPoint2), "Invalid control point 2");
        m_isDirty = true;
        m_isSpecified = true;
    }

    /**
     * Control points (0,0) and (1,1) give the identity curve, so the solve is skipped. Otherwise
     * each control coordinate is stored times 3 (the Bernstein weight), and t is reset to 0.
     */
    private void Build() {
        if ((m_controlPoint1.x == 0)
                && (m_controlPoint1.y == 0)
                && (m_controlPoint2.x == 1)
                && (m_controlPoint2.y == 1)) {
            m_isSpecified = false;
        } else {
            m_isSpecified = true;
            m_parameter = 0;
            m_Bx = m_controlPoint1.x * 3;
            m_Cx = m_controlPoint2.x * 3;
            // Coefficients of x'(t) = Bx(1-t)^2 + 2(Cx-Bx)t(1-t) + (3-Cx)t^2.
            m_Cx_Bx = 2 * (m_Cx - m_Bx);
            m_three_Cx = 3 - m_Cx;
            m_By = m_controlPoint1.y * 3;
            m_Cy = m_controlPoint2.y * 3;
        }

        m_isDirty = false;
    }

    /**
     * Evaluates B·t(1-t)^2 + C·t^2(1-t) + t^3; for example, B=C=0 and t=0.5 give 0.125.
     */
    private float GetBezierValue(float B, float C, float t) {
        float oneMinust = 1 - t;
        float tSquared = t * t;
        float tCubed = tSquared * t;

        return (B * t * oneMinust * oneMinust) +
                (C * tSquared * oneMinust) +
                tCubed;
    }

    private boolean IsValidControlPoint(Vector2 controlPt) {
        return (controlPt.x >= 0) && (controlPt.x <= 1)
                && (controlPt.y >= 0) && (controlPt.y <= 1);
    }

    /**
     * Exact endpoints are returned at once. Otherwise a Newton step is tried from the previous t.
     */
    private void SetParameterFromX(float x) {
        float left = 0;
        float right = 1;

        if (x == 0) {
            m_parameter = 0;
            return;
        }

        if (x == 1) {
            m_parameter = 1;
            return;
        }

        while ((right - left) > SGA_FUZZ) {
            float oneMinust = 1 - m_parameter;
            float tSquared = m_parameter * m_parameter;
            float oneMinustSquared = oneMinust * oneMinust;

            float f = (m_Bx * m_parameter * oneMinustSquared) +
                    (m_Cx * tSquared * oneMinust) +
                    (m_parameter * tSquared);
            float derivative = (m_Bx * oneMinustSquared) +
                    (m_Cx_Bx * oneMinust * m_parameter) +
                    (m_three_Cx * tSquared);
            float absDerivative = Math.abs(derivative);

            if (f > x)
                right = m_parameter;
            else
                left = m_parameter;

            // A residual below ACCURACY·|x'| means the estimated t error is under 0.0001.
            if (Math.abs(f - x) < (SGA_ACCURACY * absDerivative)) {
                return;
            }

            if (absDerivative > SGA_FUZZ) {
                float newT = m_parameter - (f - x) / derivative;

                // A Newton step that leaves the bracket is replaced by the midpoint toward that
                // bracket end, which keeps t inside [left,right].
                if (newT >= right)
                    m_parameter = (m_parameter + right) / 2;
                else if (newT <= left)
                    m_parameter = (m_parameter + left) / 2;
                else
                    m_parameter = newT;
            } else {
                m_parameter = (left + right) / 2;
            }
        }
    }

    /**
     * When start equals end, the result is 1. For start=100, end=300 and now=150, the linear
     * fraction is 0.25, and a built curve maps it to y(t) where x(t)=0.25.
     */
    @Override
    public float GetProgress(long start, long end, long now) {
        float progress;

        if (start == end) {
            progress = 1;
        } else {
            progress = (float) (now - start) / (float) (end - start);

            if (m_isDirty) {
                Build();
            }

            if (m_isSpecified) {
                SetParameterFromX(progress);
                progress = GetBezierValue(m_By, m_Cy, m_parameter);
            }
        }

        return progress;
    }
}
