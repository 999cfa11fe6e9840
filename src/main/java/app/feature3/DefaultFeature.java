package app.feature3;

import androidx.camera.core.impl.Quirk;

/**
 * Marker type with no members; its only role is implementing Quirk.
 */
public class DefaultFeature implements Quirk {
}
