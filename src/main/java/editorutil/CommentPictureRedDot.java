package editorutil;

import android.content.Context;
import android.content.SharedPreferences;

import env.AppEnv;

/** The red dot on the editor's picture button, shown until the user has tapped the button once. */
public final class CommentPictureRedDot {
    public static final CommentPictureRedDot INSTANCE = new CommentPictureRedDot();
    private static final String KEY_SHOWN = "comment_picture_red_dot_shown";

    private CommentPictureRedDot() {
    }

    private static SharedPreferences preferences() {
        return AppEnv.getAppContext().getSharedPreferences("comment_editor", Context.MODE_PRIVATE);
    }

    public boolean hasShown() {
        return preferences().getBoolean(KEY_SHOWN, false);
    }

    public void markShown() {
        preferences().edit().putBoolean(KEY_SHOWN, true).apply();
    }
}
