/*
 * Declares no members, so implementing it only tags a class with this type.
 */
package app.share.id;

public interface ShareMarker {
}
