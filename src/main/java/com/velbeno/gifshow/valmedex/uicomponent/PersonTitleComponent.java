/*
 * Builds and drives a title bar with a back button, an avatar, a bold follow button and a block
 * view, all bound to a PersonTitleModel. setupViews looks the views up and stores them in fields;
 * onBindModel then pads the root for the status bar, sets click listeners, and registers LiveData
 * observers and event subscriptions on the model. The follow button's label, colors and visibility
 * are set only in updateFollowState, which the followType observer and both follow-event consumers
 * call with a relation value string. Each view field read here or by the observers goes through a
 * check that throws if the field is still null.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import util.DimensionUtils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import app.valmedex.component.BaseViewModel;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;

import imagehelper.ImageResetHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import event.FollowStateChangedEvent;
import follow.FollowRelationEvent;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class PersonTitleComponent extends ValmeDexUiComponent {
    public LinearLayout container;
    public ImageView secondaryIconView;
    /**
     * Shown only when the bound model has a backAction; its click listener is set either way.
     */
    public ImageView backView;
    /**
     * Reset once in setupViews; its alpha follows the model's avatarAlpha through
     * AvatarAlphaObserver.
     */
    public KwaiImageView userAvatarView;
    public TextView titleView;
    /**
     * Label, background, text color and visibility come only from updateFollowState; its alpha
     * tracks the avatar's.
     */
    public Button followBtn;
    /**
     * Gets a BlockDialogClickListener built from this component and the model in onBindModel.
     */
    public View blockView;

    /**
     * State the component reads at bind time: optional callbacks plus LiveData fields that the
     * observers attached in onBindModel turn into view changes.
     */
    public static final class PersonTitleModel extends BaseViewModel {
        @Nullable
        public FenmeRexModel.Consumer<View> avatarAction;
        /**
         * Null hides the back button in onBindModel.
         */
        @Nullable
        public FenmeRexModel.Consumer<View> backAction;
        @Nullable
        public Function1<? super String, Unit> followTextCallback;
        /**
         * True by default; when true, onBindModel sets the root's top padding to the status bar
         * height.
         */
        public boolean statusBarPaddingEnabled;
        /**
         * Starts at 0f; each value is applied to both the avatar and the follow button.
         */
        @NotNull
        public MutableLiveData<Float> avatarAlpha;
        /**
         * Holds the relation value string that updateFollowState draws from; starts as
         * NO_FOLLOW_RELATION's value and is rewritten by follow events that match this user's id.
         */
        @NotNull
        public MutableLiveData<String> followType;
        /**
         * Starts empty and is observed by UserAvatarObserver in onBindModel.
         */
        @NotNull
        public MutableLiveData<String> followCountText;
        /**
         * The user id as text; both follow-event consumers parse it with Long.parseLong, so
         * whenever events can arrive it must be null or a decimal long.
         */
        @NotNull
        public MutableLiveData<String> userId;
        /**
         * Title text: the page sets the user id here until the user's name is known.
         */
        @NotNull
        public MutableLiveData<String> userNameLiveData;

        /**
         * Defaults: padding on, alpha 0f, no follow relation, and empty strings for count, id and
         * name; the callbacks stay null.
         */
        public PersonTitleModel() {
            if (PatchProxy.applyVoid(this, PersonTitleModel.class, "1")) {
                return;
            }
            statusBarPaddingEnabled = true;
            avatarAlpha = new MutableLiveData<>(Float.valueOf(0.0f));
            followType = new MutableLiveData<>(ValmeDexFollowType.NO_FOLLOW_RELATION.getValue());
            followCountText = new MutableLiveData<>("");
            userId = new MutableLiveData<>("");
            userNameLiveData = new MutableLiveData<>("");
        }

        @NotNull
        public final MutableLiveData<String> getUserNameLiveData() {
            return this.userNameLiveData;
        }

        @NotNull
        public final MutableLiveData<Float> getAvatarAlpha() {
            return this.avatarAlpha;
        }

        @NotNull
        public final MutableLiveData<String> getFollowType() {
            return this.followType;
        }

        @NotNull
        public final MutableLiveData<String> getUserId() {
            return this.userId;
        }

        @Nullable
        public final FenmeRexModel.Consumer<View> getBackAction() {
            return this.backAction;
        }

        @NotNull
        public final MutableLiveData<String> getFollowCountText() {
            return this.followCountText;
        }
    }

    public PersonTitleComponent(@NotNull PersonTitleModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
    }

    /**
     * Wires one model to the views in order: padding, click listeners, then observers and event
     * subscriptions; the view fields must already be assigned by setupViews or the checks below
     * throw.
     */
    @Override
    public void onBindModel(FenmeRexModel data) {
        // If PatchProxy reports it handled the call, nothing below runs.
        if (PatchProxy.applyVoidOneRefs(data, this, PersonTitleComponent.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        // The data must be a PersonTitleModel; any other model throws ClassCastException here.
        PersonTitleModel personTitleModel = (PersonTitleModel) data;
        View rootView = getRootView();
        if (personTitleModel.statusBarPaddingEnabled) {
            // Only the top padding changes and it is set, not added, so binding twice does not
            // stack it: padding (8, 0, 8, 4) with a 24 px status bar becomes (8, 24, 8, 4).
            rootView.setPadding(rootView.getPaddingLeft(), DimensionUtils.getStatusBarHeight(rootView.getContext()), rootView.getPaddingRight(), rootView.getPaddingBottom());
        }
        ImageView imageView = this.backView;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackView");
            imageView = null;
        }
        // GONE rather than INVISIBLE, so the hidden button takes no space in the bar.
        imageView.setVisibility(personTitleModel.getBackAction() == null ? View.GONE : View.VISIBLE);
        ImageView imageView2 = this.backView;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackView");
            imageView2 = null;
        }
        imageView2.setOnClickListener(new PersonTitleBackClickListener(personTitleModel));
        Button button = this.followBtn;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
            button = null;
        }
        button.setOnClickListener(new PersonTitleFollowClickListener(this, personTitleModel));
        // These keep the follow button in step with the model. A followType change redraws the
        // button, and follow changes and the profile's relation that match this user's id rewrite
        // followType.
        observe(personTitleModel.getAvatarAlpha(), new AvatarAlphaObserver(this));
        observe(personTitleModel.getFollowType(), new FollowTextObserver(this));
        subscribeEvent(FollowStateChangedEvent.class, new FollowStateConsumer(personTitleModel, this));
        subscribeEvent(FollowRelationEvent.class, new FollowEventConsumer(personTitleModel, this));
        observe(personTitleModel.getFollowCountText(), new UserAvatarObserver(this));
        View view = this.blockView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blockView");
            view = null;
        }
        view.setOnClickListener(new BlockDialogClickListener(this, personTitleModel));
    }

    /**
     * Layout resource inflated for this component, given as a raw resource id.
     */
    @Override
    public int getLayoutRes() {
        return 2131558735;
    }

    /**
     * Looks up the back, avatar, follow and block views and stores them in the fields the rest of
     * the class and its observers read.
     */
    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, PersonTitleComponent.class, "5")) {
            return;
        }
        this.backView = (ImageView) findViewById(R.id.valmedex_title_btn_back);
        KwaiImageView view = (KwaiImageView) findViewById(R.id.valmedex_person_title_user_avatar);
        this.userAvatarView = view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserAvatarView");
            view = null;
        }
        // Reset once here, at lookup, not on each bind.
        ImageResetHelper.reset(view);
        Button button = (Button) findViewById(R.id.valmedex_person_title_follow_btn);
        this.followBtn = button;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
            button = null;
        }
        // Fake bold thickens the label through the paint, whatever the button's typeface.
        button.getPaint().setFakeBoldText(true);
        this.blockView = findViewById(R.id.blockView);
    }

    /**
     * Sets the follow button's label from the relation value, then picks visibility and styling:
     * NO_FOLLOW_RELATION and FOLLOW_BACKWARD get one background and text color pair,
     * FOLLOW_FORWARD and FOLLOW_BIDIRECTIONAL get the other, while SELF and any unmatched value
     * leave it hidden. For example, FOLLOW_BACKWARD draws exactly like NO_FOLLOW_RELATION, only
     * setting the color before the background.
     */
    public final void updateFollowState(String str) {
        if (PatchProxy.applyVoidOneRefs(str, this, PersonTitleComponent.class, "3")) {
            return;
        }
        Button button = this.followBtn;
        Button button2 = null;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
            button = null;
        }
        // The label is set first for every value, including the ones that end hidden.
        button.setText(ValmeDexFollowUtils.Companion.getFollowRelationLabel(context(), str));
        // Comparisons use areEqual, so a null value matches no case and ends hidden.
        if (Intrinsics.areEqual(str, ValmeDexFollowType.SELF.getValue())) {
            Button button3 = this.followBtn;
            if (button3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
            } else {
                button2 = button3;
            }
            button2.setVisibility(View.GONE);
        } else {
            // Each visible case returns early, so the trailing hide only runs for SELF and
            // unmatched values.
            if (Intrinsics.areEqual(str, ValmeDexFollowType.NO_FOLLOW_RELATION.getValue())) {
                Button button4 = this.followBtn;
                if (button4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                    button4 = null;
                }
                button4.setVisibility(View.VISIBLE);
                Button button5 = this.followBtn;
                if (button5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                    button5 = null;
                }
                button5.setBackgroundResource(2131232427);
                Button button6 = this.followBtn;
                if (button6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                } else {
                    button2 = button6;
                }
                // ContextCompat.getColor resolves the color against the current context's theme.
                button2.setTextColor(ContextCompat.getColor(context(), 2131099750));
                return;
            }
            if (Intrinsics.areEqual(str, ValmeDexFollowType.FOLLOW_FORWARD.getValue())) {
                Button button7 = this.followBtn;
                if (button7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                    button7 = null;
                }
                button7.setVisibility(View.VISIBLE);
                Button button8 = this.followBtn;
                if (button8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                    button8 = null;
                }
                button8.setBackgroundResource(2131232422);
                Button button9 = this.followBtn;
                if (button9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                } else {
                    button2 = button9;
                }
                button2.setTextColor(ContextCompat.getColor(context(), 2131102835));
                return;
            }
            if (Intrinsics.areEqual(str, ValmeDexFollowType.FOLLOW_BACKWARD.getValue())) {
                Button button10 = this.followBtn;
                if (button10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                    button10 = null;
                }
                button10.setVisibility(View.VISIBLE);
                Button button11 = this.followBtn;
                if (button11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                    button11 = null;
                }
                button11.setTextColor(ContextCompat.getColor(context(), 2131099750));
                Button button12 = this.followBtn;
                if (button12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                } else {
                    button2 = button12;
                }
                button2.setBackgroundResource(2131232427);
                return;
            }
            if (Intrinsics.areEqual(str, ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue())) {
                Button button13 = this.followBtn;
                if (button13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                    button13 = null;
                }
                button13.setVisibility(View.VISIBLE);
                Button button14 = this.followBtn;
                if (button14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                    button14 = null;
                }
                button14.setBackgroundResource(2131232422);
                Button button15 = this.followBtn;
                if (button15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                } else {
                    button2 = button15;
                }
                button2.setTextColor(ContextCompat.getColor(context(), 2131102835));
                return;
            }
        }
        Button button16 = this.followBtn;
        if (button16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
        } else {
            button2 = button16;
        }
        // Reached by SELF, which is already hidden, and by any value that no case matched.
        button2.setVisibility(View.GONE);
    }
}
