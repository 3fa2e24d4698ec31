package com.PelvoDor.PuzzleQuest2Android.Utilities;

import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector3;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector4;

import java.util.Vector;

/**
 * Describes a particle system description
 */
public class ParticalDescription extends IDescription
{
	/**
	 * Defaults to 20 fps and 1 frame until reader is called.
	 */
	public class CycleFrameDescription
	{
		public float	rFPS;
		public int	rNumFrames;

		public CycleFrameDescription()
		{	
			rFPS = 20.0f;
			rNumFrames = 1;
		};		

		/**
		 * Reads the frame rate as a float, then the frame count as Int32.
		 */
		public void reader(BinaryReader reader)
		{
			rFPS = reader.ReadSingle(); 
			rNumFrames = reader.ReadInt32();
		};
	};

	
	// Basic Data
	public String name; 			// Name of this effect
	public long asset;				// Asset pointer for the texture
	public CycleFrameDescription frame = new CycleFrameDescription();	// Animation frame information

	public long dwMaxParticles;
	public long dwNumToRelease;
	public float rReleaseInterval;
	public float rLifeCycle;
	public long dwLifetime_ms;			// Life time of system in milliseconds

	public float rSize;
	public Color rgbaColor = new Color(Color.White);				// Color to initialize each of the particles to
	public Color rgbaColorVariation = new Color(Color.White);			// Maximum RGBA variation
	public Vector3 v3Offset = Vector3.Zero();
	public Vector3 v3Velocity = Vector3.Zero();
	public Vector3 v3Gravity = Vector3.Zero();			// Gravitational Accelleration pulling all of the particles in the system
	public float rVelocityVariation;
	public float rOffsetVariation;
	
	public boolean fPerimeter;			// Bool spawn around perimeter
	public boolean fPlanar;				// Bool launch from a planar area
	public boolean[] fPlanes = new boolean[3];	// Bool launch area - X, Y, Z
	public boolean fVelocityPlanar;	// Bool launch force influence in planar form
	public boolean[] fVelocityPlanes = new boolean[3];	// Launch force influence in planar form

	// Optional Features
	public long nSteps;

	public boolean AdditiveBlend;

	public long rAnimationStart;
		
	// Color animation
	public boolean fAnimateColor;
	public Color rgbaTargetColor = new Color(Color.White);

	// Size Animation
	public boolean fAnimateSize;
	public float rTargetSize;

	// Grid Animation
	public float iGridRadius;

	// Translate over time
	public boolean fAnimPosition;
	public long rAnimPositionStart;
	public long rAnimPositionEnd;
	public Vector3 v3AnimPosition = Vector3.Zero();
	public float rAnimPositionVar;

	// Spiral over time
	public boolean fSpiral;
	public float rSpiralHeight;
	public float rSpiralStartRadius;
	public float rSpiralEndRadius;
	public float rSpiralCycles;
	// Circular motion animation
	public boolean fCircle;
	public float rCircleRadius;
	public float rCircleCycles;
	public boolean	fWind;
	public boolean	fAirResistance;
	public float	rAngularVelocity;
	public float	rAngularVelocityVariation;
	public float	rAngularVelocityDrag;
	public boolean	rVelocityFollow;
	public boolean	prepopulate;
	public boolean fAdditiveBlend;
	public long lastTimeUsed=0;

	int particalCount = 0;
	
	// Collision Information
	public Vector<CollisionPlane> CollisionPlanes = new Vector<CollisionPlane>();			// List of collision planes

	class CollisionPlane
	{
		public Vector3 normal = Vector3.Zero();				// Normal of the collision plane
		public Vector3 point = Vector3.Zero();					// point used to build the plane distance
		public CollisionResultType collision_result = CollisionResultType.bounce;	// Determines what action to take when collided with
		public float bounceFactor;

		//Classify a point with respect to a plane
		public ClassifyPointType classifyPoint(Vector3 pos)
		{
			// t = (point − pos) · normal. For example, with normal (0,1,0), point at the origin
			// and pos (0,2,0), t = −2, so pos is in front. Values within ±0.001 count as on the
			// plane.
			Vector3 vec = point.subtract(pos);
			float t = vec.dot(normal);
			if( t < -0.001f )
				return ClassifyPointType.front;
			else if( t > 0.001f )
				return ClassifyPointType.back;
			else
				return ClassifyPointType.onplane;	// The particle is kind of close to the plane so we classify it as on it.
		};
		public void read(BinaryReader reader)
		{
			normal = XNAStreamFunctions.ReadVector3(reader);
			point = XNAStreamFunctions.ReadVector3(reader);
			// Stored as an ordinal: 0 bounce, 1 stick, 2 recycle. Any other value throws
			// ArrayIndexOutOfBoundsException, so the enum order must not change.
			collision_result = CollisionResultType.values()[reader.ReadInt32()]; 
			bounceFactor = reader.ReadSingle();
		}
	};	// end struct CollisionPlane


	/**
	 * Every read must stay in this exact order to match the stream. Scaling happens right after
	 * the first counts are read.
	 */
	public void Load(BinaryReader reader)
	{
		// Basic Data
		name = reader.ReadString();
		asset = reader.ReadInt64();
		frame.reader(reader);
		
		dwMaxParticles = reader.ReadInt64();
		dwNumToRelease = reader.ReadInt64();
		rReleaseInterval = reader.ReadSingle();
		rLifeCycle = reader.ReadSingle();
		dwLifetime_ms = reader.ReadInt64();
		
		// Scale down particle counts and rates for systems with more than 10 particles
		boolean divide=false;
		// Counts above 201 are divided by 3 (300 → 100), counts from 11 to 201 are halved (150 →
		// 75), and 10 or less is left alone. Only this branch enables the other reductions below.
		if( dwMaxParticles!=0&&dwMaxParticles>10)
		{
			if(dwMaxParticles/2>100)
			{
				dwMaxParticles/=3;
			}
			else
			{
				dwMaxParticles/=2;
			}
			divide = true;
		}
		// Only a positive interval is halved, and the result is raised to at least 1 (5 → 2.5, 1.5
		// → 1).
		if(rReleaseInterval!=0&&rReleaseInterval>0&&divide)
		{
			rReleaseInterval/=2;
			if(rReleaseInterval<=1)
				rReleaseInterval = 1;
		}
		// From 33 up the count is divided by 3 (60 → 20); from 2 to 32 it is halved (9 → 4); 1 or
		// less is left alone.
		if(dwNumToRelease!=0&&dwNumToRelease>1&&divide)
		{
			if(dwNumToRelease/3>10)
				dwNumToRelease/=3;
			else
				dwNumToRelease/=2;
		}
		// Halved, and the result is raised to at least 1 (6 → 3, 1.6 → 1).
		if(rLifeCycle>0&&divide)
		{
			rLifeCycle/=2;
			if(rLifeCycle<=1)
				rLifeCycle = 1;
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
		fPlanar = reader.ReadBoolean();
		for(int i=0; i < 3; i++)
		{
			fPlanes[i] = reader.ReadBoolean();
		}
		fVelocityPlanar = reader.ReadBoolean();
		// fVelocityPlanes has three slots, so a count above 3 throws
		// ArrayIndexOutOfBoundsException. With a smaller count, the remaining slots keep their
		// previous values.
		int count = reader.ReadInt32();
		for(int i=0; i < count; i++)
		{
			fVelocityPlanes[i] = reader.ReadBoolean();
		}

		// Optional Features
		nSteps = reader.ReadInt64();

		AdditiveBlend = reader.ReadBoolean();

		rAnimationStart = reader.ReadInt64();

		// Color animation
		fAnimateColor = reader.ReadBoolean();
		rgbaTargetColor = XNAStreamFunctions.ReadColor(reader);
		// Size Animation
		fAnimateSize = reader.ReadBoolean();
		rTargetSize = reader.ReadSingle();

		// Grid Animation
		iGridRadius = reader.ReadSingle();

		// Translate over time
		fAnimPosition = reader.ReadBoolean();
		rAnimPositionStart = reader.ReadInt64();
		rAnimPositionEnd = reader.ReadInt64();
		v3AnimPosition = XNAStreamFunctions.ReadVector3(reader);
		rAnimPositionVar = reader.ReadSingle();

		// Spiral over time
		fSpiral = reader.ReadBoolean();
		rSpiralHeight = reader.ReadSingle();
		rSpiralStartRadius = reader.ReadSingle();
		rSpiralEndRadius = reader.ReadSingle();
		rSpiralCycles = reader.ReadSingle();

		// Circular motion animation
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

		// Collision Information
		count = reader.ReadInt32();
		for(int i=0; i < count; i++)
		{
			CollisionPlane plane = new CollisionPlane();
			plane.read(reader);
			CollisionPlanes.add(plane);
		}
		// Only loaded values get Y negated; v3Offset is not flipped. SetVelocity and SetGravity
		// store Y as given.
		v3Velocity.y *= -1.0f;
		v3Gravity.y *= -1.0f;
		v3AnimPosition.y *= -1.0f;
	};

	public String Name(){ return name; }	// Name of this effect
	public void SetAlpha(float f)
	{
		// Keeps RGB and replaces only alpha.
		Vector4 rgba = rgbaColor.toVector4();
		rgbaColor = new Color(rgba.x, rgba.y, rgba.z, f);
	}
	public void SetAngularVelocity(float f)
	{
		rAngularVelocity = f;
	}
	public void SetAngularVelocityDrag(float f)
	{
		rAngularVelocityDrag = f;
	}
	public void SetAnimateColor(boolean f)
	{
		fAnimateColor = f;
	}
	public void SetAnimateSize(boolean f)
	{
		fAnimateSize = f;
	}
	/**
	 * Same effect as SetAnimateSize.
	 */
	public void SetAnimationSize(boolean f)
	{
		fAnimateSize = f;
	}
	public void SetAnimationStart(int f)
	{
		rAnimationStart = f;
	}
	public void SetColor(float r, float g ,float b, float a)
	{
		rgbaColor = new Color(r,g,b,a);
	}
	public void SetEnableResistance(boolean f)
	{
		fAirResistance = f;
	}
	public void SetEnableWind(boolean f)
	{
		fWind = f;
	}
	/**
	 * Changes the existing Vector3 in place, so anyone holding that reference sees the new values.
	 */
	public void SetGravity(float x, float y, int z)
	{
		v3Gravity.x = x;
		v3Gravity.y = y;
		v3Gravity.z = z;
	}
	public void SetLifeCycle(int f)
	{
		rLifeCycle = f;
	}
	public void SetLifetime(long f)
	{
		dwLifetime_ms = f;
	}
	public void SetMaxParticles(int f)
	{
		dwMaxParticles = f;
	}
	public void SetNumParticlesToRelease(long f)
	{
		dwNumToRelease = f;
	}
	/**
	 * Changes the existing Vector3 in place, unlike SetVelocity, which replaces it.
	 */
	public void SetOffset(float x, float y, float z)
	{
		v3Offset.x = x;
		v3Offset.y = y;
		v3Offset.z = z;
	}
	public void SetOffsetVariation(float f)
	{
		rOffsetVariation = f;
	}
	public void SetReleaseInterval(float f)
	{
		rReleaseInterval = f;
	}
	public void SetSize(float f)
	{
		rSize = f;
	}
	public void SetTargetAlpha(float f)
	{
		Vector4 rgba = rgbaTargetColor.toVector4();
		rgbaTargetColor = new Color(rgba.x,rgba.y, rgba.z, f);
	}
	public void SetTargetColor(float x, float y, float z, float a)
	{
		rgbaTargetColor = new Color(x,y,z,a);
	}
	public void SetTargetSize(float f)
	{
		rTargetSize = f;
	}
	public void SetVelocity(float x, float y, float z)
	{
		v3Velocity = new Vector3(x,y,z);
	}
	public void SetVelocityVariation(float f)
	{
		rVelocityVariation = f;
	}

	// -------------------------------------------------------------------------------------
	// Classify a plane
	//
	enum ClassifyPointType	{ front, back, onplane };
	/**
	 * Ordinal order is read from the stream in CollisionPlane.read.
	 */
	enum CollisionResultType {bounce, stick, recycle};
}
