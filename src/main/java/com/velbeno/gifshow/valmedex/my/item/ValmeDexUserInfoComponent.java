/*
 * The user-info header component. Its view model holds LiveData seeded from the current user, and
 * setupViews finds the avatar, name, intro, role, prompt, ID and expert-author views that the
 * observers and listeners in this package write to. onBindModel subscribes one observer per value
 * and sets the click listeners. setupViews must run first, because onBindModel dereferences the
 * view fields it fills. The avatarCacheKey and introText fields are shared with the avatar and
 * intro observers so they can skip repeated work.
 */
package com.velbeno.gifshow.valmedex.my.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.MutableLiveData;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.feed.item.view.ExpandableTextView;
import com.velbeno.gifshow.widget.SpecialImageView;

import java.util.HashMap;

import app.evmero.report.EvmeroLogger;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import env.AppEnv;

import observable.ObservableValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import valmedex.model.UserIdentity;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.ValmeDexTypes;
import app.bramevio.KwaiRnLauncher;

import app.valmedex.component.BaseViewModel;

public final class ValmeDexUserInfoComponent extends ValmeDexUiComponent {

    /**
     * Holds header data as LiveData and ObservableValue fields; name, avatar, user id and
     * introduction are read once from QCurrentUser.me() in the constructor.
     */
    public static final class UserInfoViewModel extends BaseViewModel {
        /**
         * Receives an identity id from IdentityClickListener when a pending identity is tapped.
         */
        @NotNull
        public final Function1<String, Unit> identityActivate;
        @NotNull
        public MutableLiveData<String> avatar;

        @NotNull
        public MutableLiveData<String> introduction;
        @NotNull
        public MutableLiveData<String> name;
        @NotNull
        public MutableLiveData<String> userId;
        @NotNull
        public MutableLiveData<List<UserIdentity>> identities;
        public final QCurrentUser currentUser;
        @NotNull
        public final ObservableValue<Boolean> exportAuthorEvent;

        public UserInfoViewModel(@NotNull Function1<? super String, Unit> identityActivate) {
            super();
            // The cast only narrows the generic type; the same function object is stored.
            this.identityActivate = (Function1<String, Unit>) identityActivate;
            this.currentUser = QCurrentUser.me();
            avatar = new MutableLiveData<>(currentUser.getAvatar());
            name = new MutableLiveData<>(currentUser.getName());
            userId = new MutableLiveData<>(currentUser.getId());
            introduction = new MutableLiveData<>(currentUser.getIntroduction());
            // Created with no value, so an observer receives identities only after the list is
            // set.
            identities = new MutableLiveData<>();
            exportAuthorEvent = new ObservableValue<>();
        }

        @NotNull
        public final MutableLiveData<String> getName() {
            return name;
        }

        @NotNull
        public final MutableLiveData<List<UserIdentity>> getIdentities() {
            return identities;
        }

        @NotNull
        public final MutableLiveData<String> getAvatar() {
            return avatar;
        }

        @NotNull
        public final MutableLiveData<String> getIntroduction() {
            return introduction;
        }

        @NotNull
        public final ObservableValue<Boolean> getExportAuthorEvent() {
            return exportAuthorEvent;
        }
    }

    /**
     * The view fields are null until setupViews assigns them from the layout.
     */
    public SpecialImageView userAvatarView;

    public TextView userNameView;

    public ExpandableTextView userIntroView;
    public KwaiImageView userRoleView;
    public AppCompatTextView userRolePromptView;
    public View exportAuthorEntranceBgView;
    public View idView;
    /**
     * Last cacheKey loaded by AvatarObserver; null at start, so the first avatar with a key always
     * loads.
     */
    @Nullable
    public String avatarCacheKey;
    /**
     * Last introduction text posted by IntroObserver, including the fallback string when the text
     * was blank.
     */
    @Nullable
    public String introText;

    public ValmeDexUserInfoComponent(@NotNull UserInfoViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getLayoutRes() {
        return 2131559058;
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, ValmeDexUserInfoComponent.class, "2")) {
            return;
        }
        userAvatarView = (SpecialImageView) findViewById(R.id.valmedex_user_avatar);
        userAvatarView.setContext(AppEnv.get());
        userNameView = (TextView) findViewById(R.id.valmedex_user_name);
        userIntroView = (ExpandableTextView) findViewById(R.id.valmedex_user_introduction);
        userRoleView = (KwaiImageView) findViewById(R.id.valmedex_user_role);
        idView = findViewById(R.id.user_id_view);
        exportAuthorEntranceBgView = findViewById(R.id.exportAuthorEntranceBgView);
        userRolePromptView = (AppCompatTextView) findViewById(R.id.userRolePromptView);
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        UserInfoViewModel data = (UserInfoViewModel) model;
        if (PatchProxy.applyVoidOneRefs(data, this, ValmeDexUserInfoComponent.class, "1")) {
            return;
        }

        observe(data.getName(), new NameObserver<>(this));

        observe(data.getIntroduction(), new IntroObserver<>(data, this));

        observe(data.getAvatar(), new AvatarObserver<>(this));

        observe(data.getIdentities(), new IdentityObserver<>(this, data));

        // The ID view, avatar and name each get their own listener holding this component.
        idView.setOnClickListener(new IdClickListener(this));
        userAvatarView.setOnClickListener(new MaskClickListener(this));
        userNameView.setOnClickListener(new UserNameClickListener(this));

        // exportAuthorEvent is an ObservableValue, a LiveData, so it is observed like the others.
        observe(data.getExportAuthorEvent(), new ExportAuthorObserver<>(this));
    }

    /**
     * A tap on the expert-author entrance: reported, then the creator application page opens.
     */
    public final void trackCreatorApplicationClick() {
        // The element event is reported before the page opens, so a patched or failed open still
        // records the tap.
        EvmeroLogger.reportElementEvent(getActivity(), "CREATOR_APPLICATION", new HashMap<>());
        openCreatorApplication();
    }

    /**
     * The expert-author invitation dialog's callback: opens the creator application page.
     */
    public final void handleCallback() {
        openCreatorApplication();
    }

    /**
     * Both the entrance tap and the dialog callback path end here and open the same page.
     */
    public final void openCreatorApplication() {
        if (PatchProxy.applyVoid(this, ValmeDexUserInfoComponent.class, "3")) {
            return;
        }
        ValmeDexPageJumper jumper = ValmeDexPageJumper.INSTANCE;
        Context context = context();
        Objects.requireNonNull(jumper);
        // Like the avatar tap, the patch check is made against the jumper, here method "51". When
        // it is handled, the RN page under the settings type name and "creatorApplication" is not
        // opened.
        if (!PatchProxy.applyVoidOneRefs(context, jumper, ValmeDexPageJumper.class, "51")) {
            HashMap<String, String> params = new HashMap<>();
            KwaiRnLauncher.openRnPage(context, ValmeDexTypes.SettingsType.name, "creatorApplication", params);
        }
    }
}
