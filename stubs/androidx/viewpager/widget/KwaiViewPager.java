// Stands in for the view pager of the maker's widget library, which no registry serves; the
// library puts it in androidx.viewpager.widget beside ViewPager, and the home layouts inflate it
// by that name. It is a plain ViewPager.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;

public class KwaiViewPager extends ViewPager {

    public KwaiViewPager(Context context) {
        super(context);
    }

    public KwaiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
