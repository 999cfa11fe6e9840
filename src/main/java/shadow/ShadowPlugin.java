/*
 * Overrides two factory methods of EnvironmentInfo so that they produce a matched pair.
 * createShadow builds an ImageFileLimit from the context alone. createView takes a shadow, casts
 * it back to ImageFileLimit and hands it, with the context, to a new TextAreaView. The shadow
 * passed to createView should therefore be one that createShadow made.
 */
package shadow;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import plugin.EnvironmentInfo;

import textarea.ImageFileLimit;
import com.kwai.kcmp.core.views.TextAreaView;

import widget.ActivityTagIcon;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShadowPlugin extends EnvironmentInfo {
    @NotNull
    public static final Companion Companion = new Companion(null);

    public ShadowPlugin(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    @NotNull
    public ImageFileLimit createShadow(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ImageFileLimit(context, null, null, null, 14, null);
    }

    @Override
    @NotNull
    public TextAreaView createView(@NotNull Context context, @NotNull ActivityTagIcon shadow) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(shadow, "shadow");
        // A shadow of any other class fails this cast with a ClassCastException before the view is
        // built.
        return new TextAreaView(context, (ImageFileLimit) shadow);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
