/*
 * Renders one generated-image row in a recycler list, switching the row between a running state, a
 * finished state and a hidden state. bindModel attaches a prompt header and a footer child
 * component, which are bound once in bindItem. After that, each bindItem call feeds the item to
 * their models and then picks a branch from the task status. updateImageGroup turns the work list
 * into image items and computes item and content sizes for the image group before reusing or
 * inflating child views. OmniImageResultListener turns an accepted activity result into an
 * OpenResult action on this component's model.
 */
package app.valmedex.detail

import app.callback5.ActivityResultListener
import airesponse.OmniItemData
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.edit.state.OperationInfo
import app.insets.ImageRequestFactory
import app.insets.NavigationBarHelper
import app.valmedex.ui.SpanClickMovement
import app.bramevio.ValmeDexUserCenter
import com.kwai.kling.R
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem
import com.velbeno.gifshow.valmedex.view.ValmeDexOmniImageGroup
import storage.KeyValueStore
import inflater.ViewInflater
import listitem.ItemModel
import omni.CallbackLinkSpan
import resource.ResourceUtils

/**
 *  generate-image item component
 */
class OmniImageComponent(model: OmniImageComponent.OmniImageModel) :
    ValmeDexRecycleItemComponent<OmniImageComponent.OmniImageModel, ItemModel>(model) {

    /**
     * Created from the shared viewModel so the header child component and bindItem work on the
     * same PromptModel instance.
     */
    val headerModel: OmniPromptComponent.PromptModel =
        viewModel.createModel(OmniPromptComponent.PromptModel::class.java)

    val footerModel: FooterComponent.FooterModel =
        viewModel.createModel(FooterComponent.FooterModel::class.java)

    lateinit var mImgPlaceholder: KwaiImageView
    lateinit var vipTip: TextView
    lateinit var noVipTip: TextView
    lateinit var mImgGroup: ValmeDexOmniImageGroup
    /**
     * Set on the first bindItem call, so bindChildComponents runs only once for the lifetime of
     * this component.
     */
    private var childrenBound = false

    override fun setupViews() {
        mImgPlaceholder = findViewById(R.id.kiv_running_placeholder)
        mImgGroup = findViewById(R.id.valmedex_omni_image_group)
        vipTip = findViewById(R.id.tv_vip_creating)
        noVipTip = findViewById(R.id.tv_tip)
    }

    override fun onStop() {
        super.onStop()
        (data as? OmniItemData)?.isInitRunningPlaceholder = false
    }

    override fun bindModel(data: OmniImageModel) {
        addChildComponent(OmniPromptComponent(headerModel), R.id.valmedex_view_stub_item_header)

        addChildComponent(FooterComponent(footerModel), R.id.valmedex_view_stub_item_footer)
    }

    override fun onBindModel(data: OmniImageModel) {
    }

    override fun bindItem(itemModel: ItemModel, position: Int) {
        val item = itemModel as OmniItemData
        headerModel.setInfo(item)
        footerModel.refreshActions(item)
        // The prompt and footer rows bind once, with the first item; later items reach them
        // through their models (setInfo, refreshActions).
        if (!childrenBound) {
            childrenBound = true
            bindChildComponents()
        }

        when {
            // Running work shows the placeholder, the VIP tip and the image group using the item's
            // own aspect ratio; other statuses that are neither running nor successful hide all
            // four views.
            item.task?.isRunning == true -> {
                updateImageGroup(true, item.imgAspectRatio, item.workList)
                showRunningPlaceholder(item)
                setupVipTipView()
                NavigationBarHelper.showView(mImgGroup)
            }

            item.task?.isSuccess == true -> {
                NavigationBarHelper.hideView(vipTip)
                NavigationBarHelper.hideView(noVipTip)
                // While some works are still unfinished after task success, the placeholder stays
                // visible beside the completed images.
                if (item.workIsAllComplete()) {
                    NavigationBarHelper.hideView(mImgPlaceholder)
                } else {
                    showRunningPlaceholder(item)
                }
                // The 1.0 ratio is not applied, because aspectRatio is only copied when loading;
                // the finished layout takes its ratio from the first non-failed image instead.
                updateImageGroup(false, 1.0f, item.workList)
                NavigationBarHelper.showView(mImgGroup)
            }

            else -> {
                NavigationBarHelper.hideView(mImgPlaceholder)
                NavigationBarHelper.hideView(mImgGroup)
                NavigationBarHelper.hideView(vipTip)
                NavigationBarHelper.hideView(noVipTip)
            }
        }
    }

    private fun setupVipTipView() {
        val clickListener = VipTipClickListener(this)
        // VIP users get a plain resource string, while others get a styled line of the form "wait
        // text | guide text" whose guide part is clickable.
        val text: CharSequence = if (ValmeDexUserCenter.INSTANCE.isVipActive) {
            ResourceUtils.getString(2131831498)!!
        } else {
            // Falls back to the guide description when no guide title is configured
            val guideTitle = KeyValueStore.getString("vip_guide_title", "")
            val guideText = if (guideTitle.isEmpty()) KeyValueStore.getString("vip_guide_desc", "") else guideTitle
            val builder = SpannableStringBuilder()
            val waitColorSpan = ForegroundColorSpan(Color.parseColor("#B0B4B8"))
            val waitStart = builder.length
            builder.append(ResourceUtils.getString(2131831839))
            // waitStart is read before the append, so the span covers only the appended wait text
            // and not the separator.
            builder.setSpan(waitColorSpan, waitStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append(" | ")
            val guideColorSpan = ForegroundColorSpan(Color.parseColor("#74FF52"))
            val guideStart = builder.length
            val linkSpan = CallbackLinkSpan(clickListener)
            val linkStart = builder.length
            builder.append(guideText)
            builder.setSpan(linkSpan, linkStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // guideStart and linkStart hold the same offset, so the color span and the click span
            // cover exactly the same guide text.
            builder.setSpan(guideColorSpan, guideStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            SpannedString(builder)
        }
        if (ValmeDexUserCenter.INSTANCE.isVipActive) {
            vipTip.text = text
            NavigationBarHelper.showView(vipTip)
            NavigationBarHelper.hideView(noVipTip)
        } else {
            NavigationBarHelper.hideView(vipTip)
            noVipTip.text = text
            NavigationBarHelper.showView(noVipTip)
        }
        // Without this movement method, the CallbackLinkSpan in noVipTip would receive no taps.
        noVipTip.movementMethod = SpanClickMovement.INSTANCE
    }

    fun updateImageGroup(
        isLoading: Boolean,
        imageAspectRatio: Float,
        workList: List<ValmeDexWorkItem>?,
    ) {
        // A missing resource gives an empty url and zero size; any status that is neither running
        // nor success maps to Failed.
        val imageList = workList?.map {
            ValmeDexOmniImageGroup.ImageItem(
                url = it.resource?.url ?: "",
                width = it.resource?.width ?: 0,
                height = it.resource?.height ?: 0,
                status = if (it.isRunningStatus) {
                    ValmeDexOmniImageGroup.Status.Running
                } else if (it.isSuccessStatus) {
                    ValmeDexOmniImageGroup.Status.Success
                } else {
                    ValmeDexOmniImageGroup.Status.Failed
                },
            )
        }
        val group = mImgGroup
        // A null or empty list leaves the group's views and sizes as they were, though the click
        // listener below is still replaced.
        if (!imageList.isNullOrEmpty()) {
            if (isLoading) {
                group.removeAllViews()
            }
            group.isRunning = isLoading
            if (isLoading) {
                group.aspectRatio = imageAspectRatio
            }
            group.firstValidItem = imageList.firstOrNull { it.status != ValmeDexOmniImageGroup.Status.Failed }
            val size = imageList.size
            // When loading, this is read after removeAllViews, so it is zero and every child view
            // is inflated fresh.
            val childCount = group.childCount
            group.items.clear()
            group.items.addAll(imageList)

            // Item size: wide images use two or three columns, others three or four
            val availableWidth = group.groupWidth - group.paddingStart - group.paddingEnd
            val ratio = if (group.isRunning) {
                group.aspectRatio
            } else {
                // Falls back to 1.0 when no image succeeded or the first valid one has zero
                // height, which also avoids dividing by zero.
                group.firstValidItem?.takeIf { it.height > 0 }?.let { it.width.toFloat() / it.height } ?: 1.0f
            }
            val itemTotal = group.items.size
            // Example: availableWidth 600, spacing 10, ratio 1.5 and three items give (600-20)/3 =
            // 193.3. For a tall ratio of 0.75 with four items the result is (600-30)/4 = 142.5,
            // which gives an itemHeight of 142.5/0.75 = 190.
            val itemWidth = if (ratio > 1.0f) {
                when (itemTotal) {
                    1 -> availableWidth / 2.0f
                    2 -> (availableWidth - group.itemSpacing) / 2.0f
                    else -> (availableWidth - group.itemSpacing * 2) / 3.0f
                }
            } else if (itemTotal == 4 || itemTotal == 7 || itemTotal == 8) {
                (availableWidth - group.itemSpacing * 3) / 4.0f
            } else {
                (availableWidth - group.itemSpacing * 2) / 3.0f
            }
            group.itemWidth = itemWidth.toInt()
            // The height is derived from the unrounded width, so with a width of 193.3 and a ratio
            // of 1.5 the height is 128.
            group.itemHeight = (itemWidth / ratio).toInt()

            // Content width: a single image or a pair of tall images takes only part of the width
            val widthItemCount = group.getItemCount()
            // Landscape cells fill the whole width unless the count is 1, which takes half.
            // Portrait cells take a third for one image and two thirds for two.
            val contentWidth = if (group.itemWidth > group.itemHeight) {
                if (widthItemCount == 1) group.groupWidth / 2.0f else group.groupWidth.toFloat()
            } else if (widthItemCount == 1) {
                group.groupWidth / 3.0f
            } else if (widthItemCount == 2) {
                group.groupWidth / 3.0f * 2
            } else {
                group.groupWidth.toFloat()
            }
            group.contentWidth = contentWidth.toInt() + group.paddingStart + group.paddingEnd

            // Content height: one, two or three rows depending on the item count
            val heightItemCount = group.getItemCount()
            var contentHeight = group.itemHeight
            // Example: landscape cells with a count of 5 give two rows, itemHeight*2+spacing.
            // Portrait cells with a count of 9 give three rows, itemHeight*3+2*spacing. Counts of
            // 0 also fall into the multi-row branches.
            if (group.itemWidth > group.itemHeight) {
                if (heightItemCount !in 1..3) {
                    contentHeight = if (heightItemCount in 4..6) {
                        group.itemHeight * 2 + group.itemSpacing
                    } else {
                        group.itemHeight * 3 + 2 * group.itemSpacing
                    }
                }
            } else if (heightItemCount !in 1..4) {
                contentHeight = if (heightItemCount in 5..8) {
                    group.itemHeight * 2 + group.itemSpacing
                } else {
                    group.itemHeight * 3 + 2 * group.itemSpacing
                }
            }
            group.contentHeight = contentHeight + group.paddingTop + group.paddingBottom

            // Reuse existing child views, inflate missing ones and drop the rest
            val reuseCount = minOf(childCount, size)
            // Existing children are rebound in place by index, so an item at position i always
            // lands in child i.
            for (index in 0 until reuseCount) {
                group.bindItemView(group.getChildAt(index), imageList[index], index)
            }
            for (index in reuseCount until size) {
                val itemView = ViewInflater.inflate(group.context, 2131558952)!!
                group.bindItemView(itemView, imageList[index], index)
                group.addView(itemView)
            }
            // Surplus trailing children from a longer previous list are removed in one call.
            if (childCount > size) {
                group.removeViews(size, childCount - size)
            }
            group.requestLayout()
        }
        mImgGroup.setOnItemClickListener(ItemClickListener(workList, this))
    }

    fun showRunningPlaceholder(item: OmniItemData) {
        // The controller is built once per item, but it is rebuilt if the item's flag was reset by
        // onStop or the view has lost its controller.
        if (!item.isInitRunningPlaceholder || mImgPlaceholder.controller == null) {
            val builder = ImageRequestFactory.INSTANCE.createImageController(
                "https://cdn.example/omni/omni_running_placeholder_v5.webp",
                540,
                540,
            )
            builder.setAutoPlayAnimations(true)
            mImgPlaceholder.controller = builder.build()
            item.isInitRunningPlaceholder = true
        }
        NavigationBarHelper.showView(mImgPlaceholder)
    }

    override fun getLayoutRes(): Int = 2131558956

    class OmniImageModel : ValmeDexRecycleItemViewModel() {
        init {
            registerIntentType(Action::class.java)
        }

        sealed class Action {
            data class OpenResult(val workItem: ValmeDexWorkItem) : Action()
        }
    }

    /**
     * Waits for the result of a screen started for one work item, and asks the row's model to open
     * that work when the user chose to use it.
     */
    class OmniImageResultListener(
        val component: OmniImageComponent,
        val workItem: ValmeDexWorkItem,
    ) : ActivityResultListener {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Only request code 25535 with RESULT_OK is handled; any other code or a cancelled
            // result is ignored.
            if (requestCode == 25535 && resultCode == Activity.RESULT_OK) {
                val result = data?.getSerializableExtra("result_data")
                // A missing or non-OperationInfo extra fails this check, so no action is
                // dispatched.
                if (result is OperationInfo) {
                    if (result.operationType == "use" && result.operationType == "use") {
                        component.getModel().dispatchIntent(OmniImageModel.Action.OpenResult(workItem))
                    }
                }
            }
        }
    }
}
