/*
 * Reads a conversation from a binary stream into two character slots, two backdrop layers and an
 * ordered list of actions, then plays those actions one at a time. SetFilter must be called before
 * Load, because talk lines are filtered while they are read and dropped lines are never stored.
 * Each nonzero backdrop index holds one reference in AssetManager.raw_assets: Load and
 * ChangeBackground add references, and ChangeBackground and Unload release them. PerformNextAction
 * moves a cursor through the action list until IsFinished reports that the cursor has reached the
 * end.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus;

import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.Asset;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetType;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.IDescription;
import com.PelvoDor.PuzzleQuest2Android.Utilities.IResourceType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BinaryReader;

import java.util.ArrayList;

public class Conversation extends IDescription
{  
	public static final int MAX_CONVERSATION_CHARACTERS = 2;
	public static final int NUM_CONVERSATION_BACKGROUNDS = 2;
	
	/**
	 * Per-slot speaker data; read consumes a boolean, an int32 type ordinal and two strings, in
	 * that order, so it must match the stream layout.
	 */
	class ConversationCharacter
	{
		public boolean			m_used;
		public ConvCharType 	m_type;	
		public String		  	m_portraitFile;
		public String			m_name;
		
		public void read(BinaryReader pStream)
		{
			m_used			= pStream.ReadBoolean();
			// The int32 is an ordinal into ConvCharType, so 0 is a player and 1 is an NPC; any
			// other value throws ArrayIndexOutOfBoundsException.
			m_type			= ConvCharType.values()[pStream.ReadInt32()];
			m_portraitFile  = pStream.ReadString();
			m_name  = 		  pStream.ReadString();
		}
	};

	
	/**
	 * Load reads these ordinals as bytes in filtered talk records, so reordering the constants
	 * changes which type a stored byte means.
	 */
	public enum TalkActionType
	{
		TALK_MALE,
		TALK_FEMALE,
		TALK_OLD,
		TALK_YOUNG,
		TALK_OLDMALE,
		TALK_YOUNGMALE,
		TALK_OLDFEMALE,
		TALK_YOUNGFEMALE
	};


	/**
	 * Load reads action types as byte ordinals, so the constant order must match the stream.
	 */
	enum ConvActionType
	{
		CACTION_TALK,
		CACTION_TALK_FILTERED,
		CACTION_ADDCHAR,
		CACTION_REMOVECHAR,
		CACTION_BACKDROP,
		CACTION_FADE,
		CACTION_BUBBLETYPE,
		CACTION_CHANGEBUBBLE
	};

	enum ConvCharType
	{
		ecctPlayer,
		ecctNPC
	}

	//
	// Resource Data
	//
	
	protected String                                    name;
	protected ConversationCharacter[]                 	m_character;
	/**
	 * Zero means the layer has no backdrop; a nonzero value means this conversation holds one
	 * reference to that sprite asset.
	 */
	protected long[]                                 	m_backdrop;
	protected String                                   	m_sound_open;
	protected String                                   	m_sound_continue;
	protected String                                   	m_sound_close;
	protected String                                   	m_sound_voice;
	protected ArrayList< ConversationAction >          	m_actions;
	/**
	 * With the empty default, none of the filter comparisons match, so no filtered talk line is
	 * skipped.
	 */
	protected String                                  	m_charFilter;
	/**
	 * Index of the next action to try; it equals m_actions.size() once playback is done.
	 */
	protected int								 	   	m_currentAction;

	public Conversation()
	{
		m_charFilter = "";
		m_backdrop = new long[NUM_CONVERSATION_BACKGROUNDS];
		
		m_character = new ConversationCharacter[MAX_CONVERSATION_CHARACTERS];

		for(int i = 0; i < MAX_CONVERSATION_CHARACTERS; ++i)
		{
			m_character[i] = new ConversationCharacter();
		}

		m_currentAction = 0;

		m_actions = new ArrayList< ConversationAction >();
		Initialize( );
	}
	
	/**
	 * The new image gains its reference before the old one is released, so setting the same image
	 * again leaves its count unchanged (e.g. 1 → 2 → 1) instead of dropping to zero in between. If
	 * GenerateAssetNameIndex returns 0, the layer is cleared and 0 is returned.
	 */
	public long ChangeBackground(String backgroundImage, int backgroundLayer)
	{
		long newIndex = AssetManager.GenerateAssetNameIndex(backgroundImage);
		
		if(newIndex != 0)
		{
			Asset pAsset = AssetManager.raw_assets.GetAsset(newIndex);
			
			if(pAsset == null)
			{
				pAsset = AssetManager.raw_assets.AddAsset(newIndex, AssetType.ASSET_SPRITE);
			}
			
			pAsset.AddReference();
		}
		
		if(m_backdrop[backgroundLayer] != 0)
		{
			AssetManager.raw_assets.GetAsset(m_backdrop[backgroundLayer]).RemoveReference();
		}
		
		m_backdrop[backgroundLayer] = newIndex;
		
		return m_backdrop[backgroundLayer];
	}
	
	public long GetBackground(int backgroundLayer)
	{
		return m_backdrop[backgroundLayer];
	}
	
	public ConversationCharacter GetCharacter(int characterIndex)
	{
		return m_character[characterIndex];
	}
	
	public String GetSoundClose()
	{
		return m_sound_close;
	}

	public String GetSoundContinue()
	{
		return m_sound_continue;
	}
	
	public String GetSoundOpen()
	{
		return m_sound_open;
	}

	public String GetSoundVoice()
	{
		return m_sound_voice;
	}
	
	public boolean HasBackground(int backgroundLayer)
	{
		return (m_backdrop[backgroundLayer] != 0);
	}

	public void Initialize( )
	{
		// Clear all the character slots.
		for( int i = 0; i < MAX_CONVERSATION_CHARACTERS; i++ )
			m_character[i].m_used = false;
	}

	public boolean IsCharacterVisible(int characterIndex)
	{
		return m_character[characterIndex].m_used;
	}

	public boolean IsFinished( )
	{
		// Equality is enough because PerformNextAction advances the cursor by one at a time and
		// stops at the size.
		return (m_currentAction == m_actions.size( ));
	}
	
	public void Load(BinaryReader pFile)
	{
		Initialize();
		
		// Load our Name
		name = pFile.ReadString( );

		// Load the Image Names
		for(int i = 0; i < NUM_CONVERSATION_BACKGROUNDS; ++i)
		{
			// Gives each nonzero backdrop the same lookup-or-add-then-reference treatment as
			// ChangeBackground.
			m_backdrop[i] = AssetManager.GenerateAssetNameIndex(pFile.ReadString());
			
			if(m_backdrop[i] != 0)
			{
				Asset pAsset = AssetManager.raw_assets.GetAsset(m_backdrop[i]);
							
				if(pAsset == null)
				{
					pAsset = AssetManager.raw_assets.AddAsset(m_backdrop[i], AssetType.ASSET_SPRITE);
				}
				
				pAsset.AddReference();
			}
		}
		
		m_sound_open = pFile.ReadString( );
		m_sound_continue = pFile.ReadString( );
		m_sound_close = pFile.ReadString( );
		m_sound_voice = pFile.ReadString( );

		// Load the Actions.
		int numActions = pFile.ReadInt32( );

		for( int i = 0; i < numActions; i++ )
		{
			// Each of the eight ConvActionType constants has its own case below, so only an
			// out-of-range byte fails, with an exception.
			ConvActionType actionType = ConvActionType.values()[pFile.ReadByte()];
			
			ConversationAction action = null;

			switch( actionType )
			{
				case CACTION_ADDCHAR:
				{
					ConversationActionAddChar addChar = new ConversationActionAddChar();
					addChar.m_characterIndex = pFile.ReadInt16();
					addChar.m_time = pFile.ReadInt32( );
					addChar.m_file = pFile.ReadString( );
					
					action = addChar;
				}
				break;

				case CACTION_BACKDROP :
				{
					ConversationActionBackdrop backdrop = new ConversationActionBackdrop();
					backdrop.m_tag = pFile.ReadString();
					
					action = backdrop;
				}
				break;

				case CACTION_FADE :
				{
					ConversationActionFade fade = new ConversationActionFade();
					fade.m_fadeOut = pFile.ReadBoolean();
					fade.m_time = pFile.ReadInt32();	
					fade.m_fadeToBlack = pFile.ReadBoolean();
					
					action = fade;
				}
				break;

				case CACTION_REMOVECHAR:
				{
					ConversationActionRemoveChar removeChar = new ConversationActionRemoveChar();
					removeChar.m_characterIndex = pFile.ReadInt16();
					removeChar.m_time = pFile.ReadInt32( );
					
					action = removeChar;
				}
				break;

				case CACTION_TALK_FILTERED:
				{
					boolean skip = false;


					// Matching is case-insensitive. For example, filter "oldmale" skips
					// TALK_YOUNGFEMALE through both the female and young checks. Filter "male"
					// keeps TALK_OLD, because the old check only fires for young filters.
					TalkActionType type = TalkActionType.values()[pFile.ReadByte()];

					// Check for male.
					if( ( ( type == TalkActionType.TALK_MALE ) || ( type == TalkActionType.TALK_OLDMALE ) || ( type == TalkActionType.TALK_YOUNGMALE ) ) &&
						( ( m_charFilter.equalsIgnoreCase("female") == true ) || ( m_charFilter.equalsIgnoreCase("oldfemale") == true ) || ( m_charFilter.equalsIgnoreCase("youngfemale") == true ) ) )
						skip = true;

					// Check for female.
					if( ( ( type == TalkActionType.TALK_FEMALE ) || ( type == TalkActionType.TALK_OLDFEMALE ) || ( type == TalkActionType.TALK_YOUNGFEMALE ) ) &&
						( ( m_charFilter.equalsIgnoreCase("male") == true ) || ( m_charFilter.equalsIgnoreCase("oldmale") == true ) || ( m_charFilter.equalsIgnoreCase("youngmale") == true ) ) )
						skip = true;

					// Check for young.
					if( ( ( type == TalkActionType.TALK_YOUNG ) || ( type == TalkActionType.TALK_YOUNGMALE ) || ( type == TalkActionType.TALK_YOUNGFEMALE ) ) &&
						( ( m_charFilter.equalsIgnoreCase("old") == true ) || ( m_charFilter.equalsIgnoreCase("oldmale") == true ) || ( m_charFilter.equalsIgnoreCase("oldfemale") == true ) ) )
						skip = true;

					// Check for old.
					if( ( ( type == TalkActionType.TALK_OLD ) || ( type == TalkActionType.TALK_OLDMALE ) || ( type == TalkActionType.TALK_OLDFEMALE ) ) &&
						( ( m_charFilter.equalsIgnoreCase("young") == true ) || ( m_charFilter.equalsIgnoreCase("youngmale") == true ) || ( m_charFilter.equalsIgnoreCase("youngfemale") == true ) ) )
						skip = true;

					// Skipped lines leave m_actions shorter than numActions, so an action's list
					// position can differ from its record position.
					if( skip == false )
					{
						ConversationActionTalk talk = new ConversationActionTalk();
						talk.m_characterIndex = pFile.ReadInt16();
						talk.m_speechCode = pFile.ReadString( ); 			
						action = talk;
					}
					else
					{
						// Consume the filtered-out line without adding an action.
						pFile.ReadInt16();
						pFile.ReadString();
					}
				}
				break;

				case CACTION_TALK:
				{
					
					ConversationActionTalk talk = new ConversationActionTalk();
					talk.m_characterIndex = pFile.ReadInt16();
					talk.m_speechCode = pFile.ReadString( ); 
					action = talk;
				}
				break;

				case CACTION_CHANGEBUBBLE:
				{
					ConversationActionChangeBubble changeBubble = new ConversationActionChangeBubble();
					changeBubble.m_bubbleType = ConversationBubbleType.values()[pFile.ReadByte()];
					
					action = changeBubble;
				}
				break;

				// This record carries no payload, so the stored action keeps m_bubbleType at its
				// default of null.
				case CACTION_BUBBLETYPE:
				{
					ConversationActionChangeBubble changeBubble = new ConversationActionChangeBubble();							

					action = changeBubble;
				}
				break;

				default:
					break;				
			}

			// The only way action stays null is a filtered-out talk line.
			if(action != null)
			{
				m_actions.add(action);
			}
		}
		
		// Read and Configure Character Data
		for( int i = 0; i < MAX_CONVERSATION_CHARACTERS; i++ )
		{
			// The character block follows the action list in the stream, so it can only be read
			// after every action record has been consumed.
			m_character[i] = new ConversationCharacter();
			m_character[i].read(pFile);
		
			if( m_character[i].m_used )
			{
				// NPC names are stored as text ids and resolved through cTextSystem. Player names
				// are kept exactly as read.
				if( m_character[i].m_type == ConvCharType.ecctNPC )
				{
					// Name is a text id - lookup this!
					m_character[i].m_name = cTextSystem.GetInstance().GetText(m_character[i].m_name);
				}
			}
		}
	}

	/** return the name of this conversation */
	public String Name( )
	{
		return name;
	}
	
	/**
	 * Returns the result of the first action whose CanBePerformed is true, or false once the list
	 * is exhausted. The cursor advances before the check, so a skipped action is never retried.
	 * For example, with [A (cannot), B] at cursor 0, A is passed over, B runs, and the cursor ends
	 * at 2.
	 */
	public boolean PerformNextAction()
	{
		while(IsFinished() != true)
		{
			ConversationAction action = m_actions.get(m_currentAction++);

			if(action.CanBePerformed())
			{
				return action.PerformAction();
			}
		}
		
		return false;
	}
	
	public void SetCharacterVisibility(int characterIndex, boolean visibility)
	{
		m_character[characterIndex].m_used = visibility;
	}
	
	public void SetFilter(String charFilter)
	{
		m_charFilter = charFilter;
	}

	/**
	 * Releases one reference for each nonzero backdrop layer, matching the references taken in
	 * Load or ChangeBackground.
	 */
	public void Unload()
	{
		AssetManager.xml_assets.ReleaseResource(IResourceType.Conversation, this);

		for(int i = 0; i < NUM_CONVERSATION_BACKGROUNDS; ++i)
		{
			if(m_backdrop[i] != 0)
			{
				Asset asset = AssetManager.raw_assets.GetAsset(m_backdrop[i]);
			
				asset.RemoveReference();
			}
		}

		m_actions.clear();
	}
	
	/**
	 * Teardown goes entirely through Unload.
	 */
	public void destroy()
	{
		Unload();
	}
}
