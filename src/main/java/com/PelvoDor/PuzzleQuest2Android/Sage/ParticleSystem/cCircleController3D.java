/*
 * Returns a point on a circle of m_radius in the XZ plane around m_center, with time clamped to
 * the controller's range. The angle is 2π times the elapsed fraction times m_cycles. With radius 2
 * and one cycle, the halfway point has angle π and gives center plus (-2,0,0). ParticleSystem
 * passes a zero center and particle age.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector3;

public class cCircleController3D extends cController3D {
        Vector3 m_center ;
        float m_radius ;
        float m_cycles ;

        public cCircleController3D( long start_time, long end_time, Vector3 center, float radius, float cycles) {
            super( start_time, end_time ) ;

            m_center = center ;
            m_radius = radius ;
            m_cycles = cycles ;
        }

        @Override
        public Vector3 CalculateParameter( long time ) {
            Vector3 pos = new Vector3() ;

            if( time < m_startTime ) {
                time = m_startTime ;
            } else if( time > m_endTime ) {
                time = m_endTime ;
            }

            float angle = 2.0f * (float)Math.PI * ((float)(time - m_startTime) / GetDuration()) * m_cycles ;

            pos.x = (float)Math.cos( angle ) * m_radius ;
            pos.y = 0.0f ;
            pos.z = (float)Math.sin( angle ) * m_radius ;

            return( m_center.add(pos) ) ;
        }
    }
