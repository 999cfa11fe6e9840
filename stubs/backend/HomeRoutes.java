package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The home screen's endpoints: the home feed and its category tabs, the explore feed and its
 * follow tab, the header's member, points and tickets, the assets tab's uploads, elements and works,
 * and the my tab's published works. Answers follow the app's models
 * (ValmeDexHomeMixDataWrapper, SkitWorkResponse, RewardListResponse, FollowHasNewWrapper,
 * TabIndexEvent, ValmeDexExploreFollowMixWrapper, SkitListResponse, TicketListResponse and
 * AccountTicketWrapper, MembershipResponse, ModelResponse, InviteCodeWrapper,
 * AssetsResponse, WorkListResponse, ValmeDexUploadAssetDataWrapper, TimeRecord, ValmeDexPublishedResponse).
 * What is the caller's own needs a signed-in caller (Call.user()).
 */
public final class HomeRoutes implements Routes {
    /** Works a page of a feed holds. */
    private static final int PAGE = 20;
    /** When each user (by id) last saw the works of the users it follows (the explore page's Follow tab). */
    private final Map<Long, Long> followViewTimes = new HashMap<>();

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
            Reply.Page<Store.Work> page = Reply.page(call.store.feed(contentType(call.param("category")), null, call.user()),
                    call.param("pcursor"), PAGE);
            List<Object> feeds = new ArrayList<>();
            for (Store.Work work : page.items) {
                feeds.add(Reply.obj("type", "WORK", "userWork", work(call, work)));
            }
            return Reply.ok("pcursor", page.next, "data", Reply.obj("mixFeeds", feeds));
        });
        // the image and video tabs of the home feed, and the explore references (a category type
        // asks for the works of that category only)
        server.on("GET", "app/homepage", call -> {
            List<Store.Work> feed = new ArrayList<>();
            for (Store.Work work : call.store.feed(contentType(call.param("contentType")), null, call.user())) {
                if (call.param("categoryType") == null || call.param("categoryType").equals(work.category)) {
                    feed.add(work);
                }
            }
            Reply.Page<Store.Work> page = Reply.page(feed, call.param("pcursor"), PAGE);
            List<Object> works = new ArrayList<>();
            for (Store.Work work : page.items) {
                works.add(work(call, work));
            }
            return Reply.ok("pcursor", page.next, "data", Reply.obj("works", works, "banners", new ArrayList<>()));
        });
        // whether a user the caller follows has published since: any published work of theirs made
        // after the caller last saw the Follow tab (none of a user the caller blocked)
        server.on("GET", "app/user_follow/creatives/has_new", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            boolean hasNew = false;
            for (Store.Work work : call.store.works.values()) {
                hasNew |= work.published && call.store.follows.contains(me.id + ":" + work.userId) && !call.store.blocked(me, work.userId)
                        && work.createTime > followViewTimes.getOrDefault(me.id, 0L);
            }
            return Reply.ok("data", hasNew);
        });
        // the caller saw the Follow tab: what was published until now is no longer new
        server.on("POST", "app/user_follow/creatives/view_time/update", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            followViewTimes.put(me.id, System.currentTimeMillis());
            return Reply.ok("data", false);
        });
        // the device's experiment: no tab is set for it, so the home keeps its stored tab
        server.on("GET", "app/experiment/device", call -> Reply.ok("data", Reply.obj()));
        // explore: works of the users the caller follows
        server.on("GET", "app/user_follow/creatives", call -> {
            Store.User me = call.user();
            List<Store.Work> followed = new ArrayList<>();
            for (Store.Work work : call.store.feed(null, null, me)) {
                if (me != null && call.store.follows.contains(me.id + ":" + work.userId)) {
                    followed.add(work);
                }
            }
            Reply.Page<Store.Work> page = Reply.page(followed, call.param("pcursor"), PAGE);
            List<Object> creatives = new ArrayList<>();
            for (Store.Work work : page.items) {
                creatives.add(Reply.obj("type", "WORK", "userWork", work(call, work)));
            }
            return Reply.ok("pcursor", page.next, "data", Reply.obj("creatives", creatives));
        });
        // the short plays (the Skits tab): the published skits, newest first, each with its skit id
        server.on("GET", "app/skit", call -> {
            List<Store.Work> skits = new ArrayList<>();
            for (Store.Work work : call.store.feed(null, null, call.user())) {
                if (Store.SKIT.equals(work.category)) {
                    skits.add(work);
                }
            }
            Reply.Page<Store.Work> page = Reply.page(skits, call.param("pcursor"), PAGE);
            List<Object> list = new ArrayList<>();
            for (Store.Work work : page.items) {
                Map<String, Object> skit = work(call, work);
                skit.put("skitId", String.valueOf(work.id));
                list.add(skit);
            }
            return Reply.ok("pcursor", page.next, "data", list);
        });
        // the header: the caller's points and tickets, membership, achievements, invitation code
        server.on("GET", "app/account/ticket", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            List<Object> tickets = new ArrayList<>();
            for (Store.Ticket ticket : call.store.tickets) {
                if (ticket.userId == me.id) {
                    tickets.add(Reply.obj("type", ticket.type, "packageType", ticket.type, "amount", ticket.amount,
                            "balance", ticket.balance, "startTime", ticket.startTime, "endTime", ticket.endTime));
                }
            }
            return Reply.ok("data", Reply.obj("points", me.points, "tickets", tickets));
        });
        // userPoint in hundredths of a credit, as the app reads it (and as app/task/price sends prices)
        server.on("GET", "app/user/info", call -> {
            Store.User me = call.user();
            return me == null ? Reply.notSignedIn() : Reply.ok("data", Reply.obj("membershipType", me.membership,
                    "membershipName", me.membership, "membershipSingleEndTime", me.membershipEnd,
                    "userPoint", me.points * 100, "contractRunningState", new ArrayList<>(),
                    "timestamp", String.valueOf(System.currentTimeMillis()),
                    // the membership offer a non-member's queued task row links to
                    "upgradeGuide", "NONE".equals(me.membership) ? Reply.obj("title", "Join membership", "subTitle", "")
                            : Reply.obj("title", "", "subTitle", "")));
        });
        // no achievements are kept for anyone
        server.on("GET", "app/incentive/progress", call ->
                call.user() == null ? Reply.notSignedIn() : Reply.ok("data", Reply.obj("achievementMap", Reply.obj())));
        server.on("GET", "app/invitation/code/get", call -> {
            Store.User me = call.user();
            return me == null ? Reply.notSignedIn() : Reply.ok("data", Reply.obj("code", me.inviteCode, "totalRewardPoint", 0));
        });
        // the my tab: a user's published works (its profile with its counts: ContentRoutes'
        // app/user/profile, which answers the caller's own and another user's); none to a caller who
        // blocked that user
        server.on("GET", "app/works/mixPublish", call -> {
            Store.User me = call.user();
            String target = call.param("targetUserId", me == null ? "" : String.valueOf(me.id));
            List<Store.Work> published = new ArrayList<>();
            for (Store.Work work : call.store.feed(null, null, me)) {
                if (String.valueOf(work.userId).equals(target)) {
                    published.add(work);
                }
            }
            Reply.Page<Store.Work> page = Reply.page(published, call.param("pcursor"), PAGE);
            List<Object> works = new ArrayList<>();
            for (Store.Work work : page.items) {
                works.add(work(call, work));
            }
            return Reply.ok("pcursor", page.next, "data", Reply.obj("hasWork", !published.isEmpty(), "data", works));
        });
        // the newest release among the operations activities (0 for none)
        server.on("GET", "app/activities/latestReleaseTime", call -> {
            long latest = 0;
            for (long release : call.store.activityReleases) {
                latest = Math.max(latest, release);
            }
            return Reply.ok("data", latest);
        });
        // the assets tab: the caller's elements (also the creation assets) and uploads
        server.on("GET", "app/elements/list", call -> elements(call));
        server.on("GET", "app/assets/creative", call -> elements(call));
        // the omni page's character strip (and its preview slots): the same elements, newest first
        server.on("GET", "app/elements/latest", call -> elements(call));
        // the creations: the caller's own works, drafts too, newest first ("asc": oldest first), of
        // the asked content type whose title or prompt holds the keyword (with a folderId, that
        // folder's: FolderRoutes)
        server.on("GET", "app/assets/works", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            List<Store.Work> mine = new ArrayList<>();
            for (Store.Work work : call.store.works.values()) {
                if (work.userId == me.id && call.param("contentType", work.contentType).equals(work.contentType)
                        && (work.title + " " + work.prompt).toLowerCase(Locale.ROOT).contains(call.param("keyword", "").toLowerCase(Locale.ROOT))
                        && (!"true".equals(call.param("favored")) || call.store.favorites.contains(me.id + ":" + work.id))
                        && FolderRoutes.holds(call.store, call.param("folderId"), work.id)) {
                    mine.add(work);
                }
            }
            List<Map<String, Object>> works = new ArrayList<>();
            for (Store.Work work : mine) {
                works.add(work(call, work));
            }
            // and the works of the caller's failed generations, as the task pages list them (failed,
            // each with its task; in no folder, no favourite), of the asked type and keyword
            if (call.param("folderId") == null && !"true".equals(call.param("favored"))) {
                for (Store.Task task : call.store.tasks.values()) {
                    if (task.userId == me.id && task.status == CreateRoutes.FAIL && CreateRoutes.argument(task.taskInfo, "prompt")
                            .toLowerCase(Locale.ROOT).contains(call.param("keyword", "").toLowerCase(Locale.ROOT))) {
                        for (Object failed : (List<?>) CreateRoutes.taskItem(call, task).get("works")) {
                            @SuppressWarnings("unchecked")
                            Map<String, Object> work = (Map<String, Object>) failed;
                            if (call.param("contentType", (String) work.get("contentType")).equals(work.get("contentType"))) {
                                works.add(work);
                            }
                        }
                    }
                }
            }
            works.sort((a, b) -> "asc".equals(call.param("sortDirection"))
                    ? Long.compare((Long) a.get("createTime"), (Long) b.get("createTime"))
                    : Long.compare((Long) b.get("createTime"), (Long) a.get("createTime")));
            Reply.Page<Map<String, Object>> page = Reply.page(works, call.param("pcursor"), PAGE);
            return Reply.ok("pcursor", page.next, "data", Reply.obj("works", page.items));
        });
        server.on("GET", "app/uploadedAssets", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            List<Store.Asset> uploads = call.store.assetsOf(me, false, "true".equals(call.param("favored")));
            if ("asc".equals(call.param("sortDirection"))) {
                Collections.reverse(uploads); // assetsOf lists the newest first
            }
            List<Object> list = new ArrayList<>();
            for (Store.Asset asset : uploads) {
                if (call.param("contentType", asset.type).equalsIgnoreCase(asset.type)
                        && asset.name.toLowerCase(Locale.ROOT).contains(call.param("keyword", "").toLowerCase(Locale.ROOT))) {
                    list.add(Reply.obj("id", String.valueOf(asset.id), "name", asset.name, "contentType", asset.type,
                            "userId", asset.userId, "favored", asset.favored, "createTime", asset.createTime,
                            "updateTime", asset.createTime, "resource", file(asset), "cover", asset.cover == null ? file(asset)
                            : Reply.obj("resource", asset.cover, "width", asset.width, "height", asset.height)));
                }
            }
            Reply.Page<Object> page = Reply.page(list, call.param("pcursor"), PAGE);
            return Reply.ok("pcursor", page.next, "data", Reply.obj("uploadAssetsList", page.items));
        });
    }

    private static Object elements(Call call) {
        Store.User me = call.user();
        if (me == null) {
            return Reply.notSignedIn();
        }
        List<Object> list = new ArrayList<>();
        for (Store.Asset asset : call.store.assetsOf(me, true, "true".equals(call.param("favored")))) {
            list.add(Reply.obj("id", String.valueOf(asset.id), "name", asset.name, "type", asset.type,
                    "userId", asset.userId, "favored", asset.favored, "createTime", asset.createTime,
                    "updateTime", asset.createTime, "cover", file(asset), "resources", Arrays.asList(file(asset))));
        }
        Reply.Page<Object> page = Reply.page(list, call.param("pcursor"), PAGE);
        return Reply.ok("pcursor", page.next, "data", Reply.obj("elementsList", page.items, "quota", 10,
                "userCount", list.size()));
    }

    private static Map<String, Object> file(Store.Asset asset) {
        return Reply.obj("resource", asset.url, "width", asset.width, "height", asset.height,
                "duration", "video".equals(asset.type) ? CreateRoutes.UPLOAD_CLIP_MS : 0);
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
                "width", work.width, "height", work.height, "duration", CreateRoutes.duration(work));
        return Reply.obj(
                "workId", String.valueOf(work.id),
                "creativeId", String.valueOf(work.id),
                "creativeType", "WORK",
                "contentType", work.contentType,
                "title", work.title,
                "introduction", work.introduction != null ? work.introduction : work.prompt,
                "resource", picture,
                "cover", Reply.obj("resource", work.cover, "width", work.width, "height", work.height),
                // a clip's first frame, which its feed item shows over the player: the clip's picture
                "firstFrame", "video".equals(work.contentType)
                        ? Reply.obj("resource", work.cover, "width", work.width, "height", work.height) : null,
                "createTime", work.createTime,
                "publishTime", work.createTime,
                "status", 99,
                "publishStatus", work.published ? "published" : "unpublished",
                "allowPublish", !work.published,
                "taskInfo", ContentRoutes.taskInfo(work),
                "downloadInfo", ContentRoutes.downloadInfo(work),
                "starNum", call.store.likeCount(work.id),
                "starred", call.store.liked(call.user(), work.id),
                "favored", call.user() != null && call.store.favorites.contains(call.user().id + ":" + work.id),
                "activityList", ContentRoutes.activitiesOf(call.store, work),
                "userId", work.userId,
                "userProfile", author == null ? null : author(call, author));
    }

    /** A work's author, with how the caller follows them (the feed's follow mark reads it). */
    static Map<String, Object> author(Call call, Store.User author) {
        Map<String, Object> user = user(author);
        user.put("followRelation", ContentRoutes.followRelation(call.store, call.user(), author));
        return user;
    }

    /** A user as the app's profile model reads it (valmedex.model.UserInfo2). */
    static Map<String, Object> user(Store.User user) {
        return Reply.obj("userId", user.id, "userName", user.name, "userAvatar", Arrays.asList(user.avatar),
                "introduction", user.introduction);
    }

    /** A user with the counts a profile page shows. */
    static Map<String, Object> profile(Store store, Store.User user) {
        int published = 0;
        int stars = 0;
        for (Store.Work work : store.works.values()) {
            if (work.userId == user.id && work.published) {
                published++;
                stars += store.likeCount(work.id);
            }
        }
        int following = 0;
        int followers = 0;
        for (String follow : store.follows) {
            following += follow.startsWith(user.id + ":") ? 1 : 0;
            followers += follow.endsWith(":" + user.id) ? 1 : 0;
        }
        int starred = 0;
        for (String like : store.likes) {
            starred += like.startsWith(user.id + ":") ? 1 : 0;
        }
        Map<String, Object> profile = user(user);
        profile.put("count", Reply.obj("starCount", stars, "publishedCreativeCount", published,
                "publishCreativeCount", published, "followForwardCount", following,
                "followBackwardCount", followers, "starredCreativeCount", starred));
        return profile;
    }
}
