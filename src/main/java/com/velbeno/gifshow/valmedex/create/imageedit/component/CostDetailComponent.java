/*
 * Drives the generation-count and cost bar of the image edit screen. setupViews caches the child
 * views, then onBindModel wires LiveData observers and click listeners onto those fields, so
 * setupViews must run first. CostDetailModel is the shared state between the component, its
 * observers and the slider listener. The cost detail popup is built on its first show and reused
 * afterwards, placed above the submit button, and taken down by dismissCostDetailPopup either at
 * once or after a 250 ms exit animation finished by a posted PopupDismissRunnable.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.view.ValmeDexGeneralLoadingView;

import app.valmedex.component.BaseViewModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import inflate.LayoutInflaterUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.imageedit.prompt.NoOpClickListenerC;
import app.imageedit.prompt.PopupDismissRunnable;
import app.imageedit.prompt.SheetToggleListener;
import app.imageedit.prompt.SheetVisibilityListener;

import app.util.NavigationBarUtils;

public final class CostDetailComponent
        extends ValmeDexUiComponent {

    public ImageView costDetailArrow;
    /**
     * Null until the first showCostDetailPopup; later shows reuse this instance, and isShowing on
     * it keeps a second show or a dismiss from acting twice.
     */
    public PopupWindow popupWindow;
    public TextView consumeDetailText;

    public TextView countText;
    public SeekBar countSeekBar;
    public LinearLayout submitButton;
    public TextView inspirationCostText;

    /**
     * Overlay whose taps go to a no-op listener; DisableViewObserver2 switches its visibility from
     * the loading flag.
     */
    public View disableView;

    public LinearLayout generatingLayout;
    public ValmeDexGeneralLoadingView loadingView;
    /**
     * Built in the constructor with both the model and this component, so it exists before
     * onBindModel attaches it to the slider.
     */
    public final CountSeekBarListener seekBarListener;

    /**
     * State shared by the component and its observers; generateCallback stays
     * EmptyGenerateCallback.INSTANCE until a caller replaces it.
     */
    public static final class CostDetailModel extends BaseViewModel {
        public Function2<? super String, ? super Integer, Unit> generateCallback = EmptyGenerateCallback.INSTANCE;
        public MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);
        /**
         * The generation count starts at 2. The slider listener writes progress + 1 here, and
         * ImageEditCountObserver pushes the value back into the text, the slider and the cost.
         */
        public final MutableLiveData<Integer> countData = new MutableLiveData<>(2);
        public final MutableLiveData<Boolean> disableState = new MutableLiveData<>(false);
        /**
         * Blank by default; while it is blank or whitespace, showCostDetailPopup leaves the detail
         * item's text as the layout has it.
         */
        public String consumeText = "";
        public String extraText = "";

        public final String getConsumeText() {
            return consumeText;
        }

        public final MutableLiveData<Boolean> getLoadingState() {
            return loadingState;
        }

        public final MutableLiveData<Integer> getCountData() {
            return countData;
        }

        public final MutableLiveData<Boolean> getDisableState() {
            return disableState;
        }
    }

    public CostDetailComponent(CostDetailModel model) {
        super(model);
        this.seekBarListener = new CountSeekBarListener(model, this);
    }

    @Override
    public int getLayoutRes() {
        return 2131558818;
    }

    @Override
    public void setupViews() {
        countText = (TextView) findView(R.id.tv_count);
        countSeekBar = (SeekBar) findView(R.id.sb_count);
        submitButton = (LinearLayout) findView(R.id.ll_button_submit);
        costDetailArrow = (ImageView) findView(R.id.iv_cost_detail_arrow);
        consumeDetailText = (TextView) findView(R.id.tv_consume_detail);
        inspirationCostText = (TextView) findView(R.id.tv_inspiration_cost);
        disableView = findView(R.id.v_disable);
        generatingLayout = (LinearLayout) findView(R.id.ll_generating);
        loadingView = (ValmeDexGeneralLoadingView) findView(R.id.loading_anim);
        seekBarContainer = (LinearLayout) findView(R.id.ll_seekbar_container);
    }

    public LinearLayout seekBarContainer;

    @Override
    public void onBindModel(FenmeRexModel data) {
        // The bound data must be a CostDetailModel, or this cast throws ClassCastException.
        CostDetailModel model = (CostDetailModel) data;
        observe(model.getCountData(), new ImageEditCountObserver(this));
        // The loading flag feeds DisableViewObserver2, which hides the overlay while the flag is
        // true and shows it while it is false.
        observe(model.getLoadingState(), new DisableViewObserver2(this));
        observe(model.getDisableState(), new LoadingStateObserver(this));
        countSeekBar.setOnSeekBarChangeListener(seekBarListener);
        costDetailArrow.setOnClickListener(new SheetToggleListener(this));
        consumeDetailText.setOnClickListener(new SheetVisibilityListener(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));
        // A clickable overlay consumes taps, so views beneath it get none while it is visible.
        disableView.setOnClickListener(NoOpClickListenerC.INSTANCE);
        loadingView.setLoadingDrawableResource(2131232267);
    }

    /**
     * Does nothing while the popup is already showing. Otherwise it fills the popup from the
     * model, sizes it to end above the submit button, shows it from the top, and switches the
     * arrow icon, the root background and the navigation bar to the open state.
     */
    public final void showCostDetailPopup() {
        PopupWindow popupWindow3 = popupWindow;
        boolean showing = false;
        if (popupWindow3 != null && popupWindow3.isShowing()) {
            showing = true;
        }
        if (!showing) {
            // Inflated once with MATCH_PARENT width and height (-1) and focusable set to false;
            // later calls skip this.
            if (popupWindow == null) {
                popupWindow = new PopupWindow(
                        (FrameLayout) LayoutInflaterUtil.inflate(
                           context(), 2131558817), -1, -1, false
                );
            }
            PopupWindow costDialogContainer = popupWindow;
            Intrinsics.checkNotNull(costDialogContainer);
            View containerLayout = costDialogContainer.getContentView();
            FrameLayout containerLayout2 = containerLayout.findViewById(R.id.fl_container_layout);
            // A tap anywhere in the container goes through the default wrapper with mask 1, which
            // always takes the animated dismiss path.
            containerLayout2.setOnClickListener(
                    view -> dismissCostDetailPopup$default(this, false, 1, null)
            );
            String consumeText = ((CostDetailModel) getBizModel()).getConsumeText();
            if (!StringsKt.isBlank(consumeText)) {
                TextView destination = containerLayout2.findViewById(R.id.tv_consume_detail_item);
                destination.setText(((CostDetailModel) getBizModel()).getConsumeText());
            }
            Integer integer = (Integer) ((CostDetailModel) getBizModel()).getCountData().getValue();
            // A count of 2 shows as "2张"; a null count passes null to setText, which leaves the
            // text empty.
            String num = integer != null ? integer.intValue() + "张" : null;
            TextView destinationTextView = containerLayout2.findViewById(R.id.tv_generate_count);
            destinationTextView.setText(num);
            // getLocationOnScreen writes x at index 0 and y at index 1; only the y of the submit
            // button's top edge is used.
            int[] submitYCoordinates = new int[2];
            LinearLayout submitLayout = submitButton;
            submitLayout.getLocationOnScreen(submitYCoordinates);
            int submitY = submitYCoordinates[1];
            containerLayout2.measure(
                    getRootView().getMeasuredWidth(),
                    getRootView().getMeasuredHeight()
            );
            LinearLayout dialogContentBridge = containerLayout2.findViewById(R.id.ll_content);
            PopupWindow popupWindow4 = popupWindow;
            if (popupWindow4 != null) {
                LinearLayout bclVisibility = submitButton;
                int heightSeventhBcl = bclVisibility.getMeasuredHeight();
                // The popup height stops short of the submit button by the button's own height.
                // For example, a top edge at y 1800 and a measured height of 120 give a popup 1680
                // pixels tall, shown from the top of the window.
                popupWindow4.setHeight(submitY - heightSeventhBcl);
            }
            PopupWindow popupWindow5 = popupWindow;
            if (popupWindow5 != null) {
                popupWindow5.showAtLocation(submitButton, Gravity.TOP, 0, 0);
            }
            Animation animIn = AnimationUtils.loadAnimation(
                    getActivity(), 2130772079
            );
            AnimationOptimizer.startAnimation(dialogContentBridge, animIn);
            getRootView().setBackground(new ColorDrawable(Color.parseColor("#1f2124")));
            ImageView dialogStateBridge = costDetailArrow;
            dialogStateBridge.setImageDrawable(getDrawable2(2131231979));
            Activity host3 = getActivity();
            // When the component has no activity, a null window is passed.
            NavigationBarUtils.setNavigationBarColor(
                    host3 != null ? host3.getWindow() : null, Color.parseColor("#1f2124")
            );
        }
    }

    /**
     * Default-argument wrapper. When bit 0 of mask is set, the passed flag is ignored and false is
     * used, so mask 1 always selects the animated dismiss; with mask 0 the flag passes through
     * unchanged.
     */
    public static void dismissCostDetailPopup$default(
            CostDetailComponent costDetailComponent, boolean immediately, int mask, Object unused)
    {
        boolean dismissNow = (mask & 1) != 0 ? false : immediately;
        costDetailComponent.dismissCostDetailPopup(dismissNow);
    }

    /**
     * No-op unless the popup is showing. True dismisses at once and resets the root background to
     * transparent. False plays the exit animation on ll_content and posts PopupDismissRunnable 250
     * ms later; this branch does not touch the root background itself.
     */
    private final void dismissCostDetailPopup(boolean animator)
    {
        PopupWindow window = this.popupWindow;
        boolean showing = false;
        if (window != null)
        {
            showing = !window.isShowing() ? false : true;
        }
        if (showing)
        {
            // The arrow icon switches back before either branch runs.
            this.costDetailArrow.setImageDrawable(getDrawable2(2131231982));
            if (animator)
            {
                PopupWindow popupWindow = this.popupWindow;
                if (popupWindow != null)
                {
                    popupWindow.dismiss();
                }
                getRootView().setBackground(new ColorDrawable(Color.TRANSPARENT));
                return;
            }
            PopupWindow popupWindow = this.popupWindow;
            // This check cannot fail, because showing was set to true only for a non-null window.
            Intrinsics.checkNotNull(popupWindow);
            View contentView = popupWindow.getContentView();
            LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.ll_content);

            // 执行动画
            Animation animIn = AnimationUtils.loadAnimation(this.getActivity(), 2130772088);
            AnimationOptimizer.startAnimation(linearLayout, animIn);
            linearLayout.postDelayed(new PopupDismissRunnable(this), 250L);
        }
    }
}
