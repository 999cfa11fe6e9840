// The filter overlay's event: code 0 asks for the overlay to be shown, 1 for it to
// be hidden.
package q22;

public final class OverlayEvent {
    public static final int SHOW = 0;
    public static final int HIDE = 1;

    private final int code;

    public OverlayEvent(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }
}
