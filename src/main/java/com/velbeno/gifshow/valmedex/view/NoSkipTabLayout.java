/*
 * A TabLayout that registers a NoSkipTabListener holding this layout at construction and keeps a
 * public selectedTab field that starts at -1.
 */
package com.velbeno.gifshow.valmedex.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import app.valmedex.ui.NoSkipTabListener;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoSkipTabLayout extends TabLayout {

    public int selectedTab;

    // 未指定时使用的默认 defStyleAttr
    @JvmOverloads
    public NoSkipTabLayout(@NotNull Context context) {
        this(context, null, 2130970280);
    }

    @JvmOverloads
    public NoSkipTabLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 2130970280);
    }

    @JvmOverloads
    public NoSkipTabLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set before the listener is added, so the field holds -1 until something assigns a tab
        // index.
        this.selectedTab = -1;
        addOnTabSelectedListener(new NoSkipTabListener(this));
    }
}
