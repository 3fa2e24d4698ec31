/*
 * A board gem object. SetInfo turns a Gem definition into a scaled graphic view plus an optional
 * overlay and keeps the definition, while x and y hold the gem's grid cell. When the gem's
 * movement ends, MovementFinished plays a stop sound and removes any "target" overlay; every other
 * event goes to GameObject.
 */
package com.PelvoDor.PuzzleQuest2Android.Game;

import com.PelvoDor.PuzzleQuest2Android.Game.Grids.IGridGem;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.SoundSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.ClassID;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.EventReceiver;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObjectType;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectView;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewManager;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.GameObjectViewType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class BattleGem extends GameObject implements IGridGem, EventReceiver {
	
	protected GemType name;
	protected Gem def;
	protected int x, y;
 
	public BattleGem() {
		super(new ClassID(GameObjectType.BGEM));
	}
	
	public Gem getDef() { return def; }

	public GemType getName() { return name; }
	
	public int getX() { return x; }
	
	public int getY() { return y; }
	
	public void HandleEvent(GameEvent event) {
		switch (event.GetName()) {
			case MovementFinished:
				OnEventMovementFinished(event);
				break;
			default:
				super.HandleEvent(event);
				break;
		}
	}
	
	public void OnEventMovementFinished(GameEvent event) {
		// Global.Random(3) picks which numbered stop sound plays, so repeated landings vary.
		SoundSystem.GetInstance().Play("pq2audio/board/stopgem" + Global.Random(3));
		
		// The "target" overlay is attached outside this class; it is cleared each time a movement
		// finishes.
		RemoveOverlay("target");
	}
	
	public void SetInfo(Gem definition, float scale, int variant) {
		// The asset key joins image and variant with an underscore, e.g. image X with variant 2
		// gives X_2.
		GameObjectView gov = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, String.format("%s_%d", definition.image, variant));
		
		gov.SetSortingValue(15);
		gov.SetScale(scale);
		
		setName(definition.name);
		setDef(definition);
		
		SetView(gov);
		
		// A null or empty image_overlay means no overlay. Otherwise it is placed at the gem's
		// origin with the same scale and sorting value 16, one above the base view's 15.
		if (definition.image_overlay != null && !definition.image_overlay.equals("")) {
			gov = GameObjectViewManager.Construct(GameObjectViewType.GOV_GRAPHICASSET, definition.image_overlay);
			
			gov.SetSortingValue(16);
			gov.SetScale(scale);
			
			AddOverlay("overlay", gov, new Vector2(0f, 0f));
		}
	}

	public void setDef(Gem def) { this.def = def; }

	public void setName(GemType name) { this.name = name; }

	public void setX(int x) { this.x = x; }

	public void setY(int y) { this.y = y; }
}
