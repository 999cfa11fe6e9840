package com.kwai.kds.krn.api.page;

import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.KrnBottomSheetBehavior;

import bottomsheet.SheetConfig;

import dr0.SlideLockInfo;

/**
 * A KRN bottom sheet the page can drive: its views and behavior, its navigation bar config,
 * its offset and height, slide listeners, and closing.
 */
public interface BottomSheetController {
    /** Told as the sheet slides. */
    interface BottomSheetCallback {
    }

    @Nullable
    View getSheetView();

    @Nullable
    KrnBottomSheetBehavior<View> getBehavior();

    @Nullable
    View getContentView();

    @Nullable
    SheetConfig getSheetConfig();

    void addCallback(BottomSheetCallback slideListener);

    void removeCallback(BottomSheetCallback slideListener);

    int toSheetOffset(int offset);

    int computeOffset(int state);

    int toPeekHeight(int height);

    /** Locks or unlocks the sheet's sliding as the page asks; 1 when done. */
    int resolveHeight(SlideLockInfo lockSlideStatusInfo);

    boolean closeSheet(boolean useAnim);

    int measureSheetHeight(@Nullable SheetConfig config);

    int measureContentHeight(@Nullable SheetConfig config);
}
