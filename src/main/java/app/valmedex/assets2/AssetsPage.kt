/*
 * Backs the CREATIVES tab of the assets screen on top of a shared common page. Selecting the tab
 * fetches creative assets in the background and hands the mapped result to the page view model,
 * which also supplies the state behind each list item.
 */
package app.valmedex.assets2

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import app.evmero.report.EvmeroLogger
import com.velbeno.gifshow.valmedex.assets.common.RalviRiaOfCommonPage
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetItemComponent
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent
import report.ReportPage
import api.AssetsApi
import network.ResponseMapper
import schedulers.AppSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.session.LoadErrorConsumer

/**
 * 资产 CREATIVES Tab 页
 */
class AssetsPage(
    lifecycleOwner: LifecycleOwner,
    bundle: Bundle,
) : RalviRiaOfCommonPage<RalviRiaOfMaterialPageViewModel>(
    lifecycleOwner,
    bundle, RalviRiaOfMaterialPageViewModel::class.java
) {

    override fun buildReportPage(): ReportPage? {
        // A missing flag counts as false, so the page reports unless the bundle explicitly marks
        // it as shown inside search.
        val evmeroReportPageBundle: ReportPage? = if (bundle.getBoolean("is_in_search_page", false)) {
            //在搜索界面时不构建上报页面
            null
        } else {
            //上报参数
            val evmeroReportPageParamsBundle: Map<String, Any?> = mapOf(
                "tab" to "CREATIVES"
            )
            //创建上报页面
            EvmeroLogger.createEventWithParams("KLAPP_ASSETS", evmeroReportPageParamsBundle)
        }
        return evmeroReportPageBundle
    }

    override fun onPageSelected() {
        super.onPageSelected()
        // The view model is read once here, so results go to the instance that was current when
        // the tab was selected.
        val viewModel = model()
        // 后台请求资产数据，主线程将结果交给页面 ViewModel
        AssetsApi.get().getCreativeAssets()
            .subscribeOn(AppSchedulers.background())
            .map(ResponseMapper())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ModelLoadConsumer(viewModel), LoadErrorConsumer.INSTANCE)
    }

    /**
     * 用页面 ViewModel 提供的条目 ViewModel 创建条目组件
     */
    override fun createItemComponent(position: Int): ValmeDexRecycleItemComponent<*, *> {
        // Every position gets a component built from the same page-level assets state, and the
        // position itself is ignored. The cast throws if that state is not the item view model
        // type.
        return ValmeDexCommonAssetItemComponent(model().getAssetsState() as ValmeDexCommonAssetItemComponent.ItemViewModel)
    }
}
