/*
 * Runs the character design page. On build it initialises the view model from the launch bundle,
 * mounts CharacterDesignComponent into its stub, and routes the view model's Action events to
 * handleAction using the owner's lifecycle. bindData then starts loading, page creation reports a
 * page show, and the report source comes from the launch model in the same bundle.
 */
package com.velbeno.gifshow.valmedex.create.characterdesign

import android.os.Bundle

import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner

import krn.memory.KrnLaunchModel
import com.kwai.kling.R
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource

import app.bramevio.ValmeDexPageJumper

import reporting.ReportBuilder

import launch.LaunchReportSource

import report.ReportPage

/**
 * Character Design 页面：挂载 [CharacterDesignComponent]，
 * 并处理 ViewModel 发出的 [ValmeDexCharacterDesignViewModel.Action]。
 */
@Keep
class ValmeDexCharacterDesignPage(
    lifecycleOwner: LifecycleOwner,
    private val bundle: Bundle,
) : FenmeRexPage<ValmeDexCharacterDesignViewModel>(
    lifecycleOwner,
    ValmeDexCharacterDesignViewModel::class.java,
) {

    override fun layoutId(): Int = 2131558742

    override fun buildPage(viewModel: ValmeDexCharacterDesignViewModel) {
        // When PatchProxy returns true, the call was handled there and the body is skipped; the
        // other overrides follow the same pattern.
        if (PatchProxy.applyVoidOneRefs(
                viewModel,
                this,
                ValmeDexCharacterDesignPage::class.java,
                "3",
            )
        ) return
        // The view model is initialised from the bundle before the component is created, so the
        // component receives it already set up.
        viewModel.initWithBundle(bundle)
        val component =
            CharacterDesignComponent(viewModel)
        addComponent(component, R.id.valmedex_stub_character_design)
        // The handler lives in the companion, so this page is passed to it explicitly.
        viewModel.onOutAction(
            lifecycleOwner.lifecycle,
            ValmeDexCharacterDesignViewModel.Action::class.java,
        ) { action -> handleAction(this, action) }
    }

    override fun onPageCreated(viewModel: ValmeDexCharacterDesignViewModel) {
        if (PatchProxy.applyVoidOneRefs(
                viewModel,
                this,
                ValmeDexCharacterDesignPage::class.java,
                "2",
            )
        ) return
        super.onPageCreated(viewModel)
        doPageShow()
    }

    override fun bindData() {
        if (PatchProxy.applyVoid(this, ValmeDexCharacterDesignPage::class.java, "4")) return
        super.bindData()
        model().loadData()
    }

    override fun buildReportPage(): ReportPage {
        val patchResult = PatchProxy.apply(this, ValmeDexCharacterDesignPage::class.java, "1")
        // Any value other than the PatchProxyResult class itself replaces the result and is
        // returned as the ReportPage.
        if (patchResult != PatchProxyResult::class.java) {
            return patchResult as ReportPage
        }
        // 从 bundle 中的 LaunchModel extras 解析上报来源
        val launchModel: KrnLaunchModel? = bundle.getParcelable("rn_launch_model")
        val extras = launchModel?.launchOptions
        val source = LaunchReportSource.resolveSource(extras)
        val subSource = LaunchReportSource.resolveSubSource(extras)
        return ReportBuilder.build(source, subSource)
    }

    companion object {
        private fun handleAction(
            page: ValmeDexCharacterDesignPage,
            action: ValmeDexCharacterDesignViewModel.Action,
        ) {
            // Every exit path below calls onMethodExit with the same id "5".
            if (PatchProxy.applyTwoRefsWithListener(
                    page,
                    action,
                    null,
                    ValmeDexCharacterDesignPage::class.java,
                    "5",
                ) != PatchProxyResult::class.java
            ) return
            // Only Submit actions are handled; any other action ends here.
            if (action !is ValmeDexCharacterDesignViewModel.Action.Submit) {
                PatchProxy.onMethodExit(ValmeDexCharacterDesignPage::class.java, "5")
                return
            }
            // Without a host activity there is nothing to finish or launch from, so the action is
            // dropped.
            val host: GifshowActivity = page.activity() ?: run {
                PatchProxy.onMethodExit(ValmeDexCharacterDesignPage::class.java, "5")
                return
            }
            // 仅需结束时直接关闭页面
            if (action.isFinish) {
                host.finish()
                PatchProxy.onMethodExit(ValmeDexCharacterDesignPage::class.java, "5")
                return
            }
            // 非空白的项目 ID 透传给结果页
            val projectId = action.projectId?.takeIf { !it.isBlank() }
            val extras = if (projectId != null) mapOf("project_id" to projectId)
            else emptyMap()
            // The result page is launched from the host before the host is finished.
            ValmeDexPageJumper.INSTANCE.launchCreatePage(
                host, null, ValmeDexCreatePageSource.Result, null, extras, false, "", null, null, null,
            )
            host.finish()
            PatchProxy.onMethodExit(ValmeDexCharacterDesignPage::class.java, "5")
        }
    }
}
