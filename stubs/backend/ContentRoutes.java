package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The content pages' endpoints: a work's detail and what is done from it (like, download, share),
 * the personal pages' lists, search and the assets lists. Answers follow the app's models
 * (WorkDataResponse2, ...), computed from the store.
 */
public final class ContentRoutes implements Routes {
    @Override
    public void register(BackendServer server) {
        // a profile: another user's (targetUser, the personal page), with how the caller and that
        // user follow each other; without targetUser the signed-in user's own (the my tab's)
        server.on("GET", "app/user/profile", call -> {
            Store.User me = call.user();
            String target = call.param("targetUser");
            if (target == null || target.isEmpty()) {
                return me == null ? Reply.notSignedIn() : Reply.ok("data", withWallpaper(HomeRoutes.profile(call.store, me), me));
            }
            Store.User user = user(call, target);
            if (user == null) {
                return Reply.error(404, "user not found");
            }
            Map<String, Object> profile = withWallpaper(HomeRoutes.profile(call.store, user), user);
            profile.put("followRelation", followRelation(call.store, me, user));
            return Reply.ok("data", profile);
        });
        // the signed-in caller follows a user (dstId), or no longer: the answer is that user with
        // the relation now (FollowUserInfo); a follow already made, or the end of none, is refused
        // with the code the app checks for (it then asks for the relation again)
        server.on("POST", "app/user_follow/follow", call -> follow(call, true));
        server.on("POST", "app/user_follow/unfollow", call -> follow(call, false));
        // the signed-in user's profile changed: the background page sends the name, introduction
        // and avatar as they are and the new background with how far down it shows (minY)
        server.on("POST", "app/user/profile", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            me.name = call.param("nickname", me.name);
            me.introduction = call.param("introduction", me.introduction);
            me.avatar = call.param("avatar", me.avatar);
            me.wallpaper = call.param("wallpaper", me.wallpaper);
            me.wallpaperMinY = Double.parseDouble(call.param("minY", String.valueOf(me.wallpaperMinY)));
            return Reply.ok();
        });
        // the published works a user liked (targetUserId; without it the signed-in caller's), the
        // newest like first, a page at a time: another user's page and the my tab's like lists; none
        // of a user the caller blocked
        server.on("GET", "app/user/publish/stars", call -> {
            String target = call.param("targetUserId", "");
            Store.User user = target.isEmpty() ? call.user() : user(call, target);
            if (user == null) {
                return target.isEmpty() ? Reply.notSignedIn() : Reply.error(404, "user not found");
            }
            List<Store.Work> liked = new ArrayList<>();
            for (String like : call.store.likes) {
                Store.Work work = call.store.works.get(Long.parseLong(like.substring(like.indexOf(':') + 1)));
                if (like.startsWith(user.id + ":") && work != null && work.published && !call.store.blocked(call.user(), work.userId)) {
                    liked.add(0, work); // the newest like first
                }
            }
            Reply.Page<Store.Work> page = Reply.page(liked, call.param("pcursor"), 20);
            List<Object> works = new ArrayList<>();
            for (Store.Work work : page.items) {
                works.add(HomeRoutes.work(call, work));
            }
            return Reply.ok("pcursor", page.next, "data", works);
        });
        // one work, as a link or a detail page asks for it by id (creativeType is WORK or SKIT); a draft only to its creator
        server.on("GET", "app/creatives/query", call -> {
            Store.Work work = work(call, call.param("creativeId"));
            Store.User me = call.user();
            if (work != null && !work.published && (me == null || me.id != work.userId)) {
                work = null;
            }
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
        // the caller's own works deleted, from a work's page and from the assets tab's select mode
        server.on("POST", "app/works/del", ContentRoutes::deleteWorks);
        server.on("POST", "app/assets/works/delete", ContentRoutes::deleteWorks);
        // the caller's own published work taken back (creativeId; the feed of one's published
        // works, its share panel's Delete): it leaves the feeds and stays among the caller's works.
        // Every published-works list the app holds sends it, so a work already taken back is answered
        // as done too.
        server.on("POST", "app/creatives/unpublish", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            Store.Work work = work(call, call.param("creativeId"));
            if (work == null || work.userId != me.id) {
                return Reply.error(404, "work not found");
            }
            work.published = false;
            return Reply.ok();
        });
        // the caller's watermark switch: whether their downloads leave out the watermark
        server.on("GET", "app/user/extra-details/user_watermark_switch", call -> {
            Store.User me = call.user();
            return me == null ? Reply.notSignedIn()
                    : Reply.ok("data", Reply.obj("no_watermark_enabled", call.store.noWatermark.contains(me.id)));
        });
        // a user's own works marked as favourites, or no longer (attitudeType favor or disfavor)
        server.on("POST", "app/assets/works/reflect", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            boolean favor = "favor".equals(call.param("attitudeType"));
            for (com.google.gson.JsonElement info : call.json().getAsJsonArray("workInfos")) {
                Store.Work work = work(call, info.getAsJsonObject().get("workId").getAsString());
                if (work == null || work.userId != me.id) {
                    return Reply.error(404, "work not found");
                }
                if (favor) {
                    call.store.favorites.add(me.id + ":" + work.id);
                } else {
                    call.store.favorites.remove(me.id + ":" + work.id);
                }
            }
            return Reply.ok();
        });
        // a download of works (creatives: [{creativeId, creativeType}], fwm: with the watermark):
        // the file's address, and the download recorded
        server.on("POST", "app/creatives/download", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            com.google.gson.JsonArray creatives = call.json().getAsJsonArray("creatives");
            Store.Work work = creatives == null || creatives.size() == 0 ? null
                    : work(call, creatives.get(0).getAsJsonObject().get("creativeId").getAsString());
            if (work == null) {
                return Reply.error(404, "work not found");
            }
            boolean watermark = !"false".equals(call.param("fwm"));
            call.store.downloads.add(me.id + ":" + work.id + ":" + watermark);
            return Reply.ok("data", Reply.obj("cdnUrl", work.url, "status", "SUCCESS"));
        });
        // the search page's tabs: all, and a tab for each kind of result the store holds
        server.on("GET", "app/search/tabs", call -> {
            List<String> tabs = new ArrayList<>(Arrays.asList("RECOMMEND", "WORK"));
            for (Store.Work work : call.store.works.values()) {
                if ("skit".equals(work.contentType) && !tabs.contains("SKIT")) {
                    tabs.add("SKIT");
                }
            }
            tabs.add("USER");
            return Reply.ok("data", Reply.obj("tabs", tabs));
        });
        // a search: the users whose name holds the keyword (tabs RECOMMEND and USER), then the
        // published works whose title or prompt holds it (RECOMMEND and WORK), a page at a time
        server.on("GET", "app/communitySearch", call -> {
            String keyword = call.param("keyword", "").trim();
            String tab = call.param("tab", "RECOMMEND");
            List<Object> found = new ArrayList<>();
            if (!keyword.isEmpty() && ("RECOMMEND".equals(tab) || "USER".equals(tab))) {
                for (Store.User user : call.store.users.values()) {
                    if (!call.store.blocked(call.user(), user.id) && user.name.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                        List<Object> works = new ArrayList<>();
                        for (Store.Work work : call.store.feed(null, null)) {
                            if (work.userId == user.id) {
                                works.add(Reply.obj("type", "WORK", "userWork", HomeRoutes.work(call, work)));
                            }
                        }
                        Map<String, Object> profile = HomeRoutes.profile(call.store, user);
                        profile.put("followRelation", followRelation(call.store, call.user(), user));
                        found.add(Reply.obj("type", "BASE_USER", "recoUser", Reply.obj("userProfile", profile, "recoCreatives", works)));
                    }
                }
            }
            if (!keyword.isEmpty() && ("RECOMMEND".equals(tab) || "WORK".equals(tab))) {
                for (Store.Work work : call.store.feed(null, keyword, call.user())) {
                    found.add(Reply.obj("type", "WORK", "userWork", HomeRoutes.work(call, work)));
                }
            }
            Reply.Page<Object> page = Reply.page(found, call.param("pcursor"), 20);
            return Reply.ok("pcursor", page.next, "data", Reply.obj("mixFeeds", page.items));
        });
        // how many comments a work has (none of a user the caller blocked)
        server.on("GET", "app/comment/count", call -> {
            String id = call.param("creative_id");
            int count = 0;
            for (Store.Comment comment : call.store.comments) {
                count += String.valueOf(comment.workId).equals(id) && !call.store.blocked(call.user(), comment.userId) ? 1 : 0;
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
        // an operations activity's landing page: the activity (its title, banner picture, description
        // and whether works may still be entered) and the works entered in it, most liked first (none of
        // a user the caller blocked)
        server.on("GET", "app/activities/{activityId}", call -> {
            Store.Activity activity = activity(call);
            if (activity == null) {
                return Reply.error(404, "activity not found");
            }
            return Reply.ok("data", Reply.obj("activity", Reply.obj("id", String.valueOf(activity.id),
                    "status", activity.status, "detail", Reply.obj("mainTitle", activity.title,
                            "subtitle", activity.subtitle, "desc", activity.desc,
                            "cover", Arrays.asList(Reply.obj("type", "IMAGE", "url", activity.cover))))));
        });
        server.on("GET", "app/activities/{activityId}/contributions", call -> {
            Store.Activity activity = activity(call);
            if (activity == null) {
                return Reply.error(404, "activity not found");
            }
            List<Store.Work> entered = new ArrayList<>();
            for (long workId : activity.workIds) {
                Store.Work work = call.store.works.get(workId);
                if (work != null && work.published && !call.store.blocked(call.user(), work.userId)) {
                    entered.add(work);
                }
            }
            if ("STAR_NUM".equals(call.param("sortType"))) {
                entered.sort((a, b) -> Integer.compare(call.store.likeCount(b.id), call.store.likeCount(a.id)));
            }
            int pageNo = Math.max(1, number(call.param("pageNo"), 1));
            int pageSize = Math.max(1, number(call.param("pageSize"), 20));
            Reply.Page<Store.Work> page = Reply.page(entered, String.valueOf((pageNo - 1) * pageSize), pageSize);
            List<Object> list = new ArrayList<>();
            for (Store.Work work : page.items) {
                list.add(Reply.obj("type", "work", "work", HomeRoutes.work(call, work)));
            }
            return Reply.ok("data", Reply.obj("contractionListPage", Reply.obj("pageNo", String.valueOf(pageNo),
                    "hasNext", !"no_more".equals(page.next), "list", list)));
        });
    }

    /** A work as a chain lists it (ValmeDexWorkItem), with the prompt it was made from. */
    static Map<String, Object> chainItem(Store.Work work) {
        return Reply.obj("workId", work.id, "contentType", work.contentType, "title", work.title,
                "resource", Reply.obj("resource", work.url, "width", work.width, "height", work.height),
                "cover", Reply.obj("resource", work.cover, "width", work.width, "height", work.height),
                "createTime", work.createTime, "status", 99,
                "taskInfo", taskInfo(work));
    }

    /** The files a work can be downloaded as (DownloadItemList): its picture or clip, carrying the watermark. */
    static Map<String, Object> downloadInfo(Store.Work work) {
        String type = "video".equals(work.contentType) ? "MP4" : "PNG";
        // One file a work: the download sheet lists it once, and its switch asks for it without
        // the watermark.
        return Reply.obj("fileTypes", Arrays.asList(Reply.obj("type", type, "watermark", true)));
    }

    /**
     * The task a work was made by (ValmeDexTaskInfo): the one the store keeps for it (its inputs and
     * prompt payload too), else a text-to-picture or text-to-clip task of its prompt.
     */
    static Object taskInfo(Store.Work work) {
        if (work.taskInfo != null) {
            return work.taskInfo;
        }
        return Reply.obj("type", "video".equals(work.contentType) ? "m2v_txt2video" : "mmu_txt2img_aiweb",
                "arguments", Arrays.asList(Reply.obj("name", "prompt", "value", work.prompt)));
    }

    /** A follow (or its end) of the user dstId names by the signed-in caller. */
    private static Map<String, Object> follow(Call call, boolean follow) {
        Store.User me = call.user();
        if (me == null) {
            return Reply.notSignedIn();
        }
        Store.User user = user(call, call.param("dstId", ""));
        if (user == null || user.id == me.id) {
            return Reply.error(404, "user not found");
        }
        String key = me.id + ":" + user.id;
        if (follow ? !call.store.follows.add(key) : !call.store.follows.remove(key)) {
            String message = follow ? "Already followed" : "Not followed";
            return Reply.ok("status", 400, "message", message, "error",
                    Reply.obj("type", follow ? "CC.AlreadyFollowed" : "CC.AlreadyUnFollowed", "detail", message));
        }
        Map<String, Object> profile = HomeRoutes.profile(call.store, user);
        profile.put("followRelation", followRelation(call.store, me, user));
        return Reply.ok("data", profile);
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
    /** The activities a work is entered in, as a work's activityList (CreativeStatusItem) reads them. */
    static List<Object> activitiesOf(Store store, Store.Work work) {
        List<Object> list = new ArrayList<>();
        for (Store.Activity activity : store.activities.values()) {
            if (activity.workIds.contains(work.id)) {
                list.add(Reply.obj("id", String.valueOf(activity.id), "title", activity.title,
                        "status", activity.status, "type", "ACTIVITY"));
            }
        }
        return list;
    }

    /** The activity the path (app/activities/ID...) names, or null. */
    private static Store.Activity activity(Call call) {
        List<String> segments = call.request.getRequestUrl().pathSegments();
        return call.store.activities.get((long) number(segments.get(2), -1));
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException notANumber) {
            return fallback;
        }
    }

    static Store.Work work(Call call, String id) {
        try {
            return id == null ? null : call.store.works.get(Long.parseLong(id));
        } catch (NumberFormatException notAnId) {
            return null;
        }
    }

    /** A profile with the background its user set, if any (the my tab's and a personal page's header). */
    private static Map<String, Object> withWallpaper(Map<String, Object> profile, Store.User user) {
        if (!user.wallpaper.isEmpty()) {
            profile.put("userWallpaper", Arrays.asList(Reply.obj("url", user.wallpaper,
                    "displayInfo", Reply.obj("minY", user.wallpaperMinY))));
        }
        return profile;
    }

    /**
     * The caller's own works deleted (workInfos: each work's taskId and workId): they leave the
     * store, and their tasks' lists; a work of another user is refused and none is deleted.
     */
    private static Object deleteWorks(Call call) {
        Store.User me = call.user();
        if (me == null) {
            return Reply.notSignedIn();
        }
        List<Store.Work> deleted = new ArrayList<>();
        List<Store.Task> failed = new ArrayList<>();
        JsonElement infos = call.json().get("workInfos");
        for (JsonElement info : infos != null && infos.isJsonArray() ? infos.getAsJsonArray() : new JsonArray()) {
            JsonElement workId = info.isJsonObject() ? info.getAsJsonObject().get("workId") : null;
            Store.Work work = work(call, workId == null || workId.isJsonNull() ? null : workId.getAsString());
            // a failed generation's work (its task made none; the assets tab lists it): its task goes
            JsonElement taskId = info.isJsonObject() ? info.getAsJsonObject().get("taskId") : null;
            Store.Task task = work != null || taskId == null || taskId.isJsonNull() ? null
                    : call.store.tasks.get(taskId.getAsString().matches("\\d+") ? Long.parseLong(taskId.getAsString()) : -1L);
            if (task != null && task.userId == me.id && task.status == CreateRoutes.FAIL) {
                failed.add(task);
                continue;
            }
            if (work == null || work.userId != me.id) {
                return Reply.error(404, "work not found");
            }
            deleted.add(work);
        }
        for (Store.Task task : failed) {
            call.store.tasks.remove(task.id);
        }
        for (Store.Work work : deleted) {
            call.store.works.remove(work.id);
            for (Store.Task task : call.store.tasks.values()) {
                task.workIds.remove(Long.valueOf(work.id));
            }
        }
        return Reply.ok();
    }
}
