/*
 * Holds the state of the album clip-to-live-photo screen and adapts it to the base clip view
 * model: fixed duration, no speed change, autoplay, and a clip range read from clipMedia.
 * Instances come from Companion.obtain, which uses a ViewModelProvider with the matching factory,
 * so one owner shares one instance. Several MutableLiveData fields expose screen state to
 * observers. The cancel listener and onCleared both dispose pending clip and preview work, and
 * onCleared also releases the editor project. setPreviewInBackground writes the preview model's
 * flag, not this class's previewInBackground field.
 */
package com.velbeno.gifshow.livephoto;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.kwai.video.minecraft.model.EditorSdk2V2;
import com.velbeno.gifshow.album.IAlbumMainFragment;
import com.velbeno.gifshow.models.AlbumMedia;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.utility.KLogger;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import app.helper.ResUtils;

import mr1.PreviewVideoModel;

import oi1.BaseVideoClipViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ranges.RangesKt;

import debug.DebugFlags;

import io.reactivex.disposables.Disposable;

import wr1.AlbumDataItem;

@SourceDebugExtension("SMAP\nAlbumVideoClipToLivePhotoViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AlbumVideoClipToLivePhotoViewModel.kt\ncom/velbeno/gifshow/livephoto/AlbumVideoClipToLivePhotoViewModel\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,316:1\n1#2:317\n808#3,11:318\n774#3:329\n865#3,2:330\n*S KotlinDebug\n*F\n+ 1 AlbumVideoClipToLivePhotoViewModel.kt\ncom/velbeno/gifshow/livephoto/AlbumVideoClipToLivePhotoViewModel\n*L\n273#1:318,11\n273#1:329\n273#1:330,2\n*E\n")
public final class AlbumVideoClipToLivePhotoViewModel extends BaseVideoClipViewModel {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Nullable
    public String logTag;
    @Nullable
    public Disposable clipDisposable;
    @Nullable
    public Disposable previewDisposable;
    @Nullable
    public BaseFragment fragment;
    public boolean isFirstLoad;
    @Nullable
    public IAlbumMainFragment albumMainFragment;
    /**
     * Target of setPreviewInBackground; while it is null, that method changes nothing.
     */
    @Nullable
    public PreviewVideoModel videoClipFragment;
    @Nullable
    public AlbumMedia clipMedia;
    @Nullable
    public AlbumMedia sourceMedia;
    @Nullable
    public Integer selectedPosition;
    public boolean isPlaying;
    @Nullable
    public EditorSdk2V2.VideoEditorProject project;

    @Override
    @Nullable
    public AlbumMedia getClipMedia() {
        return this.clipMedia;
    }

    @Override
    public boolean isDurationFixed() {
        return true;
    }

    @Override
    public boolean isSpeedAdjustable() {
        return false;
    }

    @Override
    public boolean isAutoPlay() {
        return true;
    }

    @Override
    public long getClipStart() {
        AlbumMedia livePhotoModel = this.clipMedia;
        // Without clip media the clip starts at 0.
        if (livePhotoModel != null) {
            return livePhotoModel.mClipStart;
        }
        return 0;
    }

    // Clip duration (3000 ms when no media is set), capped by the media's duration.
    @Override
    public long getClipDuration() {
        long j;
        AlbumMedia livePhotoModel = this.clipMedia;
        if (livePhotoModel != null) {
            j = livePhotoModel.getClipDuration();
        } else {
            j = 3000;
        }
        AlbumMedia livePhotoModel2 = this.clipMedia;
        // Example: a clip duration of 5000 with a media duration of 3200 returns 3200; with no
        // media, 3000 is compared with Long.MAX_VALUE and 3000 is returned.
        return RangesKt.coerceAtMost(j, livePhotoModel2 != null ? livePhotoModel2.duration : Long.MAX_VALUE);
    }

    /**
     * Stays 0.0 until setScaleFactor is called.
     */
    public double scaleFactor;
    @NotNull
    public String key = "";
    /**
     * These live data start without a value (null) until something sets one; previewInBackground
     * and loading start at FALSE.
     */
    @NotNull
    public final MutableLiveData<AlbumDataItem> stateLiveData = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<AlbumMedia> clipLiveData = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<AlbumMedia> mediaLiveData = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Boolean> previewInBackground = new MutableLiveData<>(Boolean.FALSE);
    /** Whether the page's clip or export work is running (its loading dialog shows meanwhile). */
    @NotNull
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    @NotNull
    public String title = ResUtils.getString(2131832335);
    // Leaves background preview and disposes pending clip and preview work.
    @NotNull
    public final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
            // Clears this model's own previewInBackground field, not the preview model's flag that
            // setPreviewInBackground writes.
            getPreviewInBackground().setValue(Boolean.FALSE);
            Disposable disposable = clipDisposable;
            if (disposable != null) {
                Disposable disposable2 = disposable;
                // Disposes only work that is still active; the fields keep their references
                // afterwards.
                Disposable disposable3 = !disposable2.isDisposed() ? disposable2 : null;
                if (disposable3 != null) {
                    disposable3.dispose();
                }
            }
            Disposable disposable4 = previewDisposable;
            if (disposable4 != null) {
                Disposable disposable5 = disposable4;
                Disposable disposable6 = !disposable5.isDisposed() ? disposable5 : null;
                if (disposable6 != null) {
                    disposable6.dispose();
                }
            }
        }
    };

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        @JvmStatic
        @NotNull
        public final AlbumVideoClipToLivePhotoViewModel obtain(@NotNull ViewModelStoreOwner viewModelStoreOwner) {
            Intrinsics.checkNotNullParameter(viewModelStoreOwner, "owner");
            // ViewModelProvider returns the instance already in the owner's store and calls the
            // factory only when none exists yet; the fragment passes its activity, so it gets the
            // activity's instance.
            ViewModel viewModel = new ViewModelProvider(viewModelStoreOwner, new AlbumVideoClipToLivePhotoViewModelFactory()).get(AlbumVideoClipToLivePhotoViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "get(...)");
            return (AlbumVideoClipToLivePhotoViewModel) viewModel;
        }
    }

    public final double getScaleFactor() {
        return this.scaleFactor;
    }

    @NotNull
    public final MutableLiveData<Integer> getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Logs only while the debug flag is non-zero.
        if (DebugFlags.debugEnabled != 0) {
            KLogger.a("AlbumVideoClipToLivePhotoViewModel", "onCleared");
        }
        // The same disposal as the cancel listener, so work still running when the owner's store
        // is cleared is disposed here.
        Disposable disposable = this.clipDisposable;
        if (disposable != null) {
            Disposable disposable2 = disposable;
            Disposable disposable3 = !disposable2.isDisposed() ? disposable2 : null;
            if (disposable3 != null) {
                disposable3.dispose();
            }
        }
        Disposable disposable4 = this.previewDisposable;
        if (disposable4 != null) {
            Disposable disposable5 = disposable4;
            Disposable disposable6 = !disposable5.isDisposed() ? disposable5 : null;
            if (disposable6 != null) {
                disposable6.dispose();
            }
        }
        // Drops the editor project reference once the owner's store clears this model.
        this.project = null;
    }

    public final void setScaleFactor(double d) {
        this.scaleFactor = d;
    }

    @NotNull
    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    @NotNull
    public final MutableLiveData<Boolean> getPreviewInBackground() {
        return this.previewInBackground;
    }

    public final void setPreviewInBackground(boolean z) {
        if (DebugFlags.debugEnabled != 0) {
            KLogger.a("AlbumVideoClipToLivePhotoViewModel", "setPreviewInBackgroundLiveData: value=" + z);
        }
        PreviewVideoModel previewVideoModel = this.videoClipFragment;
        // If videoClipFragment is null, or its I() returns null, the method returns without
        // setting anything.
        MutableLiveData<Boolean> previewInBackgroundData = previewVideoModel != null ? previewVideoModel.I() : null;
        if (previewInBackgroundData == null) {
            return;
        }
        previewInBackgroundData.setValue(Boolean.valueOf(z));
    }

}
