/*
 * Pager item that shows one identity. bindIdentityItem makes the item the bottom bar's selection
 * and loads its background image. The detail body is a KwaiRnContainerView page that
 * renderDetailPage builds from the bound item serialized to JSON. A render happens on each onShow
 * and on each "modified" identity event whose item id matches the bound item. Each render releases
 * and replaces the previous page, and onDestroy releases the last one. The shared
 * DetailFeedItemViewModel supplies the side-open percent, which is passed to FloatSetter children
 * as volume. It also supplies the identity limit info from its extras to the action view model.
 * Page-scroll offsets go to the same children as speed.
 */
package app.valmedex.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.viewpage.ViewPageItemComponent;
import app.valmedex.feedshare.BottomBarComponent;
import app.valmedex.feedshare.IdentityActionViewModel;
import com.kwai.kds.krn.api.page.KwaiRnContainerView;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexIdentityUpdateEvent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.create.omni.model.IdentityLimitInfo;
import app.exception.AppContext;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import util.DimensionUtils;
import listitem.ItemModel;
import app.valmedex.assets.IdentityItem;
import app.insets.ImageViewUtilsKt;
import io.reactivex.functions.Consumer;
import json.JsonSerializer;
import krn.memory.KrnLaunchModel;
import app.valmedex.media.FloatSetter;
import app.bramevio.ValmeDexTypes;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IdentityDetailPageItemComponent extends ViewPageItemComponent {

    /**
     * Kotlin Lazy runs its initializer once on first getValue and then returns the cached view.
     * That first read is in getContainer.
     */
    @NotNull
    public final Lazy container$delegate = LazyKt.lazy(new IdentityRnLayoutLazy(this));
    /**
     * Read in bindIdentityItem only when PatchProxy key "2" returns its sentinel. Like the
     * container, it is resolved once.
     */
    @NotNull
    public final Lazy backgroundImage$delegate = LazyKt.lazy(new BgImageLazy(this));
    /**
     * One instance is shared with the BottomBarComponent child. It receives the selected item and
     * the limit info.
     */
    @NotNull
    public final IdentityActionViewModel bottomBarViewModel;
    /**
     * Null until the first render, then replaced on every render. It is kept so the previous page
     * can be released before a new one is made, and on destroy.
     */
    @Nullable
    public KwaiRnContainerView krnPage;


    /**
     * Taken from the item view model's getModel, so the same instance is handed to the bottom bar
     * child in onBindModel.
     */
    public IdentityDetailPageItemComponent(@NotNull DetailFeedItemViewModel viewModel) {
        super(viewModel);

        IdentityActionViewModel actionViewModel = viewModel.getModel(IdentityActionViewModel.class);
        this.bottomBarViewModel = actionViewModel;

    }

    @Override
    public int getLayoutRes() {
        return 2131558773;
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        DetailFeedItemViewModel data = (DetailFeedItemViewModel) model;
        if (PatchProxy.applyVoidOneRefs(data, this, IdentityDetailPageItemComponent.class, "5")) {
            return;
        }

        // The bottom bar is attached into the stub view with that id and reads its state from the
        // shared action view model.
        addChildComponent(new BottomBarComponent(this.bottomBarViewModel), R.id.valmedex_stub_detail_bottomBar);
    }

    @Override
    public void setupViews() {
        onBindHeader(getViewModel());
        registerIdentityListener();
    }

    public void onBindHeader(FenmeRexModel model) {
        DetailFeedItemViewModel data = (DetailFeedItemViewModel) model;
        if (PatchProxy.applyVoidOneRefs(data, this, IdentityDetailPageItemComponent.class, "3")) {
            return;
        }

        View findViewInRoot = findViewById(R.id.title_area);
        ViewGroup.LayoutParams layoutParams = findViewInRoot.getLayoutParams();
        // title bar height plus the status bar inset
        layoutParams.height = AppContext.dpToPx(44.0f) + DimensionUtils.getStatusBarHeight(findViewInRoot.getContext());
        findViewInRoot.setLayoutParams(layoutParams);
        // Bottom bar actions go to EventHandler and side-open size actions to SideOpenSizeHandler,
        // both holding this component.
        this.bottomBarViewModel.onAction(IdentityActionViewModel.IdentityAction.class, new EventHandler(this));
        ((DetailFeedItemViewModel) getViewModel()).onInAction(this, DetailFeedItemViewModel.SideOpenSize.class, new SideOpenSizeHandler(this));

        IdentityActionViewModel identityActionViewModel = this.bottomBarViewModel;
        Object obj = ((DetailFeedItemViewModel) getViewModel()).getExtras().get("identity_limit_info");
        // A missing extra or a value of another type yields null, which overwrites any earlier
        // omniModel.
        IdentityLimitInfo identityLimitInfo = obj instanceof IdentityLimitInfo ? (IdentityLimitInfo) obj : null;
        identityActionViewModel.omniModel = identityLimitInfo;
    }

    public void registerIdentityListener() {
        if (PatchProxy.applyVoid(this, IdentityDetailPageItemComponent.class, "6")) {
            return;
        }

        subscribeEvent(ValmeDexIdentityUpdateEvent.class, new Consumer<ValmeDexIdentityUpdateEvent>() {
            @Override
            public void accept(ValmeDexIdentityUpdateEvent valmeDexIdentityUpdateEvent) {
                if (PatchProxy.applyVoidOneRefs(valmeDexIdentityUpdateEvent, this, getClass(), "1")) {
                    return;
                }
                // Only "modified" events are handled; every other action type is ignored.
                if (!Intrinsics.areEqual(valmeDexIdentityUpdateEvent.getActionType(), "modified")) {
                    return;
                }
                IdentityItem eventItem = valmeDexIdentityUpdateEvent.getIdentityItem();
                String eventItemId = eventItem != null ? eventItem.getId() : null;
                IdentityItem currentItem = (IdentityItem) getData();
                // areEqual treats two nulls as equal, so an event without an item matches an
                // unbound page. The inner null check then stops it.
                if (Intrinsics.areEqual(eventItemId, currentItem != null ? currentItem.getId() : null)) {
                    IdentityItem identityItem = valmeDexIdentityUpdateEvent.getIdentityItem();
                    if (identityItem != null) {
                        IdentityDetailPageItemComponent component = IdentityDetailPageItemComponent.this;
                        // The order matters. Binding refreshes the bottom bar and background with
                        // the new item. setData must come before renderDetailPage because that
                        // method reads getData and serializes whatever it returns.
                        component.bindIdentityItem(identityItem, component.getPosition());
                        component.setData(identityItem);
                        component.renderDetailPage();
                    }
                }
            }
        });
    }

    @Override
    public void bindItem(ItemModel item, int i) {
        // A non-IdentityItem model fails with ClassCastException here.
        bindIdentityItem((IdentityItem) item, i);
    }

    public void bindIdentityItem(@NotNull IdentityItem identityItem, int i) {
        if (PatchProxy.applyVoidObjectInt(IdentityDetailPageItemComponent.class, "4", this, identityItem, i)) {
            return;
        }

        // Applies the current side-open percent at once, so a newly bound page matches the side
        // panel without waiting for the next size action.
        dispatchAlpha(((DetailFeedItemViewModel) getViewModel()).getSideOpenPercent());
        IdentityActionViewModel identityActionViewModel = this.bottomBarViewModel;
        // A patch on IdentityActionViewModel key "2" can replace the selection update. Otherwise
        // the item is stored and observers are notified.
        if (!PatchProxy.applyVoidOneRefs(identityItem, identityActionViewModel, IdentityActionViewModel.class, "2")) {
            identityActionViewModel.selectedItem = identityItem;
            identityActionViewModel.notifyChanged();
        }
        // The sentinel means no patch, so the lazily found background view is used. Any other
        // result is used as the image view.
        Object backgroundImage = PatchProxy.apply(this, IdentityDetailPageItemComponent.class, "2");
        ImageViewUtilsKt.loadImageVariant$default((KwaiImageView) (backgroundImage == PatchProxyResult.class ? this.backgroundImage$delegate.getValue() : backgroundImage), identityItem.backgroundImageUrl(), 480, 0, 4, null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Asks isSupport first, so the patch lookup runs only when a patch exists for this class.
        if (PatchProxy.isSupport(IdentityDetailPageItemComponent.class) && PatchProxy.applyVoidThreeRefs(position, positionOffset, positionOffsetPixels, this, IdentityDetailPageItemComponent.class, "10")) {
            return;
        }

        super.onPageScrolled(position, positionOffset, positionOffsetPixels);

        // The page scroll offset (positionOffset) is forwarded as speed to every FloatSetter child.
        for (Map.Entry entry : ((Map<?, ?>) getChildComponents()).entrySet()) {

            // Children that are not FloatSetter are skipped.
            ValmeDexUiComponent component = (ValmeDexUiComponent) entry.getValue();
            if ((component instanceof FloatSetter)) {
                ((FloatSetter) component).setSpeed(positionOffset);
            }
        }
    }

    public final void renderDetailPage() {
        if (PatchProxy.applyVoid(this, IdentityDetailPageItemComponent.class, "7")) {
            return;
        }

        IdentityItem identityItem = (IdentityItem) getData();
        // With no bound item nothing changes, and any existing page stays in place.
        if (identityItem == null) {
            return;
        }
        if (krnPage != null) {
            // The old page is released before its view is removed, so two pages are never live at
            // once.
            krnPage.release();
        }
        getContainer().removeAllViews();
        KwaiRnContainerView containerView = new KwaiRnContainerView(getContainer().getContext());
        FrameLayout container = getContainer();
        // Stored before addView so that krnPage always names the attached page.
        krnPage = containerView;
        container.addView(krnPage);

        KwaiRnContainerView krnContainerView = krnPage;

        if (krnContainerView != null) {

            View view = krnContainerView;

            // After addView the FrameLayout has given the view layout params. The page fills the
            // width and sizes its own height.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

            if (layoutParams != null) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            view.setLayoutParams(layoutParams);
        }

        KwaiRnContainerView krnContainerView2 = krnPage;

        if (krnContainerView2 != null) {
            androidx.fragment.app.FragmentActivity activity = getActivity();
            KrnLaunchModel.Builder builder = new KrnLaunchModel.Builder();
            // The launch model names the bundle and the "identityDetail" component and carries the
            // whole item as JSON under "identityItemString".
            builder.setBundleId(ValmeDexTypes.instance.typeName());
            builder.setComponentName("identityDetail");
            String identityJson = JsonSerializer.instance.toJson(identityItem);
            builder.putString("identityItemString", identityJson);

            // Loads into the current activity. The other arguments are passed as null.
            krnContainerView2.loadInternal(activity, null, builder.build(), null);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, IdentityDetailPageItemComponent.class, "9")) {
            return;
        }

        super.onDestroy();
        KwaiRnContainerView krnContainerView = this.krnPage;
        if (krnContainerView != null) {
            // krnPage is released but not set to null.
            krnContainerView.release();
        }
    }

    @Override
    public void onShow() {
        if (PatchProxy.applyVoid(this, IdentityDetailPageItemComponent.class, "8")) {
            return;
        }

        super.onShow();
        // Every show builds a fresh page, so returning to an item reloads its detail view.
        renderDetailPage();
    }

    public final FrameLayout getContainer() {
        Object result = PatchProxy.apply(this, IdentityDetailPageItemComponent.class, "1");
        if (result != PatchProxyResult.class) {
            return (FrameLayout) result;
        }
        // Without a patch result, the lazily resolved container is returned.
        return (FrameLayout) this.container$delegate.getValue();
    }

    /**
     * Passes f to setVolume on each FloatSetter child and skips all other children.
     */
    public final void dispatchAlpha(float f) {
        if (PatchProxy.applyVoidFloat(IdentityDetailPageItemComponent.class, "11", this, f)) {
            return;
        }

        for (Map.Entry entry : ((Map<?, ?>) getChildComponents()).entrySet()) {
            ValmeDexUiComponent component = (ValmeDexUiComponent) entry.getValue();
            if ((component instanceof FloatSetter)) {
                ((FloatSetter) component).setVolume(f);
            }
        }
    }


}
