/*
 * Shows a scrollable list of three friend-finding rows (share QR code, scan to add friends, share
 * my profile) with localized labels. When the view is hosted in a GifshowActivity, each row also
 * gets a click listener. QrCodeClickListener receives the view itself, while the other two
 * listeners get only the activity. mSource holds a source tag that is exposed through two
 * equivalent getter and setter pairs.
 */
package com.velbeno.gifshow.pymk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.kwai.kling.R
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.activity.GifshowActivity

import guideaction.QrCodeClickListener
import guideaction.ScanClickListener

import localization.LocalizedText

import utility.ViewUtil

class ContactGuideListView : NestedScrollView {

  private lateinit var qrCodeView: TextView
  private lateinit var scanView: TextView
  private lateinit var profileView: TextView
  /**
   * Defaults to TAG_FROM_CONTACT until setSource or setMSource overwrites it; both setters write
   * this same field.
   */
  private var mSource = "TAG_FROM_CONTACT"

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
    if (PatchProxy.applyVoid(null, this, ContactGuideListView::class.java, "2")) {
      return
    }

    // Inflating with this as the root attaches contact_guide_list_view as the scroll view's child.
    val contentView =
      LayoutInflater.from(getContext()).inflate(R.layout.contact_guide_list_view, this)

    qrCodeView = contentView.findViewById(R.id.qr_code_text)
    scanView = contentView.findViewById(R.id.scan_text)
    profileView = contentView.findViewById(R.id.share_text)

    qrCodeView.text = LocalizedText.getInstance().getString("friend_tab_share_qr_code", R.string.friend_tab_share_qr_code)
    scanView.text = LocalizedText.getInstance().getString("friend_tab_scan_add_friends", R.string.friend_tab_scan_add_friends)
    profileView.text = LocalizedText.getInstance().getString("friend_tab_share_my_profile", R.string.friend_tab_share_my_profile)

    // Without a GifshowActivity the labels are still set, but no row responds to clicks.
    val activity = context as? GifshowActivity
    activity?.let {
      initClickListeners(it)
    }
  }

  private fun initClickListeners(activity: GifshowActivity) {
    if (PatchProxy.applyVoidOneRefs(activity, this, ContactGuideListView::class.java, "3")) {
      return
    }
    // Listeners attach to the containers with the *_layout ids rather than to the TextViews.
    ViewUtil.bindClickListener(this, QrCodeClickListener(activity, this), R.id.qr_code_layout)
    ViewUtil.bindClickListener(this, ScanClickListener(activity), R.id.scan_layout)
    ViewUtil.bindClickListener(this, ShareProfileClickListener(activity), R.id.share_layout)
  }

  fun getMSource(): String {
    return this.mSource
  }

  fun setMSource(mSource: String) {
    if (PatchProxy.applyVoidOneRefs(mSource, this, ContactGuideListView::class.java, "1")) {
      return
    }
    this.mSource = mSource
  }

  /**
   * Returns the same value as getMSource.
   */
  fun getSource(): String {
    return this.mSource
  }

  fun setSource(source: String) {
    if (PatchProxy.applyVoidOneRefs(source, this, ContactGuideListView::class.java, "4")) {
      return
    }
    this.mSource = source
  }
}
