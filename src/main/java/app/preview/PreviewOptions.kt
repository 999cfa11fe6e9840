/*
 * Holds the album preview's settings, fixed once they are built. Callers fill a Builder, either
 * through its public fields or through the few chained setters, and then call build(). The private
 * constructor copies each builder field into a read-only property. Later changes to the builder's
 * fields do not reach options already built, but the two list properties share their list objects
 * with the builder.
 */
package app.preview

import app.media.AlbumItem

/**
 * How the album preview opens: the media it pages through, which of them are selected and where
 * it starts, and how it plays, zooms, animates and shows its select area.
 */
class PreviewOptions private constructor(builder: Builder) {
  /**
   * May be null; PreviewState turns a null list into an empty one.
   */
  val items: List<AlbumItem>? = builder.items
  /**
   * Only the reference is copied. The builder, these options and a PreviewState made from them all
   * point to the same list, so PreviewState's selectCurrent adds to the caller's list.
   */
  val selectedItems: ArrayList<AlbumItem>? = builder.selectedItems
  val selectedIndexes: ArrayList<Int>? = builder.selectedIndexes
  val targetSelectIndex: Int = builder.targetSelectIndex
  /**
   * Not checked against the size of items. PreviewState shows no item when the index is out of
   * range; for example, with 3 items, index 5 gives a null current item.
   */
  val currentIndex: Int = builder.currentIndex
  val slideDownExit: Boolean = builder.slideDownExit
  val videoLoop: Boolean = builder.videoLoop
  val enableImageZoom: Boolean = builder.enableImageZoom
  val enableTransition: Boolean = builder.enableTransition
  val autoPlayVideo: Boolean = builder.autoPlayVideo
  val hideSeekbar: Boolean = builder.hideSeekbar
  val showBottomSelectArea: Boolean = builder.showBottomSelectArea
  val shareSelectContainer: Boolean = builder.shareSelectContainer
  val transAnimatorCustom: Boolean = builder.transAnimatorCustom
  val addRoot: Boolean = builder.addRoot
  val selectContainerAnimatorY: Float = builder.selectContainerAnimatorY
  val selectCircleDrawable: Int = builder.selectCircleDrawable
  val singleChooseThenFinish: Boolean = builder.singleChooseThenFinish
  val assetOwnerType: Int = builder.assetOwnerType
  val enableSelect: Boolean = builder.enableSelect
  val showSelectButton: Boolean = builder.showSelectButton
  val showOriginal: Boolean = builder.showOriginal
  val enableEdit: Boolean = builder.enableEdit
  val showPreviewTitle: Boolean = builder.showPreviewTitle

  /**
   * Unset, the preview starts at the first item with none selected (-1 targets no selected
   * rank), loops and auto-plays videos, zooms images, animates in and out, exits on a slide down
   * and shows its bottom select area.
   */
  class Builder {
    @JvmField var items: List<AlbumItem>? = null
    @JvmField var selectedItems: ArrayList<AlbumItem>? = null
    @JvmField var selectedIndexes: ArrayList<Int>? = null
    @JvmField var targetSelectIndex: Int = -1
    @JvmField var currentIndex: Int = 0
    @JvmField var slideDownExit: Boolean = true
    @JvmField var videoLoop: Boolean = true
    @JvmField var enableImageZoom: Boolean = true
    @JvmField var enableTransition: Boolean = true
    @JvmField var autoPlayVideo: Boolean = true
    @JvmField var hideSeekbar: Boolean = false
    @JvmField var showBottomSelectArea: Boolean = true
    @JvmField var shareSelectContainer: Boolean = false
    @JvmField var transAnimatorCustom: Boolean = false
    @JvmField var addRoot: Boolean = false
    @JvmField var selectContainerAnimatorY: Float = 0f
    @JvmField var selectCircleDrawable: Int = 0
    @JvmField var singleChooseThenFinish: Boolean = false
    @JvmField var assetOwnerType: Int = 0
    @JvmField var enableSelect: Boolean = false
    @JvmField var showSelectButton: Boolean = false
    @JvmField var showOriginal: Boolean = false
    @JvmField var enableEdit: Boolean = false
    @JvmField var showPreviewTitle: Boolean = false

    /**
     * Only the last five flags have chained setters; each returns the same builder so calls can be
     * chained before build().
     */
    fun setEnableSelect(enableSelect: Boolean): Builder {
      this.enableSelect = enableSelect
      return this
    }

    fun setShowSelectButton(showSelectButton: Boolean): Builder {
      this.showSelectButton = showSelectButton
      return this
    }

    fun setShowOriginal(showOriginal: Boolean): Builder {
      this.showOriginal = showOriginal
      return this
    }

    fun setEnableEdit(enableEdit: Boolean): Builder {
      this.enableEdit = enableEdit
      return this
    }

    fun setShowPreviewTitle(showPreviewTitle: Boolean): Builder {
      this.showPreviewTitle = showPreviewTitle
      return this
    }

    /**
     * Every call makes new options from the builder's current field values, so one builder can
     * produce several different options objects.
     */
    fun build(): PreviewOptions = PreviewOptions(this)
  }

  companion object {
    @JvmStatic
    fun newBuilder(): Builder = Builder()
  }
}
