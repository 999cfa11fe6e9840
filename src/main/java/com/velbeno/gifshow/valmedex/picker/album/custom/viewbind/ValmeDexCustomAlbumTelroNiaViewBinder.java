/*
 * Binds one album grid cell. It creates the cell view, preferring a preloaded instance, and finds
 * its thumbnail, duration, check, mask, cover, play icon and label views. It also sets up a
 * blurred backdrop behind the duration label. setDuration writes a short minutes-and-seconds label
 * or hides it, and a text watcher on that label shows the blur only while text is present.
 * togglePlayIcon switches between the play icon and the duration display. bindViews must run
 * before togglePlayIcon(true), because blurView is assigned only there.
 */
package com.velbeno.gifshow.valmedex.picker.album.custom.viewbind;

import text.StringUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kwai.kling.R;
import com.kwai.kling.blurview.BlurTarget;
import com.kwai.kling.blurview.BlurView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.album.imageloader.CompatImageView;
import com.velbeno.gifshow.album.viewbinder.AbsElveNorItemViewBinder;

import album.report.ScreenUtils;
import album.viewmodel2.ElveNorViewModel;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValmeDexCustomAlbumTelroNiaViewBinder extends AbsElveNorItemViewBinder {
    /**
     * Both blur fields are assigned only in bindViews. Each read checks for null and throws an
     * uninitialized-property exception instead of continuing.
     */
    public BlurTarget blurTarget;
    public BlurView blurView;

    public ValmeDexCustomAlbumTelroNiaViewBinder(@NotNull Fragment fragment, int viewType) {
        super(fragment, viewType);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    @Override
    @NotNull
    public View createView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(inflater, viewGroup, bundle, this, ValmeDexCustomAlbumTelroNiaViewBinder.class, "2");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (View) applyThreeRefs;
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A preloaded view for the same layout is used when one is available. Inflation runs only
        // when none is returned.
        View preloadedView = ScreenUtils.getPreloadedView(inflater.getContext(), 2131558754, viewGroup, false);
        if (preloadedView == null) {
            preloadedView = ScreenUtils.inflateWithInflater(inflater, 2131558754, viewGroup, false);
        }
        // Throws if inflation also produced null, so callers never receive a null view.
        Intrinsics.checkNotNull(preloadedView);
        return preloadedView;
    }

    @Override
    public boolean isBindable(@Nullable ViewModel elveNorViewModel) {
        return false;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, ValmeDexCustomAlbumTelroNiaViewBinder.class, "7")) {
            return;
        }
        // Clears six of the bound view references. checkView, the play icon, the label and both
        // blur fields keep theirs.
        setItemView(null);
        setThumbnailView(null);
        setDurationView(null);
        setNameView(null);
        setMaskView(null);
        setCoverView(null);
    }

    @Override
    public void setDuration(long durationMs) {
        String text;
        if (PatchProxy.applyVoidLong(ValmeDexCustomAlbumTelroNiaViewBinder.class, "4", this, durationMs)) {
            return;
        }
        TextView durationView = getDurationView();
        if (durationView != null) {
            // A zero or negative duration hides the label and sets empty text, while a positive
            // duration shows the label.
            if (durationMs > 0) {
                TextView shownDurationView = getDurationView();
                if (shownDurationView != null) {
                    shownDurationView.setVisibility(View.VISIBLE);
                }
                // Integer division truncates: 999 ms gives 0 s and shows "0s", while 61500 ms
                // gives 61 s.
                long seconds = durationMs / 1000;
                Object formatted = PatchProxy.applyLong(ValmeDexCustomAlbumTelroNiaViewBinder.class, "6", this, seconds);
                if (formatted != PatchProxyResult.class) {
                    text = (String) formatted;
                } else if (seconds >= 60) {
                    long secondsPerMinute = 60;
                    text = seconds / secondsPerMinute + "m" + seconds % secondsPerMinute + "s";
                } else {
                    text = seconds + "s";
                }
            } else {
                TextView hiddenDurationView = getDurationView();
                if (hiddenDurationView != null) {
                    hiddenDurationView.setVisibility(View.GONE);
                }
                text = "";
            }
            // Setting the text also fires the watcher added in bindViews, which shows or hides the
            // blur to match.
            durationView.setText(text);
        }
    }

    @Override
    public void bindViews(@NotNull View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, ValmeDexCustomAlbumTelroNiaViewBinder.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        // Views are looked up in the cell root and stored through the base binder's setters. The
        // exception is checkView, which is written directly as a field.
        setItemView(rootView.findViewById(R.id.unable_select_mask));
        setThumbnailView((CompatImageView) rootView.findViewById(R.id.media_preview));
        setDurationView((TextView) rootView.findViewById(R.id.media_duration));
        this.checkView = (ImageView) rootView.findViewById(R.id.picked_icon);
        setMaskView(rootView.findViewById(R.id.selected_mask));
        setCoverView(rootView.findViewById(R.id.media_pick_num_area));
        setPlayIcon((ImageView) rootView.findViewById(R.id.bottom_right_tag));
        setLabelView((TextView) rootView.findViewById(R.id.top_left_des));
        View targetView = rootView.findViewById(R.id.blur_target);
        // The findViewById results are null-checked before the casts, so a layout missing the blur
        // target or blur view fails here.
        Intrinsics.checkNotNullExpressionValue(targetView, "findViewById(...)");
        this.blurTarget = (BlurTarget) targetView;
        View blurContainer = rootView.findViewById(R.id.blur_view);
        Intrinsics.checkNotNullExpressionValue(blurContainer, "findViewById(...)");
        BlurView blurView = (BlurView) blurContainer;
        this.blurView = blurView;
        BlurTarget blurTarget = null;
        if (blurView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBlurView");
            blurView = null;
        }
        BlurTarget currentTarget = this.blurTarget;
        if (currentTarget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBlurTarget");
        } else {
            blurTarget = currentTarget;
        }
        // The blur view is linked to the target and uses a blur radius of 12.0.
        blurView.setupWith(blurTarget).setBlurRadius(12.0f);
        BlurView outlinedView = this.blurView;
        if (outlinedView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBlurView");
            outlinedView = null;
        }
        // The background outline combined with clipToOutline limits the blurred content to the
        // shape of the view's background.
        outlinedView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        BlurView clippedView = this.blurView;
        if (clippedView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBlurView");
            clippedView = null;
        }
        clippedView.setClipToOutline(true);
        TextView durationView = getDurationView();
        if (durationView != null) {
            // One watcher is added on each bindViews call, and only its onTextChanged does any
            // work.
            durationView.addTextChangedListener(new TextWatcher() {
                @Override // android.text.TextWatcher
                public void afterTextChanged(@Nullable Editable editable) {
                }

                @Override // android.text.TextWatcher
                public void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
                }

                @Override // android.text.TextWatcher
                public void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
                    // The replacement path is consulted only when PatchProxy reports support for
                    // this anonymous class.
                    if (PatchProxy.isSupport(getClass()) && PatchProxy.applyVoidFourRefs(charSequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count), this, getClass(), "1")) {
                        return;
                    }
                    ValmeDexCustomAlbumTelroNiaViewBinder binder = ValmeDexCustomAlbumTelroNiaViewBinder.this;
                    // A second check, keyed to the binder class, can also skip the visibility
                    // update.
                    if (PatchProxy.applyVoid(binder, ValmeDexCustomAlbumTelroNiaViewBinder.class, "5")) {
                        return;
                    }
                    // The blurred backdrop is only shown while the duration label has text
                    TextView durationLabel = binder.getDurationView();
                    if (StringUtils.isEmpty(durationLabel != null ? durationLabel.getText() : null)) {
                        BlurView hiddenBlurView = binder.blurView;
                        if (hiddenBlurView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBlurView");
                            hiddenBlurView = null;
                        }
                        hiddenBlurView.setVisibility(View.GONE);
                        return;
                    }
                    BlurView shownBlurView = binder.blurView;
                    if (shownBlurView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBlurView");
                        shownBlurView = null;
                    }
                    shownBlurView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void togglePlayIcon(boolean z) {
        if (PatchProxy.applyVoidBoolean(ValmeDexCustomAlbumTelroNiaViewBinder.class, "3", this, z)) {
            return;
        }
        // With true, the play icon gets a fixed image and is shown, and both the duration label
        // and its blur are hidden. With false, only the play icon is hidden, and the duration and
        // blur stay as setDuration and the watcher left them.
        if (z) {
            ImageView playIcon = getPlayIcon();
            if (playIcon != null) {
                playIcon.setImageResource(2131233353);
            }
            ImageView shownPlayIcon = getPlayIcon();
            if (shownPlayIcon != null) {
                shownPlayIcon.setVisibility(View.VISIBLE);
            }
            TextView durationView = getDurationView();
            if (durationView != null) {
                // Hiding the label leaves its text unchanged, so the watcher does not run; that is
                // why the blur is hidden explicitly just below.
                durationView.setVisibility(View.GONE);
            }
            BlurView blurView = this.blurView;
            if (blurView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBlurView");
                blurView = null;
            }
            blurView.setVisibility(View.GONE);
            return;
        }
        ImageView hiddenPlayIcon = getPlayIcon();
        if (hiddenPlayIcon != null) {
            hiddenPlayIcon.setVisibility(View.GONE);
        }
    }
}
