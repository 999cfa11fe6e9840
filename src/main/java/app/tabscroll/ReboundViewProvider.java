/*
 * Singleton javax.inject.Provider whose get() builds a new ReboundViewManager on every call;
 * TabScrollPackage registers INSTANCE under "ReboundView".
 */
package app.tabscroll;

import com.kds.headertabscrollview.viewmanager.ReboundViewManager;

import javax.inject.Provider;

public final class ReboundViewProvider<T> implements Provider {

    public static final ReboundViewProvider INSTANCE;

    @Override
    public final Object get() {

        return new ReboundViewManager();

    }

    static {

        ReboundViewProvider reboundViewProvider = new ReboundViewProvider();

        INSTANCE = reboundViewProvider;

    }

}
