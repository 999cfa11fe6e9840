/*
 * Holds the activity and share fragment used by the share panel. Both fields are public and set
 * from outside, and the activity may be null.
 */
package app.valmedex.sharepanel;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareSpringFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShareContext {

    /**
     * The companion declares no members, so DEFAULT is a shared empty instance.
     */
    @NotNull
    public static final Companion DEFAULT = new Companion(null);

    @Nullable
    public GifshowActivity activity;
    public ValmeDexShareSpringFragment shareFragment;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
