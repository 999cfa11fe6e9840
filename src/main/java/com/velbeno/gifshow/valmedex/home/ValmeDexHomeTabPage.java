/*
 * Builds the home tab's page from components placed into layout stubs, with one entrance variant
 * picked from HomeEntranceSwitch. In onPageCreated it loads the tab categories into the view
 * model's tabListData, first from the ConfigManager cache and then from the server. The same
 * method subscribes the view model and this page to RxBus events, registers HomeTabResumeObserver
 * on the fragment's lifecycle, starts an FPS recorder and listens for TabEvent from the points
 * model. Page resume and page selection each post a PageShowEvent.
 */
package com.velbeno.gifshow.valmedex.home;

import homeevent.PageShowEvent;

import com.kwai.component.fpsrecorder.PageFpsRecorder;
import com.kwai.component.fpsrecorder.biz.FpsSocialBizType;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.home.item.ValmeDexHomeTopUserMemberStateView;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.EffectsEntranceComponent;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.utility.KLogger;

import entrancestyle.HomeEntranceLegacy;
import entrancestyle.HomeEntranceV2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;

import report.ReportPage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.insets.HomeEntranceSwitch;

import event.HeaderStateEvent;

import hometab.ShowActivityConsumer;
import hometab.TabEventFunction;
import hometab.TabListObserver;
import hometab.TabInfoListToken;
import hometab.HeaderVisibilityConsumer;
import hometab.LoadingStateConsumer;
import hometab.MembershipConsumer;
import hometab.ResetStateConsumer;
import hometab.WorkCategoryConsumer;

import pay.gateway.PayConstants;

import valmedex.model.MembershipResponse;

import homeutil.TabEvent;

import homesearch.SearchComponent;

import app.cyvadex.BottomTabComponent;
import quavoza.QuavoZaEntrance;

import app.evmero.report.EvmeroLogger;

import app.valmedex.ValmeDexApiFactory;

import schedulers.AppSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import config.ConfigManager;

import json.JsonSerializer;

import network.ResponseMapper;

import user.session.AccountHolder;
import user.session.ReloadEvent;

import fps.FpsRecordConfig;

public final class ValmeDexHomeTabPage extends FenmeRexPage {

    /**
     * The owning fragment; HomeTabResumeObserver checks its visibility, and onPageCreated attaches
     * the lifecycle observer and the FPS recorder to it.
     */
    @NotNull
    public final ValmeDexHomeTabFragment fragment;

    public ValmeDexHomeTabPage(@NotNull ValmeDexHomeTabFragment valmeDexHomeTabFragment) {
        // The view model class given here matches the casts in buildPage and onPageCreated; any
        // other class would fail those casts.
        super(valmeDexHomeTabFragment, ValmeDexHomeTabPageViewModel.class);
        Intrinsics.checkNotNullParameter(valmeDexHomeTabFragment, "fragment");
        this.fragment = valmeDexHomeTabFragment;
    }

    @NotNull
    public final ValmeDexHomeTabFragment getFragment() {
        return this.fragment;
    }

    @Override
    @Nullable
    public ReportPage buildReportPage() {
        Object objApply = PatchProxy.apply(this, ValmeDexHomeTabPage.class, "1");
        // Uses PatchProxy's result when it gives one, otherwise a new KLAPP_HOME event.
        return objApply != PatchProxyResult.class ? (ReportPage) objApply : EvmeroLogger.createEvent("KLAPP_HOME");
    }

    @Override
    public void onPageResume() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeTabPage.class, "7")) {
            return;
        }
        super.onPageResume();
        // Posted after the base resume handling, with the same event type onPageSelected posts, so
        // subscribers cannot tell a resume from a selection by the event alone.
        RxBus.INSTANCE.post(new PageShowEvent());
    }

    @Override
    public void onPageSelected() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeTabPage.class, "6")) {
            return;
        }
        super.onPageSelected();
        RxBus.INSTANCE.post(new PageShowEvent());
    }

    @Override
    public int layoutId() {
        return 2131558834;
    }

    @Override
    public void buildPage(ValmeDexPageViewModel valmeDexPageViewModel) {
        // The cast relies on the view model class given to the base constructor.
        ValmeDexHomeTabPageViewModel valmeDexHomeTabPageViewModel = (ValmeDexHomeTabPageViewModel) valmeDexPageViewModel;
        if (!PatchProxy.applyVoidOneRefs(valmeDexHomeTabPageViewModel, this, ValmeDexHomeTabPage.class, "2")) {
            Intrinsics.checkNotNullParameter(valmeDexHomeTabPageViewModel, "viewModel");
            // doPageShow runs before any component is added to a stub.
            doPageShow();
            // Search and member state components are added regardless of entrance style, fed by
            // the view model's tabFilter and itemFactory.
            addComponent(new SearchComponent(valmeDexHomeTabPageViewModel.tabFilter), R.id.valmedex_stub_home_search);
            addComponent(new ValmeDexHomeTopUserMemberStateView(valmeDexHomeTabPageViewModel.itemFactory), R.id.valmedex_stub_home_user_member_state);
            HomeEntranceSwitch homeEntranceConfig = HomeEntranceSwitch.instance;
            // Exactly one entrance component goes into valmedex_stub_entrance. Style 2 takes
            // precedence over the top-entrance flag, and the legacy entrance is the fallback.
            if (homeEntranceConfig.getQuavoZaStyle() == 2) {
                addComponent(new HomeEntranceV2(valmeDexHomeTabPageViewModel.getTabRepository()), R.id.valmedex_stub_entrance);
            } else if (homeEntranceConfig.isTopEntranceEnabled()) {
                addComponent(new QuavoZaEntrance(valmeDexHomeTabPageViewModel.getTabRepository()), R.id.valmedex_stub_entrance);
                // Top layout only: the activity entry goes into the pinned stub. The effects
                // entrance is added only when the QuavoZa config is enabled.
                addComponent(new BottomTabComponent(valmeDexHomeTabPageViewModel.getPoints()), R.id.valmedex_pin_top_king_kong_stub);
                if (QuavoZaEntrance.config.isEnabled()) {
                    // The effects view model comes from PatchProxy when it returns one, otherwise
                    // from the view model's coinsLazy, cast to EffectsViewModel.
                    Object result = PatchProxy.apply(valmeDexHomeTabPageViewModel, ValmeDexHomeTabPageViewModel.class, "3");
                    EffectsEntranceComponent.EffectsViewModel value = result != PatchProxyResult.class
                            ? (EffectsEntranceComponent.EffectsViewModel) result
                            : (EffectsEntranceComponent.EffectsViewModel) valmeDexHomeTabPageViewModel.coinsLazy.getValue();
                    addComponent(new EffectsEntranceComponent(value), R.id.valmedex_se_entrance_stub);
                }
            } else {
                addComponent(new HomeEntranceLegacy(valmeDexHomeTabPageViewModel.getTabRepository()), R.id.valmedex_stub_entrance);
            }
        }
    }

    @Override
    public void onPageCreated(ValmeDexPageViewModel valmeDexPageViewModel) {
        ValmeDexHomeTabPageViewModel valmeDexHomeTabPageViewModel = (ValmeDexHomeTabPageViewModel) valmeDexPageViewModel;
        if (!PatchProxy.applyVoidOneRefs(valmeDexHomeTabPageViewModel, this, ValmeDexHomeTabPage.class, "3")) {
            Intrinsics.checkNotNullParameter(valmeDexHomeTabPageViewModel, "viewModel");
            // Restore the cached work category types, then refresh them from the server
            if (!PatchProxy.applyVoid(valmeDexHomeTabPageViewModel, ValmeDexHomeTabPageViewModel.class, "7")) {
                ConfigManager configManager = ConfigManager.INSTANCE;
                // An empty cached string, a value that parses to null, and a parse that throws all
                // give an empty list. So tabListData always holds a list before the network
                // result arrives. Parse failures are logged, not rethrown.
                if (configManager.getString(valmeDexHomeTabPageViewModel.tabKey, "").length() == 0) {
                    // With no cached text, tabListData gets an empty list straight away and the
                    // server request still follows.
                    valmeDexHomeTabPageViewModel.tabListData.setValue(CollectionsKt.emptyList());
                } else {
                    try {
                        String json = configManager.getString(valmeDexHomeTabPageViewModel.tabKey, "");
                        // TabInfoListToken supplies the generic list Type handed to fromJson, so
                        // the parser knows the element type of the list.
                        Type type = new TabInfoListToken().getType();
                        List list = (List) JsonSerializer.INSTANCE.fromJson(json, type);
                        if (list != null) {
                            valmeDexHomeTabPageViewModel.tabListData.setValue(list);
                        } else {
                            valmeDexHomeTabPageViewModel.tabListData.setValue(CollectionsKt.emptyList());
                        }
                    } catch (Exception exception) {
                        valmeDexHomeTabPageViewModel.tabListData.setValue(CollectionsKt.emptyList());
                        // The log carries only the exception message, not the stack trace.
                        KLogger.error("ValmeDexHomeTabPageViewModel", "getWorkCategoryType error " + exception.getMessage());
                    }
                }
                // The fresh list is requested on the async scheduler, mapped by ResponseMapper on
                // the main thread, and passed to WorkCategoryConsumer, which holds the view model.
                ValmeDexApiFactory.getService().getWorkCategoryTypes().subscribeOn(AppSchedulers.async()).observeOn(AndroidSchedulers.mainThread())
                        .map(new ResponseMapper<>()).subscribe(new WorkCategoryConsumer(valmeDexHomeTabPageViewModel));
            }
            // Each observableRxEvent pairs an event class with a consumer: view model consumers
            // get the view model, the rest get this page.
            observableRxEvent(AccountHolder.class, new LoadingStateConsumer(valmeDexHomeTabPageViewModel));
            observableRxEvent(ReloadEvent.class, new ResetStateConsumer(valmeDexHomeTabPageViewModel));
            observableRxEvent(PayConstants.class, new ShowActivityConsumer(this));
            observableRxEvent(MembershipResponse.MembershipInfo.class, new MembershipConsumer(valmeDexHomeTabPageViewModel));
            // From here on every resume of the fragment refreshes session and member info through
            // HomeTabResumeObserver.
            this.fragment.getLifecycle().addObserver(new HomeTabResumeObserver(this));
            // Registered after the cache step has already set a value on tabListData.
            onChange(valmeDexHomeTabPageViewModel.getTabListData(), new TabListObserver<>(this));
            // Header state events reach HeaderVisibilityConsumer, which gets this page rather than
            // the view model.
            observableRxEvent(HeaderStateEvent.class, new HeaderVisibilityConsumer(this));
            ValmeDexHomeTabFragment valmeDexHomeTabFragment = this.fragment;
            // Unless PatchProxy takes over, a PageFpsRecorder for the HOME biz type and PAGE tag
            // is started on the fragment, with its config built with enabled set to false.
            if (!PatchProxy.applyVoid(valmeDexHomeTabFragment, ValmeDexHomeTabFragment.class, "16")) {
                FpsSocialBizType bizType = FpsSocialBizType.HOME;
                FpsRecordConfig.Builder builder = new FpsRecordConfig.Builder(bizType, "PAGE");
                builder.setEnabled(false);
                FpsRecordConfig config = builder.build();
                new PageFpsRecorder(valmeDexHomeTabFragment, config).start();
            }
            // TabEvent arrives through the points model's own event stream, not through the
            // RxBus subscriptions above.
            valmeDexHomeTabPageViewModel.getPoints().onAction(TabEvent.class, new TabEventFunction(this));
        }
    }
}
