/*
 * Drives a page's top bar from a TitleBarModel of LiveData values and listener fields. setupViews
 * looks up the back, avatar, follow and block views and sizes the follow button once against the
 * screen width. onBindModel then pads the bar for the status bar, wires the back, follow and block
 * click handlers, and registers observers on the model's LiveData and on PageState and TaskInfo
 * events. updateFollowState maps a follow relation to the button's label, background, text color
 * and visibility, and FollowClickListener calls it when the user changes the relation. setupViews
 * must run before any other method touches the view fields.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
import com.velbeno.gifshow.valmedex.common.util.OfflineOptions;
import com.velbeno.gifshow.widget.SpecialImageView;

import app.valmedex.component.BaseViewModel;

import display.DisplayUtils;

import kotlin.Unit;

import image.ImageConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.helper.ResUtils;

import screen.ScreenUtils;

import app.valmedex.session.PageState;
import app.valmedex.session.TaskInfo;

public final class ValmeDexTitleBarComponent extends ValmeDexUiComponent {
    /**
     * Each view field stays null until setupViews assigns it. Every access below goes through a
     * null check that throws Kotlin's UninitializedPropertyAccessException naming the field, so
     * the null assignment after that throw is never reached.
     */
    public ImageView mBackView;
    public ImageView mIconView;
    public LinearLayout mInfoLayout;
    public TextView mTitleView;
    public SpecialImageView mUserAvatarView;
    public Button mFollowBtn;
    public View blockView;

    /**
     * Holds the bar's state: LiveData for progress, follow relation, follow text and user id, plus
     * plain listener fields and a status-bar padding flag. The click handlers read the listener
     * fields at click time, while the LiveData values reach the views through the observers
     * registered in onBindModel.
     */
    public static final class TitleBarModel extends BaseViewModel {
        @Nullable
        public FenmeRexModel.ValueListener<View> clickListener;
        @NotNull
        public MutableLiveData<String> followTextData;
        @NotNull
        public MutableLiveData<String> followTypeData;
        @Nullable
        public kotlin.jvm.functions.Function1<? super String, Unit> followCallback;
        /**
         * Read once in onBindModel. When true, the root view's top padding is replaced by the
         * status bar height.
         */
        public boolean padStatusBar;
        @NotNull
        public MutableLiveData<Float> progressData;
        @Nullable
        public FenmeRexModel.ValueListener<View> secondaryClickListener;
        @NotNull
        public MutableLiveData<String> userIdData;

        public TitleBarModel() {
            if (PatchProxy.applyVoid(this, TitleBarModel.class, "1")) {
                return;
            }
            // Defaults are padding on, progress 0, relation NO_FOLLOW_RELATION, and empty follow
            // text and user id. FollowClickListener needs userId to hold a decimal number before a
            // click, since an empty string fails to parse.
            this.padStatusBar = true;
            this.progressData = new MutableLiveData<>(Float.valueOf(0.0f));
            this.followTypeData = new MutableLiveData<>(ValmeDexFollowType.NO_FOLLOW_RELATION.getValue());
            this.followTextData = new MutableLiveData<>("");
            this.userIdData = new MutableLiveData<>("");
        }

        /**
         * The getters return the live objects themselves, so observers and writers share one
         * instance per model.
         */
        @NotNull
        public final MutableLiveData<Float> getProgress() {
            return this.progressData;
        }

        /**
         * FollowClickListener both reads and writes this value, and onBindModel observes it.
         */
        @NotNull
        public final MutableLiveData<String> getFollowType() {
            return this.followTypeData;
        }

        @NotNull
        public final MutableLiveData<String> getUserId() {
            return this.userIdData;
        }

        /**
         * Also decides the back view's visibility at bind time: a null listener hides it.
         */
        @Nullable
        public final FenmeRexModel.ValueListener<View> getClickListener() {
            return this.clickListener;
        }

        public final void setClickListener(@Nullable FenmeRexModel.ValueListener<View> valueListener) {
            this.clickListener = valueListener;
        }

        @NotNull
        public final MutableLiveData<String> getFollowText() {
            return this.followTextData;
        }
    }

    public ValmeDexTitleBarComponent(@NotNull TitleBarModel titleBarModel) {
        // super receives the model before the null check runs, so a null model reaches the base
        // constructor first.
        super(titleBarModel);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleBarModel, "model");
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        // The cast throws ClassCastException for any model that is not a TitleBarModel.
        TitleBarModel titleBarModel = (TitleBarModel) fenmeRexModel;
        // When PatchProxy handles the bind, no padding, listeners or observers are set.
        if (!PatchProxy.applyVoidOneRefs(titleBarModel, this, ValmeDexTitleBarComponent.class, "1")) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleBarModel, "data");
            View rootView = getRootView();
            if (titleBarModel.padStatusBar) {
                // Only the top padding changes. Example: with a status bar height of 72 px and
                // padding of (16, 0, 16, 8), the result is (16, 72, 16, 8), and binding again
                // leaves it at 72 instead of adding.
                rootView.setPadding(rootView.getPaddingLeft(), ScreenUtils.getStatusBarHeight(rootView.getContext()), rootView.getPaddingRight(), rootView.getPaddingBottom());
            }
            ImageView imageView = this.mBackView;
            View view = null;
            if (imageView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBackView");
                imageView = null;
            }
            // Visibility is fixed at bind time. Setting clickListener later does not show a hidden
            // back view, even though BackClickListener would call it.
            imageView.setVisibility(titleBarModel.getClickListener() == null ? View.GONE : View.VISIBLE);
            ImageView imageView2 = this.mBackView;
            if (imageView2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBackView");
                imageView2 = null;
            }
            // Both handlers keep the model itself, so they see later changes to its listeners and
            // LiveData.
            imageView2.setOnClickListener(new BackClickListener(titleBarModel));
            Button button = this.mFollowBtn;
            if (button == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                button = null;
            }
            button.setOnClickListener(new FollowClickListener(this, titleBarModel));
            // Progress, follow type and follow text are observed as LiveData, while PageState and
            // TaskInfo arrive through observeEvent keyed by event class. Each observer's
            // constructor receives this component.
            observe(titleBarModel.getProgress(), new AvatarAlphaObserver<>(this));
            observe(titleBarModel.getFollowType(), new FollowTypeObserver<>(this));
            observeEvent(PageState.class, new PageStateObserver<>(titleBarModel, this));
            observeEvent(TaskInfo.class, new TaskInfoObserver<>(titleBarModel, this));
            observe(titleBarModel.getFollowText(), new AvatarUrlObserver<>(this));
            View view2 = this.blockView;
            if (view2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("blockView");
            } else {
                view = view2;
            }
            // The block view's handler receives both this component and the model.
            view.setOnClickListener(new BlockDialogClickListener(this, titleBarModel));
        }
    }

    @Override
    public void setupViews() {
        // The lookups run before the sizing block, which reads mFollowBtn. A second PatchProxy
        // check lets the sizing be handled apart from the lookups.
        if (!PatchProxy.applyVoid(this, ValmeDexTitleBarComponent.class, "5")) {
            // findView results are cast directly, so the layout must hold an ImageView, a
            // SpecialImageView and a Button under these ids.
            mBackView = (ImageView) findView(R.id.valmedex_title_btn_back);
            SpecialImageView specialImageView = (SpecialImageView) findView(R.id.valmedex_person_title_user_avatar);
            this.mUserAvatarView = specialImageView;
            Button button = null;
            if (specialImageView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mUserAvatarView");
                specialImageView = null;
            }
            // The avatar view receives the context supplied by ImageConfig.
            specialImageView.setContext(ImageConfig.getContext());
            Button button2 = (Button) findView(R.id.valmedex_person_title_follow_btn);
            this.mFollowBtn = button2;
            if (button2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                button2 = null;
            }
            // Paint.setFakeBoldText draws the label with a synthetic bold stroke.
            button2.getPaint().setFakeBoldText(true);
            this.blockView = findView(R.id.blockView);
            // Measure the button with a long label; if it is wider than half the screen
            // minus margins, shrink its padding or let it ellipsize.
            if (!PatchProxy.applyVoid(this, ValmeDexTitleBarComponent.class, "6")) {
                Button button1 = this.mFollowBtn;
                if (button1 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                    button1 = null;
                }
                // The width may grow up to the full screen width and the height spec is EXACTLY 0,
                // so only the measured width matters here.
                int widthPixels = DisplayUtils.getDisplayMetrics(button1.getResources()).widthPixels;
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthPixels, View.MeasureSpec.AT_MOST);
                int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
                Button button3 = this.mFollowBtn;
                if (button3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                    button3 = null;
                }
                // The label is set only for this measurement and cleared at the end, so the chosen
                // padding and max width are fitted to this text.
                button3.setText(getString(2131829494));
                Button button4 = this.mFollowBtn;
                if (button4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                    button4 = null;
                }
                button4.measure(makeMeasureSpec, makeMeasureSpec2);
                // Example: on a 1080 px wide screen where 94 dp is 282 px, maxWidth is 540 - 282 =
                // 258 px. The block acts only when the measured width is greater than that.
                int maxWidth = (widthPixels / 2) - ResUtils.dpToPx(94.0f);
                Button button5 = this.mFollowBtn;
                if (button5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                    button5 = null;
                }
                // If the button fits, its padding and line settings stay as the layout defined
                // them.
                if (button5.getMeasuredWidth() > maxWidth) {
                    int widePadding = ResUtils.dpToPx(15.0f);
                    Button button6 = this.mFollowBtn;
                    if (button6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                        button6 = null;
                    }
                    int measuredWidth = button6.getMeasuredWidth();
                    Button button7 = this.mFollowBtn;
                    if (button7 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                        button7 = null;
                    }
                    // Estimates the width with the horizontal padding replaced by 15 dp per side,
                    // taking the left padding as the size of both sides. Example: a measured width
                    // of 300, left padding 30 and 15 dp as 45 gives 300 - 60 + 90 = 330. That is
                    // more than 258, so the narrow branch runs.
                    if ((measuredWidth - (button7.getPaddingLeft() * 2)) + (widePadding * 2) <= maxWidth) {
                        Button button8 = this.mFollowBtn;
                        if (button8 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                            button8 = null;
                        }
                        Button button9 = this.mFollowBtn;
                        if (button9 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                            button9 = null;
                        }
                        int paddingTop = button9.getPaddingTop();
                        Button button10 = this.mFollowBtn;
                        if (button10 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                            button10 = null;
                        }
                        // Fits with 15 dp padding, so the label keeps its full length with no max
                        // width or ellipsis.
                        button8.setPadding(widePadding, paddingTop, widePadding, button10.getPaddingBottom());
                    } else {
                        // At the example's density 8 dp is 24 px, and the cap below is the same
                        // 258 px.
                        int narrowPadding = ResUtils.dpToPx(8.0f);
                        Button button11 = this.mFollowBtn;
                        if (button11 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                            button11 = null;
                        }
                        Button button12 = this.mFollowBtn;
                        if (button12 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                            button12 = null;
                        }
                        int paddingTop2 = button12.getPaddingTop();
                        Button button13 = this.mFollowBtn;
                        if (button13 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                            button13 = null;
                        }
                        // These limits stay on the button after the text is cleared, so every
                        // later label from updateFollowState is held to maxWidth on one line.
                        button11.setPadding(narrowPadding, paddingTop2, narrowPadding, button13.getPaddingBottom());
                        Button button14 = this.mFollowBtn;
                        if (button14 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                            button14 = null;
                        }
                        button14.setMaxWidth(maxWidth);
                        Button button15 = this.mFollowBtn;
                        if (button15 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                            button15 = null;
                        }
                        button15.setMaxLines(1);
                        Button button16 = this.mFollowBtn;
                        if (button16 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                            button16 = null;
                        }
                        button16.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    }
                }
                Button button17 = this.mFollowBtn;
                if (button17 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                } else {
                    button = button17;
                }
                // Clears the measuring text, and updateFollowState sets the visible label
                // afterwards.
                button.setText("");
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return 2131558734;
    }

    /**
     * Sets the follow label and style for a ValmeDexFollowType value. Values that match no case hide
     * the button.
     */
    public final void updateFollowState(String str) {
        // When PatchProxy handles id 3, the button is left exactly as it was.
        if (!PatchProxy.applyVoidOneRefs(str, this, ValmeDexTitleBarComponent.class, "3")) {
            Button button1 = this.mFollowBtn;
            Button button = null;
            if (button1 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                button1 = null;
            }
            // The text is set for every value, including the values whose branch then hides the
            // button.
            button1.setText(OfflineOptions.INSTANCE.getFollowText(context(), str));
            // SELF hides the button and leaves its background and text color as they were.
            if (ValmeDexFollowType.SELF.getValue().equals(str)) {
                Button button2 = this.mFollowBtn;
                if (button2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                } else {
                    button = button2;
                }
                button.setVisibility(View.GONE);
            } else if (ValmeDexFollowType.NO_FOLLOW_RELATION.getValue().equals(str)) {
                Button button3 = this.mFollowBtn;
                if (button3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                    button3 = null;
                }
                button3.setVisibility(View.VISIBLE);
                Button button4 = this.mFollowBtn;
                if (button4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                    button4 = null;
                }
                button4.setBackgroundResource(2131232275);
                Button button5 = this.mFollowBtn;
                if (button5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                } else {
                    button = button5;
                }
                button.setTextColor(ContextCompat.getColor(context(), 2131099750));
            } else if (ValmeDexFollowType.FOLLOW_FORWARD.getValue().equals(str)) {
                Button button6 = this.mFollowBtn;
                if (button6 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                    button6 = null;
                }
                button6.setVisibility(View.VISIBLE);
                Button button7 = this.mFollowBtn;
                if (button7 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                    button7 = null;
                }
                button7.setBackgroundResource(2131232442);
                Button button8 = this.mFollowBtn;
                if (button8 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                } else {
                    button = button8;
                }
                button.setTextColor(ContextCompat.getColor(context(), 2131102835));
            } else if (ValmeDexFollowType.FOLLOW_BACKWARD.getValue().equals(str)) {
                Button button9 = this.mFollowBtn;
                if (button9 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                    button9 = null;
                }
                button9.setVisibility(View.VISIBLE);
                Button button10 = this.mFollowBtn;
                if (button10 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                    button10 = null;
                }
                button10.setTextColor(ContextCompat.getColor(context(), 2131099750));
                Button button11 = this.mFollowBtn;
                if (button11 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                } else {
                    button = button11;
                }
                button.setBackgroundResource(2131232275);
            } else if (ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue().equals(str)) {
                Button button12 = this.mFollowBtn;
                if (button12 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                    button12 = null;
                }
                button12.setVisibility(View.VISIBLE);
                Button button13 = this.mFollowBtn;
                if (button13 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                    button13 = null;
                }
                button13.setBackgroundResource(2131232442);
                Button button14 = this.mFollowBtn;
                if (button14 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                } else {
                    button = button14;
                }
                button.setTextColor(ContextCompat.getColor(context(), 2131102835));
            } else {
                // Null or any other unmatched value lands here and hides the button.
                Button button15 = this.mFollowBtn;
                if (button15 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                } else {
                    button = button15;
                }
                button.setVisibility(View.GONE);
            }
        }
    }
}
