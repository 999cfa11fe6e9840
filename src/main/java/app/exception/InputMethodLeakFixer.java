/*
 * Clears input-method fields that still point at views of the given context, so the framework
 * service does not keep that context reachable. Each field is read by reflection, and failures are
 * caught per field.
 */
package app.exception;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

import app.startup2.LogOptFlag;

public class InputMethodLeakFixer {
    public static void fixInputMethodLeak(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService("input_method");
        if (inputManager == null) {
            return;
        }
        // Fields absent on a given platform version throw NoSuchFieldException. That is caught
        // inside the loop, so the remaining names are still tried.
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"}) {
            try {
                Field field = inputManager.getClass().getDeclaredField(name);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                Object targetObj = field.get(inputManager);
                if (targetObj instanceof View) {
                    View view = (View) targetObj;
                    if (view.getContext() != context) {
                        return;
                    }
                    // Setting the field to null drops the service's reference to the view and
                    // therefore to its context.
                    field.set(inputManager, null);
                } else {
                    continue;
                }
            } catch (Throwable throwable) {
                if (LogOptFlag.logOptFlag != 0) {
                    throwable.printStackTrace();
                }
            }
        }
    }
}
