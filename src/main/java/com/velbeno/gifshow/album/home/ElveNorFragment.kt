package com.velbeno.gifshow.album.home

import album.listener.IItemSelectable
import album.viewmodel2.ElveNorViewModel
import albumpage.AlbumTypeProvider
import albumselect.SelectListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.album.adapter.ElveNorAdapter
import app.album3.ViewBinderOption
import app.media.AlbumItem
import app.toast2.ToastFactory
import com.velbeno.gifshow.album.viewbinder.AbsElveNorFragmentViewBinder
import com.velbeno.gifshow.album.viewbinder.DefaultElveNorFragmentViewBinder
import com.velbeno.gifshow.models.AlbumMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One tab of the album: a grid of the device's media of one type, read from the media store when
 * the tab is shown. A tap picks or unpicks a medium within the album's limits (a host that does
 * its own picking is handed the tap instead); the grid shows each picked medium's number.
 */
class ElveNorFragment : Fragment(), AlbumTypeProvider, IItemSelectable {

  private var viewBinder: AbsElveNorFragmentViewBinder? = null

  private var adapter: ElveNorAdapter? = null

  private lateinit var viewModel: ElveNorViewModel

  /** Redraws the pick numbers when the selection changes, from any tab or the picked list. */
  private val selectListener = object : SelectListener {
    override fun onSelectItemAdded(item: AlbumItem, index: Int) = refreshPicks()

    override fun onSelectItemRemoved(item: AlbumItem, index: Int) = refreshPicks()

    override fun onSelectItemSwapped(fromIndex: Int, toIndex: Int) = refreshPicks()

    override fun onSelectedListSet(list: List<AlbumItem>) = refreshPicks()
  }

  override fun getType(): Int = requireArguments().getInt(KEY_TYPE)

  override fun isSelectable(): Boolean = adapter?.getEnabled() ?: true

  private fun albumFragment(): AlbumFragment {
    var page = parentFragment
    while (page != null && page !is AlbumFragment) {
      page = page.parentFragment
    }
    return page as AlbumFragment
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    viewModel = checkNotNull(albumFragment().viewModel)
    val binder = ViewBinderOption.of(this)
      .create(AbsElveNorFragmentViewBinder::class.java, DefaultElveNorFragmentViewBinder::class.java, this)
    viewBinder = binder
    val view = binder.createView(inflater, container, savedInstanceState)
    binder.bindViews(view)
    binder.onViewCreated(view)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val binder = viewBinder ?: return
    val recyclerView = binder.recyclerView ?: return
    val spanCount = albumFragment().spanCount
    val cellSize = resources.displayMetrics.widthPixels / spanCount
    val listAdapter = ElveNorAdapter(this, viewModel, true, 0, cellSize, 0, null, false, type, 0)
    listAdapter.onItemClick = { _, item -> onItemClick(item) }
    adapter = listAdapter
    recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
    recyclerView.adapter = listAdapter
    viewModel.addSelectListener(selectListener)
    load()
  }

  /** Reads this tab's media off the main thread and shows them; an empty album shows its notice. */
  private fun load() {
    val binder = viewBinder ?: return
    binder.loadingView?.visibility = View.VISIBLE
    viewLifecycleOwner.lifecycleScope.launch {
      val medias = withContext(Dispatchers.IO) { viewModel.getQMediaList(type, null) }
      val listAdapter = adapter ?: return@launch
      listAdapter.update(medias, 0, listAdapter.items.size)
      binder.loadingView?.visibility = View.GONE
      binder.emptyView?.visibility = if (medias.isEmpty()) View.VISIBLE else View.GONE
      binder.recyclerView?.visibility = if (medias.isEmpty()) View.GONE else View.VISIBLE
    }
  }

  private fun onItemClick(item: AlbumItem) {
    // a host that picks as well (the asset picker) is told of each pick and may close picking
    val delegate = viewModel.comportmentDelegate?.takeIf { it.isEnabled }
    val picked = viewModel.getSelectedList()?.contains(item) == true
    if (!picked) {
      // at its limit the host refuses the pick itself, with its own tip
      val alert = if (delegate?.isPickerOpen() == true) null else viewModel.checkSelectable(item)
      if (alert != null) {
        if (alert.isNotEmpty()) {
          ToastFactory.make(alert)
        }
        return
      }
    }
    // a host that picks adds and removes the item through the album's selector itself
    if (delegate == null) {
      viewModel.toggleSelect(item)
    }
    if (item is AlbumMedia && !picked) {
      viewModel.setPickedItem(item)
    }
    delegate?.onMediaToggled(item)
  }

  fun refreshPicks() {
    adapter?.refreshItemInfo(true, 0)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewModel.removeSelectListener(selectListener)
    viewBinder?.onDestroy()
    viewBinder = null
    adapter = null
  }

  companion object {
    private const val KEY_TYPE = "album_tab_type"

    @JvmStatic
    fun newInstance(type: Int): ElveNorFragment =
      ElveNorFragment().apply { arguments = Bundle().apply { putInt(KEY_TYPE, type) } }
  }
}
