/*
 * Singleton javax.inject.Provider whose get() returns a new NestedScrollViewManager on every call;
 * TabScrollPackage registers INSTANCE under "NestedScrollView".
 */
package app.tabscroll;

import com.kds.headertabscrollview.viewmanager.NestedScrollViewManager;

import javax.inject.Provider;

public final class NestedScrollViewProvider<T> implements Provider {

    public static final NestedScrollViewProvider INSTANCE;

    @Override
    public final Object get() {

        return new NestedScrollViewManager();

    }

    static {

        NestedScrollViewProvider nestedScrollViewProvider = new NestedScrollViewProvider();

        INSTANCE = nestedScrollViewProvider;

    }

}
