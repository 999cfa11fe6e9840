package hometab;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Marks a home tab as selected (1) or not (0): a selected tab is selected in its layout and its
 * title turns bold; an unselected one goes back to the normal weight.
 */
public final class ValmeDexTabSelectEvent {
    private ValmeDexTabSelectEvent() {
    }

    public static void selectTab(TabLayout.Tab tab, int selected) {
        if (selected == 1 && !tab.isSelected()) {
            tab.select();
        }
        View tabView = tab.view;
        if (tabView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) tabView;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView) {
                    ((TextView) child).setTypeface(null, selected == 1 ? Typeface.BOLD : Typeface.NORMAL);
                }
            }
        }
    }
}
