/*
 * A RecyclerView subclass with no behaviour of its own. Each of its three constructors passes
 * straight to the matching RecyclerView one, so it can be made in code or inflated from XML with
 * attributes and a default style.
 */
package com.velbeno.gifshow.album.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of picked media shown in the album's selected container and preview.
 */
public class AlbumSelectRecyclerView extends RecyclerView {

    public AlbumSelectRecyclerView(@NonNull Context context) {
        super(context);
    }

    public AlbumSelectRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumSelectRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
