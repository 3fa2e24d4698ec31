/*
 * Interpolates a Vector3 along a quadratic Bezier curve between a start and end time. Times at or
 * before the start return m_start, and times after the end return m_end. In between, t is the
 * elapsed fraction, and the weights are (1-t)^2, 2(1-t)t and t^2; at t = 0.5 the result is 0.25
 * start + 0.5 mid + 0.25 end. The base constructor keeps the duration positive.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector3;

public class cBezierController3D extends cController3D {
        Vector3 m_start ;
        Vector3 m_mid ;
        Vector3 m_end ;

        public cBezierController3D( long start_time, long end_time, Vector3 start, Vector3 mid, Vector3 end ) {
                super( start_time, end_time ) ;

                m_start = start;
                m_mid = mid;
                m_end = end ;
        }

        @Override
        public Vector3 CalculateParameter( long time ) {
            if( time <= m_startTime ) {
                return m_start ;
            } else if( time > m_endTime ) {
                return m_end;
            }

            float t = (float) (time - m_startTime) / (float) GetDuration() ;
            Vector3 startVec = m_start.multiply((1.0f - t) * (1.0f - t)) ;
            Vector3 midVec = m_mid.multiply(2.0f * (1.0f - t) * t) ;
            Vector3 endVec = m_end.multiply(t * t) ;
            return startVec.add(midVec).add(endVec) ;
        }
    }
