/*
 * Shows up to two saved switch accounts, one in a main slot and one in a side slot, and lets the
 * user switch to, add or remove them. Slot i is drawn from accounts[i], which reloadAccounts reads
 * from AccountPreferences, and the per-slot id arrays use the same index. A tap either opens the
 * login dialog for an empty slot or starts an asynchronous switch, whose outcome goes to the
 * helper consumers. A long press can lead to showRemoveDialog. Helpers that change accounts save
 * it to AccountPreferences before calling refreshAccountViews, because that method rereads the
 * list from there.
 */
package app.account3;

import util.CollectionUtils;
import util.StringUtils2;
import util.ViewFinder;

import com.google.common.collect.Iterables;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.google.common.base.Predicates;
import com.google.common.reflect.TypeToken;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.widget.ClickableWidget;
import com.velbeno.image.callercontext.CallerContext;

import app.account.AccountPreferences;
import app.account.login.SwitchAccountRepository;
import app.log.report.EventLogUtils;
import app.login4.LoginHost;

import switchaccount.SwitchAccountModel;

import prefs.AccountPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.kwai.library.widget.popup.dialog.KSDialog;

import theme.ThemeDrawables;

import org.greenrobot.eventbus.EventBus;

import service.ServiceLocator;

import stat.StatLogger;

import schedulers.AppSchedulers;

public class AccountSwitchPresenter extends PresenterV2 {

    /**
     * Saved switch accounts with nulls removed. Index 0 feeds the main slot and index 1 the side
     * slot. Each reloadAccounts call replaces this list rather than updating it in place.
     */
    public List<SwitchAccountModel> accounts;
    /**
     * Created in onBind. Its switchAccount call returns the stream that this presenter's
     * switchAccount observes.
     */
    public SwitchAccountRepository accountSwitcher;
    /**
     * Tags the avatar image loads made through bindUrls with this feature's business name.
     */
    public CallerContext callerContext;
    /**
     * Avatar view ids per slot: index 0 is the main avatar and index 1 the side avatar, matching
     * the account index shown there.
     */
    public int[] mainAvatarIds;
    /**
     * Nickname view ids per slot, indexed the same way as mainAvatarIds.
     */
    public int[] nicknameIds;
    /**
     * Ids of the tip layouts that mark the signed-in user's slot. switchAccount only acts on a
     * slot whose tip is GONE.
     */
    public int[] switchTipIds;
    public View rootView;
    /**
     * Created on the first switch and reused afterwards. DismissAfterSwitch dismisses it when the
     * switch stream ends.
     */
    public ProgressFragment progressFragment;

    public KwaiImageView mainAvatar;
    public KwaiImageView sideAvatar;

    public AccountSwitchPresenter() {
        // When PatchProxy reports the call handled, the constructor returns early and leaves
        // callerContext and the id arrays unset. Every other PatchProxy guard in this class works
        // the same way and skips the method's own body.
        if (PatchProxy.applyVoid(this, AccountSwitchPresenter.class, "1")) {
            return;
        }
        CallerContext.Builder builder = CallerContext.newBuilder();
        builder.setBiz(":kl-features:account-system");
        callerContext = builder.build();

        mainAvatarIds = new int[]{R.id.main_account_avatar, R.id.side_account_avatar};
        nicknameIds = new int[]{R.id.main_account_nickname, R.id.side_account_nickname};
        switchTipIds = new int[]{R.id.switch_current_user_tip_layout, R.id.switch_current_user_tip_two_layout};
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, AccountSwitchPresenter.class, "4")) {
            return;
        }
        accountSwitcher = new SwitchAccountRepository();
        accounts = new ArrayList<>();
        // Fills both slots at once. It replaces the empty list created just above with the stored
        // accounts.
        refreshAccountViews();

        // mainAvatar and sideAvatar are assigned in doBindView, so that method must have run or
        // these calls throw NullPointerException. A tap on the main avatar acts on account index 0
        // and a tap on the side avatar on index 1.
        mainAvatar.setOnClickListener(new ClickableWidget() {
            @Override
            public void doClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                AccountSwitchPresenter.this.switchAccount(0);
            }
        });
        sideAvatar.setOnClickListener(new ClickableWidget() {
            @Override
            public void doClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                AccountSwitchPresenter.this.switchAccount(1);
            }
        });
    }

    @Override
    public void onUnbind() {
        if (PatchProxy.applyVoid(this, AccountSwitchPresenter.class, "2")) {
            return;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void doBindView(View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, AccountSwitchPresenter.class, "3")) {
            return;
        }
        // Kept so refreshAccountViews and switchAccount can look up per-slot views by id later.
        this.rootView = rootView;
        mainAvatar = (KwaiImageView) ViewFinder.find(rootView, R.id.main_account_avatar);
        sideAvatar = (KwaiImageView) ViewFinder.find(rootView, R.id.side_account_avatar);

        // Long presses go to listeners that may open the remove dialog for the account in that
        // slot.
        ViewFinder.setLongClickListener(rootView, new MainAvatarLongClickListener(this), R.id.main_account_avatar);
        ViewFinder.setLongClickListener(rootView, new SideAvatarLongClickListener(this), R.id.side_account_avatar);
    }

    public final void openLoginPage() {
        if (PatchProxy.applyVoid(this, AccountSwitchPresenter.class, "10")) {
            return;
        }
        // The current service token and account key are captured before the dialog opens. If the
        // login does not return RESULT_OK, LoginResultListener writes them back, so the previous
        // values stay in AccountPrefs.
        String serviceTokenBackup = AccountPrefs.getServiceToken();
        String accountKeyBackup = AccountPrefs.getAccountKey();
        LoginHost host = (LoginHost) ServiceLocator.get(-1712118428);
        host.createLoginDialog(this.getActivity(), "", "", 89,
                "", null, null, null, new LoginResultListener(this, serviceTokenBackup, accountKeyBackup))
                .show();
    }

    public final void refreshAccountViews() {
        if (PatchProxy.applyVoid(this, AccountSwitchPresenter.class, "5")) {
            return;
        }
        // Rereads the stored list first, so any change to accounts must already be saved through
        // AccountPreferences or it is lost here.
        reloadAccounts();

        List<SwitchAccountModel> userInfoList = accounts;
        // The block runs only when the PatchProxy hook does not handle it and at least one account
        // is stored.
        if (!PatchProxy.applyVoidOneRefs(userInfoList, this, AccountSwitchPresenter.class, "17")
                && !CollectionUtils.isEmpty(userInfoList)) {
            new ClientEvent.UrlPackage().page = 30151;
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
            ClientContent.BatchUserPackage batchUserPackage = new ClientContent.BatchUserPackage();
            elementPackage.action = 30804;
            batchUserPackage.userPackage = new ClientContent.UserPackage[userInfoList.size()];
            int index = 0;
            for (SwitchAccountModel info : userInfoList) {
                ClientContent.UserPackage userPackage = new ClientContent.UserPackage();
                userPackage.identity = StringUtils2.toIdentity(info.mUserId);
                // Positions are 1-based: with two accounts, the packages at array slots 0 and 1
                // get index 1 and 2.
                int next = userPackage.index = index + 1;
                batchUserPackage.userPackage[index] = userPackage;
                index = next;
            }
            contentPackage.batchUserPackage = batchUserPackage;
            float rate = EventLogUtils.randomFloat;
        }
        boolean isFirstAccountValid = false;
        Drawable avatarDefaultDrawable = ThemeDrawables.get(this.getContext(), R.drawable.account_switch_avatar_default_drawable, R.color.account_switch_avatar_default_drawable);
        // With no stored accounts, slot 0 shows the signed-in user from QCurrentUser with its tip
        // visible, and the loop below starts at slot 1.
        if (this.accounts.size() == 0) {
            if (!PatchProxy.applyVoid(this, AccountSwitchPresenter.class, "6")) {
                ((KwaiImageView) rootView.findViewById(mainAvatarIds[0])).bindUrls(QCurrentUser.ME.getAvatars(), callerContext);
                ((TextView) rootView.findViewById(nicknameIds[0])).setText(QCurrentUser.ME.getName());
                ((TextView) rootView.findViewById(nicknameIds[0])).setTextColor(this.getResources().getColor(R.color.account_switch_refresh_account_views));
            }

            rootView.findViewById(switchTipIds[0]).setVisibility(View.VISIBLE);
            isFirstAccountValid = true;
        }
        // Walks both slots. With no accounts, slot 0 shows the current user and slot 1 a
        // placeholder. With accounts [A, B] and B signed in, A is in slot 0, B in slot 1, and only
        // slot 1's tip shows.
        for (int i = isFirstAccountValid ? 1 : 0; i < 2; i++) {
            // The size check keeps indexes past the end of the list at null, and a null is drawn
            // as an empty slot.
            SwitchAccountModel config = this.accounts.size() > i ? CollectionUtils.get(this.accounts, i) : null;
            boolean is_cur_user = (config != null) && QCurrentUser.ME.getId().equals(config.mUserId);
            if (config != null && !StringUtils2.isEmpty(config.mUserId)) {
                // For the signed-in account, the stored avatar and nickname are refreshed from
                // QCurrentUser and the whole list is saved, so the stored copy follows the live
                // profile.
                if (is_cur_user) {
                    config.mAvatars = QCurrentUser.ME.getAvatars();
                    config.mNickName = QCurrentUser.ME.getName();
                    this.accounts.set(i, config);
                    AccountPreferences.setSwitchAccounts(this.accounts);
                }
                ((TextView) rootView.findViewById(nicknameIds[i])).setText(config.mNickName);
                ((TextView) rootView.findViewById(nicknameIds[i])).setTextColor(this.getResources().getColor(R.color.account_switch_refresh_account_views));
                ((KwaiImageView) rootView.findViewById(mainAvatarIds[i])).bindUrls(config.mAvatars, callerContext);
            } else {
                // Empty slot, which includes an account whose user id is empty. The avatar is
                // cleared and given the theme's default drawable, and the nickname shows a fixed
                // placeholder string.
                if (!PatchProxy.applyVoid(this, AccountSwitchPresenter.class, "18")) {
                    new ClientEvent.UrlPackage().page = 30151;
                    new ClientEvent.ElementPackage().action = 30802;
                    float rate = EventLogUtils.randomFloat;
                }
                ((KwaiImageView) rootView.findViewById(mainAvatarIds[i])).clearImage();
                ((KwaiImageView) rootView.findViewById(mainAvatarIds[i])).setPlaceHolderImage(avatarDefaultDrawable);
                rootView.findViewById(mainAvatarIds[i]).setBackground(null);
                ((TextView) rootView.findViewById(nicknameIds[i])).setText(this.getResources().getString(R.string.account_switch_refresh_account_views));
                ((TextView) rootView.findViewById(nicknameIds[i])).setTextColor(this.getResources().getColor(R.color.account_switch_refresh_account_views));
            }
            // Only the slot holding the signed-in user keeps its tip visible; switchAccount later
            // reads this visibility.
            if (is_cur_user) {
                rootView.findViewById(switchTipIds[i]).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(switchTipIds[i]).setVisibility(View.GONE);
            }
        }
    }

    public final void reloadAccounts() {
        if (PatchProxy.applyVoid(this, AccountSwitchPresenter.class, "7")) {
            return;
        }
        // The TypeToken carries the generic List<SwitchAccountModel> type, which a plain class
        // literal would lose to erasure, so the stored list is read back as models.
        accounts = AccountPreferences.getSwitchAccounts(new TypeToken<List<SwitchAccountModel>>() {
        }.getType());
        // A missing stored list becomes an empty one, so callers never see accounts as null.
        if (accounts == null) {
            accounts = new ArrayList<>();
        }
        // Null entries are dropped so slot indexes line up with real accounts. For example, a
        // stored [null, B] becomes [B], and B is drawn in slot 0.
        Iterables.removeIf(accounts, Predicates.isNull());
    }

    public void switchAccount(int position) {
        if (PatchProxy.applyVoidInt(AccountSwitchPresenter.class, "8", this, position)) {
            return;
        }
        // Nothing happens when the tapped slot already holds the signed-in user. An empty slot or
        // a different account continues.
        if (CollectionUtils.get(accounts, position) == null || !QCurrentUser.ME.getId().equals(CollectionUtils.get(accounts, position).mUserId)) {
            reportAccountClick(position, false);
            // The list is reread before deciding, so the add or switch below works on the stored
            // state rather than on what was drawn.
            reloadAccounts();
            // Acts only when the slot's tip is hidden. With no stored accounts, slot 0 shows the
            // signed-in user with its tip visible, so a tap there does nothing.
            if (rootView.findViewById(switchTipIds[position]).getVisibility() == View.GONE) {
                if (CollectionUtils.get(accounts, position) == null) {
                    if (!PatchProxy.applyVoid(this, AccountSwitchPresenter.class, "19")) {
                        new ClientEvent.ElementPackage().action = 30802;
                        float rate = EventLogUtils.randomFloat;
                    }

                    // An empty slot opens the login dialog instead of switching.
                    openLoginPage();
                } else {
                    // The fragment is created once and reused for later switches.
                    if (progressFragment == null) {
                        progressFragment = new ProgressFragment();
                    }

                    progressFragment.setLabel(getResources().getString(R.string.account_switch_progress_fragment));
                    progressFragment.show(((GifshowActivity) this.getActivity()).getSupportFragmentManager(), "switch_account");
                    // The result is delivered on the main thread. doFinally dismisses the progress
                    // whether the switch succeeds or fails, and both consumers get this slot's
                    // position.
                    accountSwitcher.switchAccount(accounts.get(position), 0)
                            .observeOn(AppSchedulers.MAIN_THREAD)
                            .doFinally(new DismissAfterSwitch(this))
                            .subscribe(new SwitchResultConsumer(this, position), new SwitchErrorConsumer(this, position));
                }
            }
        }
    }

    public final void showRemoveDialog(int position) {
        // Does nothing when the slot has no account.
        if (PatchProxy.applyVoidInt(AccountSwitchPresenter.class, "13", this, position)
                || CollectionUtils.get(this.accounts, position) == null) {
            return;
        }
        // The dialog has one button. Pressing it sends the logout request through
        // SwitchDialogListener, and cancelling reports a failed result through
        // CancelDialogListener.
        List<KSDialog.Builder.DialogButton> buttons = new ArrayList<>();
        buttons.add(new KSDialog.Builder.DialogButton(R.string.account_switch_remove_dialog, -1, R.color.account_switch_remove_dialog));
        KSDialog.Builder builder = new KSDialog.Builder(this.getActivity());
        builder.buttons.addAll(buttons);
        builder.setTitle(this.getActivity().getString(R.string.account_switch_title, new Object[]{this.accounts.get(position).mNickName}));
        builder.setOnCancelListener(new CancelDialogListener(this, position));
        // The account's service token is added only when it is non-empty, so the request map may
        // be empty.
        HashMap hashMap = new HashMap();
        if (!StringUtils2.isEmpty(this.accounts.get(position).mApiServiceToken)) {
            hashMap.put("deletedOldServiceToken", this.accounts.get(position).mApiServiceToken);
        }
        builder.setOnClickListener(new SwitchDialogListener(this, hashMap, position));
        builder.show();
    }

    public final void reportAccountClick(int position, boolean isLong) {
        if (PatchProxy.applyVoidIntBoolean(AccountSwitchPresenter.class, "15", this, position, isLong) || CollectionUtils.get(accounts, position) == null) {
            return;
        }
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.UserPackage userPackage = new ClientContent.UserPackage();
        // A long press and a tap differ only in the action code.
        elementPackage.action = isLong ? 30458 : 30803;
        if (CollectionUtils.get(accounts, position) != null) {
            userPackage.identity = StringUtils2.toIdentity(CollectionUtils.get(accounts, position).mUserId);
            contentPackage.userPackage = userPackage;
        }
        float rate = EventLogUtils.randomFloat;
    }

    public final void reportSwitchResult(int position, boolean success) {
        if (PatchProxy.applyVoidIntBoolean(AccountSwitchPresenter.class, "14", this, position, success)) {
            return;
        }
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        elementPackage.action = 7;
        SwitchAccountModel config = CollectionUtils.get(this.accounts, position);
        if (config != null) {
            elementPackage.name = StringUtils2.toIdentity(config.mUserId);
            // The value is 1.0 for success and 2.0 for failure. Name and value both stay unset
            // when the slot is empty.
            elementPackage.value = success ? 1.0D : 2.0D;
        }
        float rate = EventLogUtils.randomFloat;
    }

    public final void reportAccountLogin(int action, int position, boolean success, String userId, int reSwitchAccount) {
        // The body runs unless PatchProxy supports this class and its hook handles the call.
        if (!PatchProxy.isSupport(AccountSwitchPresenter.class) || !PatchProxy.applyVoid(new Object[]{Integer.valueOf(action), Integer.valueOf(position), Boolean.valueOf(success), userId, Integer.valueOf(reSwitchAccount)}, this, AccountSwitchPresenter.class, "16")) {
            ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
            urlPackage.page = 30151;
            // The second code depends only on success: 30805 when true, 30806 when false.
            StatLogger statLogger = success ? StatLogger.create(action, 30805) : StatLogger.create(action, 30806);
            ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
            ClientContent.UserPackage userPackage = new ClientContent.UserPackage();
            // On success the identity comes from the userId argument, which is why
            // LoginResultListener can pass position -1. Otherwise it comes from the account at
            // position, if there is one.
            if (success) {
                userPackage.identity = StringUtils2.toIdentity(userId);
            } else if (CollectionUtils.get(this.accounts, position) != null) {
                userPackage.identity = StringUtils2.toIdentity(CollectionUtils.get(this.accounts, position).mUserId);
            }

            contentPackage.userPackage = userPackage;
            ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
            // reSwitchAccount becomes the result code. SwitchErrorConsumer passes the server error
            // code here, and the other callers pass 0.
            resultPackage.code = reSwitchAccount;
            statLogger.setContentPackage(contentPackage);
            statLogger.setUrlPackage(urlPackage);
            statLogger.setResultPackage(resultPackage);
            float rate = EventLogUtils.randomFloat;
        }
    }

}
