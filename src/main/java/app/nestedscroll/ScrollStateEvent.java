/*
 * Wraps one integer scroll state so Gson writes it under the JSON key scrollState.
 */
package app.nestedscroll;

import com.google.gson.annotations.SerializedName;

public final class ScrollStateEvent {
    @SerializedName("scrollState")
    public final int scrollState;

    public ScrollStateEvent(int scrollState) {
        this.scrollState = scrollState;
    }

}
