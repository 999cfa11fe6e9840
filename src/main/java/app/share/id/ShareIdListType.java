/*
 * A Gson TypeToken subclass that captures List<String>, so share id JSON arrays parse into string
 * lists. It also holds the manager it was created for.
 */
package app.share.id;

import java.util.List;

public class ShareIdListType extends com.google.gson.reflect.TypeToken<List<String>> {
    public final ShareIdManager manager;

    public ShareIdListType(ShareIdManager manager) {
        super();
        this.manager = manager;
    }
}
