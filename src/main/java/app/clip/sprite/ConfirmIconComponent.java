/*
 * Restyles the page title's back button after the base setup. The button becomes a square icon
 * sized by one dimension, vertically centered and offset left by another dimension. It is padded
 * evenly on all sides and given its own background and a centered image.
 */
package app.clip.sprite;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.kwai.kling.R;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexPageTitle;

import org.jetbrains.annotations.NotNull;

import app.exception.AppContext;

public final class ConfirmIconComponent extends ValmeDexPageTitle {

    public ConfirmIconComponent(@NotNull ValmeDexPageTitle.PageTitleModel pageTitleModel) {
        super(pageTitleModel);
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, ConfirmIconComponent.class, "1")) {
            return;
        }
        // The base setup runs first, so the layout params, padding and drawables set below replace
        // whatever it applied to the back view.
        super.setupViews();
        ImageView backView = getMBackView();
        int dimensionPixelSize = AppContext.getDimensionPixelSize(R.dimen.confirm_icon_setup_views_2);
        int dimensionPixelSize2 = AppContext.getDimensionPixelSize(R.dimen.confirm_icon_setup_views);
        int dimensionPixelSize3 = AppContext.getDimensionPixelSize(R.dimen.drag_dismiss_corner_radius);
        // Width and height both use the same dimension, so the view is square.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = dimensionPixelSize2;
        backView.setLayoutParams(layoutParams);
        // Equal padding on all four sides, taken from the drag_dismiss_corner_radius dimension,
        // shrinks the area left for the centered image.
        backView.setPadding(dimensionPixelSize3, dimensionPixelSize3, dimensionPixelSize3, dimensionPixelSize3);
        backView.setBackgroundResource(R.drawable.confirm_icon_back_view_2);
        backView.setImageResource(R.drawable.confirm_icon_back_view);
        backView.setScaleType(ImageView.ScaleType.CENTER);
    }
}
