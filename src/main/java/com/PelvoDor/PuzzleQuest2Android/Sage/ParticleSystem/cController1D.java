package com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem;

    //
    // \brief Abstract class to support any 1D controller
    //
    //
    public class cController1D {
        /**
         * Time window for the animation. The constructors keep m_endTime above m_startTime.
         */
        protected long m_startTime ;        
        protected long m_endTime ;
	
	//
	// \brief Construct the basic controller
	//
        public cController1D()
        {
            m_startTime = 0 ;
            m_endTime = 1000 ;
        }
	
        public cController1D( long start_time, long end_time ) {
            m_startTime = start_time ;
            m_endTime = end_time ;

            // An empty or reversed window becomes 1000 long (500 to 500 becomes 500 to 1500), so
            // GetDuration is never zero for subclasses to divide by.
            if( m_endTime <= m_startTime) {
                m_endTime = m_startTime + 1000 ;
            }
        }

        //
	// \brief Calculate the parameter at the supplied time
	//
        public float CalculateParameter( long time ) {
            // Base value; subclasses override it.
            return( 0.0f ) ;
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
