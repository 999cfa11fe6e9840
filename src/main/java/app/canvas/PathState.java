/*
 * Builds one android Path step by step from move, line, quadratic and cubic segments, plus close
 * and reset. The Path object is created once and reused, so segments accumulate until reset is
 * called.
 */
package app.canvas;

import android.content.Context;
import android.graphics.Path;

import kotlin.jvm.internal.Intrinsics;

public final class PathState {

    public final Path path;

    public final Context context;

    public final Path getPath() {

        return this.path;

    }

    public final void close() {

        this.path.close();

    }

    public final void reset() {

        this.path.reset();

    }

    public PathState(Context context) {

        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;

        this.path = new Path();

    }

    public final void lineTo(float x, float y) {

        this.path.lineTo(x, y);

    }

    public final void moveTo(float x, float y) {

        this.path.moveTo(x, y);

    }

    /**
     * Control points come first and the endpoint last; each curve starts at the current point,
     * meaning the end of the previous segment or the last moveTo.
     */
    public final void quadTo(float cpx, float cpy, float x, float y) {

        this.path.quadTo(cpx, cpy, x, y);

    }

    public final void cubicTo(float cpx1, float cpy1, float cpx2, float cpy2, float x, float y) {

        this.path.cubicTo(cpx1, cpy1, cpx2, cpy2, x, y);

    }

}
