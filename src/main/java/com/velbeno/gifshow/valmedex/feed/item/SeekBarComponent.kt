package com.velbeno.gifshow.valmedex.feed.item

import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.valmedex.component.BaseViewModel
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData

/**
 * Progress bar under a feed video. It follows the playback progress of the selected item and,
 * while the user drags it, reports DRAGGING so the item pauses; on release it reports PLAYING.
 * On the home page one shared model serves all items, and the pager is held still during a drag.
 */
class SeekBarComponent(model: ProgressViewModel) : ValmeDexUiComponent<SeekBarComponent.ProgressViewModel>(model) {
    lateinit var seekBar: SeekBar

    /** True while the user drags the bar; playback progress then leaves the bar alone. */
    @JvmField
    var isDragging = false

    override fun getLayoutRes(): Int = R.layout.valmedex_feed_seek_bar

    override fun setupViews() {
        seekBar = findView(R.id.seek_bar)
        // The bar keeps its own drags: the page's swipe-to-dismiss and the pager take none of them.
        seekBar.setOnTouchListener { bar, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) bar.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(bar: SeekBar) {
                isDragging = true
                model.homeViewPager?.isUserInputEnabled = false
                model.statusLiveData.value = SeekBarStatusType.DRAGGING
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                isDragging = false
                model.homeViewPager?.isUserInputEnabled = true
                model.seekLiveData.value = bar.progress.toLong()
                model.statusLiveData.value = SeekBarStatusType.PLAYING
            }
        })
    }

    override fun onBindModel(model: ProgressViewModel) {
        observe(model.dataLiveData) { data ->
            seekBar.max = (data?.getResource()?.getDuration() ?: 0L).toInt()
        }
        @Suppress("UNCHECKED_CAST")
        observe(model.progressLiveData, ProgressObserver<Long>(this) as Observer<Long>)
        observe(model.activeLiveData) { active ->
            rootView.visibility = if (active) View.VISIBLE else View.GONE
        }
    }

    class ProgressViewModel : BaseViewModel() {
        /** Playback position in ms of the selected item. */
        val progressLiveData: MutableLiveData<Long> = MutableLiveData(0L)
        val statusLiveData: MutableLiveData<SeekBarStatusType> = MutableLiveData(SeekBarStatusType.PAUSED)
        val fullScreenClickLiveData: MutableLiveData<Boolean> = MutableLiveData()
        /** Where a drag of the bar let go (ms): the player goes there. */
        val seekLiveData: MutableLiveData<Long> = MutableLiveData()
        /** The work being played; its duration is the bar's maximum. */
        val dataLiveData: MutableLiveData<ValmeDexSkitWorkMixData?> = MutableLiveData()
        val activeLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
        var trackType: ValmeDexFeedTrackType = ValmeDexFeedTrackType.NONE
        var homeViewPager: ViewPager2? = null
        /** The playing flag; cleared shortly after a drag ends (ResetPlayStateTask). */
        var isPlaying = false

        /** The bar shows only while a video item is selected. */
        fun setActive(active: Boolean) {
            activeLiveData.value = active
        }
    }
}
