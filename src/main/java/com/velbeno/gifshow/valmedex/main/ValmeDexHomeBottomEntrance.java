/*
 * Builds a bottom entrance panel from a list of entrance items. setupViews refills the model's
 * list from the config in HomeEntranceRepository. onBindModel fills up to five lazily created slot
 * containers with one inflated item each, reports every item as shown and posts a runnable on the
 * icon view. Clicking an item hides the panel through the model's visibility, routes to the item's
 * jump URL when an activity is available, posts a CreateDialogEvent on the default EventBus and
 * logs a click with the item's report value. Most methods first let PatchProxy handle the call,
 * and a handled call skips the body.
 */
package com.velbeno.gifshow.valmedex.main;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import com.kwai.kling.R;
import com.kwai.kling.track.GeneralTracker;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.utility.KLogger;

import java.util.Objects;

import home.EntranceClickListener;
import home.EntranceModel;
import home.EntranceViewFactory;
import home.FifthTabFactory;
import home.FirstTabFactory;
import home.FourthTabFactory;
import home.IconPostRunnable;
import home.IconViewFactory;
import home.SecondTabFactory;
import home.ThirdTabFactory;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import valmedex.model.EntranceConfig;
import valmedex.model.LocalizedValue;

import app.insets.ImageViewUtilsKt;

import inflater.ViewInflater;

import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import event.CreateDialogEvent;
import app.router3.KrouterDispatcher;
import route.RouteRequest;

import app.bramevio.HomeEntranceRepository;

import tag.TabTagBinder;

public final class ValmeDexHomeBottomEntrance extends ValmeDexUiComponent {
    @NotNull
    public final EntranceModel model;
    @NotNull
    public final Lazy entranceView;
    @NotNull
    public final Lazy iconView;
    @NotNull
    public final Lazy firstTabView;
    @NotNull
    public final Lazy secondTabView;
    @NotNull
    public final Lazy thirdTabView;
    @NotNull
    public final Lazy fourthTabView;
    @NotNull
    public final Lazy fifthTabView;

    @Override
    public int getLayoutRes() {
        return 2131558853;
    }

    /**
     * Returns PatchProxy's value when it supplies one, meaning anything other than
     * PatchProxyResult.class. Otherwise it returns the lazily built icon view.
     */
    public final ImageView getIconView() {
        Object apply = PatchProxy.apply(this, ValmeDexHomeBottomEntrance.class, "2");
        if (apply != PatchProxyResult.class) {
            return (ImageView) apply;
        }
        return (ImageView) this.iconView.getValue();
    }

    /**
     * The model is null-checked only after the super call, so super receives it unchecked. No view
     * is built here, only the lazy factories.
     */
    public ValmeDexHomeBottomEntrance(@NotNull EntranceModel entranceModel) {
        super(entranceModel);
        Intrinsics.checkNotNullParameter(entranceModel, "model");
        this.model = entranceModel;
        this.entranceView = LazyKt.lazy(new EntranceViewFactory(this));
        this.iconView = LazyKt.lazy(new IconViewFactory(this));
        this.firstTabView = LazyKt.lazy(new FirstTabFactory(this));
        this.secondTabView = LazyKt.lazy(new SecondTabFactory(this));
        this.thirdTabView = LazyKt.lazy(new ThirdTabFactory(this));
        this.fourthTabView = LazyKt.lazy(new FourthTabFactory(this));
        this.fifthTabView = LazyKt.lazy(new FifthTabFactory(this));
    }

    /**
     * Only marks the model invisible; it does not remove views or listeners.
     */
    public final void dismissDialog() {
        if (!PatchProxy.applyVoid(this, ValmeDexHomeBottomEntrance.class, "8")) {
            this.model.setVisible(false);
        }
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        EntranceModel entranceModel = (EntranceModel) fenmeRexModel;
        // The model bound here is the parameter, not the model field, and it is null-checked only
        // when PatchProxy does not handle the call.
        if (!PatchProxy.applyVoidOneRefs(entranceModel, this, ValmeDexHomeBottomEntrance.class, "10")) {
            Intrinsics.checkNotNullParameter(entranceModel, "model");
            // Uses the same fallback as getIconView: PatchProxy's value serves as the entrance
            // view when supplied, otherwise the lazy view does.
            Object patchedEntranceView = PatchProxy.apply(this, ValmeDexHomeBottomEntrance.class, "1");
            ((View) (patchedEntranceView == PatchProxyResult.class ? this.entranceView.getValue() : patchedEntranceView)).setOnClickListener(new EntranceClickListener(this));
            // Up to five entrance slots, filled in order from the model's list.
            EntranceConfig.EntranceItem entranceItem = (EntranceConfig.EntranceItem) CollectionsKt.getOrNull(entranceModel.getEntrances(), 0);
            // getOrNull yields null past the end of the list. With two entrances, for example,
            // only the first and second slots are filled and the other three are left untouched.
            if (entranceItem != null) {
                Object patchedTab = PatchProxy.apply(this, ValmeDexHomeBottomEntrance.class, "3");
                addTabItem((ViewGroup) (patchedTab == PatchProxyResult.class ? this.firstTabView.getValue() : patchedTab), entranceItem);
            }
            EntranceConfig.EntranceItem entranceItem2 = (EntranceConfig.EntranceItem) CollectionsKt.getOrNull(entranceModel.getEntrances(), 1);
            if (entranceItem2 != null) {
                Object patchedTab = PatchProxy.apply(this, ValmeDexHomeBottomEntrance.class, "4");
                addTabItem((ViewGroup) (patchedTab == PatchProxyResult.class ? this.secondTabView.getValue() : patchedTab), entranceItem2);
            }
            EntranceConfig.EntranceItem entranceItem3 = (EntranceConfig.EntranceItem) CollectionsKt.getOrNull(entranceModel.getEntrances(), 2);
            if (entranceItem3 != null) {
                Object patchedTab = PatchProxy.apply(this, ValmeDexHomeBottomEntrance.class, "5");
                addTabItem((ViewGroup) (patchedTab == PatchProxyResult.class ? this.thirdTabView.getValue() : patchedTab), entranceItem3);
            }
            EntranceConfig.EntranceItem entranceItem4 = (EntranceConfig.EntranceItem) CollectionsKt.getOrNull(entranceModel.getEntrances(), 3);
            if (entranceItem4 != null) {
                Object patchedTab = PatchProxy.apply(this, ValmeDexHomeBottomEntrance.class, "6");
                addTabItem((ViewGroup) (patchedTab == PatchProxyResult.class ? this.fourthTabView.getValue() : patchedTab), entranceItem4);
            }
            EntranceConfig.EntranceItem entranceItem5 = (EntranceConfig.EntranceItem) CollectionsKt.getOrNull(entranceModel.getEntrances(), 4);
            if (entranceItem5 != null) {
                Object patchedTab = PatchProxy.apply(this, ValmeDexHomeBottomEntrance.class, "7");
                addTabItem(patchedTab != PatchProxyResult.class ? (ViewGroup) patchedTab : (ViewGroup) this.fifthTabView.getValue(), entranceItem5);
            }
            // The icon work goes through post, so it runs later from the icon view's message queue
            // rather than during binding.
            getIconView().post(new IconPostRunnable(this));
            // Every entrance is reported as shown, including any beyond the fifth that get no slot.
            // The report value is sent as both operation_type and jump_target.
            for (EntranceConfig.EntranceItem reportValue : entranceModel.getEntrances()) {
                reportElementShow("TAB_AI_CREAT_DIALOG", MapsKt.mapOf(TuplesKt.to("operation_type", reportValue.getReportValue()), TuplesKt.to("jump_target", reportValue.getReportValue())));
            }
        }
    }

    /**
     * Inflates one item view, fills its icon, title and tag from the entry and wires its click,
     * then replaces whatever the slot held. Binding the same slot again therefore leaves one item,
     * not two.
     */
    public final void addTabItem(ViewGroup viewGroup, EntranceConfig.EntranceItem entranceItem) {
        if (!PatchProxy.applyVoidTwoRefs(viewGroup, entranceItem, this, ValmeDexHomeBottomEntrance.class, "13")) {
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewInflater.inflate(context(), 2131558852);
            KwaiImageView kwaiImageView = (KwaiImageView) constraintLayout.findViewById(R.id.iv_icon);
            TextView textView = (TextView) constraintLayout.findViewById(R.id.tv_text);
            KwaiImageView kwaiImageView2 = (KwaiImageView) constraintLayout.findViewById(R.id.iv_new_tag);
            // Only the icon view is null-checked; the text and tag views are used as found.
            Intrinsics.checkNotNull(kwaiImageView);
            ImageViewUtilsKt.loadImage$default(kwaiImageView, entranceItem.getIconUrl(), 0, 2, null);
            LocalizedValue<String> title = entranceItem.getTitle();
            // A missing title sets the text to null, which a TextView shows as empty.
            textView.setText(title != null ? (String) title.curValue() : null);
            LocalizedValue<EntranceConfig.EntranceTag> entranceTag = entranceItem.getTag();
            // A missing tag reaches TabTagBinder as null, along with the item's jump URL.
            new TabTagBinder(kwaiImageView2, entranceTag != null ? entranceTag.curValue() : null, entranceItem.getJumpUrl()).bind();
            constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (!PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                        // The panel is hidden before routing, so it is hidden even when no
                        // activity is available.
                        ValmeDexHomeBottomEntrance.this.dismissDialog();
                        ValmeDexBaseComponent component = ValmeDexHomeBottomEntrance.this;
                        String jumpUrl = entranceItem.getJumpUrl();
                        Objects.requireNonNull(component);
                        // Opens the entrance's jump URL, then notifies listeners.
                        if (!PatchProxy.applyVoidOneRefs(jumpUrl, component, ValmeDexHomeBottomEntrance.class, "9")) {
                            FragmentActivity activity = component.getActivity();
                            if (activity != null) {
                                // Routing needs a FragmentActivity; without one the URL is not
                                // opened, but the event below is still posted.
                                KrouterDispatcher.route(RouteRequest.create(activity, jumpUrl), null);
                            }
                            EventBus.getDefault().post(new CreateDialogEvent());
                        }
                        // trackTabClick receives the item's root view, whose context decides
                        // whether a click is logged.
                        ValmeDexHomeBottomEntrance.this.trackTabClick(constraintLayout, entranceItem.getReportValue());
                    }
                }
            });
            viewGroup.removeAllViews();
            // -1 and -2 are the platform's MATCH_PARENT width and WRAP_CONTENT height.
            viewGroup.addView(constraintLayout, -1, -2);
        }
    }

    /**
     * Logs the click only when the view's context is itself an Activity instance; a null view or
     * any other context logs nothing. The string goes out as both operation_type and jump_target,
     * matching the show report in onBindModel.
     */
    public final void trackTabClick(View view, String str) {
        if (!PatchProxy.applyVoidTwoRefs(view, str, this, ValmeDexHomeBottomEntrance.class, "12")) {
            Activity activity = null;
            Context context = view != null ? view.getContext() : null;
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            if (activity != null) {
                GeneralTracker.INSTANCE.logClickEvent("TAB_AI_CREAT_DIALOG", activity, MapsKt.hashMapOf(TuplesKt.to("operation_type", str), TuplesKt.to("jump_target", str)));
            }
        }
    }

    @Override
    public void onDestroy() {
        // When PatchProxy handles the call, super.onDestroy is skipped as well.
        if (!PatchProxy.applyVoid(this, ValmeDexHomeBottomEntrance.class, "14")) {
            super.onDestroy();
            KLogger.f("ValmeDexHomeBottomEntrance", "onDestroy");
        }
    }

    @Override
    public void setupViews() {
        if (!PatchProxy.applyVoid(this, ValmeDexHomeBottomEntrance.class, "11")) {
            EntranceModel entranceModel = (EntranceModel) getViewModel();
            // Throws a NullPointerException when no view model is set, before anything is
            // refilled.
            Objects.requireNonNull(entranceModel);
            // Refills the model's entrance list from the current bottom-entrance config.
            if (!PatchProxy.applyVoid(entranceModel, EntranceModel.class, "2")) {
                EntranceConfig entranceConfig = HomeEntranceRepository.instance.getHomeEntranceConfig();
                // With no config, the list keeps its old items. With a config but no bottom
                // entries, the list ends up empty because clear runs first.
                if (entranceConfig != null) {
                    entranceModel.entrances.clear();
                    Iterable bottomEntrance = entranceConfig.getBottomEntrance();
                    if (bottomEntrance != null) {
                        for (EntranceConfig.EntranceItem item : (Iterable<EntranceConfig.EntranceItem>) bottomEntrance) {
                            // Items are appended in config order, which sets which slot each one
                            // fills in onBindModel.
                            entranceModel.entrances.add(item);
                        }
                    }
                }
            }
        }
    }
}
