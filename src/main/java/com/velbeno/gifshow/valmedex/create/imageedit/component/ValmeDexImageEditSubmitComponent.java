/*
 * Drives the submit panel of the image-edit screen: a prompt editor, an image-count picker with a
 * seek bar, a cost label with a detail popup, a submit button, a disable overlay and a loading
 * indicator. setupViews fills the view fields, and onBindModel then feeds ImageEditModel's three
 * LiveData into CountObserver, DisableObserver and LoadingObserver and attaches the click, text
 * and seek bar listeners. expandPrompt and collapsePrompt switch the prompt between a one-line
 * mask and a 160dp multi-line editor and share the expanded flag with showPopup, which holds back
 * the popup while expanded. dismissPopup closes it at once or after a 250 ms exit animation.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import app.exception.NavigationBarUtil;
import app.valmedex.component.BaseViewModel;
import app.insets.ValmeDexUtils;

import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.view.ValmeDexGeneralLoadingView;

import util.DimensionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import valmedex.imageedit.panel.CountToggleClickListener;
import valmedex.imageedit.panel.IdleClickListener;
import valmedex.imageedit.panel.PopupToggleClickListener;
import valmedex.imageedit.panel.PopupToggleFallbackClickListener;
import valmedex.imageedit.panel.PromptClearClickListener;
import valmedex.imageedit.panel.PromptCountTextWatcher;
import valmedex.imageedit.panel.PromptFocusClickListener;
import valmedex.imageedit.panel.ViewClickReporter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import inflater.ViewInflater;

/**
 * The annotation carries Kotlin source-mapping data used by debuggers.
 */
@SourceDebugExtension({"SMAP\nValmeDexImageEditSubmitComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexImageEditSubmitComponent.kt\ncom/velbeno/gifshow/valmedex/create/imageedit/component/ValmeDexImageEditSubmitComponent\n+ 2 TextView.kt\nandroidx/core/widget/TextViewKt\n*L\n1#1,333:1\n49#2:334\n71#2,10:335\n93#2,3:345\n*S KotlinDebug\n*F\n+ 1 ValmeDexImageEditSubmitComponent.kt\ncom/velbeno/gifshow/valmedex/create/imageedit/component/ValmeDexImageEditSubmitComponent\n*L\n162#1:334\n162#1:335,10\n162#1:345,3\n*E\n"})
public final class ValmeDexImageEditSubmitComponent extends ValmeDexUiComponent {
    // Each view field is null until setupViews binds it; every read below is guarded so that an
    // unbound field throws Kotlin's uninitialized-property exception rather than a
    // NullPointerException.
    public TextView tvPromptMask;
    public EditText tvPrompt;
    public ConstraintLayout llEditContainer;
    public TextView tvPromptTitle;
    public LinearLayout llEditInfoContainer;
    public ImageView ivPromptClose;
    public TextView inputCountView;
    public ImageView ivClearButton;
    public View vDisable;
    public LinearLayout llLoadingContainer;
    public ValmeDexGeneralLoadingView mLoadingAnimate;

    // Created on the first showPopup call and reused by every later one; until then dismissPopup
    // finds it null and does nothing.
    @Nullable
    public PopupWindow popupWindow;
    // Set when the popup was requested while the prompt was expanded; shown once the prompt collapses.
    public boolean popupPending;
    // True from the end of expandPrompt until collapsePrompt resets it; while true, showPopup only
    // records popupPending.
    public boolean expanded;
    public LinearLayout llCountContainer;
    public TextView tvCount;
    public ImageView ivCountArrow;
    public LinearLayout llSeekBarContainer;
    public SeekBar sbCountSeekBar;
    public LinearLayout llButtonSubmit;
    public ImageView ivCostDetailArrow;
    public TextView tvConsumeDetail;
    public TextView tvInspirationCost;

    // Built once in the constructor with the bound model and attached to sbCountSeekBar in
    // onBindModel.
    @NotNull
    public final CountSeekBarListener seekBarListener;

    // Model for this component: plain fields for prompt text, hint, title and cost detail, a
    // callback taking a String and an Integer, and three LiveData that CountObserver,
    // DisableObserver and LoadingObserver watch. The String fields and the callback are declared
    // non-null and their setters refuse null.
    public static final class ImageEditModel extends BaseViewModel {

        @NotNull
        public MutableLiveData<Integer> countLive;

        @NotNull
        public String promptText;

        @NotNull
        public Function2<? super String, ? super Integer, Unit> callback;

        @NotNull
        public MutableLiveData<Boolean> disabledLive;

        @NotNull
        public MutableLiveData<Boolean> loadingLive;

        @NotNull
        public String hintText;

        @NotNull
        public String consumeDetail;

        @NotNull
        public String promptTitle;

        /**
         * Defaults: a count of 4, empty strings, false for both flags and
         * PromptUnitFunction2.INSTANCE as callback. With count 4, CountObserver shows "4张", sets
         * the seek bar to 3 and the cost label to 8.
         */
        public ImageEditModel() {
            if (PatchProxy.applyVoid(this, ImageEditModel.class, "1")) {
                return;
            }
            this.countLive = new MutableLiveData<>(Integer.valueOf(4));
            this.promptText = "";
            this.callback = PromptUnitFunction2.INSTANCE;
            // One Boolean.FALSE instance seeds both flag LiveData; Boolean is immutable, so
            // sharing it has no side effect.
            Boolean bool = Boolean.FALSE;
            this.disabledLive = new MutableLiveData<>(bool);
            this.loadingLive = new MutableLiveData<>(bool);
            this.hintText = "";
            this.consumeDetail = "";
            this.promptTitle = "";
        }

        @NotNull
        public final String getConsumeDetail() {
            return this.consumeDetail;
        }

        @NotNull
        public final MutableLiveData<Integer> getCountLive() {
            return this.countLive;
        }

        @NotNull
        public final MutableLiveData<Boolean> getDisabledLive() {
            return this.disabledLive;
        }

        @NotNull
        public final String getPromptText() {
            return this.promptText;
        }

        @NotNull
        public final String getHintText() {
            return this.hintText;
        }

        @NotNull
        public final MutableLiveData<Boolean> getLoadingLive() {
            return this.loadingLive;
        }

        public final void setConsumeDetail(@NotNull String str) {
            if (PatchProxy.applyVoidOneRefs(str, this, ImageEditModel.class, "6")) {
                return;
            }
            // Kotlin's non-null parameter check throws on a null argument, so a null is refused
            // before it is stored.
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.consumeDetail = str;
        }

        public final void setPromptText(@NotNull String str) {
            if (PatchProxy.applyVoidOneRefs(str, this, ImageEditModel.class, "2")) {
                return;
            }
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.promptText = str;
        }

        public final void setHintText(@NotNull String str) {
            if (PatchProxy.applyVoidOneRefs(str, this, ImageEditModel.class, "5")) {
                return;
            }
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.hintText = str;
        }

        public final void setPromptTitle(@NotNull String str) {
            if (PatchProxy.applyVoidOneRefs(str, this, ImageEditModel.class, "7")) {
                return;
            }
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.promptTitle = str;
        }

        public final void setCallback(@NotNull Function2<? super String, ? super Integer, Unit> function2) {
            if (PatchProxy.applyVoidOneRefs(function2, this, ImageEditModel.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(function2, "<set-?>");
            this.callback = function2;
        }
    }

    // The model goes to the base class first, as a Java constructor must call super before
    // anything else, so the null check comes after; then the seek bar listener is built with this
    // model and this component.
    public ValmeDexImageEditSubmitComponent(@NotNull ImageEditModel imageEditModel) {
        super(imageEditModel);
        Intrinsics.checkNotNullParameter(imageEditModel, "model");
        this.seekBarListener = new CountSeekBarListener(imageEditModel, this);
    }

    // Bridge for a Kotlin default argument: when bit 0 of the mask i is set, z was omitted and
    // becomes false, the animated path. The popup container's click passes mask 1, so it always
    // dismisses with the animation.
    public static void dismissPopup$default(ValmeDexImageEditSubmitComponent valmeDexImageEditSubmitComponent, boolean z, int i, Object obj) {
        if (PatchProxy.isSupport(ValmeDexImageEditSubmitComponent.class) && PatchProxy.applyVoidFourRefs(valmeDexImageEditSubmitComponent, z, i, null, null, ValmeDexImageEditSubmitComponent.class, "8")) {
            return;
        }
        if ((i & 1) != 0) {
            z = false;
        }
        valmeDexImageEditSubmitComponent.dismissPopup(z);
    }

    // Binds every view field by id; it has to run before onBindModel, the observers or any other
    // method here, since all of them read these fields.
    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, ValmeDexImageEditSubmitComponent.class, "2")) {
            return;
        }
        this.llCountContainer = (LinearLayout) findView(R.id.ll_count_container);
        this.tvCount = (TextView) findView(R.id.tv_count);
        this.ivCountArrow = (ImageView) findView(R.id.iv_count_arrow);
        this.llSeekBarContainer = (LinearLayout) findView(R.id.ll_seekbar_container);
        this.sbCountSeekBar = (SeekBar) findView(R.id.sb_count);
        this.tvPrompt = (EditText) findView(R.id.tv_prompt_text);
        this.llButtonSubmit = (LinearLayout) findView(R.id.ll_button_submit);
        this.ivCostDetailArrow = (ImageView) findView(R.id.iv_cost_detail_arrow);
        this.tvConsumeDetail = (TextView) findView(R.id.tv_consume_detail);
        this.tvInspirationCost = (TextView) findView(R.id.tv_inspiration_cost);
        this.tvPromptTitle = (TextView) findView(R.id.tv_prompt_title);
        this.llEditContainer = (ConstraintLayout) findView(R.id.ll_edit_container);
        this.llEditInfoContainer = (LinearLayout) findView(R.id.ll_edit_info_container);
        this.ivPromptClose = (ImageView) findView(R.id.iv_prompt_close);
        this.inputCountView = (TextView) findView(R.id.input_count);
        this.ivClearButton = (ImageView) findView(R.id.clear_button);
        this.vDisable = findView(R.id.v_disable);
        this.tvPromptMask = (TextView) findView(R.id.tv_prompt_mask);
        this.llLoadingContainer = (LinearLayout) findView(R.id.ll_generating);
        this.mLoadingAnimate = (ValmeDexGeneralLoadingView) findView(R.id.loading_anim);
    }

    // Returns the prompt to its one-line form: the popup is closed at once, the mask shows the
    // model's promptText, the count row reappears, the title, info row and close icon are hidden,
    // and the editor goes back to wrap-content height and a single line.
    public final void collapsePrompt() {
        if (PatchProxy.applyVoid(this, ValmeDexImageEditSubmitComponent.class, "10")) {
            return;
        }
        // Uses the immediate path, so the popup is gone before the layout starts to change.
        dismissPopup(true);
        this.expanded = false;
        TextView textView = this.tvPromptMask;
        EditText editText4 = null;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPromptMask");
            textView = null;
        }
        // The mask takes its text from the model, not from the editor, so it shows whatever
        // promptText holds at this moment.
        textView.setText(((ImageEditModel) getModel()).getPromptText());
        TextView textView2 = this.tvPromptMask;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPromptMask");
            textView2 = null;
        }
        textView2.setVisibility(View.VISIBLE);
        LinearLayout linearLayout2 = this.llCountContainer;
        if (linearLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llCountContainer");
            linearLayout2 = null;
        }
        linearLayout2.setVisibility(View.VISIBLE);
        ConstraintLayout constraintLayout = this.llEditContainer;
        if (constraintLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llEditContainer");
            constraintLayout = null;
        }
        constraintLayout.setBackground(new ColorDrawable(Color.TRANSPARENT));
        TextView textView3 = this.tvPromptTitle;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPromptTitle");
            textView3 = null;
        }
        textView3.setVisibility(View.GONE);
        LinearLayout linearLayout3 = this.llEditInfoContainer;
        if (linearLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llEditInfoContainer");
            linearLayout3 = null;
        }
        linearLayout3.setVisibility(View.GONE);
        EditText editText = this.tvPrompt;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPrompt");
            editText = null;
        }
        ViewGroup.LayoutParams layoutParams = editText.getLayoutParams();
        // WRAP_CONTENT undoes the fixed 160dp height set by expandPrompt.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        EditText editText2 = this.tvPrompt;
        if (editText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPrompt");
            editText2 = null;
        }
        editText2.setLayoutParams(layoutParams);
        ImageView imageView = this.ivPromptClose;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivPromptClose");
            imageView = null;
        }
        imageView.setVisibility(View.GONE);
        EditText editText3 = this.tvPrompt;
        if (editText3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPrompt");
        } else {
            editText4 = editText3;
        }
        editText4.setSingleLine(true);
        // The flag is cleared before showPopup, and expanded is already false from above, so this
        // call shows the popup rather than deferring it again.
        if (this.popupPending) {
            this.popupPending = false;
            showPopup();
        }
    }

    // Opens the prompt for editing: closes the popup at once, hides the count row, gives the edit
    // container a drawable background, shows the title, info row and close icon, makes the editor
    // 160dp tall and multi-line, hides the mask and puts the cursor at the end. Setting expanded
    // last and then closing the seek bar with collapseCount completes the switch.
    public final void expandPrompt() {
        if (PatchProxy.applyVoid(this, ValmeDexImageEditSubmitComponent.class, "9")) {
            return;
        }
        dismissPopup(true);
        LinearLayout linearLayout = this.llCountContainer;
        EditText editText2 = null;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llCountContainer");
            linearLayout = null;
        }
        // The count row is hidden while editing; collapsePrompt shows it again.
        linearLayout.setVisibility(View.GONE);
        ConstraintLayout constraintLayout = this.llEditContainer;
        if (constraintLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llEditContainer");
            constraintLayout = null;
        }
        // The expanded container gets a drawable resource as background; collapsePrompt replaces
        // it with a transparent color.
        constraintLayout.setBackground(getDrawableRes(2131232572));
        TextView textView = this.tvPromptTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPromptTitle");
            textView = null;
        }
        textView.setVisibility(View.VISIBLE);
        LinearLayout linearLayout2 = this.llEditInfoContainer;
        if (linearLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llEditInfoContainer");
            linearLayout2 = null;
        }
        linearLayout2.setVisibility(View.VISIBLE);
        EditText editText = this.tvPrompt;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPrompt");
            editText = null;
        }
        ViewGroup.LayoutParams layoutParams = editText.getLayoutParams();
        // DimensionUtils converts 160dp to pixels, so the height follows the screen density.
        layoutParams.height = DimensionUtils.dpToPx(160.0f);
        EditText editText4 = this.tvPrompt;
        if (editText4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPrompt");
            editText4 = null;
        }
        editText4.setLayoutParams(layoutParams);
        EditText editText5 = this.tvPrompt;
        if (editText5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPrompt");
            editText5 = null;
        }
        // setSingleLine(false) lets the 160dp editor wrap its text over several lines.
        editText5.setSingleLine(false);
        ImageView imageView = this.ivPromptClose;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivPromptClose");
            imageView = null;
        }
        imageView.setVisibility(View.VISIBLE);
        TextView textView2 = this.tvPromptMask;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPromptMask");
            textView2 = null;
        }
        textView2.setVisibility(View.GONE);
        EditText editText6 = this.tvPrompt;
        if (editText6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPrompt");
            editText6 = null;
        }
        EditText editText7 = this.tvPrompt;
        if (editText7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPrompt");
        } else {
            editText2 = editText7;
        }
        // A selection at the text length puts the cursor after the last character; for an empty
        // prompt that is position 0.
        editText6.setSelection(editText2.getText().length());
        this.expanded = true;
        // collapseCount hides the seek bar, so it is closed while the editor is expanded.
        collapseCount();
    }

    // Shows the cost-detail popup above the submit button, unless it is already showing or the
    // prompt is expanded. On first use it inflates the popup layout; on every call it fills the
    // consume-detail and count texts, sizes the popup to the space above the button, plays an
    // entry animation, swaps the cost arrow and sets the root view background and status bar to
    // the same color.
    public final void showPopup() {
        if (PatchProxy.applyVoid(this, ValmeDexImageEditSubmitComponent.class, "6")) {
            return;
        }
        PopupWindow popupWindow = this.popupWindow;
        // An already showing popup is left as it is, so repeated taps do nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        EditText editText = null;
        // While expanded, no popup is created or shown; the call only records the request and
        // calls hideKeyboard on the editor.
        if (this.expanded) {
            this.popupPending = true;
            ValmeDexUtils valmeDexUtils = ValmeDexUtils.INSTANCE;
            EditText editText2 = this.tvPrompt;
            if (editText2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvPrompt");
            } else {
                editText = editText2;
            }
            valmeDexUtils.hideKeyboard(editText);
            return;
        }
        // A width and height of -1 mean MATCH_PARENT; the popup is created not focusable and kept
        // for reuse.
        if (this.popupWindow == null) {
            FrameLayout inflate = (FrameLayout) ViewInflater.inflate(context(), 2131558894);
            this.popupWindow = new PopupWindow(inflate, -1, -1, false);
        }
        PopupWindow popupWindow2 = this.popupWindow;
        // popupWindow is non-null here, either from an earlier call or created just above.
        Intrinsics.checkNotNull(popupWindow2);
        FrameLayout frameLayout = (FrameLayout) popupWindow2.getContentView().findViewById(R.id.fl_container_layout);
        // A new click listener replaces the old one on every call; a tap anywhere on the container
        // starts the animated dismissal.
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                dismissPopup$default(ValmeDexImageEditSubmitComponent.this, false, 1, null);
            }
        });
        // A blank consume detail leaves the item's existing text in place rather than clearing it.
        if (!StringsKt.isBlank(((ImageEditModel) getModel()).getConsumeDetail())) {
            ((TextView) frameLayout.findViewById(R.id.tv_consume_detail_item)).setText(((ImageEditModel) getModel()).getConsumeDetail());
        }
        TextView textView = (TextView) frameLayout.findViewById(R.id.tv_generate_count);
        Integer num = (Integer) ((ImageEditModel) getModel()).getCountLive().getValue();
        // A null count sets null text, which empties the label; otherwise a count of 4 becomes
        // "4张".
        textView.setText(num != null ? num.intValue() + "张" : null);
        int[] iArr = new int[2];
        LinearLayout linearLayout = this.llButtonSubmit;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llButtonSubmit");
            linearLayout = null;
        }
        linearLayout.getLocationOnScreen(iArr);
        // iArr[1] is the submit button's top edge on screen; the popup height below is that edge
        // minus the button height, so a button at y 1800 with height 150 gives a 1650-pixel popup
        // shown from the top.
        int i = iArr[1];
        // The content is measured against the root view's measured width and height before the
        // popup is sized.
        frameLayout.measure(getRootView().getMeasuredWidth(), getRootView().getMeasuredHeight());
        LinearLayout linearLayout2 = (LinearLayout) frameLayout.findViewById(R.id.ll_content);
        PopupWindow popupWindow3 = this.popupWindow;
        if (popupWindow3 != null) {
            LinearLayout linearLayout3 = this.llButtonSubmit;
            if (linearLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("llButtonSubmit");
                linearLayout3 = null;
            }
            popupWindow3.setHeight(i - linearLayout3.getMeasuredHeight());
        }
        PopupWindow popupWindow4 = this.popupWindow;
        if (popupWindow4 != null) {
            LinearLayout linearLayout4 = this.llButtonSubmit;
            if (linearLayout4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("llButtonSubmit");
                linearLayout4 = null;
            }
            popupWindow4.showAtLocation(linearLayout4, Gravity.TOP, 0, 0);
        }
        // The entry animation plays on the ll_content view inside the popup, after the window is
        // shown.
        AnimationOptimizer.applyAnimation(linearLayout2, AnimationUtils.loadAnimation(getActivity(), 2130772087));
        // The root background and status bar get the same color here; both dismissal paths reset
        // them.
        getRootView().setBackground(new ColorDrawable(Color.parseColor("#1f2124")));
        ImageView imageView = this.ivCostDetailArrow;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivCostDetailArrow");
            imageView = null;
        }
        // The cost arrow switches to another drawable while the popup is open; dismissPopup sets
        // it to a different one.
        imageView.setImageDrawable(getDrawableRes(2131232065));
        Activity activity = getActivity();
        NavigationBarUtil.setStatusBarColor(activity != null ? activity.getWindow() : null, Color.parseColor("#1f2124"));
    }

    // Closes the popup if it is showing; otherwise it does nothing, which also covers calls before
    // the first showPopup. The cost arrow is reset on both paths.
    public final void dismissPopup(boolean z) {
        if (PatchProxy.applyVoidBoolean(ValmeDexImageEditSubmitComponent.class, "7", this, z)) {
            return;
        }
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            ImageView imageView = this.ivCostDetailArrow;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivCostDetailArrow");
                imageView = null;
            }
            imageView.setImageDrawable(getDrawableRes(2131232071));
            // z true closes the window within this call; z false plays the exit animation and
            // closes it 250 ms later.
            if (z) {
                PopupWindow popupWindow2 = this.popupWindow;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                }
                // The immediate path clears the root background and restores the status bar color
                // at once.
                getRootView().setBackground(new ColorDrawable(Color.TRANSPARENT));
                Activity activity = getActivity();
                NavigationBarUtil.setStatusBarColor(activity != null ? activity.getWindow() : null, Color.parseColor("#17181A"));
                return;
            }
            // checkNotNull holds here because the showing check above already found a non-null
            // window.
            PopupWindow popupWindow3 = this.popupWindow;
            Intrinsics.checkNotNull(popupWindow3);
            // The delayed runnable repeats the same dismiss and reset steps as the immediate path,
            // so both paths end in the same state.
            LinearLayout linearLayout = (LinearLayout) popupWindow3.getContentView().findViewById(R.id.ll_content);
            AnimationOptimizer.applyAnimation(linearLayout, AnimationUtils.loadAnimation(getActivity(), 2130772097));
            // Dismiss once the exit animation has played.
            linearLayout.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }
                    PopupWindow popupWindow4 = ValmeDexImageEditSubmitComponent.this.popupWindow;
                    if (popupWindow4 != null) {
                        popupWindow4.dismiss();
                    }
                    ValmeDexImageEditSubmitComponent.this.getRootView().setBackground(new ColorDrawable(Color.TRANSPARENT));
                    Activity activity = ValmeDexImageEditSubmitComponent.this.getActivity();
                    NavigationBarUtil.setStatusBarColor(activity != null ? activity.getWindow() : null, Color.parseColor("#17181A"));
                }
            }, 250L);
        }
    }

    // Connects a model to the bound views: registers the three LiveData observers, copies hint,
    // prompt text and title into the views, then attaches every listener. It reads view fields, so
    // setupViews has to have run.
    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        ImageEditModel imageEditModel = (ImageEditModel) fenmeRexModel;
        if (PatchProxy.applyVoidOneRefs(imageEditModel, this, ValmeDexImageEditSubmitComponent.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(imageEditModel, "data");
        // Each observer writes to this component's views when its LiveData changes.
        observe(imageEditModel.getCountLive(), new CountObserver<>(this));
        observe(imageEditModel.getDisabledLive(), new DisableObserver<>(this));
        observe(imageEditModel.getLoadingLive(), new LoadingObserver<>(this));
        ValmeDexGeneralLoadingView valmeDexGeneralLoadingView = null;
        // A blank hint is skipped, leaving any hint the layout defines on both the editor and the
        // mask.
        if (!StringsKt.isBlank(imageEditModel.getHintText())) {
            EditText editText = this.tvPrompt;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvPrompt");
                editText = null;
            }
            editText.setHint(imageEditModel.getHintText());
            TextView textView = this.tvPromptMask;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvPromptMask");
                textView = null;
            }
            textView.setHint(imageEditModel.getHintText());
        }
        TextView textView3 = this.tvPromptMask;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPromptMask");
            textView3 = null;
        }
        // The same prompt text goes into the mask and the editor, so both start out in step.
        textView3.setText(imageEditModel.getPromptText());
        EditText editText4 = this.tvPrompt;
        if (editText4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPrompt");
            editText4 = null;
        }
        editText4.setText(imageEditModel.getPromptText());
        TextView textView4 = this.tvPromptTitle;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPromptTitle");
            textView4 = null;
        }
        textView4.setText(imageEditModel.promptTitle);
        // The listener block runs only when PatchProxy does not take over key "3"; the text setup
        // above runs regardless of this check.
        if (!PatchProxy.applyVoid(this, ValmeDexImageEditSubmitComponent.class, "3")) {
            LinearLayout linearLayout = this.llCountContainer;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("llCountContainer");
                linearLayout = null;
            }
            linearLayout.setOnClickListener(new CountToggleClickListener(this));
            ImageView imageView = this.ivPromptClose;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivPromptClose");
                imageView = null;
            }
            imageView.setOnClickListener(ViewClickReporter.instance);
            TextView textView5 = this.tvPromptMask;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvPromptMask");
                textView5 = null;
            }
            textView5.setOnClickListener(new PromptFocusClickListener(this));
            EditText editText5 = this.tvPrompt;
            if (editText5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvPrompt");
                editText5 = null;
            }
            // PromptCountTextWatcher is added, not set, so it joins any text watchers the editor
            // already has.
            editText5.addTextChangedListener(new PromptCountTextWatcher(this));
            ImageView imageView2 = this.ivClearButton;
            if (imageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivClearButton");
                imageView2 = null;
            }
            imageView2.setOnClickListener(new PromptClearClickListener(this));
            SeekBar seekBar = this.sbCountSeekBar;
            if (seekBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sbCountSeekBar");
                seekBar = null;
            }
            // The listener built in the constructor is reused, so binding again attaches the same
            // instance.
            seekBar.setOnSeekBarChangeListener(this.seekBarListener);
            ImageView imageView3 = this.ivCostDetailArrow;
            if (imageView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivCostDetailArrow");
                imageView3 = null;
            }
            imageView3.setOnClickListener(new PopupToggleClickListener(this));
            TextView textView6 = this.tvConsumeDetail;
            if (textView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvConsumeDetail");
                textView6 = null;
            }
            // The arrow and the consume-detail text each get their own popup listener.
            textView6.setOnClickListener(new PopupToggleFallbackClickListener(this));
            LinearLayout linearLayout2 = this.llButtonSubmit;
            if (linearLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("llButtonSubmit");
                linearLayout2 = null;
            }
            linearLayout2.setOnClickListener(new SubmitClickListener(this));
            View view = this.vDisable;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vDisable");
                view = null;
            }
            view.setOnClickListener(IdleClickListener.instance);
            ValmeDexGeneralLoadingView valmeDexGeneralLoadingView2 = this.mLoadingAnimate;
            if (valmeDexGeneralLoadingView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLoadingAnimate");
            } else {
                valmeDexGeneralLoadingView = valmeDexGeneralLoadingView2;
            }
            valmeDexGeneralLoadingView.setLoadingDrawableResource(2131232460);
        }
    }

    // Closes the count picker: hides the seek bar container, sets the count text to a fixed color
    // and swaps the arrow icon. expandPrompt calls it, so the picker is closed while the editor is
    // expanded.
    public final void collapseCount() {
        if (PatchProxy.applyVoid(this, ValmeDexImageEditSubmitComponent.class, "5")) {
            return;
        }
        LinearLayout linearLayout = this.llSeekBarContainer;
        ImageView imageView = null;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llSeekBarContainer");
            linearLayout = null;
        }
        linearLayout.setVisibility(View.GONE);
        TextView textView = this.tvCount;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCount");
            textView = null;
        }
        textView.setTextColor(Color.parseColor("#F9FBFC"));
        ImageView imageView2 = this.ivCountArrow;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivCountArrow");
        } else {
            imageView = imageView2;
        }
        imageView.setImageResource(2131232334);
    }

    @Override
    public int getLayoutRes() {
        return 2131558893;
    }
}
