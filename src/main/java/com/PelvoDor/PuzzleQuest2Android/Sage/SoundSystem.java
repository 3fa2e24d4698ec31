/*
 * Plays and stops sound effects. Play maps a sound id to an AssetSound by its name after the last
 * '/', may pick a numbered variant, and skips ids starting with "env". PlaySound instead hands a
 * file path to a SoundRun on the UI thread. SoundRun skips repeats, then plays through FMOD or a
 * new MediaPlayer that is released after its duration. SoundRun and Update share the static flags
 * m_bUpdating and m_bAccessing, and each spins until the other's flag is clear. GetInstance builds
 * the singleton lazily, its constructor calls init to enable Update, and destroy disables Update
 * and drops the instance.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.PuzzleQuest2;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetSound;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.syravan.installer.Installer;

import java.io.File;
import java.io.FileInputStream;

public class SoundSystem 
{
	// If we are currently playing a sound, don't update, and vice versa...
	private static boolean 			m_bUpdating		= false;
	private static boolean 			m_bAccessing	= false;
	
	/**
	 * Posted with a delay equal to the player's duration, so the player is released once playback
	 * should have ended; the field is nulled afterwards.
	 */
	static class ReleaseRunnable implements Runnable
	{
		public MediaPlayer sound	= null;
		
		@Override
		public void run() 
		{
			sound.release();
			sound	= null;
		}
	}
	
	private class SoundRun implements Runnable
	{
		String	sound_path	= "";
		
		@Override
		public void run() 
		{
			if( (sound_path != null) && Global.sfx_on )
			{
				long	this_time		= PQ2.xGetGameTime( );

				// Skips a repeat of the same path (case-insensitive) within 5 game-time units: a
				// play at 100 blocks the same path at 103, but it plays again at 105; a different
				// path always plays.
				if ( ( !m_lastSoundId.equalsIgnoreCase(sound_path) ) ||
					 ( this_time >= ( m_lastSoundTime + 5 ) ) )
				{			
					// Spins until Update clears m_bUpdating, then sets m_bAccessing so Update
					// waits in turn.
					while ( ( m_bUpdating ) && ( m_bUpdating == true ) ) {  }

					m_bAccessing	= true;
					m_lastSoundId	= sound_path;
					m_lastSoundTime	= this_time;
					
					// Play the sound.
					if ( PuzzleQuest2.USE_FMOD )
					{
						Global.m_PQ2Activity.FMODPlay( sound_path, false, false );
					}
					else
					{
						MediaPlayer sound	= null;
						
						// These builds take the raw path string, which getChannelKF opens as a
						// file or an APK asset; other builds open it as a file Uri.
						if ( PuzzleQuest2.IS_AMAZON || PuzzleQuest2.IS_TMOB3PG || PuzzleQuest2.IS_GOOGLE_HUMBLE_BUNDLE )
						{
							sound	= getChannelKF( sound_path );
						}
						else
						{
							sound	= getChannel( Uri.fromFile( new File( sound_path ) ) );
						}
						
						if ( sound != null )
						{
							// Release the player once it has finished playing
							if ( PuzzleQuest2.mainHand != null )
							{
								ReleaseRunnable rel	= new ReleaseRunnable();
								
								rel.sound					= sound;																
								// The delay comes from getDuration in milliseconds; the release is
								// posted before start.
								PuzzleQuest2.mainHand.postDelayed( rel, rel.sound.getDuration() );
							}
							sound.start();
							
							// The flag must be cleared here because the early return skips the
							// reset below.
							m_bAccessing	= false;
							
							return;
						}
					}
					
					m_bAccessing	= false;
				}
			}
		}
	}	
	
	// Not very clean, but should suffice...
	private long		m_lastSoundTime	= 0;
	private String		m_lastSoundId	= "";
	
	protected SoundSystem()
	{
		init();
	}

	/** 
	 * Implement our Singleton pattern here.
	 */	
	protected static SoundSystem m_instance = null;

	public static SoundSystem GetInstance()
	{
		if (m_instance == null)
		{
			m_instance = new SoundSystem();
		}

		return m_instance;
	}

	/**
	 * Runs only after init has set m_bUpdate; it waits until no SoundRun holds m_bAccessing, then
	 * sets and clears m_bUpdating.
	 */
	public static void Update()
	{
		Log.d( "SoundSystem", "Update()" );
		
		if ( m_bUpdate == true )
		{
			// If we are not accessing the sound system, then we can update...
			while ( ( m_bAccessing ) && ( m_bAccessing == true ) ) {  }
			
			m_bUpdating	= true;
	
			m_bUpdating	= false;
		}
	}
	
	/**
	 * Only the name after the last '/' is looked up, e.g. "sfx/hit" becomes "hit"; true only when
	 * that asset exists and loaded_id is above 0.
	 */
	public boolean IsValid( String sound_id )
	{
		String			temp_id		= sound_id;
		AssetSound		asset;
		
		if ( sound_id.indexOf( '/' ) > -1 )
		{
			temp_id				= new String( sound_id.substring( sound_id.lastIndexOf( '/' ) + 1 ) );
		}

		asset				= (AssetSound)AssetManager.raw_assets.GetAsset( temp_id );
		
		if ( ( asset != null ) && ( asset.loaded_id > 0 ) )
		{			
			return true;
		}
		
		return false;
	}
	
	public void Play( String sound_id )
	{
		// Plays nothing when the id is null, effects are off or the ringer is not in normal mode.
		if ( ( sound_id != null ) && ( Global.sfx_on ) && ( ( ( PuzzleQuest2 )Global.m_activity ).getRingerMode() == AudioManager.RINGER_MODE_NORMAL ) )
		{
			AssetSound		sound;
			String			temp_id			= sound_id;
			
			if ( sound_id.indexOf( '/' ) > -1 )
			{
				temp_id		= new String( sound_id.substring( sound_id.lastIndexOf( '/' ) + 1 ) );
			}
			
			// "orc_idle" first tries "orc_idle_" plus Global.Random(1, 3); if that asset is
			// missing it tries Global.Random(1, 2), and if that also fails it keeps "orc_idle".
			if ( temp_id.endsWith( "_agro" ) || temp_id.endsWith( "_idle" ) || temp_id.endsWith( "_talk" ) )
			{
				int rnd						= Global.Random( 1, 3 );
				
				if ( ( AssetSound )AssetManager.raw_assets.GetAsset( temp_id + "_" + rnd ) != null )
				{
					temp_id				= temp_id + "_" + rnd; 
				}
				else
				{
					rnd					= Global.Random( 1, 2 );
					
					if ( ( AssetSound )AssetManager.raw_assets.GetAsset( temp_id + "_" + rnd ) != null )
					{
						temp_id			= temp_id + "_" + rnd; 
					}
				}
			}
			
			// Ids beginning with "env" are never played by this method.
			if ( !temp_id.startsWith( "env" ) )
			{
				sound	= (AssetSound)AssetManager.raw_assets.GetAsset( temp_id );
				if ( sound == null )
				{
					Global.WRITELINE( "SoundSystem::Could not retrieve sound asset %s", temp_id );
				}
				else
				{
					sound.Play();
				}
			}
		}
	}
	
	/**
	 * Always returns 0; the sound starts later, when the UI thread runs the SoundRun.
	 */
	public int PlaySound( String sound_path ) 
	{
		SoundRun	sr		= new SoundRun();
		
		sr.sound_path		= sound_path;
		Global.m_PQ2Activity.runOnUiThread( sr );
		
		return 0;
	}
	
	/**
	 * Stops the asset only if it is loaded. Under FMOD it also stops the path download dir +
	 * "Sounds/" + id + ".ogg".
	 */
	public void Stop( String sound_id )
	{
		AssetSound	sound;
		String		temp_id			= sound_id;
		
		if ( sound_id.indexOf( '/' ) > -1 )
		{
			temp_id		= new String( sound_id.substring( sound_id.lastIndexOf( '/' ) + 1 ) );
		}

		sound				= (AssetSound)AssetManager.raw_assets.GetAsset( temp_id );
		
		if ( ( sound != null ) && ( sound.loaded_id > 0 ) )
		{
			sound.Stop();
		}
		
		if ( PuzzleQuest2.USE_FMOD )
		{
			Global.m_PQ2Activity.FMODStop( Installer.getDownloadDirPath() + "Sounds/" + temp_id + ".ogg" );
		}
	}

	public void destroy()
	{
		SoundSystem.m_bUpdate	= false;
		SoundSystem.m_instance	= null;
	}
	
	/**
	 * MediaPlayer.create returns an already prepared player, or null on failure. The error
	 * listener resets the player and returns true, marking the error as handled.
	 */
	protected MediaPlayer getChannel( Uri path ) 
	{
		MediaPlayer player = null;
		
		if ( path != null ) 
		{
			player = MediaPlayer.create( Global.m_context, path );
		}
		
		if ( player != null ) 
		{
			player.setOnErrorListener(new MediaPlayer.OnErrorListener() 
			{
                public boolean onError(MediaPlayer mp, int what, int extra) 
                {
                    if ( mp != null ) 
                    {
                        mp.reset();
                    }
                    return true;
                }
            });
			
			player.setLooping( false );
			player.setAudioStreamType( AudioManager.STREAM_MUSIC );
		}
		
		return player;
	}
	
	/**
	 * BN builds read the path from the file system; others open it from the APK assets with the
	 * descriptor's offset and length. On an exception the player is released, the streams are
	 * closed and null is returned.
	 */
	protected MediaPlayer getChannelKF( String path ) 
	{
		MediaPlayer player = null;
		
		if ( path != null ) 
		{
			player	= new MediaPlayer();
			AssetFileDescriptor afd				= null;
			FileInputStream fs					= null;
			try 
			{
				if ( PuzzleQuest2.IS_BN )
				{
					fs					= new FileInputStream( path );
				}
				else
				{
					afd					= Global.m_PQ2Activity.getAssets().openFd( path );
				}
				if ( PuzzleQuest2.IS_BN )
				{
					if ( fs != null ) 
					{
						player.setDataSource( fs.getFD() );
						player.prepare();
						fs.close();
					}
					else
					{
						player	= null;
					}
				}
				else
				{
					if ( ( afd != null ) && ( afd.getFileDescriptor() != null ) ) 
					{
						player.setDataSource( afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength() );
						player.prepare();
						afd.close();
					}
					else
					{
						player	= null;
					}
				}
			} 
			catch (Exception e) 
			{
				if ( player != null )
				{
					player.release();
				}
				player	= null;
				
				e.printStackTrace();
				
				try
				{
					if ( fs != null )
					{
						fs.close();
					}
					if ( afd != null )
					{
						afd.close();
					}
				}
				catch (Exception ce)
				{
				}
			}
		}
		
		if ( player != null ) 
		{
			player.setOnErrorListener(new MediaPlayer.OnErrorListener() 
			{
                public boolean onError(MediaPlayer mp, int what, int extra) 
                {
                    if ( mp != null ) 
                    {
                        mp.reset();
                    }
                    return true;
                }
            });
			
			player.setLooping( false );
			player.setAudioStreamType( AudioManager.STREAM_MUSIC );
		}
		
		return player;
	}

	/**
	 * Called by the constructor, so every new instance re-enables Update.
	 */
	public void init()
	{
		SoundSystem.m_bUpdate	= true;
	}

	/**
	 * Gates Update; set by init and cleared by destroy.
	 */
	private static boolean		m_bUpdate	= false;
}
