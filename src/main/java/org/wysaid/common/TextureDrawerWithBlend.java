/*
 * Draws a source texture blended over a destination texture into an opaque result. The fragment
 * shader is assembled at creation by inserting a blend function obtained from CGENativeLibrary for
 * the chosen mode. init assigns the source sampler to unit 0 and the destination sampler to unit
 * 1. drawTexture binds the destination on unit 1 before passing the source to the parent's draw.
 * The destination texture and its flip must be set before drawing.
 */
package org.wysaid.common;

import android.opengl.GLES20;

import org.wysaid.nativePort.CGENativeLibrary;

public class TextureDrawerWithBlend extends TextureDrawer {

    /**
     * Texture bound to unit 1 on every draw. It stays 0 until setDstTexture is called.
     */
    public int mDstTexID = 0;

    public void setDstTexture(int dstTexID) {
        mDstTexID = dstTexID;
    }

    public static
    final TextureDrawerWithBlend create(CGENativeLibrary.TextureBlendMode blendMode) {

        // Coordinates come from positions, e.g. vPosition (1,1) with identity rotation and scale
        // (1,1) gives (0.5,0.5)+0.5 = (1,1), and (-1,-1) gives (0,0). A scale component of -1
        // mirrors around 0.5.
        final String vsh =
        "attribute vec2 vPosition;\n" +
        "varying vec2 texCoord;\n" +
        "varying vec2 dstTexCoord;\n" +
        "uniform mat2 rotation;\n" +
        "uniform vec2 flipScale;\n" +
        "uniform vec2 dstFlipScale;\n" +
        "void main()\n" +
        "{\n" +
        "    gl_Position = vec4(vPosition, 0.0, 1.0);\n" +
        "    texCoord = flipScale * (vPosition / 2.0 * rotation) + 0.5;\n" +
        "    dstTexCoord = dstFlipScale * (vPosition / 2.0 * rotation) + 0.5;\n" +
        "}";

        // The %s slot must define blend(vec3 dst, vec3 src, float alpha) returning vec3, matching
        // the call below. Output alpha is forced to 1.0.
        final String func =
                "precision highp float;\n" +
                        "varying vec2 texCoord;\n" +
                        "varying vec2 dstTexCoord;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform sampler2D inputImageTexture2;\n" +
                        "\n     %s\n" +
                        "\nvoid main()\n" +
                        "{\n" +
                        "    vec4 src = texture2D(inputImageTexture, texCoord);\n" +
                        "    vec4 dst = texture2D(inputImageTexture2, dstTexCoord);\n" +
                        "    gl_FragColor.rgb = blend(dst.rgb, src.rgb, src.a);\n" +
                        "    gl_FragColor.a = 1.0;\n" +
                        "}";
        final String fsh = String.format(func, CGENativeLibrary.getShaderFuncByBlendMode(blendMode));
        TextureDrawerWithBlend res = new TextureDrawerWithBlend();

        if(res.init(vsh, fsh)) {
            return res;
        }

        // On a compile or link failure the drawer is released and null is returned.
        res.release();
        return null;
    }

    @Override
    public void drawTexture(int texID, int texTarget) {
        // The destination uses the same texTarget as the source.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(texTarget, mDstTexID);
        super.drawTexture(texID, texTarget);
    }

    public void setDstFlipScale(float x, float y) {
        // Uniform uploads apply to the currently bound program, hence the bind first.
        mProgram.bind();
        mProgram.sendUniformf("dstFlipScale", x, y);
    }

    @Override
    public boolean init(String vsh, String fsh) {
        if(!super.init(vsh, fsh)) {
            return false;
        }

        // Sampler units are fixed once after linking. dstFlipScale starts at (1,1), which means no
        // flip.
        mProgram.bind();
        mProgram.sendUniformi("inputImageTexture", 0);
        mProgram.sendUniformi("inputImageTexture2", 1);
        mProgram.sendUniformf("dstFlipScale", 1.0f, 1.0f);
        return true;
    }
}
