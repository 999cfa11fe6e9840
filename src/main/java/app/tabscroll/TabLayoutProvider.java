/*
 * Singleton javax.inject.Provider whose get() builds a new TabLayoutViewManager on every call;
 * TabScrollPackage registers INSTANCE under "TabLayout".
 */
package app.tabscroll;

import com.kds.headertabscrollview.viewmanager.TabLayoutViewManager;

import javax.inject.Provider;

public final class TabLayoutProvider<T> implements Provider {

    public static final TabLayoutProvider INSTANCE;

    @Override
    public final Object get() {

        return new TabLayoutViewManager();

    }

    static {

        TabLayoutProvider tabLayoutProvider = new TabLayoutProvider();

        INSTANCE = tabLayoutProvider;

    }

}
