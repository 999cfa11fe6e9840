/*
 * Exposes a carousel as a component driven by string-keyed props, sync methods and commands.
 * setProp writes typed values into SwiperProps or registers page-event callbacks on the host
 * emitter. dispatchCommand parses comma-separated arguments to move between pages, and can set the
 * duration first. Child views are added to and removed from the SwiperLayout, with callbacks that
 * attach or detach each child's segment. The shadow node built here is the PageEventEmitter that
 * the view is then created with.
 */
package app.swiper

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import app.pager2.PageEventEmitter
import app.pager2.SwiperProps
import app.render.IccSegmentIdentifier
import app.view5.KcmpBaseView
import app.pager2.CarouselView
import com.kwai.kcmp.component.kwui.android.component.swiper.SwiperLayout
import log.Log2

class SwiperComponent(context: Context) :
    KcmpBaseView<PageEventEmitter, CarouselView>(context) {
    @Suppress("UNCHECKED_CAST")
    override fun setProp(propKey: String, propValue: Any): Boolean {
        val props = provideProps() as SwiperProps
        val emitter = provideHost().eventEmitter()
        // Numeric keys accept any Number, so 2.0 becomes 2, but "childrenChanged" accepts only an
        // Int, and a value of the wrong type throws ClassCastException. Event keys register a
        // listener that passes a null result to the callback as Unit. Unknown keys are ignored
        // here.
        when (propKey) {
            "loop" -> props.setLoop(propValue as Boolean)
            "bounces" -> props.setBounces(propValue as Boolean)
            "clipChildren" -> props.setClipChildren(propValue as Boolean)
            "horizontal" -> props.setHorizontal(propValue as Boolean)
            "offscreenPageLimit" -> props.setOffscreenPageLimit((propValue as Number).toInt())
            "childrenChanged" -> props.setChildrenChanged(propValue as Int)
            "duration" -> props.setDuration((propValue as Number).toInt())
            "initialPage" -> props.setInitialPage((propValue as Number).toInt())
            "autoPlay" -> props.setAutoPlay(propValue as Boolean)
            "pageMargin" -> props.setPageMargin((propValue as Number).toInt())
            "scrollEventThrottle" -> props.setScrollEventThrottle((propValue as Number).toInt())
            "scrollEnabled" -> props.setScrollEnabled(propValue as Boolean)
            "onPageSelected", "onPageScroll", "onPageScrollStateChanged", "onPageScrollFinished", "onContentOffsetChanged" ->
                emitter.addListener(propKey) { result ->
                    ((propValue as (result: Any) -> Unit)(result ?: Unit))
                }
        }
        // Every key reaches the base class, including keys already handled above.
        return super.setProp(propKey, propValue)
    }

    /**
     * Only "setScrollEnabled" is recognised. Scrolling is enabled only for the exact string
     * "true", so null or any other value disables it. Any Throwable is caught and logged, and the
     * result is always null.
     */
    override fun invokeMethod(method: String, param: String?): Any? {
        try {
            when (method) {
                "setScrollEnabled" -> {
                    val carouselView = provideView() as SwiperLayout
                    carouselView.setScrollEnabled(param == "true")
                }
            }
        } catch (t: Throwable) {
            Log2.error("KCMPSwiper", "Error in callSync method: ${t.message}")
        }
        return null
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun dispatchCommand(
        method: String,
        arguments: String?,
        callback: ((value: Any?) -> Unit)?
    ): Any? {
        // Page commands take "page,smooth[,duration]"; for example, "3,true,250" sets the duration
        // to 250 and then moves smoothly to page 3. Null arguments do nothing. Fewer than two
        // parts, or a page that is not an integer, throws here.
        when (method) {
            "stopScroll" -> (provideView() as SwiperLayout).dispatchDetach()
            "setCurrentPageIndex" -> arguments?.split(",")?.let {
                val page = it[0].toInt()
                val smooth = it[1] == "true"
                if (it.size >= 3) {
                    // A duration that is missing, not a number, or zero or less keeps the current
                    // duration.
                    val iv = it[2].toIntOrNull() ?: 0
                    if (iv > 0) {
                        (provideProps() as SwiperProps).setDuration(iv)
                    }
                }
                (provideView() as SwiperLayout).scrollToPage(page, smooth)
            }

            "scrollPageBy" -> arguments?.split(",")?.let {
                // Unlike "setCurrentPageIndex", this moves with setCurrentPage rather than
                // scrollToPage.
                val page = it[0].toInt()
                val smooth = it[1] == "true"
                if (it.size >= 3) {
                    val iv = it[2].toIntOrNull() ?: 0
                    if (iv > 0) {
                        (provideProps() as SwiperProps).setDuration(iv)
                    }
                }
                (provideView() as SwiperLayout).setCurrentPage(page, smooth)
            }

            // Only checks that the view is a swiper layout; nothing is refreshed here.
            "notifyDataSetChanged" -> provideView() as SwiperLayout
        }
        // The base class receives every command, whether or not it was handled above.
        return super.dispatchCommand(method, arguments, callback)
    }

    companion object {
        /**
         * The child attaches to this component's view, used as a ViewGroup.
         */
        fun mountChild(child: IccSegmentIdentifier, view: SwiperComponent) {
            child.attachTo(view.provideView() as ViewGroup)
        }

        fun unmountChild(child: IccSegmentIdentifier, view: SwiperComponent) {
            child.removeFrom(view.provideView() as ViewGroup)
        }

        /**
         * These only delegate to mountChild and unmountChild.
         */
        fun mountChildAction(child: IccSegmentIdentifier, view: SwiperComponent) {
            mountChild(child, view)
        }

        fun unmountChildAction(child: IccSegmentIdentifier, view: SwiperComponent) {
            unmountChild(child, view)
        }
    }

    /**
     * The attach step is passed as a callback to addChildView, so it runs when the layout invokes
     * it rather than directly here.
     */
    override fun insertChild(childExport: IccSegmentIdentifier, index: Int) {
        val view = provideView() as SwiperLayout
        view.addChildView(childExport.provideView(), index){
            mountChild(childExport, this)
        }
    }

    /**
     * Removes the child's view from the layout and passes the detach step as the callback.
     */
    override fun setParent(childExport: IccSegmentIdentifier) {
        val view = provideView() as SwiperLayout
        view.removeChildView(childExport.provideView()){
            unmountChild(childExport, this)
        }
    }

    /**
     * createView takes this emitter as a parameter, so the shadow node must exist before the view.
     */
    override fun createShadowNode(context: Context): PageEventEmitter {
        return PageEventEmitter(context)
    }

    override fun createView(context: Context, shadow: PageEventEmitter): CarouselView {
        return CarouselView(context, shadow)
    }

    /**
     * Adds nothing beyond the base cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
