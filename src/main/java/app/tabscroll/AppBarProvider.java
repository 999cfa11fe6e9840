/*
 * Singleton javax.inject.Provider whose get() builds a new AppBarViewManager on every call;
 * TabScrollPackage hands INSTANCE to a ModuleSpec so the manager is created on demand.
 */
package app.tabscroll;

import com.kds.headertabscrollview.viewmanager.AppBarViewManager;

import javax.inject.Provider;

public final class AppBarProvider<T> implements Provider {

    public static final AppBarProvider INSTANCE;

    @Override
    public final Object get() {

        return new AppBarViewManager();

    }

    static {

        AppBarProvider appBarProvider = new AppBarProvider();

        INSTANCE = appBarProvider;

    }

}
