package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The home screen's endpoints: the home feed and its category tabs, the explore feed, the follow
 * badge and the home's experiment. Answers follow the app's models (ValmeDexHomeMixDataWrapper,
 * SkitWorkResponse, RewardListResponse, FollowHasNewWrapper, TabIndexEvent).
 */
public final class HomeRoutes implements Routes {
    /** Works a page of a feed holds. */
    private static final int PAGE = 20;

    @Override
    public void register(BackendServer server) {
        server.on("GET", "app/config/work_category_type", call -> {
            List<Object> data = new ArrayList<>();
            for (Map.Entry<String, String> category : call.store.categories.entrySet()) {
                data.add(Reply.obj("name", category.getKey(), "caption", category.getValue()));
            }
            return Reply.ok("data", data);
        });
        // the mixed feed: home (a category, or the default list) and explore
        server.on("POST", "app/mixFeeds", call -> {
            Reply.Page<Store.Work> page = Reply.page(call.store.feed(contentType(call.param("category")), null),
                    call.param("pcursor"), PAGE);
            List<Object> feeds = new ArrayList<>();
            for (Store.Work work : page.items) {
                feeds.add(Reply.obj("type", "WORK", "userWork", work(call, work)));
            }
            return Reply.ok("pcursor", page.next, "data", Reply.obj("mixFeeds", feeds));
        });
        // the image and video tabs of the home feed
        server.on("GET", "app/homepage", call -> {
            Reply.Page<Store.Work> page = Reply.page(call.store.feed(contentType(call.param("contentType")), null),
                    call.param("pcursor"), PAGE);
            List<Object> works = new ArrayList<>();
            for (Store.Work work : page.items) {
                works.add(work(call, work));
            }
            return Reply.ok("pcursor", page.next, "data", Reply.obj("works", works, "banners", new ArrayList<>()));
        });
        // whether a user the caller follows has published since: any published work of theirs
        server.on("GET", "app/user_follow/creatives/has_new", call -> {
            Store.User me = call.user();
            boolean hasNew = false;
            for (Store.Work work : call.store.works.values()) {
                hasNew |= me != null && work.published && call.store.follows.contains(me.id + ":" + work.userId);
            }
            return Reply.ok("data", hasNew);
        });
        // the device's experiment: no tab is set for it, so the home keeps its stored tab
        server.on("GET", "app/experiment/device", call -> Reply.ok("data", Reply.obj()));
    }

    /** The content type a feed category asks for: its works of one type, or all. */
    private static String contentType(String category) {
        if (category == null) {
            return null;
        }
        return category.endsWith("image") ? "image" : category.endsWith("video") ? "video" : null;
    }

    /** A work as the feed's items read it (ValmeDexSkitWorkMixData). */
    static Map<String, Object> work(Call call, Store.Work work) {
        Store.User author = call.store.users.get(work.userId);
        Map<String, Object> picture = Reply.obj("resource", work.url, "cover", work.cover,
                "width", work.width, "height", work.height, "duration", "video".equals(work.contentType) ? 5000 : 0);
        return Reply.obj(
                "workId", String.valueOf(work.id),
                "contentType", work.contentType,
                "title", work.title,
                "introduction", work.prompt,
                "resource", picture,
                "cover", Reply.obj("resource", work.cover, "width", work.width, "height", work.height),
                "createTime", work.createTime,
                "publishTime", work.createTime,
                "status", 99,
                "publishStatus", work.published ? "published" : "unpublished",
                "starNum", call.store.likeCount(work.id),
                "starred", call.store.liked(call.user(), work.id),
                "userId", work.userId,
                "userProfile", author == null ? null : user(author));
    }

    /** A user as the app's profile model reads it (valmedex.model.UserInfo2). */
    static Map<String, Object> user(Store.User user) {
        return Reply.obj("userId", user.id, "userName", user.name, "userAvatar", Arrays.asList(user.avatar),
                "introduction", user.introduction);
    }
}
