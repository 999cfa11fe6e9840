/*
 * Declares a marker annotation with source retention, which the compiler discards after
 * compilation.
 */
package app.hints;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Hint {
}
