package app.filter;

import com.velbeno.gifshow.models.AlbumMedia;

import org.jetbrains.annotations.NotNull;

/**
 * Decides which media an album repository leaves out. The default leaves out media whose file is
 * missing or empty.
 */
public class MediaFilter {

    public boolean shouldFilter(@NotNull AlbumMedia media, boolean valid) {
        return !valid;
    }
}
