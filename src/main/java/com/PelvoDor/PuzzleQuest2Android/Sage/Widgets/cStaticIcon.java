/*
 * Draws one image asset as a window-sized sprite, with rotation, horizontal flip, the window color
 * and its effective alpha. The asset is looked up from the image handle in the global asset
 * manager and cached in m_asset, and each method that needs it reloads the cache when it is null.
 * Reference counts are changed by AddAssetReferences, RemoveAssetReferences and xSetImage.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Widgets;

import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.Asset;
import com.PelvoDor.PuzzleQuest2Android.Sage.Renderable.BlitOptions;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;

public class cStaticIcon extends cWindow  {
    private long m_pImage;
    Asset m_asset = null;
    boolean m_flip;
    /**
     * Static, so it is shared by all icons: it is true only while some icon's draw call is
     * running.
     */
    static boolean      m_bDrawing = false;
    float                m_rot;
    /**
     * Reused on every draw and reset each time, so no setting carries over from an earlier frame.
     */
    BlitOptions m_options = new BlitOptions();

    public cStaticIcon() {
        xInitialize((short)0, (short)0, (short)0, (short)0, 0);
    }

    @Override
    public void AddAssetReferences() {
        if(m_asset == null)
        {
            m_asset = AssetManager.raw_assets.GetAsset(m_pImage);
        }
        if(m_asset != null)
            m_asset.AddReference();
    }

    @Override
    public void RemoveAssetReferences() {
        if(m_asset == null)
        {
            m_asset = AssetManager.raw_assets.GetAsset(m_pImage);
        }

        if(m_asset != null){
            // When this removes the last reference, the cache is dropped so a later call looks the
            // asset up again instead of keeping a released one.
            if(m_asset.getRefCount() <= 1)
            {
                m_asset.RemoveReference();
                m_asset = null;
            }
            else
                m_asset.RemoveReference();
        }
    }

    public boolean xGetFlip() {
        return m_flip;
    }

    public long xGetImage() {
        return m_pImage;
    }

    public float xGetRotation() {
        return m_rot;
    }

    public void xInitialize(
            short nLeft,
            short nTop,
            short nWidth,
            short nHeight,
            long pImage) {
        m_pImage = pImage;
        m_asset = AssetManager.raw_assets.GetAsset(m_pImage);
        m_flip = false;

        xSetSize(nWidth, nHeight);
        xSetPosition (nLeft, nTop);
        m_rot = 0.0f;
    }

    @Override
    public MessageStatus xMessage_Draw() {

        // make sure we are visible
        if (!m_fVisible) {
            return MessageStatus.MESSAGE_NOT_HANDLED;
        }

        /* Make sure we have an image */
        if (m_pImage == 0) {
            return MessageStatus.MESSAGE_NOT_HANDLED;
        }

        // Set before the lookup and blit and cleared after, bracketing the draw.
        m_bDrawing = true;

        if(m_asset == null)
        {
            m_asset = AssetManager.raw_assets.GetAsset(m_pImage);
        }


        if(m_asset != null)
        {
            Asset rawasset = m_asset;
            short x = xGetLeft(), y = xGetTop();
            m_options.resetAll();
            m_options.setDestination(x, y, m_nWidth, m_nHeight);
            m_options.setRotation(m_rot);
            m_options.setEffects(m_flip? BlitOptions.SpriteEffects.FlipHorizontally : BlitOptions.SpriteEffects.None);
            m_options.setColor(this.m_color);
            m_options.setAlpha(xGetActualAlpha());
            rawasset.Draw(m_options);
        }

        m_bDrawing = false;
        // Returns not handled even after drawing.
        return  MessageStatus.MESSAGE_NOT_HANDLED;

    }

    public void xSetFlip(boolean flip) {
        m_flip = flip;
    }

    /**
     * Does nothing for the same handle, so the reference count is not changed twice. Otherwise it
     * releases the old asset's reference and adds one to the new asset; a handle of 0 leaves no
     * asset and makes draw skip.
     */
    public void xSetImage(long pImage) {
        if(m_pImage != pImage){
            if(m_pImage != 0 && m_asset != null){
                m_asset.RemoveReference();
                m_asset = null;
            }
            m_pImage = pImage;
            if(m_pImage != 0){
                m_asset = AssetManager.raw_assets.GetAsset(m_pImage);
                if(m_asset != null){
                    m_asset.AddReference();
                }
            }
        }
    }

    /**
     * Stores the handle only, with no lookup and no reference change.
     */
    public void xSetInitImage(long pImage) {
        m_pImage = pImage;
    }

    public void xSetRotation(float rot) {
        m_rot = rot;
    }

}
