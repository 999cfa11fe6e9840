package com.velbeno.gifshow.album.home

import album.report.AlbumTypeMapper
import album.viewmodel2.ElveNorViewModel
import album2.AlbumOptions
import album2.MainEventListener
import album2.SelectionLimiter
import albumdelegate.PreloadListener
import albumselect.SelectControllerDelegate
import albumselect.SelectListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album3.ViewBinderOption
import app.media.AlbumHolder
import app.media.AlbumItem
import app.util3.DateFormatter
import com.kwai.kling.R
import com.velbeno.gifshow.album.IAlbumMainFragment
import com.velbeno.gifshow.album.imageloader.CompatImageView
import com.velbeno.gifshow.album.selected.SelectedAssetPanel
import com.velbeno.gifshow.album.viewbinder.AbsAlbumFragmentViewBinder
import com.velbeno.gifshow.album.viewbinder.AbsSelectedContainerViewBinder
import com.velbeno.gifshow.album.viewbinder.BottomOptSelectedContainerViewBinder
import com.velbeno.gifshow.album.viewbinder.DefaultAlbumFragmentViewBinder
import listener.AlbumMediaListener
import java.io.File

/**
 * The album's main screen, set up by the arguments the album was opened with (AlbumPreview's
 * bundle): the limits of a pick, the media tabs, the title and the view binders. It shows the
 * album home ([AlbumHomeFragment]) in its pager and, unless its host picks on its own, the panel of
 * picked media with the next button, which hands the picks back (AlbumHolder's callback, or the
 * activity's result "album_data_list").
 */
open class AlbumFragment : Fragment(), IAlbumMainFragment {

    /** The panel of picked items; null while none is shown. */
    var selectPanel: SelectedAssetPanel? = null

    /** The album's view model, holding its selection; made when the fragment is created. */
    @JvmField
    var assetViewModel: ElveNorViewModel? = null

    /** The host's handler of picks, toggles and previews; null when the host gives none. */
    @JvmField
    var comportmentDelegate: PreloadListener? = null

    /** Told of the close and next buttons and of a tapped item; set by the album's activity. */
    @JvmField
    var mainFragmentListener: IAlbumMainFragment.MainFragmentListener? = null

    /** Told of the album's events (a refresh of preselected data among them); null when the host gives none. */
    @JvmField
    var mainEventListener: MainEventListener? = null

    /** How far (0 to 1) the album must be dragged before its drag container may take the drag. */
    var dragThreshold: Float = 0f

    /** The drag container's state as the drag listener set it (2 let go, 3 taken); 0 before any drag. */
    private var dragState = 0

    /** Where the host wants the album list (the folder chooser) shown; null for the album's own place. */
    var albumListContainer: ViewGroup? = null

    /** Cells in a row of the album's grids. */
    var spanCount: Int = DEFAULT_SPAN_COUNT
        private set

    private var rootContainer: ViewGroup? = null

    private var viewBinder: AbsAlbumFragmentViewBinder? = null

    /** The view model's select controller, which reads the host's delegate as its preload listener. */
    private var selectController: SelectControllerDelegate? = null

    private val mediaCallback: AlbumMediaListener by lazy { AlbumMediaCallback(this) }

    private val selectListener = object : SelectListener {
        override fun onSelectItemAdded(item: AlbumItem, index: Int) = updateSelectionUi()

        override fun onSelectItemRemoved(item: AlbumItem, index: Int) = updateSelectionUi()

        override fun onSelectItemSwapped(fromIndex: Int, toIndex: Int) = updateSelectionUi()

        override fun onSelectedListSet(list: List<AlbumItem>) = updateSelectionUi()
    }

    val viewModel: ElveNorViewModel?
        get() = assetViewModel

    fun getSelectedPanel(): SelectedAssetPanel? = selectPanel

    /** The album's selection as seen from outside: what is picked, adding, removing, selection mode. */
    fun getSelector(): AlbumMediaListener = mediaCallback

    fun getRootContainer(): View = rootContainer ?: requireView()

    fun enterSelectionMode() {
        assetViewModel?.isSelectionEnabled = true
    }

    fun exitSelectionMode() {
        assetViewModel?.isSelectionEnabled = false
    }

    /** Marks the album's pages to reload, so they redraw what can still be picked. */
    fun refreshAlbum() {
        assetViewModel?.needRefresh = true
        rootContainer?.requestLayout()
        if (isAdded) getTabHostFragment()?.childFragmentManager?.fragments?.filterIsInstance<ElveNorFragment>()?.forEach { it.refreshPicks() }
    }

    override fun refreshAlbum(force: Boolean) {
        refreshAlbum()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val holder = holderFrom(arguments ?: Bundle())
        spanCount = arguments?.getInt("album_main_span_count")?.takeIf { it > 0 } ?: DEFAULT_SPAN_COUNT
        assetViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ElveNorViewModel(holder, SelectControllerDelegate(holder).also { selectController = it }) as T
        })[ElveNorViewModel::class.java]
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        rootContainer = root
        val binder = ViewBinderOption.of(this)
            .create(AbsAlbumFragmentViewBinder::class.java, DefaultAlbumFragmentViewBinder::class.java, this)
        viewBinder = binder
        // a host that picks on its own (the asset picker) confirms with its own button
        if (comportmentDelegate == null) {
            binder.selectedContainerBinder = ViewBinderOption.of(this).create(
                AbsSelectedContainerViewBinder::class.java, BottomOptSelectedContainerViewBinder::class.java, this,
            )
        }
        val page = binder.createView(inflater, root, savedInstanceState)
        root.addView(page, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        binder.selectedContainerBinder?.let {
            root.addView(it.createView(inflater, root, savedInstanceState))
            selectPanel = SelectedAssetPanel()
        }
        binder.bindViews(root)
        binder.onViewCreated(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binder = viewBinder ?: return
        // the host's delegate (the asset picker's, handed on after onCreate) closes picking at the host's limit
        comportmentDelegate?.let { selectController?.preloadListener = it }
        // no binder fills titleView: the title is the title bar's title_tv (the app's: the one before the album arrow)
        arguments?.getString("album_main_title")?.let { (binder.titleView ?: view.findViewById<TextView>(R.id.title_tv))?.text = it }
        // a host with a title bar of its own (the asset picker) asks for none: height 0
        arguments?.getInt("album_main_title_bar_height", -1)?.takeIf { it >= 0 }?.let { height ->
            (binder.backButton?.parent as? View)?.layoutParams?.height = height
        }
        binder.backButton?.setOnClickListener {
            mainFragmentListener?.onCloseClick() ?: activity?.finish()
        }
        binder.selectedContainerBinder?.nextButton?.setOnClickListener {
            mainFragmentListener?.onNextClick()
            viewModel?.notifyNextStep(this)
        }
        binder.selectedContainerBinder?.nextButton?.let { next ->
            arguments?.getString("album_main_next_step_text")?.let { next.text = it }
        }
        arguments?.getString("album_main_select_count_tip")?.let { binder.selectedContainerBinder?.descriptionText?.text = it }
        val pager = binder.viewPager
        if (pager != null) {
            pager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int = 1

                override fun getItem(position: Int): Fragment = AlbumHomeFragment()
            }
        } else {
            binder.contentContainer?.let { content ->
                if (content.id != View.NO_ID) {
                    childFragmentManager.beginTransaction().replace(content.id, AlbumHomeFragment()).commitNowAllowingStateLoss()
                }
            }
        }
        viewModel?.addSelectListener(selectListener)
        updateSelectionUi()
    }

    /**
     * Shows the picked media in the panel's list, how many they are, the picked clips' length
     * beside the clock (both hidden while no clip is picked), and lets the next button go once one
     * is picked.
     */
    fun updateSelectionUi() {
        val container = viewBinder?.selectedContainerBinder ?: return
        val picked = viewModel?.getSelectedList().orEmpty()
        container.choiceCircle?.text = picked.size.toString()
        container.choiceText?.text = getString(R.string.create_album_picked_count, picked.size)
        container.nextButton?.isEnabled = picked.isNotEmpty()
        val clipsMs = picked.filter { it.isVideoType }.sumOf { it.duration }
        container.clockIcon?.visibility = if (clipsMs > 0) View.VISIBLE else View.GONE
        container.durationText?.visibility = if (clipsMs > 0) View.VISIBLE else View.GONE
        container.durationText?.text = DateFormatter.formatMinutesSeconds(clipsMs)
        container.pickedRecyclerView?.let { list ->
            val adapter = list.adapter as? PickedAdapter ?: PickedAdapter().also {
                list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
                list.adapter = it
            }
            adapter.items = ArrayList(picked)
            adapter.notifyDataSetChanged()
        }
    }

    /** The picked media as thumbnails; a tap on one unpicks it. */
    private inner class PickedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<AlbumItem> = emptyList()

        private val size = (56 * resources.displayMetrics.density).toInt()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val thumbnail = CompatImageView(parent.context)
            thumbnail.setBackgroundColor(0xFF3A3B44.toInt())
            thumbnail.layoutParams = RecyclerView.LayoutParams(size, size).apply {
                topMargin = size / 7
                marginEnd = size / 7
            }
            return object : RecyclerView.ViewHolder(thumbnail) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as CompatImageView).bindFile(File(item.path), size, size, null)
            holder.itemView.setOnClickListener { viewModel?.removeSelectItem(item) }
        }
    }

    /** Shows the panel of picked media while the current tab's media can be picked. */
    fun updatePanelVisibility(selectable: Boolean) {
        viewBinder?.selectedContainerBinder?.pickedLayout?.visibility = if (selectable) View.VISIBLE else View.GONE
    }

    /** The album home holding the media tabs, once the pager has made it. */
    fun getTabHostFragment(): AlbumHomeFragment? =
        childFragmentManager.fragments.firstOrNull { it is AlbumHomeFragment } as AlbumHomeFragment?

    fun setDragState(state: Int) {
        dragState = state
    }

    /** Whether a drag has taken the album (state 3) and is not let go yet. */
    fun hasPendingDrag(): Boolean = dragState == 3

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.removeSelectListener(selectListener)
        viewBinder?.onDestroy()
        viewBinder = null
        rootContainer = null
    }

    companion object {
        private const val DEFAULT_SPAN_COUNT = 4

        /** The options of an album session from the bundle AlbumPreview writes. */
        @JvmStatic
        fun holderFrom(args: Bundle): AlbumHolder {
            val holder = AlbumHolder()
            holder.limitOptions.maxSelectCount = args.getInt("album_max_select_count", Int.MAX_VALUE)
            holder.limitOptions.maxDuration = args.getLong("album_max_duration", Long.MAX_VALUE)
            holder.limitOptions.maxSelectAlert = args.getString("album_max_count_tip")
            holder.limitOptions.maxDurationAlert = args.getString("album_max_duration_tip")
            holder.limitOptions.minDuration = args.getInt("album_min_duration").toLong()
            holder.limitOptions.minDurationAlert = args.getString("album_min_duration_tip")
            holder.limitOptions.maxFileSize = args.getLong("album_max_file_size", Long.MAX_VALUE)
            holder.limitOptions.maxSizeAlert = args.getString("album_max_size_tip") ?: args.getString("album_max_size_alert")
            holder.limitOptions.minWidth = args.getInt("album_min_width")
            holder.limitOptions.minHeight = args.getInt("album_min_height")
            holder.limitOptions.selectCountChecker = args.getSerializable("album_custom_limitation") as? SelectionLimiter
            holder.activityOptions.returnResultDirectly = args.getBoolean("album_select_as_result")
            val tabs = AlbumOptions.Companion().fromBundle(args).tabList
            holder.loaderType = if (tabs != null && tabs.size == 1) tabs[0] else AlbumTypeMapper.TYPE_ALL
            return holder
        }
    }
}
