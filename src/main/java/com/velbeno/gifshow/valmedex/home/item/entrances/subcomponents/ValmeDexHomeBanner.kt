/*
 * Shows a swipeable home banner whose entries are first seeded from config values and then
 * replaced by a network fetch. While the pager scrolls, it blends each entry's list of color
 * strings toward the next entry's and pushes the result to the object set through setBigQuavoZa.
 * The ViewModel owns the banner list and the loaded value that bindModel observes, and fetch
 * results are applied on the main thread. doBindView must run before bindModel, because bindModel
 * uses the banner view that doBindView looks up. Auto-play follows the lifecycle: it starts on
 * resume only while the page is selected and stops on pause.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents

import android.graphics.Color
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import valmedex.api.ApiClient
import color.ColorEvaluator
import com.google.common.reflect.TypeToken
import com.kwai.kling.R
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import com.velbeno.utility.KLogger
import config.ConfigManager
import extensions.getOrNull
import io.reactivex.android.schedulers.AndroidSchedulers
import json.JsonUtils
import quavoza.OmniEditAction
import observable.ObservableValue
import model.BannerResponse
import pager.PageScrollSource
import network.ResponseMapper
import scheduler.SchedulerProvider
import screen.ScreenUtils
import app.valmedex.component.BaseComponentModel2
import java.util.Locale

class ValmeDexHomeBanner(model: ViewModel) : ValmeDexUiComponent<ValmeDexHomeBanner.ViewModel>(model) {

    private lateinit var mBannerView: ValmeDexHomeBannerView
    private lateinit var defaultView: KwaiImageView

    /**
     * Receives the blended colors on every scroll callback; while it is null, scrolling updates no
     * colors.
     */
    private var bigQuavoZa: OmniEditAction? = null

    companion object {
        const val STEP_COLOR_COUNT = 5

        /**
         * Fallback list of five identical dark color strings, used when the config JSON fails to
         * parse and when scrolling finds no banners or produces an empty list.
         */
        val defaultColors = ArrayList<String>().apply {
            repeat(STEP_COLOR_COUNT) {
                add("#1F2124")
            }
        }
    }

    fun setBigQuavoZa(bigQuavoZa: OmniEditAction) {
        this.bigQuavoZa = bigQuavoZa
    }

    /**
     * One banner entry; the scroll listener blends quavoZaColors index by index, while
     * quavoZaColor holds a single parsed color int.
     */
    data class Banner(
        val url: String,
        val target: String,
        val quavoZaColor: Int,
        val quavoZaColors: ArrayList<String>
    )

    class ViewModel : BaseComponentModel2() {

        var banners = ArrayList<Banner>()
        /**
         * onFetchBannerSucc writes true here after rebuilding the list, and bindModel observes
         * this value.
         */
        var loaded = ObservableValue(true)

        /**
         * Seeds at most one banner from config; if the url key is empty, the list stays empty
         * until a fetch succeeds.
         */
        init {
            val url = ConfigManager.getString("home_banner_url", "")
            val target = ConfigManager.getString("home_banner_target", "")
            val color = ConfigManager.getInt("home_banner_king_kong_color", Color.parseColor("#1F2124"))

            val type = object : TypeToken<ArrayList<String>>() {}.type
            val quavoZaColorsJsonText: String = ConfigManager.getString("home_banner_king_kong_colors", "")
            // A parse that throws, or that returns null and so fails the !! check, falls back to
            // defaultColors.
            val quavoZaColors: ArrayList<String> = try {
                JsonUtils.fromJson(quavoZaColorsJsonText, type)!!
            } catch (e: Exception) {
                defaultColors
            }
            url.takeIf { it.isNotEmpty() }
                ?.let {
                    banners.add(
                        Banner(
                            url = it,
                            target = target,
                            quavoZaColor = color,
                            quavoZaColors = quavoZaColors
                        )
                    )
                }
        }

        /**
         * The request runs on the io scheduler and its result is delivered on the main thread.
         * Errors go to the empty handler, and a response whose data or bannerList is null leaves
         * banners unchanged.
         */
        fun fetchBanners() {
            ApiClient.getInstance().getBannerFeed()
                .subscribeOn(SchedulerProvider.io())
                .map(ResponseMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { bannerFeed ->
                        bannerFeed.data?.bannerList?.run { onFetchBannerSucc(this) }
                    },
                    {});
        }

        /**
         * Replaces the whole list, so the banner seeded from config is dropped even when the
         * response list is empty.
         */
        private fun onFetchBannerSucc(bannerList: MutableList<BannerResponse>) {
            banners.clear()
            bannerList.forEach { response ->
                val imageUrl = response.imageNew.takeIf { it.isBlank().not() } ?: response.image
                // An unparseable color string falls back to the dark default.
                val quavoZaColor = try {
                    Color.parseColor(response.quavoZaColor)
                } catch (e: Exception) {
                    Color.parseColor("#1F2124")
                }
                banners.add(
                    Banner(
                        url = imageUrl,
                        target = response.correspondingHref,
                        quavoZaColor = quavoZaColor,
                        quavoZaColors = response.quavoZaColors
                    )
                )
            }
            loaded.value = true
        }
    }

    override fun bindModel(model: ViewModel) {
        observe(model.loaded, BannerObserver(this, model))
        mBannerView.setListener(BannerListener(this, model))
    }

    override fun doBindView() {
        mBannerView = findView(R.id.valmedex_home_banner_view)
        mBannerView.setUseAutoStart(false)
        lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // A null page counts as not selected, so auto-play stays stopped.
                if (page?.isPageSelected() == true) {
                    mBannerView.startAutoPlay()
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                mBannerView.stopAutoPlay()

            }
        })

        defaultView = findView(R.id.valmedex_banner_default_view)
        // Indicator offsets are given in dp and converted to pixels for the device's density.
        mBannerView.setIndicatorMarginBottomOrigin(ScreenUtils.dpToPx(context(), 16F))
        mBannerView.setIndicatorMarginEnd(ScreenUtils.dpToPx(context(), 12F))
        mBannerView.setIndicatorAlignBottomEnd(true)

        mBannerView.viewPager.addOnPageChangeListener(object : PageScrollSource.PageScrollListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                bigQuavoZa?.apply {
                    val bannerList = viewModel.banners
                    if (bannerList.isEmpty()) {
                        KLogger.f("ValmeDexHomeBanner", "onPageScrolled: bannerList is empty")
                        updateColors(defaultColors)
                        return
                    }
                    // Positions are taken modulo the list size: with 3 banners, position 5 maps to
                    // entry 2 and the next entry wraps to entry 0.
                    val currentPosition = position % bannerList.size
                    val nextPosition = (position + 1) % bannerList.size

                    val colors = if (positionOffset == 0F) {
                        // 选中状态，用当前 position 的颜色
                        bannerList[currentPosition].quavoZaColors
                    } else {
                        // The result has as many entries as the current banner's list; an index
                        // missing from the next banner's list blends toward the dark default.
                        bannerList[currentPosition].quavoZaColors.mapIndexed { index, _ ->
                            val nextColorStr = bannerList.getOrNull(currentPosition)?.quavoZaColors?.getOrNull(index) ?: "#1F2124"
                            val currentColor = try {
                                Color.parseColor(nextColorStr)
                            } catch (e: Exception) {
                                Color.parseColor("#1F2124")
                            }
                            val nextColorStr2 = bannerList.getOrNull(nextPosition)?.quavoZaColors?.getOrNull(index) ?: "#1F2124"
                            val nextColor = try {
                                Color.parseColor(nextColorStr2)
                            } catch (e: Exception) {
                                Color.parseColor("#1F2124")
                            }
                            // The color is written as six hex digits with the alpha byte dropped.
                            // For example, 0xFF1F2124 becomes "1F2124".
                            val color = ColorEvaluator.evaluate(currentColor, nextColor, positionOffset)
                            // The output keeps the leading '#', so 0xFF1F2124 yields "#1F2124",
                            // the same form as the config strings.
                            String.format(Locale.ROOT, "#%06X", color and 0xFFFFFF)
                        }
                    }
                    // An empty result, such as from a banner with no color strings, falls back to
                    // defaultColors.
                    updateColors((colors.takeIf { it.isNotEmpty() } ?: defaultColors) as ArrayList<String>)
                }
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollChanged(newState: Int, oldState: Int) {
            }
        })

        mBannerView.setImageControllerBuilder(ImageControllerBuilder)
    }

    /**
     * Starts auto-play on the base component first and then on the banner view.
     */
    override fun startAutoPlay() {
        super.startAutoPlay()
        mBannerView.startAutoPlay()
    }

    override fun stopAutoPlay() {
        super.stopAutoPlay()
        mBannerView.stopAutoPlay()
    }

    /**
     * This layout must contain valmedex_home_banner_view and valmedex_banner_default_view, because
     * doBindView looks both of them up.
     */
    override fun getLayoutId() = R.layout.valmedex_home_item_situation_banner
}
