/*
 * Wraps particle systems created by cParticleRenderer from a description, given directly or looked
 * up by name among the XML assets. Each tick moves the systems to the owner's position, drawing
 * hands them to the renderer with the caller's offset applied, and PreDestroy removes them from
 * the renderer. A failed creation is logged and leaves the list empty. Bounds are a fixed large
 * square and Intersects always reports false, so the view never takes point hits.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleDescription;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.ParticleSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.ParticleSystem.cParticleRenderer;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.IResourceType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector3;

import java.util.ArrayList;
import java.util.Iterator;

public class ParticleView extends GameObjectView {

	protected ArrayList<ParticleSystem> m_particle_systems;
	
	public ParticleView (ParticleDescription pd)
	{
		m_particle_systems = new ArrayList<ParticleSystem>();
		
		
		ParticleSystem ps = cParticleRenderer.CreateParticleSystem(pd);
		if ( ps == null )  Global.WRITELINE("Unabled to find partical system: " + pd.name);
		else m_particle_systems.add( ps );
		UpdateBounds();
	}

	public ParticleView (String ParticleName )
	{
		m_particle_systems = new ArrayList<ParticleSystem>();
		
	
		ParticleSystem ps = cParticleRenderer.CreateParticleSystem((ParticleDescription)(AssetManager.xml_assets.GetResource(IResourceType.ParticaDescription, null, ParticleName)));
				if ( ps == null )  Global.WRITELINE("Unabled to find partical system: " + ParticleName);
				else m_particle_systems.add( ps );
				UpdateBounds();
		}

	public static GameObjectView Create( String name ) 
	{ 
		return new ParticleView( name );
	}
	
	/**
	 * Ignores the elapsed time and only copies the owner's position into each system, with z at 0.
	 */
	@Override
	protected void do_Update(long deltaMS) 
	{
		for (Iterator<ParticleSystem> iter = m_particle_systems.iterator(); iter.hasNext(); ) 
		{
		    ParticleSystem ps = iter.next();
		    Vector3 ps_pos = new Vector3(GetX(), GetY(), 0.0f);
			ps.setPosition(ps_pos);
		}
	}

	@Override
	public void Draw(Vector2 offset, Rectangle pClipRect) 
	{
		// The offset is cleared after rendering so it does not carry over to other particle
		// rendering.
		cParticleRenderer.SetWorldOffset(offset);
		cParticleRenderer.Render(m_particle_systems);
		cParticleRenderer.ResetWorldOffset();
		
	}
	

	@Override
	public void PreDestroy() 
	{
		for (Iterator<ParticleSystem> iter = m_particle_systems.iterator(); iter.hasNext(); ) 
		{
		    ParticleSystem ps = iter.next();
		    cParticleRenderer.RemoveParticleSystem(ps);
		}
	}

	/**
	 * Throws IndexOutOfBoundsException when creation failed and the list is empty.
	 */
	public ParticleSystem GetParticleSystem() {
		return m_particle_systems.get(0);
	}

	@Override
	public boolean Intersects(Vector2 pos) {
		
		return false;
	}
	
	@Override
	public void UpdateBounds() {
		
		// A 10000-unit square running from -5000 to 5000 on each axis, centred on the owner.
		m_boundBox.set(-5000, -5000, 10000, 10000);
	}


	@Override
	protected void do_StartAnimation(String szName) 
	{ 
		// Particle systems have no animations to start
	}

	/**
	 * Pushes the depth into every system; stencilRef itself stays unchanged.
	 */
	@Override
	public void SetStencil(int stencilDepth) 
	{
		for (Iterator<ParticleSystem> iter = m_particle_systems.iterator(); iter.hasNext(); ) 
		{
		    ParticleSystem ps = iter.next();
		    ps.stencilDepth = stencilDepth;
		}
	}

	/**
	 * Resolves the owner id as the base does, then moves every system to the owner's position at
	 * once so they do not wait for the next update.
	 */
	@Override
	public void SetOwner(GameObject GO) 
	{

		  if ( GO != null )
		  {
		    if ( GO.GOID == GameObjectManager.INVALID_GOID)
		      m_owner = GameObjectManager.curGOID;
		    else  m_owner = GO.GOID;
		    m_lastPos = GO.GetPos();
		  }
		  else m_owner = GameObjectManager.INVALID_GOID;
		  
		  for (Iterator<ParticleSystem> iter = m_particle_systems.iterator(); iter.hasNext(); ) 
		  {
			ParticleSystem ps = iter.next();  
			ps.setPosition(new Vector3(GetX(), GetY(), 0.0f));
		  }
	}
	
}
