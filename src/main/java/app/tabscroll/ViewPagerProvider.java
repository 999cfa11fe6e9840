/*
 * Singleton javax.inject.Provider whose get() builds a new ViewPagerViewManager on every call;
 * TabScrollPackage registers INSTANCE under "ViewPager".
 */
package app.tabscroll;

import com.kds.headertabscrollview.viewmanager.ViewPagerViewManager;

import javax.inject.Provider;

public final class ViewPagerProvider<T> implements Provider {

    public static final ViewPagerProvider INSTANCE;

    @Override
    public final Object get() {

        return new ViewPagerViewManager();

    }

    static {

        ViewPagerProvider viewPagerProvider = new ViewPagerProvider();

        INSTANCE = viewPagerProvider;

    }

}
