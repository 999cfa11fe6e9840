/*
 * Shows one folder's works as a list, built on the common assets page. buildPage copies the folder
 * from the bundle into the view model, adds the title and count bar components, then hands over to
 * the parent page. onPageCreated connects the back button and listens for HideTitle events from
 * the view model, which drive doTitleAnimation. Page selection turns the count bar on and off
 * through the model. mInitTitleHeight carries the title's height from a collapse to the next
 * expand.
 */
package com.velbeno.gifshow.valmedex.assets.folder.listpage

import android.animation.ValueAnimator
import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import app.valmedex.assets.FolderInfo
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.assets.common.RalviRiaOfCommonPage
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetItemComponent
import com.velbeno.gifshow.valmedex.assets.item.AssetsCountBarComponent
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexPageTitle
import app.evmero.report.EvmeroLogger
import report.ReportPage
import util.DimensionUtils

@Keep
class RalviRiaOfFolderWorkListPage(lifecycleOwner: LifecycleOwner, bundle: Bundle) : RalviRiaOfCommonPage<RalviRiaOfFolderWorkListViewModel>(lifecycleOwner, bundle, RalviRiaOfFolderWorkListViewModel::class.java) {

    /**
     * Filled only when the title collapses. An expand that comes before any collapse animates from
     * 0 to 0.
     */
    var mInitTitleHeight = 0F

    override fun buildReportPage(): ReportPage? = EvmeroLogger.createEvent("RalviRiaOfFolderWorkListPage")

    override fun layoutId(): Int = 2131558815

    /**
     * Every item component gets the view model's assets state object, cast to the item view model
     * type that createAssetsState returns.
     */
    override fun createItemComponent(position: Int): ValmeDexRecycleItemComponent<*, *> {
        return ValmeDexCommonAssetItemComponent(model().getAssetsState() as ValmeDexCommonAssetItemComponent.ItemViewModel)
    }

    override fun buildPage(viewModel: RalviRiaOfFolderWorkListViewModel) {
        DimensionUtils.applyTopInset(rootView())
        // The folder is read before the components are added, so setFolder has already put the
        // folder name and count into the title model.
        initPrams()
        addComponent(ValmeDexPageTitle(viewModel.titleModel), R.id.valmedex_stub_page_title)
        addComponent(AssetsCountBarComponent(viewModel.topBarModel), R.id.valmedex_stub_assets_topbar)
        super.buildPage(viewModel)
    }
    fun initPrams() {
        // With no "asset_folder" entry the cast yields null, and the view model keeps its empty
        // folder id and title.
        val assetFolder: FolderInfo? = bundle.getSerializable("asset_folder") as FolderInfo?
        assetFolder?.let {
            model().setFolder(it)
        }
    }

    override fun onPageCreated(viewModel: RalviRiaOfFolderWorkListViewModel) {
        super.onPageCreated(viewModel)
        // The title's back button closes the activity; the clicked view is ignored.
        viewModel.titleModel.setBackButtonModel { v ->
            activity()?.finish()
        }
        // Observation is bound to this page's lifecycle. show=true expands the title and false
        // collapses it.
        viewModel.onOutAction(lifecycleOwner.lifecycle, RalviRiaOfFolderWorkListViewModel.HideTitle::class.java) {
            doTitleAnimation(it.show)
        }
    }

    override fun onPageSelected() {
        super.onPageSelected()
        // Showing the page makes the count bar visible, and hiding the page hides it.
        model().onPageShow()
    }

    override fun onPageUnSelected() {
        super.onPageUnSelected()
        model().onPageHide()
    }

    // Animates the title bar height back to its measured height, or collapses it to zero.
    fun doTitleAnimation(expand: Boolean){
        val titleComponent = getComponent(R.id.valmedex_stub_page_title)
        titleComponent?.rootView?.let { view ->
            if (expand) {
                val animation = ValueAnimator.ofFloat(0F, mInitTitleHeight)
                animation.duration = 300
                animation.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        // The animated float is truncated to whole pixels and used as the layout
                        // height. Reassigning layoutParams applies the new height.
                        val progress = (animation.animatedValue as Float).toInt()
                        val layoutParmas = view.layoutParams
                        layoutParmas.height =progress
                        view.layoutParams = layoutParmas
                    }
                })
                animation.start()
            } else {
                // The height is recorded before collapsing so that a later expand can restore it.
                // For example, a 144 px title animates 144→0 over 300 ms, and later 0→144.
                mInitTitleHeight = view.measuredHeight.toFloat()
                val animation = ValueAnimator.ofFloat(mInitTitleHeight, 0f)
                animation.duration = 300
                animation.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        val progress = (animation.animatedValue as Float).toInt()
                        val layoutParmas = view.layoutParams
                        layoutParmas.height = progress
                        view.layoutParams = layoutParmas
                    }
                })
                animation.start()
            }
        }
    }
}
