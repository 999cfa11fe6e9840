/*
 * Hosts a component unit built from VideoClipModel inside a fragment. onViewCreatedReady sets up
 * the component host and unit manager and reads VideoClipParams from the arguments. It derives the
 * duration bounds, creates the unit, raises it to LOAD, attaches its root view and then raises it
 * to MAIN. The manager and token are kept in fields so that onDestroyView can lower the unit to
 * FREE and drop both references.
 */
package com.velbeno.gifshow.valmedex.create.videoclipV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import videoclip.VideoClipModel
import callback.FragmentCallback
import com.kwai.kling.R
import com.kwai.kmp.module.union.`KComponentLifecycle$State`
import com.kwai.kmp.module.union.unit.KComponentUnit
import com.kwai.kmp.module.union.viewbase.ComponentHost
import com.kwai.kmp.module.union.viewbase.KARootFrameView
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment
import clippage.ClipPageArgs
import clippage.StubIds
import action.FragmentAction
import event.EventService
import clipparams.VideoClipParams
import clipconfig.DefaultConfig
import clipconfig.DurationCallbacks
import statusbar.StatusBarHelper

class ValmeDexVideoClipV2HostFragment : ValmeDexBaseFragment() {
    private var componentUnit: KComponentUnit.UnitManager? = null
    private var unitToken: KComponentUnit.UnitToken<VideoClipModel>? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.valmedex_fragment_video_clip_v2_host, container, false)
    }

    override fun onViewCreatedReady(view: View, savedInstanceState: Bundle?) {
        val container = view as ViewGroup
        StatusBarHelper.attach(container)

        val componentContext = requireContext()
        val componentConfig = createComponentConfig()
        val componentHost = ComponentHost(componentContext, componentConfig)
        val eventService = EventService.Builder().build()
        val manager = KComponentUnit.UnitManager(
            componentHost.rootViewFactory,
            eventService,
            componentHost
        )

        // Missing arguments, or a value of another type, leave params null, and each duration
        // below then uses its default.
        val params = (arguments?.getSerializable("arg_params") as? VideoClipParams)
        // Zero or negative values count as absent, the same as null.
        val videoDuration = params?.videoDuration?.takeIf { it > 0L } ?: 3000L
        val requestedMinDuration = params?.minClipDuration?.takeIf { it > 0L } ?: 2000L
        val requestedMaxDuration = params?.maxClipDuration?.takeIf { it > 0L } ?: 5000L
        // Example: a requested min of 6000 and max of 5000 give maxDuration 6000. A videoDuration
        // of 3000 then gives minDuration 3000. With no params the results are 5000 and 3000.
        val maxDuration = requestedMaxDuration.coerceAtLeast(requestedMinDuration)
        val minDuration = minOf(videoDuration, maxDuration)

        val ids = StubIds(
            title = R.id.valmedex_stub_page_tilte,
            video = R.id.valmedex_stub_preview_video,
            sprite = R.id.valmedex_stub_sprite_image,
            bottom = R.id.valmedex_ai_audio_bottom_button
        )
        // The videoDuration field receives the clamped minDuration, while the minDuration field
        // receives the unclamped requested minimum.
        val args = ClipPageArgs(
            ids = ids,
            videoUrl = params?.originUrl ?: "",
            coverPluginUrl = params?.cover?.url ?: "",
            videoDuration = minDuration,
            minDuration = requestedMinDuration,
            maxDuration = maxDuration,
            advancedDresserOtherAction = FragmentAction(this, 6),
            fragmentCallback = FragmentCallback(this, 9),
            durationCallbacks = DurationCallbacks(videoDuration, maxDuration, this)
        )
        // The unit reaches LOAD before its root view is read, and reaches MAIN only after that
        // view is in the container.
        val token = manager.createUnit(VideoClipModel::class, ::VideoClipModel, args)
        manager.raiseToken(token, `KComponentLifecycle$State`.LOAD)
        // The view is detached from any current parent first, because addView throws for a child
        // that already has a parent.
        val rootView = (manager.getViewBuilder() as KARootFrameView).view.apply {
            (parent as? ViewGroup)?.removeView(this)
        }
        container.addView(rootView, ViewGroup.LayoutParams(0, 0))
        manager.raiseToken(token, `KComponentLifecycle$State`.MAIN)

        // These are stored only after setup has finished, so onDestroyView skips the FREE step
        // when setup never completed.
        componentUnit = manager
        unitToken = token
    }

    override fun handleBackPressed(): Boolean {
        return false
    }

    override fun onDestroyView() {
        componentUnit?.let { manager ->
            unitToken?.let { token ->
                manager.root.lowerTokenState(token, `KComponentLifecycle$State`.FREE)
            }
        }
        // Passing null releases the container attached in onViewCreatedReady.
        StatusBarHelper.attach(null)
        unitToken = null
        componentUnit = null
        super.onDestroyView()
    }

    private fun createComponentConfig(): ComponentHost.Config {
        return DefaultConfig()
    }

    companion object {
        /**
         * The params are stored under the same "arg_params" key that onViewCreatedReady reads. A
         * null value makes every duration use its default.
         */
        fun newInstance(params: VideoClipParams?): ValmeDexVideoClipV2HostFragment {
            return ValmeDexVideoClipV2HostFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("arg_params", params)
                }
            }
        }
    }
}
