/*
 * Extends the item component base with pager state: a current-page flag toggled by activate and
 * deactivate, and a page view model kept in step on bind and on position changes. Each lifecycle
 * override first offers the call to PatchProxy and returns early when it reports the call handled.
 * The forwarding loops walk the values of getChildComponents in the map's order and skip children
 * that do not implement ViewPageLifecycle.
 */
package app.viewpage;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;

import app.valmedex.component.FenmeRex;
import listitem.ItemModel;

import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * Passes bind, recycle and scroll to child components that implement ViewPageLifecycle. Keeps a
 * ValmeDexViewPage2ItemViewModel's position and item matching this item.
 */
@SourceDebugExtension("SMAP\nValmeDexViewPage2ItemComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexViewPage2ItemComponent.kt\ncom/velbeno/gifshow/valmedex/base/viewpage2/item/ValmeDexViewPage2ItemComponent\n+ 2 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n*L\n1#1,53:1\n216#2,2:54\n216#2,2:56\n216#2,2:58\n*S KotlinDebug\n*F\n+ 1 ValmeDexViewPage2ItemComponent.kt\ncom/velbeno/gifshow/valmedex/base/viewpage2/item/ValmeDexViewPage2ItemComponent\n*L\n17#1:54,2\n37#1:56,2\n46#1:58,2\n*E\n")
public abstract class ViewPageItemComponent<VIEW_MODEL extends ValmeDexRecycleItemViewModel,
        DATA extends ItemModel> extends ValmeDexRecycleItemComponent<VIEW_MODEL, DATA> {

    /**
     * super runs before the null check, so a null model reaches the base constructor before
     * checkNotNullParameter throws.
     */
    public ViewPageItemComponent(@NotNull VIEW_MODEL viewModel) {
        super(viewModel);
        Intrinsics.checkNotNullParameter(viewModel, "model");
    }

    // Whether this item is the pager's current, selected page.
    public boolean active;

    public final boolean isCurrentItem() {
        return active;
    }

    /** Makes this the selected page and tells it so through onSelected. */
    public final void activate() {
        active = true;
        onSelected();
    }

    /** Another page took the selection: onUnselected. */
    public final void deactivate() {
        active = false;
        onUnselected();
    }

    @Override
    public void onPositionChanged(int position) {
        if (PatchProxy.applyVoidInt(ViewPageItemComponent.class, "2", this, position)) {
            return;
        }
        super.onPositionChanged(position);
        // Unlike onBind, this updates the page model only while the item is bound, so a position
        // change on an unbound item leaves the model as it was.
        if (isBound() && getViewModel() instanceof ValmeDexViewPage2ItemViewModel) {
            ((ValmeDexViewPage2ItemViewModel) getViewModel()).setPosition(getPosition());
            Object obj = getViewModel();
            ValmeDexViewPage2ItemViewModel pageModel = obj instanceof ValmeDexViewPage2ItemViewModel ? (ValmeDexViewPage2ItemViewModel) obj : null;
            if (pageModel != null) {
                pageModel.setItem((ItemModel) getData());
            }
        }
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, ViewPageItemComponent.class, "1")) {
            return;
        }
        // The page model is updated before children are bound, so children that read it in onBind
        // see this item's position and data.
        if (getViewModel() instanceof ValmeDexViewPage2ItemViewModel) {
            ((ValmeDexViewPage2ItemViewModel) getViewModel()).setPosition(getPosition());
            Object obj = getViewModel();
            ValmeDexViewPage2ItemViewModel pageModel = obj instanceof ValmeDexViewPage2ItemViewModel ? (ValmeDexViewPage2ItemViewModel) obj : null;
            if (pageModel != null) {
                pageModel.setItem((ItemModel) getData());
            }
        }
        // Children are bound through the base first, then those implementing ViewPageLifecycle
        // also get onBind.
        bindChildComponents();
        Iterator it = getChildComponents().entrySet().iterator();
        while (it.hasNext()) {
            FenmeRex component = (FenmeRex) ((Map.Entry) it.next()).getValue();
            if (component instanceof ViewPageLifecycle) {
                ((ViewPageLifecycle) component).onBind();
            }
        }
    }

    @Override
    public void onRecycle() {
        if (PatchProxy.applyVoid(this, ViewPageItemComponent.class, "3")) {
            return;
        }
        // Recycling only forwards to lifecycle children; the page model keeps its last position
        // and item.
        Iterator it = getChildComponents().entrySet().iterator();
        while (it.hasNext()) {
            FenmeRex component = (FenmeRex) ((Map.Entry) it.next()).getValue();
            if (component instanceof ViewPageLifecycle) {
                ((ViewPageLifecycle) component).onRecycle();
            }
        }
    }

    /** Stops and frees this page's player; pages that play media override it. */
    public void releasePlayer() {
    }

    /** Drops the images this page shows; pages that show images override it. */
    public void clearImages() {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The patch check runs only when PatchProxy reports support for this class, with the three
        // values boxed for it; otherwise each lifecycle child gets the pager's scroll values
        // unchanged.
        if (PatchProxy.isSupport(ViewPageItemComponent.class) && PatchProxy.applyVoidThreeRefs(Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels), this, ViewPageItemComponent.class, "4")) {
            return;
        }
        Iterator it = getChildComponents().entrySet().iterator();
        while (it.hasNext()) {
            FenmeRex component = (FenmeRex) ((Map.Entry) it.next()).getValue();
            if (component instanceof ViewPageLifecycle) {
                ((ViewPageLifecycle) component).onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }
    }
}
