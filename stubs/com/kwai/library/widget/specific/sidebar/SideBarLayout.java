// Stands in for the side bar holder of the maker's widget library
// (com.kwai.library.widget.specific.sidebar), which no registry serves. It holds one SideBar and
// passes the listener and the current letter on to it.
package com.kwai.library.widget.specific.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class SideBarLayout extends FrameLayout {

    public interface OnLetterSelectedListener {
        void onLetterSelected(String letter);
    }

    public final SideBar sideBar;
    public Map<String, String> letterHints = new HashMap<>();

    public SideBarLayout(Context context) {
        this(context, null);
    }

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        sideBar = new SideBar(context);
        addView(sideBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCurrentLetter(String letter) {
        sideBar.currentLetter = letter;
        sideBar.invalidate();
    }

    public void setOnLetterSelectedListener(OnLetterSelectedListener listener) {
        sideBar.listener = listener;
    }
}
