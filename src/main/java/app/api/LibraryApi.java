/*
 * Defines an empty marker interface that androidx lint restricts to the same library.
 */
package app.api;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryApi {
}
