package app.valmedex.assets3;

import app.valmedex.assets.WorkListResponse;

import app.valmedex.media.ValmeDexAsset;

import api.AssetsApi;

import kotlin.collections.CollectionsKt;

import com.velbeno.gifshow.valmedex.assets.common.CommonAssetItem;
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel;
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetItemComponent;
import com.velbeno.gifshow.valmedex.assets.data.RalviRiaItemType;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import kotlin.coroutines.jvm.internal.Boxing;

import kotlin.coroutines.Continuation;

import java.util.List;

import valmedex.assets.ui.FilterParamsBuilder;
import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import paging.PagedList;

/**
 * 标题：动作资产页 ViewModel 类。
 *
 * <ul>
 *     <li>使用 {@link com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetItemComponent.ItemViewModel}
 *     作为 {@link CommonAssetItem}（{@link MotionAssetsViewModel#createAssetsState()}）；</li>
 *     <li>按 {@link MotionAssetsViewModel#sourceTag} 请求动作提取资产列表
 *     （{@link MotionAssetsViewModel#loadAssetsPage(ValmeDexRecycleViewModel.RecycleViewItem, CommonAssetsPageViewModel.FilterAction, Continuation)}）；</li>
 *     <li>资产删除与选择相关接口仅为空实现（{@link MotionAssetsViewModel#checkDeletable(List, Continuation)} /
 *     {@link MotionAssetsViewModel#deleteAssets(List, boolean, Continuation)} / {@link MotionAssetsViewModel#updateItemSelection(ValmeDexAsset, boolean, Continuation)}）；</li>
 *     <li>关闭自动加载能力。</li>
 * </ul>
 */
public final class MotionAssetsViewModel extends CommonAssetsPageViewModel {

    /**
     * 资产列表请求的 source 字段，用于在
     * {@link MotionAssetsViewModel#loadAssetsPage(ValmeDexRecycleViewModel.RecycleViewItem, CommonAssetsPageViewModel.FilterAction, Continuation)}
     * 内构建入参。
     */
    @NotNull
    public String sourceTag = "";

    /**
     * 类初始化。
     */
    public MotionAssetsViewModel() {
        // Runs in the constructor, so the filter view model is configured before any page is
        // requested.
        this.getFilterViewModel().getManagerVisible().setValue(Boolean.FALSE);
        // 不自动拉取列表
        this.setAutoLoadEnabled(false);
    }

    /**
     * 创建用于展示相关资产的 {@link CommonAssetItem} 实现。
     *
     * @return {@link CommonAssetItem}.
     */
    @NotNull
    @Override
    public CommonAssetItem createAssetsState() {
        // Called once per item state, so each call returns a new instance and nothing is shared
        // between items.
        return new ValmeDexCommonAssetItemComponent.ItemViewModel();
    }

    /**
     * 获取当前页面包含的资源页面类型列表。
     *
     * <p>说明：仅展示 {@link RalviRiaItemType#COMMON} 类型。</p>
     *
     * @return 列表，对应 {@link RalviRiaItemType#getValue()}.
     */
    @NotNull
    @Override
    public List<Integer> getPageTypes() {
        // Single-element list, so this page shows exactly one asset type.
        return CollectionsKt.listOf(
            RalviRiaItemType.COMMON.getValue()
        );
    }

    /**
     * 检查是否可以删除选中的资产列表（空实现）。
     *
     * @param assets  待检测资产列表.
     * @param $completion Continuation<? super Boolean>.
     *
     * @return false
     */
    @Nullable
    @Override
    public Object checkDeletable(
        @NotNull List<? extends ValmeDexAsset> assets,
        @NotNull Continuation<? super Boolean> $completion
    ) {
        // Always false, boxed because the suspend contract returns an Object, so no motion asset
        // is ever treated as deletable.
        return Boxing.boxBoolean(
            false
        );
    }

    /**
     * 删除相关资产列表（空实现）。
     *
     * @param assets  待删除资产列表.
     * @param isOnlyWebCache 删除模式.
     * @param $completion Continuation<? super Boolean>.
     *
     * @return false
     */
    @Nullable
    @Override
    public Object deleteAssets(
        @NotNull List<? extends ValmeDexAsset> assets,
        boolean isOnlyWebCache,
        @NotNull Continuation<? super Boolean> $completion
    ) {
        // Always false, whatever the mode flag; no asset is removed.
        return Boxing.boxBoolean(
            false
        );
    }

    /**
     * 更新条目选择状态（空实现）。
     *
     * @param asset  待检测资产.
     * @param selected 试图切换的选择状态.
     * @param $completion Continuation<? super Boolean>.
     *
     * @return false
     */
    @Nullable
    @Override
    public Object updateItemSelection(
        @NotNull ValmeDexAsset asset,
        boolean selected,
        @NotNull Continuation<? super Boolean> $completion
    ) {
        // Always false, so a selection change is never accepted.
        return Boxing.boxBoolean(
            false
        );
    }

    /**
     * 异步请求动作提取相关资产列表。
     *
     * @param listItem  待加载的列表项.
     * @param filterAction  Filter 筛选条件/对象/事件发生源.
     * @param $completion Continuation<? super PagedList<ValmeDexAsset>>.
     *
     * @return {@link PagedList}.
     */
    @Nullable
    @Override
    public Object loadAssetsPage(
        @NotNull ValmeDexRecycleViewModel.RecycleViewItem listItem,
        @NotNull CommonAssetsPageViewModel.FilterAction filterAction,
        @NotNull Continuation<? super PagedList<ValmeDexAsset>> $completion
    ) {
        ValmeDexRecycleViewDataHelper<ValmeDexAsset> helper = this.getRecyclerAdapter();
        // The type is fixed to MOTION_EXTRACTION. sourceTag starts as "", so the caller must set
        // it before loading; auto-load is off, so loading waits for that call. The fifth argument
        // keeps its declared default.
        Observable observable = AssetsApi.get().getAssetsWorkList(
            FilterParamsBuilder.build(filterAction, listItem.getCursor(), "MOTION_EXTRACTION", sourceTag)
        );
        // WorkListResponse.class, the work list's response type, is passed to the helper together
        // with the request and the list item.
        return helper.loadData(
            observable,
            listItem,
            WorkListResponse.class,
            $completion
        );
    }


}
