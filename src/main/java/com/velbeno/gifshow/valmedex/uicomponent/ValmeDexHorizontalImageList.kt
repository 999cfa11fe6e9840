/*
 * Shows a horizontal, scrollable strip of image thumbnails backed by a RecyclerView. setupViews
 * must run before onBindModel, because it creates the adapter, layout manager and item spacing
 * that onBindModel and selectItem rely on. ImageListModel carries the image list, the layout
 * config and several LiveData values; onBindModel hands the same list instance to the adapter and
 * registers observers on those values. Each bind picks the image source, mask colour, label, video
 * frame, border and status views for one item. When config.selectable is set, holders record a
 * hashCode-based exposure key and release it on detach.
 */
package com.velbeno.gifshow.valmedex.uicomponent

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.interfaces.DraweeController
import com.kwai.kling.R
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.view.ValmeDexWorkLoadingView
import com.velbeno.gifshow.recycler.widget.FixedCustomRecyclerView

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import app.valmedex.component.BaseViewModel

import display.DisplayUtils

import app.valmedex.feed.ValmedexShrinkBundleIdParams

import app.imageurl.ImageUrls

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch


import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

import io.reactivex.disposables.Disposable

import util.DpConverter
import app.exception.VideoFrameExtractor

/**
 * The constructor model is also kept as the property model, which the adapter and holders read
 * directly for config and clickListener.
 */
class ValmeDexHorizontalImageList(val model: ImageListModel): ValmeDexUiComponent<ValmeDexHorizontalImageList.ImageListModel>(model) {

    /**
     * Assigned in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ImageListAdapter

    lateinit var recyclerView: FixedCustomRecyclerView

    override fun setupViews() {
        recyclerView = findViewById(R.id.valmedex_detail_page_recycle_view)
        val layoutParams = recyclerView.layoutParams
        // With a mask the strip is only as wide as its items; otherwise it fills the parent.
        if (model.config.hasMask) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Assigning the params back is what makes the width change take effect.
        recyclerView.layoutParams = layoutParams
        adapter = ImageListAdapter()
        recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(context())
        layoutManager.orientation = RecyclerView.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        // Every item gets 2dp on each side except the first, which has no left gap, so adjacent
        // items sit 4dp apart, e.g. 0|A|2, 2|B|2, 2|C|2.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // A view that is being removed can report NO_POSITION (-1); it then keeps both 2dp
                // offsets.
                val position = parent.getChildAdapterPosition(view)
                outRect.top = 0
                outRect.bottom = 0
                outRect.left = DisplayUtils.dip2px(context(), 2f)
                outRect.right = DisplayUtils.dip2px(context(), 2f)
                if (position == 0) {
                    outRect.left = 0
                }
            }
        })
    }

    override fun onBindModel(model: ImageListModel) {
        val listModel = model
        // The adapter now shares the model's list instance, so later changes to model.images
        // appear once the adapter is notified.
        adapter.images = listModel.images
        // A full refresh is used because the whole list may have changed.
        adapter.notifyDataSetChanged()
        // The strip shows only when there are more images than config.spacing. With the
        // default spacing of 0, an empty list hides it.
        getRootView().visibility = if (listModel.images.size > listModel.config.spacing) View.VISIBLE else View.GONE
        // selectedIndex, scrollTarget and hoverIndex start with values, so LiveData delivers them
        // to these observers once the lifecycle is active; itemUpdated has none and delivers
        // nothing until it is set.
        observe(listModel.selectedIndex, ListDataObserver<Int>(this))
        observe(listModel.scrollTarget, ScrollPositionObserver<Int>(listModel, this))
        observe(listModel.hoverIndex, ImageRemoveObserver<Int>(listModel, this))
        // A model updated in place (status or url) is rebound at its position.
        observe(listModel.itemUpdated, androidx.lifecycle.Observer<Int> { adapter.notifyItemChanged(it) })
    }

    @LayoutRes
    override fun getLayoutRes(): Int {
        return 2131558807
    }

    /**
     * Holds the data and the per-strip settings that the component and its adapter read during
     * binding.
     */
    class ImageListModel: BaseViewModel() {

        val images: ArrayList<ImageModel> = arrayListOf()

        val selectedIndex = MutableLiveData<Int>(0)

        val scrollTarget = MutableLiveData<Int>(0)

        /**
         * Starts at -1, unlike selectedIndex and scrollTarget, which start at 0.
         */
        val hoverIndex = MutableLiveData<Int>(-1)

        /**
         * Position of an image whose model was changed in place; the strip rebinds it.
         */
        val itemUpdated = MutableLiveData<Int>()

        /**
         * When set, it takes clicks in place of dispatching an ItemClickAction.
         */
        var clickListener: FenmeRexModel.BiConsumer2<Int, View>? = null

        val config = ItemLayoutConfig()

        /**
         * Holds the most recent video frame extraction; binding another blank-url video item
         * disposes it first, so only the latest extraction can still deliver a frame.
         */
        var videoDisposable: Disposable? = null

        init {
            // ItemClickAction is the intent type dispatched on item clicks when no clickListener
            // is set.
            registerIntentType(ItemClickAction::class.java)
        }

        companion object {
            var sharedDisposable: Disposable? = null
        }
    }

    class ItemLayoutConfig {
        /**
         * Converted to pixels once, when the config is created, and applied to every item's
         * contentView in onBindViewHolder.
         */
        var width = DpConverter.dpToPx(72f)
        var height = DpConverter.dpToPx(72f)
        var selectable = false
        var selectMode = 0
        /**
         * In this file it serves only as the visibility threshold in onBindModel, not as item
         * spacing.
         */
        var spacing = 0
        var showBorder = false
        var hasMask = false
        @JvmField
        var roundCorners = false
        @JvmField
        var maxCount = 0
    }

    /**
     * index is the adapter position captured when the item was bound, not when it was clicked;
     * extra starts at 0.
     */
    data class ItemClickAction(val index: Int, val view: View) {

        var extra = 0
    }

    /**
     * equals and hashCode use only these five constructor values. Because url, status and the mask
     * fields are var, changing one of them changes the hashCode, while selected, video, name,
     * label, extras and controller never affect it.
     */
    data class ImageModel(
        val id: Long,
        var url: String,
        var status: Status,
        var maskUrl: String? = null,
        var maskColor: Int? = null
    ) {

        var selected = false

        var video = false

        var name = ""

        var label = ""

        val extras = hashMapOf<String, String>()

        var controller: DraweeController? = null

        constructor(id: Long, url: String, controller: DraweeController?, status: Status, maskUrl: String?, maskColor: Int?) : this(id, url, status, maskUrl, maskColor) {
            this.controller = controller
        }

        /**
         * id is 0 and status is SUCCESS, so such an item shows its image at once.
         */
        constructor(name: String, url: String) : this(0L, url, Status.SUCCESS) {
            this.name = name
        }

        enum class Status(val value: Int) {
            SUCCESS(0),
            RUNNING(1),
            FAIL(2)
        }
    }

    inner class ImageListAdapter : RecyclerView.Adapter<HorizontalImageViewHolder>() {

        /**
         * Replaced with the model's list in onBindModel.
         */
        var images = arrayListOf<ImageModel>()

        @JvmField
        var selectedPosition: Int = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalImageViewHolder {
            // With a null parent the item root gets the layout manager's default wrap-content
            // params, so an item's size comes from the contentView size set in onBindViewHolder.
            val view: View = View.inflate(context(), 2131558720, null)
            return HorizontalImageViewHolder(view)
        }

        override fun onBindViewHolder(holder: HorizontalImageViewHolder, position: Int) {
            // index is read once and captured by the click listener below, so a click reports the
            // position from the time of this bind.
            val index = holder.bindingAdapterPosition
            val imageModel = images[index]
            val itemClickListener = View.OnClickListener {
                // If clickListener is null the safe call yields null and the click is sent as an
                // ItemClickAction instead.
                model.clickListener?.accept(index, it) ?: model.dispatchIntent(ItemClickAction(index, it))
            }
            // Set before any asynchronous work so the frame callback can tell whether this holder
            // still shows the same item.
            holder.imageModel = imageModel
            // A prepared controller wins over the URL; otherwise the URL is requested through
            // ImageUrls.resizeUrl at 240 by 240.
            if (imageModel.controller != null) {
                holder.imageView.controller = imageModel.controller
            } else {
                holder.imageView.setImageURI(ImageUrls.INSTANCE.resizeUrl(240, 240, imageModel.url, true))
            }
            // maskUrl is only tested for presence; the overlay is a ColorDrawable of maskColor, or
            // none when maskColor is null.
            if (imageModel.maskUrl.isNullOrEmpty()) {
                // Clearing it keeps a recycled holder from showing the previous item's mask.
                holder.imageView.foreground = null
            } else {
                MainScope().launch {
                    // Overlays the mask colour on the image
                    holder.imageView.foreground = imageModel.maskColor?.let { ColorDrawable(it) }
                }
            }
            if (imageModel.label.isNotEmpty()) {
                holder.tagView.text = imageModel.label
                holder.tagView.visibility = View.VISIBLE
            } else {
                holder.tagView.visibility = View.GONE
            }
            // The video tag follows imageModel.video on every bind, so recycled holders don't keep
            // it.
            holder.zenreVelView.visibility = if (imageModel.video) View.VISIBLE else View.GONE
            // A video item with a blank url gets its thumbnail from a frame extracted from
            // extras["videoUrl"] on the io scheduler and delivered on the main thread.
            if (imageModel.video && imageModel.url.isBlank()) {
                val listModel = getModel() as ImageListModel
                listModel.videoDisposable?.dispose()
                val pickUrl = imageModel.extras["videoUrl"]
                // Without a videoUrl extra nothing is extracted and the image keeps whatever the
                // blank URL produced.
                if (pickUrl != null) {
                    val disposable = Observable.create(VideoFrameExtractor(pickUrl) as ObservableOnSubscribe<Bitmap>)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ frame ->
                            if (holder.imageModel === imageModel) {
                                // Reached only when the holder still holds the same ImageModel
                                // instance (===, not data-class equality), so a frame arriving
                                // after the holder was rebound to another item is dropped.
                                holder.imageView.setImageBitmap(frame)
                            }
                        }, { }, { })
                    // Errors and completion are ignored, leaving the image as it was; the
                    // subscription is also passed to addDisposable.
                    addDisposable(disposable)
                    listModel.videoDisposable = disposable
                }
            }
            holder.contentView.setOnClickListener(itemClickListener)
            // A selected item with showBorder gets the selected view and a 4dp inset on every side
            // of the image container. The other branches reset the margins and hide the selected
            // view, so a recycled holder loses an earlier inset.
            if ((getModel() as ImageListModel).config.showBorder) {
                if (imageModel.selected) {
                    holder.selectedView.visibility = View.VISIBLE
                    val layoutParams = holder.imageContainer.layoutParams as FrameLayout.LayoutParams
                    val margin = DpConverter.dpToPx(4f)
                    layoutParams.setMargins(margin, margin, margin, margin)
                    holder.imageContainer.layoutParams = layoutParams
                } else {
                    val layoutParams = holder.imageContainer.layoutParams as FrameLayout.LayoutParams
                    layoutParams.setMargins(0, 0, 0, 0)
                    holder.imageContainer.layoutParams = layoutParams
                    holder.selectedView.visibility = View.GONE
                }
            } else {
                holder.selectedView.visibility = View.GONE
                val layoutParams = holder.imageContainer.layoutParams as FrameLayout.LayoutParams
                layoutParams.setMargins(0, 0, 0, 0)
                holder.imageContainer.layoutParams = layoutParams
            }

            val config = (getModel() as ImageListModel).config
            val clickLayoutParams = holder.contentView.layoutParams
            // Sets each item to the configured size, 72dp by 72dp by default.
            clickLayoutParams.width = config.width
            clickLayoutParams.height = config.height
            holder.contentView.layoutParams = clickLayoutParams
            // Each status shows one group: SUCCESS shows the image and its container, RUNNING the
            // loading view, FAIL the fail view.
            holder.imageView.visibility = if (imageModel.status == ImageModel.Status.SUCCESS) View.VISIBLE else View.GONE
            holder.imageContainer.visibility = if (imageModel.status == ImageModel.Status.SUCCESS) View.VISIBLE else View.GONE
            holder.loadingView.visibility = if (imageModel.status == ImageModel.Status.RUNNING) View.VISIBLE else View.GONE
            holder.failView.visibility = if (imageModel.status == ImageModel.Status.FAIL) View.VISIBLE else View.GONE
            // The loading animation is started only when the RUNNING status made the view visible.
            if (holder.loadingView.visibility == View.VISIBLE){
                holder.loadingView.startLoading(0,null)
            }

            // Reported on bind and again on attach, because a holder can be rebound while it stays
            // attached.
            holder.reportExposure()
        }

        override fun getItemCount(): Int {
            return images.size
        }

        override fun onViewAttachedToWindow(holder: HorizontalImageViewHolder) {
            // If the key is unchanged since bind, this just binds the view to it again.
            holder.reportExposure()
        }

        override fun onViewDetachedFromWindow(holder: HorizontalImageViewHolder) {
            // The exposure key is the one recorded when the holder was bound, because the
            // data-class hashCode changes when url, status or the mask fields change after attach.
            if (holder.exposureKey != null && model.config.selectable) {
                ValmedexShrinkBundleIdParams.release(holder.exposureKey!!)
                holder.exposureKey = null
            }
        }

        /**
         * Positions at or past the end are ignored. Example: with selectedPosition 2,
         * selectItem(5) clears item 2, marks item 5, rebinds both and stores 5.
         */
        fun selectItem(position: Int) {
            if (position >= images.size) {
                return
            }
            if (selectedPosition >= 0 && selectedPosition < images.size) {
                images[selectedPosition].selected = false
            }
            if (position >= 0 && position < images.size) {
                images[position].selected = true
            }
            // Uses the component's adapter property, which holds this same instance once
            // setupViews has run.
            adapter.notifyItemChanged(selectedPosition)
            adapter.notifyItemChanged(position)
            selectedPosition = position
            val currentLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            // Scrolls only when the position lies below findFirstVisibleItemPosition() or above findLastVisibleItemPosition() of the layout manager.
            if (position < currentLayoutManager.findFirstVisibleItemPosition()) {
                recyclerView.scrollToPosition(position)
            }
            // Example: with items 3 to 6 visible, position 8 scrolls into view while position 4
            // causes no scroll.
            if (position > currentLayoutManager.findLastVisibleItemPosition()) {
                recyclerView.scrollToPosition(position)
            }
        }
    }

    inner class HorizontalImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The model bound last; reportExposure and the video frame callback read it.
         */
        var imageModel: ImageModel? = null

        @JvmField
        var imageView: KwaiImageView = itemView.findViewById(R.id.valmedex_detail_recycle_item_image)

        var selectedView: ImageView = itemView.findViewById(R.id.valmedex_detail_item_selected_view)

        var loadingView: ValmeDexWorkLoadingView = itemView.findViewById(R.id.valmedex_detail_loadingView)

        var failView: View = itemView.findViewById(R.id.valmedex_my_work_fail)

        var contentView: View = itemView.findViewById(R.id.valmedex_content_item)

        var tagView: TextView = itemView.findViewById(R.id.valmedex_my_work_tag)

        var zenreVelView: View = itemView.findViewById(R.id.valmedex_lip_sync_tag)

        var imageContainer: CardView = itemView.findViewById(R.id.cv_image_container)

        /**
         * The hashCode reported last, or null when nothing is reported or it has been released on
         * detach.
         */
        var exposureKey: Int? = null

        /**
         * Does nothing until a model is bound or unless config.selectable is set. If the model's
         * hashCode differs from the stored key, for example because its url changed between bind
         * and attach, the old key is released before the itemView is bound to the new one.
         */
        fun reportExposure() {
            imageModel?.let {
                if (model.config.selectable) {
                    val key = it.hashCode()
                    exposureKey?.let { old -> if (old != key) ValmedexShrinkBundleIdParams.release(old) }
                    exposureKey = key
                    ValmedexShrinkBundleIdParams.bindShrinkView(itemView, key)
                }
            }
        }
    }
}
