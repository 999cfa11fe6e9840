/*
 * Empty subtype of IccSegmentIdentifier, adding no members of its own.
 */
package app.anim.api;

import app.log.IccSegmentIdentifier;

public interface AnimationHost extends IccSegmentIdentifier {
}
