/*
 * Renders a PolySprite asset's current animation as a list of frames, each a bitmap region blitted
 * into a rectangle relative to the object. do_StartAnimation picks the animation name, and
 * do_Update advances the elapsed time and asks the PolySprite to fill current_state. It then
 * rebuilds the bounds from those frames. Draw walks the same frames, handling flips and
 * directionless states, clips each destination and shrinks the source to match. The static
 * m_bUpdatingFrames flag is shared by every instance: while any instance is inside do_Update, Draw
 * draws nothing.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View;

import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetBitmap;
import com.PelvoDor.PuzzleQuest2Android.Sage.Math.PointRotation;
import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.PolySprite.AnimationState;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.PolySprite.Frame;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.View.PolySprite.PolySprite;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.IResourceType;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Rectangle;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

public class GameObjectPolySpriteView extends GameObjectView {

	private PolySprite polysprite;
	private AnimationState current_state = new AnimationState();
	private String current_animation;
	private long animation_time_passed;

	static boolean m_bUpdatingFrames = false;	// set while the frames are being updated;
												// Draw skips drawing meanwhile
	
	BlitOptions options = null;	
	public GameObjectPolySpriteView(String assetName) {
		options = new BlitOptions();
		current_animation = "";
		animation_time_passed = 0;
		
		// If the resource is missing, polysprite stays null. No animation can then start, and the
		// bounds stay at (0,0,0,0).
		polysprite = (PolySprite)AssetManager.xml_assets.GetResource(IResourceType.PolySprite, null, assetName);
		
		if(polysprite!=null){
			polysprite.LoadAssets();
		}
	}
	
	/**
	 * Bounds for a frame whose position turns with the object but whose image is not pre-rotated.
	 * The rotation passed in is built from the direction, negated when flipped.
	 */
	private Rectangle UpdateDirectionlessFrame(Frame frame, float direction, PointRotation rotation) {
		Rectangle rect = new Rectangle(frame.destination);
		
		float rotation_amount = -frame.rotation;
		Vector2 rotation_center = new Vector2(frame.rotation_center);
		if(m_flip) {
			// When flipped, X is mirrored before the position is rotated, and the rect is then
			// moved left by its width so it covers the mirrored span.
			rect.setX(-rect.X);
			
			Vector2 real_pos = rotation.Rotate(rect.X, rect.Y);
			rect.set((int)real_pos.x, (int)real_pos.y, rect.Width, rect.Height);
			rect.setX(rect.X - rect.Width);
			
			// This works out to frame.rotation - direction. The unflipped branch gives direction -
			// frame.rotation.
			rotation_amount = -rotation_amount - direction;
			// The rotation centre is mirrored within the rect so it stays on the same point of the
			// image.
			rotation_center.x = rect.Width - rotation_center.x;
		}
		else {
			Vector2 real_pos = rotation.Rotate(rect.X, rect.Y);
			rect.set((int)real_pos.x, (int)real_pos.y, rect.Width, rect.Height);
			
			rotation_amount = rotation_amount + direction;
		}
		
		return rect.GetRotated(rotation_center, rotation_amount);
	}
	
	private Rectangle UpdateFrame(Frame frame) {
		Rectangle rect = new Rectangle(frame.destination);
			
		float rotation_amount = -frame.rotation;
		Vector2 rotation_center = new Vector2(frame.rotation_center);
		
		
		if(m_flip) {
			// Setting X to -Right mirrors the rect about x = 0. For X=2 and width 4, Right is 6,
			// so the rect now spans -6 to -2.
			rect.setX(-rect.Right());
			rotation_amount = -rotation_amount;
			rotation_center.x = rect.Width - rotation_center.x;
		}
		
		return rect.GetRotated(rotation_center, rotation_amount);
	}
	
	public void Draw(Vector2 view_offset, Rectangle clip_rect) {
		
		if(!m_bUpdatingFrames){
			Rectangle src_rect;
			Rectangle dest_rect;
			Vector2 dest_to_source_scale;
			Vector2 pos = new Vector2(view_offset.x + GetX(), view_offset.y + GetY());
			// The updating flag is checked again on every pass, so drawing stops partway if an
			// update begins.
			for(int frame_index=0;frame_index<current_state.frames.size() && frame_index < current_state.frames.size() && !m_bUpdatingFrames; ++frame_index) {
				Frame frame = current_state.frames.get(frame_index);
				src_rect = new Rectangle(frame.source);
				dest_rect = null;
				float rotation = frame.rotation;
				if(current_state.is_directionless) {
					Vector2 top_left = new Vector2(frame.destination.X, frame.destination.Y);
					
					float direction = m_direction; 
					if(m_flip) {
						direction = -direction;
						top_left.x = -top_left.x;
					}
					
					PointRotation rot = new PointRotation(direction);
					// Only the top-left corner is rotated by the object's direction. The rect
					// keeps its size unrotated, and the angle goes to the blit through rotation
					// instead.
					top_left = rot.Rotate(top_left);
					dest_rect = new Rectangle((int)top_left.x, (int)top_left.y, frame.destination.Width, frame.destination.Height);
					if(m_flip) {
						dest_rect.Offset(-dest_rect.Width, 0);
					}
					// Scaling happens before moving to pos, so the frame scales about the object
					// origin and not about screen space.
					dest_rect.scale(m_scale, m_scale);
					dest_rect.Offset((int)pos.x, (int)pos.y);
					
					rotation -= m_direction;
				
				}
				else {
					dest_rect = new Rectangle(frame.destination);
					if(m_flip) {
						// Offsetting by -(X+Right) sets X to -Right, mirroring the rect about x = 0.
						dest_rect.Offset(-(dest_rect.X+dest_rect.Right()),0);
					}
					dest_rect.scale(m_scale, m_scale);
					dest_rect.Offset((int)pos.x, (int)pos.y);
				}
				
				// This source-to-destination ratio is taken before clipping, because it is needed
				// to map the clip into source pixels. A 64-pixel source drawn into 32 pixels gives
				// 2.
				dest_to_source_scale = new Vector2((float)src_rect.Width/(float)dest_rect.Width, (float)src_rect.Height/(float)dest_rect.Height); 
				
				Vector2 negative_dest_rect_top_left = new Vector2(-dest_rect.X, -dest_rect.Y);
				// Frames wholly outside clip_rect are skipped.
				if(dest_rect.ClipAgainst(clip_rect)) {
					Rectangle clip_src_rect = new Rectangle(clip_rect);
					// clip_rect is mapped into source coordinates: it is shifted so dest's
					// top-left is the origin, scaled by the ratio, and shifted by the source
					// origin. The source is then cut to it, so the clipped part of the image is
					// not drawn.
					clip_src_rect.Offset((int)negative_dest_rect_top_left.x, (int)negative_dest_rect_top_left.y);
					clip_src_rect.scale(dest_to_source_scale.x, dest_to_source_scale.y);
					clip_src_rect.Offset(src_rect.X, src_rect.Y);
				
					src_rect.ClipAgainst(clip_src_rect);
				
				
					// A zero bitmap index means the frame has no image, so it is not blitted.
					if(frame.bitmap!=0){
					
						AssetBitmap bmp = (AssetBitmap)AssetManager.raw_assets.GetAsset(frame.bitmap);
						
						
						options.resetAll();
						options.setSource(src_rect);
						options.setDestination(dest_rect);
						
						options.setRotation(rotation);
						options.setColor(m_color);
						// Final alpha is the object colour's alpha times the frame's own alpha.
						options.setAlpha(m_color.a*frame.alpha);
						// The object flip XORs with the frame's reflect_x, so a flipped object
						// draws an already-reflected frame unreflected.
						if(m_flip^frame.reflect_x){
							if(frame.reflect_y){
								options.setEffects(BlitOptions.SpriteEffects.FlipHorizontallyAndVertically);
							}
							else{
								options.setEffects(BlitOptions.SpriteEffects.FlipHorizontally);
							}
						}
						else{
							if(frame.reflect_y){
								options.setEffects(BlitOptions.SpriteEffects.FlipVertically);
							}
							else{
								options.setEffects(BlitOptions.SpriteEffects.None);
							}
						}
						bmp.xBlit(options);
					}
				}
			}
		}

	}

	
	public void UpdateBounds() {
		m_boundBox.set(0, 0, 0, 0);
		
		// With no frames the box stays empty.
		if(current_state.frames.size() > 0) {
			float direction = m_direction;
			if(m_flip) {
				direction = -direction;
			}
			PointRotation rotation = new PointRotation(direction);
			
			if(current_state.is_directionless) {
				if(current_state.frames.size() > 0) {
					// The first frame sets the box, and later frames grow it by adding their
					// top-left and bottom-right corners.
					m_boundBox = UpdateDirectionlessFrame(current_state.frames.get(0), m_direction, rotation);
				}
			}
			else {
				if(current_state.frames.size()>0)
					m_boundBox = UpdateFrame(current_state.frames.get(0));
			}
			
			for(int frame_index=1; frame_index < current_state.frames.size(); ++frame_index) {
				Rectangle frame_rect;
				if(current_state.is_directionless) {
					frame_rect = UpdateDirectionlessFrame(current_state.frames.get(frame_index), m_direction, rotation);
				}
				else {
					frame_rect = UpdateFrame(current_state.frames.get(frame_index));
				}
				
				m_boundBox.IncludePoint(frame_rect.X, frame_rect.Y);
				m_boundBox.IncludePoint(frame_rect.Right(), frame_rect.Bottom());
			}
			
			// Frames are measured unscaled and the object scale is applied once at the end.
			m_boundBox.scale(m_scale, m_scale);
		}
	}

	
	protected void do_StartAnimation(String name) {
		// An unknown name clears the animation, so do_Update stops advancing frames.
		if(polysprite != null && polysprite.IsValidAnimation(name)){
			current_animation = name;
			animation_time_passed = 0;
		}
		else {
			current_animation = "";
		}

	}

	
	protected void do_Update(long milliseconds) {
		m_bUpdatingFrames = true;
		if(polysprite != null && polysprite.IsValidAnimation(current_animation)) {
			// Both the previous and the new elapsed times go to GetState, which fills the reused
			// current_state for this direction.
			long lastTime = animation_time_passed;
			animation_time_passed += milliseconds;
			polysprite.GetState(current_state, current_animation, m_direction, lastTime, animation_time_passed);

		}
		// The bounds are rebuilt on every update, even with no valid animation.
		UpdateBounds();
		m_bUpdatingFrames = false;
	}

}
