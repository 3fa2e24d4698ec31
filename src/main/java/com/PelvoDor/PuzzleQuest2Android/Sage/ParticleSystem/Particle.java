package com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector3;

import java.util.ArrayList;

/**
 * Special Particle class only used by the Particle System.  The particle system has an internal 
 * pool of particle objects that are pre allocated and reused.  Only the properties needed by 
 * the particle system are exposed by this class.
 */
public class Particle {
	// These properties need to be exposed by the Particle class itself.  
	// No animation based particles.
	public Vector3 position_ = new Vector3();
	public Vector3 last_pos = new Vector3();
    public Vector3 velocity_ = new Vector3();
    public float size_;
    public float frame_;
    public Color  color_ = new Color(Color.White);
    public boolean alive_;
    public long initTime;
    public float ang_z_;
    public float ang_velocity_z_;
    public int nextParticle = -1;
	
	Particle(){};
     
    /**
     * Fills the array from the last slot down to slot 0. Free pool entries are taken first, and
     * new ones are appended once the free list runs out. Reused particles keep whatever state they
     * had before.
     */
    static public Particle[] WrangleParticles(int num)
    //return num particle instances
    {
    	Particle[] particles;
		synchronized(particleLock)
		{
			particles = new Particle[num];
			
			int last_free = -1;
			int first_particle = -1;
			
		    int index = freeParticleList; 
			// For num 0 the result is an empty array and the pool is left unchanged.
			for(int i = num-1;i>=0;--i)
			{
				Particle pp = null;
		        // Free entries are already chained to each other through nextPoolParticle, so the
		        // links inside the block stay valid.
		        if (index >= 0)
		        {                    // got a free particle?
	                if (first_particle < 0)
	                    first_particle = index;        // get the first one
	                if (particlePool != null)                // if theres a pool
	                    pp = particlePool.get(index);       // grab it!
	                if (pp != null)                        // got a free particle?
	                {
	                    last_free = index;                // its the last found free one
	                    index = pp.nextPoolParticle;         // move onto the next one
	                    freeParticleList = index;
	                }
		        }
		        else
		        {
	                if (particlePool != null)                // if theres a pool
	                {
	                    pp = new Particle();   // make a new particle
	                    if (first_particle < 0)                // first_particle?
	                        first_particle = particlePool.size();    // mark 1st of the block
	                    // Links the previous particle of this block to the new one, so the chain
	                    // carries on across the switch to fresh entries.
	                    if (last_free >= 0)                    // free's before this?
	                        particlePool.get(last_free).nextPoolParticle = particlePool.size();
	                    last_free = particlePool.size();            // will be 'last_free'
	                    particlePool.add(pp);
	                }
		        }
		        if (pp != null)                        // got a particle of any kind?
		            particles[i] = pp;    // assign it to the list
		    }
		    // particles[0] is the last particle taken. Pointing it back at the block's first index
		    // closes the chain, and FreeParticles relies on that.
		    if (num > 0)                            // linking first particle in a block
		        particles[0].nextPoolParticle = first_particle;    // to first_particle
		}
		
	    return particles;
	}
	
	/**
	 * Recycle a block of particles.  The particles should not be used or referenced after
	 * this call.
	 * @param pp the block of particles to recycle
	 */
	public static void FreeParticles(Particle pp[])
		//this is a block of particles
	{
		synchronized(particleLock)
		{
		    if (pp == null || pp.length == 0) return;       // not a valid pointer?
		    // pp must be the exact array returned by WrangleParticles, because only pp[0] knows
		    // the block's first index. The whole chain is spliced onto the front of the free list
		    // in constant time.
		    int index = pp[0].nextPoolParticle;                      // grab index of first particle
		    pp[0].nextPoolParticle = freeParticleList;                 // point to existing free particles
		    freeParticleList = index;                                 // now we're the new free particles
		}
	}
	
	/**
	 * Clear all particles completely.  Only call if you know what you are doing...
	 */
	public static void ClearAllParticles(){
		// Any block still held after this call refers to indices of the old pool and must not be
		// passed to FreeParticles.
		synchronized(particleLock)
		{
			particlePool.clear();
			freeParticleList = -1;
		}
	}
	
	protected static ArrayList<Particle> particlePool = new ArrayList<Particle>();
	/**
	 * Index of the first free pool entry, or -1 when none is free.
	 */
	public static int freeParticleList = -1;
	protected static Object particleLock = new Object();
    /**
     * Pool index of the next particle in the same chain, or -1.
     */
    protected int nextPoolParticle = -1;
}
