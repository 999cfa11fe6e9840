/*
 * Adds nothing to PostWorkCallback; it only gives that callback a separate type.
 */
package app.post.upload;

public interface PostWorkListener extends PostWorkCallback {
}
