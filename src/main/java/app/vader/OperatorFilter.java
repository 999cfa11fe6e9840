/*
 * Tests whether a text value matches under a given Operator.
 */
package app.vader;

import com.kuaishou.android.vader.type.Operator;

public interface OperatorFilter {
    boolean matches(@androidx.annotation.NonNull Operator operator, @androidx.annotation.NonNull String text);
}
