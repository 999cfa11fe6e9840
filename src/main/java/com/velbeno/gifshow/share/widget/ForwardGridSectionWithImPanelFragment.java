/*
 * Runs the IM variant of the forward grid share panel. It tracks which share targets the user
 * picks, switches between single-tap sending and a multi-select mode, and binds IM grid cells and
 * list rows with selection, follow and online-status state. Sections arrive through
 * onSectionsLoaded, which decides aggregate mode; onMultiSelectStart and resetSelection take the
 * aggregate entry out and put it back through ShareNItemCache. All selection lives in the shared
 * PanelState that onViewCreated binds to a PanelPresenter, and refreshSelection is the common exit
 * that resets the selection or stores the last targets and dismisses.
 */
package com.velbeno.gifshow.share.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.KwaiDialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import binder.ErrorConsumer;
import binder.ItemBinder;
import binder.SectionConsumer;

import clicklog.ElementShowEvent;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.feature.api.social.message.imshare.model.AggregateInfo;
import com.kwai.feature.api.social.message.imshare.model.ShareIMInfo;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sharelib.ui.SharePanelFragment;
import com.kwai.user.base.chat.target.bean.UserSimpleInfo;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.activity.PageUrlUtil;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.image.KwaiImageView;
import emotion2.SingleClickListener;
import com.velbeno.gifshow.widget.popup.KwaiBubbleOption;
import com.velbeno.utility.KLogger;

import device.DeviceUtils;

import follow.FollowRequest;

import followapi.FollowApi;

import imevent.ItemEvent;
import imevent.ItemEventListener;
import imevent.ShareOperationIds;

import imlog.ImShareLogger;

import implugin.ImOnlinePlugin;

import imshare.AggregateSectionSource;
import imshare.GridFollowCallback;
import imshare.GuideBubbleDismissListener;
import imshare.ImPanelHost;
import imshare.ImUserViewHolder;
import imshare.MergedSectionSource;
import imshare.PanelKeyListener;
import imshare.RestoredSectionSource;
import imshare.RowFollowCallback;
import imshare.TouchAreaExpander;
import imshare.TouchOutsideClickListener;

import imtarget.ImShareOperation;
import imtarget.ImUserInfo;
import imtarget.MultiSelectEvent;
import imtarget.ShareTargetSource;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import keyboard.KeyboardObserver;

import logger.ElementLogger;
import logger.LogConstants;

import androidx.annotation.NonNull;

import observable.WatchedList;
import observable.WatchedValue;

import panel.ShareGroup;
import panel.ShareItem;
import panel.ShareSection;
import panel.WrappedShareItem;

import popup.BubbleBuilder;

import popupshow.BubbleHelper;

import prefs.SharePrefs;

import kcmp.tag.TagQuery;

import sharecallback.CancelListener;

import sharedata.ShareConfig;
import sharedata.ShareItemProvider;
import sharedata.ShareTarget;
import sharedata.ShareUser;

import sharelog.SharePackage;
import sharelog.TargetPackage;

import resource.ResourceUtils;

import sharemodel.ShareModels;

import sharen.ShareNCacheUtil;
import sharen.ShareNItemCache;
import sharen.ShareNUsersTypeToken;

import service.ServiceLocator;


import io.reactivex.subjects.PublishSubject;

import support.ImShareConfig;
import support.JsonParamsBuilder;
import support.PanelPresenter;

import switches.SharePanelSwitch;

import app.toast2.ToastUtil;

import usercache.UserCache;

import util.CollectionUtils;
import util.KeyboardUtil;
import util.StringUtils2;

/**
 * Dialog fragment that adds IM target handling to the grid panel and serves as the ImPanelHost.
 * Almost every method opens with a PatchProxy call: when it reports the call as handled, or
 * returns something other than PatchProxyResult.class, that outcome replaces the method body and
 * the rest is skipped.
 */
public class ForwardGridSectionWithImPanelFragment extends ForwardGridSectionFragment implements ImPanelHost {
    /**
     * Set to 0 in the static initializer below; nothing else in this class reads or writes it.
     */
    public static final int DEFAULT_PANEL_FLAG;
    /**
     * Built and bound to panelState in onViewCreated, so it stays null until the view exists.
     */
    public PanelPresenter listPresenter;
    /**
     * Written only by keyboardListener. refreshSelection reads it to choose between hiding the
     * keyboard and resetting the selection, or leaving the panel.
     */
    public boolean keyboardVisible;
    /**
     * Cached from getDialog() in onActivityCreated and cleared in onDestroy. The keyboard register
     * and unregister paths null-check it before reaching its window.
     */
    public Dialog dialog;
    /**
     * Single state object shared with listPresenter and the adapter. Its selectedItems list is the
     * one source of truth for what is selected, so every selection change goes through it.
     */
    public final PanelState panelState = new PanelState();
    /**
     * True between onMultiSelectStart and resetSelection or onDismiss. Binders read it to show
     * checkboxes instead of send hints, and refreshSelection reads it to reset rather than
     * dismiss.
     */
    public boolean multiSelectMode = false;
    /**
     * Recomputed on every onSectionsLoaded: true when any first-group item's operation id matches
     * the pymk operation id. bindItem uses it to choose where the send hint is drawn.
     */
    public boolean containsSelfInList = false;
    /**
     * Latest online status per user id, written by bindOnlineStatus. getOnlineStatus prefers it
     * over the operation's own values, so a status pushed by the online observer survives a later
     * rebind of the same user.
     */
    public final HashMap<String, Pair<Boolean, String>> onlineStatusCache = new HashMap<>();
    /**
     * One online-status subscription per bound list-row view. The view is the key so that a
     * recycled row drops the subscription for its previous user before subscribing for the new
     * one.
     */
    private final HashMap<View, Disposable> statusDisposables = new HashMap<>();
    /**
     * User ids whose pymk exposure has already been reported. onItemShown checks it so that each
     * user is logged at most once, however often the item scrolls back into view.
     */
    public List<String> shownUserIds = new ArrayList<>();
    /**
     * Only flips keyboardVisible. The keyboard height passed in is ignored.
     */
    public final KeyboardObserver.Listener keyboardListener = new KeyboardObserver.Listener() {
        @Override
        public void onKeyboardHidden(int height) {
            ForwardGridSectionWithImPanelFragment.this.keyboardVisible = false;
        }

        @Override
        public void onKeyboardShown(int height) {
            ForwardGridSectionWithImPanelFragment.this.keyboardVisible = true;
        }
    };
    /**
     * Exposure logger registered in onViewCreated when item event logging is enabled. Only
     * onItemShown does any work; hide, bind and recycle events are ignored.
     */
    public final ItemEventListener imEventListener = new ItemEventListener() {
        @Override
        public void onItemShown(@NonNull ItemEvent event) {
            if (PatchProxy.applyVoidOneRefs(event, this, getClass(), "1")) {
                return;
            }
            ShareModels.Operation operation = event.getOperation();
            boolean isImOperation = operation instanceof ImShareOperation;
            // Only IM operations whose id equals the pymk operation id take the per-user exposure
            // path.
            if (isImOperation && StringUtils2.equals(operation.mId, ShareOperationIds.INSTANCE.getPymk().getId())) {
                ImUserInfo userInfo = ((ImShareOperation) operation).getUserInfo();
                // Needs a non-empty user id that has not been reported yet. Because the id is
                // added to shownUserIds at the end of this block, a second showing of the same
                // user skips both reports.
                if (userInfo != null && !StringUtils2.isEmpty(userInfo.getUserId())
                        && !ForwardGridSectionWithImPanelFragment.this.shownUserIds.contains(userInfo.getUserId())) {
                    String userId = userInfo.getUserId();
                    // The logging body runs unless ImShareLogger's PatchProxy hook takes the call
                    // over.
                    if (!PatchProxy.isSupport(ImShareLogger.class)
                            || !PatchProxy.applyVoidTwoRefs(userId, Boolean.FALSE, null, ImShareLogger.class, "23")) {
                        ElementShowEvent showEvent = new ElementShowEvent();
                        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
                        elementPackage.action2 = "SHARE_PANEL_PYMK_FOLLOW_BUTTON";
                        JsonParamsBuilder paramsBuilder = JsonParamsBuilder.newInstance();
                        paramsBuilder.add("user_id", StringUtils2.emptyIfNull(userId));
                        elementPackage.params = paramsBuilder.build();
                        showEvent.setElementPackage(elementPackage);
                        float ratio = LogConstants.sRatio;
                    }
                    String listId = userInfo.getListId();
                    String targetUserId = userInfo.getUserId();
                    int reasonType;
                    // A missing reason type is reported as 0.
                    if (userInfo.getReasonType() != null) {
                        reasonType = userInfo.getReasonType();
                    } else {
                        reasonType = 0;
                    }
                    int position = userInfo.getPosition();
                    if (!PatchProxy.isSupport(ImShareLogger.class)
                            || !PatchProxy.applyVoid(new Object[]{listId, targetUserId, 4, reasonType, position}, null,
                            ImShareLogger.class, "26")) {
                        // The value 4 is passed as the list type argument, matching the literal
                        // handed to the PatchProxy hook above.
                        SharePackage sharePackage = ImShareLogger.buildSharePackage(listId, 4);
                        TargetPackage[] targets = new TargetPackage[1];
                        TargetPackage target = new TargetPackage();
                        target.id = StringUtils2.toLong(targetUserId);
                        target.reasonType = reasonType;
                        // Positions are turned into a 1-based index, so position 0 is reported as
                        // index 1. A negative position leaves the index at its default.
                        if (position >= 0) {
                            target.index = position + 1;
                        }
                        targets[0] = target;
                        sharePackage.targets = targets;
                        ImShareLogger.report(sharePackage);
                    }
                    ForwardGridSectionWithImPanelFragment.this.shownUserIds.add(userInfo.getUserId());
                }
            }
            // Aggregate operations log LAST_SHARE_BUTTON on every showing, with no de-duplication
            // like the pymk path has.
            if (isImOperation && ((ImShareOperation) operation).isAggregate()
                    && !PatchProxy.applyVoid(null, null, ImShareLogger.class, "3")) {
                ElementLogger.of("LAST_SHARE_BUTTON").log(null);
            }
        }

        @Override
        public void onItemHidden(@NonNull ItemEvent event) {}

        @Override
        public void onItemBound(Object item, int position) {}

        @Override
        public void onItemRecycled(Object item) {}
    };

    static {
        DEFAULT_PANEL_FLAG = 0;
    }

    @Override
    public boolean isMultiSelectMode() {
        return multiSelectMode;
    }

    @Override
    @NonNull
    public String getKeyword() {
        return panelState.keyword;
    }

    @Override
    @NonNull
    public List<ShareTarget> getSelectedUsers() {
        return panelState.selectedItems;
    }

    @Override
    public boolean isAggregateEnabled() {
        return panelState.aggregateMode;
    }

    /**
     * Sets refreshType to 1 for the inherited refresh logic, then runs the same reset as
     * refreshPanel.
     */
    @Override
    public void resetToFirstPage() {
        if (PatchProxy.applyVoid(null, this, ForwardGridSectionWithImPanelFragment.class, "32")) {
            return;
        }
        refreshType = 1;
        refreshPanel();
    }

    /**
     * Reads the configured panel style; styles 0 and 2 count as the default IM style. Non-default
     * styles enable the guide bubble, the custom first header title and hide the airplane icon.
     */
    public boolean isDefaultImStyle() {
        Object result = PatchProxy.apply(null, this, ForwardGridSectionWithImPanelFragment.class, "30");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        int style = ImShareConfig.panelStyle.get().intValue();
        return style == 0 || style == 2;
    }

    /**
     * Same as refreshSelection(false): on this path an open keyboard is always followed by a
     * selection reset, even when ShareN is enabled.
     */
    public final void refreshPanel() {
        if (PatchProxy.applyVoid(null, this, ForwardGridSectionWithImPanelFragment.class, "15")) {
            return;
        }
        refreshSelection(false);
    }

    /**
     * Redraws the inner recycler of the outer list's first row, which holds the IM grid. Any
     * missing link (no recycler, first row not laid out, no inner list or no adapter) makes it a
     * silent no-op.
     */
    public final void notifyFirstItemChanged() {
        if (PatchProxy.applyVoid(null, this, ForwardGridSectionWithImPanelFragment.class, "22")) {
            return;
        }
        RecyclerView recyclerView = getSharePanelFragment().getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        // findViewHolderForAdapterPosition returns null when row 0 is not currently laid out, for
        // example when it has been scrolled away.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
        if (holder == null) {
            return;
        }
        RecyclerView innerRecyclerView = (RecyclerView) holder.itemView.findViewById(com.kwai.valmedex.R.id.recyclerView);
        if (innerRecyclerView == null) {
            return;
        }
        RecyclerView.Adapter adapter = innerRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Dismisses the panel directly, without the selection handling of refreshSelection.
     */
    @Override
    public void dismissPanel() {
        if (PatchProxy.applyVoid(null, this, ForwardGridSectionWithImPanelFragment.class, "28")) {
            return;
        }
        dismiss();
    }

    /**
     * Supplies the adapter binder so that IM grid cells and list rows are drawn by ImUserAdapter.
     */
    @Override
    @NonNull
    public ItemBinder createPresenter() {
        Object result = PatchProxy.apply(null, this, ForwardGridSectionWithImPanelFragment.class, "25");
        if (result != PatchProxyResult.class) {
            return (ItemBinder) result;
        }
        return new ImUserAdapter(this);
    }

    /**
     * Runs the parent teardown first, then releases the state held by this fragment.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(null, this, ForwardGridSectionWithImPanelFragment.class, "33")) {
            return;
        }
        super.onDestroy();
        // Drops the dialog reference, the cached online statuses and the status subscriptions;
        // shownUserIds is not cleared here.
        this.dialog = null;
        this.onlineStatusCache.clear();
        for (Disposable disposable : this.statusDisposables.values()) {
            disposable.dispose();
        }
        this.statusDisposables.clear();
    }

    /**
     * Requires both the IM panel config and aggregateMode. aggregateMode is set in
     * onSectionsLoaded, so before sections load this returns false.
     */
    @Override
    public boolean isImShareEnabled() {
        Object result = PatchProxy.apply(null, this, ForwardGridSectionWithImPanelFragment.class, "26");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return ImShareConfig.isImPanelEnabled() && isAggregateEnabled();
    }

    /**
     * Leaves multi-select. It hides the IM send panel, restores the aggregate entry when ShareN is
     * on, clears the selected targets and finally notifies the cancel listener, if one is set.
     */
    public final void resetSelection() {
        if (PatchProxy.applyVoid(null, this, ForwardGridSectionWithImPanelFragment.class, "10")) {
            return;
        }
        this.multiSelectMode = false;
        // Assumes the share panel view already exists; getView() returning null here would throw.
        getSharePanelFragment().getView().findViewById(com.kwai.valmedex.R.id.forward_im_panel).setVisibility(View.GONE);
        if (ImShareConfig.isShareNEnabled()) {
            ArrayList<ShareGroup> all = getSections();
            // Only acts when the first group consists entirely of IM operations, which is the
            // layout onMultiSelectStart leaves behind after removing the aggregate entry.
            if (!CollectionUtils.isEmpty(all) && isFirstGroupAllIm(all)) {
                List<ShareItem> items = all.get(0).getItems();
                ShareItem aggregateItem = ShareNItemCache.aggregateItem;
                if (aggregateItem != null) {
                    // Put the aggregate entry back in front and republish the leading IM items
                    items.add(0, aggregateItem);
                    ArrayList imItems = new ArrayList<>();
                    // Collects the leading run of items whose operation id is "IM" and stops at
                    // the first null or non-IM item. For example [aggregate, IM, IM, more] yields
                    // the first three, assuming the aggregate entry also carries the id "IM".
                    for (int i = 0; i < items.size(); i++) {
                        ShareItem item = items.get(i);
                        if (item == null || !Objects.equals(item.getOperation().mId, "IM")) {
                            break;
                        }
                        imItems.add(item);
                    }
                    ShareSection section = new ShareSection("IM", imItems);
                    getSharePanelFragment().updateSection(Observable.create(new RestoredSectionSource(section)));
                }
            }
        } else {
            // Without ShareN the list content did not change, so only the grid cells are redrawn
            // to drop the checkboxes.
            notifyFirstItemChanged();
        }
        // Cleared after the sections are restored, so binders that run later see nothing selected.
        this.panelState.selectedItems.clear();
        CancelListener cancelListener = this.panelState.cancelListener;
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    /**
     * Shows a one-time guide bubble over the first IM grid cell. All conditions must hold: IM
     * sharing on, non-default style, the guide config switch on, and the "hasShowedShareOnceGuide"
     * preference still false.
     */
    @Override
    public void showGuideBubble() {
        View anchor = null;
        if (PatchProxy.applyVoid(null, this, ForwardGridSectionWithImPanelFragment.class, "2")) {
            return;
        }
        // The first PatchProxy call can take over the whole check. The conditions are evaluated in
        // order, so the preference is read only when the configuration checks pass.
        if (!PatchProxy.applyVoid(null, this, ForwardGridSectionWithImPanelFragment.class, "3") && isImShareEnabled()
                && !isDefaultImStyle() && ImShareConfig.shareOnceGuideEnabled.get().booleanValue()
                && !SharePrefs.sPreferences.getBoolean("hasShowedShareOnceGuide", false)) {
            Object result = PatchProxy.apply(null, this, ForwardGridSectionWithImPanelFragment.class, "23");
            if (result != PatchProxyResult.class) {
                anchor = (View) result;
            } else {
                // The anchor is found through the same outer-row-0, inner-item-0 path as
                // notifyFirstItemChanged. If any step is null, the anchor stays null and no bubble
                // is shown.
                RecyclerView recyclerView = getSharePanelFragment().getRecyclerView();
                if (recyclerView != null) {
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
                    if (holder != null) {
                        RecyclerView innerRecyclerView =
                                (RecyclerView) holder.itemView.findViewById(com.kwai.valmedex.R.id.recyclerView);
                        if (innerRecyclerView != null) {
                            RecyclerView.ViewHolder firstHolder = innerRecyclerView.findViewHolderForAdapterPosition(0);
                            if (firstHolder != null) {
                                anchor = firstHolder.itemView;
                            }
                        }
                    }
                }
            }
            // Setting up the bubble is skipped entirely when no anchor view could be found.
            if (anchor != null) {
                BubbleBuilder builder = new BubbleBuilder(hostActivity);
                builder.setPosition(KwaiBubbleOption.DEFAULT);
                builder.setAnchorView(anchor);
                builder.setText(ResourceUtils.getString(2131841140));
                // Offsets are given in dp and converted to pixels: 50 dp to the right and 6 dp up
                // from the anchor.
                builder.setOffsetX(ResourceUtils.dip2px(50.0F));
                builder.setOffsetY(ResourceUtils.dip2px(-6.0F));
                builder.setCancelable(true);
                builder.setOutsideTouch(true, false);
                // The bubble closes by itself after 3000 ms, or on a touch because it is
                // cancelable and accepts outside touches.
                builder.setDuration(3000L);
                builder.setOnDismissListener(new GuideBubbleDismissListener(this));
                BubbleHelper.show(builder);
            }
        }
    }

    /**
     * True only for IM operations whose isRtcRunning is set; any other operation type returns
     * false.
     */
    public static boolean isRtcRunning(@NonNull ShareItem item) {
        Object result = PatchProxy.applyOneRefs(item, null, ForwardGridSectionWithImPanelFragment.class, "29");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return item.getOperation() instanceof ImShareOperation && ((ImShareOperation) item.getOperation()).isRtcRunning();
    }

    /**
     * Returns null when the item exposes no targets, so callers must null-check the result.
     */
    public final ShareTarget getFirstShareTarget(ShareItem item) {
        Object result = PatchProxy.applyOneRefs(item, this, ForwardGridSectionWithImPanelFragment.class, "21");
        if (result != PatchProxyResult.class) {
            return (ShareTarget) result;
        }
        List<ShareTarget> targets = getShareTargets(item);
        if (CollectionUtils.isEmpty(targets)) {
            return null;
        }
        return targets.get(0);
    }

    /**
     * A wrapped item delegates to its inner source when that inner object is a ShareTargetSource;
     * otherwise the item itself is asked. Anything else yields a new empty list.
     */
    public final List<ShareTarget> getShareTargets(ShareItem item) {
        Object result = PatchProxy.applyOneRefs(item, this, ForwardGridSectionWithImPanelFragment.class, "20");
        if (result != PatchProxyResult.class) {
            return (List) result;
        }
        List targets = CollectionUtils.newList();
        if (item instanceof WrappedShareItem) {
            WrappedShareItem wrapped = (WrappedShareItem) item;
            if (wrapped.getInner() instanceof ShareTargetSource) {
                return ((ShareTargetSource) wrapped.getInner()).getShareTargets();
            }
        }
        if (item instanceof ShareTargetSource) {
            targets = ((ShareTargetSource) item).getShareTargets();
        }
        return targets;
    }

    /**
     * Looks only at the first group. The caller must make sure groups is non-empty, because get(0)
     * throws on an empty list.
     */
    public final boolean isFirstGroupAllIm(List<ShareGroup> groups) {
        Object result = PatchProxy.applyOneRefs(groups, this, ForwardGridSectionWithImPanelFragment.class, "6");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return isAllImItems(groups.get(0).getItems());
    }

    /**
     * An empty or null list returns false, and so does any null item or non-IM operation. Only a
     * non-empty list made up entirely of IM operations returns true.
     */
    public final boolean isAllImItems(List<ShareItem> items) {
        Object result = PatchProxy.applyOneRefs(items, this, ForwardGridSectionWithImPanelFragment.class, "7");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (CollectionUtils.isEmpty(items)) {
            return false;
        }
        for (ShareItem item : items) {
            if (item != null && item.getOperation() != null && item.getOperation() instanceof ImShareOperation) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * Resolves targets the same way getShareTargets does, but compares only the first target
     * against the selection. An item whose first target is selected counts as selected even if its
     * later targets are not.
     */
    public boolean isSelected(@NonNull ShareItem item) {
        Object result = PatchProxy.applyOneRefs(item, this, ForwardGridSectionWithImPanelFragment.class, "31");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        List targets = null;
        WrappedShareItem wrapped;
        if (item instanceof WrappedShareItem && (wrapped = (WrappedShareItem) item).getInner() instanceof ShareTargetSource) {
            targets = ((ShareTargetSource) wrapped.getInner()).getShareTargets();
        } else if (item instanceof ShareTargetSource) {
            targets = ((ShareTargetSource) item).getShareTargets();
        }
        if (CollectionUtils.isEmpty(targets)) {
            return false;
        }
        Object first = targets.get(0);
        if (first instanceof ShareTarget) {
            ShareTarget target = (ShareTarget) first;
            if (panelState.selectedItems.contains(target)) {
                return true;
            }
        }
        return false;
    }

    /**
     * With ShareN enabled the incoming stream is ignored; sections are then pushed through
     * updateSection elsewhere in this class.
     */
    @Override
    public void subscribeItems(@NonNull Observable<ShareSection> sectionStream) {
        if (PatchProxy.applyVoidOneRefs(sectionStream, this, ForwardGridSectionWithImPanelFragment.class, "19")) {
            return;
        }
        if (ImShareConfig.isShareNEnabled()) {
            return;
        }
        // When the switch is on, the share panel fragment subscribes directly and keeps the
        // disposable in its sectionDisposable; otherwise the parent's subscription handling is
        // used.
        if (SharePanelSwitch.isEnabled()) {
            SharePanelFragment fragment = getSharePanelFragment();
            if (!PatchProxy.applyVoidOneRefs(sectionStream, fragment, SharePanelFragment.class, "8")) {
                fragment.sectionDisposable = sectionStream.subscribe(new SectionConsumer(fragment), ErrorConsumer.INSTANCE);
            }
        } else {
            super.subscribeItems(sectionStream);
        }
    }

    /**
     * Keeps the dialog and sets up keyboard and dismissal handling. This must run after the dialog
     * exists, which is why it follows super.onActivityCreated.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.applyVoidOneRefs(bundle, this, ForwardGridSectionWithImPanelFragment.class, "12")) {
            return;
        }
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        this.dialog = dialog;
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            // Keeps the keyboard hidden when the window opens and resizes the window around it, so
            // the observer's show and hide callbacks match what the user sees.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            KeyboardObserver.register(window, this.keyboardListener);
        }
        // Taps on the touch_outside view and key presses on the dialog are routed to the listener
        // classes that receive this fragment.
        if (!PatchProxy.applyVoid(null, this, ForwardGridSectionWithImPanelFragment.class, "13")) {
            Dialog panelDialog = this.dialog;
            if (panelDialog != null) {
                panelDialog.findViewById(com.kwai.valmedex.R.id.touch_outside).setOnClickListener(new TouchOutsideClickListener(this));
                this.dialog.setOnKeyListener(new PanelKeyListener(this));
            }
        }
    }

    /**
     * On large screens the keyboard observer is moved to the window's new layout: it is
     * unregistered now and registered again after the next layout pass.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        if (PatchProxy.applyVoidOneRefs(configuration, this, ForwardGridSectionWithImPanelFragment.class, "35")) {
            return;
        }
        super.onConfigurationChanged(configuration);
        // On other screens the existing registration is kept as it is.
        if (DeviceUtils.isLargeScreen()) {
            Dialog dialog = this.dialog;
            if (dialog != null && dialog.getWindow() != null) {
                KeyboardObserver.unregister(this.dialog.getWindow(), this.keyboardListener);
            }
            Dialog panelDialog = this.dialog;
            if (panelDialog != null && panelDialog.getWindow() != null && this.dialog.getWindow().getDecorView() != null) {
                // Re-register the keyboard listener once the new layout has been applied
                this.dialog.getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
                            int oldTop, int oldRight, int oldBottom) {
                        if (PatchProxy.isSupport(getClass())
                                && PatchProxy.applyVoid(new Object[]{view, left, top, right, bottom, oldLeft, oldTop,
                                oldRight, oldBottom}, this, getClass(), "1")) {
                            return;
                        }
                        // The listener removes itself first, so the keyboard observer is
                        // registered again only once per configuration change.
                        ForwardGridSectionWithImPanelFragment.this.dialog.getWindow().getDecorView()
                                .removeOnLayoutChangeListener(this);
                        KeyboardObserver.register(ForwardGridSectionWithImPanelFragment.this.dialog.getWindow(),
                                ForwardGridSectionWithImPanelFragment.this.keyboardListener);
                    }
                });
            }
        }
    }

    /**
     * Leaves multi-select and redraws the grid before the parent dismiss runs, so the cells no
     * longer show checkboxes; the keyboard observer is unregistered at the same point.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        if (PatchProxy.applyVoidOneRefs(dialogInterface, this, ForwardGridSectionWithImPanelFragment.class, "34")) {
            return;
        }
        this.multiSelectMode = false;
        notifyFirstItemChanged();
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.getWindow() != null) {
            KeyboardObserver.unregister(this.dialog.getWindow(), this.keyboardListener);
        }
        super.onDismiss(dialogInterface);
    }

    /**
     * Common path for leaving the current selection step. An open keyboard is hidden first, and
     * the selection is reset unless ShareN is on and keepPanel is true. In multi-select the
     * selection is reset. Otherwise the chosen targets may be stored for the aggregate entry, and
     * the panel is dismissed.
     */
    public final void refreshSelection(boolean keepPanel) {
        if (PatchProxy.isSupport(ForwardGridSectionWithImPanelFragment.class)
                && PatchProxy.applyVoidOneRefs(keepPanel, this, ForwardGridSectionWithImPanelFragment.class, "14")) {
            return;
        }
        // The keyboard check comes first, so with the keyboard up the panel never dismisses on
        // this call.
        boolean keyboardShown = keyboardVisible;
        if (keyboardShown) {
            if (!PatchProxy.applyVoid(null, this, ForwardGridSectionWithImPanelFragment.class, "11")) {
                View editor = getSharePanelFragment().getView().findViewById(com.kwai.valmedex.R.id.forward_im_panel)
                        .findViewById(com.kwai.valmedex.R.id.editor);
                Context activity = getActivity();
                IBinder windowToken = editor.getWindowToken();
                int hideFlags = KeyboardUtil.sHideFlags;
                // Without a window token the editor is detached and the keyboard is left alone.
                // Any failure while hiding is only printed, and the method continues.
                if (windowToken != null) {
                    try {
                        ((InputMethodManager) activity.getSystemService("input_method"))
                                .hideSoftInputFromWindow(windowToken, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // With ShareN on, a call with keepPanel set keeps both the panel and the current
            // selection once the keyboard is hidden.
            if (ImShareConfig.isShareNEnabled() && keepPanel) {
                return;
            }
            resetSelection();
        } else if (multiSelectMode) {
            resetSelection();
        } else {
            if (ImShareConfig.isShareNEnabled()) {
                List list = getSelectedUsers();
                // Remember the chosen targets for the aggregate "last share" entry
                if (!PatchProxy.applyVoidOneRefs(list, null, ShareNCacheUtil.class, "2")) {
                    KLogger.info("ShareNCacheUtil", "setLastShareNUsers: " + list.size());
                    if (!CollectionUtils.isEmpty(list)) {
                        ArrayList<AggregateInfo> aggregateInfos = CollectionUtils.newList();
                        // A single selected target clears the stored list rather than saving it,
                        // so the aggregate entry only ever holds two or more targets.
                        if (list.size() == 1) {
                            ShareNCacheUtil.clearLastShareNUsers();
                        } else {
                            // At most the first 9 targets are looked at, matching the selection
                            // limit in toggleSelection.
                            int count = Math.min(list.size(), 9);
                            for (int i = 0; i < count; i++) {
                                ShareTarget target = (ShareTarget) list.get(i);
                                int type = target.type;
                                // Type 0 targets are users, and users marked blocked in UserCache
                                // are skipped. Type 4 targets copy the group info instead. Other
                                // types are dropped.
                                if (type == 0) {
                                    UserSimpleInfo info = UserCache.getUser(target.shareIMInfo.mUserInfo.mUserId);
                                    if (info == null || !info.mIsBlocked) {
                                        AggregateInfo aggregateInfo = new AggregateInfo();
                                        ShareIMInfo shareIMInfo = target.shareIMInfo;
                                        aggregateInfo.mUserInfo = shareIMInfo.mUserInfo;
                                        aggregateInfo.mSubType = shareIMInfo.mSubType;
                                        aggregateInfos.add(aggregateInfo);
                                    }
                                } else if (type == 4) {
                                    AggregateInfo aggregateInfo = new AggregateInfo();
                                    ShareIMInfo shareIMInfo = target.shareIMInfo;
                                    aggregateInfo.mGroupInfo = shareIMInfo.mGroupInfo;
                                    aggregateInfo.mSubType = shareIMInfo.mSubType;
                                    aggregateInfos.add(aggregateInfo);
                                }
                            }
                            // The decision uses the count left after filtering. For example, 3
                            // targets with one blocked user leave 2 entries, which are stored; a
                            // result of exactly 1 clears the stored list, and 0 leaves it
                            // untouched.
                            if (aggregateInfos.size() == 1) {
                                ShareNCacheUtil.clearLastShareNUsers();
                            } else if (aggregateInfos.size() > 1) {
                                // When nothing is stored yet, the cache is cleared before the new
                                // list is saved.
                                if (SharePrefs.getLastShareNUsers(new ShareNUsersTypeToken().getType()) == null) {
                                    ShareNCacheUtil.clearLastShareNUsers();
                                }
                                SharePrefs.setLastShareNUsers(aggregateInfos);
                            }
                        }
                    }
                }
            }
            dismiss();
        }
    }

    /**
     * Runs before the parent handles the new groups. It decides aggregateMode, may republish the
     * first multi-item IM group without its aggregate entry, recomputes containsSelfInList and
     * sets the auto-hide flags.
     */
    @Override
    public void onSectionsLoaded(@NonNull List<ShareGroup> list) {
        if (PatchProxy.applyVoidOneRefs(list, this, ForwardGridSectionWithImPanelFragment.class, "4")) {
            return;
        }
        PanelState state = panelState;
        Object aggregateResult = PatchProxy.applyOneRefs(list, this, ForwardGridSectionWithImPanelFragment.class, "5");
        // Aggregate mode needs exactly 3 groups and a first group that is entirely IM. Because &&
        // short-circuits, an empty list never reaches isFirstGroupAllIm's get(0).
        state.aggregateMode = (aggregateResult != PatchProxyResult.class
                ? ((Boolean) aggregateResult).booleanValue() : list.size() == 3) && isFirstGroupAllIm(list);
        // Only when ShareN is on but aggregate IM sharing is off, for example because there are
        // not 3 groups.
        if (ImShareConfig.isShareNEnabled() && !isImShareEnabled()) {
            for (int i = 0; i < list.size(); i++) {
                ShareGroup group = list.get(i);
                ImShareOperation firstOperation = null;
                List<ShareItem> items;
                if (group != null) {
                    items = group.getItems();
                } else {
                    items = null;
                }
                // Groups with a single item or with any non-IM item are skipped. The first group
                // that qualifies ends the loop whether or not it is republished.
                if (items != null && items.size() > 1 && isAllImItems(items)) {
                    ShareItem firstItem = items.get(0);
                    if (firstItem != null && firstItem.getOperation() instanceof ImShareOperation) {
                        firstOperation = (ImShareOperation) firstItem.getOperation();
                    }
                    if (firstOperation != null && firstOperation.isAggregate()) {
                        ArrayList imItems = new ArrayList<>();
                        // Starts at index 1 to leave out the aggregate entry. From [aggregate, IM
                        // a, IM b, other], only a and b are published.
                        for (int j = 1; j < items.size(); j++) {
                            ShareItem item = items.get(j);
                            if (!StringUtils2.equals(item.getOperation().mId, "IM")) {
                                break;
                            }
                            imItems.add(item);
                        }
                        ShareSection section = new ShareSection("IM", imItems);
                        getSharePanelFragment().updateSection(Observable.create(new AggregateSectionSource(section)));
                    }
                    break;
                }
            }
        }
        boolean containsSelf;
        // The default scan below runs only when PatchProxy does not supply the value; it stops at
        // the first matching item of the first group.
        Object selfResult = PatchProxy.applyOneRefs(list, this, ForwardGridSectionWithImPanelFragment.class, "8");
        if (selfResult != PatchProxyResult.class) {
            containsSelf = (Boolean) selfResult;
        } else {
            containsSelf = false;
            if (!CollectionUtils.isEmpty(list)) {
                List<ShareItem> items = list.get(0).getItems();
                if (!CollectionUtils.isEmpty(items)) {
                    for (ShareItem item : items) {
                        if (item.getOperation() instanceof ImShareOperation
                                && StringUtils2.equals(item.getOperation().mId, ShareOperationIds.INSTANCE.getPymk().getId())) {
                            containsSelf = true;
                            break;
                        }
                    }
                }
            }
        }
        this.containsSelfInList = containsSelf;
        // In aggregate mode only the more button hides the panel when tapped; every other IM item
        // in the first group has the flag set to false, so the panel stays open after sending.
        if (!PatchProxy.applyVoidOneRefs(list, this, ForwardGridSectionWithImPanelFragment.class, "9") && panelState.aggregateMode) {
            for (ShareItem item : list.get(0).getItems()) {
                ShareModels.Operation operation = item.getOperation();
                if (operation instanceof ImShareOperation) {
                    operation.mAutoHidePanelWhenClicked = ((ImShareOperation) operation).isMoreBtn();
                }
            }
        }
        super.onSectionsLoaded(list);
    }

    /**
     * Adds only the first target of the list. When that target is already selected, nothing
     * changes and the item is not refreshed.
     */
    @Override
    public void onSelectionAdded(@NonNull List<ShareTarget> list, ShareItem item) {
        if (PatchProxy.applyVoidTwoRefs(list, item, this, ForwardGridSectionWithImPanelFragment.class, "27")) {
            return;
        }
        ShareTarget target = list.get(0);
        if (!this.panelState.selectedItems.contains(target)) {
            this.panelState.selectedItems.add(target);
            if (item != null) {
                getSharePanelFragment().refreshItem(item);
            }
        }
    }

    /**
     * The presenter is bound after the parent view setup, so getSharePanelFragment() is available
     * to be placed into the state.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        if (PatchProxy.applyVoidTwoRefs(view, bundle, this, ForwardGridSectionWithImPanelFragment.class, "1")) {
            return;
        }
        super.onViewCreated(view, bundle);
        if (!PatchProxy.applyVoid(null, this, ForwardGridSectionWithImPanelFragment.class, "16")) {
            // The state is given its panel and host fragment before bind, so the presenter sees
            // both as soon as it is bound.
            this.listPresenter = new PanelPresenter(this, PanelScrollCallback.INSTANCE);
            this.panelState.panelFragment = getSharePanelFragment();
            PanelState state = this.panelState;
            state.hostFragment = this;
            this.listPresenter.bind(state);
        }
        // The exposure listener is added to itemEventListeners under key -1, unless one of the
        // parent's PatchProxy hooks takes the call over or the listener is null.
        if (ImShareConfig.isItemEventLogEnabled(false)) {
            ItemEventListener listener = imEventListener;
            if (!PatchProxy.applyVoidOneRefs(listener, this, ForwardGridSectionFragment.class, "44")
                    && (!PatchProxy.isSupport(ForwardGridSectionFragment.class)
                    || !PatchProxy.applyVoidTwoRefs(listener, -1, this, ForwardGridSectionFragment.class, "12"))
                    && listener != null) {
                itemEventListeners.add(new Pair<>(Integer.valueOf(-1), listener));
            }
        }
    }

    /**
     * Enters multi-select and starts from an empty selection. With ShareN on, the aggregate entry
     * in the first group is replaced by the cached targets, which are then selected; the tapped
     * list is not toggled on that path. Without ShareN, the tapped target is toggled. Either way
     * the event is emitted on resultSubject.
     */
    @Override
    public void onMultiSelectStart(@NonNull List<ShareTarget> list, @NonNull MultiSelectEvent event) {
        if (PatchProxy.applyVoidTwoRefs(list, event, this, ForwardGridSectionWithImPanelFragment.class, "17")) {
            return;
        }
        this.multiSelectMode = true;
        this.panelState.selectedItems.clear();
        if (ImShareConfig.isShareNEnabled()) {
            if (!PatchProxy.applyVoid(null, this, ForwardGridSectionWithImPanelFragment.class, "18")) {
                ArrayList<ShareGroup> all = getSections();
                boolean isEmpty = CollectionUtils.isEmpty(all);
                // The cast below to ImShareOperation is safe because isFirstGroupAllIm has checked
                // that every item in the first group carries a non-null IM operation.
                if (!isEmpty && isFirstGroupAllIm(all)) {
                    List items = all.get(0).getItems();
                    if (((ImShareOperation) ((ShareItem) items.get(0)).getOperation()).isAggregate()) {
                        ShareNItemCache cache = ShareNItemCache.INSTANCE;
                        Object cacheResult = PatchProxy.apply(null, null, ShareNItemCache.class, "3");
                        List cachedItems;
                        if (cacheResult != PatchProxyResult.class) {
                            cachedItems = (ArrayList) cacheResult;
                        } else {
                            cachedItems = ShareNItemCache.cachedShareNUserInfo;
                        }
                        // Replace the aggregate entry with the cached targets, dropping blocked users and duplicates
                        ShareNItemCache.aggregateItem = (ShareItem) items.remove(0);
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            // Each remaining item is checked against UserCache and then against
                            // the cached items, so the list ends up with no blocked users and no
                            // entries that the cached items will add again.
                            ShareTarget target = getFirstShareTarget((ShareItem) iterator.next());
                            if (target != null) {
                                ShareIMInfo shareIMInfo = target.shareIMInfo;
                                if (shareIMInfo.mType == 0) {
                                    ShareUser shareUser = shareIMInfo.mUserInfo;
                                    if (shareUser != null) {
                                        UserSimpleInfo info = UserCache.getUser(shareUser.mUserId);
                                        if (info != null && info.mIsBlocked) {
                                            iterator.remove();
                                            continue;
                                        }
                                    }
                                }
                            }
                            // Two items match when both targets have the same type and then the
                            // same user id for type 0, or the same group id for type 4. Other
                            // types never match and are kept.
                            for (int i = 0; i < cachedItems.size(); i++) {
                                ShareTarget cachedTarget = getFirstShareTarget((ShareItem) cachedItems.get(i));
                                if (target != null && cachedTarget != null) {
                                    ShareIMInfo shareIMInfo = target.shareIMInfo;
                                    int type = shareIMInfo.mType;
                                    ShareIMInfo cachedInfo = cachedTarget.shareIMInfo;
                                    if (type == cachedInfo.mType && (type == 0
                                            ? StringUtils2.equals(shareIMInfo.mUserInfo.mUserId, cachedInfo.mUserInfo.mUserId)
                                            : type == 4
                                            && StringUtils2.equals(shareIMInfo.mGroupInfo.mGroupId, cachedInfo.mGroupInfo.mGroupId))) {
                                        iterator.remove();
                                        break;
                                    }
                                }
                            }
                        }
                        // The cached items go to the front, so they form the start of the
                        // republished IM section.
                        items.addAll(0, cachedItems);
                        ArrayList imItems = new ArrayList<>();
                        for (int i = 0; i < items.size(); i++) {
                            ShareItem item = (ShareItem) items.get(i);
                            if (!Objects.equals(item.getOperation().mId, "IM")) {
                                break;
                            }
                            imItems.add(item);
                        }
                        ShareSection section = new ShareSection("IM", imItems);
                        getSharePanelFragment().updateSection(Observable.create(new MergedSectionSource(section)));
                        // Each cached item goes through toggleSelection, so at most 9 are
                        // selected; the rest trigger the limit toast.
                        for (int i = 0; i < cachedItems.size(); i++) {
                            toggleSelection(getShareTargets((ShareItem) cachedItems.get(i)), null);
                        }
                    }
                }
            }
        } else {
            // Without ShareN the list is not rearranged; the grid is only redrawn to show
            // checkboxes.
            toggleSelection(list, null);
            notifyFirstItemChanged();
        }
        // Emitted on every path, including when ShareN is on and the first group is not entirely
        // IM, so subscribers always learn that multi-select started.
        this.panelState.resultSubject.onNext(event);
    }

    /**
     * Flips the first target of list in the selection. Adding is refused with a toast once 9
     * targets are selected. An empty list does nothing.
     */
    @Override
    public void toggleSelection(@NonNull List<ShareTarget> list, ShareItem item) {
        if (PatchProxy.applyVoidTwoRefs(list, item, this, ForwardGridSectionWithImPanelFragment.class, "24")) {
            return;
        }
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        ShareTarget target = list.get(0);
        // Removing the last selected target calls refreshPanel, which resets multi-select or
        // dismisses the panel, depending on the state.
        if (this.panelState.selectedItems.contains(target)) {
            this.panelState.selectedItems.remove(target);
            if (CollectionUtils.isEmpty(this.panelState.selectedItems)) {
                refreshPanel();
            }
        } else {
            // At 9 targets a 10th is refused with a toast that shows the number 9 and is styled
            // when ShareN is on; the method returns before refreshing the item.
            if (this.panelState.selectedItems.size() >= 9) {
                if (ImShareConfig.isShareNEnabled()) {
                    ToastUtil.showStyled(2131887214, ResourceUtils.getString(2131823098, String.valueOf(9)), true, true);
                } else {
                    ToastUtil.show(2131887214, ResourceUtils.getString(2131823098, String.valueOf(9)));
                }
                return;
            }
            this.panelState.selectedItems.add(target);
        }
        // Only the tapped item is refreshed. A null item, as passed from onMultiSelectStart,
        // leaves the redraw to the caller.
        if (item != null) {
            getSharePanelFragment().refreshItem(item);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131558880;
    }

    @Override
    public boolean hasImPanel() {
        return true;
    }

    /**
     * Binds section headers and two item types: type 1 IM grid cells and type 5 IM list rows.
     * Every other type falls through to the parent binder. Selection and mode flags are read from
     * the outer fragment each time an item is bound.
     */
    public class ImUserAdapter extends ForwardGridSectionFragment.GridItemBinder {
        @Override
        public int getLayoutId(int type) {
            if (PatchProxy.isSupport(ImUserAdapter.class)) {
                Object result = PatchProxy.applyOneRefs(type, this, ImUserAdapter.class, "2");
                if (result != PatchProxyResult.class) {
                    return ((Number) result).intValue();
                }
            }
            // Type 1 cells use the IM grid layout; every other type uses the parent layout.
            if (type == 1) {
                return com.kwai.valmedex.R.layout.forward_im_grid_item;
            }
            return super.getLayoutId(type);
        }

        /**
         * Returns the cached online status when one exists for a non-empty user id; otherwise it
         * builds the pair from the operation's own online flag and text.
         */
        public final Pair<Boolean, String> getOnlineStatus(ImShareOperation operation) {
            Object result = PatchProxy.applyOneRefs(operation, this, ImUserAdapter.class, "4");
            if (result != PatchProxyResult.class) {
                return (Pair) result;
            }
            ImUserInfo userInfo = operation.getUserInfo();
            String userId;
            if (userInfo == null) {
                userId = "";
            } else {
                userId = userInfo.getUserId();
            }
            if (!StringUtils2.isEmpty(userId) && ForwardGridSectionWithImPanelFragment.this.onlineStatusCache.get(userId) != null) {
                return ForwardGridSectionWithImPanelFragment.this.onlineStatusCache.get(userId);
            }
            return new Pair<>(operation.isOnLine(), operation.getOnlineStatus());
        }

        /**
         * Turns the view into the send hint: hint text and colour, a trailing drawable and
         * wrap-content width.
         */
        public final void showSendHint(TextView textView) {
            if (PatchProxy.applyVoidOneRefs(textView, this, ImUserAdapter.class, "17")) {
                return;
            }
            textView.setText(ResourceUtils.getString(2131841258));
            textView.setTextColor(ResourceUtils.getColor(2131105092));
            textView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131232734, 0);
        }

        public ImUserAdapter(ForwardGridSectionWithImPanelFragment fragment) {
            super(fragment);
        }

        /**
         * The work is posted to the parent so that it runs after layout, when the view's size is
         * known. A view whose parent is not a View is left unchanged.
         */
        public final void expandTouchArea(@NonNull View view, int extra) {
            if (PatchProxy.isSupport(ImUserAdapter.class)
                    && PatchProxy.applyVoidTwoRefs(view, extra, this, ImUserAdapter.class, "9")) {
                return;
            }
            if (view.getParent() instanceof View) {
                View parent = (View) view.getParent();
                parent.post(new TouchAreaExpander(view, extra, parent));
            }
        }

        /**
         * Unlike showSendHint, this also makes the hint view visible and limits it to one line.
         * The title is limited to one line only when the send-hint config is on.
         */
        public final void showSendHintBelow(@NonNull TextView titleView, @NonNull TextView hintView) {
            if (PatchProxy.applyVoidTwoRefs(titleView, hintView, this, ImUserAdapter.class, "19")) {
                return;
            }
            if (ImShareConfig.isSendHintEnabled()) {
                titleView.setMaxLines(1);
            }
            hintView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            hintView.setMaxLines(1);
            hintView.setText(ResourceUtils.getString(2131841258));
            hintView.setTextColor(ResourceUtils.getColor(2131105092));
            hintView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131232734, 0);
            hintView.setVisibility(View.VISIBLE);
        }

        /**
         * Resets the subtitle first. An empty subtitle hides it and lets the title use two lines;
         * otherwise the title gets one line and the subtitle shows the text with no drawables.
         */
        public final void bindSubtitle(String subtitle, @NonNull ImUserViewHolder holder) {
            if (PatchProxy.applyVoidTwoRefs(subtitle, holder, this, ImUserAdapter.class, "12")) {
                return;
            }
            holder.resetSubtitle();
            if (StringUtils2.isEmpty(subtitle)) {
                if (!PatchProxy.applyVoidOneRefs(holder, this, ImUserAdapter.class, "13")) {
                    holder.subtitleView.setVisibility(View.GONE);
                    holder.titleView.setMaxLines(2);
                }
            } else {
                holder.titleView.setMaxLines(1);
                holder.subtitleView.setText(subtitle);
                holder.subtitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.subtitleView.setTextColor(ResourceUtils.getColor(2131104885));
                holder.subtitleView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Sends a silent follow for the row's user, with a referer built from the host page path
         * and 543. Both log calls are made before the request, and RowFollowCallback receives the
         * row to update.
         */
        public void followUser(@NonNull ShareItem item, @NonNull ImUserInfo userInfo,
                @NonNull ImUserViewHolder holder) {
            if (PatchProxy.applyVoidThreeRefs(item, userInfo, holder, this, ImUserAdapter.class, "10")) {
                return;
            }
            String referer = PageUrlUtil.build(ForwardGridSectionWithImPanelFragment.this.hostActivity.getPagePath(), 543);
            FollowRequest.Builder builder = new FollowRequest.Builder(userInfo.getUserId(), referer);
            builder.setPageUrl(ForwardGridSectionWithImPanelFragment.this.hostActivity.getUrl() + "#follow");
            builder.setSilent(true);
            FollowRequest request = builder.build();
            ImShareLogger.logFollow(userInfo.getListId(), userInfo.getUserId(), 2,
                    userInfo.getReasonType() != null ? userInfo.getReasonType().intValue() : 0, userInfo.getPosition());
            ImShareLogger.logFollowClick(userInfo.getUserId(), false);
            FollowApi.follow(request, new RowFollowCallback(this, userInfo, item, holder));
        }

        /**
         * Drives the follow text of a grid cell. It is shown only when ShareN is on, the operation
         * has user info and inline follow is off; otherwise the pymk text is hidden.
         */
        public void bindFollowButton(ShareItem item, TextView pymkText, TextView statusText, View itemView) {
            if (PatchProxy.applyVoidFourRefs(item, pymkText, statusText, itemView, this, ImUserAdapter.class, "15")) {
                return;
            }
            // The instanceof check comes first, so the cast in the next condition cannot fail.
            if (ImShareConfig.isShareNEnabled() && item.getOperation() instanceof ImShareOperation
                    && ((ImShareOperation) item.getOperation()).getUserInfo() != null
                    && !ImShareConfig.isInlineFollowEnabled()) {
                ImUserInfo userInfo = ((ImShareOperation) item.getOperation()).getUserInfo();
                boolean isFollowing = userInfo != null && userInfo.isFollowing();
                boolean isRequested = userInfo != null && userInfo.isFollowRequested();
                ((TextView) itemView.findViewById(com.kwai.valmedex.R.id.group_title)).setMaxLines(1);
                ((TextView) itemView.findViewById(com.kwai.valmedex.R.id.title)).setMaxLines(1);
                // A selected followed user outside multi-select gets the send hint. A followed
                // user gets empty text. Anyone else gets a follow or requested label with a click
                // handler.
                if (ForwardGridSectionWithImPanelFragment.this.isSelected(item) && isFollowing
                        && !ForwardGridSectionWithImPanelFragment.this.multiSelectMode) {
                    showSendHint(pymkText);
                } else if (isFollowing) {
                    pymkText.setTextColor(ResourceUtils.getColor(2131104885));
                    pymkText.setText("");
                    pymkText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    // A user with a pending follow request gets the requested label and icon;
                    // otherwise the follow label and icon are used.
                    if (isRequested) {
                        pymkText.setText(ResourceUtils.getString(2131839071));
                        pymkText.setCompoundDrawablesWithIntrinsicBounds(2131236015, 0, 0, 0);
                    } else {
                        pymkText.setText(ResourceUtils.getString(2131826554));
                        pymkText.setCompoundDrawablesWithIntrinsicBounds(2131235425, 0, 0, 0);
                    }
                    pymkText.setTextColor(ResourceUtils.getColor(2131105092));
                    // The click handler sends the same silent follow as followUser, but the
                    // callback receives the two text views and the clicked view so that the cell
                    // can be updated.
                    pymkText.setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                                return;
                            }
                            if (userInfo != null) {
                                String referer = PageUrlUtil.build(
                                        ForwardGridSectionWithImPanelFragment.this.hostActivity.getPagePath(), 543);
                                FollowRequest.Builder builder = new FollowRequest.Builder(userInfo.getUserId(), referer);
                                builder.setPageUrl(ForwardGridSectionWithImPanelFragment.this.hostActivity.getUrl() + "#follow");
                                builder.setSilent(true);
                                FollowRequest request = builder.build();
                                ImShareLogger.logFollowClick(userInfo.getUserId(), false);
                                ImShareLogger.logFollow(userInfo.getListId(), userInfo.getUserId(), 2,
                                        userInfo.getReasonType() != null ? userInfo.getReasonType().intValue() : 0,
                                        userInfo.getPosition());
                                FollowApi.follow(request,
                                        new GridFollowCallback(this, userInfo, item, statusText, pymkText, view));
                            }
                        }
                    });
                    statusText.setVisibility(View.GONE);
                    pymkText.setVisibility(View.VISIBLE);
                }
            } else {
                // The pymk text is hidden whenever the cell does not qualify for a follow button.
                pymkText.setVisibility(View.GONE);
            }
        }

        /**
         * Stores the status in onlineStatusCache and then chooses the row subtitle. It is called
         * once during bind and again on each status pushed by the online subscription made in
         * bindItem.
         */
        public final void bindOnlineStatus(@NonNull ShareItem item, @NonNull ImUserViewHolder holder,
                ImUserInfo userInfo, Pair<Boolean, String> status) {
            if (PatchProxy.applyVoidFourRefs(item, holder, userInfo, status, this, ImUserAdapter.class, "7")) {
                return;
            }
            String userId = "";
            String description = userInfo == null ? "" : userInfo.description;
            if (userInfo != null) {
                userId = userInfo.getUserId();
            }
            boolean isFollowing = userInfo != null && userInfo.isFollowing();
            boolean isRequested = userInfo != null && userInfo.isFollowRequested();
            // An empty user id is never cached, so getOnlineStatus falls back to the operation's
            // values for such rows.
            if (!StringUtils2.isEmpty(userId)) {
                ForwardGridSectionWithImPanelFragment.this.onlineStatusCache.put(userId, status);
            }
            String onlineText = status.second;
            // With inline follow on, the follow action lives on the follow button, so the subtitle
            // shows only the hint, the online text or the description.
            if (ImShareConfig.isInlineFollowEnabled()) {
                if (ForwardGridSectionWithImPanelFragment.this.isSelected(item)
                        && !ForwardGridSectionWithImPanelFragment.this.multiSelectMode) {
                    holder.resetSubtitle();
                    showSendHintBelow(holder.titleView, holder.subtitleView);
                } else if (isFollowing) {
                    bindSubtitle(onlineText, holder);
                } else {
                    bindSubtitle(description, holder);
                }
            } else if (ForwardGridSectionWithImPanelFragment.this.isSelected(item) && isFollowing
                    && !ForwardGridSectionWithImPanelFragment.this.multiSelectMode) {
                holder.resetSubtitle();
                showSendHintBelow(holder.titleView, holder.subtitleView);
            } else if (isFollowing) {
                bindSubtitle(onlineText, holder);
            } else {
                // Not following: the subtitle area becomes the follow control, labelled requested
                // or follow, and a tap calls followUser.
                holder.titleView.setMaxLines(1);
                if (isRequested) {
                    holder.subtitleView.setText(ResourceUtils.getString(2131839071));
                    holder.subtitleView.setCompoundDrawablesWithIntrinsicBounds(2131236015, 0, 0, 0);
                } else {
                    holder.subtitleView.setText(ResourceUtils.getString(2131826554));
                    holder.subtitleView.setCompoundDrawablesWithIntrinsicBounds(2131235425, 0, 0, 0);
                }
                holder.subtitleView.setTextColor(ResourceUtils.getColor(2131105092));
                // The listener captures this item and holder. The online subscription calls
                // bindOnlineStatus again with the same values, which sets the listener again.
                holder.subtitleArea.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                            return;
                        }
                        ImUserInfo user = userInfo;
                        if (user != null) {
                            ImUserAdapter.this.followUser(item, user, holder);
                        }
                    }
                });
                holder.subtitleView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * After the parent binding, the title of the header at position 0 is replaced when IM
         * sharing is on and the style is not the default.
         */
        @Override
        public void bindHeader(@NonNull ShareGroup group, @NonNull View view, int type, int position,
                ShareModels.HeaderContext context) {
            if (PatchProxy.isSupport(ImUserAdapter.class)
                    && PatchProxy.applyVoid(new Object[]{group, view, type, position, context}, this,
                    ImUserAdapter.class, "1")) {
                return;
            }
            super.bindHeader(group, view, type, position, context);
            if (ForwardGridSectionWithImPanelFragment.this.isImShareEnabled()
                    && !ForwardGridSectionWithImPanelFragment.this.isDefaultImStyle() && position == 0) {
                ((TextView) view.findViewById(com.kwai.valmedex.R.id.textTitle)).setText(2131837205);
            }
        }

        /**
         * Type 1 grid cells and type 5 list rows are set up here; every other type goes straight
         * to the parent. Type 1 cells are expected to carry an ImShareOperation, because the
         * group-logging and online-status checks cast it without testing.
         */
        @Override
        public void bindItem(ShareItem item, View view, int type, int position, int sectionPosition,
                ShareModels.ItemContext context) {
            if (PatchProxy.isSupport(ImUserAdapter.class)
                    && PatchProxy.applyVoid(new Object[]{item, view, type, position, sectionPosition, context}, this,
                    ImUserAdapter.class, "3")) {
                return;
            }
            // Each visibility is set on every bind, because recycled views keep whatever the
            // previous item left behind.
            if (type == 1) {
                if (!PatchProxy.isSupport(ImUserAdapter.class)
                        || !PatchProxy.applyVoid(new Object[]{item, view, type, position, sectionPosition, context}, this,
                        ImUserAdapter.class, "14")) {
                    View checkbox = view.findViewById(com.kwai.valmedex.R.id.checkbox);
                    View avatarRing = view.findViewById(com.kwai.valmedex.R.id.avatar_ring);
                    View rtcLabel = view.findViewById(com.kwai.valmedex.R.id.rtc_label);
                    View shareAirplane = view.findViewById(com.kwai.valmedex.R.id.share_airplane);
                    View onlineBadge = view.findViewById(com.kwai.valmedex.R.id.online_badge);
                    TextView titleView = (TextView) view.findViewById(com.kwai.valmedex.R.id.title);
                    TextView groupTitleView = (TextView) view.findViewById(com.kwai.valmedex.R.id.group_title);
                    TextView onlineStatusText = (TextView) view.findViewById(com.kwai.valmedex.R.id.online_status_text);
                    TextView pymkText = (TextView) view.findViewById(com.kwai.valmedex.R.id.pymk_text);
                    // In multi-select every cell shows a checkbox that reflects isSelected, except
                    // the more button, whose checkbox is hidden. The ring marks items with RTC
                    // running.
                    if (ForwardGridSectionWithImPanelFragment.this.multiSelectMode) {
                        super.bindItem(item, view, type, position, sectionPosition, context);
                        checkbox.setVisibility(View.VISIBLE);
                        if (item.getOperation() instanceof ImShareOperation
                                && ((ImShareOperation) item.getOperation()).isMoreBtn()) {
                            checkbox.setVisibility(View.INVISIBLE);
                        }
                        ((CheckBox) checkbox).setChecked(ForwardGridSectionWithImPanelFragment.this.isSelected(item));
                        if (ForwardGridSectionWithImPanelFragment.isRtcRunning(item)) {
                            avatarRing.setVisibility(View.VISIBLE);
                        } else {
                            avatarRing.setVisibility(View.INVISIBLE);
                        }
                        rtcLabel.setVisibility(View.INVISIBLE);
                        onlineBadge.setVisibility(View.INVISIBLE);
                    } else {
                        // Outside multi-select, aggregate cells swap the single image for a pair
                        // of images; other cells show the normal image and IM badges.
                        super.bindItem(item, view, type, position, sectionPosition, context);
                        ShareModels.Operation operation = item.getOperation();
                        if (operation instanceof ImShareOperation && ((ImShareOperation) operation).isAggregate()) {
                            view.findViewById(com.kwai.valmedex.R.id.image).setVisibility(View.GONE);
                            avatarRing.setVisibility(View.INVISIBLE);
                            rtcLabel.setVisibility(View.INVISIBLE);
                            shareAirplane.setVisibility(View.INVISIBLE);
                            onlineBadge.setVisibility(View.INVISIBLE);
                            View images = view.findViewById(com.kwai.valmedex.R.id.images);
                            if (images != null) {
                                images.setVisibility(View.VISIBLE);
                                String iconUrl = operation.mIconUrl;
                                if (iconUrl != null) {
                                    // The aggregate icon carries two avatar urls joined by '&'
                                    String[] urls = iconUrl.split("&");
                                    // Only an icon url that splits into exactly two parts is
                                    // bound: "x&y" sets image1 to x and image2 to y. Any other
                                    // count leaves both images as they were.
                                    if (urls.length == 2) {
                                        KwaiBindableImageView firstImage =
                                                (KwaiImageView) images.findViewById(com.kwai.valmedex.R.id.image1);
                                        KwaiBindableImageView secondImage =
                                                (KwaiImageView) images.findViewById(com.kwai.valmedex.R.id.image2);
                                        firstImage.bindUrl(urls[0]);
                                        secondImage.bindUrl(urls[1]);
                                    }
                                }
                            }
                        } else {
                            view.findViewById(com.kwai.valmedex.R.id.image).setVisibility(View.VISIBLE);
                            View images = view.findViewById(com.kwai.valmedex.R.id.images);
                            if (images != null) {
                                images.setVisibility(View.GONE);
                            }
                            // With IM sharing on, RTC cells get the ring and label. Non-RTC cells
                            // in the default style show the airplane; the more button and selected
                            // cells never show it.
                            if (ForwardGridSectionWithImPanelFragment.this.isImShareEnabled()) {
                                if (ForwardGridSectionWithImPanelFragment.isRtcRunning(item)) {
                                    avatarRing.setVisibility(View.VISIBLE);
                                    rtcLabel.setVisibility(View.VISIBLE);
                                    shareAirplane.setVisibility(View.INVISIBLE);
                                    onlineBadge.setVisibility(View.INVISIBLE);
                                } else {
                                    avatarRing.setVisibility(View.INVISIBLE);
                                    rtcLabel.setVisibility(View.INVISIBLE);
                                    if (ForwardGridSectionWithImPanelFragment.this.isDefaultImStyle()) {
                                        shareAirplane.setVisibility(View.VISIBLE);
                                        onlineBadge.setVisibility(View.INVISIBLE);
                                    }
                                }
                                if (item.getOperation() instanceof ImShareOperation
                                        && ((ImShareOperation) item.getOperation()).isMoreBtn()) {
                                    shareAirplane.setVisibility(View.INVISIBLE);
                                }
                                Object result = PatchProxy.applyTwoRefs(titleView, groupTitleView, this,
                                        ImUserAdapter.class, "16");
                                TextView visibleTitle;
                                if (result != PatchProxyResult.class) {
                                    visibleTitle = (TextView) result;
                                } else {
                                    // The hint goes on whichever title is visible: the user title
                                    // normally, or the group title when the user title is not
                                    // visible.
                                    visibleTitle = titleView.getVisibility() != View.VISIBLE ? groupTitleView : titleView;
                                }
                                if (ForwardGridSectionWithImPanelFragment.this.isSelected(item)) {
                                    shareAirplane.setVisibility(View.INVISIBLE);
                                    // When the list contains the pymk entry and the send hint is
                                    // on, the hint is shown in the online-status line; otherwise
                                    // it replaces the title's trailing drawable through
                                    // showSendHint.
                                    if (ForwardGridSectionWithImPanelFragment.this.containsSelfInList
                                            && ImShareConfig.isSendHintEnabled()) {
                                        if (!PatchProxy.applyVoidTwoRefs(visibleTitle, onlineStatusText, this,
                                                ImUserAdapter.class, "18")) {
                                            String hint = ResourceUtils.getString(2131841258);
                                            visibleTitle.setMaxLines(1);
                                            onlineStatusText.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                            onlineStatusText.setVisibility(View.VISIBLE);
                                            onlineStatusText.setText(hint);
                                            onlineStatusText.setTextColor(ResourceUtils.getColor(2131105092));
                                            onlineStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131232734, 0);
                                        }
                                    } else {
                                        showSendHint(visibleTitle);
                                    }
                                } else {
                                    visibleTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                }
                            } else {
                                // With IM sharing off, the checkbox is hidden and only the RTC
                                // ring and label are shown.
                                checkbox.setVisibility(View.INVISIBLE);
                                if (ForwardGridSectionWithImPanelFragment.isRtcRunning(item)) {
                                    avatarRing.setVisibility(View.VISIBLE);
                                    rtcLabel.setVisibility(View.VISIBLE);
                                    onlineBadge.setVisibility(View.INVISIBLE);
                                } else {
                                    avatarRing.setVisibility(View.INVISIBLE);
                                    rtcLabel.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                    // Logs a group exposure only when the group has a session id and its online
                    // text is visible and non-empty at this point.
                    if (((ImOnlinePlugin) ServiceLocator.get(2030366997)).isGroupOnlineLogEnabled()) {
                        ImShareOperation imOperation = (ImShareOperation) item.getOperation();
                        if (imOperation.isGroup() && !StringUtils2.isEmpty(imOperation.getSessionId())
                                && onlineStatusText.getVisibility() == View.VISIBLE && !StringUtils2.isEmpty(onlineStatusText.getText())) {
                            ElementLogger logger = ElementLogger.of("SHARE_ONLINE_GROUP_POINT");
                            JsonParamsBuilder paramsBuilder = JsonParamsBuilder.newInstance();
                            paramsBuilder.add("group_id", imOperation.getSessionId());
                            logger.params(paramsBuilder.build());
                            logger.log((GifshowActivity) ForwardGridSectionWithImPanelFragment.this.getActivity());
                        }
                    }
                    // An empty online status hides the status line and gives the group title two
                    // lines, except when the line is showing the send hint for a selected item.
                    if (!(ForwardGridSectionWithImPanelFragment.this.isSelected(item)
                            && ForwardGridSectionWithImPanelFragment.this.containsSelfInList
                            && ImShareConfig.isSendHintEnabled())
                            && StringUtils2.isEmpty(((ImShareOperation) item.getOperation()).getOnlineStatus())) {
                        onlineStatusText.setVisibility(View.INVISIBLE);
                        ((TextView) view.findViewById(com.kwai.valmedex.R.id.group_title)).setMaxLines(2);
                    }
                    // The follow text is bound last, so it can hide the status line that was set
                    // above.
                    bindFollowButton(item, pymkText, onlineStatusText, view);
                }
            } else if (type == 5) {
                // List rows: the ImShareOperation cast assumes type 5 items always carry one.
                if (PatchProxy.isSupport(ImUserAdapter.class)
                        && PatchProxy.applyVoid(new Object[]{item, view, type, position, sectionPosition, context}, this,
                        ImUserAdapter.class, "5")) {
                    return;
                }
                // A new holder wraps the view on each bind; nothing is cached on the view.
                ImUserViewHolder holder = new ImUserViewHolder(view);
                super.bindItem(item, view, type, position, sectionPosition, context);
                ImShareOperation operation = (ImShareOperation) item.getOperation();
                ImUserInfo userInfo = operation.getUserInfo();
                View divider = holder.divider;
                if (!PatchProxy.applyVoidTwoRefs(divider, operation, this, ImUserAdapter.class, "11")) {
                    if (operation.getShowDivider()) {
                        divider.setVisibility(View.VISIBLE);
                    } else {
                        divider.setVisibility(View.GONE);
                    }
                }
                if (!PatchProxy.applyVoidThreeRefs(item, holder, userInfo, this, ImUserAdapter.class, "8")) {
                    boolean following = userInfo != null && userInfo.isFollowing();
                    boolean requested = userInfo != null && userInfo.isFollowRequested();
                    // The inline follow button is shown only for users not yet followed, labelled
                    // requested or follow, and its touch area is enlarged by 6 dp.
                    if (ImShareConfig.isInlineFollowEnabled() && !following) {
                        holder.followButton.setText(requested ? ResourceUtils.getString(2131839071) : ResourceUtils.getString(2131826554));
                        expandTouchArea(holder.followButton, ResourceUtils.dip2px(6.0F));
                        holder.followButton.setVisibility(View.VISIBLE);
                        holder.followButton.setOnClickListener(new FollowClickListener(this, userInfo, item, holder));
                    } else {
                        holder.followButton.setVisibility(View.GONE);
                    }
                }
                TextView titleView = holder.titleView;
                if (!PatchProxy.applyVoidOneRefs(titleView, this, ImUserAdapter.class, "6")) {
                    titleView.setMaxLines(2);
                    titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                // Uses the cached status when available, so a rebound row does not fall back to an
                // older status on the operation.
                bindOnlineStatus(item, holder, userInfo, getOnlineStatus(operation));
                boolean isFollowing = userInfo != null && userInfo.isFollowing();
                // In ShareN multi-select the send button gives way to a checkbox. With inline
                // follow on, only followed users get the checkbox. Outside multi-select, selected
                // rows hide the send button, and with inline follow on only followed users show
                // it.
                if (ImShareConfig.isShareNEnabled() && ForwardGridSectionWithImPanelFragment.this.multiSelectMode) {
                    holder.sendButton.setVisibility(View.GONE);
                    ((CheckBox) holder.checkBox).setChecked(ForwardGridSectionWithImPanelFragment.this.isSelected(item));
                    if (ImShareConfig.isInlineFollowEnabled()) {
                        if (isFollowing) {
                            holder.checkBox.setVisibility(View.VISIBLE);
                        } else {
                            holder.checkBox.setVisibility(View.GONE);
                        }
                    } else {
                        holder.checkBox.setVisibility(View.VISIBLE);
                    }
                } else if (ForwardGridSectionWithImPanelFragment.this.isSelected(item)) {
                    holder.sendButton.setVisibility(View.GONE);
                } else if (ImShareConfig.isInlineFollowEnabled()) {
                    if (isFollowing) {
                        holder.sendButton.setVisibility(View.VISIBLE);
                    } else {
                        holder.sendButton.setVisibility(View.GONE);
                    }
                } else {
                    holder.sendButton.setVisibility(View.VISIBLE);
                }
                String userId;
                if (userInfo != null) {
                    userId = userInfo.getUserId();
                } else {
                    userId = "";
                }
                // Disposing of the old subscription first stops a recycled view from receiving
                // status updates for the user it showed before.
                Disposable previous = ForwardGridSectionWithImPanelFragment.this.statusDisposables.remove(view);
                if (previous != null) {
                    previous.dispose();
                }
                // Rows with no user id get no subscription. Errors from the online stream are
                // ignored, and each status value re-runs bindOnlineStatus for this row.
                if (!StringUtils2.isEmpty(userId)) {
                    ForwardGridSectionWithImPanelFragment.this.statusDisposables.put(view,
                            ((ImOnlinePlugin) ServiceLocator.get(2030366997)).observeOnlineStatus(userId)
                            .subscribe(status -> bindOnlineStatus(item, holder, userInfo, status), Functions.emptyConsumer()));
                }
            } else {
                // Types other than 1 and 5 get the parent binding only.
                super.bindItem(item, view, type, position, sectionPosition, context);
            }
        }
    }

    /**
     * State shared by the panel, its presenter and the host fragment. Tag lookups for "provider"
     * hand out an ImPanelProvider.
     */
    public static class PanelState implements TagQuery {
        public boolean aggregateMode;
        public ShareConfig shareConfig;
        public SharePanelFragment panelFragment;
        public KwaiDialogFragment hostFragment;
        public CancelListener cancelListener;
        public ShareItemProvider itemProvider;
        /**
         * Read by isSelected and written by toggleSelection, onSelectionAdded and the reset paths.
         * getSelectedUsers returns this list itself, not a copy.
         */
        public WatchedList<ShareTarget> selectedItems = new WatchedList<>(new ArrayList<>());
        public PublishSubject<String> keywordSubject = PublishSubject.create();
        public WatchedValue<Boolean> enabledState = new WatchedValue<>(Boolean.TRUE);
        public WatchedValue<Boolean> loadingState = new WatchedValue<>(Boolean.FALSE);
        /**
         * Emits each MultiSelectEvent at the end of onMultiSelectStart.
         */
        public PublishSubject<MultiSelectEvent> resultSubject = PublishSubject.create();
        public ImShareLogger imLogger = new ImShareLogger();
        /**
         * Starts empty and is returned by getKeyword.
         */
        public String keyword = "";

        /**
         * "provider" maps PanelState.class to a new ImPanelProvider; any other tag maps it to
         * null, so the map always has that one key. A null tag throws on equals.
         */
        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            Object result = PatchProxy.applyOneRefs(tag, this, PanelState.class, "2");
            if (result != PatchProxyResult.class) {
                return (Map) result;
            }
            HashMap<Class, Object> objects = new HashMap<>();
            if (tag.equals("provider")) {
                objects.put(PanelState.class, new ImPanelProvider());
            } else {
                objects.put(PanelState.class, null);
            }
            return objects;
        }

        /**
         * Returns a new ImPanelProvider for "provider" on each call, and null for any other tag.
         */
        @Override
        public Object getObjectByTag(String tag) {
            Object result = PatchProxy.applyOneRefs(tag, this, PanelState.class, "1");
            if (result != PatchProxyResult.class) {
                return result;
            }
            if (tag.equals("provider")) {
                return new ImPanelProvider();
            }
            return null;
        }
    }
}
