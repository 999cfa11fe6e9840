/*
 * Generates, at runtime, one shader program that blends a chain of up to eight textures. Texture 0
 * is the base colour, and each texture i from 1 upward is blended over the running colour with the
 * i-1th blend mode. Builder collects the modes and calls init, which compiles the program, sets
 * the samplers and flips, and uploads a quad into a VBO. The caller sets textures with
 * setInputTexture, then calls draw. release deletes both the program and the VBO.
 */
package org.wysaid.common;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.wysaid.nativePort.CGENativeLibrary;

public class TextureDrawerWithMultiBlend {

    public ProgramObject mProgram;
    /**
     * One flipScale uniform location per input texture, indexed like mInputTexture.
     */
    public int[] mFlipUniform;
    /**
     * Texture ids indexed by texture unit; length is blend mode count plus one.
     */
    public int[] mInputTexture;
    /**
     * VBO holding the quad corners from TextureDrawer.vertices; 0 before init succeeds.
     */
    public int mVertBuffer;
    
    public void draw() {
        for (int i = 0; i < mInputTexture.length; i++) {
            // Texture i goes on unit i, matching the sampler index set in init.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mInputTexture[i]);
        }

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertBuffer);
        GLES20.glEnableVertexAttribArray(0);
        GLES20.glVertexAttribPointer(0, 2, GLES20.GL_FLOAT, false, 0, 0);

        mProgram.bind();

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4);
    }

    public void release() {
        if (mProgram != null) {
            mProgram.release();
            mProgram = null;
        }
        // glDeleteBuffers ignores the name 0, so releasing after an init that failed before
        // creating the VBO is harmless.
        int[] buffers = new int[1];
        buffers[0] = mVertBuffer;
        GLES20.glDeleteBuffers(1, buffers, 0);
        mVertBuffer = 0;
    }

    public boolean init(List<CGENativeLibrary.TextureBlendMode> blendModes) {
        // At most 7 modes means at most 8 textures, the minimum number of fragment texture units
        // OpenGL ES 2.0 guarantees.
        if (blendModes.size() > 7) {
            return false;
        }

        // One more slot than modes because texture 0 is the base, e.g. 2 modes need 3 textures.
        mFlipUniform = new int[blendModes.size() + 1];
        mInputTexture = new int[blendModes.size() + 1];

        final StringBuilder varyingDefinition = new StringBuilder();
        final StringBuilder uniformDifinition = new StringBuilder();
        final StringBuilder blendCode = new StringBuilder();
        final StringBuilder samplerDefinition = new StringBuilder();
        final StringBuilder blendFuncDefinition = new StringBuilder();
        final StringBuilder blendCall = new StringBuilder();

        // Inclusive bound: the loop runs once per texture, not once per mode.
        for (int i = 0; i <= blendModes.size(); i++) {
            varyingDefinition.append(String.format(Locale.US, "varying vec2 texCoord%d;\n", i));
            uniformDifinition.append(String.format(Locale.US, "uniform vec2 flipScale%d;\n", i));
            // With flipScale (1,1), position -1 maps to 0 and 1 maps to 1; a component of -1
            // mirrors the coordinate.
            blendCode.append(String.format(Locale.US, "texCoord%d = flipScale%d * vPosition * 0.5 + 0.5;\n", i, i));
            samplerDefinition.append(String.format(Locale.US, "uniform sampler2D inputImageTexture%d;\n", i));

            if (i < blendModes.size()) {
                String code = CGENativeLibrary.getShaderFuncByBlendMode(blendModes.get(i));
                // Every "blend(" in the function source, including any internal calls, becomes
                // e.g. "blend0(", so several modes can coexist in one shader.
                code = code.replace("blend(", "blend" + i + "(");
                blendFuncDefinition.append(code);
                blendFuncDefinition.append('\n');
            }

            // For modes [A, B], texture 1 is blended by blend0 (A) and texture 2 by blend1 (B).
            if (i != 0) {
                blendCall.append(
                        String.format(Locale.US,
                                "   vec4 src%d = texture2D(inputImageTexture%d, texCoord%d);\n" +
                                        "   fragColor = blend%d(fragColor, src%d.rgb ,src%d.a);\n",
                                i, i, i, i - 1, i, i));
            }
        }

        final String vsh =
                "attribute vec2 vPosition;\n" +
                " " + varyingDefinition + " " +
                " " + uniformDifinition + " " +
                "void main()\n" +
                "{\n" +
                "   gl_Position = vec4(vPosition, 0.0, 1.0);\n" +
                "   " + blendCode + " }";

        final String fsh =
                "precision highp float;\n" +
                        " " + varyingDefinition + " " +
                        " " + samplerDefinition + " " +
                        " " + blendFuncDefinition + " " +
                        "void main()\n" +
                        "{\n" +
                        "   vec3 fragColor = texture2D(inputImageTexture0, texCoord0).rgb;\n" +
                        "   " + blendCall + "    gl_FragColor.rgb = fragColor;\n" +
                        "   gl_FragColor.a = 1.0;\n" +
                        "}";

        mProgram = new ProgramObject();
        mProgram.bindAttribLocation("vPosition", 0);

        // On failure mProgram is left set. Builder.build then calls release, which frees it.
        if (!mProgram.init(vsh, fsh)) {
            return false;
        }

        // The program must be bound for the glUniform2f and sendUniformi calls below.
        mProgram.bind();

        for (int i = 0; i <= blendModes.size(); i++) {
            mFlipUniform[i] = mProgram.getUniformLoc("flipScale" + i);
            // Flips start at (1,1), i.e. unflipped.
            GLES20.glUniform2f(mFlipUniform[i], 1.0f, 1.0f);
            mProgram.sendUniformi("inputImageTexture" + i, i);
        }

        final float[] vertices = TextureDrawer.vertices;

        // Float.SIZE / 8 gives 4 bytes per float. The direct, native-order buffer is what
        // glBufferData reads from.
        FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(vertices.length * Float.SIZE / 8)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) vertexBuffer.put(vertices)).position(0);
        int[] buffers = new int[1];
        GLES20.glGenBuffers(1, buffers, 0);
        mVertBuffer = buffers[0];

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertBuffer);
        // 32 bytes is 8 floats, the four 2D corners drawn as a fan in draw.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 32, vertexBuffer, GLES20.GL_STATIC_DRAW);
        return true;
    }

    public void setInputTexture(int index, int texture) {
        // Leaves the flip uniform unchanged; index must be below the blend mode count plus one.
        mInputTexture[index] = texture;
    }

    public void setInputTexture(int index, int texture, float flipX, float flipY) {
        mInputTexture[index] = texture;
        // Binding is required because glUniform2f targets the current program.
        mProgram.bind();
        GLES20.glUniform2f(mFlipUniform[index], flipX, flipY);
    }

    public static class Builder {
        /**
         * The list is passed to init at build time; clear lets the builder be reused.
         */
        public List<CGENativeLibrary.TextureBlendMode> blendModes = new ArrayList<>();

        public Builder() {
        }

        public Builder addBlend(CGENativeLibrary.TextureBlendMode blendMode) {
            blendModes.add(blendMode);
            return this;
        }

        public void clear() {
            blendModes.clear();
        }

        /**
         * Returns null if there are more than 7 modes or the shaders fail to compile or link.
         */
        public TextureDrawerWithMultiBlend build() {
            final TextureDrawerWithMultiBlend res = new TextureDrawerWithMultiBlend();
            if (!res.init(blendModes)) {
                res.release();
                return null;
            }
            return res;
        }
    }
}
