package com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector3;

    //
    // \brief Abstract class to support any 3D controller
    //
    //
    public class cController3D
    {
        /**
         * Time window for the animation. The constructors keep m_endTime above m_startTime.
         */
        protected long m_startTime ;     
        protected long m_endTime ;
	
	//
	// \brief Construct the basic controller
	//
        public cController3D()
        {
            m_startTime = 0 ;
            m_endTime = 1000 ;
        }
	
        public cController3D( long start_time, long end_time ) 
        {
            m_startTime = start_time ;
            m_endTime = end_time ;

            // An empty or reversed window becomes 1000 long, so subclasses can divide by
            // GetDuration. For example, a window from 0 to 0 becomes 0 to 1000.
            if( m_endTime <= m_startTime) {
                m_endTime = m_startTime + 1000 ;
            }
        }

        //
	// \brief Calculate the parameter at the supplied time
	//
        public Vector3 CalculateParameter( long time ) {
            // Base value: a new zero vector on each call. Subclasses override it.
            return( new Vector3() ) ;
        }

	//
	// \return the duration of the animation
	//
        public long GetDuration() {
            return( m_endTime - m_startTime ) ;
        }

        public long GetEndTime() {
            return m_endTime ;
        }

	//
	// \brief return the start time of the animation
	//
        public long GetStartTime() {
            return m_startTime ;
        }
	
    }
