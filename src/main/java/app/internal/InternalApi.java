/*
 * Defines an empty interface that androidx lint restricts to callers within the same library.
 */
package app.internal;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface InternalApi {
}
