/*
 * Keeps the ordered list of picked media for a picker and enforces its selection limits. Raw
 * inputs, either local AlbumItem files or ValmeDexAsset entries, are first checked by checkCanAdd
 * against limits built from params. They are then wrapped as ValmeDexPickerResultItem, appended to
 * items and announced to each registered PickerResultListener, after which reachedLimit is
 * recomputed; removal follows the same path in reverse. find is the shared matcher that both
 * prevents duplicates and locates entries to remove. Most public methods first ask PatchProxy
 * whether to take over the call and return early with its result if so.
 */
package valmedex.picker

import android.content.Context
import album.bridge.params.SelectAssetParams
import listener.AlbumMediaListener
import app.feed.ToastHelper
import app.valmedex.assets.AssetItem
import app.valmedex.assets.IdentityItem
import app.valmedex.media.ValmeDexAsset
import app.valmedex.picker.ValmeDexPickerResultItem
import app.bramevio.ValmeDexPageJumper
import app.bramevio.ValmeDexTypes
import app.bramevio.KwaiRnLauncher
import app.media.AlbumItem
import com.quararo.post.bridge.jsmodel.ValmeDexDataType
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.album.vm.viewdata.DataType
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem
import json.JsonSerializer
import observable.ObservableValue
import selection.SelectionState

class PickedItemManager {
    /**
     * Used by addLocalFile: it is handed each local file, and its media list then decides whether
     * the file is recorded; while null, no local file is ever added.
     */
    var selector: AlbumMediaListener? = null
    /**
     * lateinit, so reading it before assignment throws; it must be set before checkCanAdd,
     * updateReachedLimit, addAsset or mediaType run.
     */
    lateinit var params: SelectAssetParams
    /**
     * Picked entries in pick order; fileType 0 is image and 1 is video as set by
     * convertToPickerResultItem, while cameo entries are told apart by isCameo.
     */
    val items = mutableListOf<ValmeDexPickerResultItem>()

    /**
     * Asset last clicked while selectionFlag was false, which is the one whose preview or detail
     * page was opened.
     */
    var pendingItem: Any? = null

    val canPick = ObservableValue<Boolean>(false)
    val current = ObservableValue<SelectionState?>(null)
    /**
     * When true, onItemClicked picks the asset directly instead of opening a page for it.
     */
    val selectionFlag = ObservableValue<Boolean>(false)
    /**
     * Recomputed by updateReachedLimit after every add or remove notification.
     */
    val reachedLimit = ObservableValue<Boolean>(false)
    val allowed = ObservableValue(false)
    /**
     * Called in registration order; duplicates are not filtered, so a listener added twice is
     * called twice.
     */
    val listeners = mutableListOf<PickerResultListener>()

    fun clearPendingItem(item: Any?) {
        pendingItem = null
    }

    fun addListener(listener: PickerResultListener) {
        if (PatchProxy.applyVoidOneRefs(listener, this, PickedItemManager::class.java, "17")) {
            return
        }
        listeners.add(listener)
    }



    /**
     * Counts the three categories the same way checkCanAdd does and asks the limitation object
     * whether the maximum is reached; the value is written only when it differs, so an unchanged
     * result causes no set.
     */
    fun updateReachedLimit() {
        if (PatchProxy.applyVoid(this, PickedItemManager::class.java, "20")) {
            return
        }
        val limitation = params.toCustomLimitation()
        // Example: entries [image, video, cameo identity with fileType 0] give image 1, video 1,
        // cameo 1, because the cameo is excluded from the image count.
        val image = items.count { it.fileType == 0 && !it.isCameo }
        val video = items.count { it.fileType == 1 }
        val cameo = items.count { it.isCameo }
        val reached = limitation.doIReachMaxSelectCountWithCameo(video, image, cameo)
        val oldValue = reachedLimit.value
        if (oldValue != reached) {
            reachedLimit.value = reached
        }
    }

    /**
     * Callers remove from items before calling this, so listeners and the limit recount already
     * see the shortened list.
     */
    fun notifyRemoved(item: ValmeDexPickerResultItem) {
        if (PatchProxy.applyVoidOneRefs(item, this, PickedItemManager::class.java, "15")) {
            return
        }
        listeners.forEach { it.onCancelled(item) }
        updateReachedLimit()
    }

    /**
     * Callers append to items before calling this, so listeners and the limit recount already see
     * the new entry.
     */
    fun notifyAdded(item: ValmeDexPickerResultItem) {
        if (PatchProxy.applyVoidOneRefs(item, this, PickedItemManager::class.java, "16")) {
            return
        }
        listeners.forEach { it.onPicked(item) }
        updateReachedLimit()
    }



    /**
     * Gives the fileType stored on result items: 1 for video and 0 for everything else, including
     * identity items.
     */
    fun typeOf(item: ValmeDexAsset): Int {
        val applyOneRefs =
            PatchProxy.applyOneRefs(item, this, PickedItemManager::class.java, "24")
        // Any return other than the PatchProxyResult class means the call was taken over, and that
        // value is used as the result.
        if (applyOneRefs != PatchProxyResult::class.java) {
            return (applyOneRefs as Number).toInt()
        }
        return if (item.isVideo) 1 else 0
    }

    fun remove(item: Any) {
        if (PatchProxy.applyVoidOneRefs(item, this, PickedItemManager::class.java, "13")) {
            return
        }
        // A result item is removed only if present, and the second PatchProxy call can also veto
        // the removal; either way the method returns here without falling back to find.
        if (item is ValmeDexPickerResultItem) {
            if (!PatchProxy.applyVoidOneRefs(item, this, PickedItemManager::class.java, "14") && items.contains(item)) {
                items.remove(item)
                notifyRemoved(item)
            }
            return
        }
        // A raw AlbumItem or ValmeDexAsset removes the entry that wraps it, matched the same way as
        // in find.
        val found = find(item)
        if (found != null) {
            items.remove(found)
            notifyRemoved(found)
        }
    }

    /**
     * Same matching as find: by path for AlbumItem, by identity id or equality for assets; any
     * other type is never contained.
     */
    fun contains(item: Any): Boolean {
        val applyOneRefs =
            PatchProxy.applyOneRefs(item, this, PickedItemManager::class.java, "8")
        if (applyOneRefs != PatchProxyResult::class.java) {
            return applyOneRefs as Boolean
        }
        return find(item) != null
    }

    fun addLocalFile(item: AlbumItem) {
        if (PatchProxy.applyVoidOneRefs(item, this, PickedItemManager::class.java, "10")) {
            return
        }
        // A rejected file never reaches the selector.
        if (!checkCanAdd(item)) {
            return
        }
        // The selector is told first and its media list is checked afterwards, so the selector may
        // refuse the file; find(item) == null stops a second entry for a path already picked.
        selector?.onMediaAdded(item)
        if (selector?.getMediaList()
                ?.contains(item) == true && find(item) == null
        ) {
            val pickerResultItem = convertToPickerResultItem(item) ?: return
            items.add(pickerResultItem)
            notifyAdded(pickerResultItem)
        }


    }

    /**
     * Maps the candidate to a ValmeDexDataType, counts picked images (excluding cameos), videos
     * and cameos, and lets the limitation object decide; a non-null result is a message that is
     * shown as a toast and means refusal.
     */
    fun checkCanAdd(item: Any): Boolean {
        val applyOneRefs =
            PatchProxy.applyOneRefs(item, this, PickedItemManager::class.java, "19")
        if (applyOneRefs != PatchProxyResult::class.java) {
            return applyOneRefs as Boolean
        }
        val type = when (item) {
            is AlbumItem -> {
                val dataType =
                    (item as AlbumItem).dataType
                if (dataType == DataType.IMAGE) {
                    ValmeDexDataType.IMAGE
                } else if (dataType == DataType.VIDEO) {
                    ValmeDexDataType.VIDEO
                } else {
                    // Any AlbumItem data type other than IMAGE or VIDEO is limited as an image.
                    ValmeDexDataType.IMAGE
                }
            }

            is ValmeDexAsset -> {
                val valmedex = item as ValmeDexAsset
                if (valmedex.isVideo) {
                    ValmeDexDataType.VIDEO
                } else {
                    if ((item as ValmeDexAsset).isImage) {
                        ValmeDexDataType.IMAGE
                    } else {
                        // Only an IdentityItem that is neither video nor image can become CAMEO;
                        // other such identities are limited as images.
                        if (item is IdentityItem) {

                            if ((item as IdentityItem).isCameoVideoIdentity) {
                                ValmeDexDataType.CAMEO
                            } else {
                                ValmeDexDataType.IMAGE
                            }
                        } else {

                            // Assets of no known kind give null, and the method returns false
                            // without any toast.
                            null
                        }
                    }
                }
            }


            else -> {

                null
            }
        }
        if (type == null) {
            return false
        }
        val customLimitation =
            params.toCustomLimitation()
        val targetImageCount = items.count {
            it.fileType == 0 && !it.isCameo
        }
        val targetVideoCount = items.count {
            it.fileType == 1
        }
        val targetCameoCount = items.count {
            it.isCameo
        }
        // Example: with two images and one video picked, adding a video passes (2, 1, 0, VIDEO);
        // the limitation object returns null to allow it or a message to refuse it.
        val errorType = customLimitation.shouldIBlockTheNextChoiceAndShowToastWithCameo(
            targetImageCount,
            targetVideoCount,
            targetCameoCount,
            type
        )
        if (errorType != null) {
            ToastHelper.INSTANCE.showSuccessToast(errorType)

            return false

        }
        return true

    }

    /**
     * The first constructor argument is the kind code and the second the fileType from isVideoType
     * or typeOf; the source object goes into a slot that depends on the kind.
     */
    private fun convertToPickerResultItem(item: Any): ValmeDexPickerResultItem? {
        if (item is AlbumItem) {
            val patched =
                PatchProxy.applyOneRefs(item, this, PickedItemManager::class.java, "23")
            if (patched != PatchProxyResult::class.java) {
                return patched as ValmeDexPickerResultItem?
            }
            val albumItem = item as AlbumItem
            // 1 = local album file
            return ValmeDexPickerResultItem(
                1,
                if (albumItem.isVideoType) 1 else 0,
                albumItem.path,
                null,
                null,
                null,
                albumItem
            )
        } else if (item is ValmeDexAsset) {
            val patched =
                PatchProxy.applyOneRefs(item, this, PickedItemManager::class.java, "22")
            if (patched != PatchProxyResult::class.java) {
                return patched as ValmeDexPickerResultItem?
            }
            // ValmeDexWorkItem is tested before AssetItem and IdentityItem, so a work item always
            // gets kind 2.
            if (item !is ValmeDexWorkItem) {
                if (item is AssetItem) {
                    // 3 = asset item
                    return ValmeDexPickerResultItem(
                        3,
                        typeOf(item),
                        null,
                        null,
                        item as AssetItem,
                        null,
                        null
                    )
                }
                if (item is IdentityItem) {
                    // 4 = identity item
                    return ValmeDexPickerResultItem(
                        4,
                        typeOf(item),
                        null,
                        null,
                        null,
                        item as IdentityItem,
                        null
                    )
                }
                // An asset of none of these kinds cannot be wrapped, and addAsset then records
                // nothing.
                return null
            }
            val workItem = item as ValmeDexWorkItem
            // 2 = work item
            return ValmeDexPickerResultItem(
                2,
                typeOf(item),
                null,
                workItem,
                null,
                null,
                null
            )
        } else {
            return null
        }
    }


    /**
     * Order of checks: selection limits, then duration for videos, then duplicates via find, then
     * wrap, append and notify.
     */
    fun addAsset(item: ValmeDexAsset) {
        if (PatchProxy.applyVoidOneRefs(item, this, PickedItemManager::class.java, "12")) {
            return
        }
        if (!checkCanAdd(item)) {
            return
        }
        if (item.isVideo) {
            val applyOneRefs =
                PatchProxy.applyOneRefs(item, this, PickedItemManager::class.java, "25")
            val duration =
                if (applyOneRefs != PatchProxyResult::class.java) {
                    applyOneRefs as Boolean
                } else {
                    // Example: with minDuration 3 and maxDuration 60, a duration of 2 shows the
                    // minimum tip, 61 shows the maximum tip, and 3 through 60 pass, so both bounds
                    // are inclusive.
                    val duration1 = item.duration
                    if (duration1 != null) {
                        val longValue = duration1
                        if (longValue > params.videoFileLimit.maxDuration) {
                            ToastHelper.INSTANCE.showSuccessToast(
                                params.videoFileLimit.getMaxDurationLimitTip()
                            )
                            false
                        } else if (longValue >= params.videoFileLimit.minDuration) {
                            true
                        } else {
                            ToastHelper.INSTANCE.showSuccessToast(
                                params.videoFileLimit.getMinDurationLimitTip()
                            )
                            false
                        }
                    } else {
                        // A video with no duration is refused without any toast.
                        false
                    }
                }
            if (!duration) {
                return
            }
        }
        if (find(item) == null) {
            val pickerResultItem = convertToPickerResultItem(item)
            if (pickerResultItem != null) {
                items.add(pickerResultItem)
                notifyAdded(pickerResultItem)
            }

        }
    }

    /**
     * Linear scan over items that returns the first match.
     */
    fun find(item: Any): ValmeDexPickerResultItem? {
        val applyOneRefs =
            PatchProxy.applyOneRefs(item, this, PickedItemManager::class.java, "21")
        if (applyOneRefs != PatchProxyResult::class.java) {
            return applyOneRefs as ValmeDexPickerResultItem?
        }
        if (item is AlbumItem) {
            for (resultItem in items) {
                // AlbumItem entries match on file path, so two AlbumItem objects with the same
                // path count as one pick.
                if (resultItem.localFilePath == item.path) {
                    return resultItem
                }
            }
        }
        if (item is ValmeDexAsset) {
            for (resultItem in items) {
                // Identity items match by id, so a different instance with the same id finds the
                // existing entry; other assets match by equality with assetItem.
                if (item is IdentityItem && resultItem.assetItem is IdentityItem && (item as IdentityItem).id == (resultItem.assetItem as IdentityItem).id) {
                    return resultItem
                }
                if (resultItem.assetItem == item) {
                    return resultItem
                }
            }
        }
        return null
    }

    /**
     * Picks the asset when selectionFlag is true; otherwise records it as pendingItem and opens
     * either the identity detail page or the album preview for it.
     */
    fun onItemClicked(item: ValmeDexAsset, context: Context) {
        if (PatchProxy.applyVoidTwoRefs(item, context, this, PickedItemManager::class.java, "11")) {
            return
        }
        if (selectionFlag.value == true) {
            addAsset(item)
        } else {
            // Recorded before any page is opened; clearPendingItem resets it to null.
            pendingItem = item
            if (item is IdentityItem) {
                val identityItem = item as IdentityItem
                // opens the identity detail page
                if (!PatchProxy.applyVoidTwoRefs(context, identityItem, ValmeDexPageJumper.INSTANCE, ValmeDexPageJumper::class.java, "104")) {
                    // All parameters are strings, and the identity is passed both as full JSON and
                    // as its id.
                    val launchParams = HashMap<String, String>()
                    launchParams["isPresent"] = "1"
                    launchParams["pushOrientation"] = "vertical"
                    launchParams["isFromCurrentNavi"] = "1"
                    launchParams["identityItemString"] = JsonSerializer.toJson(identityItem)
                    launchParams["identityId"] = identityItem.id
                    launchParams["containsUseButton"] = "true"
                    KwaiRnLauncher.openCreateRnPage(
                        context,
                        ValmeDexTypes.CreateType.instance.getName(),
                        "identityDetailWithTitle",
                        launchParams
                    )
                }
            } else {
                // The cover is always backgroundImageUrl; the media URL is videoUrl for videos and
                // the same background image for images.
                ValmeDexPageJumper.INSTANCE.openAlbumPreview(
                    context,
                    if (item.isVideo) {
                        "video"
                    } else {
                        "image"
                    },
                    item.backgroundImageUrl(),
                    if (item.isVideo) {
                        item.videoUrl

                    } else {
                        item.backgroundImageUrl()
                    },
                    null
                )
            }
        }
    }

    /**
     * Returns an empty string both when images and videos are supported together and when neither
     * is; otherwise video is checked before image, so "video" wins if both single checks pass.
     */
    fun mediaType(): String {
        val applyOneRefs =
            PatchProxy.apply(this, PickedItemManager::class.java, "3")
        if (applyOneRefs != PatchProxyResult::class.java) {
            return applyOneRefs as String
        }
        return if (params.supportImageAndVideo()) {
            ""
        } else {
            if (params.supportVideo()) {
                "video"
            } else {
                if (params.supportImage()) "image" else ""
            }
        }
    }
}
