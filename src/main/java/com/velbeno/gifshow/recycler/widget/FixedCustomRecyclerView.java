package com.velbeno.gifshow.recycler.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's RecyclerView for fixed-size lists inflated from layouts (horizontal image list): a
 * RecyclerView with the usual view constructors.
 */
public class FixedCustomRecyclerView extends RecyclerView {

    public FixedCustomRecyclerView(@NonNull Context context) {
        super(context);
    }

    public FixedCustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedCustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
