package com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem;

import com.PelvoDor.PuzzleQuest2Android.Utilities.IDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.XNAStreamFunctions;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector3;

/**
 * Emitter settings read from a binary stream, which can be changed afterwards through the setters.
 */
public class ParticleDescription extends IDescription {

	@Override
	public String Name()
    {
        return name;
    }
	
	@Override
	public void Load(BinaryReader reader)
    {
		// Fields must be read in exactly this order, because the stream has no tags.
		name = reader.ReadString();
		asset = reader.ReadInt64();
		frame.reader(reader);
		dwMaxParticles = reader.ReadInt64();
		dwNumToRelease = reader.ReadInt64();
		// The interval and life cycle are stored as floats and truncated here, so 0.9 becomes 0
		// and is then left out of the halving below.
		rReleaseInterval = (long)reader.ReadSingle();
		rLifeCycle = (long)reader.ReadSingle();
		dwLifetime_ms = reader.ReadInt64();

	    // scale down the particle budget of larger systems
	    if ( dwMaxParticles > 10 )
        {
            // Systems of 202 or more drop to a third and smaller ones drop to half. For example,
            // 300 becomes 100, 50 becomes 25 and 11 becomes 5.
            dwMaxParticles = (dwMaxParticles/2) > 100 ? (dwMaxParticles/3) : (dwMaxParticles/2);
            // Halving never goes below 1, so 5 becomes 2 and 3 becomes 1.
            if ( rReleaseInterval > 0 )
                rReleaseInterval = (rReleaseInterval/2) > 1 ? (rReleaseInterval/2) : 1;
            // Counts of 33 or more are divided by 3 and smaller ones by 2. For example, 60 becomes
            // 20 and 9 becomes 4.
            if ( dwNumToRelease > 1 )
                dwNumToRelease = (dwNumToRelease/3) > 10 ? (dwNumToRelease/3) : (dwNumToRelease/2);
            if ( rLifeCycle > 0 )
                rLifeCycle = (rLifeCycle/2) > 1 ? (rLifeCycle/2) : 1;
	    }

		rSize = reader.ReadSingle();
		rgbaColor = XNAStreamFunctions.ReadColor(reader);
		rgbaColorVariation = XNAStreamFunctions.ReadColor(reader);
		v3Offset = XNAStreamFunctions.ReadVector3(reader);
		v3Velocity = XNAStreamFunctions.ReadVector3(reader);
		v3Gravity = XNAStreamFunctions.ReadVector3(reader);
		rVelocityVariation = reader.ReadSingle();
		rOffsetVariation = reader.ReadSingle();
		fPerimeter = reader.ReadBoolean();
		fPlanar	= reader.ReadBoolean();

		// Exactly three flags are read here, with no length prefix.
		for(int i =0; i < fPlanes.length; ++i){
			fPlanes[i] = reader.ReadBoolean();
		}
		
		fVelocityPlanar = reader.ReadBoolean();
		// These flags carry a stored count, and that count must be at most 3, the size of
		// fVelocityPlanes.
		int fVelocityPlanes_length = reader.ReadInt32();
		for(int i =0; i < fVelocityPlanes_length; ++i){
			fVelocityPlanes[i] = reader.ReadBoolean();
		}
		
		nSteps = reader.ReadInt64();
		AdditiveBlend = reader.ReadBoolean();
		rAnimationStart = reader.ReadInt64();
		fAnimateColor = reader.ReadBoolean();
		rgbaTargetColor = XNAStreamFunctions.ReadColor(reader);
		fAnimateSize = reader.ReadBoolean();
		rTargetSize = reader.ReadSingle();
		iGridRadius = reader.ReadSingle();
		fAnimPosition = reader.ReadBoolean();
		rAnimPositionStart = reader.ReadInt64();
		rAnimPositionEnd = reader.ReadInt64();
		v3AnimPosition = XNAStreamFunctions.ReadVector3(reader);
		rAnimPositionVar = reader.ReadSingle();
		fSpiral = reader.ReadBoolean();
		rSpiralHeight = reader.ReadSingle();
		rSpiralStartRadius = reader.ReadSingle();
		rSpiralEndRadius = reader.ReadSingle();
		rSpiralCycles = reader.ReadSingle();
		fCircle = reader.ReadBoolean();
		rCircleRadius = reader.ReadSingle();
		rCircleCycles = reader.ReadSingle();
		fWind = reader.ReadBoolean();
		fAirResistance = reader.ReadBoolean();
		rAngularVelocity = reader.ReadSingle();
		rAngularVelocityVariation = reader.ReadSingle();
		rAngularVelocityDrag = reader.ReadSingle();
		rVelocityFollow = reader.ReadBoolean();
		prepopulate = reader.ReadBoolean();
		fAdditiveBlend = reader.ReadBoolean();
		particalCount = reader.ReadInt32();
		// A count of zero leaves an empty array.
		int numCollisionPlanes = reader.ReadInt32();
		CollisionPlanes = new CollisionPlane[numCollisionPlanes];

		for(int i=0;i<numCollisionPlanes;++i)
		{
			CollisionPlane plane = new CollisionPlane();
			plane.read(reader);
            CollisionPlanes[i] = plane;
		}
		// Y inversion
        v3Velocity.y *= -1.0f;
        // Only velocity, gravity and the animation target are flipped. The offset keeps the stored
        // sign.
        v3Gravity.y *= -1.0f;
        v3AnimPosition.y *= -1.0f;
    }
   

    public void SetAlpha(float alpha){
    	// alpha runs from 0 to 1 and is truncated to 0..255, so 0.5 gives 127.
    	rgbaColor.setAlpha((int)(alpha * 255f));
    }

    public void SetAngularVelocity(float angvel){
    	rAngularVelocity = angvel;
    }

    public void SetAngularVelocityDrag(float drag){
    	rAngularVelocityDrag = drag;
    }

    public void SetAnimateColor(boolean val){
    	fAnimateColor = val;
    }

    public void SetAnimateSize(boolean val){
    	fAnimateSize = val;
    }

    public void SetAnimationSize(boolean val){
    	fAnimateSize = val;
    }

    public void SetAnimationStart(int start){
    	rAnimationStart = start;
    }

    public void SetColor(float r,float g,float b,float a){
    	rgbaColor.set(r, g, b, a);
    }

    public void SetEnableResistance(boolean val){
    	fAirResistance = val;
    }

    public void SetEnableWind(boolean val){
    	fWind = val;
    }

    /**
     * The setters store values exactly as given, without the y flip that Load applies.
     */
    public void SetGravity(float x,float y,int z){
    	v3Gravity.x = x;
    	v3Gravity.y = y;
    	v3Gravity.z = z;
    }

    public void SetLifeCycle(int life){
    	rLifeCycle = life;
    }

    public void SetLifetime(long time){
    	dwLifetime_ms = time;
    }

    public void SetMaxParticles(int max){
    	dwMaxParticles = max;
    }
   
    public void SetNumParticlesToRelease(long num){
    	dwNumToRelease = num;
    }

    public void SetOffset(float x,float y,float z){
    	v3Offset.x = x;
    	v3Offset.y = y;
    	v3Offset.z = z;
    }

    public void SetOffsetVariation(float val){
    	rOffsetVariation = val;
    }

    public void SetReleaseInterval(long val){
    	rReleaseInterval = val;
    }

    public void SetSize(float size){
    	rSize = size;
    }
   
    public void SetTargetAlpha(float alpha){
    	// Same 0..1 to 0..255 mapping as SetAlpha.
    	rgbaTargetColor.setAlpha((int)(alpha * 255f));
    }

    public void SetTargetColor(float r,float g,float b,float a){
    	rgbaTargetColor = new Color(r,g,b,a);
    }

    public void SetTargetSize(float size){
    	rTargetSize = size;
    }
    
    public void SetVelocity(float x,float y,float z){
    	v3Velocity.x = x;
    	v3Velocity.y = y;
    	v3Velocity.z = z;
    }
    
    public void SetVelocityVariation(float variation){
    	rVelocityVariation = variation;
    }

	public String name;

	public long asset;
	public CycleFrameDescription frame = new CycleFrameDescription();

	public long dwMaxParticles;
	public long dwNumToRelease;
	public long rReleaseInterval;

	public long rLifeCycle;
	public long dwLifetime_ms;
	public float rSize;

	public Color rgbaColor = Color.White;
	public Color rgbaColorVariation = Color.White;

	public Vector3 v3Offset = Vector3.Zero();    // randomized offset from emitter center, for scatter
	public Vector3 v3Velocity = Vector3.Zero();  // straight line velocity
	public Vector3 v3Gravity = Vector3.Zero();   // constant gravity vector

	public float rVelocityVariation;
	public float rOffsetVariation;

	public boolean fPerimeter;   // particles start inside of particles, or at edge of, or at points?
	public boolean fPlanar;
	public boolean fPlanes[] = new boolean[3];

	public boolean fVelocityPlanar;
	public boolean fVelocityPlanes[] = new boolean[3];

	public long nSteps;
	public boolean AdditiveBlend;

    public long rAnimationStart;  // in ms, when animation starts
    public boolean fAnimateColor; // animate from start color to target (color) linearly...
    public Color rgbaTargetColor = Color.White;
    public boolean fAnimateSize; // animate from start size to target size linearly...
    public float rTargetSize;

    public float iGridRadius; // conform particle position to a set # of positions on a plane (planar emitter required)

    public boolean fAnimPosition;       // particles drive themselves to targets (animate position)
    public long rAnimPositionStart; // ms to start animating
    public long rAnimPositionEnd;   // ms to end animating, drive the particle to this position
    public Vector3 v3AnimPosition = Vector3.Zero();      // final position to animate to

    public float rAnimPositionVar;      // # of units to variate the position (target is wobbled by this mag)

    public boolean fSpiral;              // particles spiral upwards (if emitter trajectory enabled) around point
    public float rSpiralHeight;         // spiral over this range, around emitter
    public float rSpiralStartRadius;    // radius for 0 % of spiral
    public float rSpiralEndRadius;      // radius for 100% of spiral
    public float rSpiralCycles;         // number of cycles to spiral through spiral height

    public boolean fCircle;   // particles circle particle source (circular motion) around point
    public float rCircleRadius; // max radius for circular motion
    public float rCircleCycles; // # of times to cycle through PI (circle cycles/2)

    public boolean fWind;         // controls whether particle is influenced by standard game wind direction/force
    public boolean fAirResistance;

    public float rAngularVelocity;  // velocity of particle rotation in Z
    public float rAngularVelocityVariation;   // around Z radians/second
    public float rAngularVelocityDrag; // drag on the rotation velocity

    public boolean rVelocityFollow; // particle rotation in Z aligns with velocity direction
    public boolean prepopulate;
    public boolean fAdditiveBlend;
	
	int particalCount = 0;
	public CollisionPlane[] CollisionPlanes;	
};
