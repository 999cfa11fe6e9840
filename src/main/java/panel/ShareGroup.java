package panel;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a share panel: its id, a title and the entries in it.
 */
public class ShareGroup {
    private final String id;
    public String title;
    private final List<ShareItem> items;

    public ShareGroup(String id, List<ShareItem> items) {
        this.id = id;
        this.items = items == null ? new ArrayList<>() : items;
    }

    public String getId() {
        return id;
    }

    public List<ShareItem> getItems() {
        return items;
    }
}
