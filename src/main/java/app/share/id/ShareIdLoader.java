/*
 * Restores persisted share ids on a background task. It opens the private share_id_block_pre
 * preferences if they are not yet open. It reads the JSON stored under share_id_list_value, parses
 * it into a string list, and appends the result to the static list shared by all ShareIdManager
 * instances.
 */
package app.share.id;

import util.StringUtils2;

import android.content.Context;

import com.google.gson.Gson;

import prefs.PrefsProvider;

import java.util.List;
import java.util.Objects;

public final class ShareIdLoader implements Runnable {
    public final ShareIdManager shareIdManager;
    public final Context context;

    @Override
    public final void run() {
        ShareIdManager manager = this.shareIdManager;
        Context context = this.context;
        Objects.requireNonNull(manager);
        // The static preferences handle is created lazily here and then reused by later runs and
        // other readers.
        if (ShareIdManager.sharedPreferences == null) {
            ShareIdManager.sharedPreferences = PrefsProvider.getSharedPreferences(context, "share_id_block_pre", Context.MODE_PRIVATE);
        }
        // Restore the persisted share id list
        String string = ShareIdManager.sharedPreferences.getString("share_id_list_value", null);
        // An empty or missing stored value means nothing to restore, so the shared list is left
        // untouched.
        if (StringUtils2.isEmpty(string)) {
            return;
        }
        List<String> list = null;
        try {
            Gson gson = ShareIdManager.gson;
            ShareIdListType type = new ShareIdListType(manager);
            list = (List<String>) gson.fromJson(string, type.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        // Entries are appended to whatever the shared list already holds; nothing is cleared
        // first.
        ShareIdManager.sharedIdList.addAll(list);
    }

    public ShareIdLoader(ShareIdManager shareIdManager, Context context) {
        this.shareIdManager = shareIdManager;
        this.context = context;
    }
}
