/*
 * Builds a bottom panel that lists parameter groups and turns each group's choices into tappable
 * cards, switches or a slider. The panel hands listModel to a SimpleListAdapter, and
 * ItemDataBinding.bind rebuilds one list item per OptionGroup, choosing a layout by the group's id
 * and chooseType and placing the views in weighted rows through addItemToRow. Taps and slider
 * releases do not change views directly; they send ParamsSelectedAction intents to the view model.
 * For aspect_ratio, adjustItemWidths shrinks gap widths over several frames until no option text
 * wraps. The result is cached in choiceWidths under choicesHash, so later builds through
 * createSpaceView start with the narrower gaps.
 */
package valmedex.omni.params

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.animation5.OmniSelectComponent
import app.exception.AppContext
import app.feed.TextStyler
import app.insets.ValmeDexTextUtil
import app.insets.NavigationBarHelper
import app.valmedex.simplelist.SimpleListAdapter
import app.bramevio.setLinearWeight
import app.bramevio.setTopMargin
import inflater.ViewInflater
import airesponse.Choice
import airesponse.OptionGroup
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.assets.detail.view.StateSwitchView
import com.velbeno.gifshow.valmedex.create.omni.item.view.CustomSpaceView

class ValmeDexOmniParamsPanel(viewModel: ValmeDexOmniParamsViewModel) :
    OmniSelectComponent<ValmeDexOmniParamsViewModel>(viewModel) {

    // 列表item的数据绑定
    private val itemBinding : SimpleListAdapter.DataBinder<OptionGroup> = ItemDataBinding(viewModel, this)

    // 缓存收缩后的间隙宽度（key为选项的指纹值）
    private val choiceWidths = HashMap<Int, Int>()

    override fun setupViews() {
        // Pads the root's bottom by the navigation bar height reported by NavigationBarHelper, so
        // the panel content sits above that bar.
        NavigationBarHelper.setBottomPadding(rootView, NavigationBarHelper.getNavigationBarHeight())
    }

    override fun bindModel(model: ValmeDexOmniParamsViewModel) {
        // Mounts the list adapter at the stub. Every entry of model.listModel is inflated from
        // valmedex_omni_param_item and filled by itemBinding.
        addChildComponent(
            SimpleListAdapter(model.listModel, R.layout.valmedex_omni_param_item, itemBinding),
            R.id.valmedex_stub_omni_params
        )
    }

    override fun onBindModel(model: ValmeDexOmniParamsViewModel) {
        // Registers a handler for PanelEvent actions, built from the model, and observes
        // indexState with an observer that holds this panel.
        model.onInAction(this, ValmeDexOmniParamsViewModel.PanelEvent::class.java, PresenterEventHandler(model))
        observe(model.indexState, ThresholdObserver(this))
    }

    /**
     * 设置item的高度
     *
     * @param item 视图
     * @param height 高度
     */
    fun setViewHeight(item: View, height: Int) {
        // This assumes the view already has layout params. Height 1 collapses the item, and
        // WRAP_CONTENT lets it wrap its content.
        item.layoutParams.height = height
        // requestLayout is needed because changing the layout params in place does not by itself
        // start a new layout pass.
        item.requestLayout()
    }

    /**
     * 创建选项卡的唯一标识
     */
    fun choicesHash(option: OptionGroup) = option.choices.joinToString { it.id }.hashCode()

    /**
     * 返回视图中第一个TextView的行数，没有时返回0
     */
    fun getTextLineCount(view: View): Int {
        // Only direct children are checked, and the first TextView wins. A TextView that has not
        // been laid out yet reports 0 lines, so the result only means something after a layout
        // pass. A view that is not a ViewGroup, or a group with no TextView child, gives 0.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (child is TextView) {
                    return child.lineCount
                }
            }
        }
        return 0
    }

    /**
     * 调整选项间隙的宽度
     *
     * 选项文字出现换行时，逐步收缩间隙宽度并在下一帧重新检查，直到不再换行或无法继续收缩
     *
     * @param c 要调整的ViewGroup
     * @param d 稍后要应用选择宽度的指纹值
     */
    fun adjustItemWidths(c: ViewGroup, d: Int) {
        // Set when any option's text has wrapped to more than one line. It decides between caching
        // the current gap width and shrinking every gap.
        var needAdjust = false
        // Holds the measured width of the last positive-width row-level gap seen before the scan
        // stopped, not the smallest one. It stays 0 when no gap has been measured yet.
        var minSpaceWidth = 0
        // Becomes true when at least one row-level gap was narrowed in this pass, which means
        // another check after the next layout is worthwhile.
        var needDelayApply = false

        // 第一遍扫描：发现多行立即停止，同时记录间隙宽度
        for (J in 0 until c.childCount) {
            val childView = c.getChildAt(J)
            if (childView is ViewGroup) {
                for (K in 0 until childView.childCount) {
                    val grandChild = childView.getChildAt(K)
                    // For an option card this is the line count of the card's first direct
                    // TextView, which is its label.
                    val lineCount = getTextLineCount(grandChild)

                    // 发现多行，立即标记并停止扫描
                    if (lineCount > 1) {
                        needAdjust = true
                        break
                    }

                    // 记录间隙的测量宽度
                    if (grandChild is CustomSpaceView && grandChild.measuredWidth > 0) {
                        minSpaceWidth = grandChild.measuredWidth
                    }
                }
            }

            // 如果在内层循环中发现多行，也跳出外层循环
            if (needAdjust) {
                break
            }
        }

        // 如果不需要调整，保存最终宽度并退出
        if (!needAdjust) {
            // 保存最终宽度，用于新视图创建
            if (minSpaceWidth in 1..<AppContext.dpToPx(8f)) {
                // Only a width below 8dp is cached, that is, one that has already been shrunk from
                // the 8dp default. With dpToPx(8f) = 24 px, a gap measured at 21 px is stored
                // under d, while one still at 24 px is not.
                choiceWidths[d] = minSpaceWidth
            }
            return
        }

        // 需要调整，收缩所有间隙
        val dpStep = AppContext.dpToPx(1f) // 收缩后间隙宽度不小于1dp

        // dpStep is passed as the minimum width and the step is 1 px, so each pass narrows a gap
        // by one pixel while the result stays above 1dp. At 3 px per dp a gap goes 24, 23 and so
        // on down to 4 px. From 4 px the result would be 3, which is not above 3, so the gap stops
        // there.
        for (J in 0 until c.childCount) {
            val childView = c.getChildAt(J)
            if (childView is ViewGroup) {
                for (K in 0 until childView.childCount) {
                    val grandChild = childView.getChildAt(K)
                    // shrinkSpaceWidth is evaluated before !needDelayApply, so every gap is still
                    // shrunk after the flag is set. Gaps inside a card are shrunk through
                    // shrinkSpacesInGroup, but its result is ignored, so only row-level gaps
                    // decide whether another pass is posted.
                    if (grandChild is CustomSpaceView && shrinkSpaceWidth(grandChild, dpStep, 1) && !needDelayApply) {
                        needDelayApply = true
                    } else if (grandChild is ViewGroup) {
                        // 收缩grandChild中的间隙(一级深入)
                        shrinkSpacesInGroup(grandChild, dpStep, 1)
                    }
                }
            }
        }

        // 如果需要延迟应用，重新调用
        if (needDelayApply) {
            // The new widths are read from measuredWidth, which only changes after the requested
            // layout runs, so posting defers the re-check until then. The chain ends once no text
            // wraps or no row-level gap can shrink further.
            c.post { adjustItemWidths(c, d) }
        }
        else {
            // 收缩完成，保存宽度（用于新视图创建）
            if (minSpaceWidth in 1..< AppContext.dpToPx(8f)) {
                // Reached when text still wraps but no row-level gap could shrink. The cached
                // value is the width seen by the first scan of this pass.
                choiceWidths[d] = minSpaceWidth
            }
        }

    }

    /**
     * 收缩ViewGroup中所有直接子间隙的宽度
     *
     * @return 有间隙被收缩时返回true
     */
    fun shrinkSpacesInGroup(group: ViewGroup, minWidth: Int, step: Int): Boolean {
        // Only direct children that are CustomSpaceView are touched. Because of the call order in
        // the condition, every such child shrinks even after shrunk is already true.
        var shrunk = false
        for (m in 0 until group.childCount) {
            val child = group.getChildAt(m)
            if (child is CustomSpaceView && shrinkSpaceWidth(child, minWidth, step) && !shrunk) {
                shrunk = true
            }
        }
        return shrunk
    }

    /**
     * 创建并返回自定义间隙视图，用于在UI中占用空间。
     *
     * @param i 默认宽度及高度，以像素为单位。
     * @param integer 宽度覆盖值的key，存在覆盖值时优先使用。
     * @return 初始化的间隙视图。
     */
    fun createSpaceView(i: Int, integer: Int? = 0): View {
        // SPACE
        val Space = CustomSpaceView(context())
        // 如果有最终宽度覆盖值，优先使用（调整后的值）
        val finalWidth = if (integer != null) {
            // With the default key 0 the map is still consulted, under key 0; only an explicit
            // null skips it. The cached value replaces the width only, and the height stays i.
            val finalWidth = choiceWidths[integer]
            finalWidth ?: i
        }
        else {
            i
        }
        // These are plain ViewGroup.LayoutParams. A LinearLayout parent replaces them with its own
        // LinearLayout.LayoutParams when the view is added, and later casts in this file rely on
        // that.
        Space.layoutParams = ViewGroup.LayoutParams(finalWidth, i)
        return Space
    }

    /**
     * 从指定的间隙视图中减去固定的宽度。减去后的宽度须大于[S]，否则不执行减法操作
     *
     * @param view 需要减去宽度的视图
     * @param S 间隙最小宽度(像素)
     * @param subtract 每次减去的宽度
     * @return 如果减法操作成功返回 true，否则返回 false
     */
    fun shrinkSpaceWidth(view: CustomSpaceView, S: Int, subtract: Int): Boolean {
        // The new width is computed from measuredWidth, not from layoutParams.width, so two calls
        // before the next layout write the same value. The result must stay strictly above S. For
        // example, measured 10 with S 3 and subtract 1 gives 9 and true. Measured 4 would give 3,
        // which is not above 3, so nothing changes and false is returned.
        if ((view.measuredWidth - subtract) > S) {
            view.layoutParams.width = view.measuredWidth - subtract
            view.requestLayout()
            return true
        }
        return false
    }

    /**
     * 应用宽度覆盖值到视图
     *
     * @param view 要应用覆盖值的视图
     * @param i 默认宽度值
     * @param integer 视图指纹值
     */
    fun applyWidthOverride(view: CustomSpaceView, i: Int, integer: Int?) {
        // 如果有宽度覆盖值，优先使用并覆盖Space里的值
        val finalWidth = if (integer != null) {
            // No requestLayout is issued here. The width is used at the view's next layout, which
            // is its first, because the callers pass views they have just inflated.
            choiceWidths[integer] ?: i
        }
        else {
            i
        }
        view.layoutParams.width = finalWidth
    }

    /**
     * 将item添加到当前可用row（或创建新row）
     */
    fun addItemToRow(group: ViewGroup, view: View, list: List<Int>? = null, integer: Int? = null) {
        // 判断是否需要创建新row
        fun shouldCreateNewRow(): Boolean {
            // An empty group always starts a row, which is why bind clears the group before adding
            // items.
            if (group.childCount == 0) return true

            val lastChild = group.getChildAt(group.childCount - 1)
            // Only children with weight 1 are counted, and those are the items added by this
            // method. The gaps between items keep the default weight 0, so a row holding item,
            // gap, item counts 2.
            val childCount = if (lastChild is ViewGroup) {
                var count = 0
                for (m in 0 until lastChild.childCount) {
                    val view = lastChild.getChildAt(m)
                    val layoutParams = view.layoutParams as? LinearLayout.LayoutParams
                    if (layoutParams?.weight == 1f) {
                        count++
                    }
                }
                count
            } else {
                0
            }

            // 当前row的item数量 >= 每row的最大item数量时，创建新row
            return if (list != null) {
                // The index is the last row's position, with dividers skipped. One row gives 0, two
                // rows (row, divider, row) give 1, and three rows give 2. With listOf(4, 5, 5) the
                // rows hold 4, 5 and then 5 items; a row past the end of the list falls back
                // to 4.
                val maxItems = list.getOrNull((group.childCount - 1) / 2)
                if (maxItems != null) {
                    childCount >= maxItems
                }
                else { childCount >= 4 }
            } else {
                // 默认每row最多4个item
                childCount >= 4
            }
        }

        // 如果需要新row，先添加分隔符（如果不是第一个row），再创建新row
        if (shouldCreateNewRow()) {
            // 如果已经有row存在，先添加一个8dp的间隔
            if (group.childCount > 0) {
                // Rows are separated by an 8dp gap at group level, so rows sit at even indices and
                // dividers at odd ones.
                val divider = createSpaceView(AppContext.dpToPx(8f))
                group.addView(divider)
            }
            // 创建新row
            val newRow = LinearLayout(group.context).apply {
                orientation = LinearLayout.HORIZONTAL
                clipChildren = false  // 重要：不裁剪子视图
                clipToPadding = false  // 重要：不裁剪内边距区域的子视图
            }
            group.addView(newRow)
        }

        // 向当前row添加item和分隔符
        val lastRow = group.getChildAt(group.childCount - 1) as? ViewGroup
        // lastRow is either the row just created or the existing row that still has room. A gap
        // goes before every item except the first in the row, and it takes the width cached under
        // integer when one exists.
        lastRow?.apply {
            // 添加左边间隔
            if (childCount > 0) {
                val spaceView = createSpaceView(AppContext.dpToPx(8f), integer)
                addView(spaceView)
            }
            // 添加目标item
            addView(view)
        }

        // item占用最大的可用行长度
        (view.layoutParams as? LinearLayout.LayoutParams)?.apply {
            // Setting the weight here spreads the items evenly across the row and also marks the
            // view as an item for the next row-capacity count. The cast succeeds because addView
            // has already replaced the view's params with LinearLayout.LayoutParams.
            width = 0  // 重要：使用0dp + weight实现均分
            weight = 1f  // 均等分配权重
        }.run {
            view.layoutParams = this
        }
    }

    /**
     * 创建单个选项卡片视图，用于在组中展示具体的文本和图标，并根据设置处理相关样式和交互逻辑。
     *
     * @param s     组类型
     * @param e     目标选项卡对象，包含显示的文字、图标等信息。
     * @param z     表示该选项是否被选中，影响视觉样式。
     * @param integer 间隙宽度覆盖值的key。
     * @return 返回构建好的选项卡片视图对象(LinearLayout)，包含左侧图标、中间文本和可选的右侧图标。
     */
    fun buildOptionView(s: String, e: Choice, z: Boolean, integer: Int = 0): View {
        // 创建主布局
        return LinearLayout(context()).apply {
            background = AppContext.getDrawable(R.drawable.animate5_bg_param_select)
            // Selecting the card makes its state-list background show the selected look.
            isSelected = z
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            // addItemToRow keeps the 0 width and sets weight 1, so the card takes an equal share
            // of its row. The height is fixed at 40dp.
            layoutParams = ViewGroup.LayoutParams(0, AppContext.dpToPx(40f))
            clipChildren = false  // 重要：不裁剪子视图
            clipToPadding = false
        }.apply {
            // 左侧icon
            e.uiOptions?.leftIcon?.let { icon ->
                ImageView(context()).run {
                    // The ImageView is added before its params are read, so the parent has already
                    // given it LinearLayout.LayoutParams; reading them first would fail the cast.
                    addView(this)
                    setImageDrawable(icon)
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    // 开启着色时，按选中状态设置icon颜色
                    if (e.uiOptions?.enabled == true) {
                        // Inside run these calls apply to the ImageView, not to the card. SRC_IN
                        // repaints every opaque pixel of the icon with the chosen color.
                        isSelected = z
                        colorFilter = PorterDuffColorFilter(AppContext.getColor(if (z) R.color.control_text_selected else R.color.control_text), PorterDuff.Mode.SRC_IN)
                    }
                }
                // 应用宽度覆盖值，如果有的话
                addView(createSpaceView(AppContext.dpToPx(8f), integer))
            }
            // 文字
            addView(TextView(context()).apply {
                // allowChoose is compared with the string "true". Any other value, including null,
                // picks the dimmed color.
                text = e.name
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContext.dpToPx(14f).toFloat())
                setTextColor(ContextCompat.getColorStateList(context(),
                    if (e.allowChoose == "true") R.color.theme_style_text else R.color.animate_white_dim
                ))
                // Selecting the TextView lets its ColorStateList switch to the selected color.
                isSelected = z
            })
            // 右侧icon
            e.uiOptions?.rightIcon?.let { icon ->
                addView(createSpaceView(AppContext.dpToPx(8f), integer))

                ImageView(context()).run {
                    addView(this)
                    setImageDrawable(icon)
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    // 开启着色时，按选中状态设置icon颜色
                    if (e.uiOptions?.enabled == true) {
                        isSelected = z
                        colorFilter = PorterDuffColorFilter(AppContext.getColor(if (z) R.color.control_text_selected else R.color.control_text), PorterDuff.Mode.SRC_IN)
                    }
                }
            }
            // The listener captures z, the selection state when the card was built, so a new
            // selection state needs a rebuilt card.
            setOnClickListener(ChoiceClickListener(e, z, this@ValmeDexOmniParamsPanel, s))
        }
    }

    private fun ChoiceClickListener(
        choice: Choice,
        selected: Boolean,
        valmeDexOmniParamsPanel: ValmeDexOmniParamsPanel,
        key: String
    ) =
        object : View.OnClickListener {
            override fun onClick(view: View) {
                // An allowed choice dispatches only when it is not already selected, so tapping
                // the current choice sends nothing.
                when(choice.allowChoose == "true") {
                    true -> {//选择
                        if (!selected) {
                            valmeDexOmniParamsPanel.viewModel.dispatchIntent(ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction(key, choice.id, choice.name))
                        }
                    }
                    false -> {// 不可选，提示原因
                        // The return inside the inlined let leaves onClick itself. A non-blank
                        // disableMessage is shown, a blank one shows nothing, and only a null
                        // message falls through to the generic text.
                        choice.messages?.disableMessage?.let {
                            if (it.isNotBlank()) TextStyler.INSTANCE.applyTextStyle(it)
                            return
                        }
                        TextStyler.INSTANCE.applyTextStyle(AppContext.getString(R.string.animate5_not_allow_choose_param))
                    }
                }
            }
        }

    /**
     * 创建一个带有滑动条的控件项，包括文本标签、滑动条、和可能的提示消息。
     *
     * @param paramKey 参数键值，表示当前项对应的标识符.
     * @param minValue 最小值，滑动条的起始值.
     * @param maxValue 最大值，滑动条的结束值.
     * @param initialValue 初始进度值，滑动条默认设置的位置.
     * @param view 标题TextView，用于显示滑动条左侧的文本信息.
     * @param list 滑动条中不可选值的数据列表，每项是一个Pair<Int, String>，表示对应值及其提示消息.
     * @return 返回构造好的带滑动条的LinearLayout视图.
     */
    fun createSeekBarItem(paramKey: String, minValue: Int, maxValue: Int, initialValue: Int, view: TextView, list: List<Pair<Int, String>>): View {
        // The title is captured before it is changed below. Each later label is therefore
        // plainTitle plus the value, instead of growing with every update.
        val plainTitle = view.text.toString()
        //主布局
        return LinearLayout(context()).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.LayoutParams(0, AppContext.dpToPx(40f))
        }.apply {
            // 最小值
            TextView(context()).apply {
                addView(this)
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                text = minValue.toString()
                setTextColor(AppContext.getColor(R.color.control_text))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContext.dpToPx(14f).toFloat())
            }
            //是否为全不可用
            val allDis = list.size == maxValue - minValue + 1

            //全部不可用,整个进行一次手势拦截
            if (allDis) {
                // allDis holds when the disabled list has one entry for each integer from min to
                // max; for example, min 3 and max 10 need 8 entries. This count assumes the
                // entries are distinct values inside that range.
                setOnTouchListener(OptionTouchListener(list))
            }

            SeekBar(context()).apply {
                if (allDis) {
                    // The bar is disabled and dimmed, and the row's touch listener shows a message
                    // on release instead.
                    isEnabled = false
                    alpha = 0.5f
                }

                progressDrawable = AppContext.getDrawable(R.drawable.progress_animate_bg)
                thumb = AppContext.getDrawable(R.drawable.animate5_img_drag_ball)
                min = minValue
                max = maxValue
                // The caller has already clamped initialValue into min..max before it gets here.
                progress = initialValue
                //兼容性处理
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // setMaxHeight on a ProgressBar is only available from API 29, hence the
                    // version check.
                    maxHeight = AppContext.dpToPx(3f)
                }
                // 更新信息:标题+value(+sec)
                view.text = "$plainTitle ${if(paramKey == "duration") "${initialValue}s" else "$initialValue"}"
                addView(this)
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    width = 0
                    weight = 1f
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // 事件监听-事件处理-更新信息
                setOnSeekBarChangeListener(SliderChangeListener(minValue, list, initialValue, paramKey, view, plainTitle, this@ValmeDexOmniParamsPanel))
            }
            // 最大值
            TextView(context()).apply {
                addView(this)
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                text = maxValue.toString()
                setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContext.dpToPx(14f).toFloat())
                setTextColor(AppContext.getColor(R.color.control_text))
            }
            // 间隔控制
            addView(createSpaceView(AppContext.dpToPx(8f)))
        }
    }


    private fun SliderChangeListener(minValue: Int, list: List<Pair<Int, String>>, initialValue: Int, paramKey: String, view: TextView, plainTitle: String, valmeDexOmniParamsPanel: ValmeDexOmniParamsPanel) =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Only the end of a drag is handled, so moving the thumb has no effect until release.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                //1.控制不可选
                val progress = seekBar?.progress?: 0
                if (progress < minValue) {
                    // A progress below minValue snaps back to minValue and sends nothing.
                    seekBar?.progress = minValue; return
                }

                //是否可选
                list.firstOrNull { it.first == progress }?.let {
                    // 不可选，恢复初始进度
                    seekBar?.progress = initialValue
                    //提示用户不可选
                    TextStyler.INSTANCE.applyTextStyle(it.second)
                    // Returning here skips the label update and the dispatch, so a disabled value
                    // is never sent. The bar goes back to initialValue, the value it was built with, not the
                    // last accepted value.
                    return
                }
                // 标签设置
                val label = if (paramKey == "duration") "${progress}s" else "${progress}"
                // For example, paramKey "duration" released at 7 gives the label "7s" and the
                // title "Duration 7s", and dispatches an action carrying "duration", "7" and "7s".
                view.text = "$plainTitle $label"
                //发送数据更新事件
                valmeDexOmniParamsPanel.viewModel.dispatchIntent(ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction(paramKey, progress.toString(), label))
            }
        }


    private fun OptionTouchListener(list: List<Pair<Int, String>>) =
        object : View.OnTouchListener {
            private val list1 = list
            // This listener is set on the row only when every value is disabled. Returning true
            // for every event consumes the whole gesture. On release it shows the first disabled
            // entry's message, whichever value was touched.
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                when(motionEvent.action) {
                    MotionEvent.ACTION_UP -> {
                        list1.firstOrNull()?.let {
                            TextStyler.INSTANCE.applyAltTextStyle(it.second)
                        }
                    }
                }
                return true
            }
        }

    /**
     * 面板布局
     */
    override fun getLayoutRes(): Int = R.layout.valmedex_omni_params_panel

    /**
     * 创建模型版本选项视图
     *
     * @param key 参数组id
     * @param choice 版本选项
     * @param selected 是否选中
     */
    fun buildO2View(key: String, choice: Choice, selected: Boolean): View {
        // Builds the card used for the version groups from valmedex_omni_version_item.
        val view = ViewInflater.inflate(context(), R.layout.valmedex_omni_version_item)
        val name = view.findViewById<TextView>(R.id.omni_model_name)
        val desc = view.findViewById<TextView>(R.id.omni_model_desc)
        val isNew = view.findViewById<ImageView>(R.id.valmedex_omni_is_new)
        view.findViewById<View>(R.id.omni_model_select_tag)
        val icon = view.findViewById<ImageView>(R.id.omni_icon)
        val markContainer = view.findViewById<View>(R.id.valmedex_omni_model_mark_container)
        val markText = view.findViewById<TextView>(R.id.valmedex_omni_mark_text)
        val imageContainer = view.findViewById<View>(R.id.rl_image_container)
        // Only the "3.0-omni" choice of "valmedex_version" can show the mark. It also needs a user
        // without a vip type (the mark leads to the vip recharge page) and a matching entry with text.
        if (key == "valmedex_version" && choice.id == "3.0-omni") {
            // 查找3.0-omni版本的附加说明
            val addition = if (!viewModel.hasVipType()) {
                // When additionContainer is null, no entry is found and the mark stays hidden.
                viewModel.additionContainer?.addition?.firstOrNull {
                    it.type == "valmedex" && it.version == "3.0-omni" && !it.additionText.isNullOrEmpty()
                }
            } else {
                null
            }
            if (addition != null) {
                markContainer.visibility = View.VISIBLE
                markText.text = addition.additionText
                markContainer.setOnClickListener(ItemClickListener(this, choice, addition))
            } else {
                markContainer.visibility = View.GONE
            }
        } else {
            markContainer.visibility = View.GONE
        }
        // Narrow screens get a 13sp name; otherwise the size from the layout is kept.
        if (NavigationBarHelper.isNarrowScreen()) {
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }
        name.text = choice.name
        desc.text = choice.desc
        // Selection is shown on the image container, not on the card root.
        imageContainer.isSelected = selected
        isNew.visibility = if (choice.uiOptions?.showNewTag == true) View.VISIBLE else View.GONE
        view.setLinearWeight(1f)
        choice.uiOptions?.leftIcon?.let { icon.setImageDrawable(it) }
        view.setOnClickListener(SelectableItemClickListener(selected, this, key, choice))
        return view
    }

    class ItemDataBinding(private val viewModel: ValmeDexOmniParamsViewModel, private val panel: ValmeDexOmniParamsPanel) : SimpleListAdapter.DataBinder<OptionGroup> {
        /**
         * The item is rebuilt on every bind. Visibility and height are reset first, then the group
         * is emptied and filled again, so a reused view does not keep the views of its previous
         * data.
         */
        override fun bind(data: OptionGroup, finder: SimpleListAdapter.ViewFinder, info: SimpleListAdapter.ItemInfo) {
            val title = finder.findView(R.id.omni_params_title) as TextView
            val group = finder.findView(R.id.omni_params_item_list) as ViewGroup
            val markContainer = finder.findView<View>(R.id.valmedex_omni_mark_container)
            val markText = finder.findView(R.id.valmedex_omni_mark_text) as TextView
            // Fetched once per bind and used only for the kolors_version mark.
            val omniAddition = viewModel.findOmniAddition()

            if (data.id == "__isUnLimited") {
                // 存在进行中的购买活动或具备权益，且推荐分辨率不是4k时显示
                val hasPurchaseActivity = viewModel.activityInfo?.activityList?.firstOrNull {
                    // A purchase activity counts only when its status is 2.
                    it.name == "omni_image_purchase_activity" && it.status == 2
                } != null
                // For example, an active purchase activity while img_resolution recommends "2k"
                // shows the group, and the same activity with "4k" hides it. A missing
                // img_resolution group counts as not 4k.
                val isUnLimited = (hasPurchaseActivity || viewModel.isO1ImageFreeAvailable()) &&
                    (viewModel.listModel.valueList.firstOrNull { it.id == "img_resolution" }?.recommend ?: "") != "4k"
                if (!isUnLimited) {
                    markContainer.visibility = View.GONE
                    title.visibility = View.GONE
                    group.visibility = View.GONE
                    panel.setViewHeight(finder.findView(R.id.omni_params_item_root), 1)
                    // This changes the model itself: the hidden group's recommend becomes "false",
                    // so its stored value reads as off while the group is hidden.
                    data.recommend = "false"
                    // Returning early skips the mark, title and rebuild below, so the group's
                    // earlier child views stay in place but hidden.
                    return
                }
                else {
                    group.visibility = View.VISIBLE
                    // Both branches set WRAP_CONTENT so that a root collapsed by an earlier bind
                    // of this view gets its height back.
                    panel.setViewHeight(finder.findView(R.id.omni_params_item_root), ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
            else {
                group.visibility = View.VISIBLE
                panel.setViewHeight(finder.findView(R.id.omni_params_item_root), ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            if (data.id == "kolors_version" && omniAddition != null) {
                markContainer.visibility = View.VISIBLE
                // The kolors_version mark shows the view model's omni addition text, colorized by
                // ValmeDexTextUtil.
                markText.text = ValmeDexTextUtil.INSTANCE.colorize(omniAddition.additionText)
                markContainer.setOnClickListener(ItemActionClickListener(viewModel, data, omniAddition))
            }
            else {
                markContainer.visibility = View.GONE
            }
            if (data.name.isBlank()) {
                title.visibility = View.GONE
                // With no title the list moves up to the top; with a title it sits 8dp below it.
                group.setTopMargin(AppContext.dpToPx(0f))
            }
            else {
                title.visibility = View.VISIBLE
                title.text = data.name
                group.setTopMargin(AppContext.dpToPx(8f))
            }
            // Clearing first is required, because addItemToRow appends to whatever rows the group
            // already has. An empty group also means no divider is placed before the first row.
            group.removeAllViews()

            // 判断是否为slider类型
            val isSliderType = data.chooseType == "slider" ||
                (data.id == "duration" && data.choices.size > 4)  // duration超过4个选项时用seekbar

            // A group is shown as a slider either because of its chooseType or because it is
            // duration with more than 4 choices. Duration with 4 or fewer choices renders as
            // cards.
            if (isSliderType) {
                // 创建slider - min/max/recommend/disabled由后端配置
                var minValue = Int.MAX_VALUE  // 后端会覆盖
                var maxValue = 0   // 后端会覆盖
                var recommendValue = 1  // 默认recommend值
                val disabledChoices = mutableListOf<Pair<Int, String>>()

                // 从数据的choices获取min/max/recommend值
                data.choices.forEach { option ->
                    val value = option.id.toIntOrNull() ?: 0
                    if (value < minValue) minValue = value
                    if (value > maxValue) maxValue = value
                    // 识别recommend值
                    if (option.id == data.recommend) {
                        recommendValue = value
                    }

                    // 检查是否disabled
                    if (option.allowChoose == "false") {
                        // A disabled value's message comes from disableMessage and is empty when that
                        // is null.
                        val disableMessage = option.messages?.disableMessage ?: ""
                        disabledChoices.add(Pair(value, disableMessage))
                    }
                }
                // 如果没有options，使用默认值
                if (maxValue == 0 && minValue == Int.MAX_VALUE) {
                    // Both starting values left unchanged means there were no choices at all, so
                    // 3..10 is used. For example, choices "3", "5" and "10" with recommend "5"
                    // give min 3, max 10 and start 5. If recommend matches no choice, the start
                    // stays 1 and is then raised to 3.
                    minValue = 3
                    maxValue = 10
                }
                // 确保当前值不小于minValue
                if (recommendValue < minValue) {
                    recommendValue = minValue
                }
                // 确保recommend不超过maxValue
                if (recommendValue > maxValue) {
                    recommendValue = maxValue
                }
                // The slider goes through addItemToRow like a card and takes its row alone with
                // weight 1.
                panel.addItemToRow(group, panel.createSeekBarItem(data.id, minValue, maxValue, recommendValue,title, disabledChoices))
            }
            else {
                // 正常列表渲染,按id区分选项样式
                data.choices.forEach { option ->
                    val currentSelected = option.id == data.recommend
                    // Each choice becomes one view. The branch depends first on the group id, then
                    // on chooseType, then on the id again.
                    when(data.id) {
                        "omni_custom_type" -> {
                            val customView = TextView(panel.context()).also {
                                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContext.dpToPx(14f).toFloat())
                                it.setTextColor(ContextCompat.getColorStateList(panel.context(), R.color.theme_style_text))
                                it.background = AppContext.getDrawable(R.drawable.animate_bg_param_select2)
                                it.setHeight(AppContext.dpToPx(40f))
                                it.text = option.name
                                it.gravity = Gravity.CENTER
                                // OmniCustomClickListener receives the selection state from build
                                // time, as the card listeners do.
                                it.setOnClickListener(OmniCustomClickListener(currentSelected, panel, option))
                                it.isSelected = currentSelected
                            }
                            panel.addItemToRow(group, customView)
                            // This runs after each add and gives the group's first child, which is
                            // the first row, the param-select background.
                            group.getChildAt(0).setBackgroundResource(R.drawable.animate5_bg_param_select)
                        }
                        "valmedex_version", "kolors_version" -> {
                            panel.addItemToRow(group, panel.buildO2View(data.id, option, currentSelected))
                        }
                        else -> {
                            when(data.chooseType == "checkbox") {
                                true -> {
                                    val id = data.id
                                    val recommend = data.recommend
                                    // The switch label is the first choice's name. The switch
                                    // starts checked when recommend is the string "true".
                                    val name = data.choices.firstOrNull()?.name ?: ""

                                    val checkboxView = LinearLayout(panel.context()).apply {
                                        orientation = LinearLayout.HORIZONTAL
                                        gravity = Gravity.CENTER_VERTICAL
                                        val itemHeight = AppContext.dpToPx(28f)
                                        layoutParams = ViewGroup.LayoutParams(0, itemHeight)

                                        // title
                                        TextView(panel.context()).apply {
                                            addView(this)
                                            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                                                width = ViewGroup.LayoutParams.WRAP_CONTENT
                                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                                            }
                                            this.text = name
                                            this.setTextColor(AppContext.getColor(R.color.control_text))
                                            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContext.dpToPx(14f).toFloat())
                                        }
                                        // A 4dp gap sits between the label and what follows. Its
                                        // width also comes from choiceWidths under the default key
                                        // 0 when that entry exists.
                                        addView(panel.createSpaceView(AppContext.dpToPx(4f)))
                                        // 单独处理"__isUnLimited",显示提示icon
                                        if (id == "__isUnLimited") {
                                            ImageView(panel.context()).apply {
                                                addView(this)
                                                val size = AppContext.dpToPx(16f)
                                                this.setImageDrawable(AppContext.getDrawable(R.drawable.icon_caution))
                                                this.layoutParams = (this.layoutParams as LinearLayout.LayoutParams).apply {
                                                    this.width = size
                                                    this.height = size
                                                }
                                                // The caution icon appears only for the
                                                // __isUnLimited group. Tapping it calls
                                                // ItemTypeClickListener with the panel and that id.
                                                this.setOnClickListener(ItemTypeClickListener(panel, id))
                                            }
                                        }
                                        // switch left: 占满剩余空间
                                        val spaceView = panel.createSpaceView(0)
                                        // The spacer has weight 1, so it takes all free width and
                                        // pushes the switch to the right edge.
                                        addView(spaceView)
                                        spaceView.layoutParams = (spaceView.layoutParams as? LinearLayout.LayoutParams)?.apply {
                                            weight = 1.0f
                                        }
                                        // switch right
                                        val switchView = StateSwitchView(panel.context())
                                        addView(switchView)
                                        switchView.apply {
                                            setDefaultChecked(recommend == "true")
                                            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                                                this.width = AppContext.dpToPx(46f)
                                                this.height = AppContext.dpToPx(24f)
                                            }
                                            background = AppContext.getDrawable(R.drawable.animate5_bg_ratio_off)
                                            setThumbDrawable(AppContext.getDrawable(R.drawable.animate5_img_ratio_ball))
                                            AppContext.dpToPx(3f).let { setPadding(it, it, it, it) }
                                            // The listener receives the group id, the panel and
                                            // the switch itself.
                                            setOnCheckedChangeListener(CheckedChangeListener(id, panel, this) as (StateSwitchView, Boolean) -> Unit)
                                        }
                                    }
                                    panel.addItemToRow(group, checkboxView)
                                }
                                else -> {
                                    // aspect_ratio cards use choicesHash(data) as their gap key,
                                    // both inside each card and between cards, and fill rows of 4,
                                    // 5, then 5. choicesHash joins the choice ids with ", " and
                                    // hashes the resulting string. For example, ids "1:1" and
                                    // "16:9" give the hash of "1:1, 16:9", so the same set of
                                    // choices maps to the same cached width.
                                    when (data.id) {
                                        "aspect_ratio" -> {
                                            // 每行最多显示的选项数量
                                            panel.addItemToRow(group, panel.buildOptionView(data.id, option, currentSelected, panel.choicesHash(data)), listOf(4, 5, 5),  panel.choicesHash(data))
                                        }
                                        "img_resolution", "model_mode" -> {
                                            val id = data.id
                                            // img_resolution and model_mode inflate
                                            // valmedex_option_item instead. Their gaps are
                                            // CustomSpaceView instances from that layout and are
                                            // sized by applyWidthOverride with key 0.
                                            val modelView = ViewInflater.inflate(panel.context(), R.layout.valmedex_option_item).apply {
                                                isSelected = currentSelected
                                            }.apply {
                                                val leftIcon = findViewById<ImageView>(R.id.omni_model_icon_left)
                                                val leftSpace = findViewById<CustomSpaceView>(R.id.omni_model_space_left)
                                                val title = findViewById<TextView>(R.id.omni_model_name)
                                                val rightSpace = findViewById<CustomSpaceView>(R.id.omni_model_space_right)
                                                val rightIcon = findViewById<ImageView>(R.id.omni_model_icon_right)
                                                val mark = findViewById<View>(R.id.valmedex_omni_mode_mark_container)
                                                val markInfo = findViewById<TextView>(R.id.valmedex_omni_mark_text)
                                                val markIcon = findViewById<View>(R.id.valmedex_omni_mark_icon)
                                                val markFreeCount = findViewById<TextView>(R.id.valmedex_omni_mark_free)

                                                // set leftIcon
                                                option.uiOptions?.leftIcon?.let { icon ->
                                                    leftIcon.visibility = View.VISIBLE
                                                    leftIcon.setImageDrawable(icon)
                                                    leftSpace.visibility = View.VISIBLE
                                                    panel.applyWidthOverride(leftSpace, AppContext.dpToPx(8f), 0)
                                                } ?: also {
                                                    // This branch runs when uiOptions or leftIcon is
                                                    // null, and it hides both the icon and its gap.
                                                    leftIcon.visibility = View.GONE
                                                    leftSpace.visibility = View.GONE
                                                }
                                                // text
                                                title.text = option.name
                                                title.setTextColor(ContextCompat.getColorStateList(panel.context(), if (option.allowChoose == "true") R.color.theme_style_text else R.color.animate_white_dim))
                                                title.isSelected = currentSelected
                                                // rightIcon
                                                option.uiOptions?.rightIcon?.let {
                                                    rightIcon.visibility = View.VISIBLE
                                                    rightIcon.setImageDrawable(it)
                                                    rightSpace.visibility = View.VISIBLE
                                                    // 应用宽度覆盖值，如果有的话
                                                    panel.applyWidthOverride(rightSpace, AppContext.dpToPx(8f), 0)
                                                } ?: also {
                                                    rightIcon.visibility = View.GONE
                                                    rightSpace.visibility = View.GONE
                                                }
                                                markFreeCount.visibility = View.GONE
                                                mark.visibility = View.GONE

                                                // 可用的高画质奖励券数量
                                                val hqTest = panel.viewModel.vipInfo?.tickets?.firstOrNull {
                                                    (it.balance ?: 0) > 0 && it.packageType == "reward" && it.type == "hq_5s"
                                                }?.balance ?: 0

                                                // 非会员且有高画质奖励券时，显示剩余次数
                                                if (!panel.viewModel.hasVipType() && option.id == "pro" && hqTest > 0) {
                                                    // The free count takes the right icon's place.
                                                    // hqTest is the balance of the first matching ticket
                                                    // only, not a sum; for example, matching tickets
                                                    // with balances 2 and 3 give 2.
                                                    rightSpace.visibility = View.GONE
                                                    rightIcon.visibility = View.GONE
                                                    markFreeCount.visibility = View.VISIBLE
                                                    // hqTest both selects the plural form and fills in
                                                    // the number.
                                                    markFreeCount.text = ValmeDexTextUtil.INSTANCE.colorize(AppContext.getContext().resources.getQuantityString(R.plurals.my_credits_hq_reward_credits_value, hqTest, hqTest))
                                                }

                                                // Non-empty tips also replace the right icon. Tips
                                                // and the free count can show at the same time.
                                                if (!option.tips.isNullOrEmpty()) {
                                                    rightSpace.visibility = View.GONE
                                                    rightIcon.visibility = View.GONE
                                                    mark.visibility = View.VISIBLE
                                                    markInfo.text = ValmeDexTextUtil.INSTANCE.colorize(option.tips)
                                                    markIcon.visibility = View.GONE
                                                } else {
                                                    mark.visibility = View.GONE
                                                }
                                                // AllowChooseClickListener receives the option, its
                                                // selection state at build time, the panel and the
                                                // group id.
                                                setOnClickListener(AllowChooseClickListener(option, currentSelected, panel, id))
                                            }
                                            panel.addItemToRow(group, modelView)
                                        }
                                        "imageCount" -> {
                                            // imageCount fills rows of 5. No gap key is passed, so
                                            // the gaps between cards skip the width cache.
                                            panel.addItemToRow(
                                                group,
                                                panel.buildOptionView(data.id, option, currentSelected),
                                                listOf(5, 5, 5)
                                            )
                                        }
                                        else -> {
                                            // All other groups use the default of four cards per
                                            // row.
                                            panel.addItemToRow(
                                                group,
                                                panel.buildOptionView(data.id, option, currentSelected)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // 布局完成后调整间隙宽度
                if (data.id == "aspect_ratio") {
                    // Posted after every card has been added, so the runnable, which gets the
                    // panel, group and data, runs after this bind returns, once a layout has had a
                    // chance to run.
                    group.post(DelayedBindRunnable(panel, group, data))
                }
            }

            // A single layout request after the full rebuild covers all the rows added above.
            group.requestLayout()
        }
    }

}
