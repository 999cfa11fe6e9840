/*
 * Shader factory that paints a diagonal linear gradient across whatever size the ShapeDrawable is
 * given.
 */
package login4;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    public final int[] colors;

    public GradientShaderFactory(int[] colors) {
        this.colors = colors;
    }

    @Override
    public Shader resize(int width, int height) {
        String patchId = "1";
        Object result = PatchProxy.applyIntInt(GradientShaderFactory.class, patchId, this, width, height);
        // A patch result other than the PatchProxyResult.class sentinel replaces the built shader.
        if (result != PatchProxyResult.class) {
            return (Shader) result;
        }
        // Null positions spread the colors evenly and CLAMP extends the end colors. For example,
        // 200x100 bounds give a gradient line from (0,0) to (200,100).
        return new LinearGradient(0.0F, 0.0F, (float) width, (float) height,
                colors, null, Shader.TileMode.CLAMP);
    }
}
