/*
 * Marker Quirk with no members of its own.
 */
package app.feature3;

import androidx.camera.core.impl.Quirk;

public class FallbackFeature implements Quirk{
}
