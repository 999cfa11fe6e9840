/*
 * Carries the options an album screen is opened with: whether the selection is returned as a
 * result, an extras bundle, enter and exit animation values, an activity name, a tag and a camera
 * extras bundle. Callers either build one through Companion.newBuilder(), where only extras and
 * selectAsResult have setters, or rebuild one from a Bundle with fromBundle. AlbumParams copies
 * every builder field in its constructor, so later changes to a builder do not affect params it
 * has already built.
 */
package album2;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumParams {
    public boolean selectAsResult;
    @NotNull
    public Bundle extras;
    public int enterAnim;
    public int exitAnim;
    @Nullable
    public String activity;
    @Nullable
    public Bundle cameraExtras;

    @NotNull
    public static final Companion companion = new Companion(null);

    @Nullable
    public String tag;

    @Nullable
    public final String getActivity() {
        return activity;
    }

    @Nullable
    public final Bundle getCameraExtras() {
        return cameraExtras;
    }

    public final int getEnterAnim() {
        return enterAnim;
    }

    public final int getExitAnim() {
        return exitAnim;
    }

    public final boolean isSelectAsResult() {
        return selectAsResult;
    }

    @Nullable
    public final String getTag() {
        return tag;
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final Builder newBuilder() {
            return new Builder();
        }

        /**
         * Builds params with the default values and overrides each one that the bundle contains.
         */
        @NotNull
        public final AlbumParams fromBundle(@NotNull Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Starting from build() supplies the builder's two default animation values, false for
            // selectAsResult and null for the strings, all of which stay as they are when the
            // matching key is absent.
            AlbumParams build = newBuilder().build();
            if (bundle.containsKey("album_select_as_result")) {
                build.selectAsResult = bundle.getBoolean("album_select_as_result");
            }
            if (bundle.containsKey("album_enter_anim")) {
                build.enterAnim = bundle.getInt("album_enter_anim");
            }
            if (bundle.containsKey("album_exit_anim")) {
                build.exitAnim = bundle.getInt("album_exit_anim");
            }
            // A key that is present but holds null still counts, so activity becomes null rather
            // than keeping its default.
            if (bundle.containsKey("activity")) {
                build.activity = bundle.getString("activity");
            }
            if (bundle.containsKey("tag")) {
                build.tag = bundle.getString("tag");
            }
            if (bundle.containsKey("camera_extras")) {
                build.cameraExtras = bundle.getBundle("camera_extras");
            }
            Intrinsics.checkNotNullParameter(bundle, "<set-?>");
            // The whole incoming bundle, including the keys read above, becomes extras; it is the
            // same object, not a copy, so later changes to it show up here.
            build.extras = bundle;
            return build;
        }
    }

    public static final class Builder {
        @Nullable
        public String activity;
        @Nullable
        public String tag;

        @Nullable
        public Bundle cameraExtras;
        /**
         * Default enter and exit values, kept whenever no bundle key overrides them.
         */
        public int enterAnim = 2130772053;
        public int exitAnim = 2130772052;
        public boolean selectAsResult;
        @NotNull
        public Bundle extras = new Bundle();

        @NotNull
        public final AlbumParams build() {
            return new AlbumParams(this);
        }

        @NotNull
        public final Builder setExtras(@Nullable Bundle bundle) {
            // A null argument keeps the current extras, so this setter can never make extras null.
            if (bundle != null) {
                this.extras = bundle;
            }
            return this;
        }

        @NotNull
        public final Builder setSelectAsResult(boolean z) {
            this.selectAsResult = z;
            return this;
        }
    }

    public AlbumParams(Builder builder) {
        this.selectAsResult = builder.selectAsResult;
        this.extras = builder.extras;
        this.enterAnim = builder.enterAnim;
        this.exitAnim = builder.exitAnim;
        this.activity = builder.activity;
        this.cameraExtras = builder.cameraExtras;
        this.tag = builder.tag;
    }
}
