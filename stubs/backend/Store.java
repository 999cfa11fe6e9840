package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The backend stand-in's in-memory data, shared by all areas' routes and filled by seed() with a
 * little generated data at start. An area adds its own tables here as fields and fills them in
 * its own block of seed(). Ids come from nextId(); placeholder pictures are "static/<name>.png"
 * on the server (Reply.placeholder draws them).
 */
public final class Store {
    public static final class User {
        public long id;
        public String name;
        public String avatar;
        public String introduction = "";
        /** The session token sign-in handed out ("" until then). */
        public String token = "";
        public int points;
        /** The membership ("NONE" for none) and its end time. */
        public String membership = "NONE";
        public long membershipEnd;
        public String inviteCode = "";
        /** The profile background the user set ("" for none) and how far down it shows (0 to 1). */
        public String wallpaper = "";
        public double wallpaperMinY;
    }

    /** The category of a short play: a clip the publish page published of its own (app/skit/publish). */
    public static final String SKIT = "skit";

    public static final class Work {
        public long id;
        public long userId;
        /** "image" or "video". */
        public String contentType;
        public String title;
        public String prompt;
        /** What its publish said of it (the publish page's introduction); null till then, when its prompt stands in. */
        public String introduction;
        public String url;
        public String cover;
        public int width;
        public int height;
        public long createTime;
        public boolean published;
        /** The kind of creation it is (e.g. "special_effect", or {@link #SKIT}), or null for a plain one. */
        public String category;
        /**
         * content: the task it was made by as the server keeps it (ValmeDexTaskInfo's JSON: its type,
         * arguments, inputs and callback payloads), or null for a plain task of its prompt alone.
         */
        public JsonObject taskInfo;
    }

    /** A user's own material: an upload (picture or clip) or an element (a subject made from them). */
    public static final class Asset {
        public long id;
        public long userId;
        /** An upload's "image"/"video", an element's kind. */
        public String type;
        public String name;
        public String url;
        public int width;
        public int height;
        public long createTime;
        public boolean favored;
        public boolean element;
        /** An uploaded clip's cover picture; null where the asset is its own picture. */
        public String cover;
    }

    /** A points ticket a user holds. */
    public static final class Ticket {
        public long userId;
        public String type;
        public int amount;
        public int balance;
        public long startTime;
        public long endTime;
    }

    /** A template a work can be remade with (the create area's template page). */
    public static final class Template {
        public long id;
        public String title;
        public String cover;
    }

    /** A generation task (the create area's pages submit them; the generation stand-in runs them). */
    public static final class Task {
        public long id;
        public long userId;
        public String type;
        /** The task as submitted (ValmeDexTaskInfo's JSON). */
        public com.google.gson.JsonObject taskInfo;
        /** ValmeDexStatus: 5 queuing, 99 completed. */
        public int status;
        public long createTime;
        public final List<Long> workIds = new ArrayList<>();
    }

    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<Long, Work> works = new LinkedHashMap<>();
    /** "userId:workId" of each like, in the order they were made. */
    public final Set<String> likes = new LinkedHashSet<>();
    /** "followerId:userId" of each follow. */
    public final Set<String> follows = new HashSet<>();
    /** "blockerId:userId" of each block (another user's page, More, Block user). */
    public final Set<String> blocks = new HashSet<>();
    /** The home feed's categories: name (as the app asks for it) to caption. */
    public final Map<String, String> categories = new LinkedHashMap<>();
    public final Map<Long, Asset> assets = new LinkedHashMap<>();
    public final List<Ticket> tickets = new ArrayList<>();
    /** content: an operations activity, whose landing page shows it and the works entered in it. */
    public static final class Activity {
        public long id;
        public String title;
        public String subtitle;
        public String desc;
        /** CONTRIBUTING while works may be entered, then ENDED. */
        public String status;
        public String cover;
        public final List<Long> workIds = new ArrayList<>();
    }

    /** content: the operations activities, by id. */
    public final Map<Long, Activity> activities = new LinkedHashMap<>();
    /** Release times of the operations activities. */
    public final List<Long> activityReleases = new ArrayList<>();

    /** create: a file the upload SDK sent, under the upload token the app was issued for it. */
    public static final class Upload {
        public String token;
        public long userId;
        public String fileName;
        /** The SDK's media type of it (Image, Video, File, ...); "" until its bytes come. */
        public String mediaType = "";
        public byte[] bytes;
        /** The key the upload handed back once its bytes came ("" until then). */
        public String fileToken = "";
    }

    /** create: the uploads, by upload token. */
    public final Map<String, Upload> uploads = new LinkedHashMap<>();
    /** create: the generation tasks, by id. */
    public final Map<Long, Task> tasks = new LinkedHashMap<>();
    /** create: the templates, in the order the template page offers them. */
    public final Map<Long, Template> templates = new LinkedHashMap<>();

    /** settings: the app's latest release, which the update stream offers to older versions. */
    public static final class Release {
        public String versionName;
        public long versionCode;
        public String title;
        public String content;
        /** When it was released: the time of the instruction offering it. */
        public long time = System.currentTimeMillis();
        /** Whether the offer forces the upgrade (-Dbackend.forceUpgrade=true). */
        public boolean force = Boolean.getBoolean("backend.forceUpgrade");
    }

    public final Release latestRelease = new Release();

    /** settings: one push switch, its group and the option chosen (of its type's options): each account's own, and the signed-out device's under 0, else {@code value}. */
    public static final class PushSwitch {
        public long id;
        public int groupId;
        public String name;
        public String description;
        public String type;
        public int value;
        public final Map<Long, Integer> chosen = new LinkedHashMap<>();

        public int value(User user) {
            return chosen.getOrDefault(user == null ? 0L : user.id, value);
        }
    }

    /** settings: the push switches, and each option type's choices (value to name). */
    public final List<PushSwitch> pushSwitches = new ArrayList<>();
    public final Map<String, Map<Integer, String>> pushOptions = new LinkedHashMap<>();
    // content: comments on works, and how often each work was viewed
    public static final class Comment {
        public long id;
        public long workId;
        public long userId;
        public String text;
        public long createTime;
        /** The comment a reply is under (0 for a comment on the work) and the user it answers (0 for none). */
        public long parentId;
        public long replyToUserId;
        /** The users who starred it. */
        public final Set<Long> starredBy = new HashSet<>();
    }

    public final List<Comment> comments = new ArrayList<>();
    public final Map<Long, Integer> views = new LinkedHashMap<>();
    /** Each download: "userId:workId:watermark" (watermark true or false), in order. */
    public final List<String> downloads = new ArrayList<>();
    /** The users who turned on downloading without the watermark. */
    public final Set<Long> noWatermark = new HashSet<>();
    /** content: "userId:workId" of each of a user's own works it marked as a favourite (its assets). */
    public final Set<String> favorites = new HashSet<>();

    /** account: the accounts each phone ("+86 13800000001") signs in to, and the code last sent to each phone. */
    public final Map<String, List<Long>> phoneAccounts = new LinkedHashMap<>();
    public final Map<String, String> sentCodes = new LinkedHashMap<>();
    /** account: the account of each email, each account's password, and the code last sent to each email. */
    public final Map<String, Long> emailAccounts = new LinkedHashMap<>();
    public final Map<Long, String> passwords = new LinkedHashMap<>();
    public final Map<String, String> emailCodes = new LinkedHashMap<>();
    /** account: the code each account last signed in with by phone (a captcha reset sends it back). */
    public final Map<Long, String> signInCodes = new LinkedHashMap<>();
    /** account: the accounts of an email that several accounts share. */
    public final Map<String, List<Long>> sharedEmails = new LinkedHashMap<>();
    /** The token of each login or reset that offered the accounts of a phone or email to pick from, and that phone or email. */
    public final Map<String, String> multiLoginTokens = new LinkedHashMap<>();
    /** The app's switches (the switch config, kswitch/config, and the ValmeDex switches, app/config/platform/config): each key's plain value; a switch not kept keeps the app's default. */
    public final Map<String, Object> switches = new LinkedHashMap<>();
    /** assets: a folder of a user's creations (works), by the works' ids, its name and whether it is pinned. */
    public static final class Folder {
        public long id;
        public long userId;
        public String name;
        /** Seconds (the app reads an int). */
        public int createTime;
        public boolean pin;
        /** When it was pinned: the pinned folders come first, the last pinned on top. */
        public long pinTime;
        public final List<Long> workIds = new ArrayList<>();
    }

    /** assets: the folders, by id. */
    public final Map<Long, Folder> folders = new LinkedHashMap<>();

    public String baseUrl = "";
    private long lastId = 1000;

    public long nextId() {
        return ++lastId;
    }

    void seed(String baseUrl) {
        this.baseUrl = baseUrl;
        // home: four creators, each with a few published works and one draft; some likes
        String[] names = {"Ada", "Bruno", "Chen", "Dana"};
        String[][] titles = {
            {"Harbour at dawn", "Paper cranes", "Night market"},
            {"Glacier run", "Rain on glass", "Copper fox"},
            {"Lantern festival", "Desert bloom", "Tidal pools"},
            {"Neon alley", "Snow owl", "Orchard in May"}};
        long now = 1_760_000_000_000L;
        for (int u = 0; u < names.length; u++) {
            User user = addUser(names[u]);
            for (int i = 0; i < titles[u].length + 1; i++) {
                boolean draft = i == titles[u].length;
                Work work = addWork(user.id, i % 2 == 0 ? "image" : "video",
                        draft ? "Draft " + (u + 1) : titles[u][i], 720, i % 2 == 0 ? 960 : 1280);
                work.createTime = now - (u * 4L + i) * 3_600_000L;
                work.published = !draft;
            }
        }
        List<Work> all = new ArrayList<>(works.values());
        List<Long> userIds = new ArrayList<>(users.keySet());
        for (int i = all.size() - 1; i >= 0; i--) { // the oldest work liked first
            for (int u = 0; u < i % userIds.size(); u++) {
                likes.add(userIds.get(u) + ":" + all.get(i).id);
            }
        }
        // the assets tab and the my tab: each creator's uploads and one element, a welcome
        // ticket, some points; one activity released a day ago
        for (User user : users.values()) {
            addAsset(user.id, "image", user.name + " portrait", false);
            addAsset(user.id, "image", user.name + " sketch", false);
            addAsset(user.id, "IDENTITY", user.name, true);
            Ticket ticket = new Ticket();
            ticket.userId = user.id;
            ticket.type = "WELCOME";
            ticket.amount = ticket.balance = 100;
            ticket.startTime = now;
            ticket.endTime = now + 30L * 86_400_000L;
            tickets.add(ticket);
            user.points = 60 + (int) (user.id % 10) * 10;
            user.inviteCode = "INV" + user.id;
        }
        for (long follower : userIds) {
            if (follower != userIds.get(0)) {
                follows.add(userIds.get(0) + ":" + follower);
                follows.add(follower + ":" + userIds.get(0));
            }
        }
        activityReleases.add(now - 86_400_000L);
        // create: the templates a work can be remade with
        for (String title : new String[]{"Polaroid", "Film strip", "Magazine", "Neon frame"}) {
            Template template = new Template();
            template.id = nextId();
            template.title = title;
            template.cover = picture("template_" + template.id, 210, 280);
            templates.put(template.id, template);
        }
        // account: a phone for each creator; Chen and Dana share one
        int phone = 1;
        for (long userId : userIds) {
            phoneAccounts.computeIfAbsent(String.format(Locale.ROOT, "+86 1380000000%d", Math.min(phone++, 3)),
                    key -> new ArrayList<>()).add(userId);
        }
        // account: Ada also signs in with her email and a password
        emailAccounts.put("ada@example.com", userIds.get(0));
        passwords.put(userIds.get(0), "harbour123");
        // account: Chen and Dana also share an email (a password reset asks which account's)
        sharedEmails.put("studio@example.com", new ArrayList<>(userIds.subList(2, 4)));
        categories.put("recommend", "For you");
        categories.put("work_video", "Videos");
        categories.put("work_image", "Images");
        categories.put("skit", "Shorts");
        // settings: the latest release: the installed one (2.0.0), unless the host names a newer
        // one (-Dbackend.release=2.1.0), which the update stream then offers
        latestRelease.versionName = System.getProperty("backend.release", "2.0.0");
        latestRelease.versionCode = UpgradeRoutes.versionCode(latestRelease.versionName);
        latestRelease.title = "Version " + latestRelease.versionName;
        latestRelease.content = "Longer videos, faster image generation and a new template gallery.";
        // settings: the upgrade switch on, as the launch's upgrade check takes it; klingai.canUpgrade
        // reads it with the default off
        switches.put("androidAppUpgrade", true);
        // the feed's "Made with·" tag: each language's name of a work's type (the create page's modes)
        switches.put("valmedex_work_type_multi_language_config",
                Reply.obj("en", Reply.obj("omni_image", "Image", "omni_video", "Video")));
        // settings: the push switches (on/off, and who may comment)
        Map<Integer, String> binary = new LinkedHashMap<>();
        binary.put(0, "Off");
        binary.put(1, "On");
        pushOptions.put("binary", binary);
        Map<Integer, String> comment = new LinkedHashMap<>();
        comment.put(0, "Off");
        comment.put(1, "From everyone");
        comment.put(2, "From people I follow");
        pushOptions.put("comment", comment);
        addPushSwitch(1, 1, "Likes", "When someone likes your work", "binary", 1);
        addPushSwitch(2, 1, "New followers", "When someone follows you", "binary", 1);
        addPushSwitch(3, 1, "Comments", "When someone comments on your work", "comment", 1);
        addPushSwitch(15, 2, "Activities and offers", "News of activities, rewards and membership offers", "binary", 0);
        // content: two operations activities, one open for entries, one ended
        addActivity("Autumn colours", "Show the season in a picture", "Enter a work in warm autumn colours; the most liked win.", "CONTRIBUTING", 1);
        addActivity("City at night", "Lights after dark", "Works of cities after sunset.", "ENDED", 0);
        // content: a comment from each of the other creators on the first two works of each creator
        for (Work work : all) {
            if (work.published && (work.id - work.userId) <= 2) {
                for (long commenter : userIds) {
                    if (commenter != work.userId) {
                        addComment(work.id, commenter, "Lovely, " + users.get(work.userId).name + "!");
                    }
                }
            }
        }
        // content: under the first of those comments on each work, a reply from each other creator
        Set<Long> answered = new HashSet<>();
        for (Comment first : new ArrayList<>(comments)) {
            if (answered.add(first.workId)) {
                for (long replier : userIds) {
                    if (replier != first.userId) {
                        addComment(first.workId, replier, "Agreed, " + users.get(first.userId).name + "!").parentId = first.id;
                    }
                }
            }
        }
        // content: the first creator's third work ("Night market") was made from its first upload
        madeFromPicture(all.get(2), assetsOf(users.get(userIds.get(0)), false, false).get(1));
        // home: one short play, Chen's, published before the creators' works
        Work skit = addWork(userIds.get(2), "video", "Moonlit ferry, part 1", 720, 1280);
        skit.category = SKIT;
        skit.createTime = now - 20 * 3_600_000L;
        skit.published = true;
    }

    /**
     * content: the work made from the creator's upload, with its task as the server keeps it: an
     * image-to-image task whose input is the picture, and whose prompt payload (json_prompt, the
     * prompt's parts) names that input beside the prompt's words.
     */
    private void madeFromPicture(Work work, Asset picture) {
        JsonArray parts = new JsonArray();
        JsonObject media = new JsonObject();
        media.addProperty("type", "image");
        media.addProperty("text", picture.name);
        media.addProperty("subtype", "image");
        media.addProperty("id", "input");
        parts.add(media);
        JsonObject words = new JsonObject();
        words.addProperty("type", "text");
        words.addProperty("text", work.prompt);
        parts.add(words);
        JsonObject task = new JsonObject();
        task.addProperty("type", "mmu_img2img_aiweb");
        JsonArray arguments = new JsonArray();
        JsonObject prompt = new JsonObject();
        prompt.addProperty("name", "prompt");
        prompt.addProperty("value", work.prompt);
        arguments.add(prompt);
        task.add("arguments", arguments);
        JsonArray inputs = new JsonArray();
        JsonObject input = new JsonObject();
        input.addProperty("name", "input");
        input.addProperty("inputType", "URL");
        input.addProperty("url", picture.url);
        inputs.add(input);
        task.add("inputs", inputs);
        JsonArray payloads = new JsonArray();
        JsonObject jsonPrompt = new JsonObject();
        jsonPrompt.addProperty("name", "json_prompt");
        jsonPrompt.addProperty("value", parts.toString());
        payloads.add(jsonPrompt);
        task.add("callbackPayloads", payloads);
        work.taskInfo = task;
    }

    /** content: an activity with every other published work, from the given offset, entered in it. */
    private void addActivity(String title, String subtitle, String desc, String status, int offset) {
        Activity activity = new Activity();
        activity.id = nextId();
        activity.title = title;
        activity.subtitle = subtitle;
        activity.desc = desc;
        activity.status = status;
        activity.cover = picture("activity_" + activity.id, 1080, 608);
        List<Work> published = feed(null, null);
        for (int i = offset; i < published.size(); i += 2) {
            activity.workIds.add(published.get(i).id);
        }
        activities.put(activity.id, activity);
    }

    private void addPushSwitch(long id, int groupId, String name, String description, String type, int value) {
        PushSwitch pushSwitch = new PushSwitch();
        pushSwitch.id = id;
        pushSwitch.groupId = groupId;
        pushSwitch.name = name;
        pushSwitch.description = description;
        pushSwitch.type = type;
        pushSwitch.value = value;
        pushSwitches.add(pushSwitch);
    }

    public User addUser(String name) {
        User user = new User();
        user.id = nextId();
        user.name = name;
        user.avatar = picture("avatar_" + user.id, 200, 200);
        // a new account's credits, to generate with (the seeded creators get their own below)
        user.points = 60;
        users.put(user.id, user);
        return user;
    }

    public Work addWork(long userId, String contentType, String title, int width, int height) {
        Work work = new Work();
        work.id = nextId();
        work.userId = userId;
        work.contentType = contentType;
        work.title = title;
        work.prompt = title.toLowerCase(Locale.ROOT);
        work.width = width;
        work.height = height;
        work.cover = picture("work_" + work.id, width, height);
        work.url = "video".equals(contentType) ? baseUrl + "static/work_" + work.id + ".mp4" : work.cover;
        work.createTime = System.currentTimeMillis();
        works.put(work.id, work);
        return work;
    }

    public Comment addComment(long workId, long userId, String text) {
        Comment comment = new Comment();
        comment.id = nextId();
        comment.workId = workId;
        comment.userId = userId;
        comment.text = text;
        comment.createTime = System.currentTimeMillis();
        comments.add(comment);
        return comment;
    }

    public Asset addAsset(long userId, String type, String name, boolean element) {
        Asset asset = new Asset();
        asset.id = nextId();
        asset.userId = userId;
        asset.type = type;
        asset.name = name;
        asset.element = element;
        asset.width = 720;
        asset.height = 720;
        asset.url = picture("asset_" + asset.id, asset.width, asset.height);
        asset.createTime = System.currentTimeMillis();
        assets.put(asset.id, asset);
        return asset;
    }

    /** The user's uploads (element false) or elements, newest first; only favoured ones if asked. */
    public List<Asset> assetsOf(User user, boolean element, boolean favoredOnly) {
        List<Asset> list = new ArrayList<>();
        for (Asset asset : assets.values()) {
            if (asset.userId == user.id && asset.element == element && (!favoredOnly || asset.favored)) {
                list.add(0, asset);
            }
        }
        return list;
    }

    /** The URL of a placeholder picture the server draws. */
    public String picture(String name, int width, int height) {
        return baseUrl + "static/" + name + "_" + width + "x" + height + ".png";
    }

    public int likeCount(long workId) {
        int count = 0;
        for (String like : likes) {
            if (like.endsWith(":" + workId)) {
                count++;
            }
        }
        return count;
    }

    public boolean liked(User user, long workId) {
        return user != null && likes.contains(user.id + ":" + workId);
    }

    /**
     * Published works, newest first, of the content type ("image", "video", or null for all) whose
     * title or prompt holds the keyword (null for all).
     */
    public List<Work> feed(String contentType, String keyword) {
        List<Work> list = new ArrayList<>();
        for (Work work : works.values()) {
            if (work.published && (contentType == null || contentType.equals(work.contentType))
                    && (keyword == null || (work.title + " " + work.prompt).toLowerCase(Locale.ROOT)
                    .contains(keyword.toLowerCase(Locale.ROOT)))) {
                list.add(work);
            }
        }
        list.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return list;
    }

    /** The published works the viewer sees in feeds and search: none of a user the viewer (null: a visitor) blocked. */
    public List<Work> feed(String contentType, String keyword, User viewer) {
        List<Work> list = feed(contentType, keyword);
        list.removeIf(work -> blocked(viewer, work.userId));
        return list;
    }

    public boolean blocked(User viewer, long userId) {
        return viewer != null && blocks.contains(viewer.id + ":" + userId);
    }

    /** The user whose session token the request carries (in a cookie or a token parameter), or null. */
    public User userOf(RecordedRequest request) {
        String cookies = request.getHeader("Cookie");
        String token = request.getRequestUrl().queryParameter("token");
        for (User user : users.values()) {
            if (!user.token.isEmpty() && (user.token.equals(token)
                    || cookies != null && (";" + cookies.replace(" ", "") + ";").contains("=" + user.token + ";"))) {
                return user;
            }
        }
        return null;
    }
}
