/*
 * Binds the reward popup view: it sizes the main image to a share of the screen width, keeps the
 * drawable's own aspect ratio, shows the drawable and wires clicks to RewardImageClickListener.
 */
package app.valmedex.dialog2;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.home.dialog.action.ImageDialogAction;

import util.DimensionUtils;
import util.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

public final class RewardImagePopup extends PopupInterface.ViewBinder {
    public final Activity activity;
    public final Drawable drawable;
    public final ImageDialogAction action;

    public RewardImagePopup(Activity activity, Drawable drawable, ImageDialogAction action, int priority) {
        // The priority goes straight to the ViewBinder base class.
        super(priority);
        this.activity = activity;
        this.drawable = drawable;
        this.action = action;
    }

    @Override
    public void onBindView(Popup popup, View view) {
        if (PatchProxy.applyVoidTwoRefs(popup, view, this, RewardImagePopup.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(popup, "popup");
        Intrinsics.checkNotNullParameter(view, "view");
        Object requireViewById = ViewFinder.bindWidget(view, R.id.valmedex_reward_main_image);
        Intrinsics.checkNotNullExpressionValue(requireViewById, "bindWidget(...)");
        KwaiImageView rewardImage = (KwaiImageView) requireViewById;
        ViewGroup.LayoutParams params = rewardImage.getLayoutParams();
        // Width is 74% of the screen width, truncated to an int, so a 1080-pixel-wide screen gives
        // 799; the height wraps content, so the aspect ratio decides it.
        params.width = (int)(DimensionUtils.getScreenWidth(activity) * 0.74f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width divided by height as floats; a 600x800 drawable gives 0.75.
        float ratio = drawable.getIntrinsicWidth() / (float)drawable.getIntrinsicHeight();
        rewardImage.setAspectRatio(ratio);
        rewardImage.setImageDrawable(drawable);
        // The params are set back after they are changed so the new width takes effect.
        rewardImage.setLayoutParams(params);
        // The listener receives this popup so that a click can dismiss it.
        rewardImage.setOnClickListener(new RewardImageClickListener(popup, action));
    }
}
