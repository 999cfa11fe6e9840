/*
 * Carries one camera frame: a color buffer with its size and mode, depth and preview sizes,
 * rotation and mirroring. The full constructor keeps only the color buffer. Depth and preview
 * buffers start null and their formats start at -1. setRotation returns the object so it can be
 * chained after construction. toString prints the sizes and the mirror flag, but not the buffers,
 * timestamp or rotation.
 */
package app.camera4;

import java.nio.ByteBuffer;

public class CameraData {
    public ByteBuffer colorBuffer;
    public int colorWidth;
    public int colorHeight;
    public int colorFrameMode;
    public int colorFrameCount;

    public ByteBuffer depthBuffer;
    public int depthWidth;
    public int depthHeight;
    public int depthFormat;
    public int depthFrameCount;

    public ByteBuffer previewBuffer;
    public int previewFormat;
    public int previewWidth;
    public int previewHeight;

    public int timestamp;
    public int rotation;

    public boolean mirror;

    /**
     * Leaves every field at its Java default: null buffers, zero sizes and counts, and mirror
     * false.
     */
    public CameraData(){

    }

    public CameraData(ByteBuffer rgb, int width, int height, int mode,
                  ByteBuffer depth, int depthWidth, int depthHeight, int previewWith, int previeHeight){
        this.colorBuffer = rgb;
        this.colorWidth = width;
        this.colorHeight = height;
        this.colorFrameMode = mode;
        this.colorFrameCount = 0;

        // The depth buffer argument is not kept.
        this.depthBuffer = null;
        this.depthWidth = depthWidth;
        this.depthHeight = depthHeight;
        this.depthFormat = -1;
        this.depthFrameCount = 0;

        // Preview buffer and format are never taken from arguments; only the preview width and
        // height are.
        this.previewBuffer = null;
        this.previewFormat = -1;
        this.previewWidth = previewWith;
        this.previewHeight = previeHeight;

        this.mirror = false;
    }

    public ByteBuffer getColorBuffer() {
        return colorBuffer;
    }

    public int getColorHeight(){
        return colorHeight;
    }

    public int getColorWidth(){
        return colorWidth;
    }

    @Override
    public String toString(){
        return "CameraData{" +
                ", mColorWidth=" + this.colorWidth +
                ", mColorHeight=" + this.colorHeight +
                ", mColorFrameMode=" + this.colorFrameMode +
                ", mDepthWidth=" + this.depthWidth +
                ", mDepthHeight=" + this.depthHeight +
                ", mPreviewWidth=" + this.previewWidth +
                ", mPreviewHeight=" + this.previewHeight +
                ", mMirror=" + this.mirror +
                '}';
    }

    /**
     * Returns this so that calls chain, for example new CameraData(...).setRotation(90).
     */
    public CameraData setRotation(int rotation){
        this.rotation = rotation;
        return this;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public int getRotation() {
        return rotation;
    }
}
