/*
 * Handles the picker activity's result and turns it into callback calls. A non-OK result, a
 * missing intent or an empty selection ends in a single onError carrying
 * SelectVideoFailedException. Otherwise the same media list is walked twice: first to give the
 * callback plain file paths, then to give it ValmeDexMedia entries with path, video flag and
 * duration.
 */
package com.quararo.post.bridge;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import util.IntentExtras;

import app.callback5.ActivityResultListener;
import com.velbeno.gifshow.models.AlbumMedia;

@SourceDebugExtension("SMAP\nSelectVideoFun.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SelectVideoFun.kt\ncom/feature/post/bridge/SelectVideoFun$createActivityCallback$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,295:1\n1549#2:296\n1620#2,3:297\n1549#2:302\n1620#2,3:303\n37#3,2:300\n37#3,2:306\n*S KotlinDebug\n*F\n+ 1 SelectVideoFun.kt\ncom/feature/post/bridge/SelectVideoFun$createActivityCallback$1\n*L\n207#1:296\n207#1:297,3\n208#1:302\n208#1:303,3\n207#1:300,2\n208#1:306,2\n*E\n")
public final class SelectVideoResultCallback implements ActivityResultListener {
    public final SelectVideoFun.SelectCallback callback;

    public SelectVideoResultCallback(SelectVideoFun.SelectCallback selectCallback) {
        this.callback = selectCallback;
    }

    @Override // app.callback5.ActivityResultListener
    public final void onActivityResult(int requestCode, int result, Intent intent) {
        // Only request code 3 with result -1 (Activity.RESULT_OK) and a non-null intent passes;
        // for example, code 3 with result 0 (cancelled) reports "Result is not OK".
        if ((!(requestCode == 3 && result == -1)) || intent == null) {
            callback.onError(new SelectVideoFun.SelectVideoFailedException("Result is not OK"));
            return;
        }
        // The picker's result is read as a list of AlbumMedia; a missing list and an empty list are
        // both reported as "no video selected".
        List list = (List) IntentExtras.getSerializableExtra(intent, "album_data_list");
        if (list == null || list.isEmpty()) {
            callback.onError(new SelectVideoFun.SelectVideoFailedException("User does not select any video"));
            return;
        }
        SelectVideoFun.SelectCallback selectCallback = callback;
        // Capacity equals the list's size, since collectionSizeOrDefault returns the size for any
        // Collection and 10 only for other iterables.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // Each element must be an AlbumMedia, or the cast throws ClassCastException.
            arrayList.add(((AlbumMedia) iterator.next()).path);
        }
        // onSelected always comes before onMediaSelected; for a two-item selection, both receive
        // arrays of length two in the list's order.
        selectCallback.onSelected((String[]) arrayList.toArray(new String[0]));
        SelectVideoFun.SelectCallback selectCallback2 = callback;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator2 = list.iterator();
        while (iterator2.hasNext()) {
            AlbumMedia clipMedia = (AlbumMedia) iterator2.next();
            String path = clipMedia.path;
            // A null path throws NullPointerException here, after onSelected has already been
            // delivered, so onMediaSelected is skipped.
            Intrinsics.checkNotNullExpressionValue(path, "path");
            boolean isVideo = clipMedia.isVideo();
            long duration = clipMedia.getDuration();
            arrayList2.add(new SelectVideoFun.ValmeDexMedia(path, isVideo, duration));
        }
        selectCallback2.onMediaSelected((SelectVideoFun.ValmeDexMedia[]) arrayList2.toArray(new SelectVideoFun.ValmeDexMedia[0]));
    }
}
