package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * A work's comments (the feed's comment panel): the list of comments on a work (newest first, each
 * with its first reply and its reply count) or of a comment's further replies (oldest first, after
 * the one shown with it), as they stood at the list's first load, a new comment or reply from the
 * signed-in user, a star on a comment, and deleting one's own comment (with its replies). The count
 * is ContentRoutes' app/comment/count.
 */
public final class CommentRoutes implements Routes {
    @Override
    public void register(BackendServer server) {
        server.on("POST", "app/comment/list", call -> {
            Store.Work work = ContentRoutes.work(call, call.param("creativeId"));
            if (work == null) {
                return Reply.error(404, "work not found");
            }
            JsonObject page = call.json().has("page") && call.json().get("page").isJsonObject()
                    ? call.json().getAsJsonObject("page") : new JsonObject();
            int pageNo = number(page.get("pageNo"), 0);
            int pageSize = Math.max(1, number(page.get("pageSize"), 10));
            long parentId = Long.parseLong(call.param("parentId", "0"));
            List<Store.Comment> all = new ArrayList<>();
            if (parentId == 0) {
                all.addAll(under(call, work.id, 0));
                all.sort(Comparator.comparingLong((Store.Comment c) -> c.createTime).thenComparingLong(c -> c.id).reversed());
            } else {
                // the first reply comes with its comment; the pages hold the ones after it
                List<Store.Comment> replies = under(call, work.id, parentId);
                all.addAll(replies.subList(Math.min(1, replies.size()), replies.size()));
            }
            // the pages hold what was there at the first load (firstQueryTimestamp): a comment posted since
            // shows in the panel already, where the app put it
            JsonElement asked = page.get("firstQueryTimestamp");
            if (asked != null && !asked.isJsonNull() && !asked.getAsString().isEmpty()) {
                long asOf = asked.getAsLong();
                all.removeIf(c -> c.createTime > asOf);
            }
            int from = Math.min(all.size(), pageNo * pageSize);
            int to = Math.min(all.size(), from + pageSize);
            List<Object> list = new ArrayList<>();
            for (Store.Comment comment : all.subList(from, to)) {
                Map<String, Object> item = comment(call, work, comment);
                if (parentId == 0) {
                    List<Store.Comment> replies = under(call, work.id, comment.id);
                    List<Object> first = new ArrayList<>();
                    if (!replies.isEmpty()) {
                        first.add(comment(call, work, replies.get(0)));
                    }
                    item.put("subListPage", Reply.obj("total", replies.size(), "list", first,
                            "hasNext", replies.size() > 1, "pageNo", 0, "pageSize", 1));
                }
                list.add(item);
            }
            return Reply.ok("data", Reply.obj("listPage", Reply.obj("total", all.size(), "list", list,
                    "hasNext", to < all.size(), "pageNo", pageNo, "pageSize", pageSize)));
        });
        // a new comment (parent "0") or a reply; replyId names the reply answered, if any
        server.on("POST", "app/comment/publish", call -> {
            Store.User user = call.user();
            if (user == null) {
                return Reply.notSignedIn();
            }
            Store.Work work = ContentRoutes.work(call, call.param("creativeId"));
            if (work == null) {
                return Reply.error(404, "work not found");
            }
            JsonElement content = call.json().get("comment");
            JsonElement text = content != null && content.isJsonObject() ? content.getAsJsonObject().get("text") : null;
            if (text == null || text.isJsonNull() || text.getAsString().trim().isEmpty()) {
                // commentStatus 1: the comment is refused
                return Reply.ok("data", Reply.obj("commentStatus", 1));
            }
            long parentId = Long.parseLong(call.param("parentId", "0"));
            Store.Comment parent = parentId == 0 ? null : find(call.store, parentId);
            if (parentId != 0 && (parent == null || parent.workId != work.id)) {
                return Reply.error(404, "comment not found");
            }
            Store.Comment answered = find(call.store, Long.parseLong(call.param("replyId", "0")));
            Store.Comment comment = call.store.addComment(work.id, user.id, text.getAsString());
            comment.parentId = parentId;
            comment.replyToUserId = answered != null ? answered.userId : 0;
            return Reply.ok("data", Reply.obj("commentStatus", 0, "comment", comment(call, work, comment)));
        });
        // a star on a comment, or its removal, by the signed-in user
        server.on("POST", "app/comment/interact", call -> {
            Store.User user = call.user();
            if (user == null) {
                return Reply.notSignedIn();
            }
            Store.Comment comment = find(call.store, Long.parseLong(call.param("commentId", "0")));
            if (comment == null) {
                return Reply.error(404, "comment not found");
            }
            if ("star".equals(call.param("feedbackType"))) {
                comment.starredBy.add(user.id);
            } else {
                comment.starredBy.remove(user.id);
            }
            return Reply.ok();
        });
        // one's own comment goes, with the replies under it
        server.on("POST", "app/comment/delete", call -> {
            Store.User user = call.user();
            if (user == null) {
                return Reply.notSignedIn();
            }
            Store.Comment comment = find(call.store, Long.parseLong(call.param("commentId", "0")));
            if (comment == null) {
                return Reply.error(404, "comment not found");
            }
            if (comment.userId != user.id) {
                return Reply.error(403, "not your comment");
            }
            call.store.comments.removeIf(c -> c.id == comment.id || c.parentId == comment.id);
            return Reply.ok();
        });
    }

    /** The comments on the work under the parent (0: on the work itself), oldest first; none of a user the caller blocked. */
    private static List<Store.Comment> under(Call call, long workId, long parentId) {
        List<Store.Comment> found = new ArrayList<>();
        for (Store.Comment comment : call.store.comments) {
            if (comment.workId == workId && comment.parentId == parentId && !call.store.blocked(call.user(), comment.userId)) {
                found.add(comment);
            }
        }
        found.sort(Comparator.comparingLong((Store.Comment c) -> c.createTime).thenComparingLong(c -> c.id));
        return found;
    }

    private static Store.Comment find(Store store, long id) {
        for (Store.Comment comment : store.comments) {
            if (comment.id == id) {
                return comment;
            }
        }
        return null;
    }

    private static int number(JsonElement element, int fallback) {
        return element == null || element.isJsonNull() ? fallback : element.getAsInt();
    }

    /**
     * A comment as the app reads it (valmedex.model.CommentItem2): its tags mark the work's creator
     * ("AUTHOR"), the caller's star ("MY_STAR") and the creator's ("AUTHOR_STAR").
     */
    private static Map<String, Object> comment(Call call, Store.Work work, Store.Comment comment) {
        Store store = call.store;
        List<String> tags = new ArrayList<>();
        if (comment.userId == work.userId) {
            tags.add("AUTHOR");
        }
        if (call.user() != null && comment.starredBy.contains(call.user().id)) {
            tags.add("MY_STAR");
        }
        if (comment.starredBy.contains(work.userId)) {
            tags.add("AUTHOR_STAR");
        }
        Map<String, Object> item = Reply.obj("id", String.valueOf(comment.id), "parentId", String.valueOf(comment.parentId),
                "content", Reply.obj("text", comment.text), "createTime", comment.createTime, "location", "",
                "starCnt", comment.starredBy.size(), "status", "NORMAL", "tags", tags, "top", false,
                "userProfile", HomeRoutes.user(store.users.get(comment.userId)));
        // a reply that answers no other reply names no one: an empty profile (userId 0), which the reply row hides
        Store.User answered = store.users.get(comment.replyToUserId);
        item.put("replyingUserProfile", answered != null ? HomeRoutes.user(answered) : Reply.obj("userId", 0, "userName", ""));
        return item;
    }
}
