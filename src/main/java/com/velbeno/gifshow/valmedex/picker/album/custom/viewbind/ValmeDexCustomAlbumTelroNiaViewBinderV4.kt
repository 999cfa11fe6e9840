/*
 * Binds one album grid cell from the v4 preview layout. It reuses a cached view when there is one,
 * hands the child views to the base class setters, and sets up a blur backdrop behind the duration
 * label. A TextWatcher on that label shows the blur only while the label has text, so setDuration
 * controls the blur indirectly. The select circle reflects whether a lazily created
 * SelectionChecker holds the item. bindViews must run before updateSelectMode or any duration text
 * change, because the blur view is lateinit.
 */
package com.velbeno.gifshow.valmedex.picker.album.custom.viewbind

import a22.SelectionCheckerFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.fragment.app.Fragment
import com.kwai.kling.R
import com.kwai.kling.blurview.BlurTarget
import com.kwai.kling.blurview.BlurView
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.album.viewbinder.AbsElveNorItemViewBinder
import cs2.TextUtils
import ex1.ViewInflater
import hx1.SelectionChecker
import ix1.AlbumItem

class ValmeDexCustomAlbumTelroNiaViewBinderV4(
    fragment: Fragment,
    viewType: Int
) : AbsElveNorItemViewBinder(fragment, viewType) {

    private lateinit var mBlurTarget: BlurTarget
    /**
     * Reading this before bindViews throws UninitializedPropertyAccessException, which
     * updateSelectMode(true) and the text watcher both depend on avoiding.
     */
    private lateinit var mBlurView: BlurView
    /**
     * Kept in a field, not through a base setter, because refreshSelection toggles its selected
     * state directly.
     */
    private var selectCircle: View? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Created on first access through selectionChecker, not when the binder is constructed.
     */
    private val selectionCheckerLazy: Lazy<SelectionChecker?> = lazy(SelectionCheckerFactory(fragment, 5))

    private val selectionChecker: SelectionChecker?
        get() {
            val proxy = PatchProxy.apply(this, ValmeDexCustomAlbumTelroNiaViewBinderV4::class.java, "2")
            // PatchProxy can replace the checker; otherwise the lazy value is used, and it may be
            // null.
            return (if (proxy == PatchProxyResult::class.java) selectionCheckerLazy.value else proxy) as SelectionChecker?
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val proxy = PatchProxy.applyThreeRefs(inflater, container, savedInstanceState, this, ValmeDexCustomAlbumTelroNiaViewBinderV4::class.java, "5")
        if (proxy != PatchProxyResult::class.java) {
            return proxy as View
        }
        // Falls back to normal inflation when no cached view exists; the !! below throws if both
        // paths return null.
        val view = ViewInflater.getCachedView(inflater.context, R.layout.k_ling_home_album_preview_item_v4, container)
            ?: ViewInflater.inflate(inflater, R.layout.k_ling_home_album_preview_item_v4, container, false)
        return view!!
    }

    override fun bindViews(rootView: View) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, ValmeDexCustomAlbumTelroNiaViewBinderV4::class.java, "4")) return
        setUnableSelectMask(rootView.findViewById(R.id.unable_select_mask))
        setMediaPreview(rootView.findViewById(R.id.media_preview))
        setMediaDuration(rootView.findViewById(R.id.media_duration))
        selectCircle = rootView.findViewById(R.id.item_select_circle)
        setSelectedMask(rootView.findViewById(R.id.selected_mask))
        setPickNumArea(rootView.findViewById(R.id.media_pick_num_area))
        setBottomRightTag(rootView.findViewById(R.id.bottom_right_tag))
        setTopLeftDescription(rootView.findViewById(R.id.top_left_des))
        mBlurTarget = rootView.findViewById(R.id.blur_target)
        mBlurView = rootView.findViewById(R.id.blur_view)
        // The blur samples the blur_target view with radius 12, and clipping to the background
        // outline keeps the blur inside the background's shape.
        mBlurView.setupWith(mBlurTarget).setBlurRadius(12f)
        mBlurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND)
        mBlurView.setClipToOutline(true)
        // The square content view is optional; when the layout lacks it, the clipping is skipped.
        rootView.findViewById<View>(R.id.square_content)?.apply {
            setOutlineProvider(ViewOutlineProvider.BACKGROUND)
            setClipToOutline(true)
        }
        // The listener is added on each bindViews call, so binding the same label twice adds a
        // second watcher.
        getMediaDuration()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The anonymous watcher checks isSupport on its own class before asking
                // PatchProxy, unlike the binder's methods.
                if (PatchProxy.isSupport(javaClass) && PatchProxy.applyVoidFourRefs(s, start, before, count, this, javaClass, "1")) {
                    return
                }
                updateBlurVisibility()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun refreshSelection(item: AlbumItem) {
        if (PatchProxy.applyVoidOneRefs(item, this, ValmeDexCustomAlbumTelroNiaViewBinderV4::class.java, "1")) return
        val checker = selectionChecker
        // A null checker or a negative index both leave the circle unselected.
        val selected = checker != null && checker.indexOf(item) >= 0
        (selectCircle)?.isSelected = selected
    }

    override fun isItemSelectable(selectionChecker: SelectionChecker?): Boolean {
        // Always false, whatever checker is passed.
        return false
    }

    /**
     * Only the base views and the circle are released; the blur views, bottom-right tag and
     * top-left description keep their references.
     */
    override fun onDestroy() {
        if (PatchProxy.applyVoid(this, ValmeDexCustomAlbumTelroNiaViewBinderV4::class.java, "10")) return
        setUnableSelectMask(null)
        setMediaPreview(null)
        setMediaDuration(null)
        setPickNumView(null)
        setSelectedMask(null)
        setPickNumArea(null)
        selectCircle = null
    }

    override fun setDuration(duration: Long) {
        if (PatchProxy.applyVoidLong(ValmeDexCustomAlbumTelroNiaViewBinderV4::class.java, "7", this, duration)) {
            return
        }
        val mediaDuration = getMediaDuration()
        if (mediaDuration != null) {
            val formatTime: String
            // For example, 125000 ms gives 125 s and "2m5s", 45000 ms gives "45s", and 999 ms
            // still shows the label with "0s" because of integer division.
            if (duration > 0) {
                (getMediaDuration())?.visibility = View.VISIBLE

                val seconds = duration / 1000
                val proxy = PatchProxy.applyLong(ValmeDexCustomAlbumTelroNiaViewBinderV4::class.java, "9", this, seconds)
                formatTime = if (proxy != PatchProxyResult::class.java) {
                    proxy as String
                } else if (seconds >= 60) {
                    "${seconds / 60}m${seconds % 60}s"
                } else {
                    "${seconds}s"
                }
            } else {
                (getMediaDuration())?.visibility = View.GONE
                // Setting empty text fires the watcher, which hides the blur along with the label.
                formatTime = ""
            }
            mediaDuration.setText(formatTime)
        }
    }

    override fun adjustItemLayout(itemView: View, parentWidth: Int) {
        if (PatchProxy.applyVoidObjectInt(ValmeDexCustomAlbumTelroNiaViewBinderV4::class.java, "3", this, itemView, parentWidth)) return
        // Only the cell height is changed, to WRAP_CONTENT; the preview is then stretched to fill
        // the cell in both directions. A missing LayoutParams leaves the view as it is.
        itemView.layoutParams = itemView.layoutParams?.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        getPreviewView()?.layoutParams =
            getPreviewView()?.layoutParams?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
    }

    override fun updateSelectMode(selectMode: Boolean, showBadge: Boolean) {
        if (PatchProxy.applyVoidBooleanBoolean(ValmeDexCustomAlbumTelroNiaViewBinderV4::class.java, "6", this, selectMode, showBadge)) return
        // Leaving select mode hides only the icon; the duration label and blur stay hidden until
        // setDuration or a text change shows them again.
        if (selectMode) {
            (getSelectIcon())?.setImageResource(R.drawable.k_ling_home_custom_album_icon_select)
            (getSelectIcon())?.visibility = View.VISIBLE
            (getMediaDuration())?.visibility = View.GONE
            mBlurView.setVisibility(View.GONE)
        } else {
            (getSelectIcon())?.visibility = View.GONE
        }
    }

    // The blur backdrop is only shown behind a non-empty duration label
    private fun updateBlurVisibility() {
        if (PatchProxy.applyVoid(this, ValmeDexCustomAlbumTelroNiaViewBinderV4::class.java, "8")) return
        if (TextUtils.isEmpty(getMediaDuration()?.text)) {
            mBlurView.setVisibility(View.GONE)
        } else {
            mBlurView.setVisibility(View.VISIBLE)
        }
    }
}
