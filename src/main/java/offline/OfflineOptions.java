package offline;

import java.util.ArrayList;
import java.util.List;

/**
 * The ValmeDex options registered on create, in registration order.
 */
public final class OfflineOptions {

    public static final OfflineOptions INSTANCE = new OfflineOptions();

    public static final List<Object> options = new ArrayList<>();

    private OfflineOptions() {
    }

    public void register(Object option) {
        options.add(option);
    }
}
