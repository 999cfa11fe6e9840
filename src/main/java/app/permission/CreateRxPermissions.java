/*
 * Callable that builds an RxPermissions for the held activity. PermissionImpl runs it through
 * fromCallable on the main-thread scheduler, so the construction happens there.
 */
package app.permission;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.concurrent.Callable;

public final class CreateRxPermissions<V> implements Callable {
    public final Activity activity;

    public CreateRxPermissions(Activity activity) {
        this.activity = activity;
    }

    @Override 
    public final Object call() {
        return new RxPermissions(this.activity);
    }
}
