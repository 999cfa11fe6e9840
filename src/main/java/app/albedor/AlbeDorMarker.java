/*
 * Empty marker interface; it declares no methods and carries only Kotlin metadata.
 */
package app.albedor;

import kotlin.Metadata;

@Metadata
public interface AlbeDorMarker {
}
