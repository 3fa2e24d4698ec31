/*
 * Provides the shared base for anything that draws a game object. A view is tied to its owner by
 * id, reads its position from that owner, and keeps a bounding box in local coordinates that is
 * shifted by the owner's position for world queries. GetOwner resolves the id through
 * GameObjectManager lazily and caches the object, so GetX, GetY and every position-based method go
 * through it. Update turns successive game-time stamps into elapsed milliseconds scaled by the
 * time rate and hands them to the subclass's do_Update. When auto direction is on, it first steers
 * the facing angle from the owner's movement. Subclasses supply drawing, bounds and animation.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View;

import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.AnimationFinishedEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

/**
 * ==============================================================================
 *
 * GameObjectView class
 *
 * ==============================================================================
 */
public abstract class GameObjectView
{
	// ==============================
	//
	// Data Members
	//
	// ==============================

	protected Rectangle		m_boundBox				= new Rectangle();
	/**
	 * Owner id; INVALID_GOID means the view has no owner and reports its position as (0, 0).
	 */
	protected long			m_owner					= GameObjectManager.INVALID_GOID;
	/**
	 * Cached owner object, filled by SetOwner or on demand by GetOwner.
	 */
	protected GameObject	m_GO					= null;
	/**
	 * Position at the last direction change; UpdateAutoDir measures movement from here.
	 */
	protected Vector2		m_lastPos 				= new Vector2(0, 0);
	protected float			m_scale					= 1.0f;
	protected Color			m_color					= new Color(Color.White);
	protected float			m_direction;
	protected boolean		m_flip;
	protected boolean		m_autoDir;
	protected int			m_SortingValue;
	/**
	 * Timestamps of the previous and latest Update calls; zero means not yet set.
	 */
	protected long			m_lastTime;
	protected long			m_currentTime;
	/**
	 * A value above zero makes GraphicAssetView draw through a stencil mask.
	 */
	protected int			stencilRef				= 0;
	
	/**
	 * Multiplier on the elapsed time passed to do_Update; 0.5 halves it, and 0 passes zero.
	 */
	protected float			m_time_rate				= 1.0f;
	
	protected float			m_maxRotation;
	
	// ==============================
	//
	// Public Methods
	//
	// ==============================
	
	//---------------------------------
	// Purely virtual override
	//---------------------------------
	public abstract void Draw( Vector2 offset, Rectangle pClipRect );


	//---------------------------------
	// Functionality methods
	//---------------------------------
	 public float			GetAlpha( ) { return m_color.a; }
	 public Rectangle		GetBoundingBoxLocal( ) { return new Rectangle(m_boundBox);}
	 /**
	  * Truncates the owner position to whole pixels; an owner at (10.7, 3.2) shifts the box by
	  * (10, 3).
	  */
	 public Rectangle		GetBoundingBoxWorld( )
	 {
		 Rectangle rect = new Rectangle(m_boundBox);
		 rect.Offset((int)GetX(), (int)GetY());
		 return rect;
	 }

	 public Color			GetColor( ) {return m_color; }
	 public float			GetDir( ) { return m_direction; }
	 public boolean			GetFlip( ) { return m_flip; }


	/**
	 * The lookup runs only while the cache is empty, so a failed lookup is retried on the next
	 * call and a found object is reused without another lookup.
	 */
	public GameObject	GetOwner( )
	{
		GameObject obj = null;

		if (m_owner != GameObjectManager.INVALID_GOID)
		{
			if( m_GO == null )
				m_GO = GameObjectManager.GetGameObject(m_owner);
			obj = m_GO;
		}

		return obj;
	}

	public float			GetScale( ) {return m_scale; }
	public int				GetSortingValue( ) {return m_SortingValue;}
	public float			GetTimeRate( ) { return m_time_rate; }


	public float			GetX( ) 
	{
		float retVal = 0;
		
		GameObject pGO = GetOwner( );

		if( pGO != null )
		{
			retVal = pGO.GetX( );
		}

		return retVal;
	}
	
	public float			GetY( ) 
	{
		float retVal = 0;
		
		GameObject pGO = GetOwner( );

		if( pGO != null )
		{
			retVal = pGO.GetY( );
		}

		return retVal;
	}

	/**
	 * Moves the point into local space by subtracting the owner's position, since m_boundBox is
	 * stored relative to the owner.
	 */
	public boolean				Intersects( Vector2 pos )
	{

		pos = new Vector2(pos.x - GetX(), pos.y - GetY());
		return m_boundBox.Contains(pos);
	}
	public void				NotifyAnimationFinished( String szAnimName )
	{
		AnimationFinishedEvent pEvent = (AnimationFinishedEvent)EventManager.Construct(
			EventManager.EventType.AnimationFinished );

		pEvent.animation = szAnimName;

		EventManager.Send( pEvent, GetOwner( ) );
	}
	public boolean				Overlaps( int x, int y, int width, int height )
	{
		 int localX = (int) (x - GetX( ));
		 int localY = (int) (y - GetY( ));

		 return !( localX > x + width || localY > y + height || localX+width < x || localY+height < y );

	}
	public void				PreDestroy( ) {}

	 public void				SetAlpha( float value ) { m_color.setAlpha(value); }
	 public void				SetAutoDir( boolean b ) { m_autoDir = b; }
	 /**
	  * Keeps the current alpha and replaces only the colour channels.
	  */
	 public void				SetColor( int r, int g, int b )
	 {
		 int alpha = this.m_color.getAInt();
		 this.m_color.set(r, g, b, alpha);
	 }
	 
	 public void				SetColor( int a,int r, int g, int b )
	 {
		 this.m_color.set(r, g, b, a);
	 }
	 
		/**
		 * Wraps the angle into [0, 2π): -π/2 leaves a negative remainder, and adding 2π gives
		 * 3π/2.
		 */
		public void SetDir(double angle)
		{
			double tempAngle = angle % (2.0f*(float)Math.PI);
			
			if (tempAngle < 0) 
			{
				tempAngle += 2.0*Math.PI;
			}
			
			m_direction = (float)tempAngle;
			// With auto direction on, records the current position so the next UpdateAutoDir
			// measures movement from this point; without an owner the old position is kept.
			if ( m_autoDir )
			{
				if (m_owner != GameObjectManager.INVALID_GOID)
				{
					m_lastPos = new Vector2(GetX(), GetY());
				}
				return; 
			}
		}
	 public void				SetFlip( boolean b ) { m_flip = b; }

	 public void				SetMaxRotation( float v ) { m_maxRotation = v; }


	/**
	 * An object whose GOID is still invalid is bound to GameObjectManager.curGOID and left
	 * uncached, so GetOwner looks it up later; otherwise both id and object are stored. A null
	 * owner clears the id.
	 */
	public void	SetOwner( GameObject GO )
	{

		m_GO = null;
		if ( GO != null )
		{
			if ( GO.GOID == GameObjectManager.INVALID_GOID)
				m_owner = GameObjectManager.curGOID;
			else 
			{
				m_owner = GO.GOID;
				m_GO = GO;
			}
			m_lastPos = GO.GetPos();
			 
		}
		else
		{
			m_owner = GameObjectManager.INVALID_GOID;
		}
		
	}
	 /**
	  * Negative scales are ignored; any accepted scale makes the subclass rebuild its bounding
	  * box.
	  */
	 public void				SetScale( float value )
	 {
		 if (value >= 0.0f)
		 {
			 m_scale = value;
			 UpdateBounds();
		 }
 }
	 public void				SetSortingValue( int value ) { m_SortingValue = value; }
	 public void				SetStencil(int ref){
		 this.stencilRef = ref;
	 }
	 
	 /**
	  * Negative rates are ignored, so time can be slowed or frozen but never reversed.
	  */
	 public void				SetTimeRate(float rate) {
		 if (rate >= 0.0f) 
		 {
		   m_time_rate = rate;
		 }
	 }

	 /**
	  * Runs an Update at the current game time right after starting the animation.
	  */
	 public void				StartAnimation( String szName )
	 {
		 do_StartAnimation(szName);

		 Update( PQ2.xGetGameTime() );
	 }

		public void Update(long currentTime)
		{
			// The first call, while m_currentTime is still 0, always passes; after that, a call
			// whose time equals m_lastTime is dropped.
			if ((m_currentTime != 0) && (currentTime - m_lastTime == 0)) {
				return;
			}

			m_lastTime = m_currentTime;
			m_currentTime = currentTime;

			// The first call only records the time because there is no elapsed interval yet, so
			// do_Update first runs on the second call.
			if (m_lastTime == 0)
				return;

			// Update auto dir logic
			if (m_autoDir)
				UpdateAutoDir();

			// Elapsed time, scaled by the time rate
			long td = m_currentTime - m_lastTime;
			// Stamps 1000 then 1016 with a rate of 0.5 give td 16 and do_Update(8); the cast
			// truncates fractional milliseconds.
			do_Update((long) (td * m_time_rate) );
		}

		 public void				UpdateAutoDir( )
		 {
			 if (m_autoDir)
			 {
				 Vector2 currentPos = new Vector2(GetX(), GetY());
				 // only update if we have moved
				 if (m_lastPos.x != currentPos.x || m_lastPos.y != currentPos.y)
				 {
					 Vector2 ref = new Vector2 (1.0f, 0.0f);
					 Vector2 vectorDif = new Vector2(currentPos.x - m_lastPos.x, currentPos.y - m_lastPos.y);
					 // acos of the x component over the length gives an angle in [0, π], and a
					 // move with negative y is mirrored to 2π minus it. Moving by (0, -1) gives
					 // acos(0) = π/2, y < 0, so 3π/2; SetDir then stores the new position as the
					 // reference.
					 double angle = Math.acos(ref.dot(vectorDif) / vectorDif.length() );
					 SetDir((float) ( (new Vector2(0.0f, 1.0f).dot(vectorDif)) < 0 ? (2*Math.PI) - angle : angle
							 ));
					 
				 }
			 }
		 }
		 
	public abstract	void				UpdateBounds( );

	// ==============================
	//
	// Protected Methods
	//
	// ==============================

	protected abstract	void			do_StartAnimation( String szName );
	protected abstract	void			do_Update( long deltaMS );
	}
