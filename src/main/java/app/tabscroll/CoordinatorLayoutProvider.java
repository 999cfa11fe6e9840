/*
 * Singleton javax.inject.Provider whose get() returns a new CoordinatorLayoutViewManager on every
 * call; TabScrollPackage registers INSTANCE under the "CoordinatorLayout" name.
 */
package app.tabscroll;

import com.kds.headertabscrollview.viewmanager.CoordinatorLayoutViewManager;

import javax.inject.Provider;

public final class CoordinatorLayoutProvider<T> implements Provider {

    public static final CoordinatorLayoutProvider INSTANCE;

    @Override
    public final Object get() {

        return new CoordinatorLayoutViewManager();

    }

    static {

        CoordinatorLayoutProvider coordinatorLayoutProvider = new CoordinatorLayoutProvider();

        INSTANCE = coordinatorLayoutProvider;

    }

}
