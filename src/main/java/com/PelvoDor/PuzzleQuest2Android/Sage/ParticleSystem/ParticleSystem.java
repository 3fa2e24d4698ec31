/*
 * Runs one particle emitter from a shared ParticleDescription. Restart fills a pooled Particle
 * array and chains every slot into a free list through nextParticle indices. Each Update call then
 * advances the clock, moves the active chain, reuses expired particles for new releases, returns
 * the rest to the free list and spawns more from it. The system starts dead, so Initialize or
 * Restart must run before Update does anything, and Destroy clears the pool and the description.
 * Restart builds the circle, spiral, colour and size controllers, which are evaluated with each
 * particle's age; Restart, Update and Destroy share lockObject, and Update may call Destroy while
 * holding it.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.StencilOptions;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Texture2D;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector3;

public class ParticleSystem {
    /**
     * Shared with the caller rather than copied, and set to null by Destroy; most getters
     * dereference it without a check, so they are only usable while a description is set.
     */
    ParticleDescription description_ ;

    /**
     * System offset; Initialize seeds it from the description's v3Offset, and it is added to
     * particle positions only when testing them against collision planes.
     */
    Vector3 position_ = new Vector3() ;
    /**
     * Spawn point for new particles in ResetParticle; setPosition sets it together with position_,
     * and position animation can replace it.
     */
    Vector3 emitter_position_ = new Vector3() ;
    float emitter_position_var_;
    /**
     * Particle pool; the active and free lists are both index chains through nextParticle, with -1
     * ending a chain, so a slot belongs to exactly one list at a time.
     */
    public Particle particleList[] ;

    //linked list of active particles
    int active_list = -1 ;
    /**
     * Head index of the chain of unused slots, popped when a particle is spawned and pushed when
     * one expires without being recycled.
     */
    int free_list = -1 ;

    // link to next particle system
    public int nextSystem = -1 ;

    /**
     * Length of the active chain; Update compares it against GetMaxParticles to decide whether
     * more particles may be released.
     */
    long active_count_ ;
    /**
     * Value of currentTime_ at the last release, used to space releases by the release interval.
     */
    long lastReleaseTime_ ;
    long releasedCount_ ;
    /**
     * Absolute time that Update subtracts from its argument; Prepopulate moves it back by one life
     * cycle.
     */
    long startTime_ ;
    /**
     * Time elapsed since startTime_ as of the last Update; particle ages and controllers are
     * measured on this clock.
     */
    long currentTime_ ;
    /**
     * Starts true; changes through setDead add or remove a reference on the description's asset.
     */
    boolean dead_ ;
    /**
     * Copied from the description in Restart and cleared by the first Update, so prepopulation
     * runs once per restart.
     */
    boolean prepopulate_ ;
    /**
     * When false, Update still moves existing particles but releases none.
     */
    boolean emittingParticles_ ;
    Texture2D texture_ ;
    public long ParticleID ;

    cCircleController3D m_ctrlCircle ;
    cSpiralController3D m_ctrlSpiral ;

    cLinearController3D m_ctrlPosition;
    /**
     * Read by Update only when position animation is on and the controller is non-null.
     */
    cLinearController1D m_ctrlPositionVar;

    cLinearControllerRGBA m_ctrlRGBA ;
    cLinearController1D m_ctrlSize ;


    public int RenderPriority ;

    /**
     * Returned by GetStencilOptions for the renderer; initialised at construction.
     */
    StencilOptions.AbstractStencilOptions stencilOptions_ = new StencilOptions.AbstractStencilOptions() ; // should never be null

    /**
     * Guards the particle lists and counters in Restart, Update and Destroy; the lock is
     * reentrant, which lets Update call Destroy.
     */
    Object lockObject = new Object() ;
    public int stencilDepth = 0 ;

    /**
     * Leaves the system dead with no pool, so Update returns 0 until Initialize or Restart
     * allocates particles.
     */
    public ParticleSystem( ParticleDescription description ) 
    {
        //Get the description by reference, not a copy
        description_ = description ;
        dead_ = true ;
        emittingParticles_ = false ;
    }

    public long ActiveCount() 
    { 
        return active_count_ ; 
    }

    public int ActiveList() 
    {
        return active_list ; 
    }

    public long Asset() 
    { 
        // Returns 0 when no description is attached, such as after Destroy.
        return (description_ != null) ? description_.asset : 0 ; 
    }

    /**
     * Orders by ascending RenderPriority, so priority 1 sorts before priority 5; any object that
     * is not a ParticleSystem compares as smaller than this one.
     */
    public int CompareTo(Object other) 
    {
        if( !(other instanceof ParticleSystem) )
            return -1 ;
        ParticleSystem other_ps = (ParticleSystem) other ;
        return RenderPriority - other_ps.RenderPriority ;
    }

    public boolean Dead() 
    { 
        return dead_ ; 
    }

    /**
     * The description check makes a second call do nothing. setDead runs before description_ is
     * cleared because it reads description_.asset to release the asset reference.
     */
    public void Destroy()
    {
        synchronized( lockObject ) 
        {
            if( description_ != null ) 
            {
            setDead(true) ;

            Particle.FreeParticles( particleList );

            particleList = null ;
            active_list = -1 ;

            description_ = null ;
            active_count_ = 0 ;
            } 
        }
    }

    public float EmitterPositionVar() 
    { 
        return emitter_position_var_ ; 
    }

    public boolean EmittingParticles() 
    { 
        return emittingParticles_ ; 
    }

    public boolean GetAdditiveBlend() 
    { 
        return description_.fAdditiveBlend ; 
    }

    public boolean GetAirResistence() 
    { 
        return description_.fAirResistance ; 
    }

    public float GetAngularDrag() 
    { 
        return description_.rAngularVelocityDrag ; 
    }

    public float GetAngularVelocity() 
    { 
        return description_.rAngularVelocity ; 
    }

    public float GetAngularVelocityVariation() 
    { 
        return description_.rAngularVelocityVariation ; 
    }

    public Color GetAnimateColor() 
    { 
        return description_.rgbaTargetColor ; 
    }

    public float GetAnimateSize() 
    { 
        return description_.rTargetSize ; 
    }

    /**
     * Maps a square sprite sheet's frame count to frames per side: 4 gives 2, 16 gives 4 and 64
     * gives 8. Any other count, including 1, is treated as a single frame.
     */
    public int GetAnimationFramesPerAxis() 
    {
        switch( GetFrameCount() ) 
        {
            case 4: return( 2 ) ;
            case 16: return( 4 ) ;
            case 64: return( 8 ) ;
            case 1: 
            default: return( 1 ) ;
        }
    }

    public long GetAnimationStart() 
    { 
        return description_.rAnimationStart ; 
    }

    public Color GetColor() 
    { 
        return description_.rgbaColor ; 
    }

    public Color GetColorVariation() 
    { 
        return description_.rgbaColorVariation ; 
    }

    public ParticleDescription GetDescription() 
    { 
        return description_ ; 
    }
    public Vector3 GetEmitterPosition() 
    { 
        return emitter_position_ ; 
    }

    public int GetFrameCount() 
    { 
        return description_.frame.rNumFrames ; 
    }

    public float GetFrameRate() 
    { 
        return description_.frame.rFPS ; 
    }

    public Vector3 GetGravity() 
    { 
        return description_.v3Gravity ; 
    }

    public float GetLifeCycle() 
    { 
        return description_.rLifeCycle ; 
    }

    public long GetLifeTime() 
    { 
        return description_.dwLifetime_ms ; 
    }

    /**
     * Sizes the pool from the release rate when possible. For example, 4 particles every 2 ms over
     * a 1000 ms life cycle gives 1000 * (4 / 2) = 2000, which replaces dwMaxParticles only if
     * smaller. The division is on integers, so 1 particle every 16 ms gives 0, and the
     * description's maximum is kept.
     */
    public long GetMaxParticles() 
    {
        long max = description_.dwMaxParticles ; 

        // Try to calculate the max number of particles we will need, and set the max to that
        if( (GetReleaseInterval() > 0 ) && (GetNumToRelease() > 0) ) 
        {
            long particles_per_grouping = GetNumToRelease() ;
            long time_between_groupings = (long) GetReleaseInterval() ;
            long particle_life = (long) GetLifeCycle() ;

            long num_needed = particle_life * (particles_per_grouping / time_between_groupings) ;
            if( (num_needed > 0) && (num_needed < max) ) {
                max = num_needed ;
            }
        }

        return max ;
    }

    public long GetNumActiveParticles() 
    { 
        return active_count_ ; 
    }

    public long GetNumToRelease() 
    {
        return( (description_ != null) ? description_.dwNumToRelease : 0 ) ; 
    }

    public boolean GetPerimeter() 
    { 
        return description_.fPerimeter ; 
    }

    public boolean GetPlanar() 
    { 
        return description_.fPlanar ; 
    }

    public float GetPositionVar() 
    { 
        return emitter_position_var_ ; 
    }

    public float GetReleaseInterval() 
    { 
        // A non-positive interval in the description is treated as 1.0.
        return( (description_.rReleaseInterval > 0) ? description_.rReleaseInterval : 1.0f ) ; 
    }

    public float GetSize() 
    { 
        return description_.rSize ; 
    }

    public StencilOptions.AbstractStencilOptions GetStencilOptions() 
    { 
        return stencilOptions_ ; 
    }

    public float GetSteps() 
    { 
        return description_.nSteps ; 
    }

    public Vector3 GetVelocity() 
    { 
        return description_.v3Velocity ; 
    }

    public boolean GetVelocityPlanar() 
    { 
        return description_.fVelocityPlanar ; 
    }

    public float GetVelocityVariation() 
    { 
        return description_.rVelocityVariation ;
    }

    public boolean GetWind() 
    { 
        return description_.fWind ; 
    }

    /**
     * Returns false without a description; otherwise it places the system at the description's
     * offset and restarts the pool at startTime.
     */
    public boolean Initialize( long startTime ) 
    {
        if( description_ == null ) {
            return( false ) ;
        }
    
        position_.x = description_.v3Offset.x;
        position_.y = description_.v3Offset.y;
        position_.z = description_.v3Offset.z;
        return( Restart( startTime ) ) ;
    }

    public boolean IsAlive()
    {
        return( !Dead() ) ; 
    }

    public boolean IsAnimateColorOn() 
    { 
        return description_.fAnimateColor ; 
    }

    public boolean IsAnimatePositionOn() 
    { 
        return description_.fAnimPosition ; 
    }

    public boolean IsAnimateSizeOn() 
    { 
        return description_.fAnimateSize ; 
    }

    public boolean IsCircle() 
    { 
        return description_.fCircle ; 
    }

    public boolean IsSpiral() 
    { 
        return description_.fSpiral ; 
    }

    public boolean IsVelocityFollow() 
    { 
        return description_.rVelocityFollow ; 
    }

    public void Move( Vector3 delta ) 
    {
        position_.addAssign(delta) ;
    }

    public void MoveEmitter( Vector3 delta ) 
    { 
        emitter_position_.x += delta.x; 
        emitter_position_.y += delta.y;
        emitter_position_.z += delta.z;
    }

    public Vector3 Position() 
    { 
        return position_ ; 
    }

    /**
     * Clears the flag first, because the Update calls below would otherwise re-enter Prepopulate.
     * It then moves startTime_ back one life cycle and steps Update through that span so particles
     * appear already spread out. With a life cycle of 1000 and a start of 5000, it simulates times
     * 4000 to 4999, and the step casts to 1.
     */
    public void Prepopulate() {
        prepopulate_ = false ;
        float life_cycle = GetLifeCycle() ;
        startTime_ -= (long) life_cycle ;

        for( long cur_time = startTime_ ; cur_time < startTime_ + life_cycle ; cur_time += (long) 1.6666666f ) {
            Update( cur_time ) ;
        }
    }

    /**
     * Swaps in a new description and marks the system dead by assigning dead_ directly, so no
     * asset reference changes; Restart must follow before Update does any work.
     */
    public void Reset( ParticleDescription description ) 
    {
        //Get the description by reference, not a copy
        description_ = description ;
        dead_ = true ;
        emittingParticles_ = false ;
    }

    public void setEmitterPositionVar(float var) {
        emitter_position_var_ = var;
    }

    /**
     * Moves the emitter along with the system; Move and MoveEmitter shift only one of the two.
     */
    public void setPosition(float x, float y, float z) 
    {
        position_.x = x ;
        position_.y = y ;
        position_.z = z ;
        emitter_position_.x = x;
        emitter_position_.y = y;
        emitter_position_.z = z;
    }
    public void setPosition(Vector3 pos) 
    {
        position_.x = pos.x ;
        position_.y = pos.y ;
        position_.z = pos.z ;
        emitter_position_.x = pos.x;
        emitter_position_.y = pos.y;
        emitter_position_.z = pos.z;
    }

    /**
     * Allocates the pool and links slots 0 to n-1 into the free list, ending in -1, before the
     * system is marked alive.
     */
    public boolean Restart( long startTime ) 
    {
        synchronized( lockObject ) 
        {
            // Create the particle array
            particleList = Particle.WrangleParticles( (int) GetMaxParticles() ) ;

            // ini the linked list
            for( int i = 0; i < particleList.length; i++ ) 
            {
                Particle p = particleList[ i ] ;

                p.position_.set( 0,0,0 ) ;
                p.last_pos.set( 0, 0, 0 ) ;
                p.velocity_.set( 0, 0, 0 ) ;

                p.color_.set( 255, 255, 255, 255 ) ;
                p.nextParticle = i + 1 ;

                if( i == (particleList.length - 1) )
                    p.nextParticle = -1 ; // last one in the chain
            }
            free_list = 0 ;

            // Adds an asset reference only when the system was dead before.
            setDead( false ) ;
            emittingParticles_ = true ;
            prepopulate_ = description_.prepopulate ;
            startTime_ = startTime ;
            currentTime_ = 0 ;
            lastReleaseTime_ = 0 ;
            releasedCount_ = 0 ;
            active_count_ = 0 ;
            // Reloads the position spread from the description, undoing any setEmitterPositionVar
            // or animated value.
            emitter_position_var_ = description_.rOffsetVariation ;

            // Circle and spiral controllers run from 0 to the life cycle around the origin, so
            // they are evaluated with particle age and give an offset from the particle's anchor;
            // they are read only while their flag is on.
            if( IsCircle() ) {
                m_ctrlCircle = new cCircleController3D( 0, (long)GetLifeCycle(), Vector3.Zero(), description_.rCircleRadius, description_.rCircleCycles ) ;
            }
            if( IsSpiral() ) {
                m_ctrlSpiral = new cSpiralController3D( 0, (long)GetLifeCycle(), Vector3.Zero(), description_.rSpiralHeight, description_.rSpiralStartRadius, description_.rSpiralEndRadius, description_.rSpiralCycles ) ;
            }
            if( IsAnimateColorOn() ) {
                // Colour and size controllers are nulled when their flag is off, which is what
                // UpdateParticle checks before using them.
                m_ctrlRGBA = new cLinearControllerRGBA( GetAnimationStart(), (long) GetLifeCycle(), new Color( GetColor() ), new Color( GetAnimateColor() ) ) ;
            } else {
                m_ctrlRGBA = null ;
            }
            if( IsAnimateSizeOn() ) {
                m_ctrlSize = new cLinearController1D( GetAnimationStart(), (long) GetLifeCycle(), GetSize(), GetAnimateSize() ) ;
            } else {
                m_ctrlSize = null ;
            }

            return( true ) ;
        }
    }

    public void SetDescription( ParticleDescription description )
    {
        //Get the description by reference, not a copy
        description_ = description ;
    }

    /**
     * Turning emission off lets existing particles finish their life cycle while no new ones are
     * released.
     */
    public void SetNewParticlesEnabled( boolean emitNewParticles )
    {
        emittingParticles_ = emitNewParticles ;
    }


    /**
     * timeSlice is absolute time; the step is derived from the last call. With startTime_ at 1000,
     * currentTime_ at 200 and timeSlice at 1250, timeDt is 50 and currentTime_ becomes 250.
     * Returns the active count, or 0 while dead.
     */
    public int Update( long timeSlice ) 
    {
        synchronized( lockObject ) 
        {
            if( Dead() ) {
                return( 0 ) ;
            }

            if( prepopulate_ ) {
                Prepopulate() ;
            }

            long timeDt = timeSlice - startTime_ - currentTime_ ;
            currentTime_ += timeDt ;

            if( IsAnimatePositionOn() && (currentTime_ > 0) ) {
                if( m_ctrlPositionVar != null ) {
                    emitter_position_var_ = m_ctrlPositionVar.CalculateParameter( currentTime_ ) ;
                }

                if( m_ctrlPosition != null ) {
                    emitter_position_ = m_ctrlPosition.CalculateParameter( currentTime_ ) ;
                }
            }

            // See if we are supposed to release the particles       
            int releaseCount = 0 ;

            // Releases on the first update, when the previous currentTime_ was 0, or once more
            // than the release interval has passed, and only below the cap. With an interval of
            // 100 and a last release at 200, a currentTime_ of 301 releases.
            if( (active_count_ < GetMaxParticles()) && ((currentTime_ - timeDt == 0) || ((currentTime_ - lastReleaseTime_) > GetReleaseInterval()) ) ) 
            {
                lastReleaseTime_ = currentTime_ ;
                releaseCount = (int) (emittingParticles_ ? GetNumToRelease() : 0) ;
            }

            // See if our system has expired
            if( (GetLifeTime() > 0) && (currentTime_ > GetLifeTime()) && (currentTime_ - timeDt > 0) ) {
                releaseCount = 0 ; // we have expired
            }

            // move the currently active particles
            int i = active_list ;
            // Index of the previous surviving node, needed to unlink the current node from a
            // singly linked chain.
            int last = -1 ;
            while( i >= 0  ) 
            {
                // A particle expires once its age exceeds the life cycle, so with a life cycle of
                // 1000 it dies at age 1001.
                boolean killParticle = ((currentTime_ - particleList[i].initTime) > GetLifeCycle()) ;

                if( killParticle ) 
                {
                    // No more live on so free it up
                    if( releaseCount > 0 ) 
                    {
                        // Our particle is being recycled
                        releaseCount-- ;
                        // Recycling reuses the slot in place, so it stays in the active chain and
                        // active_count_ is unchanged.
                        ResetParticle( particleList[i] ) ;
                        if( currentTime_ > 0 ) {
                            UpdateParticle( particleList[i], timeDt ) ;
                        }

                        last = i ;
                        i = particleList[i].nextParticle ;
                        continue ;
                    } else 
                    {
                        // Re-link the list
                        if( (i != active_list) && (last >= 0) ) 
                        {
                            particleList[last].nextParticle = particleList[i].nextParticle ;
                        } else 
                        {
                            active_list = particleList[i].nextParticle ;
                        }
                        
                        // The freed slot is pushed onto the front of the free list.
                        particleList[i].nextParticle = free_list ;
                        free_list = i ;
                        
                        particleList[i].alive_ = false ;

                        // Select the next particle to evaluate
                        i = (last >= 0) ? particleList[last].nextParticle : active_list ;
                        active_count_-- ;       
                    }
                } else 
                {
                    // The particle is still inside its life time so evaluate it
                    if( currentTime_ > 0 ) {
                        UpdateParticle( particleList[i], timeDt ) ;
                    }

                    last = i ;
                    i = particleList[i].nextParticle ;
                }
            }

            // see if any particles are left to recycle
            while( (releaseCount > 0) && (active_count_ < GetMaxParticles()) ) 
            {
                // Get a free slot from the free list
                int slot = free_list ;
                free_list = particleList[slot].nextParticle ;

                particleList[slot].nextParticle = active_list ;
                active_list = slot ;

                // Reset the particle
                ResetParticle( particleList[slot] ) ;
                releaseCount-- ;

                UpdateParticle( particleList[slot], timeDt ) ;

                active_count_++ ;
            }

            // See if the system has expired to disaccoiate the system
            if( (GetLifeTime() > 0) && (currentTime_ > GetLifeTime()) && (active_count_ == 0) ) {
                Destroy() ;
            }
         
            return( (int)active_count_ ) ;
        }
    }
   
    
    /**
     * Places a particle at the emitter with the description's base colour, size and velocity, then
     * applies random spin, velocity and position spread.
     */
    void ResetParticle( Particle p )
    {
        // Establish a start time for the particle
        p.initTime = currentTime_ ;

        // Save the initial location
        p.position_.x = emitter_position_.x;
        p.position_.y = emitter_position_.y;
        p.position_.z = emitter_position_.z;

        p.color_.a = description_.rgbaColor.a ;
        p.color_.r = description_.rgbaColor.r ;
        p.color_.g = description_.rgbaColor.g ;
        p.color_.b = description_.rgbaColor.b ;


        // Reset the size and mark the particle alive
        p.size_ = GetSize() ;
        p.alive_ = true ;

        // Set the velocity
        p.velocity_.x = description_.v3Velocity.x ;
        p.velocity_.y = description_.v3Velocity.y ;
        p.velocity_.z = description_.v3Velocity.z ;
    
        // Set the angular velocity, with a random start angle when spinning
        p.ang_velocity_z_ = GetAngularVelocity() ;
        float dang = GetAngularVelocityVariation() ;
        if( dang != 0 ) {
            // The variation is in degrees, converted to radians after Global.Random picks a value
            // between -dang and dang.
            p.ang_velocity_z_ += (float)Math.toRadians( Global.Random( -dang, dang ) ) ;   
        }
        // A random start angle in radians is given only to spinning particles; others start at 0.
        p.ang_z_ = (p.ang_velocity_z_ != 0) ? Global.Random( 0.0f, 6.2831855f ) : 0.0f ; // 2 pi

        // See if we are applying any velocity variance
        if( GetVelocityVariation() != 0 ) 
        {
            // Add a random vector scaled by the velocity variation
            Vector3 dv ; 
            // Planar variation draws from the description's velocity planes; otherwise a
            // normalized random direction is used, scaled by the variation.
            if( GetVelocityPlanar() ) {
                dv = cParticleRenderer.getRandomVectorPlanar( description_.fVelocityPlanes ) ;
            } else {
                dv = cParticleRenderer.getRandomNormalizedVector() ;
            }

            p.velocity_.addAssign(dv.multiply(GetVelocityVariation())) ;
        }

        // Apply any positional offset
        if( emitter_position_var_ != 0 ) 
        {
            Vector3 dp ;
            // Perimeter mode uses unit-length directions so particles start on the edge of the
            // spread; otherwise the non-normalized variants spread them inside it.
            if( GetPlanar() ) 
            {
                if( GetPerimeter() ) {
                    dp = cParticleRenderer.getRandomVectorPlanar( description_.fPlanes ) ;
                } else {
                    dp = cParticleRenderer.getRandomVector_NonNormalPlanar( description_.fPlanes ) ;
                }
            } else {
                if( GetPerimeter() ) {
                    dp = cParticleRenderer.getRandomNormalizedVector() ;
                } else {
                    dp = cParticleRenderer.getRandomVector() ;
                }
            }
        
            p.position_.addAssign(dp.multiply(emitter_position_var_)) ;

        } // apply offset

        // last_pos is saved before the circle or spiral offset, so for those modes it stays the
        // fixed anchor that UpdateParticle adds the controller output to.
        p.last_pos.x = p.position_.x ;
        p.last_pos.y = p.position_.y ;
        p.last_pos.z = p.position_.z ;

        if( IsSpiral() ) 
        {
            p.position_.addAssign(m_ctrlSpiral.CalculateParameter( 0 )) ;
        } 
        else if( IsCircle() ) 
        {
            p.position_.addAssign(m_ctrlCircle.CalculateParameter( 0 )) ;
        }
    }

    /**
     * timeDt is in milliseconds, and each 1/1000 factor converts it to seconds. Velocity is
     * applied at 30 times per second: with velocity 2 and dt 33, scale is 0.99 and the particle
     * moves 1.98 units.
     */
    void UpdateParticle( Particle p, long timeDt ) {
        float dt = timeDt ;

        // Only free-moving particles refresh last_pos each step, because circle and spiral
        // particles use it as their anchor.
        if( !IsSpiral() && !IsCircle() ) {
            p.last_pos.x = p.position_.x ;
            p.last_pos.y = p.position_.y ;
            p.last_pos.z = p.position_.z ;
        }

        long age = currentTime_ - p.initTime ;

        if( IsSpiral() ) {
            p.position_ = p.last_pos.add(m_ctrlSpiral.CalculateParameter( age )) ;
        } else 
            if( IsCircle() ) {
                p.position_ = p.last_pos.add(m_ctrlCircle.CalculateParameter( age )) ;
            } else {
                // Accumulate gravity
                p.velocity_.addAssign(GetGravity().multiply((1.0f/1000.0f) * dt)) ;

                // Accumulate velocity for air resistance
                if( GetAirResistence() ){
                    if( GetWind() ) {
                        // Wind pulls velocity toward the wind vector by a dt/1000 fraction of the
                        // difference.
                        p.velocity_.addAssign(cParticleRenderer.GetWind().subtract(p.velocity_).multiply((1.0f/1000.0f) * dt)) ;
                    } else {
                        // Without wind, air resistance removes a dt/1000 fraction of velocity, for
                        // example 1.6% at dt 16.
                        p.velocity_.subtractAssign(p.velocity_.multiply((1.0f/1000.0f) * dt)) ;
                    }
                }

                // Update the particle velocity
                float scale = (1.0f/1000.0f) * dt * 30 ;
                p.position_.addAssign(p.velocity_.multiply(scale));
            }
                        
        // See if we animate the colour
        if( (m_ctrlRGBA != null) && (age >= GetAnimationStart()) ) {
            p.color_ = m_ctrlRGBA.CalculateParameter( age ) ;
        } else {
            p.color_ = GetColor() ;
        }


        // See if we are animating the size
        if( (m_ctrlSize != null) && (age >= GetAnimationStart()) ) {
            p.size_ = m_ctrlSize.CalculateParameter( age ) ;
        } else {
            p.size_ = GetSize() ;
        }

        // Velocity-follow points the sprite along its x/y velocity, offset by a quarter turn, and
        // is skipped when that velocity is zero; otherwise spin advances and angular drag decays
        // it by a dt/1000 fraction.
        if( IsVelocityFollow() && ((p.velocity_.x != 0) || (p.velocity_.y != 0))  ) {
            p.ang_z_ = (float)Math.atan2( p.velocity_.y, -p.velocity_.x ) - (float)(Math.PI/2) ;
        } else {
            p.ang_z_ += p.ang_velocity_z_ * dt * (1.0f/1000.0f) ;
            p.ang_velocity_z_ *= (1.0f - GetAngularDrag() * dt * (1.0f/1000.0f)) ;
        }

        // recalculate animation frame
        p.frame_ += GetFrameRate() * dt * (1.0f/1000.0f) ;
        // The frame wraps so it stays below the frame count.
        p.frame_ = p.frame_ % GetFrameCount() ;

        // See if the particle collides with any planes
        for( CollisionPlane plane : description_.CollisionPlanes )
        {
            // Planes are tested in system space, so the system offset is added to the particle
            // position; only points behind a plane collide.
            if( plane.classifyPoint( p.position_.add(position_) ) != ClassifyPointType.back )
            {
                // Not behind the plane, no collision
                continue ;
            }

            if( plane.collision_result == CollisionResultType.bounce )
            {
                // Put the particle back at the previous location
                p.position_.x = p.last_pos.x ;
                p.position_.y = p.last_pos.y ;              
                p.position_.z = p.last_pos.z ;
                float bounce = plane.bounceFactor;

                // Removes the velocity along the normal and adds its reflection scaled by
                // bounceFactor. With normal (0,1,0), velocity (3,-4,0) and bounce 0.5, the result
                // is (3,2,0).
                Vector3 velocity_plane = plane.normal.multiply(Vector3.dot( plane.normal, p.velocity_ )) ;
                p.velocity_ = p.velocity_.subtract(velocity_plane).subtract(velocity_plane.multiply(bounce));
            }
            else if( plane.collision_result == CollisionResultType.recycle )
            {
                // Fall asleep
                p.alive_ = false ;
            }
            else if( plane.collision_result == CollisionResultType.stick )
            {
                // Put the particle back at the previous location
                p.position_.x = p.last_pos.x ;
                p.position_.y = p.last_pos.y ;              
                p.position_.z = p.last_pos.z ;              
    
                p.velocity_ = Vector3.Zero();
            }
        }
    }
    
    /**
     * Changes the asset reference count only on actual transitions, so repeating the same state
     * has no effect.
     */
    void setDead( boolean dead ) 
    {
        if( dead && !dead_ ) 
        {
            if(AssetManager.raw_assets.GetAsset(description_.asset) != null)
                AssetManager.raw_assets.GetAsset(description_.asset).RemoveReference();
        } 
        else if( !dead && dead_ && AssetManager.raw_assets != null ) 
        {
            if(AssetManager.raw_assets.GetAsset(description_.asset) != null)
                AssetManager.raw_assets.GetAsset(description_.asset).AddReference() ;
        }
        dead_ = dead ;
    }
    
    

}
