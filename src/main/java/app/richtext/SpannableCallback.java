/*
 * Receives the SpannableString that buildSpannable produces, including empty ones.
 */
package app.richtext;

import android.text.SpannableString;

import org.jetbrains.annotations.Nullable;

public interface SpannableCallback {
    void onSpannableReady(@Nullable SpannableString spannable);
}
