/*
 * Reads four private view fields of the system input method manager by reflection and nulls each
 * one whose view belongs to the given context. Each field is tried on its own, so a field that the
 * running platform lacks only skips that field.
 */
package album.report;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.startup2.LogOptFlag;

import kotlin.jvm.internal.Intrinsics;

public final class InputMethodHelper {
    @NotNull
    public static final InputMethodHelper INSTANCE = new InputMethodHelper();

    /**
     * 通过反射清空输入法管理器中仍指向该 Context 的 View 引用
     */
    @kotlin.jvm.JvmStatic
    public static final void clearInputMethodViews(@Nullable Context context) {
        Object inputMethodManager = context != null ? context.getSystemService("input_method") : null;
        // A null context, or a service that is not an InputMethodManager, ends the method without
        // touching anything.
        if (inputMethodManager == null || !(inputMethodManager instanceof InputMethodManager)) {
            return;
        }
        for (String fieldName : new String[]{"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"}) {
            try {
                Field field = inputMethodManager.getClass().getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(inputMethodManager);
                View view = (View) (value instanceof View ? value : null);
                if (view != null) {
                    // A view from a different context stops the whole loop, so the fields later in
                    // the array are left as they are.
                    if (!Intrinsics.areEqual(view.getContext(), context)) {
                        return;
                    }
                    field.set(inputMethodManager, null);
                }
            } catch (Throwable th) {
                // Missing fields and access failures are swallowed. The stack trace is printed
                // only when the log flag is set.
                if (LogOptFlag.logOptFlag != 0) {
                    th.printStackTrace();
                }
            }
        }
    }
}
