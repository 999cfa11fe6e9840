package panel;

import java.util.List;

/**
 * A group sent to the panel to take the place of the shown group of the same id.
 */
public class ShareSection extends ShareGroup {
    public ShareSection(String id, List<ShareItem> items) {
        super(id, items);
    }
}
