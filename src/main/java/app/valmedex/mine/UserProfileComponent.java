/*
 * Builds the profile header. setupViews finds the name, avatar, info container, back button and
 * two edit views; onBindModel then wires UserProfileModel's observable values to them through
 * small observer classes. The background Triple is not drawn here: TripleValueObserver copies it
 * into three Ref holders, and BackgroundClickListener reads those when the one-time background
 * entry is tapped. onBindModel also places the root below the status bar and shows that entry only
 * while the stored key_set_back flag is false. onBindModel uses the views that setupViews found,
 * so setupViews must run first.
 */
package app.valmedex.mine;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.valmedex.component.BaseViewModel;
import app.bramevio.ValmeDexUserCenter;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import util.DimensionUtils;

import imagehelper.ImageResetHelper;

import kotlin.Triple;
import kotlin.jvm.internal.Ref;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import storage.KeyValueStore;

/**
 * 用户信息组件（头像+昵称+编辑）
 */
public final class UserProfileComponent extends ValmeDexUiComponent {

    /**
     * Its alpha follows the model through ContainerAlphaObserver.
     */
    public View infoContainer;
    /**
     * Visible only while the model's back-visible flag is TRUE.
     */
    public View backButton;
    public KwaiImageView userAvatarView;
    public TextView userNameView;
    /**
     * May be absent from the layout, so onBindModel attaches ProfileClickListener only when it was
     * found.
     */
    @Nullable
    public View editUserInfoView;
    /**
     * The one-time background entry; onBindModel sets its visibility, and a tap or a
     * ValmedexJumpBackgroundEvent hides it again.
     */
    public View editBackgroundView;

    public UserProfileComponent(@NotNull UserProfileModel model) {
        super(model);
    }

    @Override
    public int getLayoutRes() {
        return 2131558936;
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, UserProfileComponent.class, "2")) {
            return;
        }
        // 绑定布局中各 View
        userNameView = (TextView) findViewById(R.id.valmedex_user_name);
        userAvatarView = (KwaiImageView) findViewById(R.id.valmedex_user_avatar);
        // The avatar view is reset right after lookup, before AvatarObserver loads any URL into
        // it.
        ImageResetHelper.reset(userAvatarView);
        infoContainer = findViewById(R.id.valmedex_user_info_container);
        backButton = findViewById(R.id.valmedex_title_btn_back);
        editUserInfoView = findViewById(R.id.edi_user_info_view);
        editBackgroundView = findViewById(R.id.edi_user_background_view);
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        // 绑定 Model 数据 (头像/昵称/背景等)
        UserProfileModel data = (UserProfileModel) model;
        if (PatchProxy.applyVoidOneRefs(data, this, UserProfileComponent.class, "1")) {
            return;
        }
        // Name, avatar, alpha and back visibility each reach their view directly through their own
        // observer bound to this component.
        observe(data.getName(), new UserNameObserver<>(this));
        observe(data.getAvatar(), new AvatarObserver<>(this));
        observe(data.getAlpha(), new ContainerAlphaObserver<>(this));
        observe(data.getBackVisible(), new BackButtonObserver<>(this));
        // These holders are created on each bind and shared between TripleValueObserver, which
        // writes them, and BackgroundClickListener, which reads them, so the tap sees the latest
        // background without going back to the model.
        Ref.ObjectRef<String> userBackgroundUrl = new Ref.ObjectRef<>();
        Ref.ObjectRef<Double> userBackGroundOpacity = new Ref.ObjectRef<>();
        Ref.ObjectRef<String> userType = new Ref.ObjectRef<>();
        observe(data.getBackground(), new TripleValueObserver<>(userBackgroundUrl, userBackGroundOpacity, userType));
        // Guards the nullable view; without a match in the layout, no profile click is attached.
        if (editUserInfoView != null) {
            editUserInfoView.setOnClickListener(new ProfileClickListener(this));
        }
        // Push the root below the status bar, e.g. a 24px status bar gives a 24px top margin.
        // Skipped while getActivity() returns null.
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            int statusHeight = DimensionUtils.getStatusBarHeight(fragmentActivity);
            View rootView = getRootView();
            ConstraintLayout.LayoutParams param = null;
            // The root gets its top constraint and margin only when its layout params are
            // ConstraintLayout params; otherwise param stays null.
            boolean cond1 = getRootView().getLayoutParams() instanceof ConstraintLayout.LayoutParams;
            boolean cond2 = cond1;
            if (cond2) {
                param = (ConstraintLayout.LayoutParams) getRootView().getLayoutParams();
            }
            ConstraintLayout.LayoutParams result = param;
            if (result != null) {
                // Anchoring the top to the parent makes topMargin count from the parent's top
                // edge.
                result.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                result.topMargin = statusHeight;
            }
            rootView.setLayoutParams(result);
        }
        KeyValueStore store = KeyValueStore.INSTANCE;
        // key_set_back reads as false when it is absent.
        boolean shown = store.getBoolean("key_set_back", false);
        boolean flag = shown;
        // 背景编辑入口只在首次展示
        if (!flag) {
            // The flag is written before the entry is shown, so later binds take the GONE branch
            // even if the user never taps the entry.
            store.put("key_set_back", true);
            editBackgroundView.setVisibility(View.VISIBLE);
            // The listener receives the same Ref holders that TripleValueObserver fills above.
            editBackgroundView.setOnClickListener(new BackgroundClickListener(userBackgroundUrl, this, userBackGroundOpacity, userType));
            // Any ValmedexJumpBackgroundEvent hides the entry while it is still visible.
            subscribeEvent(ValmedexJumpBackgroundEvent.class, new HideBackgroundObserver<>(this));
        } else {
            editBackgroundView.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the observable values the header observes. The constructor seeds them from
     * ValmeDexUserCenter and QCurrentUser.me() at creation time, and they keep those values until
     * new ones are posted.
     */
    public static final class UserProfileModel extends BaseViewModel {

        @NotNull
        public final ObservableValue<Boolean> getBackVisible() {
            return backVisibleData;
        }

        @NotNull
        public final ObservableValue<String> getAvatar() {
            return avatarData;
        }

        @NotNull
        public final ObservableValue<Triple<String, Double, String>> getBackground() {
            return backgroundData;
        }

        @NotNull
        public final ObservableValue<Float> getAlpha() {
            return alphaData;
        }

        @NotNull
        public final ObservableValue<String> getName() {
            return nameData;
        }

        @NotNull
        public ObservableValue<Boolean> backVisibleData;

        @NotNull
        public ObservableValue<String> userId;

        @NotNull
        public ObservableValue<Triple<String, Double, String>> backgroundData;

        public UserProfileModel() {
            // When PatchProxy reports the constructor as handled, none of the assignments below
            // run.
            if (PatchProxy.applyVoid(this, UserProfileModel.class, "1")) {
                return;
            }
            userId = new ObservableValue<>(ValmeDexUserCenter.INSTANCE.getUserPointText());
            currentUser = QCurrentUser.me();
            avatarData = new ObservableValue<>(currentUser.getAvatar());
            nameData = new ObservableValue<>(currentUser.getName());
            // The back button starts hidden and the container starts fully transparent.
            backVisibleData = new ObservableValue<>(false);
            alphaData = new ObservableValue<>(0.0f);
            // Starts without a value, so TripleValueObserver's holders stay null until a Triple is
            // posted, and a tap before that falls back to the default background URL.
            backgroundData = new ObservableValue<>();
        }

        @NotNull
        public ObservableValue<Float> alphaData;

        @NotNull
        public ObservableValue<String> avatarData;

        public QCurrentUser currentUser;

        @NotNull
        public ObservableValue<String> nameData;

        @Nullable
        public FenmeRexModel.IntAction loadState;

        /** Whether the user's VIP is active; set again when membership info arrives. */
        @NotNull
        public ObservableValue<Boolean> vipStatus = new ObservableValue<>(ValmeDexUserCenter.INSTANCE.isVipActive());
    }
}
