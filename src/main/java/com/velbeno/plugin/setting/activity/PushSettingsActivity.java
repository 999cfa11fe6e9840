/*
 * Hosts the push notification settings screen. onCreate picks between an older and a newer server
 * data format, shows an empty titled list with a loading dialog, and calls loadData, which
 * subscribes to the matching switch-status request and hands results to consumers built with this
 * activity. showPushSettings and showNewVersionFragment turn a response, or a locally cached copy
 * of the last one, into setting entries on a fresh PushSettingsListFragment that replaces the
 * content view. The stored responses let onResume rebuild the list without a new request, and
 * onDestroy disposes every subscription, including the RxBus listeners registered at creation.
 */
package com.velbeno.plugin.setting.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import action.OpenNotificationSettingsAction;

import cache.PushSwitchCache;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.framework.abtest.AbTestHelper;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.library.widget.button.SlipSwitchButton;
import com.kwai.library.widget.emptyview.KwaiEmptyStateView;
import com.kwai.plugin.dva.feature.core.loader.AssetManagerHook;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfig;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.retrofit.service.KwaiApiService;
import com.velbeno.gifshow.settings.holder.EntryHolderMapper;
import com.velbeno.gifshow.settings.holder.EntryListFragment;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.plugin.setting.fragment.PushSettingsListFragment;
import com.velbeno.plugin.setting.fragment.SettingListFragment;
import com.velbeno.utility.SystemUtil;

import io.reactivex.disposables.CompositeDisposable;

import entrymodel.SettingEntry;

import event.PushOptionChangedEvent;
import event.PushSwitchChangedEvent;

import fragmentfactory.PushSettingsFragmentFactory;
import fragmentfactory.SwitchChangeCallback;

import util.CollectionUtils;
import util.StringUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import listener.NewSwitchStatusConsumer;
import listener.NewSwitchStatusErrorConsumer;
import listener.PushOptionChangedConsumer;
import listener.PushSwitchChangedConsumer;
import listener.RetryClickListener;
import listener.SwitchStatusConsumer;
import listener.SwitchStatusErrorConsumer;

import service.ServiceLocator;

import log.ClickLogBuilder;

import network.ResponseMapper;

import newversion.NewPushSwitchResponse;
import newversion.NewSwitchItem;
import newversion.NewSwitchOption;
import newversion.QuickSettings;
import newversion.SwitchGroup;

import org.json.JSONObject;

import permission.NotificationPermissionEntry;
import permission.PermissionSwitchListener;

import prefs.PushSettingPrefs;

import presenter.PermissionEntryPresenter;

import pushsetting.OptionNames;
import pushsetting.PushEntryBuilder;
import pushsetting.PushSettingLogger;
import pushsetting.QuickSettingsClickListener;

import report.PushEventReporter;

import response.PushSwitchStatusResponse;

import serializer.Serializers;

import settingitem.DividerEntry;
import settingitem.GroupSpaceEntry;
import settingitem.GroupTitleEntry;
import settingitem.QuickOptionItem;
import settingitem.QuickSettingsEntry;
import settingitem.SwitchEntry;

import switchentry.BinarySwitchEntry;
import switchentry.OptionSwitchEntry;

import switchmodel.SwitchItem;
import switchmodel.SwitchOption;

import tips.TipsHelper;
import tips.TipsType;

import pushswitch.PushSwitchApi;

import statusbar.StatusBarUtils;

import util.NotificationHelper;
import util.ResourceHelper;

/**
 * Keeps the latest response of each format in fields so the list can be rebuilt later. onResume
 * and loadData pick which format to use from isNewVersion.
 */
public class PushSettingsActivity extends GifshowActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * The list currently in the content view; it is replaced on every rebuild. getPageId, getUrl
     * and showEmptyState read it and fall back when it is null.
     */
    public PushSettingsListFragment listFragment;
    /**
     * Loading dialog shown in onCreate and dismissed by either build path once it has data, or by
     * showEmptyState.
     */
    public ProgressFragment progressFragment;
    /**
     * Last old-format response, set from the network or restored from PushSwitchCache; onResume
     * reuses it with isRequest false.
     */
    public PushSwitchStatusResponse switchConfig;
    /**
     * Last new-format response, taken from the network or from a cached copy whose uid matches the
     * current user.
     */
    public NewPushSwitchResponse newVersionData;
    /**
     * Collects the RxBus subscriptions and each status request so onDestroy can dispose them in
     * one call.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Decided once in onCreate; it selects the request, the build path and the resume behaviour,
     * and adds is_new=1 to the page params.
     */
    public boolean isNewVersion = false;
    public ConcurrentHashMap<String, Boolean> requestStates = new ConcurrentHashMap<>();
    /**
     * Notification permission state at the last new-format build; onResume rebuilds only when the
     * current state differs from it.
     */
    public boolean lastNotificationEnabled = false;
    /**
     * Set in onCreate so the resume that follows creation leaves the placeholder list to loadData;
     * cleared at the end of every onResume.
     */
    public boolean skipNextResume;

    public NewPushSwitchResponse getNewVersionData() {
        return this.newVersionData;
    }

    /**
     * Used when neither build path has data. It dismisses the loading dialog and overlays the
     * EMPTY tips, with a retry listener, on the list's root view; if the list fragment or its root
     * view is null, no tips are shown.
     */
    public final void showEmptyState() {
        // When PatchProxy.applyVoid returns true the method body is skipped; the same guard opens
        // most methods in this class.
        if (PatchProxy.applyVoid(null, this, PushSettingsActivity.class, "11")) {
            return;
        }

        ProgressFragment progressFragment = this.progressFragment;
        if (progressFragment != null) {
            progressFragment.dismiss();
        }
        EntryListFragment entryListFragment = this.listFragment;
        if (entryListFragment != null) {
            View view = entryListFragment.rootView;
            if (view != null) {
                View containerView = TipsHelper.showTips(view, TipsType.EMPTY);
                KwaiEmptyStateView.Builder builder = KwaiEmptyStateView.builder();
                builder.retryClickListener(new RetryClickListener(this));
                builder.apply(containerView);
            }
        }
    }

    @Override
    public int getPageId() {
        // A result other than PatchProxyResult.class replaces the computed value; otherwise the
        // page id comes from the list fragment, or 0 before one exists.
        Object o = PatchProxy.apply(null, this, PushSettingsActivity.class, "12");
        if (o != PatchProxyResult.class) {
            return ((Number) o).intValue();
        }

        BaseFragment baseFragment = this.listFragment;
        if (baseFragment != null) {
            return baseFragment.getPageId();
        }
        return 0;
    }

    @Override
    public String getPageParams() {
        // New-format screens report is_new=1; the old format reports an empty string.
        return this.isNewVersion ? "is_new=1" : "";
    }

    @Override
    public String getUrl() {
        Object o = PatchProxy.apply(null, this, PushSettingsActivity.class, "13");
        if (o != PatchProxyResult.class) {
            return (String) o;
        }

        // Delegates to the list fragment's URL, or returns an empty string when there is no
        // fragment yet.
        SettingListFragment settingListFragment = this.listFragment;
        if (settingListFragment != null) {
            return settingListFragment.getUrl();
        }
        return "";
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(null, this, PushSettingsActivity.class, "7")) {
            return;
        }
        super.onDestroy();
        // Disposing after super.onDestroy ends the RxBus listeners and any pending status request,
        // so their consumers receive no further items.
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.applyVoid(null, this, PushSettingsActivity.class, "6")) {
            return;
        }
        super.onResume();
        // Example: after returning from the system settings with notifications newly allowed,
        // areNotificationsEnabled is true while lastNotificationEnabled is false, so the
        // new-format list is rebuilt from the stored response. The old format rebuilds on every
        // resume; with isRequest false the cache is not read, so a null switchConfig leads to the
        // empty state.
        if (!this.skipNextResume) {
            if (this.isNewVersion) {
                if (this.lastNotificationEnabled != NotificationHelper.areNotificationsEnabled(this)) {
                    showNewVersionFragment(this.newVersionData, false, false);
                }
            } else {
                showPushSettings(this.switchConfig, false);
            }
        }
        // Runs on every resume where new-format data exists, including the resume right after
        // creation, because skipNextResume does not guard it.
        if (this.isNewVersion && this.newVersionData != null) {
            PushEntryBuilder.checkNotificationPermission(this);
        }
        // Clearing the flag here means only the first resume after onCreate is skipped.
        this.skipNextResume = false;
    }

    /**
     * Subscribes one status request for the active format. The response is mapped through
     * ResponseMapper and delivered to a success or error consumer built with this activity. Every
     * call adds another subscription to disposables, including calls made after the first load.
     */
    public final void loadData() {
        if (PatchProxy.applyVoid(null, this, PushSettingsActivity.class, "8")) {
            return;
        }

        PushSettingLogger.log("Activity#updateData : ", 4);
        if (this.isNewVersion) {
            PushSettingLogger.log("Activity#updateData : request ==> ", 4);
            this.disposables.add(((PushSwitchApi) ServiceLocator.get(-672788063)).getSwitchStatus().map(new ResponseMapper<>())
                    .subscribe(new NewSwitchStatusConsumer(this, "Activity#updateData : "),
                            new NewSwitchStatusErrorConsumer(this, "Activity#updateData : ")));
        } else {
            this.disposables.add(((KwaiApiService) ServiceLocator.get(53483070)).getPushSwitchStatus().map(new ResponseMapper<>())
                    .subscribe(new SwitchStatusConsumer(this),
                            new SwitchStatusErrorConsumer(this)));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, PushSettingsActivity.class, "1")) {
            return;
        }
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, 0, false);

        // 注册 RxBus 监听事件
        CompositeDisposable disposables = this.disposables;
        RxBus rxBus = RxBus.INSTANCE;
        // Switch and option change events are observed for the whole activity lifetime, from here
        // until onDestroy disposes them.
        disposables.add(rxBus.toObservable(PushSwitchChangedEvent.class).subscribe(new PushSwitchChangedConsumer(this)));
        disposables.add(rxBus.toObservable(PushOptionChangedEvent.class).subscribe(new PushOptionChangedConsumer(this)));

        // Set before loadData so the first onResume does not rebuild over the placeholder list.
        this.skipNextResume = true;

        // 检查是否启用了新版本推送设置
        boolean tempIsNewVersion = false;
        // Decision order: a PatchProxy result wins; otherwise the isPushSettingNewVersion switch;
        // otherwise the JSON under isPushSettingNewVersionKey, where the kswitch array names
        // switch keys and the abtest array names experiment keys, and the first enabled key
        // decides. Example: {"kswitch":["a"],"abtest":["b"]} with a off and b on gives true after
        // one check of each. A missing object or array leaves the result false.
        Object o = PatchProxy.apply(null, this, PushSettingsActivity.class, "2");
        if (o != PatchProxyResult.class) {
            tempIsNewVersion = (Boolean) o;
        } else {
            // If anything in this block throws, the result keeps the value reached so far, which
            // is false unless a key was already found enabled.
            try {
                boolean isPushSettingNewVersion = SwitchConfig.getInstance().getBoolean("isPushSettingNewVersion", false);
                if (isPushSettingNewVersion) {
                    PushSettingLogger.log("Activity#showNewVersion ==> isPushSettingNewVersion", 5);
                    tempIsNewVersion = true;
                } else {
                    PushSettingLogger.log("Activity#showNewVersion --- isPushSettingNewVersion", 4);
                    JsonObject switchKeys = SwitchConfig.getInstance().getValue("isPushSettingNewVersionKey", JsonObject.class, null);
                    if (switchKeys == null) {
                        tempIsNewVersion = false;
                    } else {
                        // 检查 kswitch 配置
                        JsonArray jsonArray = switchKeys.getAsJsonArray("kswitch");
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                // An element that cannot be read as a string is skipped, and the
                                // loop goes on to the next key.
                                try {
                                    String itemKey = jsonArray.get(i).getAsString();
                                    boolean itemIsNew = SwitchConfig.getInstance().getBoolean(itemKey, false);
                                    if (itemIsNew) {
                                        PushSettingLogger.log("Activity#showNewVersion ==> " + itemKey, 5);
                                        tempIsNewVersion = true;
                                        break;
                                    } else {
                                        PushSettingLogger.log("Activity#showNewVersion --- " + itemKey, 4);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }

                        // 检查 abtest 配置
                        if (!tempIsNewVersion) {
                            // The abtest keys are checked only when no kswitch key was enabled.
                            jsonArray = switchKeys.getAsJsonArray("abtest");
                            if (jsonArray != null) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    try {
                                        String itemKey = jsonArray.get(i).getAsString();
                                        boolean itemIsNew = AbTestHelper.isEnabled(itemKey);
                                        if (itemIsNew) {
                                            PushSettingLogger.log("Activity#showNewVersion ==> " + itemKey, 5);
                                            tempIsNewVersion = true;
                                            break;
                                        } else {
                                            PushSettingLogger.log("Activity#showNewVersion --- " + itemKey, 4);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Throwable th) {
            }
        }
        this.isNewVersion = tempIsNewVersion;

        // 满足条件且本地开关打开时强制使用新版本界面
        if (SystemUtil.isDebugBuild() && PushSettingPrefs.PREFERENCES.getBoolean("NotificationNewVersionUi", false)) {
            // In debug builds the NotificationNewVersionUi preference forces the new format,
            // whatever the remote decision was.
            this.isNewVersion = true;
        }

        // 设置默认 UI 或占位 UI
        if (!PatchProxy.applyVoid(null, this, PushSettingsActivity.class, "5")) {
            // Placeholder list with no entries and the screen title, so the title is visible while
            // data loads; whichever build path runs next replaces it.
            PushSettingsListFragment listFragment = new PushSettingsListFragment();
            this.listFragment = listFragment;
            listFragment.setEntries(new ArrayList<>())
                    .setTitleRes(2131838964);

            FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
            ft.replace(android.R.id.content, listFragment);
            // commitAllowingStateLoss lets the replacement proceed even after the activity state
            // has been saved, at the cost of this transaction possibly not being restored.
            ft.commitAllowingStateLoss();
        }

        // 显示加载进度对话框
        ProgressFragment progressFragment = new ProgressFragment();
        this.progressFragment = progressFragment;
        progressFragment.setLabelRes(2131835997);
        // Shown under the tag loading; showPushSettings, showNewVersionFragment or showEmptyState
        // dismisses it.
        progressFragment.show(this.getSupportFragmentManager(), "loading");

        // Called last, so the placeholder list and the dialog already exist when any response is
        // handled.
        loadData();
    }

    /**
     * Builds the old-format list. isRequest marks a call made with request results: only then can
     * a missing response fall back to the cached copy, and only then is PushEventReporter called
     * when no item has id 15.
     */
    public final void showPushSettings(PushSwitchStatusResponse config, boolean isRequest) {
        if (PatchProxy.isSupport(PushSettingsActivity.class) && PatchProxy.applyVoidTwoRefs(config, Boolean.valueOf(isRequest), this, PushSettingsActivity.class, "10")) {
            return;
        }

        try {
            // A fresh response replaces the stored one and is serialized into PushSwitchCache.
            // When the argument is null, the cache is read only if nothing is stored yet and
            // isRequest is true. A failing serialize or deserialize is swallowed, and switchConfig
            // keeps whatever was assigned before the failure.
            if (config != null) {
                this.switchConfig = config;
                PushSwitchCache.saveSwitchStatus(Serializers.SERIALIZER.serialize(config));
            } else if (this.switchConfig == null && isRequest) {
                String cache = PushSwitchCache.getSwitchStatus();
                if (!StringUtils2.isEmpty(cache)) {
                    this.switchConfig = Serializers.SERIALIZER.deserialize(cache, PushSwitchStatusResponse.class);
                }
            }
        } catch (Throwable e) {
        }

        // From here only the stored field is used, so a null argument still rebuilds from earlier
        // data.
        PushSwitchStatusResponse currentConfig = this.switchConfig;
        if (currentConfig != null) {
            ProgressFragment progressFragment = this.progressFragment;
            if (progressFragment != null) {
                progressFragment.dismiss();
            }
            List<SwitchItem> switchItems = currentConfig.mSwitchItemList;
            Map<String, List<SwitchOption>> optionMaps = currentConfig.optionMaps;
            Object result;
            PushSettingsListFragment listFragment;
            // A PatchProxy result supplies the whole fragment and skips the entry building below.
            if (PatchProxy.isSupport(PushSettingsFragmentFactory.class) && (result = PatchProxy.applyFourRefs(this, switchItems, optionMaps,
                    isRequest, null, PushSettingsFragmentFactory.class, "4")) != PatchProxyResult.class) {
                listFragment = (PushSettingsListFragment) result;
            } else {
                listFragment = new PushSettingsListFragment();
                ArrayList<SettingEntry> entries = new ArrayList<>();
                // 通知权限未开启时在顶部加入开启入口
                if (!NotificationHelper.areNotificationsEnabled(this)) {
                    Object entryResult = PatchProxy.applyOneRefs(this, null, NotificationPermissionEntry.class, "5");
                    SwitchEntry permissionEntry;
                    if (entryResult != PatchProxyResult.class) {
                        permissionEntry = (SwitchEntry) entryResult;
                    } else {
                        SwitchEntry.Builder builder = new SwitchEntry.Builder().setContent(0, ResourceHelper.getString(2131838965), null, ResourceHelper.getString(2131838967), 0);
                        PermissionSwitchListener permissionSwitchListener = new PermissionSwitchListener(this);
                        SlipSwitchButton.OnSwitchChangeListener switchListener = permissionSwitchListener;
                        Object listenerResult = PatchProxy.applyOneRefs(this, switchListener, PermissionSwitchListener.class, "4");
                        if (listenerResult != PatchProxyResult.class) {
                            switchListener = (SlipSwitchButton.OnSwitchChangeListener) listenerResult;
                        } else {
                            permissionSwitchListener.callback = new OpenNotificationSettingsAction(this);
                        }
                        builder.setSwitchListener(switchListener);
                        builder.setChecked(true);
                        PermissionEntryPresenter presenter = new PermissionEntryPresenter();
                        Object builderResult = PatchProxy.applyOneRefsWithListener(presenter, builder, SwitchEntry.Builder.class, "5");
                        if (builderResult != PatchProxyResult.class) {
                            builder = (SwitchEntry.Builder) builderResult;
                        } else {
                            builder.entry.presenters.add(presenter);
                            PatchProxy.onMethodExit(SwitchEntry.Builder.class, "5");
                        }
                        permissionEntry = builder.build();
                    }
                    entries.add(permissionEntry);
                }
                boolean hasSwitch15 = false;
                // Divider example: items in groups 1, 1, 2 with empty descriptions get a divider
                // only before the first group-2 item. lastGroupId starts at 1, so group-1 items at
                // the top get none, and an item with a non-empty description never gets one.
                if (!CollectionUtils.isEmpty(switchItems)) {
                    int lastGroupId = 1;
                    for (SwitchItem item : switchItems) {
                        if (item != null) {
                            if (item.mGroupId != lastGroupId && StringUtils2.isEmpty(item.mDescription)) {
                                entries.add(new DividerEntry());
                            }
                            lastGroupId = item.mGroupId;
                            SwitchOption selectedOption = item.mSelectedOption;
                            // Items whose selected option has type binary become a
                            // BinarySwitchEntry and continue, so hasSwitch15 is set only by items
                            // built as OptionSwitchEntry.
                            if (selectedOption != null && "binary".equals(selectedOption.mType)) {
                                entries.add(new BinarySwitchEntry(this, item));
                                continue;
                            }
                            entries.add(new OptionSwitchEntry(this, item, optionMaps));
                            if (item.mId == 15L) {
                                hasSwitch15 = true;
                            }
                        }
                    }
                }
                // Only for builds that follow a request, PushEventReporter is called when no
                // option item had id 15.
                if (isRequest && !hasSwitch15) {
                    PushEventReporter.report(1006, this);
                }
                listFragment.setEntries(entries);
                listFragment.setTitleRes(2131838964);
            }
            // Each build creates a new fragment that replaces the previous one in the content
            // view; entries are never carried over between builds.
            this.listFragment = listFragment;

            FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
            ft.replace(android.R.id.content, this.listFragment);
            ft.commitAllowingStateLoss();
        } else {
            this.showEmptyState();
        }
    }

    /**
     * Builds the new-format list. isRequest allows falling back to the per-user cache and triggers
     * the exposure logs for quick settings; forceShow runs the notification permission check at
     * the end even when nothing is rebuilt.
     */
    public void showNewVersionFragment(final NewPushSwitchResponse newVersionData, boolean isRequest, boolean forceShow) {
        if (PatchProxy.isSupport(PushSettingsActivity.class)
                && PatchProxy.applyVoidThreeRefs(newVersionData, isRequest, Boolean.valueOf(forceShow), this, PushSettingsActivity.class, "9")) {
            return;
        }

        PushSettingLogger.log("Activity#tryShowNewVersionFragment : \nresponse = " + newVersionData + "\ndataLoaded = " + isRequest, 4);

        // 尝试从网络响应更新配置
        boolean success = false;
        // success records whether this call supplied data, either a fresh response (also
        // serialized to PushSettingPrefs) or a usable cache entry. If the argument is null but
        // data is already stored, success stays false, so the loading dialog is dismissed but the
        // current list is kept.
        try {
            if (newVersionData != null) {
                this.newVersionData = newVersionData;
                PushSettingPrefs.setLastNewVersionPushSwitch(Serializers.SERIALIZER.serialize(newVersionData));

                success = true;
            } else if (this.newVersionData != null) {
            } else if (isRequest) {
                String cache = PushSettingPrefs.PREFERENCES.getString("LastNewVersionPushSwitch", "");
                PushSettingLogger.log("Activity#tryShowNewVersionFragment : \ncache = " + cache, 5);
                if (!StringUtils2.isEmpty(cache)) {
                    NewPushSwitchResponse data = Serializers.SERIALIZER.deserialize(cache, NewPushSwitchResponse.class);
                    // The cached copy is used only when its uid equals the current user's id, so a
                    // copy saved under another account is ignored.
                    if (data != null && StringUtils2.equals(data.uid, QCurrentUser.ME.getId())) {
                        PushSettingLogger.log("Activity#tryShowNewVersionFragment : ==> use cache", 4);
                        this.newVersionData = data;
                        success = true;
                    }
                }
            }
        } catch (Throwable th) {
            // Any failure, including a throw after the response was already stored, means no
            // rebuild in this call.
            success = false;
        }

        NewPushSwitchResponse data = this.newVersionData;
        // With no data from any source, the empty state takes the place of the loading dialog.
        if (data != null) {
            ProgressFragment progressFragment = this.progressFragment;
            if (progressFragment != null) {
                progressFragment.dismiss();
            }
            if (success) {
                // The permission state is recorded before building so onResume can compare against
                // it.
                boolean notificationEnabled = NotificationHelper.areNotificationsEnabled(this);
                this.lastNotificationEnabled = notificationEnabled;
                NewPushSwitchResponse response = this.newVersionData;
                Object result;
                PushSettingsListFragment listFragment;
                if (PatchProxy.isSupport(PushSettingsFragmentFactory.class) && (result = PatchProxy.applyFourRefs(this, response, isRequest,
                        notificationEnabled, null, PushSettingsFragmentFactory.class, "5")) != PatchProxyResult.class) {
                    listFragment = (PushSettingsListFragment) result;
                } else {
                    listFragment = new PushSettingsListFragment();
                    ArrayList entries = new ArrayList<>();
                    if (response != null) {
                        QuickSettings quickSettings = response.quickSettings;
                        List<SwitchGroup> receiveContentGroup = response.receiveContentGroup;
                        Map optionMaps = response.optionMaps;
                        // 把选项分组的键写回到每个选项的类型上
                        if (!CollectionUtils.isEmpty(optionMaps)) {
                            for (String type : (Set<String>) optionMaps.keySet()) {
                                List options = (List) optionMaps.get(type);
                                if (!CollectionUtils.isEmpty(options)) {
                                    Iterator iterator = options.iterator();
                                    while (iterator.hasNext()) {
                                        SwitchOption option = (NewSwitchOption) iterator.next();
                                        if (option != null) {
                                            option.mType = type;
                                        }
                                    }
                                }
                            }
                        }
                        // When receiveContentGroup is empty, nothing is added, not even quick
                        // settings, and the list stays empty.
                        if (!CollectionUtils.isEmpty(receiveContentGroup)) {
                            if (quickSettings != null) {
                                if (!StringUtils2.isEmpty(quickSettings.groupTitle)) {
                                    entries.add(new GroupTitleEntry(quickSettings.groupTitle, notificationEnabled, quickSettings.groupTitleBold));
                                }
                                // Quick settings add an optional title, then one
                                // QuickSettingsEntry whose items and click listener come from
                                // optionItems; an empty list is treated like null, which leaves
                                // the entry with no items and no listener.
                                if (!PatchProxy.isSupport(PushEntryBuilder.class) || !PatchProxy.applyVoid(new Object[]{this, entries,
                                        quickSettings, notificationEnabled, isRequest}, null, PushEntryBuilder.class, "8")) {
                                    QuickSettingsEntry.Factory.Builder quickBuilder = new QuickSettingsEntry.Factory.Builder();
                                    PushEntryBuilder entryBuilder = PushEntryBuilder.INSTANCE;
                                    if (!PatchProxy.isSupport(PushEntryBuilder.class) || !PatchProxy.applyVoidFourRefs(this, quickBuilder,
                                            quickSettings, notificationEnabled, entryBuilder, PushEntryBuilder.class, "9")) {
                                        List<NewSwitchOption> optionItems = quickSettings.optionItems;
                                        if (optionItems != null) {
                                            if (optionItems.isEmpty()) {
                                                optionItems = null;
                                            }
                                            if (optionItems != null) {
                                                for (NewSwitchOption option : optionItems) {
                                                    int value = option.mValue;
                                                    // Highlight example: an option with mValue 5 is
                                                    // highlighted when notifications are off; any other
                                                    // value is highlighted when notifications are on and
                                                    // the option is selected. With notifications off,
                                                    // only mValue 5 options are highlighted.
                                                    boolean highlighted = value == 5 && !notificationEnabled
                                                            || value != 5 && notificationEnabled && option.selected;
                                                    String name = OptionNames.nameOf(option);
                                                    String selectedName = option.showNameWhenSelect();
                                                    long switchId = quickSettings.switchId;
                                                    if (!PatchProxy.isSupport(QuickSettingsEntry.Factory.Builder.class)
                                                            || PatchProxy.apply(new Object[]{2131235129, name, selectedName,
                                                            highlighted, option, switchId}, quickBuilder, QuickSettingsEntry.Factory.Builder.class, "1")
                                                            == PatchProxyResult.class) {
                                                        QuickOptionItem item = new QuickOptionItem();
                                                        item.iconRes = 2131235129;
                                                        item.name = name;
                                                        item.selectedName = selectedName;
                                                        item.highlighted = highlighted;
                                                        item.option = option;
                                                        item.switchId = switchId;
                                                        // Items are appended to the entry's option group in
                                                        // optionItems order.
                                                        quickBuilder.entry.optionGroup.getOptions().add(item);
                                                    }
                                                }
                                                QuickSettingsClickListener clickListener = new QuickSettingsClickListener(notificationEnabled, this, optionItems);
                                                quickBuilder.entry.clickListener = clickListener;
                                            }
                                        }
                                    }
                                    QuickSettingsEntry quickEntry = quickBuilder.entry;
                                    // The entry is added even when no items were created, and it
                                    // carries the current permission state.
                                    quickEntry.notificationEnabled = notificationEnabled;
                                    entries.add(quickEntry);
                                    // 数据加载完成后为每个快捷选项上报曝光
                                    if (isRequest) {
                                        Iterable loggedItems = quickSettings.optionItems;
                                        if (loggedItems != null) {
                                            for (NewSwitchOption option : (Iterable<NewSwitchOption>) loggedItems) {
                                                String buttonName = option.showNameWhenSelect();
                                                // A true result from PatchProxy skips the log for
                                                // that one option only.
                                                if (PatchProxy.applyVoidTwoRefs(this, buttonName, null, PushSettingLogger.class, "7")) {
                                                    continue;
                                                }
                                                ClickLogBuilder clickLog = new ClickLogBuilder();
                                                clickLog.setLogPage(this);
                                                clickLog.setType(6);
                                                ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
                                                elementPackage.action2 = "QUICK_NOTIFICATION_SETTING_BUTTON";
                                                JSONObject params = new JSONObject();
                                                try {
                                                    if (buttonName == null) {
                                                        buttonName = "";
                                                    }
                                                    params.put("button_name", buttonName);
                                                } catch (Throwable e) {
                                                }
                                                elementPackage.params = params.toString();
                                                clickLog.setElementPackage(elementPackage);
                                                PushSettingLogger.reporter.report(clickLog);
                                            }
                                        }
                                    }
                                }
                            }
                            // groupIndex counts only groups that have items, so a GroupSpaceEntry
                            // separates consecutive non-empty groups and never comes before the
                            // first one; null or empty groups add nothing.
                            int groupIndex = -1;
                            for (SwitchGroup group : receiveContentGroup) {
                                if (group != null && !CollectionUtils.isEmpty(group.switchItems)) {
                                    groupIndex++;
                                    if (groupIndex != 0) {
                                        entries.add(new GroupSpaceEntry(notificationEnabled));
                                    }
                                    if (!StringUtils2.isEmpty(group.groupTitle)) {
                                        entries.add(new GroupTitleEntry(group.groupTitle, notificationEnabled, group.groupTitleBold));
                                    }
                                    for (NewSwitchItem item : group.switchItems) {
                                        // Passes item.disCheckPermission || notificationEnabled,
                                        // which is true for every item while notifications are on;
                                        // changes report back through a SwitchChangeCallback on
                                        // this activity.
                                        PushEntryBuilder.addSwitchEntries(this, entries, item, optionMaps, false, 0, 0,
                                                item.disCheckPermission || notificationEnabled, false, new SwitchChangeCallback(this));
                                    }
                                }
                            }
                        }
                    }
                    // Unless PatchProxy returns a result, the entries are mapped through
                    // EntryHolderMapper into a new list assigned directly to the fragment's
                    // entries.
                    Object entriesResult = PatchProxy.applyOneRefs(entries, listFragment, EntryListFragment.class, "11");
                    if (entriesResult == PatchProxyResult.class) {
                        listFragment.entries = Lists.newArrayList(Iterables.transform(entries, EntryHolderMapper.INSTANCE));
                    }
                    listFragment.setTitleRes(2131838964);
                }
                this.listFragment = listFragment;

                FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
                ft.replace(android.R.id.content, this.listFragment);
                ft.commitAllowingStateLoss();
            }

            // Runs after any rebuild and also when success was false, as long as some data is
            // stored.
            if (forceShow) {
                PushEntryBuilder.checkNotificationPermission(this);
            }
        } else {
            this.showEmptyState();
        }
    }

    @Override
    public Resources getResources() {
        Object o = PatchProxy.apply(null, this, PushSettingsActivity.class, "14");
        if (o != PatchProxyResult.class) {
            return (Resources) o;
        }

        // AssetManagerHook.loadSplitResourcesIfResourceOpening receives this activity and the base
        // resources first; the value returned comes from a second super.getResources() call made
        // after that.
        AssetManagerHook.loadSplitResourcesIfResourceOpening(this, super.getResources());
        return super.getResources();
    }
}
