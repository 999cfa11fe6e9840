/*
 * Full-screen dark fragment whose FenvaLioPage inflates the activities feed layout and registers
 * an ACTIVITY_LIST_PAGE report page. It then fills a stub with a recycler component that reads the
 * ViewModel's feedList through an adapter bound to the same ViewModel. Every page resume reports a
 * page show, and the layout's back view forwards clicks to the activity's back handling.
 */
package com.velbeno.gifshow.valmedex.my.fenvalio

import android.os.Bundle
import android.view.View

import activitiesfeedmodel.ValmedexFenvaLioViewModel

import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent

import pagereport.KLingReportPage

import tracker.EventTracker

/**
 * Native activities feed page.
 */
class ValmedexFenvaLioNativeFragment : FenmeRexFragment() {

    companion object

    override fun createPage(savedInstanceState: Bundle?): FenmeRexPage<*> {
        return FenvaLioPage()
    }

    override fun isFullScreenPage(): Boolean = true

    override fun isDarkPage(): Boolean = true

    inner class FenvaLioPage :
        FenmeRexPage<ValmedexFenvaLioViewModel>(
            this@ValmedexFenvaLioNativeFragment,
            ValmedexFenvaLioViewModel::class.java
        ) {

        override fun layoutId(): Int = R.layout.valmedex_activities_feed_native_layout
        override fun buildReportPage(): KLingReportPage? =
            EventTracker.createReportPage("ACTIVITY_LIST_PAGE")
        override fun buildPage(viewModel: ValmedexFenvaLioViewModel) {
            // The component is attached at the recycler stub id, so the layout above must contain
            // that view.
            addComponent(
                ValmeDexRecycleViewComponent(
                    viewModel.feedList(),
                    ValmedexFenvaLioAdapter(viewModel)
                ),
                R.id.valmedex_activities_feed_recycle_stub
            )
        }

        /**
         * Super runs first, then doPageShow, so a show is reported on every resume, not only the
         * first.
         */
        override fun onPageResume() {
            super.onPageResume()
            doPageShow()
        }
    }

    override fun onPageViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onPageViewCreated(view, savedInstanceState)
        // If the layout lacks the back view, no listener is set; if the fragment has no activity
        // at click time, the click does nothing.
        view.findViewById<View>(R.id.valmedex_activities_feed_back)?.setOnClickListener {
            activity?.onBackPressed()
        }
    }
}
