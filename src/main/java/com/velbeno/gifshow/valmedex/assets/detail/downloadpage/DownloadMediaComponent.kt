/*
 * Builds a download-settings panel with one row per downloadable item and a no-watermark switch.
 * setupViews binds the three views. onViewReady optionally fetches the remote no-watermark setting
 * into noWatermarkState and mirrors that state onto the switch. onBindModel rebuilds all rows from
 * ViewModel2's two lists and attaches a click listener to each. resolveDownloadType and
 * isNoWatermarkChecked read the chosen type and switch state back from the views, and
 * ViewModel2.startDownload runs the save after a storage-permission check.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.exception.AppContext
import app.insets.ValmeDexUtils
import app.valmedex.ValmeDexApiFactory
import app.valmedex.component.BaseViewModel
import app.valmedex.prompt.SegmentToggleView
import app.bramevio.ValmeDexUserCenter
import app.bramevio.ValmeDexWorkUtil
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.assets.detail.view.StateSwitchView
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem
import downloadtasks.WaterMarkEnabledGetter
import downloadtasks.WaterMarkSwitchHandler
import kotlinx.coroutines.runBlocking
import observable.ObservableValue
import network.ResponseMapper
import storage.KeyValueStore
import schedulers.AppSchedulers

/**
 * “下载设置”区域组件
 * 负责：
 * 1) 去水印可用时请求去水印状态，并回填到 noWatermarkState
 * 2) 展示可下载项：每项 = 标题 + 可选的拆分开关 + 下载图标 + 点击回调
 * 3) 去水印开关（非 VIP 时不可打开）
 */
class DownloadMediaComponent(model: DownloadMediaComponent.ViewModel2) : ValmeDexUiComponent<DownloadMediaComponent.ViewModel2>(model) {

    /**
     * These are assigned in setupViews, and onViewReady, onBindModel and isNoWatermarkChecked read
     * them, so calling any of those first throws UninitializedPropertyAccessException.
     */
    lateinit var mDownLoadItemListView: ViewGroup
    lateinit var mNoWaterMarkSwitch: StateSwitchView
    lateinit var mSwitchLayout: View

    override fun getLayoutRes(): Int {
        return 2131558789
    }

    override fun setupViews() {
        mDownLoadItemListView = findViewById(R.id.valmedex_download_item_list)
        mNoWaterMarkSwitch = findViewById(R.id.valmedex_switch_no_watermark)
        mSwitchLayout = findViewById(R.id.valmedex_download_watermark_switch)
    }

    override fun onViewReady() {
        if (model.isNoWatermarkAvailable) {
            // A failed request is swallowed, so noWatermarkState stays null and the observer below
            // leaves the switch untouched.
            ValmeDexApiFactory.getService().getUserWatermarkSwitch()
                .subscribeOn(AppSchedulers.NETWORKING)
                .map(ResponseMapper())
                .observeOn(AppSchedulers.MAIN)
                .subscribe(
                    /* onNext = */ { model.noWatermarkState.value = it.no_watermark_enabled },
                    /* onError = */ { }
                )
        }
        // A null value is ignored. A true value from a non-VIP user is rewritten to false, which
        // re-enters this observer and unchecks the switch, so only VIP users can end up with it
        // on.
        observe(model.noWatermarkState, Observer<Boolean?> {
            if (it == true) {
                if (ValmeDexUserCenter.INSTANCE.isVipActive()) {
                    mNoWaterMarkSwitch.isChecked = true
                } else {
                    model.noWatermarkState.value = false
                }
            } else if (it == false) {
                mNoWaterMarkSwitch.isChecked = false
            }
        })
    }

    override fun onBindModel(data: ViewModel2) {
        // 有下载项时才展示“去水印”开关
        mSwitchLayout.visibility = if (data.downloadItems.isNotEmpty()) View.VISIBLE else View.GONE
        mDownLoadItemListView.visibility = if (data.extraItems.isNotEmpty() || data.downloadItems.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // 清空旧的子项
        mDownLoadItemListView.removeAllViews()
        data.downloadItems.forEach { entry ->
            // 添加分割线
            if (mDownLoadItemListView.childCount > 0) {
                addDivider(mDownLoadItemListView)
            }
            val itemView = addDownloadRow(mDownLoadItemListView, entry.showName, entry)
            // 下载项点击
            itemView.setOnClickListener(DownloadClickListener(this@DownloadMediaComponent, entry, itemView, data))
        }

        data.extraItems.forEach { entry ->
            // 添加分割线
            if (mDownLoadItemListView.childCount > 0) {
                addDivider(mDownLoadItemListView)
            }
            val itemView = addDownloadRow(mDownLoadItemListView, entry.showName, entry)
            // Extra rows get a separate listener type from download rows but use the same row
            // layout.
            itemView.setOnClickListener(DownloadClickListenerAlt(this@DownloadMediaComponent, entry, itemView, data))
        }
        // 去水印开关：设置监听 + 初始状态
        @Suppress("UNCHECKED_CAST")
        mNoWaterMarkSwitch.setOnCheckedChangeListener(WaterMarkSwitchHandler(this@DownloadMediaComponent, data) as (StateSwitchView, Boolean) -> Unit)
        // The switch only takes the stored value for VIP users, defaulting to checked when nothing
        // is stored. The change handler is installed just before this.
        if (ValmeDexUserCenter.INSTANCE.isVipActive()) mNoWaterMarkSwitch.isChecked = KeyValueStore.get("WATER_MARK_SWITCH", true)
    }

    /**
     * 根据是否需要拆分 + 当前开关状态，解析真实要下载的 type
     */
    fun resolveDownloadType(
        entry: DownloadModel,
        itemView: View
    ): String {
        // For split rows the tag holds the toggle. A non-split row has a null tag, so it falls
        // back to primaryType.
        val toggle = itemView.tag as? SegmentToggleView
        val sec = entry.secondaryType
        // 没有 toggle 或 未配置拆分类型：使用 primary
        if (toggle == null || sec == null) return entry.primaryType
        // 选中第二个时使用 secondaryType，否则 primaryType
        return if (toggle.selectedIndex == 1) sec else entry.primaryType
    }

    /**
     * 在 container 中新增一条“可下载项”：
     * - 标题、下载图标
     * - 若配置了 secondaryType，则添加拆分开关并写入 Tag
     */
    fun addDownloadRow(
        container: ViewGroup,
        title: String,
        entry: DownloadModel
    ): View {
        val itemContainer = LinearLayout(context())
        // The row is added first so that its layoutParams are the container's non-null defaults
        // before they are edited. The title, toggle and divider repeat this order.
        container.addView(itemContainer)

        val layoutParams = itemContainer.layoutParams
        layoutParams.height = AppContext.dpToPx(52f)
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        itemContainer.layoutParams = layoutParams
        itemContainer.gravity = Gravity.CENTER_VERTICAL

        // 标题
        val titleText = TextView(context())
        itemContainer.addView(titleText)

        val linearLp = titleText.layoutParams

        linearLp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        linearLp.height = ViewGroup.LayoutParams.WRAP_CONTENT

        titleText.layoutParams = linearLp

        titleText.text = title
        titleText.gravity = Gravity.CENTER_VERTICAL
        titleText.setTextColor(AppContext.getColor(2131102820))
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

        val rightContainer = FrameLayout(context())

        // Zero width with weight 1 lets this area take all the width left after the title and
        // toggle, which pushes the icon to the far end.
        val frameLp = LinearLayout.LayoutParams(
            0,
            AppContext.dpToPx(42f)
        )
        frameLp.weight = 1f
        frameLp.gravity = Gravity.END or Gravity.CENTER_VERTICAL

        rightContainer.layoutParams = frameLp

        // 若为“可拆分”项：添加拆分开关
        if (entry.secondaryType != null) {
            val toggleView = SegmentToggleView(context())
            itemContainer.addView(toggleView)
            val lp = toggleView.layoutParams
            // LinearLayout's default child params are MarginLayoutParams, so the start margin
            // applies here.
            val marginLP = lp as? ViewGroup.MarginLayoutParams
            marginLP?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            marginLP?.height = AppContext.dpToPx(28f)
            marginLP?.marginStart = AppContext.dpToPx(8f)
            toggleView.layoutParams = marginLP
            // Without segmentTitles the labels are the type strings themselves, so types "A" and
            // "B" give segments "A" and "B".
            val pair = entry.segmentTitles ?: entry.primaryType to entry.secondaryType
            toggleView.labels = arrayOf(pair.first, pair.second ?: "")
            toggleView.updateLabels()
            // Each split row starts on the first segment, so an untouched row resolves to
            // primaryType.
            toggleView.selectedIndex = 0
            toggleView.updateSelectedState()
            // 将拆分开关写入 Tag，供点击时解析下载类型
            rightContainer.tag = toggleView
            itemContainer.addView(rightContainer)
            val down = ImageView(context())
            down.layoutParams = FrameLayout.LayoutParams(
                AppContext.dpToPx(20f),
                AppContext.dpToPx(20f),
                Gravity.END or Gravity.CENTER_VERTICAL
            )
            down.setBackgroundResource(2131232340)
            rightContainer.addView(down)
            return rightContainer
        } else {
            // For non-split rows the whole row is returned and its tag is cleared, so the listener
            // covers the full row.
            itemContainer.tag = null
        }
        itemContainer.addView(rightContainer)
        val down = ImageView(context())
        down.layoutParams = FrameLayout.LayoutParams(
            AppContext.dpToPx(20f),
            AppContext.dpToPx(20f),
            Gravity.END or Gravity.CENTER_VERTICAL
        )
        down.setBackgroundResource(2131232340)
        rightContainer.addView(down)
        return itemContainer
    }

    /**
     * 在列表容器中添加一条分割线
     * @param container 列表容器
     */
    fun addDivider(container: ViewGroup) {
        // Each divider is a 1dp full-width coloured line. It is added before its params are
        // edited, for the same reason as the rows.
        val line = View(context())
        line.setBackgroundColor(AppContext.getColor(2131102786))
        container.addView(line)
        val layoutParams = line.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = AppContext.dpToPx(1f)
        line.layoutParams = layoutParams
    }

    /**
     * 获取去水印开关状态
     * @return 是否去水印
     */
    fun isNoWatermarkChecked(): Boolean {
        // The switch is treated as off whenever its area is hidden, that is when there are no
        // downloadItems, whatever its checked state.
        if (mSwitchLayout.visibility == View.GONE) return false
        return mNoWaterMarkSwitch.isChecked
    }

    /**
     * 待下载项数据模型
     * @param showName: 展示名
     * @param primaryType: 主下载类型
     * @param secondaryType: 可选的拆分类型
     * @param segmentTitles: 拆分开关上的两个段标题
     */
    data class DownloadModel(
        val showName: String,
        val primaryType: String,
        val secondaryType: String? = null,
        val segmentTitles: Pair<String, String>? = null,
        val hasWatermark: Boolean
    )

    /**
     * DownloadMediaComponent 的 ViewModel：
     * - 持有 work、下载项列表
     * - noWatermarkState：去水印开关状态
     */
    class ViewModel2 : BaseViewModel() {
        var work: ValmeDexWorkItem? = null

        /**
         * Rows built from this list use DownloadClickListener and decide whether the switch is
         * shown.
         */
        var downloadItems: List<DownloadModel> = ArrayList()

        /**
         * Rows built from this list use DownloadClickListenerAlt and never make the switch visible
         * on their own.
         */
        var extraItems: List<DownloadModel> = ArrayList()
        /**
         * This starts as null, meaning unknown. Only true and false move the switch.
         */
        val noWatermarkState: ObservableValue<Boolean?> = ObservableValue(null)
        var watermarkEnabled: Boolean = true
        /**
         * This is computed once, on first access.
         */
        val typeLabel: String by lazy { WatermarkDialogKeyProvider.INSTANCE.invoke() as String }
        /**
         * This is evaluated once, on the first read of isNoWatermarkAvailable, and then cached for
         * this model.
         */
        private val noWatermarkAvailable: Boolean by lazy { WaterMarkEnabledGetter(this).invoke() as Boolean }

        init {
            // Each model instance registers the click action type once, at construction.
            registerIntentType(ItemClickAction::class.java)
        }

        val isNoWatermarkAvailable: Boolean
            get() = noWatermarkAvailable

        // 待选择的类型与是否去水印
        var pendingSelection: Pair<String, Boolean>? = null

        // 选择回调
        var selectionListener: FenmeRexModel.BiConsumer2<String, Boolean>? = null

        /**
         * 检查存储权限后执行下载。
         * @param type 资源类型
         * @param removeWater 是否去水印
         */
        fun startDownload(
            activity: FragmentActivity?,
            type: String,
            work: ValmeDexWorkItem,
            removeWater: Boolean
        ) {
            // With a null activity nothing happens. Otherwise the download runs only inside the
            // permission callback, tagged with the ASSETS track type.
            if (activity != null) {
                ValmeDexUtils.checkStoragePermission(activity) {
                    ValmeDexWorkUtil.INSTANCE.downloadAndSave(
                        activity,
                        work,
                        type,
                        removeWater,
                        ValmeDexFeedTrackType.ASSETS
                    )
                }
            }
        }

        private fun buildDownloadModels() {
            runBlocking {
                ValmeDexUtils.awaitReady()
            }
        }

        /**
         * 下载按钮点击事件
         * @param resourceType 资源类型
         * @param removeWater 是否去水印
         */
        data class ItemClickAction(
            val resourceType: String,
            val removeWater: Boolean
        )
    }

    companion object {
        /**
         * This exposes the set as a plain static field to Java callers.
         */
        @JvmField
        val AUDIO_FORMATS = setOf("MP3", "WAV")
    }
}
