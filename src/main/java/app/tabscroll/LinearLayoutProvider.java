/*
 * Singleton javax.inject.Provider whose get() returns a new LinearLayoutViewManager on every call;
 * TabScrollPackage registers INSTANCE under "LinearLayout".
 */
package app.tabscroll;

import com.kds.headertabscrollview.viewmanager.LinearLayoutViewManager;

import javax.inject.Provider;

public final class LinearLayoutProvider<T> implements Provider {

    public static final LinearLayoutProvider INSTANCE;

    @Override
    public final Object get() {

        return new LinearLayoutViewManager();

    }

    static {

        LinearLayoutProvider linearLayoutProvider = new LinearLayoutProvider();

        INSTANCE = linearLayoutProvider;

    }

}
