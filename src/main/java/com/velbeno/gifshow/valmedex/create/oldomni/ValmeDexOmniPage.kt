/*
 * Hosts the list page that combines a recycler list, a rich-edit text area and a to-bottom
 * component, each inflated into its own view stub and driven by a sub-model of
 * ValmeDexOmniViewModel. On creation it sends an entrance click report built from mCurPageParams
 * and a page-show report. It also pushes the top view below the status bar, queues bundle handling
 * one second later, and ties the background and list opacity to the model's listAlpha. Pause and
 * resume move entries between the runningEntries and pausedEntries maps of the model's stateCache
 * and pause or resume thumbnail preloading. bindData routes item, task and recharge events into
 * the model.
 */
package com.velbeno.gifshow.valmedex.create.oldomni

import album.AlbumThumbnailPreloadScheduler
import android.os.BaseBundle
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import krn.memory.KrnLaunchModel
import com.kwai.kling.R
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent
import com.velbeno.gifshow.valmedex.common.event.ValmeDexRechargeVipEvent
import com.velbeno.gifshow.valmedex.view.ValmeDexViewHelper
import app.valmedex.component.FenmeRex
import util.DimensionUtils
import imageload.ImageLoader
import naming.NamingUtils
import omnievent.OmniItemEvent
import omniresource.ValmeDexResourceManager
import report.PageReportFactory
import report.ReportEnv
import report.ReportPage
import richedit.OmniBackground
import richedit.RichEditTextComponent
import richeditevent.RichEditEvents
import task.ValmeDexTaskEvent

@Keep
class ValmeDexOmniPage(lifecycleOwner: LifecycleOwner, val bundle: Bundle) :
    FenmeRexPage<ValmeDexOmniViewModel>(lifecycleOwner, ValmeDexOmniViewModel::class.java) {

    /**
     * The lookup runs on first access rather than at construction; the listAlpha observer fades
     * this view.
     */
    private val omniListBgViewDelegate = lazy<KwaiImageView> {
        bindView(R.id.omni_list_bg) as KwaiImageView
    }

    val omniListBgView: KwaiImageView
        get() = omniListBgViewDelegate.value

    private val mTopViewDelegate = lazy<View> {
        bindView(R.id.v_top)
    }

    private val mTopView: View
        private get() = mTopViewDelegate.value

    /**
     * buildReportPage fills this map; onPageCreated reads its entry_action_code, action_code,
     * version and source keys.
     */
    private val mCurPageParams = HashMap<String, String>()

    override fun buildPage(viewModel: ValmeDexOmniViewModel) {
        // The rich-edit model is initialised from the bundle before the components that share it
        // are created.
        viewModel.richEditModel().initFromBundle(bundle)

        // Each component is inflated into the stub whose id is passed. The alpha observer later
        // finds the list component again through this recycle view stub id.
        addComponent(
            ValmeDexRecycleViewComponent(
                viewModel.recycleModel(),
                ValmeDexOmniPageItemFactory(viewModel)
            ), R.id.valmedex_view_stub_recycle_view
        )

        addComponent(
            RichEditTextComponent(viewModel.richEditModel()),
            R.id.valmedex_stub_rich_edit_text
        )

        addComponent(
            ValmeDexToBottomComponent(viewModel.toBottomModel()),
            R.id.valmedex_stub_to_bottom
        )
    }

    override fun layoutId(): Int {
        return 2131559500
    }

    override fun onPageCreated(viewModel: ValmeDexOmniViewModel) {

        super.onPageCreated(viewModel)

        // Any key absent from mCurPageParams is reported as an empty string through orEmpty.
        doElementClickReport(
            "ENTRANCE",
            mapOf(
                "action_code" to mCurPageParams["entry_action_code"].orEmpty(),
                "target_code" to mCurPageParams["action_code"].orEmpty(),
                "version" to mCurPageParams["version"].orEmpty(),
                "source" to mCurPageParams["source"].orEmpty()
            )
        )
        doPageShow()

        val layoutParams = mTopView.layoutParams
        // Only margin layout params can carry a top margin; other kinds leave the top view
        // unchanged.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = DimensionUtils.statusBarHeight(context())
        }

        // Bundle handling waits 1000 ms on the root view's message queue and is done by
        // ValmeDexOmniPageBundleRunner.
        rootView().postDelayed(
            ValmeDexOmniPageBundleRunner(viewModel, this),
            1000L
        )

        ImageLoader.load(omniListBgView, OmniBackground.image())

        // At t <= 0 the list component is paused; any positive value resumes it. For example, 0f
        // pauses a fully transparent list, while 0.5f resumes it at half opacity.
        onChange(viewModel.listAlpha(), object : Observer<Float> {
            override fun onChanged(t: Float) {
                omniListBgView.alpha = t
                (getComponent(
                    R.id.valmedex_view_stub_recycle_view
                ) as? FenmeRex<*>)?.let { alphaComponent: FenmeRex<*> ->
                    if (t <= 0f) {
                        alphaComponent.onPause()
                    } else {
                        alphaComponent.onResume()
                    }

                    alphaComponent.view().alpha = t
                }
            }
        })
    }

    override fun onPageResume() {
        super.onPageResume()

        // This mirrors the pause in onPagePause, with preloading tied to the root view.
        albumThumbnailPreloadScheduler.resume(rootView())

        // Restore entries parked during pause that are not running again yet
        val stateCache = model().stateCache
        // A key that is already running keeps its running value. Its parked copy is dropped by the
        // clear below, and only restored entries receive resume.
        for ((key, value) in stateCache.pausedEntries) {
            if (!stateCache.runningEntries.containsKey(key)) {
                stateCache.runningEntries[key] = value
                stateCache.resume(value)
            }
        }
        stateCache.pausedEntries.clear()
    }

    override fun onPagePause() {
        super.onPagePause()

        albumThumbnailPreloadScheduler.pause()

        // Park the running entries until the page resumes
        val stateCache = model().stateCache
        // Entries are only moved here, not paused individually. Same-named keys overwrite earlier
        // parked values.
        for ((key, value) in stateCache.runningEntries) {
            stateCache.pausedEntries[key] = value
        }
        stateCache.runningEntries.clear()
    }

    override fun bindData() {
        super.bindData()

        observableRxEvent(OmniItemEvent::class.java) { event: OmniItemEvent ->
            model().handleItem(event.item(), false)
        }

        // The tip appears only while an activity is available. Cancelled events leave the task
        // state untouched. Success also hands the response's task, which may be null, to the
        // to-bottom model.
        observableRxEvent(ValmeDexTaskEvent::class.java) { event: ValmeDexTaskEvent ->
            if (event.needShowTip()) {
                this@ValmeDexOmniPage.activity()?.let { it2: GifshowActivity ->
                    ValmeDexViewHelper.showTip(it2)
                }
            }

            if (event !is ValmeDexTaskEvent.Cancelled) {
                model().updateTaskState(event.state())
                if (event is ValmeDexTaskEvent.Success) {
                    model().onTaskSuccess()
                    model().toBottomModel().setTask(event.response()?.task)
                }
            }
        }

        observableRxEvent(ValmeDexRechargeVipEvent::class.java) { event: ValmeDexRechargeVipEvent ->
            val result = event.getPayResult()
            // A null pay result, or any result code other than 1, is ignored.
            if (result != null && result.getResult() == 1) {
                NamingUtils.refresh(true, model().recycleModel())
                model().richEditModel().actionEvents().post(RichEditEvents.Refresh())
            }
        }
    }

    override fun buildReportPage(): ReportPage? {
        val launchModel: KrnLaunchModel? =
            this.bundle.getParcelable("rn_launch_model")

        var entryActionString = ""
        var source = ""
        val options: BaseBundle? = launchModel?.launchOptions
        // Both values stay empty unless the launch model and its options are both present.
        if (launchModel != null && options != null) {
            entryActionString =
                options.getString("entryActionString") ?: ""
            source = options.getString("source") ?: ""
        }

        // The Pairs are added after flatParams, so they replace any same-named keys from the
        // report context.
        val map = model().richEditModel().reportContext().flatParams() +
            Pair("entry_action_code", entryActionString) +
            Pair("source", source)

        // putAll adds to the map without clearing it, so keys from an earlier call remain unless
        // overwritten.
        mCurPageParams.putAll(map)
        return PageReportFactory.createReportPage(
            "AI_CREATE_PAGE",
            map,
            model().richEditModel().creativeContext(),
            model().richEditModel().entryContext(),
            ReportEnv.Holder.sessionId(),
            "3.0.0"
        )
    }

    override fun onDestroy() {
        // The scheduler is destroyed before the base teardown, and the resource manager is
        // released after it.
        albumThumbnailPreloadScheduler.destroy()
        super.onDestroy()

        ValmeDexResourceManager.release()
    }

    private val albumThumbnailPreloadScheduler: AlbumThumbnailPreloadScheduler =
        AlbumThumbnailPreloadScheduler()
}
