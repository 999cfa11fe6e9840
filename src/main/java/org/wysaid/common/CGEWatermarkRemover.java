/*
 * Fills rectangular areas of a texture with colors rebuilt from their edges, using OpenGL ES 2.0.
 * init compiles a shader pair. addBorder or setBorder collect rectangles in normalized texture
 * coordinates. render draws the result into a framebuffer: it first copies the whole input, then
 * draws one quad per rectangle, blended over the copy. The program, uniform locations and vertex
 * buffer are shared state set up by init, so init (through create) must succeed with a current GL
 * context before the other GL calls.
 */
package org.wysaid.common;

import android.graphics.RectF;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import debug.DebugFlags;

import static android.opengl.GLES20.*;

public class CGEWatermarkRemover {

    /**
     * Corners of the unit square in triangle-strip order, used both as texture coordinates and,
     * through the vertex shader, as a full-screen quad.
     */
    public static final float[] s_texcoords = { 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f };

    public ProgramObject mProgram;
    /**
     * Rectangles in 0..1 texture space with left <= right and top <= bottom, as ordered by
     * addBorder; render draws them in list order.
     */
    public List<RectF> mBorders = new ArrayList<>();
    /**
     * Direct, native-order buffer holding one quad of 2D coordinates, refilled before every draw
     * call in render.
     */
    public FloatBuffer mBorderBuffer;
    public int mBorderLoc;
    public int mFeatherLoc;
    /**
     * Feather width as a fraction of each rectangle's width and height; zero disables the fade.
     */
    public float mfeather;

    /**
     * Returns null instead of a half-built object when init fails, after releasing what init
     * created.
     */
    public static CGEWatermarkRemover create() {
        CGEWatermarkRemover inst = new CGEWatermarkRemover();

        if(!inst.init()) {
            inst.release();
            inst = null;
        }

        return inst;
    }

    public void clear() {
        mBorders.clear();
    }

    public final boolean init() {
        mProgram = new ProgramObject();
        mProgram.bindAttribLocation("vTexCoord", 0);

        // Inside the rectangle (strictly between its edges), a pixel becomes the average of a
        // horizontal mix of the left and right edge colors and a vertical mix of the top and
        // bottom edge colors. Outside or on an edge, it keeps the input color. With feather > 0,
        // the color, alpha included, is scaled by smoothstep of the nearest edge distance divided
        // by feather times the rectangle size.
        if(!mProgram.init(
                "attribute vec2 vTexCoord;\n" +
                "uniform vec2 flipScale;\n" +
                "varying vec2 texCoord;\n" +
                "void main()\n" +
                "{\n" +
                "   gl_Position = vec4((vTexCoord * 2.0 - 1.0) * flipScale, 0.0, 1.0);\n" +
                "   texCoord = vTexCoord;\n" +
                "}",


                "     precision mediump float;" +
                "     varying vec2 texCoord;\n" +
                "     uniform sampler2D inputImageTexture;\n" +
                "     uniform vec4 border;\n" +
                "     uniform float feather;\n" +
                "     \n" +
                "     vec4 getFromColor(vec2 uv)\n" +
                "     {\n" +
                "         return texture2D(inputImageTexture, uv);\n" +
                "     }\n" +
                "     \n" +
                "     void main()\n" +
                "    {\n" +
                "        vec2 uv = texCoord;\n" +
                "        vec4 colorToUse = vec4(0.0);\n" +
                "        \n" +
                "        float left = border.x;\n" +
                "        float top = border.y;\n" +
                "        float right = border.z;\n" +
                "        float bottom = border.w;\n" +
                "        \n" +
                "        float x = step(uv.x, left) + step(right, uv.x);\n" +
                "        float y = step(uv.y, top)  + step(bottom, uv.y);\n" +
                "        if (x + y == 0.0)\n" +
                "        {\n" +
                "            vec4 hColor = mix(getFromColor(vec2(border.x, uv.y)), getFromColor(vec2(border.z, uv.y)), (uv.x - left)/(right - left));\n" +
                "            vec4 vColor = mix(getFromColor(vec2(uv.x, top)), getFromColor(vec2(uv.x, bottom)), (uv.y - top)/(bottom - top));\n" +
                "            colorToUse = (vColor + hColor) * 0.5;\n" +
                "            \n" +
                "            if (feather > 0.0)" +
                "            {\n" +
                "               float m0 = min(distance(uv.x, left) / ((right - left) * feather), 1.0);\n" +
                "               float m1 = min(distance(uv.x, right) / ((right - left) * feather), m0);\n" +
                "               float m2 = min(distance(uv.y, top) / ((bottom - top) * feather), m1);\n" +
                "               float m3 = min(distance(uv.y, bottom) / ((bottom - top) * feather), m2);\n" +
                "               colorToUse = colorToUse * smoothstep(0.0, 1.0, m3);\n" +
                "            }\n" +
                "        }\n" +
                "        \n" +
                "        if (x + y > 0.0)\n" +
                "        {\n" +
                "            colorToUse = getFromColor(uv);\n" +
                "        }\n" +
                "        \n" +
                "        gl_FragColor = colorToUse;\n" +
                "    }"
        )) {
            mProgram.release();
            return false;
        }

        mProgram.bind();
        // Defaults to no mirroring; setFlip changes this uniform, which stays in the program until
        // sent again.
        mProgram.sendUniformf("flipScale", 1.0f, 1.0f);
        mBorderLoc = mProgram.getUniformLoc("border");
        mFeatherLoc = mProgram.getUniformLoc("feather");
        // Four bytes per float times eight floats: room for one quad.
        mBorderBuffer = ByteBuffer.allocateDirect(s_texcoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mfeather = 0.0f;
        return true;
    }

    public void release() {
        if(mProgram != null) {
            mProgram.release();
            mProgram = null;
        }
    }

    public void setFeather(float feather) {
        mfeather = feather;
    }

    public void setFlip(boolean flipX, boolean flipY) {

        if(mProgram != null) {
            // Uniforms go to the bound program, so it is bound first; this needs the GL context
            // current.
            mProgram.bind();
            mProgram.sendUniformf("flipScale", flipX ? -1.0f : 1.0f, flipY ? -1.0f : 1.0f);
        }
    }

    public void render(int inputTexture, int dstFrameBuffer) {
        if(mProgram == null) {
            int debugLevel = DebugFlags.debugLevel;
            return;
        }

        // Unbinds any vertex buffer object so glVertexAttribPointer reads from the client-side
        // FloatBuffer.
        glBindBuffer(GL_ARRAY_BUFFER, 0);
        glBindFramebuffer(GL_FRAMEBUFFER, dstFrameBuffer);
        glActiveTexture(GL_TEXTURE0);
        glBindTexture(GL_TEXTURE_2D, inputTexture);

        mProgram.bind();
        // An all-zero border puts every pixel outside, since step(uv.x, 0) + step(0, uv.x) is at
        // least 1, so this full-screen pass is a plain copy of the input.
        glUniform4f(mBorderLoc, 0.0f, 0.0f, 0.0f, 0.0f);
        glUniform1f(mFeatherLoc, 0.0f);
        mBorderBuffer.position(0);
        mBorderBuffer.put(s_texcoords);

        glEnableVertexAttribArray(0);
        glVertexAttribPointer(0, 2, GL_FLOAT, false, 0, mBorderBuffer.position(0));
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);

        glEnable(GL_BLEND);
        // Premultiplied-alpha over blending: with feather weight s and an opaque input, output = s
        // * patch + (1 - s) * copy. Example: feather 0.2 on a rect 0.5 wide gives a 0.1 fade zone;
        // a pixel 0.05 inside the left edge, far from the others, has m = 0.5 and s =
        // smoothstep(0, 1, 0.5) = 0.5, so half patch and half original.
        glBlendFunc(GL_ONE, GL_ONE_MINUS_SRC_ALPHA);

        for(RectF r : mBorders) {

            glUniform4f(mBorderLoc, r.left, r.top, r.right, r.bottom);
            glUniform1f(mFeatherLoc, mfeather);
            mBorderBuffer.position(0);
            // Vertex positions equal the rectangle's texture coordinates, so the quad covers
            // exactly that area and the shader sees texCoord in the same space as border.
            mBorderBuffer.put(new float[] {r.left, r.bottom, r.right, r.bottom, r.left, r.top, r.right, r.top});
            glActiveTexture(GL_TEXTURE0);
            glBindTexture(GL_TEXTURE_2D, inputTexture);

            glEnableVertexAttribArray(0);
            glVertexAttribPointer(0, 2, GL_FLOAT, false, 0, mBorderBuffer.position(0));
            glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
        }
        glDisable(GL_BLEND);
    }

    public void addBorder(float x, float y, float width, float height) {

        // Since ww = 1 - width and yy = 1 - (1 - height), the right edge becomes width and the
        // bottom edge height (up to float rounding), so the last two arguments act as the opposite
        // corner. Example: (0.8, 0.1, 0.6, 0.3) gives the rect (0.6, 0.1, 0.8, 0.3) after the
        // swaps below.
        float ww = 1.0f - width;
        float yy = 1.0f - (1.0f - height);
        // order the vertical edges
        if(y > yy) {
            float t = yy;
            yy = y;
            y = t;
        }

        // order the horizontal edges
        float right;
        if(x > 1.0 - ww) {
            right = x;
            x = 1.0f - ww;
        } else {
            right = 1.0f - ww;
        }
        mBorders.add(new RectF(x, y, right, yy));
    }

    /**
     * Replaces every earlier rectangle with this single one.
     */
    public void setBorder(float x, float y, float width, float height) {
        clear();
        addBorder(x, y, width, height);
    }
}
