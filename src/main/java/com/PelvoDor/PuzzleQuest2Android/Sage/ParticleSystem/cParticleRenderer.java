/*
 * Keeps every particle system in one pooled list, advances and recycles the systems on each
 * Update, drives a slowly drifting global wind, and draws particles as sprite-sheet frames through
 * SpriteBatch. Systems are tracked by index in systemPool and chained through their nextSystem
 * field into an active list and a free list, with -1 marking an empty list. CreateParticleSystem
 * pops from the free list or appends, and Update moves dead systems back to it. Pool changes,
 * updates and drawing all hold particleLockingObject. Initialize must run first, since it builds
 * the pool and the wind vectors.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.Asset;
import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.SpriteBatch;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector3;

import java.util.ArrayList;

public class cParticleRenderer
{
	static Vector3				Wind;

	static long					particleTime = 0;
	static boolean				ChangingWind;

	/**
	 * Asset ids that PrepAsset took a reference on; DumpParticleDefinitions releases each one and
	 * empties the list.
	 */
	static ArrayList<Long>		particleAssets = new ArrayList<Long>();

	/**
	 * Added to every particle position when drawing; SetWorldOffset stores the caller's vector
	 * itself, so later changes to it move the particles too.
	 */
	static Vector2				worldTranslation = new Vector2();

	static public long			ParticleTime = 0;

	/**
	 * WindMin and WindMax bound each axis of a new wind target; WindInc is the per-call step and
	 * WindSteps the calls left while ChangingWind is set.
	 */
	static Vector3				WindMin;
	static Vector3				WindMax;
	static Vector3				WindTarget;
	static Vector3				WindInc;
	static int					WindSteps = 0;

	/**
	 * Pool of all systems created; freeSystemList and activeSystemList are indices into it heading
	 * two lists chained by nextSystem.
	 */
	static ArrayList<ParticleSystem> systemPool;
	static int freeSystemList;
	static int activeSystemList;

	public static final float	particleSpacingParam = 1.5f;

	public static void ClearParticleSystems()
	{
		synchronized(particleLockingObject)
		{
			// Reset and free all the ParticleSystems
			for(ParticleSystem system : systemPool)
			{
				system.Destroy();
			}

			systemPool.clear();
			// With the pool emptied, both heads must return to -1, since old indices would point
			// past its end.
			activeSystemList = -1;
			freeSystemList = -1;

			// Let's destroy the particle memory as well
			Particle.ClearAllParticles();
		}
	}

	public static ParticleSystem CreateParticleSystem( ParticleDescription description )
	{
		synchronized(particleLockingObject)
		{
			ParticleSystem newSystem = null;
			// Reuse: pop the free list's head, push it onto the active list, then Reset it with
			// the new description.
			if(freeSystemList >= 0)
			{
				newSystem = systemPool.get(freeSystemList);
				int index = freeSystemList;
				freeSystemList = newSystem.nextSystem;
				newSystem.nextSystem = activeSystemList;
				activeSystemList = index;

				newSystem.Reset(description);
			}
			else
			{
				// A new system's index is the pool size before the add, and it becomes the active
				// head.
				newSystem = new ParticleSystem(description);
				newSystem.nextSystem = activeSystemList;
				activeSystemList = systemPool.size();

				systemPool.add(newSystem);
			}

			// create failed -- cleanup
			if (!newSystem.Initialize(particleTime))
			{
				// The failed system is the active head here, so it is popped from there and pushed
				// onto the free list, and the caller gets null.
				newSystem.Destroy();
				int index = activeSystemList;
				activeSystemList = newSystem.nextSystem;
				newSystem.nextSystem = freeSystemList;
				freeSystemList = index;
				newSystem = null;
			}

			return newSystem;
		}
	}

	public static void DumpParticleDefinitions()
	{
		for(Long assetId : particleAssets)
		{
			Asset a = AssetManager.raw_assets.GetAsset(assetId);
			a.RemoveReference();
		}
		particleAssets.clear();
	}

	public static Vector3 GetWind()
	{
		return Wind;
	}

	public static void Initialize()
	{
		Wind = new Vector3(0.5f, 0.0f, 0.0f);

		WindMin = new Vector3();
		WindMax = new Vector3(1.0f, 0.0f, 0.0f);
		WindTarget = new Vector3();
		WindInc = new Vector3();

		systemPool = new ArrayList<ParticleSystem>();
		freeSystemList = -1;
		activeSystemList = -1;
	}

	public static boolean PrepAsset(long assetId)
	{
		Asset asset = AssetManager.raw_assets.GetAsset(assetId);

		// An unknown id returns false without being recorded.
		if (asset == null)
		{
			return false;
		}
		else if(!particleAssets.contains(assetId))
		{
			asset.AddReference();
		}

		// Only the first successful call for an id adds a reference, and the id is listed only once.
		if(!particleAssets.contains(assetId))
		{
			particleAssets.add(assetId);
		}

		return true;

	}


	public static void RemoveParticleSystem( ParticleSystem particleSystem )
	{
		synchronized(particleLockingObject)
		{
			// Only Destroy runs here; Update unlinks a system from the active list once IsAlive is
			// false.
			if(particleSystem != null)
			{
				particleSystem.Destroy();
			}
		}
	}

	public static void Render(ArrayList<ParticleSystem> particleSystems)
	{
		if(particleSystems == null || particleSystems.size() == 0) return;

		synchronized(particleLockingObject)
		{
			for(ParticleSystem particleSystem : particleSystems)
			{
				RenderParticleSystem(particleSystem);
			}
		}

		// Afterwards the batch is ended and restarted in NonPremultiplied mode, so later drawing
		// is not left in a particle blend or stencil state.
		if(Global.m_PQ2Activity != null)
		{
			Global.m_PQ2Activity.EndRend();
		}

		SpriteBatch.Begin(SpriteBatch.BlendState.NonPremultiplied);
	}

	static Object particleLockingObject = new Object();

	private static BlitOptions opts = null;

	public static void RenderParticleSystem( ParticleSystem particleSystem )
	{
		// ActiveList is the index of the head particle; a negative or out-of-range head means
		// there is nothing to draw.
		if(particleSystem == null ||
		   particleSystem.ActiveList() < 0 ||
		    particleSystem.particleList == null ||
			particleSystem.ActiveList() >= particleSystem.particleList.length)
		{
			 return;
		}

	    Particle particle = particleSystem.particleList[particleSystem.ActiveList()];

	    if(!particle.alive_) return;

	    SpriteBatch.BlendState currentState = SpriteBatch.getBlendState();

	    SpriteBatch.BlendState newState;

	    if(particleSystem.GetAdditiveBlend())
	    {
	    	newState = SpriteBatch.BlendState.Additive;
	    }
	    else
	    {
	    	newState = SpriteBatch.BlendState.AlphaBlend;
	    }

	    // The batch is restarted only when blend state or stencil reference differs, so
	    // consecutive systems with equal settings share one batch.
	    boolean change = false;

	    if(currentState != newState)
	    {
	    	change = true;
	    }

	    if(SpriteBatch.getStencilRef() != particleSystem.stencilDepth)
	    {
	    	change = true;
	    }


		// we're about to modify spritebatch state
		if(change)
		{
		    if(Global.m_PQ2Activity != null)
	    	{
        		Global.m_PQ2Activity.EndRend();
	    	}

            if(particleSystem.stencilDepth != 0)
            {
                SpriteBatch.BeginMaskPixels(newState, particleSystem.stencilDepth);
            }
            else
            {
                SpriteBatch.Begin(newState);
            }
		}

	    Asset asset = AssetManager.raw_assets.GetAsset(particleSystem.Asset());

	    // One BlitOptions is reused across calls and cleared first so no setting carries over.
	    if(opts == null)
	    {
	    	opts = new BlitOptions();
	    }

	    opts.resetAll();

	    Rectangle sourceRect = asset.GetSourceRect();

    	// The texture is a square grid of framesPerAxis by framesPerAxis frames read row by row;
    	// e.g. 4 per axis on a 256x256 source, frame 6 is column 2, row 1, giving sx 128, sy 64
    	// and a 64x64 cell.
    	int framesPerAxis = particleSystem.GetAnimationFramesPerAxis();

    	int sx = (int)(((int)particle.frame_ % framesPerAxis) / (float)framesPerAxis * sourceRect.Width);
    	int sy = (int)(((int)particle.frame_ / framesPerAxis) / (float)framesPerAxis * sourceRect.Height);

    	int width = (int)(sourceRect.Width * (1.0f/framesPerAxis));
    	int height = (int)(sourceRect.Height * (1.0f/framesPerAxis));

    	opts.setSource(sx, sy, width, height);
    	opts.setOrigin(sx + width / 2, sy + height / 2);

		int count = 0;

	    do
	    {
	    	count++;

    		// size depends on the screen height, so it is recalculated for every particle

    		int particleSize = (int)(particle.size_ * Global.GetScreenHeight() / 10.0f);

    		// Example: size_ 0.5 on a 720-pixel-high screen gives 36 pixels; a size truncating to
    		// 0 is not drawn, but the walk continues.
    		if(particleSize > 0)
    		{
        	    // The destination square is centred on position plus world offset by shifting half
        	    // the size.
        	    opts.setDestination((int)(particle.position_.x + worldTranslation.x) - (particleSize >> 1),
	    			(int)(particle.position_.y + worldTranslation.y) - (particleSize >> 1), particleSize, particleSize);


            	opts.setColor(particle.color_);

    			opts.setRotation(particle.ang_z_);

    			asset.Draw(opts);
    		}

    	    // A negative nextParticle ends the chain; otherwise its index in particleList is
    	    // followed.
    	    if(particle.nextParticle < 0)

    	    	break;

			particle = particleSystem.particleList[particle.nextParticle];
    	}
	    while(true);

		return;
	}


	public static void SetWorldOffset(Vector2 p)
	{
		worldTranslation = p;
	}

	public static void ResetWorldOffset()
	{
		if(worldTranslation == null)
		{
			worldTranslation = new Vector2();
		}
		else
		{
			// After SetWorldOffset this zeroes the caller's vector in place, since that object is
			// the one stored.
			worldTranslation.zero();
		}
	}

	protected static void UnloadContent()
	{
		// systemPool becomes null, so Initialize must run again before systems are created or
		// updated.
		ClearParticleSystems();
		systemPool = null;
	}




	public static void Update(long time)
	{
		UpdateWind();

		// This sets particleTime to time; each system is then updated with that absolute time.
		particleTime += (time - particleTime);
		int lastSystemIndex = -1;
		int currentSystemIndex;

		synchronized(particleLockingObject)
		{
			currentSystemIndex = activeSystemList;
			// Iterate through active list
			int count = 0;

			// The size check stops the walk on an index past the pool's end.
			while(currentSystemIndex >= 0 && systemPool.size() > currentSystemIndex)
			{
				++count;
				ParticleSystem system = systemPool.get(currentSystemIndex);

				if(system.IsAlive())
				{
					system.Update(particleTime);
					lastSystemIndex = currentSystemIndex;
					currentSystemIndex = system.nextSystem;
				}
				else
				{
					// A dead system is destroyed, unlinked by pointing the previous system or the
					// head past it, and pushed onto the free list; lastSystemIndex stays put so
					// the previous link is right for the next system.
					system.Destroy();

					if(lastSystemIndex >= 0)
					{
						systemPool.get(lastSystemIndex).nextSystem = system.nextSystem;
					}
					else
					{
						activeSystemList = system.nextSystem;
					}

					int index = currentSystemIndex;
					currentSystemIndex = system.nextSystem;
					system.nextSystem = freeSystemList;
					freeSystemList = index;
				}
			}
		}
	}




	public static void UpdateWind()
	{
		// While idle, each call has a 0.8-in-100 chance to start a change toward a random target
		// within WindMin..WindMax on each axis.
		if(!ChangingWind)
		{
			float prob = Global.Random(0.0f, 100.0f);

			if(prob <= 0.8f)
			{
				ChangingWind = true;
				WindTarget.x = Global.Random(WindMin.x, WindMax.x);
				WindTarget.y = Global.Random(WindMin.y, WindMax.y);
				WindTarget.z = Global.Random(WindMin.z, WindMax.z);

				// The gap is split into 40 equal steps; e.g. Wind.x 0.5 toward 0.9 moves 0.01 per
				// call and reaches 0.9 after 40 calls.
				WindInc.x = (WindTarget.x - Wind.x) / 40.0f;
				WindInc.y = (WindTarget.y - Wind.y) / 40.0f;
				WindInc.z = (WindTarget.z - Wind.z) / 40.0f;

				WindSteps = 40;
			}
		}
		else
		{
			Wind.x += WindInc.x;
			Wind.y += WindInc.y;
			Wind.z += WindInc.z;

			if(--WindSteps <= 0)
			{
				ChangingWind = false;
			}
		}
	}


	public static Vector3 getRandomNormalizedVector()
	{
		// A random vector from the -1..1 cube is normalised, then scaled to length
		// particleSpacingParam.
		Vector3 v = getRandomVector().normalize();
		v.multiplyAssign(particleSpacingParam);
		return v;
	}


	public static Vector3 getRandomVector()
	{
		return new Vector3(Global.Random(-1.0f, 1.0f), Global.Random(-1.0f, 1.0f), Global.Random(-1.0f, 1.0f));
	}


	public static Vector3 getRandomVectorPlanar(boolean[] axis)
	{
		Vector3 start = Vector3.Zero();
		Vector3 result = Vector3.Zero();

		// axis needs at least three flags; each flagged component is redrawn until nonzero, so
		// normalising never sees a zero vector, and with no flags the zero vector is returned.
		if(axis[0] || axis[1] || axis[2])
		{
			if(axis[0])
			{
				while(start.x == 0.0f)
				{
					start.x = Global.Random(-1.0f, 1.0f);
				}
			}
			if(axis[1])
			{
				while(start.y == 0.0f)
				{
					start.y = Global.Random(-1.0f, 1.0f);
				}
			}
			if(axis[2])
			{
				while(start.z == 0.0f)
				{
					start.z = Global.Random(-1.0f, 1.0f);
				}
			}
			result = start.normalize();
		}

		return result;
	}

	public static Vector3 getRandomVector_NonNormalPlanar(boolean[] axis)
	{
		Vector3 result = getRandomVectorPlanar(axis);
		// The planar unit vector gets a random length in 0..1.
		result.multiplyAssign(Global.Random(0.0f, 1.0f));

		return result;
	}
}
