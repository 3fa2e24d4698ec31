package com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem;

//
// \brief A one dimensional Bezier curve based controller that interpolates a float parameter between the start
// time and end time.
//
//

    public class cBezierController1D extends cController1D 
    {
        /**
         * Quadratic Bezier: the value passes through m_start and m_end, but m_mid only pulls the
         * curve.
         */
        protected float m_start ;
        protected float m_mid ;
        protected float m_end ;

        //
        // \brief Construct from range 
        //
        public cBezierController1D( long start_time, long end_time,  long start, long mid, long end ) {
                super( start_time, end_time ) ;

                // The long arguments are stored as floats.
                m_start = start ;
                m_mid = mid ;
                m_end = end ;
        }

        //
        // \brief CAlculate the parameter at the supplied time
        //
        // \return the value the parameter has at the given time
        //
        @Override
        public float CalculateParameter( long time ) {
            // Outside the time window the value holds at the nearest end value.
            if( time < m_startTime ) {
                return m_start ;
            } else if( time > m_endTime ) {
                return m_end ;
            }

            // t runs from 0 to 1. Example: start 0, mid 10, end 0 at t 0.5 gives 5.
            float t = ((float)time - m_startTime) / GetDuration() ;
            return m_start * ((1.0f - t) * (1.0f - t)) + m_mid * (2.0f * (1.0f - t) * t) + m_end * (t * t) ;
        }
    }
