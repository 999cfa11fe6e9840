/*
 * Reads the text of the first item on the primary clip inside a Callable, so the read can be
 * deferred or passed as the action of a PrivacyCheck.
 */
package privacy;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.kwai.privacykit.interceptor.ClipboardInterceptor;

import java.util.concurrent.Callable;

public final class ClipboardReader implements Callable<CharSequence> {
    public final ClipboardManager clipboard;

    @Override
    public final CharSequence call() {
        ClipData clipData = ClipboardInterceptor.getPrimaryClip(clipboard);
        // No clip, or a clip with no items, gives an empty string; an item without text can still
        // give null from getText.
        return clipData != null && clipData.getItemCount() > 0 ? clipData.getItemAt(0).getText() : "";
    }

    public ClipboardReader(ClipboardManager clipboardManager) {
        this.clipboard = clipboardManager;
    }
}
