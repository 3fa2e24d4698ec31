/*
 * Plays short timed text and image effects over the battle screen and the map, and clears them.
 * The menu loads its layout from an XML file and makes a plain game object, view, its world. Each
 * Play method follows the same order: CreateContainer with a total duration, AddText or AddImage
 * for each element, AddKey for Y and alpha keyframes, then Start at an anchor point. Text effects
 * attach to view and flash images to GetWorld(). DestroyEffects empties view's children under the
 * shared game object lock, and OnClose stops every container and destroys view.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Screens;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.MatchGem;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.MessageStatus;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Menus.IGameMenu;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainer.InterpolationType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainer.KeyType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainerManager;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;
import java.util.HashMap;

public class EffectsMenu extends IGameMenu
{
	/**
	 * Start Y key of the battle-start text, and halved to 22 to lift the board-lock, mana-drain
	 * and heroic effects above center: GetHeight()/2 - 35 - 22.
	 */
	static final int SMALL_FONT_HEIGHT = 44;

	/**
	 * Parent for text effects and for the children DestroyEffects removes. It is built only in the
	 * constructor, so it cannot be used again after OnClose destroys it.
	 */
	protected GameObject view;
	/**
	 * Named anchor positions that PlayFallingTextEffectAt and PlayRisingTextEffectAt accept in
	 * place of integer coordinates. Unboxing an unknown name's null lookup throws
	 * NullPointerException.
	 */
	protected HashMap<String,Integer> COORDINATES;

	/**
	 * The anchor map is filled first, then the layout is loaded, then view is built and set as
	 * this menu's world.
	 */
	public EffectsMenu()
	{
		InitPlatform();
		Initialize("Assets\\Screens\\EffectsMenu.xml");
		view = GameObjectManager.Construct(GameObjectType.DUMB);
		SetWorld(view);
	}

	/**
	 * Detaches and destroys every child of view, leaving view itself for reuse.
	 */
	public void DestroyEffects()
	{
		// Remove/destroy fx container children
		synchronized(GameObjectManager.gameObjectLock)
		{
			// Each pass takes child 0 and removes one child. The count therefore drops by one per
			// pass and the loop ends at zero.
			while(view.GetNumChildren() > 0)
			{
				GameObject particles = view.GetChild(0);
				if(particles != null)
				{
					view.RemoveChild(particles);
					// Particles are cleared before Destroy, while the object is still alive.
					particles.ClearParticles();
					GameObjectManager.Destroy(particles);
				}
				else
				{
					// A null child is still removed by index. Without this, child 0 would stay
					// null and the loop would never end.
					view.RemoveChildAt(0);
					Global.WRITELINE("WARNING: EffectsMenu.DestroyEffects: Unable to remove particles for child since it was null.");
				}
			}
		}
	}

	/**
	 * Sums the gem grid coordinates and divides each sum by the list size, truncating with an int
	 * cast. For example, gems at (1,2), (2,2) and (4,3) sum to (7,7), and 7/3 = 2.33 truncates to
	 * (2,2).
	 */
	public Vector2 GetAverageGridPos(ArrayList<MatchGem> list)
	{
		Vector2 result = new Vector2();
		for(MatchGem gem : list)
		{
			result.x += gem.x;
			result.y += gem.y;
		}
		result.x = (int)(result.x / list.size());
		result.y = (int)(result.y / list.size());
		return result;
	}

	/**
	 * Hides the halo by setting its alpha to zero. OnOpen, OnRefresh and OnClose do the same.
	 */
	public void HideStealthHalo()
	{
		set_alpha(this, "icon_fullscreen_halo", 0.0f);
	}

	/**
	 * The constructor calls this before Initialize. Because it is protected and called from the
	 * constructor, an override runs before a subclass's own field initializers.
	 */
	protected void InitPlatform()
	{
		COORDINATES = new HashMap<String,Integer>();
		COORDINATES.put("LEFT_X", 161);
		COORDINATES.put("MIDDLE_X", 240);
		COORDINATES.put("RIGHT_X", 319);
		COORDINATES.put("UPPER_Y", 352);
		COORDINATES.put("MIDDLE_Y", 256);
		COORDINATES.put("LOWER_Y", 96);
	}

	/**
	 * All containers are stopped and the halo hidden before view is destroyed and the base close
	 * runs.
	 */
	@Override
	public MessageStatus OnClose()
	{
		FXContainerManager.StopAll();
		set_alpha(this, "icon_fullscreen_halo", 0.0f);
		GameObjectManager.Destroy(view);
		return super.OnClose();
	}

	/**
	 * Like the other input handlers below, this returns MESSAGE_NOT_HANDLED, so the menu consumes
	 * no key or mouse input.
	 */
	@Override
	public MessageStatus OnKey(long keyCode)
	{
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	@Override
	public MessageStatus OnMouseCenterButton(long message, short x, short y, boolean released)
	{
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	@Override
	public MessageStatus OnMouseDoubleClick(long message, short x, short y)
	{
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	@Override
	public MessageStatus OnMouseEnter(long id, short x, short y)
	{
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	@Override
	public MessageStatus OnMouseLeave(long id, short x, short y)
	{
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	@Override
	public MessageStatus OnMouseLeftButton(long message, short x, short y, boolean released)
	{
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	@Override
	public MessageStatus OnMouseMove(long id, short x, short y, boolean hover)
	{
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	@Override
	public MessageStatus OnMouseRightButton(long message, short x, short y, boolean released)
	{
		return MessageStatus.MESSAGE_NOT_HANDLED;
	}

	@Override
	public MessageStatus OnOpen()
	{
		// The world pad widget is deactivated and the halo hidden before the base open runs.
		deactivate_widget(this, "EffectsMenuWorldPad");
		set_alpha(this, "icon_fullscreen_halo", 0.0f);
		return super.OnOpen();
	}

	@Override
	public void OnRefresh()
	{
		// The halo is reset to invisible on every refresh, before the base refresh.
		set_alpha(this, "icon_fullscreen_halo", 0.0f);
		super.OnRefresh();
	}

	// FXs

	public void PlayBattleStartTextEffect(String text)
	{
		// The container runs 3200. The text moves to Y -44 by 1600 and to -63 by 2800 (3200-400),
		// is fully opaque at 2400 and fades to 0 at 3200. It is anchored at half width and Y 240
		// on view.
		int fx = FXContainerManager.CreateContainer(1600*2, 0);
		int textID = FXContainerManager.AddText(fx, "font_small_event", text, 0, 0, 1, 0, 1, 1, 0, 0);
		FXContainerManager.AddKey(fx, textID, 1600, KeyType.KEY_Y, -SMALL_FONT_HEIGHT, InterpolationType.INT_LINEAR);
		FXContainerManager.AddKey(fx, textID, 1600*2-400, KeyType.KEY_Y, -63, InterpolationType.INT_LINEAR);
		FXContainerManager.AddKey(fx, textID, 1600+800, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
		FXContainerManager.AddKey(fx, textID, 1600*2, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);
		FXContainerManager.Start(view, fx, GetWidth()/2, 240);
	}

	public void PlayBlockFlashEffect(int blocks)
	{
		// The peak alpha is 0.75 for 0 blocks and is capped at 0.95 from 1 block up. The length
		// grows by 75 per block from 500 and caps at 1200: 3 blocks give 725, 9 give 1175, and 10
		// or more give 1200.
		float alpha = Math.min(0.95f, 0.75f + (blocks * 0.25f));
		int length = Math.min(1200, 500 + (blocks * 75));
		int fx = FXContainerManager.CreateContainer(length, 0);
		// The returned id names the image element that the two alpha keys below animate: up to the
		// peak by 100, then down to 0 at the end of the container.
		int textID = FXContainerManager.AddImage(fx, "img_block_flash", 0, 0, 1, 0, 0, 1, 0, 0);
		FXContainerManager.AddKey(fx, textID, 100, KeyType.KEY_ALPHA, alpha, InterpolationType.INT_LINEAR);
		FXContainerManager.AddKey(fx, textID, length, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);
		FXContainerManager.Start(GetWorld(), fx, GetWidth()/2, 240);
	}

	/**
	 * Passes an empty subtext, so only the header line plays.
	 */
	public void PlayBoardLockTextEffect()
	{
		PlayBoardLockTextEffect("");
	}

	public void PlayBoardLockTextEffect(String subtext)
	{
		// The container runs 4800. The header reaches Y 80 at the end with a punch-out curve, is
		// opaque by 1600 and fades out by 4400, leaving 400 blank before the container ends.
		int fx = FXContainerManager.CreateContainer(1600*3, 0);
		int textID = FXContainerManager.AddText(fx, "font_large_event", "[BOARD_LOCKED]", 0, 0, 1, 0, 1, 1, 0, 0);
		FXContainerManager.AddKey(fx, textID, 1600*3, KeyType.KEY_Y, 80, InterpolationType.INT_PUNCH_OUT);
		FXContainerManager.AddKey(fx, textID, 1600, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
		FXContainerManager.AddKey(fx, textID, 1600*3-400, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);
		// A null or empty subtext skips the second line, which is how the no-argument overload
		// plays the header alone.
		if(subtext != null && !"".equals(subtext))
		{
			// The subtext starts at offset 35 and ends at Y 115. That is 35 past the header's 80,
			// so the two end the same distance apart as they start.
			textID = FXContainerManager.AddText(fx, "font_msg_cyan", subtext, 0, 35, 1, 0, 1, 1, 0, 0);
			FXContainerManager.AddKey(fx, textID, 1600*3, KeyType.KEY_Y, 115, InterpolationType.INT_PUNCH_OUT);
			FXContainerManager.AddKey(fx, textID, 1600, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
			FXContainerManager.AddKey(fx, textID, 1600*3-400, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);
		}
		FXContainerManager.Start(view, fx, GetWidth()/2, GetHeight()/2 - 35 - SMALL_FONT_HEIGHT/2);
	}

	public void PlayCompleteTextEffect()
	{
		int fx = FXContainerManager.CreateContainer(1600*3, 0);

		// Two header lines share one 4800 container with the same alpha timing: opaque by 1600,
		// gone by 4400.
		int textID = FXContainerManager.AddText(fx, "font_large_event", "[COMPLETE_CATEGORY1]", 0, 0, 1, 0, 1, 1, 0, 0);
		FXContainerManager.AddKey(fx, textID, 1600*3, KeyType.KEY_Y, 80, InterpolationType.INT_PUNCH_OUT);
		FXContainerManager.AddKey(fx, textID, 1600, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
		FXContainerManager.AddKey(fx, textID, 1600*3-400, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);

		textID = FXContainerManager.AddText(fx, "font_large_event", "[COMPLETE_CATEGORY2]", 0, 60, 1, 0, 1, 1, 0, 0);
		// The end Y of 140 is the first line's 80 plus the 60 start offset, keeping the gap
		// between the lines.
		FXContainerManager.AddKey(fx, textID, 1600*3, KeyType.KEY_Y, 140, InterpolationType.INT_PUNCH_OUT);
		FXContainerManager.AddKey(fx, textID, 1600, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
		FXContainerManager.AddKey(fx, textID, 1600*3-400, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);

		FXContainerManager.Start(view, fx, GetWidth()/2, GetHeight()/2);
	}

	public void PlayDamageFlashEffect(int blocks)
	{
		// Uses the same alpha and length formulas as PlayBlockFlashEffect, with the damage image.
		float alpha = Math.min(0.95f, 0.75f + (blocks * 0.25f));
		int length = Math.min(1200, 500 + (blocks * 75));
		int fx = FXContainerManager.CreateContainer(length, 0);
		int textID = FXContainerManager.AddImage(fx, "img_damage_flash", 0, 0, 1, 0, 0, 1, 0, 0);
		FXContainerManager.AddKey(fx, textID, 100, KeyType.KEY_ALPHA, alpha, InterpolationType.INT_LINEAR);
		FXContainerManager.AddKey(fx, textID, length, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);
		FXContainerManager.Start(GetWorld(), fx, GetWidth()/2, 240);
	}

	public void PlayDefaultSpellTextEffect(String text)
	{
		// A single white line in a 2400 container: opaque by 1200, faded to 0 and at Y -40 at
		// 2400.
		int fx = FXContainerManager.CreateContainer(2400, 0);

		int textID = FXContainerManager.AddText(fx, "font_msg_white", text, 0, 0, 1, 0, 1, 1, 0, 0);
		FXContainerManager.AddKey(fx, textID, 2400, KeyType.KEY_Y, -40, InterpolationType.INT_PUNCH_OUT);
		FXContainerManager.AddKey(fx, textID, 1200, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
		FXContainerManager.AddKey(fx, textID, 2400, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);

		FXContainerManager.Start(view, fx, GetWidth()/2, GetHeight()/2);
	}

	/**
	 * Defaults the color to white and leaves out the subtext.
	 */
	public void PlayFallingTextEffectAt(Object x, Object y, String text)
	{
		PlayFallingTextEffectAt(x, y, text, "white", "");
	}

	public void PlayFallingTextEffectAt(Object x, Object y, String text, String color)
	{
		PlayFallingTextEffectAt(x, y, text, color, "");
	}

	public void PlayFallingTextEffectAt(Object x, Object y, String text, String color, String subtext)
	{
		// Each coordinate is either a COORDINATES name or an Integer; any other type fails the
		// cast. For example, x "LEFT_X" resolves to 161, and y 100 stays 100.
		int tempX = (x instanceof String) ? COORDINATES.get(x.toString()) : (Integer)x;
		int tempY = (y instanceof String) ? COORDINATES.get(y.toString()) : (Integer)y;

		int fx = FXContainerManager.CreateContainer(2400, 0);

		// The font name comes from the color, so "white" selects font_msg_white and "cyan" selects
		// font_msg_cyan.
		int textID = FXContainerManager.AddText(fx, String.format("font_msg_%s", color), text, 0, 0, 1, 0, 1, 1, 0, 0);
		// The main line reaches Y 40 by 1600, is opaque by 800 and fades out by 2000, inside a
		// 2400 container.
		FXContainerManager.AddKey(fx, textID, 1600, KeyType.KEY_Y, 40, InterpolationType.INT_PUNCH_OUT);
		FXContainerManager.AddKey(fx, textID, 800, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
		FXContainerManager.AddKey(fx, textID, 2000, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);

		if(subtext != null && !"".equals(subtext))
		{
			// The subtext starts at offset 35 and reaches Y -75, while the main line goes to 40,
			// so the two travel in opposite directions.
			textID = FXContainerManager.AddText(fx, "font_msg_white", subtext, 0, 35, 1, 0, 1, 1, 0, 0);
			FXContainerManager.AddKey(fx, textID, 1600, KeyType.KEY_Y, -75, InterpolationType.INT_PUNCH_OUT);
			FXContainerManager.AddKey(fx, textID, 800, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
			FXContainerManager.AddKey(fx, textID, 2000, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);
		}

		// The resolved point is shifted by the arena lower-left corner, minus 2 in X and plus 4 in
		// Y. For example, LEFT_X 161 starts at ARENA_LOWERLEFT_X + 159.
		FXContainerManager.Start(view, fx, tempX + BattleGroundConstants.ARENA_LOWERLEFT_X - 2, tempY + BattleGroundConstants.ARENA_LOWERLEFT_Y + 4);
	}

	public void PlayGameOverTextEffect(String text)
	{
		PlayGameOverTextEffect(text, "");
	}

	public void PlayGameOverTextEffect(String text, String subtext)
	{
		// The main line ends at Y 40, opaque by 1200 and faded by 2400. A subtext starts at offset
		// 65 and ends at Y 75.
		int fx = FXContainerManager.CreateContainer(2400, 0);

		int textID = FXContainerManager.AddText(fx, "font_large_event", text, 0, 0, 1, 0, 1, 1, 0, 0);
		FXContainerManager.AddKey(fx, textID, 2400, KeyType.KEY_Y, 40, InterpolationType.INT_PUNCH_OUT);
		FXContainerManager.AddKey(fx, textID, 1200, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
		FXContainerManager.AddKey(fx, textID, 2400, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);
		if(subtext != null && !"".equals(subtext))
		{
			textID = FXContainerManager.AddText(fx, "font_msg_cyan", subtext, 0, 65, 1, 0, 1, 1, 0, 0);
			FXContainerManager.AddKey(fx, textID, 2400, KeyType.KEY_Y, 75, InterpolationType.INT_PUNCH_OUT);
			FXContainerManager.AddKey(fx, textID, 1200, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
			FXContainerManager.AddKey(fx, textID, 2400, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);
		}

		FXContainerManager.Start(view, fx, GetWidth()/2, GetHeight()/2);
	}

	public void PlayGameWonTextEffect(String text)
	{
		PlayGameWonTextEffect(text, "");
	}

	public void PlayGameWonTextEffect(String text, String subtext)
	{
		// Has the same timing as the game-over effect. The main line ends at Y -40, and a subtext
		// starts at offset 56 and ends at Y -5.
		int fx = FXContainerManager.CreateContainer(2400, 0);

		int textID = FXContainerManager.AddText(fx, "font_large_event", text, 0, 0, 1, 0, 1, 1, 0, 0);
		FXContainerManager.AddKey(fx, textID, 2400, KeyType.KEY_Y, -40, InterpolationType.INT_PUNCH_OUT);
		FXContainerManager.AddKey(fx, textID, 1200, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
		FXContainerManager.AddKey(fx, textID, 2400, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);
		if(subtext != null && !"".equals(subtext))
		{
			textID = FXContainerManager.AddText(fx, "font_msg_cyan", subtext, 0, 56, 1, 0, 1, 1, 0, 0);
			FXContainerManager.AddKey(fx, textID, 2400, KeyType.KEY_Y, -5, InterpolationType.INT_PUNCH_OUT);
			FXContainerManager.AddKey(fx, textID, 1200, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
			FXContainerManager.AddKey(fx, textID, 2400, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);
		}

		FXContainerManager.Start(view, fx, GetWidth()/2, GetHeight()/2);
	}

	public void PlayHealFlashEffect(int gemsUsed)
	{
		// Uses the block-flash formulas, but the peak comes at half the length instead of at 100.
		// For example, 4 gems give length 800 with the peak at 400, and 1 gem gives 575 with the
		// peak at 287 after integer division.
		float alpha = Math.min(0.95f, 0.75f + (gemsUsed * 0.25f));
		int length = Math.min(1200, 500 + (gemsUsed * 75));
		int fx = FXContainerManager.CreateContainer(length, 0);
		int textID = FXContainerManager.AddImage(fx, "img_heal_flash", 0, 0, 1, 0, 0, 1, 0, 0);
		FXContainerManager.AddKey(fx, textID, length/2, KeyType.KEY_ALPHA, alpha, InterpolationType.INT_LINEAR);
		FXContainerManager.AddKey(fx, textID, length, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);
		FXContainerManager.Start(GetWorld(), fx, GetWidth()/2, 240);
	}

	public void PlayHeroicTextEffect()
	{
		// With all three lines empty neither branch below matches, so nothing plays.
		PlayHeroicTextEffect("", "", "");
	}

	public void PlayHeroicTextEffect(String text)
	{
		PlayHeroicTextEffect(text, "", "");
	}

	/**
	 * Plays the three-line form only when all three texts are non-empty, otherwise the two-line
	 * form when text1 alone is non-empty. In the two-line form text2 and text3 are ignored.
	 */
	public void PlayHeroicTextEffect(String text1, String text2, String text3)
	{
		// -1 marks that no container was created, so Start is skipped.
		int fx = -1;

		if(text1 != null && !"".equals(text1) && text2 != null && !"".equals(text2) && text3 != null && !"".equals(text3))
		{
			fx = FXContainerManager.CreateContainer(1600*3, 0);

			int textID = FXContainerManager.AddText(fx, "font_large_event", "[HEROIC_EFFORT]", 0, 0, 1, 0, 1, 1, 0, 0);
			// The header punches to Y 80 over the full 4800 and holds opaque until it fades
			// between 4400 and 4800.
			FXContainerManager.AddKey(fx, textID, 1600*3, KeyType.KEY_Y, 80, InterpolationType.INT_PUNCH_OUT);
			FXContainerManager.AddKey(fx, textID, 4400, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
			FXContainerManager.AddKey(fx, textID, 1600*3, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);

			// All three purple lines share offset 35 and end Y 115, so they take turns in one
			// spot. text1 shows until 1200 and is gone by 1520. text2 fades in from 1200 to 1600,
			// holds to 2800 and is gone by 3120. text3 fades in from 2800 to 3200, holds to 4400
			// and is gone by 4720.
			textID = FXContainerManager.AddText(fx, "font_msg_purple", text1, 0, 35, 1, 0, 1, 1, 0, 0);
			FXContainerManager.AddKey(fx, textID, 1600*3, KeyType.KEY_Y, 115, InterpolationType.INT_PUNCH_OUT);
			FXContainerManager.AddKey(fx, textID, 1200, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
			FXContainerManager.AddKey(fx, textID, 1520, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);

			textID = FXContainerManager.AddText(fx, "font_msg_purple", text2, 0, 35, 1, 0, 0, 1, 0, 0);
			FXContainerManager.AddKey(fx, textID, 1600*3, KeyType.KEY_Y, 115, InterpolationType.INT_PUNCH_OUT);
			FXContainerManager.AddKey(fx, textID, 1200, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);
			FXContainerManager.AddKey(fx, textID, 1600, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
			FXContainerManager.AddKey(fx, textID, 2800, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
			FXContainerManager.AddKey(fx, textID, 3120, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);

			textID = FXContainerManager.AddText(fx, "font_msg_purple", text3, 0, 35, 1, 0, 0, 1, 0, 0);
			FXContainerManager.AddKey(fx, textID, 1600*3, KeyType.KEY_Y, 115, InterpolationType.INT_PUNCH_OUT);
			FXContainerManager.AddKey(fx, textID, 2800, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);
			FXContainerManager.AddKey(fx, textID, 3200, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
			FXContainerManager.AddKey(fx, textID, 4400, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
			FXContainerManager.AddKey(fx, textID, 4720, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);
		}
		else if(text1 != null && !"".equals(text1))
		{
			// This shorter form runs 2400, with both lines opaque by 1600 and gone at 2400.
			fx = FXContainerManager.CreateContainer(2400, 0);

			int textID = FXContainerManager.AddText(fx, "font_large_event", "[HEROIC_EFFORT]", 0, 0, 1, 0, 1, 1, 0, 0);
			FXContainerManager.AddKey(fx, textID, 2400, KeyType.KEY_Y, 80, InterpolationType.INT_PUNCH_OUT);
			FXContainerManager.AddKey(fx, textID, 1600, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
			FXContainerManager.AddKey(fx, textID, 2400, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);

			textID = FXContainerManager.AddText(fx, "font_msg_purple", text1, 0, 35, 1, 0, 1, 1, 0, 0);
			FXContainerManager.AddKey(fx, textID, 2400, KeyType.KEY_Y, 115, InterpolationType.INT_PUNCH_OUT);
			FXContainerManager.AddKey(fx, textID, 1600, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
			FXContainerManager.AddKey(fx, textID, 2400, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);
		}

		if(fx != -1)
		{
			FXContainerManager.Start(view, fx, GetWidth()/2, GetHeight()/2 - 35 - SMALL_FONT_HEIGHT/2);
		}
	}

	public void PlayItemActivationTextEffect(String text)
	{
        // The shortest text effect: the container runs 1600, the text is opaque by 800 and has
        // faded and risen to Y -40 at 1600.
        int fx = FXContainerManager.CreateContainer(1600, 0);

		int textID = FXContainerManager.AddText(fx, "font_heading", text, 0, 0, 1, 0, 1, 1, 0, 0);
		FXContainerManager.AddKey(fx, textID, 1600, KeyType.KEY_Y, -40, InterpolationType.INT_PUNCH_OUT);
		FXContainerManager.AddKey(fx, textID, 800, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
		FXContainerManager.AddKey(fx, textID, (1600), KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);

		FXContainerManager.Start(view, fx, GetWidth()/2, GetHeight()/2);
	}

	public void PlayManaDrainTextEffect()
	{
		PlayManaDrainTextEffect("");
	}

	public void PlayManaDrainTextEffect(String subtext)
	{
		// Uses the same layout and timing as PlayBoardLockTextEffect, with the mana-drain header.
		int fx = FXContainerManager.CreateContainer(1600*3, 0);

		int textID = FXContainerManager.AddText(fx, "font_large_event", "[MANA_DRAIN]", 0, 0, 1, 0, 1, 1, 0, 0);
		FXContainerManager.AddKey(fx, textID, 1600*3, KeyType.KEY_Y, 80, InterpolationType.INT_PUNCH_OUT);
		FXContainerManager.AddKey(fx, textID, 1600, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
		FXContainerManager.AddKey(fx, textID, 1600*3-400, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);
		if(subtext != null && !"".equals(subtext))
		{
			textID = FXContainerManager.AddText(fx, "font_msg_cyan", subtext, 0, 35, 1, 0, 1, 1, 0, 0);
			FXContainerManager.AddKey(fx, textID, 1600*3, KeyType.KEY_Y, 115, InterpolationType.INT_PUNCH_OUT);
			FXContainerManager.AddKey(fx, textID, 1600, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
			FXContainerManager.AddKey(fx, textID, 1600*3-400, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);
		}

		FXContainerManager.Start(view, fx, GetWidth()/2, GetHeight()/2 - 35 - SMALL_FONT_HEIGHT/2);
	}

	public void PlayMapHeroFeedback(int x, int y, String text)
	{
		PlayMapHeroFeedback(x, y, text, "");
	}

	/**
	 * Unlike the battle effects, it starts at the caller's x and y on GetWorld(), with no arena
	 * offset.
	 */
	public void PlayMapHeroFeedback(int x, int y, String text, String subtext)
	{
		int fx = FXContainerManager.CreateContainer(2400, 0);

		// Text and subtext are passed as keys through cTextSystem.GetText, while the other methods
		// give their strings to AddText as they are.
		int textID = FXContainerManager.AddText(fx, "font_uitext_gold", cTextSystem.GetInstance().GetText(text), 0, 0, 1, 0, 1, 1, 0, 0);
		FXContainerManager.AddKey(fx, textID, 1600, KeyType.KEY_Y, -10.0f, InterpolationType.INT_PUNCH_OUT);
		FXContainerManager.AddKey(fx, textID, 800, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
		FXContainerManager.AddKey(fx, textID, 2000, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);

		if(subtext != null && !"".equals(subtext))
		{
			textID = FXContainerManager.AddText(fx, "font_uitext", cTextSystem.GetInstance().GetText(subtext), 0, 16, 1, 0, 1, 1, 0, 0);
			// The subtext starts at offset 16 and moves to Y 18, while the main line moves to -10.
			FXContainerManager.AddKey(fx, textID, 1600, KeyType.KEY_Y, 18.0f, InterpolationType.INT_PUNCH_OUT);
			FXContainerManager.AddKey(fx, textID, 800, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
			FXContainerManager.AddKey(fx, textID, 2000, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);
		}

		FXContainerManager.Start(GetWorld(), fx, x, y);
	}

	public void PlayMissMoveTextEffect(String text)
	{
		int fx = FXContainerManager.CreateContainer(2400, 0);

		int textID = FXContainerManager.AddText(fx, "font_large_event", text, 0, 0, 1, 0, 1, 1, 0, 0);
		// The given text ends at Y 128, and the fixed second line starts 56 lower and ends at 184,
		// which is 128 + 56.
		FXContainerManager.AddKey(fx, textID, 2400, KeyType.KEY_Y, 128, InterpolationType.INT_PUNCH_OUT);
		FXContainerManager.AddKey(fx, textID, 1200, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
		FXContainerManager.AddKey(fx, textID, 2400, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);

		textID = FXContainerManager.AddText(fx, "font_large_event", "[MISS_TURN_YOU]", 0, 56, 1, 0, 1, 1, 0, 0);
		FXContainerManager.AddKey(fx, textID, 2400, KeyType.KEY_Y, 184, InterpolationType.INT_PUNCH_OUT);
		FXContainerManager.AddKey(fx, textID, 1200, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
		FXContainerManager.AddKey(fx, textID, 2400, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);

		FXContainerManager.Start(view, fx, GetWidth()/2, GetHeight()/2);
	}

	public void PlayRisingTextEffectAt(Object x, Object y, String text)
	{
		PlayRisingTextEffectAt(x, y, text, "", "");
	}

	public void PlayRisingTextEffectAt(Object x, Object y, String text, String firstLine)
	{
		PlayRisingTextEffectAt(x, y, text, firstLine, "");
	}

	/**
	 * Coordinates resolve as in PlayFallingTextEffectAt. The main line rises to Y -40 by 1600, and
	 * every line is opaque by 800 and gone by 2000.
	 */
	public void PlayRisingTextEffectAt(Object x, Object y, String text, String firstLine, String secondLine)
	{
		int tempX = (x instanceof String) ? COORDINATES.get(x.toString()) : (Integer)x;
		int tempY = (y instanceof String) ? COORDINATES.get(y.toString()) : (Integer)y;

		int fx = FXContainerManager.CreateContainer(2400, 0);

		int textID = FXContainerManager.AddText(fx, "font_small_event", text, 0, 0, 1, 0, 1, 1, 0, 0);
		FXContainerManager.AddKey(fx, textID, 1600, KeyType.KEY_Y, -40, InterpolationType.INT_PUNCH_OUT);
		FXContainerManager.AddKey(fx, textID, 800, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
		FXContainerManager.AddKey(fx, textID, 2000, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);

		if(firstLine != null && !"".equals(firstLine))
		{
			// The first yellow line starts at offset 28 and ends at Y -13.
			textID = FXContainerManager.AddText(fx, "font_msg_yellow", firstLine, 0, 28, 1, 0, 1, 1, 0, 0);
			FXContainerManager.AddKey(fx, textID, 1600, KeyType.KEY_Y, -13, InterpolationType.INT_PUNCH_OUT);
			FXContainerManager.AddKey(fx, textID, 800, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
			FXContainerManager.AddKey(fx, textID, 2000, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);
		}
		// This check does not depend on firstLine, so a second line given without a first one
		// still appears at offset 55.
		if(secondLine != null && !"".equals(secondLine))
		{
			textID = FXContainerManager.AddText(fx, "font_msg_yellow", secondLine, 0, 55, 1, 0, 1, 1, 0, 0);
			FXContainerManager.AddKey(fx, textID, 1600, KeyType.KEY_Y, 24, InterpolationType.INT_PUNCH_OUT);
			FXContainerManager.AddKey(fx, textID, 800, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
			FXContainerManager.AddKey(fx, textID, 2000, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);
		}

		// The origin is the arena lower-left corner plus the resolved point, with 35 more in Y.
		// For example, MIDDLE_Y 256 gives ARENA_LOWERLEFT_Y + 291.
		FXContainerManager.Start(view, fx, BattleGroundConstants.ARENA_LOWERLEFT_X + tempX, BattleGroundConstants.ARENA_LOWERLEFT_Y + (tempY + 35));
	}

	public void PlaySpellTextEffect(String text)
	{
		// Has the same timing and end Y as PlayDefaultSpellTextEffect but uses the small event
		// font.
		int fx = FXContainerManager.CreateContainer(2400, 0);

		int textID = FXContainerManager.AddText(fx, "font_small_event", text, 0, 0, 1, 0, 1, 1, 0, 0);
		FXContainerManager.AddKey(fx, textID, 2400, KeyType.KEY_Y, -40, InterpolationType.INT_PUNCH_OUT);
		FXContainerManager.AddKey(fx, textID, 1200, KeyType.KEY_ALPHA, 1.0f, InterpolationType.INT_LINEAR);
		FXContainerManager.AddKey(fx, textID, 2400, KeyType.KEY_ALPHA, 0.0f, InterpolationType.INT_LINEAR);

		FXContainerManager.Start(view, fx, GetWidth()/2, GetHeight()/2);
	}
}
