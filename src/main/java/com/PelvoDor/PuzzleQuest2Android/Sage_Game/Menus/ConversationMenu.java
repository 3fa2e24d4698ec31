/*
 * Runs a scripted two-character conversation screen as one shared menu. Open stores the
 * conversation file, hero, filter, location, backdrop names and zoom point; OnOpen then loads the
 * Conversation, resolves backdrops and portraits, and starts either a zoom-in or, when no backdrop
 * exists, a compact mini mode. Actions such as AddChar, RemoveChar, AddSpeech, Fade and Wait set a
 * State and a time window. Each draw first runs xMessage_Timer to advance timed states, then
 * paints backdrops, portraits, bubble and text. Input calls Continue, which pages text or asks the
 * Conversation for its next action and closes when none remain.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.Asset;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetBitmap;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetBitmapImage;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetFont;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetType;
import com.PelvoDor.PuzzleQuest2Android.Sage.File.FileSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.cDesktop;
import com.PelvoDor.PuzzleQuest2Android.Sage.cFont;
import com.PelvoDor.PuzzleQuest2Android.Sage.cSageFontSystem;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.IResourceType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.BasicFunc;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Color;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Built as a singleton: the constructor is private and asserts that no other instance exists, and
 * GetInstance creates it lazily. The per-file offset list, the open/cleanup lock and the continue
 * gate are static.
 */
public class ConversationMenu extends Menu {
   /**
    * Upper limit on lines per speech page. SetMaxSpeechLines clamps to it, and Open sets exactly
    * this value before OnOpen recomputes it from the bubble size.
    */
   public static final int NUM_LINES = 2;
   /**
    * Assigned by the constructor itself, so any construction registers the singleton.
    * IsConversationMenuOpen checks this field so that asking never creates the menu.
    */
   protected static ConversationMenu instance;
   /**
    * Pixel shifts registered per portrait name and matched case-insensitively. They move the
    * bubble, the text and the next-arrow of a speaker; x is added for the left speaker and
    * subtracted for the right one.
    */
   protected static ArrayList m_conversationOffset;
   /**
    * OnOpen and Cleanup both synchronize on this object, so loading a conversation and tearing one
    * down cannot interleave.
    */
   protected static Object lock_opening_menu;
   /**
    * Gates Continue. It is false until OnOpen has finished loading and becomes false again as the
    * first step of OnClose, so input that arrives during loading or teardown is ignored.
    */
   protected static boolean canContinue;
   protected String m_convfile;
   protected String m_charFilter;
   protected String m_heroName;
   protected String m_herofile;
   protected String m_locationName;
   /**
    * Current step of the conversation. SetState applies the side effects of entering a step, and
    * xMessage_Timer ends the timed steps.
    */
   protected State m_state;
   /**
    * Start and end of the current timed step in game time from GetTime. The portrait wipe, bubble
    * fade and zoom all interpolate over this window.
    */
   protected long m_stateStartTime;
   protected long m_stateEndTime;
   /**
    * Character slot, 0 or 1, that a pending ADD_CHAR or REMOVE_CHAR applies to; the draw code
    * wipes only that slot.
    */
   protected int m_stateData;
   protected long m_openedTime;
   protected String m_speech;
   /**
    * Number of characters revealed on the current line. UpdateSpeech raises it and Page jumps it
    * to the line's full length.
    */
   protected int m_speechIndex;
   /**
    * Speaking side, 0 or 1. It indexes the two-element portrait arrays and picks the bubble
    * position, the mirroring and the sign of the offset.
    */
   protected int m_speechCharacterIndex;
   /**
    * Game time of the next typewriter step. SetState(SPEAKING) and each step in xMessage_Timer
    * push it forward by GetSpeech_Time.
    */
   protected long m_nextSpeechTime;
   protected Conversation m_conversation;
   protected cFont m_speechFont;
   protected BasicFunc m_callback;
   /**
    * Screen point the zoom grows from. SetZoomPoint writes it, and entering ZOOMING clamps it into
    * the screen.
    */
   protected Vector2 m_locationScreenCoords;
   protected Vector2 m_dialogScreenCoords;
   protected Vector2 m_screenOffsetRight;
   protected Vector2 m_screenOffsetLeft;
   /**
    * Rectangle the zoom animates. xMessage_Timer interpolates it from m_gfxMinDest to
    * m_gfxMaxDest, and the backdrops are drawn with its size; m_gfxSource is the backdrop's source
    * area.
    */
   protected Rectangle m_gfxDest;
   protected Rectangle m_gfxMinDest;
   protected Rectangle m_gfxMaxDest;
   protected Rectangle m_gfxSource;
   /**
    * Top-left of the speech bubble relative to the menu. STARTING_TO_SPEAK sets x by side and
    * size, and the timer slides y from its min to its max.
    */
   protected Vector2 m_speechBubbleDest;
   /**
    * Bubble opacity; it rises from the alpha minimum to the alpha maximum while STARTING_TO_SPEAK
    * runs.
    */
   protected int m_speechBubbleAlpha;
   /**
    * Paging state: line within the current page, current page, page count and the number of lines
    * on this page. A line's index in m_speechLines is page * m_maxSpeechLines + line.
    */
   protected int m_currSpeechLine;
   protected int m_currSpeechPage;
   protected int m_numSpeechPages;
   protected int m_numSpeechLines;
   protected boolean m_speechLinesFinished;
   /**
    * Lines per page, at most NUM_LINES. FormatSpeechLines divides by it, so it must be above zero
    * before speech is formatted.
    */
   protected int m_maxSpeechLines;
   /**
    * Set when the loaded conversation has no background. Mini mode skips the zoom, clears both
    * backdrops and ignores ChangeBackdrop.
    */
   protected boolean m_mini;
   /**
    * Backdrop names given to Open. Index 0 is the left layer and 1 the right; OnOpen turns them
    * into asset indices.
    */
   protected String[] m_bgname;
   protected ArrayList m_speechLines;
   /**
    * Per-slot portrait handle, where 0 means none and the slot is not drawn. When the matching
    * m_characterBMUsingAsset entry is true it comes from an asset lookup, and Cleanup keeps such
    * handles between conversations.
    */
   protected long[] m_characterBM;
   protected boolean[] m_characterBMUsingAsset;
   /**
    * True when the portrait is wider than GetSpeech_Char_width. The slot then uses the big source
    * size, the big destination and the big bubble positions.
    */
   protected boolean[] m_characterBig;
   /**
    * Per-slot offset taken from m_conversationOffset by portrait name, or (0,0) when that name is
    * not registered.
    */
   protected Vector2[] m_characterOffset;
   /**
    * Asset indices of the left and right backdrops, where 0 means none. A backdrop is drawn only
    * while the matching portrait slot is also nonzero.
    */
   protected long[] m_backdrop;
   /**
    * One bitmap used as a sheet. The black bar, the bubble and the next-arrow are each blitted
    * from their own source rectangle on it, and ChangeBubble swaps the whole sheet.
    */
   protected long m_bubbleBM;
   /**
    * Blit settings that xMessage_Draw creates on first use and resets before each blit, so nothing
    * is allocated for them on later frames.
    */
   BlitOptions bb_opt;
   BlitOptions options;
   BlitOptions opt;
   /**
    * Indices of assets whose reference count this menu raised. Cleanup removes one reference per
    * entry and empties the list.
    */
   protected ArrayList asset_ref;

   /**
    * Sizes the per-slot and per-layer arrays from the Conversation constants and fills slots 0 and
    * 1. The drawing and cleanup code only ever touches these two entries.
    */
   private ConversationMenu() {
      boolean noInstanceYet = true;
      this.bb_opt = null;
      this.options = null;
      this.opt = null;
      this.asset_ref = new ArrayList();
      this.m_conversation = null;
      this.m_speechFont = null;
      this.m_callback = null;
      this.m_locationScreenCoords = new Vector2(0.0F, 0.0F);
      this.m_dialogScreenCoords = new Vector2(0.0F, 0.0F);
      this.m_gfxDest = new Rectangle(0, 0, 0, 0);
      this.m_gfxMinDest = new Rectangle(0, 0, 0, 0);
      this.m_gfxMaxDest = new Rectangle(0, 0, 0, 0);
      this.m_gfxSource = new Rectangle(0, 0, 0, 0);
      this.m_speechBubbleDest = new Vector2(0.0F, 0.0F);
      this.m_speechIndex = 0;
      this.m_currSpeechLine = 0;
      this.m_currSpeechPage = 0;
      this.m_numSpeechPages = 0;
      this.m_numSpeechLines = 0;
      this.m_mini = false;
      this.m_bgname = new String[Conversation.NUM_CONVERSATION_BACKGROUNDS];
      this.m_speechLines = new ArrayList();
      this.m_characterBM = new long[Conversation.MAX_CONVERSATION_CHARACTERS];
      this.m_characterBMUsingAsset = new boolean[Conversation.MAX_CONVERSATION_CHARACTERS];
      this.m_characterBig = new boolean[Conversation.MAX_CONVERSATION_CHARACTERS];
      this.m_characterOffset = new Vector2[Conversation.MAX_CONVERSATION_CHARACTERS];
      // Resets the shared zero vector before each copy so that both offsets start at (0,0).
      Vector2.Zero.zero();
      this.m_characterOffset[0] = new Vector2(Vector2.Zero);
      Vector2.Zero.zero();
      this.m_characterOffset[1] = new Vector2(Vector2.Zero);
      this.m_backdrop = new long[Conversation.NUM_CONVERSATION_BACKGROUNDS];
      this.m_backdrop[0] = 0L;
      this.m_backdrop[1] = 0L;
      this.m_characterBMUsingAsset[0] = false;
      this.m_characterBMUsingAsset[1] = false;
      // Passes only while no instance has been registered; then this object becomes the singleton.
      Global.SAGE_ASSERT(instance != null ? false : noInstanceYet, "Another instance of a ConversationMenu has already been created!  ConversationMenu should be treated as a singleton.");
      instance = this;
   }

   /**
    * Scans the registered offsets in order and copies the first whose file matches, ignoring case.
    * It returns a new vector, so callers may keep or change it; an unknown name gives (0,0).
    * Example: after registering "Hero" at (5,-3), a lookup of "HERO" returns (5,-3).
    */
   protected static Vector2 GetConversationOffset(String file) {
      Vector2 result = new Vector2(0.0F, 0.0F);
      Iterator iterator = m_conversationOffset.iterator();

      while(iterator.hasNext()) {
         ConversationOffset offset = (ConversationOffset)iterator.next();
         if(offset.file.equalsIgnoreCase(file)) {
            result.set(offset.x, offset.y);
            break;
         }
      }

      return result;
   }

   /**
    * The first call constructs the menu and later calls return the same object.
    */
   public static ConversationMenu GetInstance() {
      if(instance == null) {
         instance = new ConversationMenu();
      }

      return instance;
   }

   /**
    * Uses the same case-insensitive match as GetConversationOffset and returns false as soon as
    * the list is exhausted, including when it is empty.
    */
   protected static boolean HasConversationOffset(String file) {
      Iterator iterator = m_conversationOffset.iterator();

      ConversationOffset offset;
      do {
         if(!iterator.hasNext()) {
            return false;
         }

         offset = (ConversationOffset)iterator.next();
      } while(!offset.file.equalsIgnoreCase(file));

      return true;
   }

   /**
    * Returns false without creating the menu when it has never been built.
    */
   public static boolean IsConversationMenuOpen() {
      return instance == null?false:GetInstance().IsOpen();
   }

   /**
    * Updates an entry in place when its name matches ignoring case and appends one otherwise.
    * Names added only through this method therefore keep one entry each, and a later call
    * overrides the position.
    */
   public static void RegisterConversationOffset(String file, int x, int y) {
      boolean found = false;

      int i;
      ConversationOffset offset;
      for(i = 0; i < m_conversationOffset.size(); ++i) {
         offset = (ConversationOffset)m_conversationOffset.get(i);
         if(offset.file.equalsIgnoreCase(file)) {
            offset.SetPos(x, y);
            found = true;
            break;
         }
      }

      if(!found) {
         offset = new ConversationOffset(x, y, file);
         m_conversationOffset.add(offset);
      }

   }

   /**
    * Shows a character and optionally swaps its portrait, then wipes it in over duration or, with
    * duration 0, completes at once. The name may be "PLAYER" for the hero file, "[name]" for an
    * asset, or a file name that takes the configured extension and the folder of the previous
    * portrait.
    */
   public void AddChar(int charIndex, int duration, String filename) {
      if(this.m_conversation != null) {
         this.m_conversation.SetCharacterVisibility(charIndex, true);
      }

      this.SetState(ConversationMenu.State.ADD_CHAR);
      // A new portrait is resolved only when the slot already holds one and a name is given;
      // otherwise the current portrait, or none, is shown.
      if(this.m_characterBM[charIndex] != 0L && filename != null) {
         String assetName = "";
         int len = filename.length();
         String rootFile;
         // A handle that did not come from an asset is dropped before the new one is resolved.
         if(!this.m_characterBMUsingAsset[charIndex] && this.m_characterBM[charIndex] != 0L) {
            this.m_characterBM[charIndex] = 0L;
         }

         String file;
         // The "PLAYER" match ignores case. The hero file from SetHeroFile also becomes the slot's
         // portrait file.
         if(filename.equalsIgnoreCase("PLAYER")) {
            file = this.m_herofile;
            this.m_conversation.GetCharacter(charIndex).m_portraitFile = file;
            this.m_characterBM[charIndex] = AssetManager.GenerateAssetNameIndex(file);
            this.m_characterBMUsingAsset[charIndex] = false;
         } else if(len > 0 && filename.startsWith("[") && filename.endsWith("]")) {
            file = filename;
            // Removes the brackets, so "[abc]" (length 5) gives substring(1, 4), which is "abc".
            assetName = new String(filename.substring(1, len - 1));
            this.m_characterBM[charIndex] = AssetManager.GenerateAssetNameIndex(assetName);
            this.m_characterBMUsingAsset[charIndex] = true;
            Asset asset = AssetManager.raw_assets.GetAsset(this.m_characterBM[charIndex]);
            if(asset != null) {
               // The reference is raised and the index recorded only when the asset resolves, so
               // Cleanup releases just what was taken here.
               asset.AddReference();
            }

            if(asset != null && this.asset_ref != null) {
               this.asset_ref.add(Long.valueOf(this.m_characterBM[charIndex]));
            }
         } else {
            // Builds "<root>.<extension>" and places it in the folder of the slot's previous
            // portrait file.
            rootFile = FileSystem.xGetRootFromFileName(filename);
            String extension = ConversationMenuDefinition.GetImageFileExtension();
            rootFile = rootFile + "." + extension;
            String path = FileSystem.xGetPathFromFileName(this.m_conversation.GetCharacter(charIndex).m_portraitFile);
            if(path == null) {
               // Used when the previous portrait file yields no folder.
               path = "Assets/Portraits/";
            }

            file = path + rootFile;
            this.m_characterBM[charIndex] = AssetManager.GenerateAssetNameIndex(file);
            this.m_characterBMUsingAsset[charIndex] = false;
            Asset asset = AssetManager.raw_assets.GetAsset(this.m_characterBM[charIndex]);
            if(asset != null) {
               asset.AddReference();
            }

            if(asset != null && this.asset_ref != null) {
               this.asset_ref.add(Long.valueOf(this.m_characterBM[charIndex]));
            }
         }

         this.m_conversation.GetCharacter(charIndex).m_portraitFile = file;
         Asset asset = AssetManager.raw_assets.GetAsset(this.m_characterBM[charIndex]);
         // The portrait is big unless it is an AssetBitmapImage whose source width is within
         // GetSpeech_Char_width or an AssetBitmap whose width is within it; a null asset counts as
         // big. Example: with a limit of 128, a 200-wide bitmap is big and a 100-wide one is not.
         if((asset == null || !(asset instanceof AssetBitmapImage) || ((AssetBitmapImage)asset).GetSourceRect().Width > ConversationMenuDefinition.GetSpeech_Char_width()) && (!(asset instanceof AssetBitmap) || ((AssetBitmap)asset).xGetWidth() > ConversationMenuDefinition.GetSpeech_Char_width())) {
            this.m_characterBig[charIndex] = true;
         } else {
            this.m_characterBig[charIndex] = false;
         }

         rootFile = FileSystem.xGetRootFromFileName(file);
         if(this.m_characterBMUsingAsset[charIndex]) {
            // For a bracketed name the offset key is the asset name without its first four
            // characters; other portraits use the file's root name.
            this.m_characterOffset[charIndex] = GetConversationOffset(new String(assetName.substring(4)));
         } else {
            this.m_characterOffset[charIndex] = GetConversationOffset(rootFile);
         }
      }

      // A zero duration skips the wipe and moves straight to the next action. Otherwise the window
      // and slot are stored, and xMessage_Timer ends ADD_CHAR when the time is reached.
      if(duration == 0) {
         this.SetState(ConversationMenu.State.WAITING);
         this.Continue();
      } else {
         this.m_stateStartTime = this.GetTime();
         this.m_stateEndTime = this.m_stateStartTime + duration;
         this.m_stateData = charIndex;
      }

   }

   /**
    * The speaker must be 0 or 1 because it indexes the two-slot arrays. Entering STARTING_TO_SPEAK
    * formats the text and starts the bubble's fade and slide.
    */
   public void AddSpeech(int charIndex, String speech) {
      this.m_speech = speech;
      this.m_speechCharacterIndex = charIndex;
      this.SetState(ConversationMenu.State.STARTING_TO_SPEAK);
   }

   /**
    * The callback is cleared before closing, so Cleanup has nothing to invoke and the caller is
    * not notified.
    */
   public void Cancel() {
      this.SetCallback(null);
      this.Close();
   }

   /**
    * Ignored in mini mode. The layer indexes m_backdrop, so it must be 0 or 1. Like the other
    * instant actions, it moves straight on to the next one.
    */
   public void ChangeBackdrop(String backdrop, int layer) {
      if(!this.IsMini() && this.m_conversation != null) {
         this.m_backdrop[layer] = this.m_conversation.ChangeBackground(backdrop, layer);
      }

      this.SetState(ConversationMenu.State.WAITING);
      this.Continue();
   }

   /**
    * Selects one of four bubble sheets by asset name; an enum value not listed keeps the current
    * sheet. It then moves on immediately.
    */
   public void ChangeBubble(ConversationBubbleType type) {
      switch(type) {
      case BUBBLE_SPEECH:
         this.m_bubbleBM = AssetManager.GenerateAssetNameIndex("bmp_reserved_for_voice0");
         break;
      case BUBBLE_ANGER:
         this.m_bubbleBM = AssetManager.GenerateAssetNameIndex("bmp_reserved_for_voice1");
         break;
      case BUBBLE_THOUGHT:
         this.m_bubbleBM = AssetManager.GenerateAssetNameIndex("bmp_reserved_for_voice2");
         break;
      case BUBBLE_NOTE:
         this.m_bubbleBM = AssetManager.GenerateAssetNameIndex("bmp_reserved_for_voice3");
      }

      this.SetState(ConversationMenu.State.WAITING);
      this.Continue();
   }

   /**
    * Under the open/close lock, invokes the callback, unloads the conversation, resets every
    * per-conversation field and releases each recorded asset reference. It is reached from both
    * OnClose and destroy.
    */
   public void Cleanup() {
      synchronized(lock_opening_menu) {
         if(this.m_conversation != null) {
            // The callback runs while m_conversation is still set, so it can read the conversation
            // through GetConversation before Unload.
            if(this.m_callback != null) {
               this.m_callback.invoke();
            }

            if(this.m_conversation != null) {
               this.m_conversation.Unload();
            }
         }

         // Clearing the callback here means a later Cleanup, for example from destroy after
         // OnClose, cannot invoke it again.
         this.SetCallback(null);
         this.m_convfile = "";
         this.m_heroName = "";
         this.m_herofile = "";
         this.m_locationName = "";
         this.m_bgname[0] = "";
         this.m_bgname[1] = "";
         this.m_charFilter = "";
         this.m_state = ConversationMenu.State.WAITING;
         this.m_stateStartTime = 0L;
         this.m_stateEndTime = 0L;
         this.m_stateData = 0;
         this.m_openedTime = 0L;
         this.m_speech = "";
         this.m_speechIndex = 0;
         this.m_speechCharacterIndex = 0;
         this.m_nextSpeechTime = 0L;
         this.m_conversation = null;
         this.m_locationScreenCoords = new Vector2(0.0F, 0.0F);
         this.m_currSpeechLine = 0;
         this.m_currSpeechPage = 0;
         this.m_numSpeechPages = 0;
         this.m_numSpeechLines = 0;
         this.m_backdrop[0] = 0L;
         this.m_backdrop[1] = 0L;
         // Handles that came from assets stay in their slots across conversations; the others are
         // zeroed.
         if(!this.m_characterBMUsingAsset[0]) {
            this.m_characterBM[0] = 0L;
         }

         if(!this.m_characterBMUsingAsset[1]) {
            this.m_characterBM[1] = 0L;
         }

         // Drops one reference for each index recorded by AddChar and OnOpen, in the order they
         // were recorded, and empties the list.
         while(this.asset_ref.size() > 0) {
            Asset asset = AssetManager.raw_assets.GetAsset(((Long)this.asset_ref.get(0)).longValue());
            asset.RemoveReference();
            this.asset_ref.remove(0);
         }

         this.m_speechFont = null;
         this.m_mini = false;
      }

   }

   /**
    * Handles an advance request from input or from the end of a timed step. It does nothing until
    * OnOpen sets canContinue. SPEAKING first reveals the rest of the page, PAUSING turns the page,
    * and most other states fetch the next action and close when none remain.
    */
   protected void Continue() {
      if(canContinue) {
         switch(this.m_state) {
         // The bubble intro, the zoom and the removal wipe ignore advance requests; their timers
         // finish them.
         case REMOVE_CHAR:
         case STARTING_TO_SPEAK:
         case ZOOMING:
            break;
         case PAUSING:
            this.NextSpeechPage();
            // Entering SPEAKING re-checks progress, so a page with nothing left to reveal moves
            // straight on to PAUSING or WAITING.
            this.SetState(ConversationMenu.State.SPEAKING);
            break;
         // Reached from WAITING, FADE_IN, FADE_OUT and ADD_CHAR, so an input during a fade or an
         // add wipe moves on to the next action at once.
         default:
            if(!this.PerformNextAction()) {
               this.Close();
            }
            break;
         // With speech running, the first advance shows the whole page and the next one turns the
         // page or, on the last page, moves on to the next action.
         case SPEAKING:
            if(!this.IsPageDone()) {
               this.Page();
            }

            if(this.IsSpeechDone()) {
               this.SetState(ConversationMenu.State.WAITING);
            } else {
               this.SetState(ConversationMenu.State.PAUSING);
            }
         }

      }
   }

   /**
    * Sets the fade state and its window. When it ends, xMessage_Timer returns to WAITING and
    * continues; a zero duration ends on the next timer tick.
    */
   public void Fade(boolean toBlack, int duration) {
      if(toBlack) {
         this.SetState(ConversationMenu.State.FADE_OUT);
      } else {
         this.SetState(ConversationMenu.State.FADE_IN);
      }

      this.m_stateStartTime = this.GetTime();
      this.m_stateEndTime = this.m_stateStartTime + duration;
   }

   /**
    * Wraps the speech to the bubble width with the speech font, so m_speechFont must be loaded,
    * and resets paging. The page count is a ceiling division: 5 lines with 2 per page give
    * (5-1)/2+1 = 3 pages, the last of which holds min(2, 5-4) = 1 line. Empty text gives (0-1)/2+1
    * = 1 page with 0 lines, because Java integer division truncates toward zero.
    */
   protected void FormatSpeechLines() {
      this.m_speechLines.clear();
      this.m_speechLines = this.m_speechFont.xReformatStrings(this.m_speech, ConversationMenuDefinition.GetSpeech_Bubble_textw(), 32, false, 1.0F, 1.0F);
      this.m_speechLinesFinished = false;
      this.m_speechIndex = 0;
      this.m_currSpeechLine = 0;
      this.m_currSpeechPage = 0;
      this.m_numSpeechPages = (this.m_speechLines.size() - 1) / this.m_maxSpeechLines + 1;
      this.m_numSpeechLines = Math.min(this.m_maxSpeechLines, this.m_speechLines.size() - this.m_currSpeechPage * this.m_maxSpeechLines);
   }

   public Conversation GetConversation() {
      return this.m_conversation;
   }

   public String GetConversationFile() {
      return this.m_convfile;
   }

   public String GetHeroName() {
      return this.m_heroName;
   }

   public String GetLocationName() {
      return this.m_locationName;
   }

   /**
    * All state windows and typewriter steps compare against this game clock.
    */
   protected long GetTime() {
      return Long.valueOf(PQ2.xGetGameTime()).longValue();
   }

   protected boolean IsLineDone() {
      int speechLineIndex = this.m_currSpeechPage * this.m_maxSpeechLines + this.m_currSpeechLine;
      return this.m_speechLines.size() != 0?this.m_speechIndex >= ((String)this.m_speechLines.get(speechLineIndex)).length():true;
   }

   public boolean IsMini() {
      return this.m_mini;
   }

   /**
    * True when the current line is the page's last and is fully revealed.
    */
   protected boolean IsPageDone() {
      return this.IsLineDone() && this.m_currSpeechLine >= this.m_numSpeechLines - 1;
   }

   /**
    * True when the page is finished and it is the last page.
    */
   protected boolean IsSpeechDone() {
      return this.IsPageDone() && this.m_currSpeechPage >= this.m_numSpeechPages - 1;
   }

   /**
    * Moves to the next line within the current page only. It returns false on the page's last
    * line, which the timer treats as the end of the page.
    */
   protected boolean NextSpeechLine() {
      boolean isNext = false;
      if(this.m_currSpeechLine < this.m_numSpeechLines - 1) {
         this.m_speechIndex = 0;
         ++this.m_currSpeechLine;
         isNext = true;
      }

      return isNext;
   }

   /**
    * Always advances the page counter and restarts the line, but recomputes the line count only
    * when the new page exists; it returns false once past the last page.
    */
   protected boolean NextSpeechPage() {
      boolean isNext = false;
      this.m_speechIndex = 0;
      this.m_currSpeechLine = 0;
      ++this.m_currSpeechPage;
      if(this.m_currSpeechPage < this.m_numSpeechPages) {
         this.m_numSpeechLines = Math.min(this.m_maxSpeechLines, this.m_speechLines.size() - this.m_currSpeechPage * this.m_maxSpeechLines);
         isNext = true;
      }

      return isNext;
   }

   @Override
   public MessageStatus OnButton(long key, short x, short y) {
      // Only key code 10 closes the menu. Every other button is reported as handled and does
      // nothing.
      if(key == 10L) {
         this.Close();
      }

      return MessageStatus.MESSAGE_HANDLED;
   }

   @Override
   public MessageStatus OnClose() {
      // The gate is cleared first, so input during teardown cannot start another action; the close
      // sound plays before Cleanup unloads the conversation that names it.
      canContinue = false;
      super.RemoveConversationBackground();
      if(this.m_conversation != null && this.m_conversation.GetSoundClose() != null) {
         SoundSystem.GetInstance().Play(this.m_conversation.GetSoundClose());
      }

      this.Cleanup();
      return super.OnClose();
   }

   /**
    * Gamepad buttons are swallowed and do not advance the conversation.
    */
   @Override
   public MessageStatus OnGamepadButton(int device, int button, int value) {
      return MessageStatus.MESSAGE_HANDLED;
   }

   @Override
   public MessageStatus OnKey(long key) {
      // Any key advances. The result is partially handled rather than handled.
      this.Continue();
      return MessageStatus.MESSAGE_PARTIALLY_HANDLED;
   }

   @Override
   public MessageStatus OnMouseLeftButton(long key, short x, short y, boolean isButtonUp) {
      // Only the release advances, so one click counts once.
      if(isButtonUp) {
         this.Continue();
      }

      return MessageStatus.MESSAGE_PARTIALLY_HANDLED;
   }

   @Override
   public MessageStatus OnMouseMove(long key, short x, short y, boolean isButtonDown) {
      // Mouse movement is swallowed.
      return MessageStatus.MESSAGE_HANDLED;
   }

   @Override
   public MessageStatus OnOpen() {
      // The whole load happens under the lock that Cleanup also takes.
      synchronized(lock_opening_menu) {
         super.AddConversationBackground();
         // Explicit backdrop names are turned into asset indices first. Values the conversation
         // supplies later, or mini mode, can replace them.
         if(this.m_bgname[0] != null && !"".equals(this.m_bgname[0])) {
            this.m_backdrop[0] = AssetManager.GenerateAssetNameIndex(this.m_bgname[0]);
         }

         if(this.m_bgname[1] != null && !"".equals(this.m_bgname[1])) {
            this.m_backdrop[1] = AssetManager.GenerateAssetNameIndex(this.m_bgname[1]);
         }

         this.m_bubbleBM = AssetManager.GenerateAssetNameIndex("bmp_reserved_for_voice0");
         AssetManager.raw_assets.GetAsset(this.m_bubbleBM);
         String bm;
         // Cleanup clears the font, so it is looked up again on each open.
         if(this.m_speechFont == null) {
            bm = "font_speech";
            AssetFont bmi = (AssetFont)AssetManager.raw_assets.GetAsset(AssetManager.GenerateAssetNameIndex(bm));
            this.m_speechFont = bmi.GetFont();
         }

         Global.SAGE_ASSERT(this.m_speechFont != null, "ConversationMenu couldnt find font_speech");
         this.ShowBorder(false);
         // Lines per page come from how many text rows fit in the bubble, clamped to NUM_LINES.
         // Example: a text height of 60 with a spacing of 20 gives 3, which is clamped to 2.
         this.SetMaxSpeechLines(ConversationMenuDefinition.GetSpeech_Bubble_texth() / ConversationMenuDefinition.GetSpeech_Bubble_text_spacing_y());
         this.m_speechCharacterIndex = 0;
         // The filter is set on a new Conversation that is passed to GetResource, and the object
         // it returns becomes m_conversation.
         this.m_conversation = new Conversation();
         this.m_conversation.SetFilter(this.m_charFilter);
         this.m_conversation = (Conversation)AssetManager.xml_assets.GetResource(IResourceType.Conversation, this.m_conversation, this.m_convfile);
         // An explicit left backdrop name overrides the conversation's own layer 0.
         if(this.m_bgname[0] != null && !"".equals(this.m_bgname[0])) {
            this.m_conversation.ChangeBackground(this.m_bgname[0], 0);
         }

         if(this.m_conversation.HasBackground(0)) {
            this.m_backdrop[0] = this.m_conversation.GetBackground(0);
         }

         if(this.m_conversation.HasBackground(1)) {
            this.m_backdrop[1] = this.m_conversation.GetBackground(1);
         }

         // A conversation with no background on either layer runs in mini mode, which also clears
         // both backdrop indices.
         if(!this.m_conversation.HasBackground(0) && !this.m_conversation.HasBackground(1)) {
            this.SetMini(true);
         }

         if(this.IsMini()) {
            this.m_backdrop[0] = 0L;
            this.m_backdrop[1] = 0L;
         }

         // Resolves a portrait for each character slot the conversation uses; the player's slot
         // takes the hero file from SetHeroFile.
         for(int i = 0; i < Conversation.MAX_CONVERSATION_CHARACTERS; ++i) {
            if(this.m_conversation.GetCharacter(i).m_used) {
               String file;
               String path;
               if(this.m_conversation.GetCharacter(i).m_type == Conversation.ConvCharType.ecctPlayer) {
                  file = this.m_herofile;
                  path = FileSystem.xGetPathFromFileName(file);
                  bm = FileSystem.xGetRootFromFileName(file);
               } else {
                  file = this.m_conversation.GetCharacter(i).m_portraitFile;
                  path = FileSystem.xGetPathFromFileName(file);
                  bm = FileSystem.xGetRootFromFileName(file);
                  if("[".equals(file.charAt(0)) && "]".equals(file.charAt(file.length() - 1))) {
                     int len = file.length();
                     file = new String(file.substring(1, len - 2));
                  } else if(path != null && !"".equals(path)) {
                     String name = bm + ".";
                     name = name + ConversationMenuDefinition.GetImageFileExtension();
                     file = path + name;
                  }
               }

               if(!this.m_characterBMUsingAsset[i]) {
                  this.m_characterBM[i] = 0L;
               }

               // A portrait with a folder is loaded by full path and its reference is recorded.
               // Otherwise the name is looked up as an image asset, and its img value becomes the
               // slot handle.
               if(path != null && !"".equals(path)) {
                  Global.WRITELINE("Could not find bitmap in asset system - hot loading bitmap %s", new Object[]{file});
                  this.m_characterBM[i] = AssetManager.GenerateAssetNameIndex(file);
                  AssetManager.raw_assets.GetAsset(this.m_characterBM[i]).AddReference();
                  this.m_characterBMUsingAsset[i] = false;
                  this.asset_ref.add(Long.valueOf(this.m_characterBM[i]));
               } else {
                  long assetIndex = AssetManager.GenerateAssetNameIndex(file);
                  AssetBitmapImage image = (AssetBitmapImage)AssetManager.raw_assets.GetAsset(assetIndex);
                  if(image != null) {
                     image.AddReference();
                     this.m_characterBM[i] = image.img;
                     this.m_characterBMUsingAsset[i] = true;
                     this.asset_ref.add(Long.valueOf(assetIndex));
                  } else {
                     // When the image is not found, the slot is marked as not asset-backed and
                     // keeps its current handle.
                     Global.WRITELINE("WARNING: ConversationMenu.OnOpen: Unable to map image for sprite=[" + file + "] img_id=" + this.m_characterBM[i]);
                     this.m_characterBMUsingAsset[i] = false;
                  }
               }

               Asset asset = AssetManager.raw_assets.GetAsset(this.m_characterBM[i]);
               // Uses the same big-portrait rule as AddChar.
               if((!(asset instanceof AssetBitmapImage) || ((AssetBitmapImage)asset).GetSourceRect().Width > ConversationMenuDefinition.GetSpeech_Char_width()) && (!(asset instanceof AssetBitmap) || ((AssetBitmap)asset).xGetWidth() > ConversationMenuDefinition.GetSpeech_Char_width())) {
                  this.m_characterBig[i] = true;
               } else {
                  this.m_characterBig[i] = false;
               }

               String rootFile = FileSystem.xGetRootFromFileName(file);
               if(this.m_characterBMUsingAsset[i]) {
                  // For asset-backed portraits the offset key is the name without its first four
                  // and last four characters; other portraits use the root file name.
                  this.m_characterOffset[i] = GetConversationOffset(new String(file.substring(4, file.length() - 4)));
               } else {
                  this.m_characterOffset[i] = GetConversationOffset(rootFile);
               }
            }
         }

         this.m_openedTime = this.GetTime();
         // Mini mode starts speaking at once and runs the first action now. Full mode starts the
         // zoom, and the end of ZOOMING in xMessage_Timer runs the first action.
         if(this.IsMini()) {
            this.ShowBorder(false);
            this.SetState(ConversationMenu.State.STARTING_TO_SPEAK);
            this.PerformNextAction();
         } else {
            this.m_screenOffsetLeft = new Vector2(0.0F, 0.0F);
            this.m_screenOffsetRight = new Vector2(0.0F, 0.0F);
            this.SetState(ConversationMenu.State.ZOOMING);
            this.activate_widget(this, "str_help");
         }

         SoundSystem.GetInstance().Play(this.m_conversation.GetSoundOpen());
         // The voice sound plays only when the conversation names one.
         bm = this.m_conversation.GetSoundVoice();
         if(bm != null && !"".equals(bm)) {
            SoundSystem.GetInstance().Play(bm);
         }

         Global.WRITELINE("ConversationMenu.OnOpen: backdrop[0]=" + this.m_backdrop[0] + " name=[" + this.m_bgname[0] + "]");
         // Set last, so input cannot advance a menu that is still loading.
         canContinue = true;
         return MessageStatus.MESSAGE_HANDLED;
      }
   }

   /**
    * Opens with the zoom growing from screen point (0,0).
    */
   public void Open(String convfile, String heroName, String heroFile, String charFilter, String locationName, String bgname, String bgnameRight, BasicFunc callback) {
      this.Open(convfile, heroName, heroFile, charFilter, locationName, bgname, bgnameRight, callback, 0, 0);
   }

   /**
    * Loads the layout and stores every value OnOpen reads before calling Open().
    */
   public void Open(String convfile, String heroName, String heroFile, String charFilter, String locationName, String bgname, String bgnameRight, BasicFunc callback, int zoomPointX, int zoomPointY) {
      this.Initialize("ConversationMenu.xml");
      this.SetCallback(callback);
      this.SetConversationFile(convfile);
      this.SetHeroName(heroName);
      this.SetHeroFile(heroFile);
      this.SetHeroFilter(charFilter);
      this.SetLocationName(locationName);
      this.SetBackground(bgname, 0);
      this.SetBackground(bgnameRight, 1);
      this.SetMaxSpeechLines(NUM_LINES);
      this.SetZoomPoint(zoomPointX, zoomPointY);
      this.Open();
   }

   /**
    * Reveals the whole current page by jumping to its last line at full length. The page must hold
    * at least one line, because that line is read from m_speechLines.
    */
   protected void Page() {
      this.m_currSpeechLine = this.m_numSpeechLines - 1;
      this.m_speechIndex = ((String)this.m_speechLines.get(this.m_currSpeechPage * this.m_maxSpeechLines + this.m_currSpeechLine)).length();
   }

   public boolean PerformNextAction() {
      // Without a loaded conversation this returns false, which makes Continue close the menu.
      return this.m_conversation != null?this.m_conversation.PerformNextAction():false;
   }

   /**
    * With a zero duration the character is hidden and the next action starts at once. Otherwise
    * the wipe runs, and xMessage_Timer hides the character when it ends.
    */
   public void RemoveChar(int charIndex, int duration) {
      this.SetState(ConversationMenu.State.REMOVE_CHAR);
      if(duration == 0) {
         if(this.m_conversation != null) {
            this.m_conversation.SetCharacterVisibility(charIndex, false);
         }

         this.SetState(ConversationMenu.State.WAITING);
         this.Continue();
      } else {
         this.m_stateStartTime = this.GetTime();
         this.m_stateEndTime = this.m_stateStartTime + duration;
         this.m_stateData = charIndex;
      }

   }

   public void SetBackground(String background, int index) {
      // Index 0 names the left backdrop and 1 the right. OnOpen reads both names.
      this.m_bgname[index] = background;
   }

   public void SetCallback(BasicFunc callback) {
      this.m_callback = callback;
   }

   /**
    * Prefixes "Content/" unless the path already starts with "Content", a case-sensitive test; for
    * example "Conv/intro.xml" becomes "Content/Conv/intro.xml". The argument must not be null.
    */
   public void SetConversationFile(String convfile) {
      this.m_convfile = convfile;
      if(!convfile.startsWith("Content")) {
         this.m_convfile = String.format("Content/%s", new Object[]{convfile});
      }

   }

   /**
    * If the name resolves to an image asset, it is stored as given. For a sprite asset, the
    * sprite's img value is stored as a decimal string. Otherwise the name is stored unchanged.
    */
   public void SetHeroFile(String file) {
      boolean assigned = false;
      Asset sprite = AssetManager.raw_assets.GetAsset(file);
      if(sprite != null) {
         if(sprite.type == AssetType.ASSET_IMAGE) {
            this.m_herofile = file;
            assigned = true;
         } else if(sprite.type == AssetType.ASSET_SPRITE) {
            AssetBitmapImage bmi = (AssetBitmapImage)sprite;
            this.m_herofile = String.valueOf(bmi.img);
            assigned = true;
         }
      }

      if(!assigned) {
         this.m_herofile = file;
      }

   }

   public void SetHeroFilter(String filter) {
      this.m_charFilter = filter;
   }

   public void SetHeroName(String heroName) {
      this.m_heroName = heroName;
   }

   public void SetLocationName(String locationName) {
      this.m_locationName = locationName;
   }

   /**
    * Values above NUM_LINES are clamped to it, so 5 becomes 2.
    */
   public void SetMaxSpeechLines(int maxSpeechLines) {
      // No lower bound is applied.
      if(maxSpeechLines > NUM_LINES) {
         maxSpeechLines = NUM_LINES;
      }

      this.m_maxSpeechLines = maxSpeechLines;
   }

   public void SetMini(boolean mini) {
      this.m_mini = mini;
   }

   /**
    * Stores the state and applies its entry effects. Fades and portrait changes clear the speaker
    * and the reveal index. SPEAKING schedules the next reveal and may move on at once.
    * STARTING_TO_SPEAK formats the text and places the bubble. ZOOMING sets up the zoom's
    * rectangles and window.
    */
   protected void SetState(ConversationMenu.State state) {
      this.m_state = state;
      switch(this.m_state) {
      case FADE_IN:
      case ADD_CHAR:
      case REMOVE_CHAR:
         this.m_speechCharacterIndex = 0;
         this.m_speechIndex = 0;
         break;
      case FADE_OUT:
      default:
         break;
      case SPEAKING:
         // When the text is already complete, for example empty speech, SPEAKING hands over
         // straight away to WAITING or PAUSING through a nested SetState.
         this.m_nextSpeechTime = this.GetTime() + ConversationMenuDefinition.GetSpeech_Time();
         if(this.IsSpeechDone()) {
            this.SetState(ConversationMenu.State.WAITING);
         } else if(this.IsPageDone()) {
            this.SetState(ConversationMenu.State.PAUSING);
         } else if(this.IsLineDone()) {
            this.NextSpeechLine();
         }
         break;
      case STARTING_TO_SPEAK:
         this.FormatSpeechLines();
         this.m_stateStartTime = this.GetTime();
         // The bubble's fade and slide last GetSpeech_Bubble_time, starting from the minimum alpha
         // and the minimum y for the speaker's portrait size.
         this.m_stateEndTime = this.m_stateStartTime + ConversationMenuDefinition.GetSpeech_Bubble_time();
         this.m_speechBubbleAlpha = ConversationMenuDefinition.GetSpeech_Bubble_alphamin();
         if(this.m_characterBig[this.m_speechCharacterIndex]) {
            this.m_speechBubbleDest.x = (this.m_speechCharacterIndex == 0?ConversationMenuDefinition.GetSpeech_Bubble_big_x0():ConversationMenuDefinition.GetSpeech_Bubble_big_x1());
            this.m_speechBubbleDest.y = ConversationMenuDefinition.GetSpeech_Bubble_big_ymin();
         } else {
            this.m_speechBubbleDest.x = (this.m_speechCharacterIndex == 0?ConversationMenuDefinition.GetSpeech_Bubble_x0():ConversationMenuDefinition.GetSpeech_Bubble_x1());
            this.m_speechBubbleDest.y = ConversationMenuDefinition.GetSpeech_Bubble_ymin();
         }
         break;
      case ZOOMING:
         this.m_stateStartTime = this.GetTime();
         // The zoom lasts 400 units of game time.
         this.m_stateEndTime = this.m_stateStartTime + 400L;
         this.m_dialogScreenCoords.x = (Global.GetScreenWidth() / 2);
         this.m_dialogScreenCoords.y = (Global.GetScreenHeight() / 2 - 30);
         // Keeps the zoom origin on screen; with a width of 800, x = -20 becomes 0 and x = 900
         // becomes 799.
         this.m_locationScreenCoords.x = Math.min(Global.GetScreenWidth() - 1, Math.max(0.0F, this.m_locationScreenCoords.x));
         this.m_locationScreenCoords.y = Math.min(Global.GetScreenHeight() - 1, Math.max(0.0F, this.m_locationScreenCoords.y));
         // The start rectangle has the zoom size and is centred on the origin, then shifted back
         // by the left conversation offset. Example: x 400, zoom width 200 and offset 10 give 400
         // - 100 - 10 = 290.
         this.m_gfxMinDest.X = (int)this.m_locationScreenCoords.x - ConversationMenuDefinition.GetSpeech_Dlg_zoomw() / 2 - ConversationMenuDefinition.GetSpeech_Conv_offset0_x();
         this.m_gfxMinDest.Y = (int)this.m_locationScreenCoords.y - ConversationMenuDefinition.GetSpeech_Dlg_zoomh() / 2 - ConversationMenuDefinition.GetSpeech_Conv_offset0_y();
         this.m_gfxMinDest.Width = ConversationMenuDefinition.GetSpeech_Dlg_zoomw();
         this.m_gfxMinDest.Height = ConversationMenuDefinition.GetSpeech_Dlg_zoomh();
         // The end rectangle and the backdrop source area come straight from the menu definition.
         this.m_gfxMaxDest.X = ConversationMenuDefinition.GetSpeech_Dlg_dx();
         this.m_gfxMaxDest.Y = ConversationMenuDefinition.GetSpeech_Dlg_dy();
         this.m_gfxMaxDest.Width = ConversationMenuDefinition.GetSpeech_Dlg_dw();
         this.m_gfxMaxDest.Height = ConversationMenuDefinition.GetSpeech_Dlg_dh();
         this.m_gfxSource.X = ConversationMenuDefinition.GetSpeech_Dlg_sx();
         this.m_gfxSource.Y = ConversationMenuDefinition.GetSpeech_Dlg_sy();
         this.m_gfxSource.Width = ConversationMenuDefinition.GetSpeech_Dlg_sw();
         this.m_gfxSource.Height = ConversationMenuDefinition.GetSpeech_Dlg_sh();
      }

   }

   public void SetZoomPoint(int x, int y) {
      // Stored as floats; entering ZOOMING clamps them to the screen.
      this.m_locationScreenCoords.x = x;
      this.m_locationScreenCoords.y = y;
   }

   /**
    * Has an empty body, so calls to it have no effect in this class.
    */
   protected void ShowBorder(boolean show) {
   }

   /**
    * Performs one typewriter step on the current line, advancing one character or jumping past a
    * whole colour code. It does nothing once the line or the line list is exhausted.
    */
   protected void UpdateSpeech() {
      int line_index = this.m_currSpeechPage * this.m_maxSpeechLines + this.m_currSpeechLine;
      if(line_index < this.m_speechLines.size()) {
         String line = (String)this.m_speechLines.get(line_index);
         if(this.m_speechIndex >= 0 && this.m_speechIndex < line.length()) {
            // Colour codes are revealed in one step instead of character by character
            if(cSageFontSystem.IsValidColorCode(line, this.m_speechIndex)) {
               this.m_speechIndex = cSageFontSystem.FindEndOfCode(line, this.m_speechIndex);
            } else {
               ++this.m_speechIndex;
            }
         }
      }

   }

   public void Wait() {
      // When speech is running, the rest of the page is shown first. WAITING then lets the next
      // input fetch the next action.
      if(this.m_state == ConversationMenu.State.SPEAKING) {
         this.Page();
      }

      this.SetState(ConversationMenu.State.WAITING);
   }

   @Override
   public void destroy() {
      // Cleanup also runs from OnClose; a second run finds no conversation, so it has no callback
      // or unload left to do.
      super.destroy();
      this.Cleanup();
   }

   @Override
   public MessageStatus xMessage_Draw() {
      // The timer runs first, so each frame draws the state reached at this same time value.
      long now = this.GetTime();
      cFont font = this.m_speechFont;
      boolean canShowSpeech = true;
      if(this.opt == null) {
         this.opt = new BlitOptions();
      }

      if(this.options == null) {
         this.options = new BlitOptions();
      }

      if(this.bb_opt == null) {
         this.bb_opt = new BlitOptions();
      }

      this.xMessage_Timer(now);
      MessageStatus status;
      if(this.m_conversation == null) {
         status = super.xMessage_Draw();
      } else {
         // The bubble and text are hidden during a fade-in, during add and remove wipes, and while
         // neither character is visible.
         if(this.m_state == ConversationMenu.State.FADE_IN || this.m_state == ConversationMenu.State.ADD_CHAR || this.m_state == ConversationMenu.State.REMOVE_CHAR || this.m_conversation == null || !this.m_conversation.IsCharacterVisible(0) && !this.m_conversation.IsCharacterVisible(1)) {
            canShowSpeech = false;
         }

         Asset asset;
         // While zooming in full mode, the black-bar region of the bubble sheet is stretched over
         // the whole virtual screen behind the dialog.
         if(this.m_state == ConversationMenu.State.ZOOMING && !this.IsMini()) {
            this.opt.resetAll();
            this.opt.setSource(ConversationMenuDefinition.GetSpeech_Blackbar_sx(), ConversationMenuDefinition.GetSpeech_Blackbar_sy(), ConversationMenuDefinition.GetSpeech_Blackbar_sw(), ConversationMenuDefinition.GetSpeech_Blackbar_sh());
            this.opt.setDestination(0, 0, AssetManager.VIRTUAL_WIDTH, AssetManager.VIRTUAL_HEIGHT);
            this.opt.setColor(Color.White);
            asset = AssetManager.raw_assets.GetAsset(this.m_bubbleBM);
            ((AssetBitmap)asset).xBlit(this.opt);
         }

         // The left backdrop is drawn at the first conversation offset with the size of m_gfxDest.
         if(this.m_backdrop[0] != 0L && this.m_characterBM[0] != 0L) {
            this.m_gfxDest.X = ConversationMenuDefinition.GetSpeech_Conv_offset0_x();
            this.m_gfxDest.Y = ConversationMenuDefinition.GetSpeech_Conv_offset0_y();
            this.options.resetAll();
            this.options.setSource(this.m_gfxSource);
            this.options.setDestination(this.xGetX() + this.m_gfxDest.X, this.xGetY() + this.m_gfxDest.Y, this.m_gfxDest.Width, this.m_gfxDest.Height);
            this.options.setColor(Color.White);
            asset = AssetManager.raw_assets.GetAsset(this.m_backdrop[0]);
            if(asset != null) {
               asset.Draw(this.options);
            }
         }

         // The right backdrop uses the same size, shifted from the left one by the second
         // conversation offset.
         if(this.m_backdrop[1] != 0L && this.m_characterBM[1] != 0L) {
            this.options.resetAll();
            this.options.setSource(this.m_gfxSource);
            this.options.setDestination(this.xGetX() + this.m_gfxDest.X + ConversationMenuDefinition.GetSpeech_Conv_offset1_x(), this.xGetY() + this.m_gfxDest.Y + ConversationMenuDefinition.GetSpeech_Conv_offset1_y(), this.m_gfxDest.Width, this.m_gfxDest.Height);
            this.options.setColor(Color.White);
            asset = AssetManager.raw_assets.GetAsset(this.m_backdrop[1]);
            if(asset != null) {
               asset.Draw(this.options);
            }
         }

         // Portraits, bubble and text are not drawn while the zoom runs.
         if(this.m_state != ConversationMenu.State.ZOOMING) {
            int sourceShift;
            int destShift;
            if(this.m_characterBM[0] != 0L && this.m_conversation != null && this.m_conversation.IsCharacterVisible(0)) {
               Rectangle source = new Rectangle();
               Rectangle dest;
               if(this.m_characterBig[0]) {
                  source.Width = ConversationMenuDefinition.GetSpeech_Charbig_width();
                  source.Height = ConversationMenuDefinition.GetSpeech_Charbig_height();
                  dest = new Rectangle(this.xGetX() + ConversationMenuDefinition.GetSpeech_Charbig0_offset_x(), this.xGetY() + ConversationMenuDefinition.GetSpeech_Charbig0_offset_y(), ConversationMenuDefinition.GetSpeech_Charbig_dw(), ConversationMenuDefinition.GetSpeech_Charbig_dh());
               } else {
                  source.Width = ConversationMenuDefinition.GetSpeech_Char_width();
                  source.Height = ConversationMenuDefinition.GetSpeech_Char_height();
                  dest = new Rectangle(this.xGetX() + ConversationMenuDefinition.GetSpeech_Char0_offset_x(), this.xGetY() + ConversationMenuDefinition.GetSpeech_Char0_offset_y(), ConversationMenuDefinition.GetSpeech_Char_dw(), ConversationMenuDefinition.GetSpeech_Char_dh());
               }

               // Wipe the portrait in or out while a character is added or removed
               if((this.m_state == ConversationMenu.State.REMOVE_CHAR || this.m_state == ConversationMenu.State.ADD_CHAR) && this.m_stateEndTime != this.m_stateStartTime && this.m_stateData == 0) {
                  // The wipe width grows linearly over the window. Example: window 1000 to 1500,
                  // now 1100, width 128 gives a shift of 128*100/500 = 25; removal shows 103
                  // pixels, while an addition shows 25. The source start moves right by the shift,
                  // so the visible part is the image's trailing part.
                  sourceShift = (int)((now - this.m_stateStartTime) * source.Width / (this.m_stateEndTime - this.m_stateStartTime));
                  destShift = (int)((now - this.m_stateStartTime) * dest.Width / (this.m_stateEndTime - this.m_stateStartTime));
                  if(this.m_state == ConversationMenu.State.ADD_CHAR) {
                     sourceShift = source.Width - sourceShift;
                     destShift = dest.Width - destShift;
                  }

                  source.Width -= sourceShift;
                  source.X += sourceShift;
                  dest.Width -= destShift;
               }

               this.opt.resetAll();
               this.opt.setSource(source);
               this.opt.setDestination(dest);
               this.opt.setColor(Color.White);
               asset = AssetManager.raw_assets.GetAsset(this.m_characterBM[0]);
               if(asset instanceof AssetBitmap) {
                  ((AssetBitmap)asset).xBlit(this.opt);
               } else if(asset instanceof AssetBitmapImage) {
                  ((AssetBitmapImage)asset).Draw(this.opt);
               }
            }

            if(this.m_characterBM[1] != 0L && this.m_conversation != null && this.m_conversation.IsCharacterVisible(1)) {
               Rectangle source = new Rectangle();
               Rectangle dest;
               if(this.m_characterBig[1]) {
                  source.Width = ConversationMenuDefinition.GetSpeech_Charbig_width();
                  source.Height = ConversationMenuDefinition.GetSpeech_Charbig_height();
                  dest = new Rectangle(this.xGetX() + ConversationMenuDefinition.GetSpeech_Charbig1_offset_x(), this.xGetY() + ConversationMenuDefinition.GetSpeech_Charbig1_offset_y(), ConversationMenuDefinition.GetSpeech_Charbig_dw(), ConversationMenuDefinition.GetSpeech_Charbig_dh());
               } else {
                  source.Width = ConversationMenuDefinition.GetSpeech_Char_width();
                  source.Height = ConversationMenuDefinition.GetSpeech_Char_height();
                  dest = new Rectangle(this.xGetX() + ConversationMenuDefinition.GetSpeech_Char1_offset_x(), this.xGetY() + ConversationMenuDefinition.GetSpeech_Char1_offset_y(), ConversationMenuDefinition.GetSpeech_Char_dw(), ConversationMenuDefinition.GetSpeech_Char_dh());
               }

               // The right slot also moves the destination right by the shift, so its right edge
               // stays fixed while it wipes.
               if((this.m_state == ConversationMenu.State.REMOVE_CHAR || this.m_state == ConversationMenu.State.ADD_CHAR) && this.m_stateEndTime != this.m_stateStartTime && this.m_stateData == 1) {
                  sourceShift = (int)((now - this.m_stateStartTime) * source.Width / (this.m_stateEndTime - this.m_stateStartTime));
                  destShift = (int)((now - this.m_stateStartTime) * dest.Width / (this.m_stateEndTime - this.m_stateStartTime));
                  if(this.m_state == ConversationMenu.State.ADD_CHAR) {
                     sourceShift = source.Width - sourceShift;
                     destShift = dest.Width - destShift;
                  }

                  source.Width -= sourceShift;
                  source.X += sourceShift;
                  dest.Width -= destShift;
                  dest.X += destShift;
               }

               // With a right backdrop, everything on the right side, portrait, bubble, text and
               // arrow, moves down by the second offset's y.
               if(this.m_backdrop[1] != 0L) {
                  dest.Y += ConversationMenuDefinition.GetSpeech_Conv_offset1_y();
               }

               this.opt.resetAll();
               // The right portrait is mirrored.
               this.opt.setEffects(BlitOptions.SpriteEffects.FlipHorizontally);
               this.opt.setSource(source);
               this.opt.setDestination(dest);
               this.opt.setColor(Color.White);
               asset = AssetManager.raw_assets.GetAsset(this.m_characterBM[1]);
               if(asset instanceof AssetBitmap) {
                  ((AssetBitmap)asset).xBlit(this.opt);
               } else if(asset instanceof AssetBitmapImage) {
                  ((AssetBitmapImage)asset).Draw(this.opt);
               }
            }

            boolean bubbleDrawn = false;
            // Drawn only for a speaker of 0 or 1 with a bubble sheet loaded; the text below needs
            // the bubble to have been drawn.
            if(this.m_speechCharacterIndex >= 0 && this.m_speechCharacterIndex <= 1 && canShowSpeech && this.m_bubbleBM != 0L) {
               bubbleDrawn = true;
               Rectangle bubbleDest = new Rectangle((int)(this.xGetX() + this.m_speechBubbleDest.x), (int)(this.xGetY() + this.m_speechBubbleDest.y), ConversationMenuDefinition.GetSpeech_Bubble_dw(), ConversationMenuDefinition.GetSpeech_Bubble_dh());
               // The x offset is mirrored like the bubble: added for the left speaker and
               // subtracted for the right.
               if(this.m_speechCharacterIndex == 0) {
                  bubbleDest.X += (int)this.m_characterOffset[this.m_speechCharacterIndex].x;
               } else {
                  bubbleDest.X -= (int)this.m_characterOffset[this.m_speechCharacterIndex].x;
               }

               bubbleDest.Y += (int)this.m_characterOffset[this.m_speechCharacterIndex].y;
               if(this.m_backdrop[1] != 0L && this.m_speechCharacterIndex == 1) {
                  bubbleDest.Y += ConversationMenuDefinition.GetSpeech_Conv_offset1_y();
               }

               this.bb_opt.resetAll();
               this.bb_opt.setSource(ConversationMenuDefinition.GetSpeech_Bubble_x(), ConversationMenuDefinition.GetSpeech_Bubble_y(), ConversationMenuDefinition.GetSpeech_Bubble_width(), ConversationMenuDefinition.GetSpeech_Bubble_height());
               this.bb_opt.setDestination(bubbleDest);
               // Opacity comes from the intro fade computed in xMessage_Timer; the right speaker's
               // bubble is flipped.
               this.bb_opt.setColor(this.m_speechBubbleAlpha, 1.0F, 1.0F, 1.0F);
               this.bb_opt.setEffects(this.m_speechCharacterIndex == 1?BlitOptions.SpriteEffects.FlipHorizontally:BlitOptions.SpriteEffects.None);
               ((AssetBitmap)AssetManager.raw_assets.GetAsset(this.m_bubbleBM)).xBlit(this.bb_opt);
            }

            // Text appears only once a character is revealed or a later line has been reached.
            if(this.m_speechIndex > 0 || this.m_currSpeechLine > 0) {
               if(bubbleDrawn && canShowSpeech) {
                  int textX = this.xGetX() + (int)this.m_speechBubbleDest.x + ConversationMenuDefinition.GetSpeech_Bubble_text_pad_x();
                  // Centres the page vertically in the text area. Example: text height 60 with 2
                  // lines at spacing 20 leaves (60-40)/2 = 10 pixels above.
                  int textY = this.xGetY() + (int)this.m_speechBubbleDest.y + ConversationMenuDefinition.GetSpeech_Bubble_text_pad_y() + (ConversationMenuDefinition.GetSpeech_Bubble_texth() - this.m_numSpeechLines * ConversationMenuDefinition.GetSpeech_Bubble_text_spacing_y()) / 2;
                  Color color = Color.Magenta;

                  // Earlier lines of the page are drawn in full, and the current line only up to
                  // the reveal index.
                  for(int line = 0; line <= this.m_currSpeechLine; ++line) {
                     String text = null;
                     int lineIndex = this.m_currSpeechPage * this.m_maxSpeechLines + line;
                     String lineText;
                     if(lineIndex < this.m_speechLines.size()) {
                        lineText = (String)this.m_speechLines.get(lineIndex);
                     } else {
                        lineText = "";
                     }

                     int lineWidth = font.xGetLength(lineText);
                     // Centring uses the full line width, so the text does not shift sideways as
                     // it is revealed. Example: width 200 with a 150-wide line starts 25 pixels
                     // in.
                     int lineX = textX + (ConversationMenuDefinition.GetSpeech_Bubble_textw() - lineWidth) / 2;
                     if(line == this.m_currSpeechLine) {
                        int visibleChars = Math.min(this.m_speechIndex, lineText.length());
                        text = new String(new String(lineText.substring(0, visibleChars)));
                     } else if(lineIndex < this.m_speechLines.size()) {
                        text = (String)this.m_speechLines.get(lineIndex);
                     }

                     int drawX = this.m_speechCharacterIndex == 0?lineX + (int)this.m_characterOffset[this.m_speechCharacterIndex].x:lineX - (int)this.m_characterOffset[this.m_speechCharacterIndex].x;
                     int drawY = textY + (int)this.m_characterOffset[this.m_speechCharacterIndex].y;
                     if(this.m_backdrop[1] != 0L && this.m_speechCharacterIndex == 1) {
                        drawY += ConversationMenuDefinition.GetSpeech_Conv_offset1_y();
                     }

                     if(font != null) {
                        // The colour returned is passed to the next line, so a colour set on one
                        // line carries over to the next.
                        color = font.xDrawLine((short)drawX, (short)drawY, (short)ConversationMenuDefinition.GetSpeech_Bubble_textw(), (short)ConversationMenuDefinition.GetSpeech_Bubble_texth(), text, 2049L, (short)255, color);
                     }

                     textY += ConversationMenuDefinition.GetSpeech_Bubble_text_spacing_y();
                  }
               }
            }
         }

         // The help text is cleared while something animates and shows "[CLICKCONT]" when input is
         // awaited.
         if(this.m_state != ConversationMenu.State.WAITING && this.m_state != ConversationMenu.State.PAUSING) {
            this.set_text_raw(this, "str_help", "");
            this.hide_widget(this, "icon_help");
         } else {
            this.set_text(this, "str_help", "[CLICKCONT]");
         }

         // While paused between pages, a next-arrow is drawn beside the bubble with the same side
         // offsets and mirroring as the bubble.
         if(this.m_state == ConversationMenu.State.PAUSING) {
            int blinkCounter = 0;
            if(blinkCounter++ < 24 && this.m_bubbleBM != 0L) {
               Rectangle nextDest = new Rectangle(this.xGetX() + (int)this.m_speechBubbleDest.x + ConversationMenuDefinition.GetSpeech_Next_dx(), this.xGetY() + (int)this.m_speechBubbleDest.y + ConversationMenuDefinition.GetSpeech_Next_dy(), ConversationMenuDefinition.GetSpeech_Next_dw(), ConversationMenuDefinition.GetSpeech_Next_dh());
               if(this.m_speechCharacterIndex == 1 && this.m_backdrop[1] != 0L) {
                  nextDest.Y += ConversationMenuDefinition.GetSpeech_Conv_offset1_y();
               }

               if(this.m_speechCharacterIndex == 0) {
                  nextDest.X += (int)this.m_characterOffset[this.m_speechCharacterIndex].x;
               } else {
                  nextDest.X -= (int)this.m_characterOffset[this.m_speechCharacterIndex].x;
               }

               nextDest.Y += (int)this.m_characterOffset[this.m_speechCharacterIndex].y;
               this.opt.resetAll();
               this.opt.setSource(ConversationMenuDefinition.GetSpeech_Next_sx(), ConversationMenuDefinition.GetSpeech_Next_sy(), ConversationMenuDefinition.GetSpeech_Next_sw(), ConversationMenuDefinition.GetSpeech_Next_sh());
               this.opt.setDestination(nextDest);
               this.opt.setColor(Color.White);
               asset = AssetManager.raw_assets.GetAsset(this.m_bubbleBM);
               ((AssetBitmap)asset).xBlit(this.opt);
            }
         }

         status = super.xMessage_Draw();
      }

      return status;
   }

   @Override
   public MessageStatus xMessage_Timer(long time) {
      MessageStatus status;
      if(this.m_conversation != null && this.m_state != null) {
         // The open menu is brought back to the front if another menu has covered it.
         if(IsConversationMenuOpen() && cDesktop.GetFrontMenu() != this) {
            this.MoveToFront();
         }

         switch(this.m_state) {
         case ADD_CHAR:
            // A finished step records the actual end time, returns to WAITING and continues to the
            // next action.
            if(time >= this.m_stateEndTime) {
               this.m_stateEndTime = time;
               this.SetState(ConversationMenu.State.WAITING);
               this.Continue();
            }
            break;
         case FADE_IN:
         case FADE_OUT:
            if(time >= this.m_stateEndTime) {
               this.m_stateEndTime = time;
               this.SetState(ConversationMenu.State.WAITING);
               this.Continue();
            }
            break;
         case WAITING:
         case PAUSING:
         default:
            break;
         // The character is hidden only when the removal wipe ends, after its width has shrunk to
         // nothing.
         case REMOVE_CHAR:
            if(time >= this.m_stateEndTime) {
               if(this.m_conversation != null) {
                  this.m_conversation.SetCharacterVisibility(this.m_stateData, false);
               }

               this.m_stateEndTime = time;
               this.SetState(ConversationMenu.State.WAITING);
               this.Continue();
            }
            break;
         case SPEAKING:
            // Each step reveals one character or colour code. At the end of a line it moves to the
            // next line, and at the end of the page Continue switches to PAUSING or WAITING.
            // Between these, a notification sound plays whenever the reveal index is a multiple of
            // the interval; an interval of 3 plays at 3, 6 and 9.
            if(time >= this.m_nextSpeechTime) {
               this.m_nextSpeechTime = time + ConversationMenuDefinition.GetSpeech_Time();
               this.UpdateSpeech();
               if(this.IsLineDone()) {
                  if(!this.NextSpeechLine()) {
                     this.Continue();
                  }
               } else if(ConversationMenuDefinition.GetSpeech_Notification_Interval() != 0 && this.m_speechIndex % ConversationMenuDefinition.GetSpeech_Notification_Interval() == 0 && ConversationMenuDefinition.GetSpeech_Notification_Sound() != null && !"".equals(ConversationMenuDefinition.GetSpeech_Notification_Sound())) {
                  SoundSystem.GetInstance().Play(ConversationMenuDefinition.GetSpeech_Notification_Sound());
               }
            }
            break;
         case STARTING_TO_SPEAK:
            // When the intro window passes, SPEAKING starts, and the else branch below snaps the
            // bubble to its final alpha and position on the same tick.
            if(time >= this.m_stateEndTime) {
               this.m_stateEndTime = time;
               this.SetState(ConversationMenu.State.SPEAKING);
            }

            float per;
            if(this.m_state == ConversationMenu.State.STARTING_TO_SPEAK) {
               per = 0.0F;
               // A zero-length window leaves the progress at 0 instead of dividing by zero.
               if(this.m_stateEndTime - this.m_stateStartTime > 0L) {
                  per = (float)(time - this.m_stateStartTime) / (float)(this.m_stateEndTime - this.m_stateStartTime);
               }

               // Linear blend. Example: alpha from 0 to 255, window 1000 to 1200, time 1100 gives
               // 0.5, so the alpha is 127.
               this.m_speechBubbleAlpha = (int)(ConversationMenuDefinition.GetSpeech_Bubble_alphamin() + (ConversationMenuDefinition.GetSpeech_Bubble_alphamax() - ConversationMenuDefinition.GetSpeech_Bubble_alphamin()) * per);
               if(this.m_characterBig[this.m_speechCharacterIndex]) {
                  this.m_speechBubbleDest.y = (int)(ConversationMenuDefinition.GetSpeech_Bubble_big_ymin() + (ConversationMenuDefinition.GetSpeech_Bubble_big_ymax() - ConversationMenuDefinition.GetSpeech_Bubble_big_ymin()) * per);
               } else {
                  this.m_speechBubbleDest.y = (int)(ConversationMenuDefinition.GetSpeech_Bubble_ymin() + (ConversationMenuDefinition.GetSpeech_Bubble_ymax() - ConversationMenuDefinition.GetSpeech_Bubble_ymin()) * per);
               }
            } else {
               this.m_speechBubbleAlpha = ConversationMenuDefinition.GetSpeech_Bubble_alphamax();
               if(this.m_characterBig[this.m_speechCharacterIndex]) {
                  this.m_speechBubbleDest.y = ConversationMenuDefinition.GetSpeech_Bubble_big_ymax();
               } else {
                  this.m_speechBubbleDest.y = ConversationMenuDefinition.GetSpeech_Bubble_ymax();
               }
            }
            break;
         case ZOOMING:
            // When the zoom ends, the menu waits, shows its border and runs the first conversation
            // action.
            if(time >= this.m_stateEndTime) {
               this.m_stateEndTime = time;
               this.SetState(ConversationMenu.State.WAITING);
               this.ShowBorder(true);
               this.PerformNextAction();
            }

            if(this.m_state == ConversationMenu.State.ZOOMING) {
               long duration = this.m_stateEndTime - this.m_stateStartTime;
               if(this.m_stateEndTime != this.m_stateStartTime) {
                  // Each edge is interpolated in long arithmetic. Example: x from 290 to 0 over
                  // 400 units, 100 units in, gives 290 + (-290*100/400) = 290 - 72 = 218.
                  this.m_gfxDest.X = this.m_gfxMinDest.X + (short)((int)((long)(this.m_gfxMaxDest.X - this.m_gfxMinDest.X) * (time - this.m_stateStartTime) / duration));
                  this.m_gfxDest.Y = this.m_gfxMinDest.Y + (short)((int)((long)(this.m_gfxMaxDest.Y - this.m_gfxMinDest.Y) * (time - this.m_stateStartTime) / duration));
                  this.m_gfxDest.Width = this.m_gfxMinDest.Width + (short)((int)((long)(this.m_gfxMaxDest.Width - this.m_gfxMinDest.Width) * (time - this.m_stateStartTime) / duration));
                  this.m_gfxDest.Height = this.m_gfxMinDest.Height + (short)((int)((long)(this.m_gfxMaxDest.Height - this.m_gfxMinDest.Height) * (time - this.m_stateStartTime) / duration));
               }
            } else {
               // A copy, so that writes to m_gfxDest leave the next zoom's target alone.
               this.m_gfxDest = new Rectangle(this.m_gfxMaxDest);
            }
         }

         status = MessageStatus.MESSAGE_HANDLED;
      } else {
         status = MessageStatus.MESSAGE_HANDLED;
      }

      return status;
   }

   static {
      // Created once when the class loads and shared by every open of the singleton.
      m_conversationOffset = new ArrayList();
      lock_opening_menu = new Object();
      canContinue = false;
   }

   /**
    * Position registered for one portrait name. SetPos lets RegisterConversationOffset update an
    * entry in place instead of adding a duplicate.
    */
   public static class ConversationOffset {
      public int x;
      public int y;
      public String file;

      public ConversationOffset(int x, int y, String file) {
         this.x = x;
         this.y = y;
         this.file = file;
      }

      public void SetPos(int x, int y) {
         this.x = x;
         this.y = y;
      }
   }

   /**
    * ZOOMING, STARTING_TO_SPEAK, SPEAKING, the fades and the add and remove states are ended by
    * xMessage_Timer. WAITING and PAUSING wait for input through Continue.
    */
   public enum State {
      ZOOMING,
      STARTING_TO_SPEAK,
      SPEAKING,
      WAITING,
      PAUSING,
      FADE_OUT,
      FADE_IN,
      REMOVE_CHAR,
      ADD_CHAR;
   }
}
