/*
 * Turns album selection events into results on the album activity. Every result path first reduces
 * the incoming items to AlbumMedia instances. It then calls processMedia and deliverResult in that
 * order. The one exception is a single pick of an image path without forceProcess, which is
 * delivered without processing. A single media change also records a click log tagged with the
 * activity's bizCode before any result. The end of a refresh shows a default-styled alert built
 * from resource ids.
 */
package app.album;

import android.app.Activity;

import app.exception.JsonBuilder;
import app.exception.MediaFileMatchers;
import app.media.AlbumItem;

import album2.MainEventListener;

import clicklog.ClickLogger;

import util.CollectionUtils;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.dialog.DialogStyles;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.lorvavan.AlbumGifshowActivity;
import com.velbeno.gifshow.models.AlbumMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import logger.KLogger;

import sampling.Sampler;

@SourceDebugExtension("SMAP\nAlbumGifshowActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AlbumGifshowActivity.kt\ncom/velbeno/gifshow/lorvavan/AlbumGifshowActivity$init$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,347:1\n808#2,11:348\n808#2,11:359\n*S KotlinDebug\n*F\n+ 1 AlbumGifshowActivity.kt\ncom/velbeno/gifshow/lorvavan/AlbumGifshowActivity$init$1\n*L\n142#1:348,11\n184#1:359,11\n*E\n")
public final class AlbumPickCallback implements MainEventListener {
    public final AlbumGifshowActivity activity;
    /**
     * When false, onMediaChanged only logs and returns, and results come from the list-based
     * callbacks instead.
     */
    public final boolean single;

    public AlbumPickCallback(AlbumGifshowActivity activity, boolean single) {
        this.activity = activity;
        this.single = single;
    }
    @Override
    public void onRefreshChanged(boolean requesting) {
        if (!requesting) {
            KSDialog.Builder alertController = new KSDialog.Builder(activity);
            alertController.setTitleText(2131841632);
            alertController.setContentText(2131841634);
            DialogStyles.applyDefaultStyle(alertController).show(PopupInterface.DEFAULT_LISTENER);
        }
    }
    @Override
    public void finishWithResult(List<AlbumItem> list, Activity newActivity) {
        // A null list throws NullPointerException before anything is logged.
        Intrinsics.checkNotNullParameter(list, "selectedList");
        Objects.requireNonNull(activity);
        KLogger.get().info(activity.logTag, "onSelectedDataAsResult");
        ArrayList<AlbumMedia> arrayList = new ArrayList<AlbumMedia>();
        // Only AlbumMedia entries survive, so three items with one non-media entry deliver two. An
        // empty input still produces an empty list, which is processed and delivered.
        for (Object obj : list) {
            if (obj instanceof AlbumMedia) {
                arrayList.add((AlbumMedia) obj);
            }
        }
        // Processing is requested before delivery, the same order used in onMediaListChanged and
        // the processing branches of onMediaChanged.
        activity.processMedia(arrayList);
        activity.deliverResult(arrayList);
    }

    @Override
    public void onMediaChanged(AlbumMedia media, String str) {
        Intrinsics.checkNotNullParameter(media, "media");
        AlbumGifshowActivity albumActivity = activity;
        String bizCode = albumActivity.bizCode;
        // Builds the click-log element for the pick. It uses type 1 and carries the bizCode as a
        // JSON params string, and setLogPage attaches it to the album activity.
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = "pick_picture";
        elementPackage.action2 = "RECORD_PRODUCTION_MAKE_OPERATION";
        elementPackage.type = 1;
        JsonBuilder builder = JsonBuilder.create();
        builder.putString("bizCode", bizCode);
        elementPackage.params = builder.toJsonString();
        new ClickLogger().setElementPackage(elementPackage).setLogPage(albumActivity);
        float randomFloat = Sampler.randomFloat;
        if (!single) {
            KLogger.get().info(activity.logTag, "onPickResult not single");
            return;
        }
        // Wraps the one picked media in a list so that single picks reuse the list-based
        // processMedia and deliverResult calls.
        ArrayList list = CollectionUtils.newArrayList(new AlbumMedia[]{media});
        // There are three cases. With forceProcess set, the media is processed and then delivered.
        // A path that does not match the image pattern is also processed and then delivered. A
        // path that matches it is delivered without processing.
        if (activity.forceProcess) {
            Intrinsics.checkNotNull(list);
            activity.processMedia(list);
            activity.deliverResult(list);
        } else if (!MediaFileMatchers.getImagePattern().matcher(media.path).matches()) {
            Intrinsics.checkNotNull(list);
            activity.processMedia(list);
            activity.deliverResult(list);
        } else {
            KLogger.get().info(activity.logTag, "onPickResult pick image");
            Intrinsics.checkNotNull(list);
            activity.deliverResult(list);
        }
    }

    @Override
    public void onPageReady() {
        MainEventListener.super.onPageReady();
    }

    @Override
    public void onSelectionChanged(boolean selected, boolean differentType) {
        MainEventListener.super.onSelectionChanged(selected, differentType);
        // Throws NullPointerException when activity is null, and otherwise has no effect.
        Objects.requireNonNull(activity);
    }

    @Override
    public void onMediaListChanged(List<AlbumItem> list, boolean reset, String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(list, "selectedList");
        MainEventListener.super.onMediaListChanged(list, reset, str, str2, str3);
        // Filters the same way as finishWithResult, so every media-list change, whatever the reset
        // flag, immediately processes and delivers the current AlbumMedia selection.
        ArrayList<AlbumMedia> arrayList = new ArrayList<AlbumMedia>();
        for (Object item : list) {
            if (item instanceof AlbumMedia) {
                arrayList.add((AlbumMedia) item);
            }
        }
        activity.processMedia(arrayList);
        activity.deliverResult(arrayList);
    }
}
