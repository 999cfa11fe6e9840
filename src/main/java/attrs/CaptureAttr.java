package attrs;

import org.jetbrains.annotations.NotNull;

/**
 * A view that says which touches it captures.
 */
public interface CaptureAttr {
    void capture(@NotNull CaptureRule... rule);
}
