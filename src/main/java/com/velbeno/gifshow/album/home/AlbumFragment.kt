package com.velbeno.gifshow.album.home

import album.viewmodel2.ElveNorViewModel
import albumdelegate.PreloadListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.velbeno.gifshow.album.selected.SelectedAssetPanel
import listener.AlbumMediaListener

/**
 * The album's main screen. It hosts the album's pages and, while items are picked, the panel that
 * lists them; on its own it shows an empty view.
 */
open class AlbumFragment : Fragment() {

    /** The panel of picked items; null while none is shown. */
    var selectPanel: SelectedAssetPanel? = null

    /** The album's view model, holding its selection; null until the album's pages are built. */
    @JvmField
    var assetViewModel: ElveNorViewModel? = null

    /** The host's handler of picks, toggles and previews; null when the host gives none. */
    @JvmField
    var comportmentDelegate: PreloadListener? = null

    /** Where the host wants the album list (the folder chooser) shown; null for the album's own place. */
    var albumListContainer: ViewGroup? = null

    private var rootContainer: FrameLayout? = null

    private val mediaCallback: AlbumMediaListener by lazy { AlbumMediaCallback(this) }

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
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FrameLayout(inflater.context).also { rootContainer = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rootContainer = null
    }
}
