/*
 * Hosts the magazine selection page for digital human speech. The host sets the picker id, tag,
 * slider value and listener through the setters, then createPage builds a
 * DigitalHumanTtsMagazinePage from those values and a shared PickedItemManager. Each selection
 * event from the page is forwarded to the SelectListener. The id, tag and slider value are read
 * only in createPage, so they must be set before it runs, while the listener is read at each event
 * and can be set later.
 */
package com.velbeno.gifshow.valmedex.picker.digitalhumantts

import android.os.Bundle
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment
import com.velbeno.gifshow.valmedex.create.event.ValmeDexDigitalHumanTtsMagazineSelectEvent
import ec2.DigitalHumanTtsMagazinePage
import valmedex.picker.PickedItemManager
import valmedex.picker.PickerPageModel

/**
 * 数字人语音-杂志选择页
 */
class ValmeDexPickerDigitalHumanTtsMagazineSelectFragment : FenmeRexFragment() {
  /**
   * Receives each selection made on the page; as a fun interface it can be passed as a lambda.
   */
  fun interface SelectListener {
    fun onSelected(event: ValmeDexDigitalHumanTtsMagazineSelectEvent)
  }

  private var pickerId: String? = null
  private var pickerTag: String? = null
  private var sliderValue: Float? = null
  /**
   * Cached after the first createPage, so a rebuilt page keeps the same selection store.
   */
  private var pickedItemManager: PickedItemManager? = null

  private var selectListener: SelectListener? = null

  fun setPickerId(pickerId: String?) {
    this.pickerId = pickerId
  }

  fun setPickerTag(pickerTag: String?) {
    this.pickerTag = pickerTag
  }

  fun setSliderValue(sliderValue: Float?) {
    this.sliderValue = sliderValue
  }

  fun setSelectListener(selectListener: SelectListener?) {
    this.selectListener = selectListener
  }


  override fun handleBackPressed() = false

  override fun createPage(bundle: Bundle?): FenmeRexPage<*> {
    // Reuse the cached manager first, then the parent page's one, else create a new one
    val store = pickedItemManager
                ?: ((parentFragment as? FenmeRexFragment)
                  ?.getPage()
                  ?.model() as? PickerPageModel)
                  ?.selectionModel
                  ?.also { pickedItemManager = it }
                ?: PickedItemManager().also { pickedItemManager = it }
    // The page receives the setter values as they are at this moment; later setter calls do not
    // reach an already built page.
    return DigitalHumanTtsMagazinePage(this, store, pickerId, pickerTag, sliderValue) { event ->
      notifyMagazineSelected(event)
    }
  }

  /**
   * With no listener set, the event is dropped.
   */
  private fun notifyMagazineSelected(event: ValmeDexDigitalHumanTtsMagazineSelectEvent) {
    selectListener?.onSelected(event)
  }
}
