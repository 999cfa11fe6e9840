package backend;

/**
 * The content pages' endpoints: a work's detail and what is done from it (like, download, share),
 * the personal pages' lists, search and the assets lists. Answers follow the app's models
 * (WorkDataResponse2, ...), computed from the store.
 */
public final class ContentRoutes implements Routes {
    @Override
    public void register(BackendServer server) {
        // a profile: another user's (targetUser, the personal page), with how the caller and that
        // user follow each other; without targetUser the signed-in user's own, as the home's route
        // answers it (this handler takes the path over, so it answers both)
        server.on("GET", "app/user/profile", call -> {
            Store.User me = call.user();
            String target = call.param("targetUser");
            if (target == null || target.isEmpty()) {
                return me == null ? Reply.notSignedIn() : Reply.ok("data", HomeRoutes.profile(call.store, me));
            }
            Store.User user = user(call, target);
            if (user == null) {
                return Reply.error(404, "user not found");
            }
            java.util.Map<String, Object> profile = HomeRoutes.profile(call.store, user);
            profile.put("followRelation", followRelation(call.store, me, user));
            return Reply.ok("data", profile);
        });
        // one work, as a link or a detail page asks for it by id (creativeType is WORK or SKIT)
        server.on("GET", "app/creatives/query", call -> {
            Store.Work work = work(call, call.param("creativeId"));
            return work == null ? Reply.error(404, "work not found") : Reply.ok("data", HomeRoutes.work(call, work));
        });
        // the works a work was made from, keyed by id: works here are made from a prompt alone, so
        // a work's chain is the work itself
        server.on("GET", "app/works/chain", call -> {
            Store.Work work = work(call, call.param("workId"));
            if (work == null) {
                return Reply.error(404, "work not found");
            }
            return Reply.ok("data", Reply.obj(String.valueOf(work.id), chainItem(work)));
        });
        // like (star) or unlike (unstar) a work, as the signed-in user
        server.on("POST", "app/creatives/feedback", call -> {
            Store.User me = call.user();
            Store.Work work = work(call, call.param("creativeId"));
            if (me == null) {
                return Reply.notSignedIn();
            }
            if (work == null) {
                return Reply.error(404, "work not found");
            }
            String like = me.id + ":" + work.id;
            if ("star".equals(call.param("feedbackType"))) {
                call.store.likes.add(like);
            } else if ("unstar".equals(call.param("feedbackType"))) {
                call.store.likes.remove(like);
            } else {
                return Reply.error(400, "unknown feedback " + call.param("feedbackType"));
            }
            return Reply.ok("data", Reply.obj("starNum", call.store.likeCount(work.id), "starred", call.store.liked(me, work.id)));
        });
        // how many comments a work has
        server.on("GET", "app/comment/count", call -> {
            String id = call.param("creative_id");
            int count = 0;
            for (Store.Comment comment : call.store.comments) {
                count += String.valueOf(comment.workId).equals(id) ? 1 : 0;
            }
            return Reply.ok("data", Reply.obj("commentCount", count, "workId", id));
        });
        // a work was seen: its view count goes up
        server.on("POST", "app/creatives/view", call -> {
            Store.Work work = work(call, call.param("creativeId"));
            if (work == null) {
                return Reply.error(404, "work not found");
            }
            call.store.views.merge(work.id, 1, Integer::sum);
            return Reply.ok();
        });
    }

    /** A work as a chain lists it (ValmeDexWorkItem), with the prompt it was made from. */
    static java.util.Map<String, Object> chainItem(Store.Work work) {
        return Reply.obj("workId", work.id, "contentType", work.contentType, "title", work.title,
                "resource", Reply.obj("resource", work.url, "width", work.width, "height", work.height),
                "cover", Reply.obj("resource", work.cover, "width", work.width, "height", work.height),
                "createTime", work.createTime, "status", 99,
                "taskInfo", Reply.obj("type", work.contentType,
                        "arguments", java.util.Arrays.asList(Reply.obj("name", "prompt", "value", work.prompt))));
    }

    /** How the caller (null: a visitor) and the user follow each other, as ValmeDexFollowType names it. */
    static String followRelation(Store store, Store.User me, Store.User user) {
        if (me == null) {
            return "NO_FOLLOW_RELATION";
        }
        if (me.id == user.id) {
            return "SELF";
        }
        boolean forward = store.follows.contains(me.id + ":" + user.id);
        boolean backward = store.follows.contains(user.id + ":" + me.id);
        return forward && backward ? "FOLLOW_BIDIRECTIONAL" : forward ? "FOLLOW_FORWARD"
                : backward ? "FOLLOW_BACKWARD" : "NO_FOLLOW_RELATION";
    }

    /** The user the id names, or null. */
    static Store.User user(Call call, String id) {
        try {
            return call.store.users.get(Long.parseLong(id));
        } catch (NumberFormatException notAnId) {
            return null;
        }
    }

    /** The work the id names, or null (no such id, or not a number). */
    static Store.Work work(Call call, String id) {
        try {
            return id == null ? null : call.store.works.get(Long.parseLong(id));
        } catch (NumberFormatException notAnId) {
            return null;
        }
    }
}
