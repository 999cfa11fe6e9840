package app.webview.bridge;

import java.util.Collections;
import java.util.List;

/**
 * The commands of the page functions registered without a native side of their own (each answers
 * through a DefaultFunction). The list is empty.
 */
public final class KeyConfigStore {
    public static final List<String> keys = Collections.emptyList();

    private KeyConfigStore() {
    }
}
