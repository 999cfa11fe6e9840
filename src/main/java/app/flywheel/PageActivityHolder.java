/*
 * Pairs a page with the activity that hosts it; both fields stay public and reassignable.
 */
package app.flywheel;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.activity.GifshowActivity;

public class PageActivityHolder {
    public PageInfo2 page;
    public GifshowActivity activity;

    public PageActivityHolder(@NonNull PageInfo2 page, @NonNull GifshowActivity activity) {
        this.page = page;
        this.activity = activity;
    }
}
