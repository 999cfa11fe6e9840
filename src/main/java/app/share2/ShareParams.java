/*
 * Mutable parameter holder with public fields and no behavior; activity is annotated non-null,
 * every other reference field nullable, and version and flags are plain ints.
 */
package app.share2;

import android.app.Activity;

import app.share.ShareListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareParams {

    public int version;
    public int flags;


    @NotNull
    public Activity activity;

    @Nullable
    public String appId;

    @Nullable
    public ShareListener target;

    @Nullable
    public String label;

    @Nullable
    public String userId;

    @Nullable
    public String channel;

    @Nullable
    public String description;

    @Nullable
    public String category;

    /**
     * Boxed so null can mean unset, apart from false.
     */
    @Nullable
    public Boolean enabled;

    @Nullable
    public byte[] payload;

    @Nullable
    public String source;

    @Nullable
    public String extra;

    @Nullable
    public byte[] image;

    @Nullable
    public String caption;

    /**
     * Boxed likewise, so null stays apart from zero.
     */
    @Nullable
    public Integer count;

    @Nullable
    public String token;

    @Nullable
    public String tag;
}
