/*
 * Draws one 2D texture through a pass-through shader program. create compiles that program,
 * binding the position attribute to location 0 and the texture-coordinate attribute to location 1.
 * Both drawTexture overloads then feed those locations, one from vertex buffer objects and one
 * from client-side FloatBuffers. Each draw uses exactly four vertices. release frees the program,
 * and a later call does nothing.
 */
package org.wysaid.common;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;

import org.wysaid.myUtils.LogUtil;

public class TextureDrawer2 {

    public ProgramObject mProgram;

    /**
     * Returns null, after logging and releasing the partial drawer, if the shaders fail to compile
     * or link.
     */
    public static TextureDrawer2 create() {
        TextureDrawer2 res = new TextureDrawer2();
        final String vsh = "attribute vec2 vPosition;\n" +
                "attribute vec2 vTexCoord;\n" +
                "varying vec2 texCoord;\n" +
                "void main()\n" +
                "{\n" +
                "   gl_Position = vec4(vPosition, 0.0, 1.0);\n" +
                "   texCoord = vTexCoord;\n" +
                "}";

        final String fsh = "precision lowp float;\n" +
                "varying vec2 texCoord;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "void main()\n" +
                "{\n" +
                "   gl_FragColor = texture2D(inputImageTexture, texCoord);\n" +
                "}";

        if (res.init(vsh, fsh)) {
            return res;
        }

        LogUtil.e("libCGE_java", "TextureDrawer create failed!");
        res.release();
        return null;
    }

    public void release() {
        if (mProgram != null) {
            mProgram.release();
            mProgram = null;
        }
    }

    public ProgramObject getProgram() {
        return mProgram;
    }

    public boolean init(final String vsh, final String fsh) {
        mProgram = new ProgramObject();
        // Attribute locations take effect only at link time, so they must be bound before
        // mProgram.init; both drawTexture methods rely on 0 and 1.
        mProgram.bindAttribLocation("vPosition", 0);
        mProgram.bindAttribLocation("vTexCoord", 1);
        if (!mProgram.init(vsh, fsh)) {
            // The field is nulled on failure, so release() called afterwards by create is a no-op.
            mProgram.release();
            mProgram = null;
            return false;
        }
        return true;
    }

    /**
     * Each buffer must hold at least four tightly packed vec2 floats, read from offset 0.
     */
    public void drawTexture(int texID, int vertexBufferID, int texCoordBufferID, int mode) {

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texID);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferID);
        GLES20.glEnableVertexAttribArray(0);
        GLES20.glVertexAttribPointer(0, 2, GLES20.GL_FLOAT, false, 0, 0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, texCoordBufferID);
        GLES20.glEnableVertexAttribArray(1);
        GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, 0);

        // The inputImageTexture sampler is never set and keeps the default uniform value 0, which
        // matches the GL_TEXTURE0 unit bound above.
        mProgram.bind();
        // Always four vertices, so mode is typically GL_TRIANGLE_FAN or GL_TRIANGLE_STRIP for a
        // quad.
        GLES20.glDrawArrays(mode, 0, 4);
    }

    public void drawTexture(int texID, FloatBuffer vertexBuffer, FloatBuffer texCoordBuffer, int mode) {

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texID);

        // With no array buffer bound, the last glVertexAttribPointer argument is read as client
        // memory rather than as an offset into a VBO.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glEnableVertexAttribArray(0);
        // position(0) makes GL read from the first float regardless of where the caller left the
        // buffer.
        GLES20.glVertexAttribPointer(0, 2, GLES20.GL_FLOAT, false, 0, ((Buffer) vertexBuffer).position(0));

        GLES20.glEnableVertexAttribArray(1);
        GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, ((Buffer) texCoordBuffer).position(0));

        mProgram.bind();
        GLES20.glDrawArrays(mode, 0, 4);
    }
}
