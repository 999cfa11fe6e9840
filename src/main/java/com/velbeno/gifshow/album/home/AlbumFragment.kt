package com.velbeno.gifshow.album.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.velbeno.gifshow.album.selected.SelectedAssetPanel

/**
 * The album's main screen. It hosts the album's pages and, while items are picked, the panel that
 * lists them; on its own it shows an empty view.
 */
open class AlbumFragment : Fragment() {

    /** The panel of picked items; null while none is shown. */
    var selectPanel: SelectedAssetPanel? = null

    fun getSelectedPanel(): SelectedAssetPanel? = selectPanel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FrameLayout(inflater.context)
    }
}
