/*
 * Hook that reports whether a view's value is intercepted, filling an output array.
 */
package app.valmedex.ui;

import android.view.View;

import androidx.annotation.NonNull;

public interface ScrollInterceptor {
    boolean onIntercept(@NonNull View view, int value, @NonNull int[] outValues);
}
