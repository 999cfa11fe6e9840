package app.share.id;

import java.util.List;

/**
 * getType() on this subclass supplies List<String> for the Gson call in ShareIdLoader.
 */
public class ShareIdListType extends uj.a_2<List<String>> {
    public final ShareIdManager manager;

    public ShareIdListType(ShareIdManager manager) {
        super();
        this.manager = manager;
    }
}
