/*
 * Drives an image-count submit panel whose cost-detail popup is opened by showPopup and closed by
 * hidePopup$default. setupViews looks up the child views. onBindModel then registers three
 * LiveData observers from ImageEditSubmitModel and attaches the click and seek listeners. The view
 * fields are filled only by setupViews, so any path that reads them before it runs throws an
 * uninitialized-property exception. The popup is built once and reused; while it shows, the root
 * view and navigation bar take a dark fill and the arrow icon switches. Several methods first
 * offer their call to PatchProxy and stop if the hook handles it.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.exception.NavigationBarUtil;
import app.valmedex.component.BaseViewModel;

import com.kwai.kling.R;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.view.ValmeDexGeneralLoadingView;

import java.util.Objects;

import valmedex.imageedit.panel.IdleClickListener;
import valmedex.imageedit.panel.OverlayToggleClickListener;
import valmedex.imageedit.panel.OverlayToggleFallbackClickListener;
import valmedex.imageedit.panel.PopupDismissTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import inflater.ViewInflater;

public final class ImageEditComponent extends ValmeDexUiComponent {

    /**
     * Set by setupViews and null before that. Every reader of this or the other view fields throws
     * an uninitialized-property exception when it finds null.
     */
    public TextView countText;

    public LinearLayout seekbarContainer;
    public SeekBar countSeekBar;
    public LinearLayout submitButton;
    public ImageView costArrow;
    public TextView consumeDetailText;
    public TextView inspirationCostText;
    public View disableView;
    public LinearLayout generatingLayout;
    public ValmeDexGeneralLoadingView loadingView;
    /**
     * Created on the first showPopup call and kept for later ones, so the content is inflated only
     * once; its container click listener is reset on every show.
     */
    @Nullable
    public PopupWindow popupWindow;
    /**
     * Built in the constructor with both the model and this component, then attached to the count
     * seek bar in onBindModel.
     */
    @NotNull
    public final CountSeekBarListener seekBarListener;

    public ImageEditComponent(@NotNull ImageEditSubmitModel model) {
        super(model);
        this.seekBarListener = new CountSeekBarListener(model, this);
    }

    @Override
    public void onBindModel(@NotNull FenmeRexModel data) {
        // The base class hands over a FenmeRexModel; any model other than ImageEditSubmitModel
        // fails this cast with ClassCastException.
        ImageEditSubmitModel submitModel = (ImageEditSubmitModel) data;
        if (PatchProxy.applyVoidOneRefs(submitModel, this, ImageEditComponent.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(submitModel, "data");
        // count, disableState and generating each get their own observer; the count observer
        // rewrites the label, the seek bar position and the cost together.
        observe(submitModel.getCount(), new ImageEditCountObserver(this));
        observe(submitModel.getDisableState(), new ImageEditDisableObserver(this));
        observe(submitModel.getGenerating(), new LoadingVisibilityObserver(this));
        // A second hook check: if it claims the call, the observers above stay registered but none
        // of the listeners below are attached.
        if (PatchProxy.applyVoid(this, ImageEditComponent.class, "3")) {
            return;
        }
        // Needs setupViews to have run: a null field throws before any listener is set.
        SeekBar seekBar = countSeekBar;
        ValmeDexGeneralLoadingView view = null;
        if (seekBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sbCountSeekBar");
            seekBar = null;
        }
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        ImageView imageView = costArrow;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivCostDetailArrow");
            imageView = null;
        }
        imageView.setOnClickListener(new OverlayToggleClickListener(this));
        TextView textView = consumeDetailText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvConsumeDetail");
            textView = null;
        }
        textView.setOnClickListener(new OverlayToggleFallbackClickListener(this));
        LinearLayout linearLayout = submitButton;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llButtonSubmit");
            linearLayout = null;
        }
        // The submit button gets SubmitWithoutPromptClickListener, not SubmitClickListener, which
        // holds a ValmeDexImageEditSubmitComponent instead.
        linearLayout.setOnClickListener(new SubmitWithoutPromptClickListener(this));
        View disable = disableView;
        if (disable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vDisable");
            disable = null;
        }
        // Setting a click listener makes the overlay clickable, so taps on it are consumed by it
        // while it is visible.
        disable.setOnClickListener(IdleClickListener.instance);
        ValmeDexGeneralLoadingView loading = loadingView;
        if (loading == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoadingAnimate");
        } else {
            view = loading;
        }
        view.setLoadingDrawableResource(2131232460);
    }

    @Override
    public int getLayoutRes() {
        return 2131558895;
    }

    /**
     * Must run before onBindModel and showPopup, since both dereference the fields it fills.
     */
    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, ImageEditComponent.class, "2")) {
            return;
        }
        this.countText = (TextView) findViewById2(R.id.tv_count);
        this.seekbarContainer = (LinearLayout) findViewById2(R.id.ll_seekbar_container);
        this.countSeekBar = (SeekBar) findViewById2(R.id.sb_count);
        this.submitButton = (LinearLayout) findViewById2(R.id.ll_button_submit);
        this.costArrow = (ImageView) findViewById2(R.id.iv_cost_detail_arrow);
        this.consumeDetailText = (TextView) findViewById2(R.id.tv_consume_detail);
        this.inspirationCostText = (TextView) findViewById2(R.id.tv_inspiration_cost);
        this.disableView = findViewById2(R.id.v_disable);
        this.generatingLayout = (LinearLayout) findViewById2(R.id.ll_generating);
        this.loadingView = (ValmeDexGeneralLoadingView) findViewById2(R.id.loading_anim);
    }

    /**
     * Does nothing when the popup is already showing, so repeated taps neither stack popups nor
     * replay the enter animation.
     */
    public final void showPopup() {
        if (PatchProxy.applyVoid(this, ImageEditComponent.class, "4")) {
            return;
        }
        PopupWindow current = this.popupWindow;
        boolean showing = false;
        if (current != null && current.isShowing()) {
            showing = true;
        }
        if (!showing) {
            if (this.popupWindow == null) {
                // -1 for width and height is MATCH_PARENT, and false keeps the popup
                // non-focusable.
                FrameLayout inflate = (FrameLayout) ViewInflater.inflate(context(), 2131558894);
                this.popupWindow = new PopupWindow(inflate, -1, -1, false);
            }
            PopupWindow popup = this.popupWindow;
            Intrinsics.checkNotNull(popup);
            FrameLayout containerLayout = (FrameLayout) popup.getContentView().findViewById(R.id.fl_container_layout);
            // Tapping the full-screen container calls the default-argument entry with mask 1,
            // which gives the animated hide.
            containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    if (PatchProxy.applyVoidOneRefs(it, this, getClass(), "1")) {
                        return;
                    }
                    hidePopup$default(ImageEditComponent.this, false, 1, null);
                }
            });
            // A blank consume detail leaves the item text as the layout defines it.
            if (!StringsKt.isBlank(((ImageEditSubmitModel) getModel()).getConsumeDetail())) {
                ((TextView) containerLayout.findViewById(R.id.tv_consume_detail_item)).setText(((ImageEditSubmitModel) getModel()).getConsumeDetail());
            }
            TextView generateCountText = (TextView) containerLayout.findViewById(R.id.tv_generate_count);
            Integer num = (Integer) ((ImageEditSubmitModel) getModel()).getCount().getValue();
            // A count of 3 shows "3张"; a null count sets null text, which TextView displays as
            // empty.
            generateCountText.setText(num != null ? num + "张" : null);
            int[] location = new int[2];
            LinearLayout linearLayout = submitButton;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("llButtonSubmit");
                linearLayout = null;
            }
            linearLayout.getLocationOnScreen(location);
            // location[1] is the submit button's top edge in screen pixels.
            int relativeTop = location[1];
            containerLayout.measure(getRootView().getMeasuredWidth(), getRootView().getMeasuredHeight());
            LinearLayout contentLayout = (LinearLayout) containerLayout.findViewById(R.id.ll_content);
            PopupWindow popupForHeight = this.popupWindow;
            if (popupForHeight != null) {
                LinearLayout anchor = this.submitButton;
                if (anchor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llButtonSubmit");
                    anchor = null;
                }
                // For example, a button top at 1800 px with a measured height of 120 px gives a
                // popup 1680 px tall. The popup therefore ends one button-height above the
                // button's top.
                popupForHeight.setHeight(relativeTop - anchor.getMeasuredHeight());
            }
            PopupWindow popupToShow = this.popupWindow;
            if (popupToShow != null) {
                LinearLayout anchor = this.submitButton;
                if (anchor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llButtonSubmit");
                    anchor = null;
                }
                // The button serves only as the window-token anchor; Gravity.TOP with offsets 0,0
                // places the popup at the top of the screen.
                popupToShow.showAtLocation(anchor, Gravity.TOP, 0, 0);
            }
            // Content slides in after the popup is shown. The root background and the navigation
            // bar then both take the same dark color.
            AnimationOptimizer.startAnimation(contentLayout, AnimationUtils.loadAnimation(getActivity(), 2130772087));
            getRootView().setBackground(new ColorDrawable(Color.parseColor("#1f2124")));
            ImageView imageView = costArrow;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivCostDetailArrow");
                imageView = null;
            }
            // The arrow icon changes while the popup is open; hiding sets another drawable.
            imageView.setImageDrawable(getDrawableRes(2131232065));
            Activity activity = getActivity();
            NavigationBarUtil.setNavigationBarColor(activity != null ? activity.getWindow() : null, Color.parseColor("#1f2124"));
        }
    }

    // Bit 0 of mask leaves immediately at its default (false): the panel slides out before dismissing.
    public static void hidePopup$default(ImageEditComponent component, boolean immediately, int mask, Object marker) {
        // When the hook supports this class, it may take the whole call, including the handling of
        // the default mask.
        if (PatchProxy.isSupport(ImageEditComponent.class) && PatchProxy.applyVoidFourRefs(component, Boolean.valueOf(immediately), Integer.valueOf(mask), null, null, ImageEditComponent.class, "6")) {
            return;
        }
        if ((mask & 1) != 0) {
            immediately = false;
        }
        // A null component throws NullPointerException here, before the second hook check runs.
        Objects.requireNonNull(component);
        // Second hook, given the component and the already resolved immediately flag.
        if (PatchProxy.applyVoidBoolean(ImageEditComponent.class, "5", component, immediately)) {
            return;
        }
        PopupWindow current = component.popupWindow;
        boolean showing = false;
        if (current != null && current.isShowing()) {
            showing = true;
        }
        // If the popup is absent or not showing, nothing happens, not even the arrow change.
        if (showing) {
            ImageView imageView = component.costArrow;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivCostDetailArrow");
                imageView = null;
            }
            // The arrow changes before either hide path runs, so it updates at once even when the
            // popup lingers for the slide-out.
            imageView.setImageDrawable(component.getDrawableRes(2131232071));
            // The immediate path dismisses at once and clears the root background to transparent,
            // then returns before the slide-out code.
            if (immediately) {
                PopupWindow popup = component.popupWindow;
                if (popup != null) {
                    popup.dismiss();
                }
                component.getRootView().setBackground(new ColorDrawable(Color.TRANSPARENT));
                return;
            }
            PopupWindow popup = component.popupWindow;
            Intrinsics.checkNotNull(popup);
            LinearLayout contentLayout = (LinearLayout) popup.getContentView().findViewById(R.id.ll_content);
            AnimationOptimizer.startAnimation(contentLayout, AnimationUtils.loadAnimation(component.getActivity(), 2130772097));
            // The slide-out animation runs, and PopupDismissTask is posted on the content view to
            // run 250 ms later. The popup stays showing during that delay, and this path does not
            // reset the root background itself.
            contentLayout.postDelayed(new PopupDismissTask(component), 250L);
        }
    }

    /**
     * View model shared by the component and its observers. The three LiveData values feed the
     * observers registered in onBindModel, while prompt and consumeDetail are plain fields read
     * when needed.
     */
    public static final class ImageEditSubmitModel extends BaseViewModel {
        @NotNull
        public MutableLiveData<Integer> count;
        @NotNull
        public String prompt;
        @NotNull
        public Function2<? super String, ? super Integer, Unit> onSubmit;
        @NotNull
        public MutableLiveData<Boolean> disableState;
        @NotNull
        public MutableLiveData<Boolean> generating;
        @NotNull
        public String consumeDetail;

        /**
         * Defaults are a count of two, both flags false, an empty prompt and detail, and the
         * do-nothing DefaultSubmitCallback.
         */
        public ImageEditSubmitModel() {
            if (PatchProxy.applyVoid(this, ImageEditSubmitModel.class, "1")) {
                return;
            }
            count = new MutableLiveData<>(Integer.valueOf(2));
            prompt = "";
            onSubmit = DefaultSubmitCallback.DEFAULT;
            // One Boolean.FALSE instance seeds both flags; Boolean is immutable, so sharing it
            // ties the two LiveData values together in no way.
            Boolean initial = Boolean.FALSE;
            disableState = new MutableLiveData<>(initial);
            generating = new MutableLiveData<>(initial);
            consumeDetail = "";
        }

        @NotNull
        public final String getConsumeDetail() {
            return this.consumeDetail;
        }

        @NotNull
        public final MutableLiveData<Integer> getCount() {
            return this.count;
        }

        @NotNull
        public final MutableLiveData<Boolean> getDisableState() {
            return this.disableState;
        }

        @NotNull
        public final MutableLiveData<Boolean> getGenerating() {
            return this.generating;
        }
    }
}
