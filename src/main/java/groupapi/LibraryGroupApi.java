/*
 * Empty interface that tooling limits to callers in the same library group.
 */
package groupapi;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface LibraryGroupApi{}
