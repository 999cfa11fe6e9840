package app.clip.sprite;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexPageTitle;

import org.jetbrains.annotations.NotNull;

import app.exception.AppContext;

public final class ConfirmIconComponent extends ValmeDexPageTitle {

    public ConfirmIconComponent(@NotNull ValmeDexPageTitle.PageTitleModel pageTitleModel) {
        super(pageTitleModel);
    }

    /**
     * Reshapes the back icon of the page title after the base setup.
     */
    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, ConfirmIconComponent.class, "1")) {
            return;
        }
        // Runs first so the layout, padding, background and image set below override what the base
        // title applies.
        super.setupViews();
        ImageView backView = getMBackView();
        int dimensionPixelSize = AppContext.getDimensionPixelSize(2131165678);
        int dimensionPixelSize2 = AppContext.getDimensionPixelSize(2131165523);
        int dimensionPixelSize3 = AppContext.getDimensionPixelSize(2131165739);
        // Square back button: both sides use the first dimension, the left margin uses the second
        // and equal padding on all sides uses the third.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = dimensionPixelSize2;
        backView.setLayoutParams(layoutParams);
        backView.setPadding(dimensionPixelSize3, dimensionPixelSize3, dimensionPixelSize3, dimensionPixelSize3);
        backView.setBackgroundResource(2131232324);
        backView.setImageResource(2131232173);
        backView.setScaleType(ImageView.ScaleType.CENTER);
    }
}
