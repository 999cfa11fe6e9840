/*
 * Gathers the album's main, list, grid, tool, extras, view-binder and preview settings into one
 * object with read-only properties. It then flattens them into a single Bundle.
 * AlbumPreviewBuilder starts every part from that part's own default builder, and the setters
 * replace parts. build() fills in a missing view binder and reconciles the bottom-select flags
 * before copying the parts. toBundle() writes, in order, the tool values, each config's
 * saveToBundle, the extras and then the preview list and flags into the tool config's extras. Keys
 * guarded by containsKey keep values already present, and the rest are overwritten.
 */
package album2

import android.os.Bundle
import app.album3.ViewBinderOption
import app.media.AlbumItem
import app.preview.MediaPreviewInfo
import app.preview.PreviewOptions
import app.media.UnavailableMedia
import app.util3.ObjectStore

/**
 * builder pattern
 * album preview configuration
 */
class AlbumPreview(builder: AlbumPreviewBuilder) {
    /**
     * Each property holds the object the builder referenced at construction, so reassigning a
     * builder field afterwards does not reach this instance.
     */
    val mainConfig: MainConfig = builder.mainConfig
    val listConfig: ListConfig = builder.listConfig
    val gridConfig: AlbumOptions = builder.gridConfig
    val toolConfig: AlbumParams = builder.toolConfig
    val extras: AlbumExtras = builder.extras
    val viewBinder: ViewBinderOption = builder.viewBinderOption
    val previewOptions: PreviewOptions = builder.previewOptions


    class AlbumPreviewBuilder {
        @JvmField
        var mainConfig: MainConfig = MainConfig.newBuilder().build()
        @JvmField
        var listConfig: ListConfig = ListConfig.newBuilder().build()
        @JvmField
        var gridConfig: AlbumOptions = AlbumOptions.Builder().build()
        @JvmField
        var toolConfig: AlbumParams = AlbumParams.Builder().build()
        @JvmField
        var extras: AlbumExtras = AlbumExtras.newBuilder().build()
        @JvmField
        var previewOptions: PreviewOptions = PreviewOptions.newBuilder().build()
        /**
         * Stays unset unless withViewBinder is called, and build() then creates a default
         * ViewBinderOption.
         */
        lateinit var viewBinderOption: ViewBinderOption

        /**
         * Mutates the listConfig and mainConfig objects it holds, which are the same objects
         * passed to the setters.
         */
        fun build(): AlbumPreview {
            if (!::viewBinderOption.isInitialized) {
                viewBinderOption = ViewBinderOption()
            }
            // Order matters, because this reads the list's bottom-select state before the next
            // rule can turn it off. Example: the list select is enabled and not hidden, and the
            // grid has selected data. The main bottom select becomes invisible here, the list's is
            // disabled next, and both end up off.
            if (listConfig.isBottomSelectEnabled() && !listConfig.isHideBottomSelect) {
                mainConfig.isBottomSelectVisible = false
            }
            // Any preselected grid data disables the list's bottom select, while null or empty
            // data leaves it as it was.
            if (!gridConfig.getSelectedData().isNullOrEmpty()) {
                listConfig.setBottomSelectEnabled(false)
            }
            return AlbumPreview(this)
        }

        /**
         * Each setter replaces one part and returns the builder for chaining. Parts that are never
         * set keep their defaults.
         */
        fun setToolConfig(toolConfig: AlbumParams): AlbumPreviewBuilder {
            this.toolConfig = toolConfig
            return this
        }

        fun setGridConfig(gridConfig: AlbumOptions): AlbumPreviewBuilder {
            this.gridConfig = gridConfig
            return this
        }

        fun setListConfig(listConfig: ListConfig): AlbumPreviewBuilder {
            this.listConfig = listConfig
            return this
        }

        fun setPreviewOptions(previewOptions: PreviewOptions): AlbumPreviewBuilder {
            this.previewOptions = previewOptions
            return this
        }

        fun setMainConfig(mainConfig: MainConfig): AlbumPreviewBuilder {
            this.mainConfig = mainConfig
            return this
        }

        fun withViewBinder(viewBinder: ViewBinderOption): AlbumPreviewBuilder {
            this.viewBinderOption = viewBinder
            return this
        }
    }

    /**
     * Writes into toolConfig.extras itself and returns it, not a new bundle. A second call
     * therefore sees the keys the first call wrote, and the guarded keys keep their first values.
     */
    fun toBundle(): Bundle {
        // save to extra
        val extra = toolConfig.extras
        // Tool values fill only the keys the caller has not already put into extras.
        if (!toolConfig.extras.containsKey("album_select_as_result")) {
            extra.putBoolean("album_select_as_result", toolConfig.selectAsResult)
        }
        if (!extra.containsKey("album_enter_anim")) {
            extra.putInt("album_enter_anim", toolConfig.enterAnim)
        }
        if (!extra.containsKey("album_exit_anim")) {
            extra.putInt("album_exit_anim", toolConfig.exitAnim)
        }
        if (!extra.containsKey("activity")) {
            extra.putString("activity", toolConfig.activity)
        }
        if (!extra.containsKey("tag")) {
            extra.putString("tag", toolConfig.tag)
        }
        if (!extra.containsKey("camera_extras")) {
            extra.putBundle("camera_extras", toolConfig.cameraExtras)
        }


        // save to config
        mainConfig.saveToBundle(extra)
        listConfig.saveToBundle(extra)
        gridConfig.saveToBundle(extra)
        viewBinder.saveToBundle(extra)


        // The album extras write into the same bundle, so their keys sit beside the config keys.
        extras.writeToBundle(extra)
        extra.run {
            // preview options
            val previewInfoList = ArrayList<MediaPreviewInfo>()
            // Items that are UnavailableMedia are dropped, so positions in the stored array can
            // differ from the indexes in selectedIndexes, which are written unchanged below. A
            // null item list gives an empty array.
            previewOptions.items?.forEachIndexed { index, o ->
                if (o !is UnavailableMedia) {
                    // The second MediaPreviewInfo value is the item's position in selectedIndexes,
                    // or -1 if it is not selected. With selectedIndexes [4, 1], item 1 gets 1,
                    // item 4 gets 0 and item 2 gets -1.
                    val selected = previewOptions.selectedIndexes?.contains(index)
                    if (selected == true) {
                        previewInfoList.add(
                            MediaPreviewInfo(
                                o,
                                previewOptions.selectedIndexes?.indexOf(index) ?: -1
                            )
                        )
                    } else {
                        previewInfoList.add(MediaPreviewInfo(o, -1))
                    }
                }
            }
            // The array itself goes into ObjectStore, and only the returned key is stored in the
            // bundle.
            val key: String = ObjectStore.getInstance().putData(previewInfoList.toTypedArray())
            putString(
                "ALBUM_PREVIEW_MEDIA_LIST_KEY",
                key
            )
            // The count comes from selectedItems, not from selectedIndexes, and is 0 when that
            // list is null.
            putInt("ALBUM_PREVIEW_SELECTED_COUNT", previewOptions.selectedItems?.size ?: 0)
            putIntegerArrayList(
                "ALBUM_PREVIEW_SELECTED_MEDIA_INDEX_LIST",
                previewOptions.selectedIndexes ?: ArrayList()
            )
            // Guarded keys keep any value the caller already put into extras, while the unguarded
            // puts overwrite on every call.
            if (!containsKey("album_target_select_index")) {
                putInt(
                    "album_target_select_index",
                    previewOptions.targetSelectIndex
                )
            }
            if (!containsKey("album_selected_data")) {
                putSerializable(
                    "album_selected_data",
                    previewOptions.selectedItems ?: ArrayList<AlbumItem>()
                )
            }
            putInt("ALBUM_PREVIEW_CURRENT_MEDIA_INDEX", previewOptions.currentIndex)
            putBoolean("ALBUM_PREVIEW_SLIDE_DOWN_EXIT", previewOptions.slideDownExit)
            putBoolean("ALBUM_PREVIEW_IS_VIDEO_LOOP", previewOptions.videoLoop)
            putBoolean(
                "ALBUM_PREVIEW_ENABLE_IMAGE_ZOOM",
                previewOptions.enableImageZoom
            )
            putBoolean(
                "ALBUM_PREVIEW_ENABLE_TRANSITION",
                previewOptions.enableTransition
            )
            putBoolean(
                "ALBUM_PREVIEW_AUTO_PLAY_VIDEO",
                previewOptions.autoPlayVideo
            )
            putBoolean("ALBUM_PREVIEW_HIDE_SEEKBAR", previewOptions.hideSeekbar)
            putBoolean("ALBUM_PREVIEW_ENABLE_SELECT", previewOptions.enableSelect)
            putBoolean("ALBUM_PREVIEW_SHOW_SELECT_BUTTON", previewOptions.showSelectButton)
            putBoolean("ALBUM_PREVIEW_SHOW_ORIGINAL", previewOptions.showOriginal)
            putBoolean("ALBUM_PREVIEW_ENABLE_EDIT", previewOptions.enableEdit)
            putBoolean("ALBUM_PREVIEW_SHOW_PREVIEW_TITLE", previewOptions.showPreviewTitle)
            if (!containsKey("ALBUM_PREVIEW_SHOW_BOTTOM_SELECT_AREA")) {
                putBoolean(
                    "ALBUM_PREVIEW_SHOW_BOTTOM_SELECT_AREA",
                    previewOptions.showBottomSelectArea
                )
            }
            if (!containsKey("ALBUM_PREVIEW_SHARE_SELECT_CONTAINER")) {
                putBoolean(
                    "ALBUM_PREVIEW_SHARE_SELECT_CONTAINER",
                    previewOptions.shareSelectContainer
                )
            }
            if (!containsKey("ALBUM_PREVIEW_TRANS_ANIMATOR_CUSTOM")) {
                putBoolean(
                    "ALBUM_PREVIEW_TRANS_ANIMATOR_CUSTOM",
                    previewOptions.transAnimatorCustom
                )
            }
            if (!containsKey("ALBUM_PREVIEW_ADD_ROOT")) {
                putBoolean(
                    "ALBUM_PREVIEW_ADD_ROOT",
                    previewOptions.addRoot
                )
            }
            if (!containsKey("ALBUM_PREVIEW_SELECT_CONTAINER_ANIMATOR_Y")) {
                putFloat(
                    "ALBUM_PREVIEW_SELECT_CONTAINER_ANIMATOR_Y",
                    previewOptions.selectContainerAnimatorY
                )
            }
            if (!containsKey("ALBUM_PREVIEW_SELECT_CIRCLE_DRAWABLE")) {
                putInt(
                    "ALBUM_PREVIEW_SELECT_CIRCLE_DRAWABLE",
                    previewOptions.selectCircleDrawable
                )
            }
            if (!containsKey("ALBUM_PREVIEW_SINGLE_CHOOSE_THEN_FINISH")) {
                putBoolean(
                    "ALBUM_PREVIEW_SINGLE_CHOOSE_THEN_FINISH",
                    previewOptions.singleChooseThenFinish
                )
            }
            if (!containsKey("ALBUM_PREVIEW_ASSET_OWNER_TYPE")) {
                putInt(
                    "ALBUM_PREVIEW_ASSET_OWNER_TYPE",
                    previewOptions.assetOwnerType
                )
            }
        }
        return extra
    }

    companion object

}
