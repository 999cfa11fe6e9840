package tracking;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/** The pages (fragments) alive now that registered themselves for tracking. Held weakly. */
public final class PageRegistry {
    private static final PageRegistry INSTANCE = new PageRegistry();

    private final Map<Fragment, Boolean> pages = Collections.synchronizedMap(new WeakHashMap<>());

    private PageRegistry() {
    }

    public static PageRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Fragment page) {
        pages.put(page, Boolean.TRUE);
    }
}
