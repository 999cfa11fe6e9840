package com.velbeno.gifshow.valmedex.personalpage;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.kwai.kling.R;
import com.velbeno.gifshow.image.KwaiImageView;

import app.exception.AppContext;
import app.insets.ImageViewUtilsKt;

/**
 * The follow prompt of the engine's guest page: a snackbar at the bottom with the user's avatar
 * and name, a follow button and a dismiss button. It closes itself after the given time; the
 * dismiss button closes it at once.
 */
public final class ValmeDexSnackbarBuilder {
    public final Snackbar snackbar;
    public final View contentView;
    public final long duration;

    private ValmeDexSnackbarBuilder(Snackbar snackbar, View contentView, long duration) {
        this.snackbar = snackbar;
        this.contentView = contentView;
        this.duration = duration;
    }

    public static ValmeDexSnackbarBuilder create(Activity activity, long duration) {
        // Snackbar's own timer is off; the given duration is posted as a dismiss task in show().
        Snackbar snackbar = Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), "", Snackbar.LENGTH_INDEFINITE);
        ViewGroup group = (ViewGroup) snackbar.getView();
        group.removeAllViews();
        group.setBackgroundColor(Color.TRANSPARENT);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.valmedex_follow_snackbar, group, false);
        group.addView(contentView);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) group.getLayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        int margin = AppContext.dpToPx(20f);
        params.setMargins(margin, 0, margin, AppContext.dpToPx(12f));
        group.setLayoutParams(params);
        ValmeDexSnackbarBuilder builder = new ValmeDexSnackbarBuilder(snackbar, contentView, duration);
        contentView.findViewById(R.id.valmedex_snackbar_dismiss).setOnClickListener(v -> snackbar.dismiss());
        return builder;
    }

    public ValmeDexSnackbarBuilder setAvatarUrl(String avatarUrl) {
        ImageViewUtilsKt.loadImage((KwaiImageView) this.contentView.findViewById(R.id.valmedex_snackbar_user_avatar), avatarUrl, 200);
        return this;
    }

    public ValmeDexSnackbarBuilder setUserName(String userName) {
        ((TextView) this.contentView.findViewById(R.id.valmedex_snackbar_title)).setText(userName);
        return this;
    }

    public ValmeDexSnackbarBuilder setFollowText(String text) {
        ((TextView) this.contentView.findViewById(R.id.valmedex_snackbar_btn)).setText(text);
        return this;
    }

    public ValmeDexSnackbarBuilder setDismissText(String text) {
        ((TextView) this.contentView.findViewById(R.id.valmedex_snackbar_dismiss)).setText(text);
        return this;
    }

    /**
     * The follow button runs the listener and closes the snackbar.
     */
    public ValmeDexSnackbarBuilder setOnFollowClickListener(View.OnClickListener listener) {
        this.contentView.findViewById(R.id.valmedex_snackbar_btn).setOnClickListener(v -> {
            listener.onClick(v);
            this.snackbar.dismiss();
        });
        return this;
    }

    public void show() {
        this.snackbar.getView().postDelayed(new SnackbarDismissTask(this.snackbar), this.duration);
        this.snackbar.show();
    }
}
