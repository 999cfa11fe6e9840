/*
 * Singleton javax.inject.Provider whose get() builds a new CoordinatorModule on every call;
 * TabScrollPackage uses INSTANCE as its only native-module factory.
 */
package app.tabscroll;

import com.kds.headertabscrollview.nativemodule.CoordinatorModule;

import javax.inject.Provider;

public final class CoordinatorModuleProvider<T> implements Provider {

    public static final CoordinatorModuleProvider INSTANCE;

    @Override
    public final Object get() {

        return new CoordinatorModule();

    }

    static {

        CoordinatorModuleProvider coordinatorModuleProvider = new CoordinatorModuleProvider();

        INSTANCE = coordinatorModuleProvider;

    }

}
