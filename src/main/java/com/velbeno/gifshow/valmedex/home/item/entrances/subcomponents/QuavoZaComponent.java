/*
 * Two side-by-side entrance tiles whose icons, labels and click actions come from the two actions
 * in the bound model's pair. Their backgrounds are rounded gradients in a colour passed in through
 * setCurrentItem. Child views are found lazily by finder objects the first time they are used.
 * onBindModel wires the left tile to the first action and the right tile to the second, and
 * setCurrentItem rebuilds both backgrounds on every call.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import app.valmedex.component.BaseViewModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import density.DensityUtils;
import app.valmedex.entrance.QuavoZaAction;
import quavoza.entrance.QuavoZaActions;
import quavoza.entrance.QuavoZaIconOneFinder;
import quavoza.entrance.QuavoZaIconTwoFinder;
import quavoza.entrance.QuavoZaLabelOneFinder;
import quavoza.entrance.QuavoZaLabelTwoFinder;
import quavoza.entrance.PageSelector;
import quavoza.entrance.TextImageEntranceFinder;
import quavoza.entrance.VideoEntranceContainerFinder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class QuavoZaComponent extends ValmeDexUiComponent implements PageSelector {

    /**
     * Each Lazy looks up its view on the first getValue() and returns that same instance
     * afterwards.
     */
    public final Lazy leftContainer$delegate;

    public final Lazy rightContainer$delegate;

    public final Lazy rightIcon$delegate;

    public final Lazy rightTitle$delegate;

    /**
     * These two are built in field initialisers and the other four in the constructor; all six
     * pass this component to their finder.
     */
    public final Lazy leftIcon$delegate = LazyKt.lazy(new QuavoZaIconOneFinder(this));

    public final Lazy leftTitle$delegate = LazyKt.lazy(new QuavoZaLabelOneFinder(this));

    public QuavoZaComponent(QuavoZaModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
        this.leftContainer$delegate = LazyKt.lazy(new VideoEntranceContainerFinder(this));
        this.rightContainer$delegate = LazyKt.lazy(new TextImageEntranceFinder(this));
        this.rightIcon$delegate = LazyKt.lazy(new QuavoZaIconTwoFinder(this));
        this.rightTitle$delegate = LazyKt.lazy(new QuavoZaLabelTwoFinder(this));
    }

    // Vertical gradient of the given colour, fading to lower alpha towards the top.
    public final Drawable createBackground(int color) {
        // A new drawable is built on every call, so each container gets its own instance. A
        // Drawable holds a single callback, so one instance shared by two views would invalidate
        // only one of them.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        gradientDrawable.setColors(new int[]{color, ColorUtils.setAlphaComponent(color, 243), ColorUtils.setAlphaComponent(color, 217)});
        // Shape 0 is GradientDrawable's rectangle, and the corner radius below rounds its corners.
        gradientDrawable.setShape(0);
        // The 8dp radius is converted to pixels for this context's density.
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(context(), 8.0f));
        return gradientDrawable;
    }

    public final LinearLayout getLeftContainer() {
        return (LinearLayout) this.leftContainer$delegate.getValue();
    }

    public final LinearLayout getRightContainer() {
        return (LinearLayout) this.rightContainer$delegate.getValue();
    }

    @Override
    public void onBindModel(FenmeRexModel data) {
        QuavoZaModel quavoZaModel = (QuavoZaModel) data;
        Intrinsics.checkNotNullParameter(quavoZaModel, "data");
        ((ImageView) this.leftIcon$delegate.getValue()).setImageResource(quavoZaModel.getItems().getFirst().getIconRes());
        ((TextView) this.leftTitle$delegate.getValue()).setText(quavoZaModel.getItems().getFirst().getText());
        // Each bind sets a fresh listener holding this model, replacing the previous one.
        getLeftContainer().setOnClickListener(new FirstItemClickListener(this, quavoZaModel));
        ((ImageView) this.rightIcon$delegate.getValue()).setImageResource(quavoZaModel.getItems().getSecond().getIconRes());
        ((TextView) this.rightTitle$delegate.getValue()).setText(quavoZaModel.getItems().getSecond().getText());
        getRightContainer().setOnClickListener(new SecondItemClickListener(this, quavoZaModel));
    }

    @Override
    public int getLayoutRes() {
        return 2131558782;
    }

    @Override
    public void setCurrentItem(int colorInt) {
        getLeftContainer().setBackground(createBackground(colorInt));
        getRightContainer().setBackground(createBackground(colorInt));
    }

    @Override
    public void setupViews() {
    }

    public static final class QuavoZaModel extends BaseViewModel {

        /**
         * Public and mutable; onBindModel and FirstItemClickListener read it each time they run.
         */
        public Pair<QuavoZaAction, QuavoZaAction> items;

        /**
         * Defaults the pair to textToImage first and imageToVideo second, so text-to-image feeds
         * the left tile and image-to-video the right.
         */
        public QuavoZaModel() {
            QuavoZaActions quavoZaActions = QuavoZaActions.INSTANCE;
            Objects.requireNonNull(quavoZaActions);
            QuavoZaAction quavoZaAction = QuavoZaActions.textToImage;
            Objects.requireNonNull(quavoZaActions);
            this.items = new Pair<>(quavoZaAction, QuavoZaActions.imageToVideo);
        }

        public final Pair<QuavoZaAction, QuavoZaAction> getItems() {
            return this.items;
        }
    }
}
