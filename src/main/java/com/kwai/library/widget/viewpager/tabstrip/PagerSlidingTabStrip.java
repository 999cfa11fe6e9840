package com.kwai.library.widget.viewpager.tabstrip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import resources.R;

/**
 * A row of tab titles over a ViewPager: one text view per page in the tabs container, the
 * current page's tab selected (in the layout's tabStripSelectedColor over tabStripTextColor, with a
 * line of tabStripIndicatorHeight under it), and a tap on a tab turns to its page. Titles come from
 * the adapter's tab infos when it is a Tab.TabProvider, else from its page titles.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /** One tab: the name it is found by, and the text it shows. */
    public static class Tab {

        /** Gives the tabs of a pager's pages. */
        public interface TabProvider {
            int indexOfTab(String tab);

            Tab getTabInfo(int position);

            String getTabTitle(int position);

            Tab findTabInfo(String tab);
        }

        private final String title;
        private final CharSequence text;

        public Tab(String title, CharSequence text) {
            this.title = title;
            this.text = text;
        }

        public String getTitle() {
            return title;
        }

        public CharSequence getText() {
            return text;
        }
    }

    /** A tab shown by its text. */
    public static class TabTitle extends Tab {
        public TabTitle(String title, CharSequence text) {
            super(title, text);
        }
    }

    private final LinearLayout tabsContainer;
    private int typefaceStyle = Typeface.NORMAL;
    private ViewPager pager;
    // the line under the selected tab; 0 draws none
    private int indicatorHeight;
    private final Paint indicatorPaint = new Paint();
    // the tabs' text colours from the layout (tabStripTextColor, tabStripSelectedColor); 0 keeps the text view's own
    private final int tabTextColor;
    private final int tabSelectedColor;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
        tabTextColor = a.getColor(R.styleable.PagerSlidingTabStrip_tabStripTextColor, 0);
        tabSelectedColor = a.getColor(R.styleable.PagerSlidingTabStrip_tabStripSelectedColor, 0);
        indicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_tabStripIndicatorHeight, 0);
        a.recycle();
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public LinearLayout getTabsContainer() {
        return tabsContainer;
    }

    public void setTabTypefaceStyle(int style) {
        typefaceStyle = style;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            if (tab instanceof TextView) {
                ((TextView) tab).setTypeface(null, style);
            }
        }
    }

    /** The height in pixels of the line drawn under the selected tab. */
    public void setIndicatorHeight(int height) {
        indicatorHeight = height;
        setWillNotDraw(false);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View selected = pager != null ? tabsContainer.getChildAt(pager.getCurrentItem()) : null;
        if (indicatorHeight > 0 && selected != null) {
            indicatorPaint.setColor(selected instanceof TextView ? ((TextView) selected).getCurrentTextColor() : 0xFF000000);
            canvas.drawRect(selected.getLeft(), getHeight() - indicatorHeight, selected.getRight(), getHeight(), indicatorPaint);
        }
    }

    /** Shows the pager's tabs and follows its page; null detaches. */
    public void setViewPager(ViewPager viewPager) {
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        pager = viewPager;
        tabsContainer.removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        viewPager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence text = adapter.getPageTitle(i);
            if (adapter instanceof Tab.TabProvider) {
                Tab tab = ((Tab.TabProvider) adapter).getTabInfo(i);
                if (tab != null) {
                    text = tab.getText() != null ? tab.getText() : tab.getTitle();
                }
            }
            TextView tabView = new TextView(getContext());
            tabView.setText(text);
            tabView.setGravity(Gravity.CENTER);
            tabView.setTypeface(null, typefaceStyle);
            if (tabSelectedColor != 0) {
                tabView.setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}},
                        new int[] {tabSelectedColor, tabTextColor != 0 ? tabTextColor : tabView.getCurrentTextColor()}));
            } else if (tabTextColor != 0) {
                tabView.setTextColor(tabTextColor);
            }
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tabView.setPadding(padding, 0, padding, 0);
            int position = i;
            tabView.setOnClickListener(v -> pager.setCurrentItem(position));
            tabsContainer.addView(tabView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        select(viewPager.getCurrentItem());
    }

    /** Lays out the tab at position again after its view changed (its text, for one). */
    public void updateTab(int position) {
        View tab = tabsContainer.getChildAt(position);
        if (tab instanceof TextView) {
            ((TextView) tab).setTypeface(null, typefaceStyle);
            tab.setSelected(pager != null && pager.getCurrentItem() == position);
            tab.requestLayout();
        }
    }

    private void select(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == position);
        }
        View selected = tabsContainer.getChildAt(position);
        if (selected != null) {
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
        invalidate();
    }
}
