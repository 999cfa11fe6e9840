/*
 * Handles the three kinds of item event on the asset page: click, long click and selection change,
 * all acting on the one CommonAssetsPageViewModel passed to the constructor. A click goes to a
 * registered ItemClickAction if there is one. Otherwise it makes sure the paged and grid lists
 * hold the items, finds the clicked item's index, syncs both lists to it and opens the detail feed
 * screen. A long click enters select mode and preselects the item. A selection change updates the
 * selected set and the tab index. Each branch reports back through PatchProxy.onMethodExit before
 * returning or throwing.
 */
package app.valmedex.asset;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.base.RalviRiaPageCreatorFactory;
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel;
import com.velbeno.gifshow.valmedex.assets.common.ItemEvent;
import com.velbeno.gifshow.valmedex.assets.feed.DetailFeedPageViewModel;
import com.velbeno.gifshow.valmedex.assets.feed.DalriNorPageFeedFragment;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSingleFragmentActivity;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import listitem.ItemModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import app.valmedex.media.ValmeDexAsset;

import app.bramevio.ValmeDexPageJumper;

import kotlin.jvm.internal.Intrinsics;

/**
 * 点击处理
 */
public final class AssetsEventHandler implements Function1 {
    /**
     * Page state that every branch reads and mutates; the same instance is also the shared view
     * model the detail feed is opened with.
     */
    public final CommonAssetsPageViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        CommonAssetsPageViewModel viewModel = this.viewModel;
        ItemEvent itemEvent = (ItemEvent) obj;
        // If the patch proxy returns anything other than the PatchProxyResult.class sentinel, that
        // value is returned as the result and none of the handling below runs.
        Object result = PatchProxy.applyTwoRefsWithListener(viewModel, itemEvent, null, CommonAssetsPageViewModel.class, "32");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            Intrinsics.checkNotNullParameter(itemEvent, "it");
            if (itemEvent instanceof ItemEvent.ItemClick) {
                Objects.requireNonNull(viewModel);
                // Same sentinel rule: a patched answer replaces the local check of whether an
                // ItemClickAction handler is registered in actionsByType.
                Object hasActionResult = PatchProxy.applyOneRefs(CommonAssetsPageViewModel.ItemClickAction.class, viewModel, ValmeDexPageViewModel.class, "16");
                boolean hasAction;
                if (hasActionResult != PatchProxyResult.class) {
                    hasAction = (Boolean) hasActionResult;
                } else {
                    Intrinsics.checkNotNullParameter(CommonAssetsPageViewModel.ItemClickAction.class, "clazz");
                    hasAction = viewModel.actionsByType.containsKey(CommonAssetsPageViewModel.ItemClickAction.class);
                }
                // A registered ItemClickAction takes over the click completely, so the list fill,
                // index lookup and navigation below are skipped.
                if (hasAction) {
                    ItemEvent.ItemClick itemClick = (ItemEvent.ItemClick) itemEvent;
                    viewModel.dispatchEvent(new CommonAssetsPageViewModel.ItemClickAction(itemClick.getView(), itemClick.getItemData()));
                    unit = Unit.INSTANCE;
                    // onMethodExit is called on each exit path, early returns included, to pair
                    // with the entry call above.
                    PatchProxy.onMethodExit(CommonAssetsPageViewModel.class, "32");
                    return unit;
                }
                // Both lists are filled from the grid data only when the primary list is empty.
                // Only rows whose type is in getPageTypes are copied, and each list gets a
                // "no_more" footer.
                if (viewModel.getPagedListModel().getDataList().isEmpty()) {
                    ArrayList arrayList = new ArrayList<>();
                    List<Integer> recycleItemTypes = viewModel.getPageTypes();
                    Iterator<ValmeDexAsset> it4 = viewModel.getItemListModel().getDataList().iterator();
                    while (it4.hasNext()) {
                        ItemModel next = it4.next();
                        if (recycleItemTypes.contains(next.recycleViewType())) {
                            arrayList.add(next);
                        }
                    }
                    // One RecycleViewItem serves as both cursor and footer for both lists, so the
                    // paged and grid lists end in the same state.
                    ValmeDexRecycleViewModel.RecycleViewItem noMore = new ValmeDexRecycleViewModel.RecycleViewItem("no_more", 100);
                    viewModel.getPagedListModel().updatePageCursor("no_more", noMore);
                    viewModel.getPagedListModel().onRefreshResult(arrayList, noMore);
                    viewModel.getGridListModel().updatePageCursor("no_more", noMore);
                    viewModel.getGridListModel().onRefreshResult(arrayList, noMore);
                }
                ItemEvent.ItemClick itemClick2 = (ItemEvent.ItemClick) itemEvent;
                ValmeDexAsset itemData = itemClick2.getItemData();
                // Index lookup of the clicked item in the paged list; a patched result is used as
                // is, otherwise the list is scanned below.
                Object indexResult = PatchProxy.applyTwoRefs(viewModel, itemData, null, CommonAssetsPageViewModel.class, "31");
                int intValue;
                if (indexResult == PatchProxyResult.class) {
                    Iterator<ValmeDexAsset> iterator = viewModel.getPagedListModel().getDataList().iterator();
                    // Linear scan using equality, not identity. For example, list [a, b, c] with
                    // itemData equal to b stops at 1; no match leaves -1.
                    intValue = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            intValue = -1;
                            break;
                        }
                        ValmeDexAsset next = iterator.next();
                        int nextIndex = intValue + 1;
                        // intValue can only go negative if the count wraps past Integer.MAX_VALUE,
                        // in which case the scan throws instead of returning a bogus index.
                        if (intValue < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        if (Intrinsics.areEqual(next, itemData)) {
                            break;
                        }
                        intValue = nextIndex;
                    }
                } else {
                    intValue = ((Number) indexResult).intValue();
                }
                // An item missing from the paged list (-1) makes the click do nothing: no
                // selection change and no navigation.
                if (intValue >= 0) {
                    viewModel.lastSelectedIndex = intValue;
                    // Unless patched, both lists move to the same position, which is valid for
                    // both because they were filled from the same list above.
                    if (!PatchProxy.applyVoidInt(DetailFeedPageViewModel.class, "6", viewModel, intValue)) {
                        viewModel.pagedListModel.getCurrentPosition().setValue(intValue);
                        viewModel.gridListModel.getCurrentPosition().setValue(intValue);
                    }
                    ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;
                    Context context = itemClick2.getView().getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    String modelKey = itemClick2.modelKey;
                    RalviRiaPageCreatorFactory.PageType pageType = viewModel.pageType;
                    String value;
                    // A missing page type or page type value is sent as an empty fromPage string,
                    // so the non-null check on it below holds.
                    if (pageType == null || (value = pageType.getValue()) == null) {
                        value = "";
                    }
                    String prefix = viewModel.searchPrefix;
                    View view = itemClick2.getView();
                    Objects.requireNonNull(valmeDexPageJumper);
                    // The intent is built locally when patching is unsupported or the patch does
                    // not handle the call.
                    if (!PatchProxy.isSupport(ValmeDexPageJumper.class) || !PatchProxy.applyVoid(new Object[]{context, modelKey, value, prefix, view, Boolean.TRUE}, valmeDexPageJumper, ValmeDexPageJumper.class, "33")) {
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(modelKey, "viewModelKey");
                        Intrinsics.checkNotNullParameter(value, "fromPage");
                        Intrinsics.checkNotNullParameter(prefix, "customViewModelPrefix");
                        Intent intent = new Intent(context, ValmeDexSingleFragmentActivity.class);
                        // The new activity hosts DalriNorPageFeedFragment and looks up this view
                        // model through the key and prefix extras instead of receiving the list in
                        // the intent.
                        intent.putExtra("fragment", DalriNorPageFeedFragment.class);
                        intent.putExtra("shared_view_model", modelKey);
                        intent.putExtra("edge2edge", true);
                        intent.putExtra("shared_view_model_prefix", prefix);
                        intent.putExtra("from_page_name", value);
                        // Without a source view there is nothing to animate from, so a plain
                        // startActivity is used; otherwise the launch animates from the clicked
                        // view.
                        if (view == null) {
                            context.startActivity(intent);
                        } else {
                            valmeDexPageJumper.startShrinkAnimation(context, intent, view);
                        }
                    }
                }
            } else if (itemEvent instanceof ItemEvent.ItemLongClick) {
                // With autoLoadEnabled off, a long click is ignored and processSuccess is never
                // invoked.
                if (!viewModel.autoLoadEnabled) {
                    unit = Unit.INSTANCE;
                    PatchProxy.onMethodExit(CommonAssetsPageViewModel.class, "32");
                    return unit;
                }
                // Only an explicit FALSE counts as hidden; a null LiveData value is not equal to
                // FALSE, so it falls through to select mode.
                Object selectable = viewModel.filterViewModel.getManagerVisible().getValue();
                Boolean falseValue = Boolean.FALSE;
                if (Intrinsics.areEqual(selectable, falseValue)) {
                    ((ItemEvent.ItemLongClick) itemEvent).getProcessSuccess().invoke(falseValue);
                    unit = Unit.INSTANCE;
                    PatchProxy.onMethodExit(CommonAssetsPageViewModel.class, "32");
                    return unit;
                }
                ItemEvent.ItemLongClick itemLongClick = (ItemEvent.ItemLongClick) itemEvent;
                // Failed or running items are not preselected, but enterSelectMode, the tab update
                // and the success callback still run.
                if (!itemLongClick.getItemData().isFailedStatus() && !itemLongClick.getItemData().isRunningStatus()) {
                    itemLongClick.getItemData().changeSelectedStatus(true);
                    viewModel.toggleSelection(itemLongClick.getItemData(), true);
                }
                viewModel.enterSelectMode();
                // The tab index follows the number of selected items, e.g. three selected items
                // give index 3.
                viewModel.setTabIndex(viewModel.selectedItems.size());
                itemLongClick.getProcessSuccess().invoke(Boolean.TRUE);
            } else {
                // Any event type other than the three handled ones throws, after onMethodExit,
                // like an exhaustive Kotlin when.
                if (!(itemEvent instanceof ItemEvent.ItemSelectedChanged)) {
                    NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
                    PatchProxy.onMethodExit(CommonAssetsPageViewModel.class, "32");
                    throw exception;
                }
                ItemEvent.ItemSelectedChanged selectedChanged = (ItemEvent.ItemSelectedChanged) itemEvent;
                // Unlike a long click, this applies the given selected flag directly and does not
                // enter select mode.
                viewModel.toggleSelection(selectedChanged.itemData, selectedChanged.selected);
                viewModel.setTabIndex(viewModel.selectedItems.size());
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(CommonAssetsPageViewModel.class, "32");
        }
        return unit;
    }

    public AssetsEventHandler(CommonAssetsPageViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
