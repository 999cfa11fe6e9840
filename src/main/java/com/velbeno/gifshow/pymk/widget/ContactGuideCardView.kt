/*
 * Shows a scrollable contact-guide card that either asks for contact permission or, once
 * permission is granted, reports how many contacts were matched. The constructor inflates the
 * layout, picks a large or small image from the stored contactGuide JSON style, and then fills the
 * texts according to the permission state. Without permission, the UNAUTH_STYLE switch and the
 * optional PYMK config choose the wording. With permission, getAndUpdateContactCount reads and
 * matches contacts off the main thread and then updates padding and texts on the main thread. One
 * CompositeDisposable holds both that request and the RxBus ContactGuideEvent subscription;
 * detaching clears it and reattaching subscribes to events again.
 */
package com.velbeno.gifshow.pymk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.kwai.kling.R
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.ContactResponseConsumer
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.helper.ContactReader
import com.velbeno.gifshow.model.response.UsersResponse
import com.velbeno.gifshow.permission.ContactPermissionHolder
import com.velbeno.gifshow.util.rx.RxBus
import com.velbeno.gifshow.widget.cdn.KwaiCDNImageView

import contactguide.ContactGuideTexts

import contactmatch.ContactMatchFunction

import display.DisplayUtil

import event.ContactGuideEvent

import exposure.ContactGuideExposure

import guideaction.AuthClickListener
import guideaction.GuideEventConsumer
import guideaction.ViewContactsClickListener

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import json.JsonSerializer

import localization.LocalizedText

import model.ContactGuideConfig

import permission.ContactPermissionChecker
import permission.ContactPermissionDelegate

import preference.DefaultPreferences

import pymkconfig.ContactGuidePymkConfig

import response.ResponseUnwrapFunction

import schedulers.AppSchedulers

import switches.ContactGuideSwitches

import utility.TextUtil

class ContactGuideCardView : NestedScrollView {

  private lateinit var imageView: KwaiCDNImageView
  private lateinit var titleView: TextView
  private lateinit var subTitleView: TextView
  private lateinit var authButton: Button
  private lateinit var viewButton: Button
  /**
   * Read by isPymkPortal; initView runs inside the constructor, so a value assigned afterwards
   * only affects later calls such as getAndUpdateContactCount.
   */
  var portal: Int = 0

  /**
   * Optional title, subtitle and button overrides, applied only when its enable flag is set and at
   * least one of those texts is non-empty.
   */
  var contactGuidePymkConfig: ContactGuidePymkConfig? = null
  /**
   * The setter is private, and setAuthClickFilter is the only method that writes this field; while
   * it is null, initView installs AuthClickListener instead.
   */
  var authClickListener: View.OnClickListener? = null
    private set
  private val contactPermissionHolder =
    ContactPermissionHolder(ContactPermissionDelegate(ContactPermissionChecker()))
  private var contactCount: Int = -1 // -1 表示联系人数量尚未获取
  private val disposables: CompositeDisposable = CompositeDisposable()
  /**
   * Set on detach so onAttachedToWindow knows the event subscription was cleared and must be
   * recreated; on the first attach it is false, which prevents a duplicate subscription.
   */
  private var guideEventsCleared = false
  /**
   * Guards the exposure increment so one instance adds to the count at most once.
   */
  private var exposureLogged = false

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
    // Here and in each method guarded the same way, a true result from PatchProxy skips the rest
    // of the body.
    if (PatchProxy.applyVoid(null, this, ContactGuideCardView::class.java, "1")) {
      return
    }
    // Inflating with this as the root attaches the layout as the scroll view's child, and the
    // findViewById lookups below rely on the ids in contact_card_guide_view.
    val contentView =
      LayoutInflater.from(getContext()).inflate(R.layout.contact_card_guide_view, this)

    imageView = contentView.findViewById(R.id.contact_image)
    titleView = contentView.findViewById(R.id.card_title)
    subTitleView = contentView.findViewById(R.id.card_subtitle)
    authButton = contentView.findViewById(R.id.auth_button)
    viewButton = contentView.findViewById(R.id.view_button)

    // Image and text setup only runs inside a GifshowActivity, because the click listeners need
    // that activity; in any other context the layout's own content stays.
    val activity = context as? GifshowActivity
    activity?.let {
      initImageStyle()
      initView(it)
    }

    // Delivered on the main thread; onDetachedFromWindow clears this subscription and
    // onAttachedToWindow adds it back.
    disposables.add(RxBus.INSTANCE.toObservable(ContactGuideEvent::class.java)
        .observeOn(AppSchedulers.MAIN)
        .subscribe(GuideEventConsumer(this)))
    if (!exposureLogged) {
      // 未授权时每次曝光累加引导次数
      if (!contactPermissionHolder.hasPermission() && ContactGuideExposure.isEnabled()) {
        // Set before incrementing, so a stored count of 2 becomes 3 once for this card.
        exposureLogged = true
        ContactGuideExposure.setCount(ContactGuideExposure.getCount() + 1)
      }
    }
  }

  private fun initImageStyle() {
    if (PatchProxy.applyVoid(null, this, ContactGuideCardView::class.java, "2")) {
      return
    }
    // 样式 1、3 使用大图，其余使用小图
    val configJson = DefaultPreferences.PREFERENCES.getString("contactGuide", "null")
    val config = if (configJson != null && configJson != "") {
      JsonSerializer.fromJson(configJson, ContactGuideConfig::class.java) as ContactGuideConfig?
    } else {
      null
    }
    // A blank preference or a missing style gives 0, which takes the small 120x120 dp branch.
    val guideStyle = config?.mContactGuideStyle ?: 0
    val isImageStyle = guideStyle == 1 || guideStyle == 3
    if (isImageStyle) {
      imageView.bindResource(R.drawable.social_contact_guide_permission_card)
      // Sizes are given in dp and converted to pixels; setImageSize writes them into the image's
      // existing layout params.
      setImageSize(DisplayUtil.dpToPx(356.0f), DisplayUtil.dpToPx(200.0f))
    } else {
      imageView.bindResource(R.drawable.social_contact_guide_permission)
      setImageSize(DisplayUtil.dpToPx(120.0f), DisplayUtil.dpToPx(120.0f))
    }
  }

  private fun initView(activity: GifshowActivity) {
    if (PatchProxy.applyVoidOneRefs(activity, this, ContactGuideCardView::class.java, "4")) {
      return
    }
    if (contactPermissionHolder.hasPermission()) {
      // 权限已开
      getAndUpdateContactCount()
    } else {
      // 权限未开
      val unauthStyle = ContactGuideSwitches.UNAUTH_STYLE
      // 0 selects the default guide texts, and 1, 2 or 3 select the matching title, subtitle and
      // button strings. Any other nonzero value keeps the layout's texts but still switches the
      // buttons.
      val authType = unauthStyle.get()
      if (authType != 0) {
        if (unauthStyle.get() == 1) {
          titleView.text = LocalizedText.getInstance()
            .getString("social_contact_empty_unauth_title", R.string.social_contact_empty_unauth_title)
          subTitleView.text = LocalizedText.getInstance()
            .getString("social_contact_empty_unauth_subtitle", R.string.social_contact_empty_unauth_subtitle)
        } else if (unauthStyle.get() == 2) {
          titleView.text = LocalizedText.getInstance()
            .getString("social_contact_empty_unauth_title_v2", R.string.social_contact_empty_unauth_title_v2)
          subTitleView.text = LocalizedText.getInstance()
            .getString("social_contact_empty_unauth_subtitle_v2", R.string.social_contact_empty_unauth_subtitle_v2)
        } else if (unauthStyle.get() == 3) {
          titleView.text = LocalizedText.getInstance()
            .getString("social_contact_empty_unauth_title_v3", R.string.social_contact_empty_unauth_title_v3)
          subTitleView.text = LocalizedText.getInstance()
            .getString("social_contact_empty_unauth_subtitle_v3", R.string.social_contact_empty_unauth_subtitle_v3)
        }

        if (unauthStyle.get() == 1) {
          authButton.text = LocalizedText.getInstance()
            .getString("social_contact_empty_unauth_button", R.string.social_contact_empty_unauth_button)
        } else if (unauthStyle.get() == 2) {
          authButton.text = LocalizedText.getInstance()
            .getString("social_contact_empty_unauth_button_v2", R.string.social_contact_empty_unauth_button_v2)
        } else if (unauthStyle.get() == 3) {
          authButton.text = LocalizedText.getInstance()
            .getString("social_contact_empty_unauth_button_v3", R.string.social_contact_empty_unauth_button_v3)
        }

        // An unauthorised card only offers the auth button.
        authButton.visibility = View.VISIBLE
        viewButton.visibility = View.GONE
      } else {
        titleView.text = LocalizedText.getInstance().getString("contact_guide_title", R.string.contact_guide_title)
        subTitleView.text =
          LocalizedText.getInstance().getString("contact_guide_subtitle_1", R.string.contact_guide_subtitle_1)
        authButton.text = LocalizedText.getInstance().getString("contact_guide_check", R.string.contact_guide_check)
        authButton.visibility = View.VISIBLE
        viewButton.visibility = View.GONE

        // The PYMK portal subtitle replaces the default one first, so any custom config texts
        // applied next override it.
        if (isPymkPortal()) {
          showPymkSubtitle()
        }
        if (hasCustomPymkText()) {
          applyPymkConfig()
        }
      }
    }

    // authClickListener is still null during construction, so AuthClickListener is installed here,
    // and setAuthClickFilter can replace it later.
    authButton.setOnClickListener(authClickListener ?: AuthClickListener(this, activity))
    viewButton.setOnClickListener(ViewContactsClickListener(this, activity))
  }

  /**
   * 获取通讯录联系人数量，并据此更新卡片样式
   */
  fun getAndUpdateContactCount() {
    if (PatchProxy.applyVoid(null, this, ContactGuideCardView::class.java, "6")) {
      return
    }
    // -1 means no successful read yet. Contacts are read and matched on the async scheduler,
    // passed to ContactResponseConsumer, unwrapped, and applied on the main thread.
    if (contactCount == -1) {
      // Errors are swallowed, so a failed read leaves contactCount at -1 and the next call tries
      // again.
      disposables.add(
        Observable.fromCallable(ContactReader::readContacts)
          .flatMap(ContactMatchFunction.INSTANCE)
          .subscribeOn(AppSchedulers.ASYNC)
          .doOnNext(ContactResponseConsumer.INSTANCE)
          .map(ResponseUnwrapFunction())
          .observeOn(AppSchedulers.MAIN)
          .subscribe({ response: UsersResponse ->
            contactCount = response.items?.size ?: 0
            // A null item list counts as 0, which also adds the 72 dp bottom padding.
            updatePadding(contactCount)
            ContactGuideTexts.updateByContactCount(contactCount, titleView, subTitleView, viewButton, authButton)
            if (isPymkPortal()) {
              updateSubtitle(contactCount)
            }
          }, IgnoreErrorConsumer)
      )
    } else {
      // 通讯录数量获取完毕，可以直接更新界面样式
      updatePadding(contactCount)
      ContactGuideTexts.updateByContactCount(contactCount, titleView, subTitleView, viewButton, authButton)
      if (isPymkPortal()) {
        updateSubtitle(contactCount)
      }
    }
  }

  private fun isPymkPortal(): Boolean {
    // Portal values 83 and 12 select the PYMK subtitle variants.
    return portal == 83 || portal == 12
  }

  /**
   * Installs the listener on the auth button immediately and keeps it in authClickListener.
   */
  fun setAuthClickFilter(authClickListener: View.OnClickListener) {
    if (PatchProxy.applyVoidOneRefs(authClickListener, this, ContactGuideCardView::class.java, "12")) {
      return
    }
    this.authClickListener = authClickListener
    authButton.setOnClickListener(authClickListener)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (guideEventsCleared) {
      guideEventsCleared = false
      // Binds a fresh GuideEventConsumer, matching the subscription made in the constructor.
      disposables.add(RxBus.INSTANCE.toObservable(ContactGuideEvent::class.java)
          .observeOn(AppSchedulers.MAIN)
          .subscribe(GuideEventConsumer(this)))
    }
  }

  override fun onDetachedFromWindow() {
    if (PatchProxy.applyVoid(null, this, ContactGuideCardView::class.java, "13")) {
      return
    }
    super.onDetachedFromWindow()
    // Clearing keeps the CompositeDisposable usable, so guide events resume when the view is
    // attached again and later contact-count requests still run.
    disposables.clear()
    guideEventsCleared = true
  }

  private fun updatePadding(contactCount: Int) {
    var updateSubtitle = contactCount
    if (PatchProxy.isSupport(ContactGuideCardView::class.java)) {
      if (PatchProxy.applyVoidOneRefs(updateSubtitle, this, ContactGuideCardView::class.java, "7")) {
        return
      }
    }
    // Only a count of 0 adds padding, and setPadding also resets left, top and right to 0. Other
    // counts leave the padding untouched, so padding applied for 0 is never removed here.
    if (updateSubtitle == 0) {
      setPadding(0, 0, 0, DisplayUtil.dpToPx(72.0f))
    }
  }

  private fun showPymkSubtitle() {
    if (PatchProxy.applyVoid(null, this, ContactGuideCardView::class.java, "8")) {
      return
    }
    subTitleView.text = LocalizedText.getInstance().getString("contatc_guide_subtitle_2", R.string.contatc_guide_subtitle_2)
  }

  private fun updateSubtitle(contactCount: Int) {
    var updateSubtitle = contactCount
    if (PatchProxy.isSupport(ContactGuideCardView::class.java)) {
      if (PatchProxy.applyVoidOneRefs(updateSubtitle, this, ContactGuideCardView::class.java, "9")) {
        return
      }
    }
    // 有联系人时使用副标题 2
    var subTitleKey = "contact_guide_find_somone_interested"
    var subTitleValue = R.string.contact_guide_find_somone_interested
    if (updateSubtitle > 0) {
      subTitleKey = "contatc_guide_subtitle_2"
      subTitleValue = R.string.contatc_guide_subtitle_2
    }
    subTitleView.text = LocalizedText.getInstance().getString(subTitleKey, subTitleValue)
  }

  private fun applyPymkConfig() {
    if (PatchProxy.applyVoid(null, this, ContactGuideCardView::class.java, "10")) {
      return
    }
    // Each text is overridden independently, so a config with only a title keeps the subtitle
    // already shown.
    if (!TextUtil.isEmpty(contactGuidePymkConfig?.title)) {
      titleView.text = contactGuidePymkConfig?.title
    }
    if (!TextUtil.isEmpty(contactGuidePymkConfig?.subtitle)) {
      subTitleView.text = contactGuidePymkConfig?.subtitle
    }
    if (!TextUtil.isEmpty(contactGuidePymkConfig?.buttonText)) {
      authButton.text = contactGuidePymkConfig?.buttonText
    }
  }

  private fun hasCustomPymkText(): Boolean {
    val patchResult = PatchProxy.apply(null, this, ContactGuideCardView::class.java, "11")
    // PatchProxy.apply returns the PatchProxyResult class itself when it does not handle the call;
    // any other value is taken as the Boolean result.
    if (patchResult != PatchProxyResult::class.java) {
      return patchResult as Boolean
    }
    val config = contactGuidePymkConfig
    // A disabled or absent config never applies, even if it carries texts.
    if (config == null || !config.enable) {
      return false
    }
    return !TextUtil.isEmpty(config.buttonText) ||
      !TextUtil.isEmpty(config.title) ||
      !TextUtil.isEmpty(config.subtitle)
  }

  private fun setImageSize(width: Int, height: Int) {
    if (PatchProxy.isSupport(ContactGuideCardView::class.java)) {
      if (PatchProxy.applyVoidTwoRefs(width, height, this, ContactGuideCardView::class.java, "3")) {
        return
      }
    }
    // Mutates the params the image got from the inflated layout; setLayoutParams then requests a
    // new layout pass.
    val layoutParams: ViewGroup.LayoutParams = this.imageView.getLayoutParams()
    layoutParams.width = width
    layoutParams.height = height
    this.imageView.setLayoutParams(layoutParams)
  }

  private object IgnoreErrorConsumer : Consumer<Throwable> {
    /**
     * Errors from the contact pipeline end here with no effect, so the card keeps the texts it was
     * initialized with.
     */
    override fun accept(throwable: Throwable) {
    }
  }
}
