/*
 * Customises the base album fragment for the picker page. When a content container is present,
 * onCreate schedules container setup on the main thread. It also installs the injected comportment
 * delegate in three places: the fragment's own comportmentDelegate, the asset view model, and that
 * view model's options. On resume it makes the root container's background transparent.
 */
package com.velbeno.gifshow.valmedex.picker.album.custom;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.album.home.AlbumFragment;

import album.viewmodel2.ElveNorViewModel;

import albumdelegate.PreloadListener;
import android.graphics.Color;

import customalbum.ContainerSetupRunnable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValmeDexCustomAlbumFragment extends AlbumFragment {
    @NotNull
    public static final Companion Companion = new Companion(null);

    @Nullable
    public FrameLayout contentContainer;

    /**
     * Must be set from outside before onCreate runs. If it is still null there, the inherited
     * delegate fields are left as they were.
     */
    @Nullable
    public PreloadListener albumComportmentDelegate;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.applyVoidOneRefs(bundle, this, ValmeDexCustomAlbumFragment.class, "1")) {
            return;
        }
        super.onCreate(bundle);
        if (!PatchProxy.applyVoid(this, ValmeDexCustomAlbumFragment.class, "2") && this.contentContainer != null) {
            // A zero delay still defers the setup runnable to a later turn of the main loop, after
            // onCreate and the super call have returned.
            new Handler(Looper.getMainLooper()).postDelayed(new ContainerSetupRunnable(this), 0L);
        }
        PreloadListener preloadListener = this.albumComportmentDelegate;
        if (preloadListener != null) {
            comportmentDelegate = preloadListener;
            // When the asset view model is null, only the fragment's own comportmentDelegate
            // receives the delegate.
            ElveNorViewModel elveNorViewModel = this.assetViewModel;
            if (elveNorViewModel != null) {
                elveNorViewModel.comportmentDelegate = preloadListener;
                elveNorViewModel.options.comportmentDelegate = preloadListener;
            }
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.applyVoid(this, ValmeDexCustomAlbumFragment.class, "3")) {
            return;
        }
        super.onResume();
        getRootContainer().setBackgroundColor(Color.TRANSPARENT);
    }
}
