package backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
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
    }

    public static final class Work {
        public long id;
        public long userId;
        /** "image" or "video". */
        public String contentType;
        public String title;
        public String prompt;
        public String url;
        public String cover;
        public int width;
        public int height;
        public long createTime;
        public boolean published;
    }

    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<Long, Work> works = new LinkedHashMap<>();
    /** "userId:workId" of each like. */
    public final Set<String> likes = new HashSet<>();
    /** "followerId:userId" of each follow. */
    public final Set<String> follows = new HashSet<>();
    /** The home feed's categories: name (as the app asks for it) to caption. */
    public final Map<String, String> categories = new LinkedHashMap<>();

    /** account: the accounts each phone ("+86 13800000001") signs in to, and the code last sent to each phone. */
    public final Map<String, List<Long>> phoneAccounts = new LinkedHashMap<>();
    public final Map<String, String> sentCodes = new LinkedHashMap<>();
    /** account: the account of each email, each account's password, and the code last sent to each email. */
    public final Map<String, Long> emailAccounts = new LinkedHashMap<>();
    public final Map<Long, String> passwords = new LinkedHashMap<>();
    public final Map<String, String> emailCodes = new LinkedHashMap<>();
    /** The token of each login that offered a phone's accounts to pick from, and its phone. */
    public final Map<String, String> multiLoginTokens = new LinkedHashMap<>();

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
        for (int i = 0; i < all.size(); i++) {
            for (int u = 0; u < i % userIds.size(); u++) {
                likes.add(userIds.get(u) + ":" + all.get(i).id);
            }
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
        categories.put("recommend", "For you");
        categories.put("work_video", "Videos");
        categories.put("work_image", "Images");
        categories.put("skit", "Shorts");
    }

    public User addUser(String name) {
        User user = new User();
        user.id = nextId();
        user.name = name;
        user.avatar = picture("avatar_" + user.id, 200, 200);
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
