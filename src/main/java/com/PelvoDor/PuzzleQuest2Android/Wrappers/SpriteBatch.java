/*
 * Draws textured sprites and text through fixed-function OpenGL ES 1.x, keeping all of its state
 * in static fields shared by every caller. Begin(BlendState), BeginMaskPixels and BeginStencilMask
 * only record a blend mode, stencil mode and reference value. Begin() reads those fields when it
 * sets up the GL state, pushes the projection and modelview matrices, and sizes the vertex
 * buffers. The Draw overloads then fill direct buffers with six vertices per sprite and issue
 * glDrawArrays, or pass the sprite or glyph data on to Global.m_PQ2Activity. End() pops both
 * matrices and clears the cached texture id and depth, so each Begin() must be paired with one
 * End().
 */
package com.PelvoDor.PuzzleQuest2Android.Wrappers;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Has no per-instance drawing state: the GL handle, buffers, bound-texture cache and depth
 * counters are static, so every caller shares one batch.
 */
public class SpriteBatch{
	
	/**
	 * Begin() maps these to glBlendFunc: Additive is (SRC_ALPHA, ONE), AlphaBlend is (ONE,
	 * ONE_MINUS_SRC_ALPHA) for premultiplied colour, Opaque is (ONE, ZERO), and NonPremultiplied
	 * uses the default (SRC_ALPHA, ONE_MINUS_SRC_ALPHA).
	 */
	public enum BlendState {
		Additive,
		AlphaBlend,
		NonPremultiplied,
		Opaque
	}
	/**
	 * RenderMask writes stencilRef into the stencil buffer without touching colour. MaskPixels
	 * draws only where the stencil already equals stencilRef. None turns stencil testing off.
	 */
	enum StencilState {
		RenderMask,
		MaskPixels,
		None
	}
	
	/**
	 * Set by Begin() and cleared by End(), so a second Begin() or an unmatched End() returns early
	 * and the matrix stack stays balanced.
	 */
	protected static boolean isDrawable = false;
	protected static BlendState blendState = BlendState.AlphaBlend;
	/**
	 * Compared against or written to the stencil buffer, depending on stencilState, with mask
	 * 0xFF, so only its low eight bits count.
	 */
	protected static StencilState stencilState = StencilState.None;
	protected static int stencilRef = 0;

	private static final void DPRINT(String s){
	}
	
	public SpriteBatch(){
		
	}
	
	/**
	 * Applies the blend and stencil state recorded earlier, so a Begin(BlendState)-style call must
	 * come first for a non-default mode to take effect.
	 */
	public static void Begin(){
		if(isDrawable){
			DPRINT("Begin() called before the previous Begin() was Ended(). Ignoring...");
			return;
		}
		// Caches the context in the static field that every Draw method tests. If Global.gl is
		// null, nothing is set up and isDrawable stays false.
		gl = Global.gl;
		if(gl != null){
			isDrawable = true;
			
			//initialize projection matrix
			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glPushMatrix();
			gl.glLoadIdentity(); //load identity matrix
			// Bottom is m_height and top is 0, so y grows downward and (0,0) is the top-left
			// corner of the screen, as with pixel coordinates.
			gl.glOrthof(0.0f, Global.m_width, Global.m_height, 0.0f, -1, 1); //multiply it with orthographic projection

			//set modelview matrix
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glPushMatrix();
			gl.glLoadIdentity();
			// Because the translate comes before the scale, a vertex is scaled first and then
			// offset, so callers work in an 800x480 design space. Example: RES_W 1600 gives a
			// scale of 2, so x 400 lands at 800 plus m_screen_offset_x.
			gl.glTranslatef(Global.m_screen_offset_x, Global.m_screen_offset_y, 0.0f);
			gl.glScalef(Global.RES_W / 800f, Global.RES_H / 480f, 1.0f);
		
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glEnable(GL10.GL_BLEND);
			
			// Only has an effect while GL_ALPHA_TEST is enabled, which only RenderMask does, so
			// the mask is written just where texel alpha is above 0.
			gl.glAlphaFunc(GL10.GL_GREATER, 0f);
			gl.glClearDepthf(1f);
			
			
			switch(blendState){
			case Additive:
				gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				break;
			case AlphaBlend:
				gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
				break;
			case Opaque:
				gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ZERO);
				break;
			default:
				gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				break;
			}
			switch(stencilState){
			case RenderMask:
				gl.glEnable(GL10.GL_ALPHA_TEST);
				gl.glEnable(GL10.GL_STENCIL_TEST);
				// Stencil always passes and, wherever a fragment survives the alpha and depth
				// tests, its value becomes stencilRef. With colour writes off, this pass changes
				// only the stencil buffer.
				gl.glStencilFunc(GL10.GL_ALWAYS, stencilRef, 0xFF);
				gl.glStencilOp(GL10.GL_KEEP, GL10.GL_KEEP, GL10.GL_REPLACE);				
				gl.glColorMask(false, false, false, false);	
				break;
			case MaskPixels:
				gl.glDisable(GL10.GL_ALPHA_TEST);
				gl.glEnable(GL10.GL_STENCIL_TEST);
				// Fragments pass only where the stored stencil equals stencilRef, and KEEP leaves
				// the mask intact so several passes can reuse it.
				gl.glStencilFunc(GL10.GL_EQUAL, stencilRef, 0xFF);
				gl.glStencilOp(GL10.GL_KEEP, GL10.GL_KEEP, GL10.GL_KEEP);
				gl.glColorMask(true, true, true, true);
				break;
			default:
				gl.glDisable(GL10.GL_ALPHA_TEST);
				gl.glDisable(GL10.GL_STENCIL_TEST);
				// Stencil testing is disabled, so this function and its reference 0 matter only if
				// a later pass enables the test without setting its own.
				gl.glStencilFunc(GL10.GL_ALWAYS, 0, 1);
				gl.glColorMask(true, true, true, true);
				break;
			}
			
			
			//set texture wrapping and filtering modes
			
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR_MIPMAP_NEAREST);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

			// On the first Begin() the size is 0, so buffers for 500 sprites are made here and the
			// activity is asked to size its own to match. The batch Draw methods only ever grow
			// the size, so later Begin() calls skip this.
			if(buffer_size_current < INITIAL_SIZE){
				if(Global.m_PQ2Activity != null)
					Global.m_PQ2Activity.InitBuffers(INITIAL_SIZE);
				AllocateBuffers(INITIAL_SIZE);
			}
			
		}
		
	}
	
	/**
	 * Only records state and notifies the activity. The GL calls for blend and stencil are made in
	 * Begin(), which reads these fields.
	 */
	public static void Begin(BlendState bstate){
		stencilState = StencilState.None;
		changeBlendState(bstate);
		if(Global.m_PQ2Activity != null)
			Global.m_PQ2Activity.BeginRend();
	}
	
	/**
	 * Records MaskPixels so that the next Begin() limits drawing to pixels whose stencil equals
	 * ref, as written by an earlier BeginStencilMask pass.
	 */
	public static void BeginMaskPixels(BlendState bstate, int ref){
		stencilState = StencilState.MaskPixels;
		stencilRef = ref;
		changeBlendState(bstate);
		if(Global.m_PQ2Activity != null)
			Global.m_PQ2Activity.BeginRend();
	}
	
	/**
	 * Records RenderMask so that the next Begin() makes sprite alpha above 0 write ref into the
	 * stencil buffer instead of colour.
	 */
	public static void BeginStencilMask(BlendState bstate, int ref){
		stencilState = StencilState.RenderMask;
		stencilRef = ref;
		changeBlendState(bstate);
		if(Global.m_PQ2Activity != null)
			Global.m_PQ2Activity.BeginRend();
	}
	
	/**
	 * Takes effect only at the next Begin(). Calling it between Begin() and End() does not change
	 * the blend function in use.
	 */
	public static void changeBlendState(BlendState bstate){
		blendState = bstate;
	}
	
	public static BlendState getBlendState(){
		return blendState;
	}

	private static GL10 gl;
	/**
	 * Also stores Global.gl in the shared field, so the Draw methods become active even if Begin()
	 * was never called.
	 */
	public static void Clear(Color color){
		gl = Global.gl;
		if(gl != null){
			gl.glClearColor(color.r, color.g, color.b, color.a);
			// glClear honours the scissor box, so the test is turned off to clear the whole
			// framebuffer and then turned back on, whatever its state was before.
			gl.glDisable(GL10.GL_SCISSOR_TEST);
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT | GL10.GL_STENCIL_BUFFER_BIT);
			gl.glEnable(GL10.GL_SCISSOR_TEST);
		}
	}
	/**
	 * Allocates the vertex, texture and colour buffers for the given number of sprites, six
	 * vertices each, in the native byte order GL reads, and records that size.
	 */
	private static void AllocateBuffers(int sprites){
		// Each sprite needs 6 vertices × 3 floats × 4 bytes = 72 bytes of positions, 48 of texture
		// coordinates and 96 of colour. INITIAL_SIZE 500 gives 36000, 24000 and 48000 bytes. The
		// old buffers are replaced, so their contents are lost.
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(sprites * 3 * 4 * 6);
		byteBuffer.order(ByteOrder.nativeOrder());
		buffer_vert = byteBuffer.asIntBuffer();
		ByteBuffer byteBuffer2 = ByteBuffer.allocateDirect(sprites * 6 * 2 * 4);
		byteBuffer2.order(ByteOrder.nativeOrder());
		buffer_tex = byteBuffer2.asIntBuffer();
		ByteBuffer byteBuffer3 = ByteBuffer.allocateDirect(sprites * 4 * 4 * 6);
		byteBuffer3.order(ByteOrder.nativeOrder());
		buffer_color = byteBuffer3.asIntBuffer();
		buffer_size_current = sprites;
	}
	/**
	 * Rotates each batched sprite's six vertices about its position, in the vertex data itself,
	 * because the whole batch is drawn under one matrix.
	 */
	private static void RotateBatchVertices(Vector2[] positions, float[] rotations, int len){
		// Sprites with zero rotation are skipped and keep the corners written by the caller.
		for(int i = 0; i < len; i++){
			if(rotations[i] == 0f) continue;
			float rc = (float)Math.cos(rotations[i]), rs = (float)Math.sin(rotations[i]);
			// Each sprite owns 18 ints, 6 vertices × xyz, starting at i*18. k steps by 3 to each
			// vertex's x, and z at k+2 is left alone.
			for(int k = i * 18; k < i * 18 + 18; k += 3){
				float dx = Float.intBitsToFloat(buffer_vert.get(k)) - positions[i].x;
				float dy = Float.intBitsToFloat(buffer_vert.get(k + 1)) - positions[i].y;
				// Standard 2D rotation of the offset (dx, dy) about positions[i]. Example: a
				// rotation of π/2 gives rc≈0 and rs=1, so a vertex 10 to the right of the position
				// moves to 10 below it on screen, since y points down.
				buffer_vert.put(k, Float.floatToIntBits(positions[i].x + dx * rc - dy * rs));
				buffer_vert.put(k + 1, Float.floatToIntBits(positions[i].y + dx * rs + dy * rc));
			}
		}
	}
	public static void Dispose(){
		
	}
	/**
	 * Builds no local vertices. It binds the texture when its id differs from the cached one and
	 * passes every parameter, with the effect as its ordinal, to the activity's Draw, which does
	 * the drawing.
	 */
	public static void Draw(Texture2D texture, float x, float y, int sourceX, int sourceY, int sourceWidth, int sourceHeight,
							float originX, float originY, float rotation, float scaleX, float scaleY, float r, float g, float b, float a,
							BlitOptions.SpriteEffects spriteEffects, float layerDepth){
		// gl is only set by Begin() or Clear(), so before either of them this call does nothing.
		if(gl != null){
			if(texture != null && cur_texture_id != texture.GetID()){
				texture.BindTexture(gl);
				cur_texture_id = texture.GetID();
			}
			if(Global.m_PQ2Activity != null)
				Global.m_PQ2Activity.Draw(texture.m_width, texture.m_height, texture.m_id, x, y, sourceX, sourceY, sourceWidth, sourceHeight, originX, originY, rotation, scaleX, scaleY, r, g, b, a, spriteEffects.ordinal(), layerDepth);		

		}
	}	
	
	/**
	 * Draws one sprite right away with its own glDrawArrays call, using the first six vertex slots
	 * of the shared buffers. Any batch data there is overwritten.
	 */
	public static void Draw(Texture2D texture, Vector2 position, Rectangle sourceRect, Color color, float rotation,
							Vector2 origin, float scale, BlitOptions.SpriteEffects spriteEffects, float layerDepth){
		if(gl != null){			
			// -1 is a sentinel meaning "use the current depth": the activity's value when an
			// activity exists, otherwise m_current_z.
			if(layerDepth == -1f){
				if(Global.m_PQ2Activity != null)
					layerDepth = Global.m_PQ2Activity.getCurZ();
				else
					layerDepth = m_current_z;
			}
			
			// Depths above 1 are read as a 0–10000 scale, so 5000 becomes 0.5. Values from 0 to 1
			// are used as given.
			if(layerDepth > 1f){
				layerDepth /= 10000f;
			}
				
			// Lazily makes one-sprite buffers in case no Begin() has allocated them yet. Once
			// allocated, they are reused.
			if(buffer_vert == null){
				ByteBuffer byteBuffer = ByteBuffer.allocateDirect(6 * 3 * 4);
				byteBuffer.order(ByteOrder.nativeOrder());
				buffer_vert = byteBuffer.asIntBuffer();			
			}
			if(buffer_tex == null){
				ByteBuffer byteBuffer2 = ByteBuffer.allocateDirect(6 * 2 * 4);
				byteBuffer2.order(ByteOrder.nativeOrder());
				buffer_tex = byteBuffer2.asIntBuffer();
			}
			if(buffer_color == null){
				ByteBuffer byteBuffer3 = ByteBuffer.allocateDirect(6 * 4 * 4);
				byteBuffer3.order(ByteOrder.nativeOrder());
				buffer_color = byteBuffer3.asIntBuffer();
			}
			
			buffer_vert.position(0);
			buffer_tex.position(0);
			buffer_color.position(0);
			
			// Texture coordinates are the source rectangle divided by the texture size, and each
			// flip swaps the u or v pair. Example: a 256-wide texture with X=64 and Width=32 gives
			// u0=0.25 and u1=0.375; FlipHorizontally gives u0=0.375 and u1=0.25.
			switch(spriteEffects){
				case FlipHorizontally:
					temp_u[0] = (float)sourceRect.X / (float)texture.m_width + ((float)sourceRect.Width / (float)texture.m_width);
					temp_u[1] = (float)sourceRect.X / (float)texture.m_width;
					temp_v[0] = (float)sourceRect.Y / (float)texture.m_height;				
					temp_v[1] = (float)sourceRect.Y / (float)texture.m_height + ((float)sourceRect.Height / (float)texture.m_height);
					break;
				case FlipVertically:
					temp_u[0] = (float)sourceRect.X / (float)texture.m_width;
					temp_u[1] = (float)sourceRect.X / (float)texture.m_width + ((float)sourceRect.Width / (float)texture.m_width);
					temp_v[0] = (float)sourceRect.Y / (float)texture.m_height + ((float)sourceRect.Height / (float)texture.m_height);			
					temp_v[1] = (float)sourceRect.Y / (float)texture.m_height;			
					break;
				case FlipHorizontallyAndVertically:
					temp_u[0] = (float)sourceRect.X / (float)texture.m_width + ((float)sourceRect.Width / (float)texture.m_width);				
					temp_u[1] = (float)sourceRect.X / (float)texture.m_width;
					temp_v[0] = (float)sourceRect.Y / (float)texture.m_height + ((float)sourceRect.Height / (float)texture.m_height);			
					temp_v[1] = (float)sourceRect.Y / (float)texture.m_height;			
					break;
				default:
					temp_u[0] = (float)sourceRect.X / (float)texture.m_width;				
					temp_u[1] = (float)sourceRect.X / (float)texture.m_width + ((float)sourceRect.Width / (float)texture.m_width);
					temp_v[0] = (float)sourceRect.Y / (float)texture.m_height;			
					temp_v[1] = (float)sourceRect.Y / (float)texture.m_height + ((float)sourceRect.Height / (float)texture.m_height);			
					break;
			}
			
			// -origin - origin*(scale-1) simplifies to -origin*scale, so the scaled origin point
			// lands on position. Example: position 100, origin 16, scale 2, width 32 gives x0=68
			// and x1=68+64=132.
			temp_w[0] = position.x - origin.x - origin.x * (scale - 1.0f);
			temp_w[1] = position.x - origin.x - origin.x * (scale - 1.0f) + sourceRect.Width * scale;
			temp_h[0] = position.y - origin.y - origin.y * (scale - 1.0f);
			temp_h[1] = position.y - origin.y - origin.y * (scale - 1.0f) + sourceRect.Height * scale;
		
			// Saves the modelview set by Begin() so that this sprite's rotation is undone by the
			// pop after drawing.
			gl.glPushMatrix();
			// Rotates about position, where the origin point lands. Rotation is given in radians
			// and converted to degrees for glRotatef.
			gl.glTranslatef(position.x, position.y, 0);
			gl.glRotatef((float)Math.toDegrees(rotation),0.0f,0.0f,1.0f);
			gl.glTranslatef(-position.x, -position.y, 0);
		
			//vertices 1,2,3 = triangle 1
			//vertices 4,3,2 = triangle 2
			//vertex 1
			buffer_vert.put(Float.floatToIntBits(temp_w[0])); //x1
			buffer_vert.put(Float.floatToIntBits(temp_h[0])); //y
			// base_layer adds 0.001 per step, so base_layer 2 raises every vertex by 0.002 on top
			// of layerDepth.
			buffer_vert.put(Float.floatToIntBits(layerDepth + base_layer/1000f)); //z
			buffer_tex.put(Float.floatToIntBits(temp_u[0]));
			buffer_tex.put(Float.floatToIntBits(temp_v[0]));
			buffer_color.put(Float.floatToIntBits(color.r));
			buffer_color.put(Float.floatToIntBits(color.g));
			buffer_color.put(Float.floatToIntBits(color.b));
			buffer_color.put(Float.floatToIntBits(color.a));
		
			//vertex 2
			buffer_vert.put(Float.floatToIntBits(temp_w[1])); //x2
			buffer_vert.put(Float.floatToIntBits(temp_h[0])); //y
			buffer_vert.put(Float.floatToIntBits(layerDepth + base_layer/1000f)); //z
			buffer_tex.put(Float.floatToIntBits(temp_u[1]));
			buffer_tex.put(Float.floatToIntBits(temp_v[0]));
			buffer_color.put(Float.floatToIntBits(color.r));
			buffer_color.put(Float.floatToIntBits(color.g));
			buffer_color.put(Float.floatToIntBits(color.b));
			buffer_color.put(Float.floatToIntBits(color.a));
		
			//vertex 3
			buffer_vert.put(Float.floatToIntBits(temp_w[0])); //x1
			buffer_vert.put(Float.floatToIntBits(temp_h[1])); //y2
			buffer_vert.put(Float.floatToIntBits(layerDepth + base_layer/1000f)); //z
			buffer_tex.put(Float.floatToIntBits(temp_u[0]));
			buffer_tex.put(Float.floatToIntBits(temp_v[1]));
			buffer_color.put(Float.floatToIntBits(color.r));
			buffer_color.put(Float.floatToIntBits(color.g));
			buffer_color.put(Float.floatToIntBits(color.b));
			buffer_color.put(Float.floatToIntBits(color.a));
		
			//vertex 4
			buffer_vert.put(Float.floatToIntBits(temp_w[1])); //x2
			buffer_vert.put(Float.floatToIntBits(temp_h[1])); //y2
			buffer_vert.put(Float.floatToIntBits(layerDepth + base_layer/1000f)); //z
			buffer_tex.put(Float.floatToIntBits(temp_u[1]));
			buffer_tex.put(Float.floatToIntBits(temp_v[1]));
			buffer_color.put(Float.floatToIntBits(color.r));
			buffer_color.put(Float.floatToIntBits(color.g));
			buffer_color.put(Float.floatToIntBits(color.b));
			buffer_color.put(Float.floatToIntBits(color.a));
		
			//vertex 3 (again)
			buffer_vert.put(Float.floatToIntBits(temp_w[0])); //x1
			buffer_vert.put(Float.floatToIntBits(temp_h[1])); //y2
			buffer_vert.put(Float.floatToIntBits(layerDepth + base_layer/1000f)); //z
			buffer_tex.put(Float.floatToIntBits(temp_u[0]));
			buffer_tex.put(Float.floatToIntBits(temp_v[1]));
			buffer_color.put(Float.floatToIntBits(color.r));
			buffer_color.put(Float.floatToIntBits(color.g));
			buffer_color.put(Float.floatToIntBits(color.b));
			buffer_color.put(Float.floatToIntBits(color.a));
		
			//vertex 2 (again)
			buffer_vert.put(Float.floatToIntBits(temp_w[1])); //x2
			buffer_vert.put(Float.floatToIntBits(temp_h[0])); //y
			buffer_vert.put(Float.floatToIntBits(layerDepth + base_layer/1000f)); //z
			buffer_tex.put(Float.floatToIntBits(temp_u[1]));
			buffer_tex.put(Float.floatToIntBits(temp_v[0]));
			buffer_color.put(Float.floatToIntBits(color.r));
			buffer_color.put(Float.floatToIntBits(color.g));
			buffer_color.put(Float.floatToIntBits(color.b));
			buffer_color.put(Float.floatToIntBits(color.a));
			
			// Rewinds each buffer because GL reads the pointer arrays from the buffer's current
			// position, which is now past the last vertex.
			buffer_vert.position(0);
			buffer_tex.position(0);
			buffer_color.position(0);
			
			//vertex array + texture array + color array
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, buffer_vert);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffer_tex);
			gl.glColorPointer(4, GL10.GL_FLOAT, 0, buffer_color);
		
			//select the texture
			if(texture != null && cur_texture_id != texture.GetID()){
				texture.BindTexture(gl);
				cur_texture_id = texture.GetID();
			}
			//draw the two triangles
			gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
			// Restores the Begin() modelview, so the rotation affects only this sprite.
			gl.glPopMatrix();
			//update the method-specific z-axis value
			if(m_current_z < layerDepth){
				if(Global.m_PQ2Activity != null)
					Global.m_PQ2Activity.setCurZ(layerDepth);
			}
		}
	}
	
	
	/**
	 * Batches every sprite with one texture into a single glDrawArrays call. Every array must be
	 * at least as long as positions, and layerDepth is changed in place when -1 or values above 1
	 * are converted.
	 */
	public static void Draw(Texture2D texture, Vector2[] positions, Rectangle[] sourceRects, Color[] colors,
			   float[] rotations, Vector2[] origins, float[] scales, BlitOptions.SpriteEffects[] spriteEffects,
			   float[] layerDepth){
		if(gl != null){
		
			int len = positions.length;
			// Grows to exactly len sprites with no spare room, and only when len exceeds the
			// current size, so capacity never shrinks.
			if(buffer_size_current < len){
				
				AllocateBuffers(len);
			}
			
			buffer_vert.position(0);
			buffer_tex.position(0);
			buffer_color.position(0);
			
			for(int i = 0; i < len; i++){
				// The converted depth is written back into the caller's array, so the caller sees
				// normalised values after the call.
				if(layerDepth[i] == -1f){
					if(Global.m_PQ2Activity != null)
						layerDepth[i] = Global.m_PQ2Activity.getCurZ();
					else
						layerDepth[i] = m_current_z;
				}
				if(layerDepth[i] > 1f){
					layerDepth[i] /= 10000f;
				}
				
				switch(spriteEffects[i]){
					case FlipHorizontally:
						temp_u[0] = (float)sourceRects[i].X / (float)texture.m_width + ((float)sourceRects[i].Width / (float)texture.m_width);
						temp_u[1] = (float)sourceRects[i].X / (float)texture.m_width;
						temp_v[0] = (float)sourceRects[i].Y / (float)texture.m_height;				
						temp_v[1] = (float)sourceRects[i].Y / (float)texture.m_height + ((float)sourceRects[i].Height / (float)texture.m_height);
						break;
					case FlipVertically:
						temp_u[0] = (float)sourceRects[i].X / (float)texture.m_width;
						temp_u[1] = (float)sourceRects[i].X / (float)texture.m_width + ((float)sourceRects[i].Width / (float)texture.m_width);
						temp_v[0] = (float)sourceRects[i].Y / (float)texture.m_height + ((float)sourceRects[i].Height / (float)texture.m_height);			
						temp_v[1] = (float)sourceRects[i].Y / (float)texture.m_height;			
						break;
					case FlipHorizontallyAndVertically:
						temp_u[0] = (float)sourceRects[i].X / (float)texture.m_width + ((float)sourceRects[i].Width / (float)texture.m_width);				
						temp_u[1] = (float)sourceRects[i].X / (float)texture.m_width;
						temp_v[0] = (float)sourceRects[i].Y / (float)texture.m_height + ((float)sourceRects[i].Height / (float)texture.m_height);			
						temp_v[1] = (float)sourceRects[i].Y / (float)texture.m_height;			
						break;
					default:
						temp_u[0] = (float)sourceRects[i].X / (float)texture.m_width;				
						temp_u[1] = (float)sourceRects[i].X / (float)texture.m_width + ((float)sourceRects[i].Width / (float)texture.m_width);
						temp_v[0] = (float)sourceRects[i].Y / (float)texture.m_height;			
						temp_v[1] = (float)sourceRects[i].Y / (float)texture.m_height + ((float)sourceRects[i].Height / (float)texture.m_height);			
						break;
				}
				
				// Same corner formula as the single-sprite Draw, with one uniform scale per
				// sprite. No base_layer offset is added to the batched depths.
				temp_w[0] = positions[i].x - origins[i].x - origins[i].x * (scales[i] - 1.0f);
				temp_w[1] = positions[i].x - origins[i].x - origins[i].x * (scales[i] - 1.0f) + sourceRects[i].Width * scales[i];
				temp_h[0] = positions[i].y - origins[i].y - origins[i].y * (scales[i] - 1.0f);
				temp_h[1] = positions[i].y - origins[i].y - origins[i].y * (scales[i] - 1.0f) + sourceRects[i].Height * scales[i];

				gl.glPushMatrix();
				gl.glTranslatef(positions[i].x + origins[i].x, positions[i].y + origins[i].y, 0);
				gl.glRotatef((float)Math.toDegrees(rotations[i]),0.0f, 0.0f, 1.0f);
				gl.glTranslatef(-(positions[i].x + origins[i].x), -(positions[i].y + origins[i].y), 0);
			
				//vertices 1,2,3 = triangle 1
				//vertices 4,3,2 = triangle 2
				//vertex 1
				
				int layerDepths[] = new int[1];
				layerDepths[0] = Float.floatToIntBits(layerDepth[i]);

				
				buffer_vert.put(Float.floatToIntBits(temp_w[0])); //x1
				buffer_vert.put(Float.floatToIntBits(temp_h[0])); //y
				buffer_vert.put(layerDepths);
				buffer_tex.put(Float.floatToIntBits(temp_u[0]));
				buffer_tex.put(Float.floatToIntBits(temp_v[0]));
				buffer_color.put(Float.floatToIntBits(colors[i].r));
				buffer_color.put(Float.floatToIntBits(colors[i].g));
				buffer_color.put(Float.floatToIntBits(colors[i].b));
				buffer_color.put(Float.floatToIntBits(colors[i].a));
			
				//vertex 2
				buffer_vert.put(Float.floatToIntBits(temp_w[1])); //x2
				buffer_vert.put(Float.floatToIntBits(temp_h[0])); //y
				buffer_vert.put(layerDepths); //z
				buffer_tex.put(Float.floatToIntBits(temp_u[1]));
				buffer_tex.put(Float.floatToIntBits(temp_v[0]));
				buffer_color.put(Float.floatToIntBits(colors[i].r));
				buffer_color.put(Float.floatToIntBits(colors[i].g));
				buffer_color.put(Float.floatToIntBits(colors[i].b));
				buffer_color.put(Float.floatToIntBits(colors[i].a));
			
				//vertex 3
				buffer_vert.put(Float.floatToIntBits(temp_w[0])); //x1
				buffer_vert.put(Float.floatToIntBits(temp_h[1])); //y2
				buffer_vert.put(layerDepths); //z
				buffer_tex.put(Float.floatToIntBits(temp_u[0]));
				buffer_tex.put(Float.floatToIntBits(temp_v[1]));
				buffer_color.put(Float.floatToIntBits(colors[i].r));
				buffer_color.put(Float.floatToIntBits(colors[i].g));
				buffer_color.put(Float.floatToIntBits(colors[i].b));
				buffer_color.put(Float.floatToIntBits(colors[i].a));
			
				//vertex 4
				buffer_vert.put(Float.floatToIntBits(temp_w[1])); //x2
				buffer_vert.put(Float.floatToIntBits(temp_h[1])); //y2
				buffer_vert.put(layerDepths); //z
				buffer_tex.put(Float.floatToIntBits(temp_u[1]));
				buffer_tex.put(Float.floatToIntBits(temp_v[1]));
				buffer_color.put(Float.floatToIntBits(colors[i].r));
				buffer_color.put(Float.floatToIntBits(colors[i].g));
				buffer_color.put(Float.floatToIntBits(colors[i].b));
				buffer_color.put(Float.floatToIntBits(colors[i].a));
			
				//vertex 3 (again)
				buffer_vert.put(Float.floatToIntBits(temp_w[0])); //x1
				buffer_vert.put(Float.floatToIntBits(temp_h[1])); //y2
				buffer_vert.put(layerDepths); //z
				buffer_tex.put(Float.floatToIntBits(temp_u[0]));
				buffer_tex.put(Float.floatToIntBits(temp_v[1]));
				buffer_color.put(Float.floatToIntBits(colors[i].r));
				buffer_color.put(Float.floatToIntBits(colors[i].g));
				buffer_color.put(Float.floatToIntBits(colors[i].b));
				buffer_color.put(Float.floatToIntBits(colors[i].a));
			
				//vertex 2 (again)
				buffer_vert.put(Float.floatToIntBits(temp_w[1])); //x2
				buffer_vert.put(Float.floatToIntBits(temp_h[0])); //y
				buffer_vert.put(layerDepths); //z
				buffer_tex.put(Float.floatToIntBits(temp_u[1]));
				buffer_tex.put(Float.floatToIntBits(temp_v[0]));
				buffer_color.put(Float.floatToIntBits(colors[i].r));
				buffer_color.put(Float.floatToIntBits(colors[i].g));
				buffer_color.put(Float.floatToIntBits(colors[i].b));
				buffer_color.put(Float.floatToIntBits(colors[i].a));
			
				
				gl.glPopMatrix();
				
			}
			buffer_vert.position(0);
			buffer_tex.position(0);
			buffer_color.position(0);
		
			//vertex array + texture array + color array
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, buffer_vert);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffer_tex);
			gl.glColorPointer(4, GL10.GL_FLOAT, 0, buffer_color);
		
			//select the texture
			if(texture != null && cur_texture_id != texture.GetID()){
				texture.BindTexture(gl);
				cur_texture_id = texture.GetID();
			}
			
			// Rotation is applied to the vertex data just before drawing, since all len sprites
			// share the one Begin() modelview for this draw.
			RotateBatchVertices(positions, rotations, len);
			// Six vertices per sprite. Example: 40 sprites draw 240 vertices, or 80 triangles.
			gl.glDrawArrays(GL10.GL_TRIANGLES, 0, len * 6);
			
			//update the method-specific z-axis value
			if(m_current_z < layerDepth[0]){				
				if(Global.m_PQ2Activity != null)
					Global.m_PQ2Activity.setCurZ(layerDepth[0]);
			}
			
		}
	}
	/**
	 * Same as the previous batch overload, except that scales[i].x and scales[i].y scale width and
	 * height separately.
	 */
	public static void Draw(Texture2D texture, Vector2[] positions, Rectangle[] sourceRects, Color[] colors,
							float[] rotations, Vector2[] origins, Vector2[] scales, BlitOptions.SpriteEffects[] spriteEffects,
							float[] layerDepth){
		if(gl != null){
		
			int len = positions.length;
			if(buffer_size_current < len){
			
				AllocateBuffers(len);
			}
						
			buffer_vert.position(0);
			buffer_tex.position(0);
			buffer_color.position(0);
			
			for(int i = 0; i < len; i++){
				if(layerDepth[i] == -1f){
					if(Global.m_PQ2Activity != null)
						layerDepth[i] = Global.m_PQ2Activity.getCurZ();
					else
						layerDepth[i] = m_current_z;
				}
				
				if(layerDepth[i] > 1f){
					layerDepth[i] /= 10000f;
				}
				
				switch(spriteEffects[i]){
					case FlipHorizontally:
						temp_u[0] = (float)sourceRects[i].X / (float)texture.m_width + ((float)sourceRects[i].Width / (float)texture.m_width);
						temp_u[1] = (float)sourceRects[i].X / (float)texture.m_width;
						temp_v[0] = (float)sourceRects[i].Y / (float)texture.m_height;				
						temp_v[1] = (float)sourceRects[i].Y / (float)texture.m_height + ((float)sourceRects[i].Height / (float)texture.m_height);
						break;
					case FlipVertically:
						temp_u[0] = (float)sourceRects[i].X / (float)texture.m_width;
						temp_u[1] = (float)sourceRects[i].X / (float)texture.m_width + ((float)sourceRects[i].Width / (float)texture.m_width);
						temp_v[0] = (float)sourceRects[i].Y / (float)texture.m_height + ((float)sourceRects[i].Height / (float)texture.m_height);			
						temp_v[1] = (float)sourceRects[i].Y / (float)texture.m_height;			
						break;
					case FlipHorizontallyAndVertically:
						temp_u[0] = (float)sourceRects[i].X / (float)texture.m_width + ((float)sourceRects[i].Width / (float)texture.m_width);				
						temp_u[1] = (float)sourceRects[i].X / (float)texture.m_width;
						temp_v[0] = (float)sourceRects[i].Y / (float)texture.m_height + ((float)sourceRects[i].Height / (float)texture.m_height);			
						temp_v[1] = (float)sourceRects[i].Y / (float)texture.m_height;			
						break;
					default:
						temp_u[0] = (float)sourceRects[i].X / (float)texture.m_width;				
						temp_u[1] = (float)sourceRects[i].X / (float)texture.m_width + ((float)sourceRects[i].Width / (float)texture.m_width);
						temp_v[0] = (float)sourceRects[i].Y / (float)texture.m_height;			
						temp_v[1] = (float)sourceRects[i].Y / (float)texture.m_height + ((float)sourceRects[i].Height / (float)texture.m_height);			
						break;
				}
				
				// With separate axes, x0 = position.x - origin.x*scale.x and y0 = position.y -
				// origin.y*scale.y. Example: scale (2, 1) with origin (16, 8) at (100, 50) gives a
				// top-left of (68, 42).
				temp_w[0] = positions[i].x - origins[i].x - origins[i].x * (scales[i].x - 1.0f);
				temp_w[1] = positions[i].x - origins[i].x - origins[i].x * (scales[i].x - 1.0f) + sourceRects[i].Width * scales[i].x;
				temp_h[0] = positions[i].y - origins[i].y - origins[i].y * (scales[i].y - 1.0f);
				temp_h[1] = positions[i].y - origins[i].y - origins[i].y * (scales[i].y - 1.0f) + sourceRects[i].Height * scales[i].y;
		
				gl.glPushMatrix();
				gl.glTranslatef(positions[i].x + origins[i].x, positions[i].y + origins[i].y, 0);
				gl.glRotatef((float)Math.toDegrees(rotations[i]),0.0f, 0.0f, 1.0f);
				gl.glTranslatef(-(positions[i].x + origins[i].x), -(positions[i].y + origins[i].y), 0);
			
				//vertices 1,2,3 = triangle 1
				//vertices 4,3,2 = triangle 2
				//vertex 1
		
				int layerDepths[] = new int[1];
				layerDepths[0] = Float.floatToIntBits(layerDepth[i]);

				buffer_vert.put(Float.floatToIntBits(temp_w[0])); //x1
				buffer_vert.put(Float.floatToIntBits(temp_h[0])); //y
				buffer_vert.put(layerDepths);
				buffer_tex.put(Float.floatToIntBits(temp_u[0]));
				buffer_tex.put(Float.floatToIntBits(temp_v[0]));
				buffer_color.put(Float.floatToIntBits(colors[i].r));
				buffer_color.put(Float.floatToIntBits(colors[i].g));
				buffer_color.put(Float.floatToIntBits(colors[i].b));
				buffer_color.put(Float.floatToIntBits(colors[i].a));
			
				//vertex 2
				buffer_vert.put(Float.floatToIntBits(temp_w[1])); //x2
				buffer_vert.put(Float.floatToIntBits(temp_h[0])); //y
				buffer_vert.put(layerDepths); //z
				buffer_tex.put(Float.floatToIntBits(temp_u[1]));
				buffer_tex.put(Float.floatToIntBits(temp_v[0]));
				buffer_color.put(Float.floatToIntBits(colors[i].r));
				buffer_color.put(Float.floatToIntBits(colors[i].g));
				buffer_color.put(Float.floatToIntBits(colors[i].b));
				buffer_color.put(Float.floatToIntBits(colors[i].a));
			
				//vertex 3
				buffer_vert.put(Float.floatToIntBits(temp_w[0])); //x1
				buffer_vert.put(Float.floatToIntBits(temp_h[1])); //y2
				buffer_vert.put(layerDepths); //z
				buffer_tex.put(Float.floatToIntBits(temp_u[0]));
				buffer_tex.put(Float.floatToIntBits(temp_v[1]));
				buffer_color.put(Float.floatToIntBits(colors[i].r));
				buffer_color.put(Float.floatToIntBits(colors[i].g));
				buffer_color.put(Float.floatToIntBits(colors[i].b));
				buffer_color.put(Float.floatToIntBits(colors[i].a));
			
				//vertex 4
				buffer_vert.put(Float.floatToIntBits(temp_w[1])); //x2
				buffer_vert.put(Float.floatToIntBits(temp_h[1])); //y2
				buffer_vert.put(layerDepths); //z
				buffer_tex.put(Float.floatToIntBits(temp_u[1]));
				buffer_tex.put(Float.floatToIntBits(temp_v[1]));
				buffer_color.put(Float.floatToIntBits(colors[i].r));
				buffer_color.put(Float.floatToIntBits(colors[i].g));
				buffer_color.put(Float.floatToIntBits(colors[i].b));
				buffer_color.put(Float.floatToIntBits(colors[i].a));
			
				//vertex 3 (again)
				buffer_vert.put(Float.floatToIntBits(temp_w[0])); //x1
				buffer_vert.put(Float.floatToIntBits(temp_h[1])); //y2
				buffer_vert.put(layerDepths); //z
				buffer_tex.put(Float.floatToIntBits(temp_u[0]));
				buffer_tex.put(Float.floatToIntBits(temp_v[1]));
				buffer_color.put(Float.floatToIntBits(colors[i].r));
				buffer_color.put(Float.floatToIntBits(colors[i].g));
				buffer_color.put(Float.floatToIntBits(colors[i].b));
				buffer_color.put(Float.floatToIntBits(colors[i].a));
			
				//vertex 2 (again)
				buffer_vert.put(Float.floatToIntBits(temp_w[1])); //x2
				buffer_vert.put(Float.floatToIntBits(temp_h[0])); //y
				buffer_vert.put(layerDepths); //z
				buffer_tex.put(Float.floatToIntBits(temp_u[1]));
				buffer_tex.put(Float.floatToIntBits(temp_v[0]));
				buffer_color.put(Float.floatToIntBits(colors[i].r));
				buffer_color.put(Float.floatToIntBits(colors[i].g));
				buffer_color.put(Float.floatToIntBits(colors[i].b));
				buffer_color.put(Float.floatToIntBits(colors[i].a));
			
				
				gl.glPopMatrix();
				
			}
			buffer_vert.position(0);
			buffer_tex.position(0);
			buffer_color.position(0);
		
			//vertex array + texture array + color array
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, buffer_vert);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, buffer_tex);
			gl.glColorPointer(4, GL10.GL_FLOAT, 0, buffer_color);
		
			//select the texture
			if(texture != null && cur_texture_id != texture.GetID()){
				texture.BindTexture(gl);
				cur_texture_id = texture.GetID();
			}
			RotateBatchVertices(positions, rotations, len);
			gl.glDrawArrays(GL10.GL_TRIANGLES, 0, len * 6);
			
			
			//update the method-specific z-axis value
			if(m_current_z < layerDepth[0]){				
				if(Global.m_PQ2Activity != null)
					Global.m_PQ2Activity.setCurZ(layerDepth[0]);
			}
			
			
		}
	}
	
	
	/**
	 * Capacity in sprites, not vertices. 500 sprites are 3000 vertices.
	 */
	public static final int INITIAL_SIZE = 500;
	/**
	 * These hold raw float bits written with Float.floatToIntBits, not integer values.
	 */
	protected static IntBuffer buffer_vert = null;
	protected static IntBuffer buffer_tex = null;
	protected static IntBuffer buffer_color = null;
	/**
	 * Number of sprites the three buffers can hold. 0 means no buffers have been allocated yet.
	 */
	protected static int buffer_size_current = 0;
	/**
	 * Id of the texture believed bound. -1 matches no texture, so the next draw binds.
	 */
	protected static long cur_texture_id = -1;	
	/**
	 * Step by which each DrawString call advances the depth, so later strings sit slightly in
	 * front of earlier ones.
	 */
	protected static final float z_inc = 0.00001f;
	/**
	 * Counts the characters in the current string that produce no quad. DrawString resets it to 0
	 * once the string is drawn.
	 */
	protected static int num_char_skipped = 0;
	
	/**
	 * Added to the single-sprite Draw depth as base_layer/1000. IncrementBaseLayer and
	 * ResetBaseLayer are its only writers here.
	 */
	protected static int base_layer = 0;
	public static void IncrementBaseLayer(){
		base_layer++;
	}
	public static void ResetBaseLayer(){
		base_layer = 0;
	}
	
	/**
	 * Maps an x measured against RES_W to screen width. Example: m_width 1280 and RES_W 800 give x
	 * 400 → 640.
	 */
	public float scaleX(float x){
		return Global.m_width * x / Global.RES_W;
	}	
	public float scaleY(float y){
		return Global.m_height * y / Global.RES_H;
	}
	
	
	/**
	 * Strips braces, advances the depth by z_inc, and passes each visible glyph to the activity,
	 * which builds and draws the quads. A fully transparent colour skips drawing but still
	 * advances the depth.
	 */
	public static void DrawString(SpriteFont spriteFont, String text, Vector2 position, Color color, float scale){
		if(gl != null){
			text = text.replace("{", "");
			text = text.replace("}", "");
			int len = text.length();
			if(Global.m_PQ2Activity != null){
				m_current_z = Global.m_PQ2Activity.getCurZ();
				Global.m_PQ2Activity.setCurZ(m_current_z + z_inc);
			}
			else{
				m_current_z += z_inc;
			}
			if(color.a != 0f){
				
				if(Global.m_PQ2Activity != null){
					// Sized to the full string length, including characters that will be skipped,
					// so every slot index below stays within bounds.
					Global.m_PQ2Activity.InitBuffers(len);
				}
				Texture2D texture = spriteFont.getTexture();
				if(cur_texture_id != texture.GetID()){
					texture.BindTexture(gl);
					cur_texture_id = texture.GetID();
				}
				if(texture != null){
					float sub_offset = 0;
					for(int i = 0; i < len; i++){
						// Glyphs are looked up by the char code cast to short. A null result means
						// the font has no glyph, so the character is skipped and the pen does not
						// move.
						SpriteFont.CharData cur_char = spriteFont.getChar((short)text.charAt(i));
						if(cur_char != null){
							// The glyph width is stored as a fraction of the texture width.
							// Example: w=0.05 on a 256-wide texture at scale 1 gives 12.8 pixels.
							float sub_w = cur_char.w * texture.m_width * scale;
							// A space moves the pen by its width but gets no quad, so it counts as
							// skipped.
							if(text.charAt(i) == ' '){
								num_char_skipped++;										
							}
							else{
								if(Global.m_PQ2Activity != null){
									// i - num_char_skipped packs the quads into consecutive slots.
									// Example: in "A B", A goes to slot 0 and B, at i=2 with one
									// skip, goes to slot 1.
									Global.m_PQ2Activity.FillTextBuffers(position.x, position.y, cur_char.w, cur_char.h, sub_w, sub_offset, cur_char.u, cur_char.v, texture.m_height, color.a, color.r, color.g, color.b, scale, i - num_char_skipped);	
								}
							}
							sub_offset += sub_w;
						}
						else {
							num_char_skipped++;	
						}
						
					}	
					if(Global.m_PQ2Activity != null){
						// Draws only the filled slots: length minus skipped characters, so 2 for
						// "A B".
						Global.m_PQ2Activity.DrawText(len - num_char_skipped); //don't forget to clear the counter at the end of this iteration
					}
					num_char_skipped = 0;
				}
			}
		}
	}
	
	public static int getStencilRef(){
		return stencilRef;
	}
	
	/**
	 * Starts a frame with NonPremultiplied blending and clears colour, depth and stencil to black.
	 */
	public static void StartRender(){
		changeBlendState(BlendState.NonPremultiplied);
		if(Global.m_PQ2Activity != null)
			Global.m_PQ2Activity.BeginRend();
		Clear(Color.Black);
		if(gl != null){
			// Sets the stencil clear value used by later glClear calls. The Clear just above uses
			// the value set before this line.
			gl.glClearStencil(0);
		}
	}
	
    @Override
    public String toString(){
    	
    	return "";
    }
	/**
	 * Returns early without a prior Begin(), so the matrix stack is never popped more times than
	 * it was pushed.
	 */
	public static void End(){
		if(!isDrawable){
			DPRINT("End() called without a Begin(). Ignoring...");
			return;
		}
		if(gl != null){
			
			// Pops in the same modes Begin() pushed, projection and then modelview, so the
			// matrices from before Begin() are restored.
			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glPopMatrix();
			
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glPopMatrix();		
			if(Global.m_PQ2Activity != null)
				Global.m_PQ2Activity.setCurZ(0f);
			isDrawable = false;
			// Clears the texture cache both here and in the activity, so the first draw of the
			// next Begin() always binds its texture.
			cur_texture_id = -1;
			if(Global.m_PQ2Activity != null)
				Global.m_PQ2Activity.setCurTex(-1L);
		}
	}
	
	/**
	 * Fallback depth used when there is no activity, and the depth DrawString reads and advances.
	 */
	protected static float m_current_z = 0f;
	/**
	 * Scratch for one sprite's u, v and corner coordinates, reused by every Draw call, so their
	 * values hold only for the sprite being built.
	 */
	protected static float temp_u[] = new float[2];
	protected static float temp_v[] = new float[2];
	protected static float temp_w[] = new float[2];
	protected static float temp_h[] = new float[2];
	
	
	
	
	protected static boolean m_bLocked = false;
	public static void lock(){
		m_bLocked = true;
	}
	public static void unlock(){
		m_bLocked = false;
	}
}
