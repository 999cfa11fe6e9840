package pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager that also tells its listeners how a page change came about: by the user's drag or by
 * code (setCurrentItem).
 */
public class QViewPager extends ViewPager {
    public static final int PAGE_CHANGED_BY_CODE = 0;
    public static final int PAGE_CHANGED_BY_DRAG = 1;

    /**
     * Page listener that is also told of each page change and its way.
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
        void onPageChanged(int pageChangedWay, int nowPosition);

        @Override
        default void onPageScrollStateChanged(int state) {
        }
    }

    private final List<OnPageChangeListener> mChangeListeners = new ArrayList<>();

    private int mPageChangedWay = PAGE_CHANGED_BY_CODE;

    public QViewPager(Context context) {
        this(context, null);
    }

    public QViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (OnPageChangeListener listener : new ArrayList<>(mChangeListeners)) {
                    listener.onPageChanged(mPageChangedWay, position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag marks the change that follows it; the way goes back to code once the
                // pager comes to rest.
                if (state == SCROLL_STATE_DRAGGING) {
                    mPageChangedWay = PAGE_CHANGED_BY_DRAG;
                } else if (state == SCROLL_STATE_IDLE) {
                    mPageChangedWay = PAGE_CHANGED_BY_CODE;
                }
            }
        });
    }

    @Override
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        super.addOnPageChangeListener(listener);
        if (listener instanceof OnPageChangeListener) {
            mChangeListeners.add((OnPageChangeListener) listener);
        }
    }

    @Override
    public void removeOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        super.removeOnPageChangeListener(listener);
        mChangeListeners.remove(listener);
    }
}
