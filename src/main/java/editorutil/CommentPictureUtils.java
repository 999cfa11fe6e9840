package editorutil;

/**
 * The comment-picture helpers. Only the class is named here (by the hot-patch hook around the
 * picture pick); the pick itself is written in the editor.
 */
public final class CommentPictureUtils {
    private CommentPictureUtils() {
    }
}
