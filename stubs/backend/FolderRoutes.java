package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The assets page's folders of creations (api.AssetsService): GET app/assets/folders (the caller's
 * folders, the pinned ones first, the last pinned on top, then the newest first; FolderPage), POST
 * app/assets/folders/create ({"name"}; FolderResponse's singleFolder), rename ({"folderId", "name"}),
 * delete ({"folderId"}: the folder goes, its works stay), pin and unpin ({"folderId"}), move
 * ({"targetFolderId", "creativeIds"}: the caller's works are added to that folder, staying in any other) and
 * remove (the same body: the works leave that folder and stay in the assets).
 * A folder's works are listed by HomeRoutes' app/assets/works with its folderId.
 */
public final class FolderRoutes implements Routes {
    @Override
    public void register(BackendServer server) {
        server.on("GET", "app/assets/folders", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            List<Store.Folder> mine = new ArrayList<>();
            for (Store.Folder folder : call.store.folders.values()) {
                if (folder.userId == me.id) {
                    mine.add(folder);
                }
            }
            mine.sort((a, b) -> a.pin != b.pin ? (a.pin ? -1 : 1)
                    : a.pin ? Long.compare(b.pinTime, a.pinTime) : Long.compare(b.id, a.id));
            List<Object> folders = new ArrayList<>();
            for (Store.Folder folder : mine) {
                folders.add(folder(call, folder));
            }
            return Reply.ok("pcursor", "no_more", "data", Reply.obj("folderCount", folders.size(), "folders", folders));
        });
        server.on("POST", "app/assets/folders/create", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            String name = call.param("name", "").trim();
            if (name.isEmpty()) {
                return Reply.error(400, "Folder name is empty");
            }
            Store.Folder folder = new Store.Folder();
            folder.id = call.store.nextId();
            folder.userId = me.id;
            folder.name = name;
            folder.createTime = (int) (System.currentTimeMillis() / 1000);
            call.store.folders.put(folder.id, folder);
            return Reply.ok("data", Reply.obj("singleFolder", folder(call, folder)));
        });
        server.on("POST", "app/assets/folders/rename", call -> {
            Store.Folder folder = own(call, call.param("folderId"));
            String name = call.param("name", "").trim();
            if (folder == null || name.isEmpty()) {
                return folder == null ? Reply.error(404, "folder not found") : Reply.error(400, "Folder name is empty");
            }
            folder.name = name;
            return Reply.ok();
        });
        server.on("POST", "app/assets/folders/delete", call -> {
            Store.Folder folder = own(call, call.param("folderId"));
            if (folder == null) {
                return Reply.error(404, "folder not found");
            }
            call.store.folders.remove(folder.id);
            return Reply.ok();
        });
        server.on("POST", "app/assets/folders/pin", call -> pin(call, true));
        server.on("POST", "app/assets/folders/unpin", call -> pin(call, false));
        server.on("POST", "app/assets/folders/move", call -> {
            Store.Folder target = own(call, call.param("targetFolderId"));
            if (target == null) {
                return Reply.error(404, "folder not found");
            }
            List<Long> moved = new ArrayList<>();
            if (call.json().has("creativeIds") && call.json().get("creativeIds").isJsonArray()) {
                for (JsonElement id : call.json().getAsJsonArray("creativeIds")) {
                    Store.Work work = call.store.works.get(parse(id.getAsString()));
                    if (work != null && work.userId == target.userId) {
                        moved.add(work.id);
                    }
                }
            }
            target.workIds.removeAll(moved);
            target.workIds.addAll(0, moved);
            return Reply.ok();
        });
        server.on("POST", "app/assets/folders/remove", call -> {
            Store.Folder folder = own(call, call.param("targetFolderId"));
            if (folder == null) {
                return Reply.error(404, "folder not found");
            }
            if (call.json().has("creativeIds") && call.json().get("creativeIds").isJsonArray()) {
                for (JsonElement id : call.json().getAsJsonArray("creativeIds")) {
                    folder.workIds.remove(Long.valueOf(parse(id.getAsString())));
                }
            }
            return Reply.ok();
        });
    }

    private static Object pin(Call call, boolean pin) {
        Store.Folder folder = own(call, call.param("folderId"));
        if (folder == null) {
            return Reply.error(404, "folder not found");
        }
        folder.pin = pin;
        folder.pinTime = pin ? call.store.nextId() : 0;
        return Reply.ok();
    }

    /** The caller's folder of that id, or null (none, or another user's, or no caller). */
    private static Store.Folder own(Call call, String folderId) {
        Store.User me = call.user();
        Store.Folder folder = call.store.folders.get(parse(folderId));
        return me == null || folder == null || folder.userId != me.id ? null : folder;
    }

    private static long parse(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException | NullPointerException notAnId) {
            return -1;
        }
    }

    /** A folder as FolderInfo reads it: its works' count and, as thumbnails, its first three works' covers. */
    private static Map<String, Object> folder(Call call, Store.Folder folder) {
        List<Object> thumbnails = new ArrayList<>();
        int count = 0;
        for (Long workId : folder.workIds) {
            Store.Work work = call.store.works.get(workId);
            count += work != null ? 1 : 0;
            if (work != null && thumbnails.size() < 3) {
                thumbnails.add(Reply.obj("id", work.id, "resource",
                        Reply.obj("resource", work.cover, "width", work.width, "height", work.height)));
            }
        }
        return Reply.obj("id", String.valueOf(folder.id), "name", folder.name, "createTime", folder.createTime,
                "creativeCount", count, "pin", folder.pin, "stick", folder.pin, "thumbnails", thumbnails);
    }

    /** Whether the folder of that id (null: no folder asked) holds the work. */
    static boolean holds(Store store, String folderId, long workId) {
        if (folderId == null) {
            return true;
        }
        Store.Folder folder = store.folders.get(parse(folderId));
        return folder != null && folder.workIds.contains(workId);
    }
}
