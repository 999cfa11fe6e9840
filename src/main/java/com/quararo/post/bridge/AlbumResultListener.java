/*
 * Converts the album screen's result into an ImageResult for the bridge callback. onActivityResult
 * rejects cancelled or mismatched results and copies the returned AlbumMedia list into ImageItems.
 * It then either delivers the items at once or starts one compression per type "0" item. Those
 * compressions share a pending counter and a done flag with CompressCallback, and the full item
 * list goes out through SelectAssetFun.deliverImageResult once the counter reaches zero. Failures
 * before compression go to callback.onError.
 */
package com.quararo.post.bridge;

import app.callback5.ActivityResultListener;

import android.app.Activity;
import android.content.Intent;

import app.bridge2.BridgeCallback;

import album.bridge.params.SelectAssetParams;

import bridgemodel.ImageResult;

import callbacks.CompressCallback;

import com.velbeno.gifshow.models.AlbumMedia;
import com.velbeno.gifshow.util.FileDirUtils;
import com.velbeno.utility.ImageCompressHelper;

import util.ArrayUtils;
import util.IntentExtras;
import util.StringUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import logging.Logger;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Ref;

/**
 * 相册选择结果回调
 */
public final class AlbumResultListener implements ActivityResultListener {
    public final SelectAssetParams params;
    public final Activity activity;
    public final BridgeCallback<ImageResult> callback;

    public AlbumResultListener(SelectAssetParams params, Activity activity, BridgeCallback<ImageResult> callback) {
        this.params = params;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AlbumMedia[] albumMedia;
        // Only RESULT_OK (-1) with request code 3 is read, which is the code launchImagePicker
        // passes to openAlbum. Any other result, or a null intent, reports error code 0.
        if (resultCode != -1 || requestCode != 3 || intent == null) {
            Logger.get().info("SelectAssetFun", "selectImage: canceled the authorization");
            callback.onError(0, "selectImage: canceled the authorization", null);
            return;
        }
        if (params.supportAlbum()) {
            // The list is read only when params allow album selection; otherwise albumMedia stays
            // null and the cancel error below is sent.
            List list = (List) IntentExtras.getSerializable(intent, "album_data_list");
            if (list != null) {
                albumMedia = new AlbumMedia[list.size()];
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    ((Object[]) albumMedia)[index] = list.get(index);
                }
            } else {
                albumMedia = null;
            }
        } else {
            albumMedia = null;
        }
        if (albumMedia == null || ArrayUtils.isEmpty(albumMedia)) {
            Logger.get().info("SelectAssetFun", "selectImage: canceled the authorization");
            callback.onError(0, "selectImage: canceled the authorization", null);
            return;
        }
        ImageResult imageResult = new ImageResult(1);
        imageResult.mReturnCount = albumMedia.length;
        ArrayList<ImageResult.ImageItem> items = new ArrayList<>();
        Iterator iterator = ArrayIteratorKt.iterator(albumMedia);
        while (iterator.hasNext()) {
            AlbumMedia media = (AlbumMedia) iterator.next();
            // Null or pathless entries are dropped, yet each kept item's mReturnCount is the full
            // array length: with 3 entries and one null, two items are built and each carries 3.
            if (media == null || StringUtils2.isEmpty(media.path)) {
                continue;
            }
            int length = albumMedia.length;
            ImageResult.ImageItem imageItem = new ImageResult.ImageItem();
            String path = media.path;
            imageItem.mFilePath = path;
            imageItem.mOriginFilePath = path;
            imageItem.mFileType = String.valueOf(media.type);
            imageItem.mReturnCount = length;
            items.add(imageItem);
        }
        Activity activity = this.activity;
        SelectAssetParams selectAssetParams = this.params;
        BridgeCallback<ImageResult> bridgeCallback = this.callback;
        // Error code 300 is reported instead of a result, since compression below needs the
        // activity.
        if (activity == null) {
            bridgeCallback.onError(300, "activity is null", null);
            return;
        }
        // Only items of file type "0" are compressed
        ArrayList<ImageResult.ImageItem> images = new ArrayList<>();
        Iterator<ImageResult.ImageItem> itemIterator = items.iterator();
        while (itemIterator.hasNext()) {
            ImageResult.ImageItem item = itemIterator.next();
            if (Objects.equals(item.mFileType, "0")) {
                images.add(item);
            }
        }
        // With no type "0" items, every item is delivered uncompressed right away.
        if (images.isEmpty()) {
            ImageResult imageResultForDeliver = new ImageResult(1);
            imageResultForDeliver.mImageDatas = items;
            imageResultForDeliver.mReturnCount = items.size();
            bridgeCallback.onSuccess(imageResultForDeliver);
            return;
        }
        // pendingCount starts at the image count. The skip branch below decrements it, and
        // CompressCallback receives it too. Delivery happens when it reaches zero while
        // done.element is still false: with 3 images, the decrement from 1 to 0 delivers.
        final AtomicInteger pendingCount = new AtomicInteger(images.size());
        final Ref.BooleanRef done = new Ref.BooleanRef();
        Logger.get().info("SelectAssetFun", "开始压缩图片，共 " + images.size() + " 张");
        int index = 0;
        for (ImageResult.ImageItem image : images) {
            int nextIndex = index + 1;
            // Falls back to mFilePath when the origin path is null.
            String path = image.mOriginFilePath;
            if (path == null) {
                path = image.mFilePath;
            }
            if (StringUtils2.isEmpty(path)) {
                Logger.get().warn("SelectAssetFun", "图片路径为空，跳过压缩");
                if (pendingCount.decrementAndGet() == 0 && !done.element) {
                    SelectAssetFun.Instance.deliverImageResult(items, bridgeCallback);
                }
            } else {
                // Limits come from the image file limit, with the size cast to int. index is the
                // image's position in list order. CompressCallback gets the counter, the flag and
                // the whole item list so it can finish the same countdown.
                ImageCompressHelper.getInstance().compress(activity, FileDirUtils.getCompressDir(), path, selectAssetParams.getImageFileLimit().getMaxWidthRequirement(), selectAssetParams.getImageFileLimit().getMaxHeightRequirement(), (int) selectAssetParams.getImageFileLimit().getMaxFileSize(), index, new CompressCallback(path, image, pendingCount, done, items, bridgeCallback));
            }
            index = nextIndex;
        }
    }
}
