package com.velbeno.gifshow.album.home

import album.listener.PageChangeListener
import album.report.AlbumTypeMapper
import album.viewmodel2.ElveNorViewModel
import album2.AlbumFragmentHost
import album2.AlbumOptions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import app.album3.ViewBinderOption
import com.kwai.kling.R
import com.velbeno.gifshow.album.IAlbumMainFragment
import com.velbeno.gifshow.album.viewbinder.AbsAlbumHomeFragmentViewBinder
import com.velbeno.gifshow.album.viewbinder.DefaultAlbumHomeFragmentViewBinder

/**
 * The album's home page inside [AlbumFragment]: one tab of media per type the album was opened
 * with (AlbumOptions' tab list: all, videos, pictures, live photos), each a grid
 * ([ElveNorFragment]) in the view pager under the tab titles.
 */
class AlbumHomeFragment : Fragment() {

  lateinit var mViewModel: ElveNorViewModel

  /** The media type of each tab, in order. */
  var tabTypeList: List<Int?>? = null

  var currentPosition: Int = 0

  /** The tab selected before the current one; -1 before the first selection. */
  var lastPosition: Int = -1

  /** The host that embeds this page and follows its tab; the album's own page has none. */
  var fragmentHost: AlbumFragmentHost? = null

  /** Told when a tab is selected or left; none unless a host sets it. */
  var mainFragmentListener: IAlbumMainFragment.AlbumFragmentListener? = null

  private var viewBinder: AbsAlbumHomeFragmentViewBinder? = null

  private var pageAdapter: TabAdapter? = null

  /** The grid of the selected tab, once the pager has made it. */
  val currentFragment: Fragment?
    get() = pageAdapter?.pages?.get(currentPosition)

  /** The id of the tab at a position: the name of its media type. */
  fun getTabId(position: Int): String =
    tabTypeList?.getOrNull(position)?.let { AlbumTypeMapper.mapTypeToName(it) } ?: ""

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val album = requireParentFragment() as AlbumFragment
    mViewModel = checkNotNull(album.viewModel)
    tabTypeList = AlbumOptions.Companion().fromBundle(album.requireArguments()).tabList?.toList()
    val binder = ViewBinderOption.of(this)
      .create(AbsAlbumHomeFragmentViewBinder::class.java, DefaultAlbumHomeFragmentViewBinder::class.java, this)
    viewBinder = binder
    val view = binder.createView(inflater, container, savedInstanceState)
    binder.bindViews(view)
    binder.onViewCreated(view)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val pager = viewBinder?.viewPager ?: return
    val adapter = TabAdapter()
    pageAdapter = adapter
    pager.offscreenPageLimit = (tabTypeList?.size ?: 1).coerceAtLeast(1)
    pager.adapter = adapter
    pager.addOnPageChangeListener(PageChangeListener(this))
    viewBinder?.tabStrip?.let {
      it.setViewPager(pager)
      // a single tab needs no titles
      it.visibility = if (adapter.count > 1) View.VISIBLE else View.GONE
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewBinder?.onDestroy()
    viewBinder = null
    pageAdapter = null
  }

  /** One grid per tab, titled by its media type. */
  private inner class TabAdapter : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val pages = HashMap<Int, Fragment>()

    override fun getCount(): Int = tabTypeList?.size ?: 0

    override fun getItem(position: Int): Fragment =
      ElveNorFragment.newInstance(tabTypeList?.get(position) ?: AlbumTypeMapper.TYPE_ALL)

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
      super.instantiateItem(container, position).also { pages[position] = it as Fragment }

    override fun getPageTitle(position: Int): CharSequence =
      getString(
        when (tabTypeList?.get(position)) {
          AlbumTypeMapper.TYPE_VIDEO -> R.string.create_album_tab_video
          AlbumTypeMapper.TYPE_IMAGE -> R.string.create_album_tab_image
          AlbumTypeMapper.TYPE_LIVE_PHOTO -> R.string.create_album_tab_live_photo
          else -> R.string.create_album_tab_all
        },
      )
  }
}
