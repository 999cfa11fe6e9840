/*
 * Turns a picker result into an OmniPickAssetData and hands it to the stored callback. onSuccess
 * reads only the first picked item and tests it as an album item, then a work item, then an
 * uploaded asset item, then an identity item, filling id, type, cover and url from whichever
 * matches first. When nothing can be built, the callback is simply not called, and picker errors
 * are ignored.
 */
package valmedex.omni.editor;

import android.os.Bundle;

import app.bridge2.BridgeCallback;

import app.valmedex.assets.AssetFile;
import app.valmedex.assets.AssetItem;
import app.valmedex.assets.IdentityItem;

import app.valmedex.picker.ValmeDexPickerResult;
import app.valmedex.picker.ValmeDexPickerResultItem;

import app.media.AlbumItem;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.omni.model.OmniPickAssetData;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.util.List;

import valmedex.model.VideoResource;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nKLOmniAssetUtil.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KLOmniAssetUtil.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/subcomponent/KLOmniAssetUtil$replaceAsset$4\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,604:1\n1#2:605\n*E\n")
public final class AssetPickCallback implements BridgeCallback {

    /**
     * Receives the built asset; it is invoked at most once per onSuccess call and never with null.
     */
    public final Function1<OmniPickAssetData, Unit> onPicked;

    /**
     * The cast only narrows the generic type, so any function that accepts an OmniPickAssetData
     * fits here.
     */
    public AssetPickCallback(Function1<? super OmniPickAssetData, Unit> function1) {
        this.onPicked = (Function1<OmniPickAssetData, Unit>) function1;
    }

    @Override
    public void onSuccess(Object obj) {
        // A null result passes the cast and falls through with nothing built; a value of any other
        // type throws ClassCastException.
        ValmeDexPickerResult valmeDexPickerResult = (ValmeDexPickerResult) obj;
        // A Robust hot patch may take over the whole callback
        if (!PatchProxy.applyVoidOneRefs(valmeDexPickerResult, this, AssetPickCallback.class, "1")) {
            // Holds the asset built by the matching branch; it stays null when the result, its
            // data list, its first item or that item's payload is null.
            Ref.ObjectRef objectRef = new Ref.ObjectRef();
            if (valmeDexPickerResult != null) {
                List<ValmeDexPickerResultItem> data = valmeDexPickerResult.getData();
                if (data != null) {
                    // Only the first item counts: an empty list gives null here and no callback,
                    // and any further items are ignored.
                    ValmeDexPickerResultItem valmeDexPickerResultItem = kotlin.collections.CollectionsKt.firstOrNull(data);
                    if (valmeDexPickerResultItem != null) {
                        if (valmeDexPickerResultItem.isAlbumItem()) {
                            AlbumItem albumItem = valmeDexPickerResultItem.getAlbumItem();
                            if (albumItem != null) {
                                String path = albumItem.getPath();
                                // For a local album file the path serves as id, cover and url
                                // alike, and the type follows isVideoType; e.g. a video at path P
                                // gives id P, cover P, url P and Type.Video.
                                OmniPickAssetData assetData = new OmniPickAssetData(albumItem.getPath(),
                                        albumItem.isVideoType() ? OmniPickAssetData.Type.Video
                                        : OmniPickAssetData.Type.Image);
                                assetData.setLocalAsset(true);
                                assetData.setCover(path);
                                assetData.setUrl(path);
                                objectRef.element = assetData;
                            }
                        } else {
                            boolean isWorkItem = valmeDexPickerResultItem.isWorkItem();
                            // Shared fallback for the url, and for the identity cover, in the
                            // three non-album branches, so a missing resource gives an empty
                            // string rather than null.
                            String url = "";
                            if (isWorkItem) {
                                ValmeDexWorkItem workItem = valmeDexPickerResultItem.getWorkItem();
                                if (workItem != null) {
                                    // The work id is turned into a string for the id, e.g. 42
                                    // becomes "42", and is passed unchanged to setFromWorkId.
                                    OmniPickAssetData assetData = new OmniPickAssetData(String.valueOf(workItem.getWorkId()),
                                            workItem.isVideo() ? OmniPickAssetData.Type.Video
                                            : OmniPickAssetData.Type.Image);
                                    assetData.setCover(workItem.coverUrl());
                                    VideoResource resource = workItem.getResource();
                                    if (resource != null) {
                                        String resourceUrl = resource.getUrl();
                                        if (resourceUrl != null) {
                                            url = resourceUrl;
                                        }
                                    }
                                    assetData.setUrl(url);
                                    assetData.setFromWorkId(workItem.getWorkId());
                                    objectRef.element = assetData;
                                }
                            } else if (valmeDexPickerResultItem.isAssetItem()) {
                                AssetItem uploadedItem = valmeDexPickerResultItem.getUploadedItem();
                                if (uploadedItem != null) {
                                    OmniPickAssetData assetData = new OmniPickAssetData(uploadedItem.getId(),
                                            uploadedItem.isVideo() ? OmniPickAssetData.Type.Video
                                            : OmniPickAssetData.Type.Image);
                                    AssetFile cover = uploadedItem.getCover();
                                    String coverResource;
                                    // A missing cover file and a cover file without a resource
                                    // both give an empty cover string.
                                    if (cover == null || (coverResource = cover.getResource()) == null) {
                                        coverResource = "";
                                    }
                                    assetData.setCover(coverResource);
                                    AssetFile resourceFile = uploadedItem.getResource();
                                    if (resourceFile != null) {
                                        String resource = resourceFile.getResource();
                                        if (resource != null) {
                                            url = resource;
                                        }
                                    }
                                    assetData.setUrl(url);
                                    assetData.setFromUploadId(uploadedItem.getId());
                                    objectRef.element = assetData;
                                }
                            } else if (valmeDexPickerResultItem.isIdentityItem()) {
                                IdentityItem identityItem = valmeDexPickerResultItem.getIdentityItem();
                                if (identityItem != null) {
                                    // Identity items always get Type.Identity, whatever media they
                                    // hold.
                                    OmniPickAssetData assetData = new OmniPickAssetData(identityItem.getId(),
                                            OmniPickAssetData.Type.Identity);
                                    AssetFile cover = identityItem.getCover();
                                    if (cover != null) {
                                        String coverResource = cover.getResource();
                                        if (coverResource != null) {
                                            url = coverResource;
                                        }
                                    }
                                    assetData.setCover(url);
                                    // The url copies the cover just set, so for an identity both
                                    // are the cover resource or both are empty.
                                    assetData.setUrl(assetData.getCover());
                                    assetData.setFromElementId(identityItem.getId());
                                    assetData.setElementName(identityItem.getName());
                                    assetData.setIdentity(identityItem);
                                    objectRef.element = assetData;
                                }
                            }
                        }
                    }
                }
            }
            // Nothing is delivered when no branch built an asset, so callers see no call at all
            // rather than a null.
            OmniPickAssetData omniPickAssetData = (OmniPickAssetData) objectRef.element;
            if (omniPickAssetData != null) {
                this.onPicked.invoke(omniPickAssetData);
            }
        }
    }

    /**
     * Errors leave the callback uncalled; the code, message and bundle are not read.
     */
    @Override
    public void onError(int i, String str, Bundle bundle) {
    }
}
