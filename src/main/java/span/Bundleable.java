package span;

import android.os.Bundle;

/**
 * A span record that writes its state into a Bundle; each implementer reads it back with its own
 * static fromBundle.
 */
public interface Bundleable {
    Bundle toBundle();
}
