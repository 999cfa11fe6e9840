package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The create area's endpoints: the template page (the templates that fit a work, a work remade
 * with one, the remake published as a new work), the publish page (a work made public, or the
 * page's own uploaded clip published as a new work), the
 * generation tasks the create pages submit and the result page follows, and the asset picker's
 * History works, and uploads (the token an upload is issued, the upload SDK stand-in's bytes for
 * it, the uploaded file's check and the file itself). Generation is a plain stand-in: a remake or a
 * task finishes at once with a placeholder picture (or, for a video, a placeholder clip) that
 * this server serves.
 */
public final class CreateRoutes implements Routes {
    /** ValmeDexStatus codes a task goes through here. */
    private static final int QUEUING = 5;
    static final int FAIL = 50;
    private static final int COMPLETED = 99;
    /** The longest introduction a publish takes (the publish page counts up to it: "12/800"). */
    private static final int INTRODUCTION_LIMIT = 800;
    /** The tasks the generation stand-in has failed so far. */
    private int failed;
    /** The video mask editor's open sessions: the clip each state names. */
    private final Map<String, Store.Work> maskSessions = new java.util.HashMap<>();

    @Override
    public void register(BackendServer server) {
        // the templates a work can be remade with; the first is the one recommended
        server.on("GET", "app/templateCreatives/matchTemplates", call -> {
            Store.Work work = work(call, call.param("workId"));
            if (work == null) {
                return Reply.error(404, "No such work");
            }
            List<Object> templates = new ArrayList<>();
            for (Store.Template template : call.store.templates.values()) {
                templates.add(Reply.obj("id", String.valueOf(template.id), "title", template.title,
                        "coverUrl", template.cover, "defaultCoverUrl", template.cover, "activeCoverUrl", template.cover));
            }
            String recommended = call.store.templates.isEmpty() ? "" : String.valueOf(call.store.templates.keySet().iterator().next());
            return Reply.ok("data", Reply.obj("recommendTemplateId", recommended, "usableTemplates", templates));
        });
        // the work remade with a template: its picture or clip, at the work's size
        server.on("POST", "app/templateCreatives/create", call -> {
            Store.Work work = work(call, call.param("workId"));
            Store.Template template = template(call, call.param("templateId"));
            if (work == null || template == null) {
                return Reply.error(404, "No such work or template");
            }
            String resource = remake(call.store, work, template);
            return Reply.ok("data", Reply.obj("resource", resource, "cover", remakeCover(call.store, work, template),
                    "contentType", work.contentType));
        });
        server.on("POST", "app/works/publishWork", CreateRoutes::publishWork);
        server.on("POST", "app/skit/publish", CreateRoutes::publishUpload);
        // a generation task: queued for the caller; the stand-in runs it when its status is asked
        server.on("POST", "app/task/submit", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            JsonObject info = call.json();
            String type = info.has("type") ? info.get("type").getAsString() : "";
            if (type.isEmpty()) {
                return Reply.error(400, "The task has no type");
            }
            // the task's price is taken from the caller's credits; too few, and the task is refused
            // as PAYMENT_FAIL (53), on which the create pages offer the credits sheet
            if (me.points * 100 < price(info)) {
                return Reply.ok("data", Reply.obj("works", new ArrayList<>(), "status", 53, "message", "Not enough credits"));
            }
            me.points -= price(info) / 100;
            Store.Task task = new Store.Task();
            task.id = call.store.nextId();
            task.userId = me.id;
            task.type = type;
            task.taskInfo = info;
            task.status = QUEUING;
            task.createTime = System.currentTimeMillis();
            call.store.tasks.put(task.id, task);
            return Reply.ok("data", taskItem(call, task));
        });
        // the caller's tasks taken off the create page's list (a failed task's Delete)
        server.on("POST", "app/task/del", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            JsonObject request = call.json();
            JsonArray ids = request.has("taskIds") && request.get("taskIds").isJsonArray() ? request.getAsJsonArray("taskIds") : new JsonArray();
            for (JsonElement id : ids) {
                Store.Task task = call.store.tasks.get(id.getAsLong());
                if (task == null || task.userId != me.id) {
                    return Reply.error(404, "No such task");
                }
            }
            for (JsonElement id : ids) {
                call.store.tasks.remove(id.getAsLong());
            }
            return Reply.ok();
        });
        // the caller's tasks seen (the assets tab opened: no ids); the app drops the answer and the
        // store keeps no seen mark, so a signed-in caller's own tasks are taken as they are
        server.on("POST", "app/task/view", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            JsonObject request = call.json();
            for (JsonElement id : request.has("taskIds") && request.get("taskIds").isJsonArray() ? request.getAsJsonArray("taskIds") : new JsonArray()) {
                Store.Task task = call.store.tasks.get(id.getAsLong());
                if (task == null || task.userId != me.id) {
                    return Reply.error(404, "No such task");
                }
            }
            return Reply.ok("data", Reply.obj("data", 0));
        });
        // a made task generated again (a row's Regenerate): the caller's task named by the request is
        // queued anew as a new task with the same type and settings; the answer is the new task and
        // the works it is making (ids and kinds), which the create page adds as rows and follows
        server.on("POST", "app/task/works", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            JsonObject request = call.json();
            Store.Task made = request.has("taskId") && !request.get("taskId").isJsonNull()
                    ? call.store.tasks.get(request.get("taskId").getAsLong()) : null;
            if (made == null || made.userId != me.id) {
                return Reply.error(404, "No such task");
            }
            // a new task: its price is taken as at a submit (the page toasts a refusal)
            if (me.points * 100 < price(made.taskInfo)) {
                return Reply.error(400, "Not enough credits");
            }
            me.points -= price(made.taskInfo) / 100;
            Store.Task task = new Store.Task();
            task.id = call.store.nextId();
            task.userId = me.id;
            task.type = made.type;
            task.taskInfo = made.taskInfo.deepCopy();
            task.status = QUEUING;
            task.createTime = System.currentTimeMillis();
            call.store.tasks.put(task.id, task);
            Map<String, Object> item = taskItem(call, task);
            List<Object> works = new ArrayList<>();
            for (Object work : (List<?>) item.get("works")) {
                works.add(Reply.obj("id", String.valueOf(((Map<?, ?>) work).get("workId")), "type", ((Map<?, ?>) work).get("contentType")));
            }
            return Reply.ok("data", Reply.obj("task", item.get("task"), "taskWorks", works));
        });
        // a clip the create page takes as an input, made ready for a task (omni_base_video_preprocess,
        // a plain stand-in of the normalizing), or cut by the AI audio page (video_basic_editing, a
        // plain stand-in: nothing is cut): the caller's uploaded or made clip answers itself as
        // the normalized clip, with a cover, its size and its length (an upload's: five seconds)
        server.on("POST", "app/task/preprocess", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            JsonObject info = call.json();
            String type = info.has("type") ? info.get("type").getAsString() : "";
            JsonArray inputs = info.has("inputs") && info.get("inputs").isJsonArray() ? info.getAsJsonArray("inputs") : new JsonArray();
            if (type.startsWith("multi_modal_video_edit_") && inputs.size() == 1) {
                return maskEdit(call, me, type, info, inputs.get(0).getAsJsonObject());
            }
            if (!("omni_base_video_preprocess".equals(type) || "video_basic_editing".equals(type)) || inputs.size() != 1) {
                return Reply.error(400, "Nothing to preprocess");
            }
            JsonObject input = inputs.get(0).getAsJsonObject();
            String url = input.has("url") && !input.get("url").isJsonNull() ? input.get("url").getAsString() : "";
            for (Store.Asset asset : call.store.assets.values()) {
                if (asset.userId == me.id && "video".equals(asset.type) && asset.url.equals(url)) {
                    return preprocessed(call, asset.url, call.store.picture("upload_" + asset.id + "_cover", asset.width, asset.height),
                            asset.width, asset.height, UPLOAD_CLIP_MS);
                }
            }
            for (Store.Work work : call.store.works.values()) {
                if (work.userId == me.id && "video".equals(work.contentType) && work.url.equals(url)) {
                    return preprocessed(call, work.url, work.cover, work.width, work.height, duration(work));
                }
            }
            return Reply.error(404, "No such clip");
        });
        // the create page's intent recognition: what the task asks for, and the options that fit it
        server.on("POST", "app/omni/intent-recognition-submit-config", call -> {
            JsonObject info = call.json();
            String type = info.has("type") ? info.get("type").getAsString() : "";
            boolean video = type.toLowerCase(Locale.ROOT).contains("video");
            int references = info.has("inputs") && info.get("inputs").isJsonArray() ? info.getAsJsonArray("inputs").size() : 0;
            String recognition = (video ? "video" : "image") + (references > 0 ? "_from_" + references + "_references" : "_from_text");
            List<Object> ratios = new ArrayList<>();
            for (String ratio : new String[]{"1:1", "3:4", "9:16", "16:9"}) {
                ratios.add(Reply.obj("id", ratio, "name", ratio, "allowChoose", "true", "customDesc", "",
                        "messages", Reply.obj("ableMessage", "", "supportStoryMode", "true")));
            }
            List<Object> groups = new ArrayList<>();
            // a clip from a picture is recommended the listed ratio nearest the picture's shape
            groups.add(Reply.obj("id", "aspect_ratio", "name", "Aspect ratio", "recommend", video ? pictureRatio(call.store, info) : "1:1",
                    "choices", ratios, "templateId", "aspect_ratio", "chooseType", "single"));
            // the quality: a picture's resolution or a clip's mode (the row reads it, e.g. "2K", "1080p")
            String quality = video ? "model_mode" : "img_resolution";
            groups.add(Reply.obj("id", quality, "name", "Quality", "recommend", video ? "pro" : "2k", "templateId", quality,
                    "chooseType", "single", "choices", Arrays.asList(
                            Reply.obj("id", video ? "std" : "1k", "name", video ? "720p" : "1K", "allowChoose", "true", "customDesc", ""),
                            Reply.obj("id", video ? "pro" : "2k", "name", video ? "1080p" : "2K", "allowChoose", "true", "customDesc", ""))));
            // how many pictures a task makes, or how long its clip runs
            String option = video ? "duration" : "imageCount";
            List<Object> choices = new ArrayList<>();
            for (String choice : video ? new String[]{"5", "10"} : new String[]{"1", "2", "3", "4"}) {
                choices.add(Reply.obj("id", choice, "name", video ? choice + "s" : choice, "allowChoose", "true", "customDesc", ""));
            }
            groups.add(Reply.obj("id", option, "name", video ? "Duration" : "Number of pictures", "recommend", video ? "5" : "1",
                    "choices", choices, "templateId", option, "chooseType", "single"));
            return Reply.ok("data", Reply.obj("configTemplateList", groups,
                    "intentRecognitionResponse", Reply.obj("requestType", type, "recommendType", "", "omniRecognition", recognition)));
        });
        // what a task would cost (a plain stand-in of billing): a credit a picture (an editor's two), ten a clip of five
        // seconds, twenty of ten, no offer; the create page's generate button shows it and stays off until it has one
        server.on("POST", "app/task/price", call -> {
            int amount = price(call.json());
            return Reply.ok("data", Reply.obj("price", Reply.obj("originalAmount", amount, "payAmount", amount,
                    "offerType", 0, "tips", "")));
        });
        // the price table a work's page reads (its clip extension's credits), at the same prices
        server.on("GET", "app/task/task_price", call -> Reply.ok("data", Reply.obj("xtv", 1000, "xtvhq", 1000,
                "t2i", 100, "i2i", 100)));
        // the create page's params panel: the model versions' additions and promotions
        // (ValmeDexSupportVersionData; the store keeps none), read with the caller's app/user/info
        server.on("GET", "app/task/support-version", call -> Reply.ok("data", Reply.obj("addition", new ArrayList<>(),
                "promotion", new ArrayList<>())));
        // the params panel's reward activities (ActivityRewardData; the store keeps none)
        server.on("GET", "app/reward/activity/list", call -> Reply.ok("data", Reply.obj("activityList", new ArrayList<>())));
        // the create page's list: the caller's tasks with their works, oldest first (the page lays its
        // rows out down to the newest: a new task's row goes at its foot), all on one page (the page's paging
        // runs the other way, see the README's create pages)
        server.on("GET", "app/user/works/personal/feeds", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            List<Store.Task> mine = new ArrayList<>();
            for (Store.Task task : call.store.tasks.values()) {
                if (task.userId == me.id) {
                    mine.add(task);
                }
            }
            List<Object> history = new ArrayList<>();
            for (Store.Task task : mine) {
                history.add(taskItem(call, task));
            }
            return Reply.ok("pcursor", "no_more", "data", Reply.obj("history", history));
        });
        // the asset picker's History works: the caller's works, newest first, of the picker's media
        // type ("" for both), each in its task's history entry (the store keeps no favourite works)
        server.on("GET", "app/user/works/personal/v2", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            String type = call.param("contentType", "");
            List<Store.Work> works = new ArrayList<>();
            for (Store.Work work : call.store.works.values()) {
                if (work.userId == me.id && (type.isEmpty() || type.equals(work.contentType))
                        && !"true".equals(call.param("favored"))) {
                    works.add(work);
                }
            }
            works.sort((a, b) -> Long.compare(b.createTime, a.createTime));
            List<Object> history = new ArrayList<>();
            for (Store.Work work : works) {
                Store.Task made = null;
                for (Store.Task task : call.store.tasks.values()) {
                    if (task.workIds.contains(work.id)) {
                        made = task;
                    }
                }
                List<Object> one = new ArrayList<>();
                one.add(workItem(work, made));
                history.add(Reply.obj("works", one, "status", COMPLETED, "message", ""));
            }
            return Reply.ok("pcursor", "no_more", "data", Reply.obj("history", history));
        });
        // the create page's skill tabs: a few ready-made starts, each with one prompt to begin from
        server.on("GET", "app/omni/pre-skill/recommend/combine", call -> {
            String[][] skills = {
                    {"Portrait", "A portrait in soft window light"},
                    {"Landscape", "A misty valley at sunrise"},
                    {"Product", "A glass bottle on a marble table, studio light"}};
            List<Object> data = new ArrayList<>();
            for (String[] skill : skills) {
                String id = skill[0].toLowerCase(Locale.ROOT);
                Map<String, Object> recommendation = Reply.obj("prompt", skill[1], "skill", id,
                        "coverUrl", "", "webpUrl", "", "webpPreviewUrl", "", "resultUrl", "", "resources", new ArrayList<>());
                List<Object> recommendations = new ArrayList<>();
                recommendations.add(recommendation);
                List<Object> subSkills = new ArrayList<>();
                subSkills.add(Reply.obj("subSkillId", id, "subSkillName", skill[0], "recommendList", recommendations));
                data.add(Reply.obj("skillName", skill[0], "skillIconUrl", "", "subSkillList", subSkills));
            }
            return Reply.ok("data", data);
        });
        // an element of the caller's as the create page re-reads it for a task it re-edits
        server.on("GET", "app/elements/query", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            for (Store.Asset asset : call.store.assetsOf(me, true, false)) {
                if (String.valueOf(asset.id).equals(call.param("id"))) {
                    Map<String, Object> file = Reply.obj("resource", asset.url, "width", asset.width, "height", asset.height);
                    return Reply.ok("data", Reply.obj("id", String.valueOf(asset.id), "name", asset.name, "type", asset.type,
                            "userId", asset.userId, "favored", asset.favored, "createTime", asset.createTime,
                            "updateTime", asset.createTime, "cover", file, "resources", Arrays.asList(file)));
                }
            }
            return Reply.error(404, "No such element");
        });
        server.on("GET", "app/task/status", call -> {
            Store.Task task = call.store.tasks.get(parseId(call.param("taskId")));
            if (task == null) {
                return Reply.error(404, "No such task");
            }
            if (task.status == QUEUING) {
                generate(call.store, task);
            }
            return Reply.ok("data", taskItem(call, task));
        });
        // the reference-area editor's segmentation of its pictures (a plain stand-in, as the
        // generation is): each segment lists one mask a picture sent, in their order, and finds no
        // subject, face, hair or clothing in any, so the editor offers the smart and custom areas
        server.on("POST", "app/task/recognize", call -> {
            JsonObject request = call.json();
            int pictures = request.has("imgList") && request.get("imgList").isJsonArray() ? request.getAsJsonArray("imgList").size() : 0;
            List<Object> segments = new ArrayList<>();
            for (String segment : new String[]{"subject", "only_face", "with_hair", "cloth"}) {
                List<Object> masks = new ArrayList<>();
                for (int i = 0; i < pictures; i++) {
                    masks.add(Reply.obj("url", "", "containSegRes", false, "type", segment));
                }
                segments.add(Reply.obj("name", segment, "mask", masks));
            }
            return Reply.ok("data", Reply.obj("status", 1, "message", "", "segmentResult", segments));
        });
        // an upload's first step: a token for the caller's file and the upload server to send it to
        // (this server, host:port)
        server.on("GET", "app/upload/issue/token", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            Store.Upload upload = new Store.Upload();
            upload.token = "upload-" + call.store.nextId();
            upload.userId = me.id;
            upload.fileName = call.param("filename", "file");
            call.store.uploads.put(upload.token, upload);
            HttpUrl self = HttpUrl.get(call.store.baseUrl);
            return Reply.ok("data", Reply.obj("httpEndpoints", Arrays.asList(self.host() + ":" + self.port()),
                    "token", upload.token));
        });
        // the upload SDK stand-in's upload: the file's bytes, in base64, for an issued token
        server.on("POST", "api/upload/file", call -> {
            Store.Upload upload = call.store.uploads.get(call.param("token", ""));
            if (upload == null) {
                return Reply.error(404, "No such upload token");
            }
            try {
                upload.bytes = Base64.getDecoder().decode(call.body.trim());
            } catch (IllegalArgumentException notBase64) {
                return Reply.error(400, "The file is not in base64");
            }
            upload.mediaType = call.param("mediaType", "Unknown");
            upload.fileToken = "file-" + call.store.nextId();
            return Reply.ok("fileToken", upload.fileToken);
        });
        // an uploaded file, at the url its upload's check answered
        server.on("GET", "upload/files/{name}", call -> {
            String name = call.request.getRequestUrl().pathSegments().get(2);
            Store.Upload upload = uploaded(call.store, name.contains(".") ? name.substring(0, name.indexOf('.')) : name);
            if (upload == null) {
                return new MockResponse().setResponseCode(404);
            }
            String type = URLConnection.guessContentTypeFromName(upload.fileName);
            return new MockResponse().setHeader("Content-Type", type == null ? "application/octet-stream" : type)
                    .setBody(new Buffer().write(upload.bytes));
        });
        // an upload's second step: the caller's uploaded file checked for its use (the type: "mask",
        // or "" for a task's input); its url; a picture or clip joins the caller's uploads
        server.on("GET", "app/upload/verify/token", call -> {
            Store.Upload upload = ownUpload(call);
            if (upload == null) {
                return call.user() == null ? Reply.notSignedIn() : Reply.error(404, "No such upload");
            }
            return Reply.ok("data", Reply.obj("url", keep(call.store, upload).url, "message", ""));
        });
        // the same for a clip: its url and a cover picture
        server.on("GET", "app/upload/verify/video", call -> {
            Store.Upload upload = ownUpload(call);
            if (upload == null) {
                return call.user() == null ? Reply.notSignedIn() : Reply.error(404, "No such upload");
            }
            Store.Asset asset = keep(call.store, upload);
            String cover = asset.cover;
            return Reply.ok("data", Reply.obj("httpEndpoints", new ArrayList<>(), "token", upload.fileToken,
                    "resourceUrl", asset.url, "coverUrl", cover, "cover", Reply.obj("resource", cover,
                            "width", asset.width, "height", asset.height, "duration", UPLOAD_CLIP_MS, "resourceKey", upload.fileToken)));
        });
        // the remake published as the caller's new work
        server.on("POST", "app/templateCreatives/publish", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            Store.Work work = work(call, call.param("creativeId"));
            Store.Template template = template(call, call.param("templateId"));
            if (work == null || template == null) {
                return Reply.error(404, "No such work or template");
            }
            if (call.param("introduction", "").length() > INTRODUCTION_LIMIT) {
                return introductionTooLong();
            }
            Store.Work remake = call.store.addWork(me.id, work.contentType,
                    call.param("title", work.title + " (" + template.title + ")"), work.width, work.height);
            remake.prompt = work.prompt;
            remake.introduction = call.param("introduction", null);
            remake.url = remake(call.store, work, template);
            remake.cover = remakeCover(call.store, work, template);
            remake.published = true;
            // the remake keeps the work's task settings (a clip's length)
            remake.taskInfo = work.taskInfo;
            return Reply.ok("data", Reply.obj("creativeId", String.valueOf(remake.id)));
        });
    }

    /** The refusal of a publish whose introduction is longer than the page's counter allows. */
    private static Object introductionTooLong() {
        return Reply.error(400, "The introduction can have at most " + INTRODUCTION_LIMIT + " characters");
    }

    /** The caller's publish: their own work, with the title and introduction given, made public. */
    private static Object publishWork(Call call) {
        Store.User me = call.user();
        if (me == null) {
            return Reply.notSignedIn();
        }
        Store.Work work = work(call, call.param("workId"));
        if (work == null) {
            return Reply.error(404, "No such work");
        }
        if (work.userId != me.id) {
            return Reply.error(403, "Only your own works can be published");
        }
        if (call.param("introduction", "").length() > INTRODUCTION_LIMIT) {
            return introductionTooLong();
        }
        work.title = call.param("title", work.title);
        work.introduction = call.param("introduction", work.introduction);
        work.published = true;
        return Reply.ok();
    }

    /**
     * The publish page's own clip (no work: a local file it uploaded, named by the upload's token):
     * a new public work of the caller's, a skit (app/skit lists it), the clip with its cover,
     * entered in the activity named while that takes entries.
     */
    private static Object publishUpload(Call call) throws IOException {
        Store.User me = call.user();
        if (me == null) {
            return Reply.notSignedIn();
        }
        Store.Upload upload = uploaded(call.store, call.param("resourceToken", ""));
        if (upload == null || upload.userId != me.id) {
            return Reply.error(404, "No such upload");
        }
        String introduction = call.param("introduction", "");
        if (introduction.length() > INTRODUCTION_LIMIT) {
            return introductionTooLong();
        }
        Store.Asset clip = keep(call.store, upload);
        String title = call.param("title", "");
        Store.Work work = call.store.addWork(me.id, "video", title.isEmpty() ? introduction : title, clip.width, clip.height);
        work.prompt = introduction;
        work.url = clip.url;
        work.cover = call.store.picture("upload_" + upload.fileToken + "_cover", clip.width, clip.height);
        work.published = true;
        work.category = Store.SKIT;
        Store.Activity activity = call.store.activities.get(parseId(call.param("activityId", "")));
        if (activity != null && "CONTRIBUTING".equals(activity.status)) {
            activity.workIds.add(0, work.id);
        }
        return Reply.ok("data", Reply.obj("status", "PUBLISHED", "skitId", String.valueOf(work.id),
                "resource", Reply.obj("url", work.url, "width", work.width, "height", work.height)));
    }

    /**
     * The generation stand-in: the task finishes with one work, a placeholder picture (a clip for
     * a video task) at the task's aspect ratio, titled by its prompt (or fails, making none).
     */
    private void generate(Store store, Store.Task task) {
        // with -Dbackend.failTasks=N (a run's failed generations), the first N tasks it runs fail
        // (counted as they fail, so a failed task deleted still counts)
        if (failed < Integer.getInteger("backend.failTasks", 0)) {
            failed++;
            task.status = FAIL;
            // the failed task's credits are returned, as its row says
            store.users.get(task.userId).points += price(task.taskInfo) / 100;
            return;
        }
        String prompt = argument(task.taskInfo, "prompt");
        boolean video = task.type.toLowerCase(Locale.ROOT).contains("video");
        String ratio = argument(task.taskInfo, "aspect_ratio");
        int width = 720;
        int height = 720;
        if (ratio.matches("\\d+:\\d+")) {
            String[] sides = ratio.split(":");
            height = width * Integer.parseInt(sides[1]) / Math.max(1, Integer.parseInt(sides[0]));
        } else if (inputWork(store, task.taskInfo) != null) {
            // an edit of a picture with no ratio of its own (a redraw, an erase) keeps its size
            width = inputWork(store, task.taskInfo).width;
            height = inputWork(store, task.taskInfo).height;
            // an expand (extendRatio: the space added at top, bottom, left and right, as shares
            // of the picture) grows it by that space, to the frame the user picked
            String[] extend = argument(task.taskInfo, "extendRatio").split(",");
            if (extend.length == 4) {
                height = Math.round(height * (1 + Float.parseFloat(extend[0]) + Float.parseFloat(extend[1])));
                width = Math.round(width * (1 + Float.parseFloat(extend[2]) + Float.parseFloat(extend[3])));
            }
        }
        // the task's imageCount of them (one when it names none)
        String count = argument(task.taskInfo, "imageCount");
        for (int i = 0; i < (count.matches("[1-9]") ? Integer.parseInt(count) : 1); i++) {
            Store.Work work = store.addWork(task.userId, video ? "video" : "image",
                    prompt.isEmpty() ? "Untitled" : prompt, width, height);
            work.prompt = prompt;
            work.published = false;
            // the work keeps the task as submitted: its prompt payload and inputs
            work.taskInfo = task.taskInfo;
            task.workIds.add(work.id);
        }
        task.status = COMPLETED;
    }

    /** Of 1:1, 3:4, 9:16 and 16:9, the one nearest the shape of the task's first picture input (an upload or a work); 16:9 without one. */
    private static String pictureRatio(Store store, JsonObject taskInfo) {
        JsonArray inputs = taskInfo.has("inputs") && taskInfo.get("inputs").isJsonArray() ? taskInfo.getAsJsonArray("inputs") : new JsonArray();
        for (JsonElement input : inputs) {
            String url = input.getAsJsonObject().has("url") ? input.getAsJsonObject().get("url").getAsString() : "";
            double shape = 0;
            for (Store.Asset asset : store.assets.values()) {
                shape = "image".equals(asset.type) && asset.url.equals(url) ? (double) asset.width / asset.height : shape;
            }
            for (Store.Work work : store.works.values()) {
                shape = "image".equals(work.contentType) && work.url.equals(url) ? (double) work.width / work.height : shape;
            }
            if (shape > 0) {
                String nearest = "16:9";
                for (String ratio : new String[]{"1:1", "3:4", "9:16", "16:9"}) {
                    String[] sides = ratio.split(":");
                    String[] best = nearest.split(":");
                    if (Math.abs(Math.log(shape * Double.parseDouble(sides[1]) / Double.parseDouble(sides[0])))
                            < Math.abs(Math.log(shape * Double.parseDouble(best[1]) / Double.parseDouble(best[0])))) {
                        nearest = ratio;
                    }
                }
                return nearest;
            }
        }
        return "16:9";
    }

    /** The work a task's "input" names (its fromWorkId), or null. */
    private static Store.Work inputWork(Store store, JsonObject taskInfo) {
        JsonArray inputs = taskInfo.has("inputs") && taskInfo.get("inputs").isJsonArray()
                ? taskInfo.getAsJsonArray("inputs") : new JsonArray();
        for (JsonElement input : inputs) {
            JsonObject source = input.getAsJsonObject();
            if (source.has("name") && "input".equals(source.get("name").getAsString()) && source.has("fromWorkId")
                    && !source.get("fromWorkId").isJsonNull()) {
                return store.works.get(parseId(source.get("fromWorkId").getAsString()));
            }
        }
        return null;
    }

    /**
     * What a task costs, in hundredths of a credit: a credit a picture (two for the work editors' expand, redraw and
     * erase, as their Generate shows: ImageEditCountObserver), two a second of clip (ten for five seconds).
     */
    private static int price(JsonObject info) {
        String type = info.has("type") ? info.get("type").getAsString() : "";
        String count = argument(info, "imageCount");
        String seconds = argument(info, "duration");
        return (type.toLowerCase(Locale.ROOT).contains("video") ? 200 * (seconds.matches("[1-9][0-9]?") ? Integer.parseInt(seconds) : 5)
                : type.startsWith("mmu_img2img_aiweb_v15_") ? 200 : 100)
                * (count.matches("[1-9]") ? Integer.parseInt(count) : 1);
    }

    /** The named argument of a submitted task ("" when it has none). */
    static String argument(JsonObject taskInfo, String name) {
        JsonArray arguments = taskInfo.has("arguments") && taskInfo.get("arguments").isJsonArray()
                ? taskInfo.getAsJsonArray("arguments") : new JsonArray();
        for (JsonElement argument : arguments) {
            JsonObject pair = argument.getAsJsonObject();
            if (pair.has("name") && name.equals(pair.get("name").getAsString()) && pair.has("value")
                    && !pair.get("value").isJsonNull()) {
                return pair.get("value").getAsString();
            }
        }
        return "";
    }

    /** A task as the task pages read it (WorkHistoryItem): the task record and its works. */
    static Map<String, Object> taskItem(Call call, Store.Task task) {
        List<Object> works = new ArrayList<>();
        for (long id : task.workIds) {
            works.add(workItem(call.store.works.get(id), task));
        }
        if ((task.status == QUEUING || task.status == FAIL) && works.isEmpty()) {
            // still queued: the works it is making, not made yet (the task's imageCount of them);
            // failed: those it could not make, each failed with it
            String count = argument(task.taskInfo, "imageCount");
            boolean video = task.type.toLowerCase(Locale.ROOT).contains("video");
            for (int i = 0; i < (count.matches("[1-9]") ? Integer.parseInt(count) : 1); i++) {
                works.add(Reply.obj("workId", 0, "taskId", task.id, "contentType", video ? "video" : "image",
                        "status", task.status, "createTime", task.createTime, "taskInfo", task.taskInfo));
            }
        }
        Map<String, Object> record = Reply.obj("id", task.id, "userId", task.userId, "type", task.type,
                "status", task.status, "createTime", task.createTime, "updateTime", task.createTime,
                "taskInfo", task.taskInfo);
        return Reply.obj("task", record, "works", works, "status", task.status, "message", "");
    }

    /**
     * The video mask editor's three steps (a plain stand-in of the segmentation): startSession opens
     * a session on the caller's clip (the clip itself as the normalized video, 30 fps, its
     * length, no marked frames yet); addPointsBox marks, on one frame, a square a quarter of the
     * clip's shorter side around each point sent (clearPointsBoxInFrame, no points, marks none);
     * propagateInVideo answers the clip and its cover as the tracked video. The session's state
     * names the clip's size.
     */
    private Map<String, Object> maskEdit(Call call, Store.User me, String type, JsonObject info, JsonObject input) {
        String url = input.has("url") && !input.get("url").isJsonNull() ? input.get("url").getAsString() : "";
        if ("multi_modal_video_edit_preprocess".equals(type)) {
            for (Store.Work work : call.store.works.values()) {
                if (work.userId == me.id && "video".equals(work.contentType) && work.url.equals(url)) {
                    String state = "sam2-state-" + call.store.nextId();
                    maskSessions.put(state, work);
                    return Reply.ok("data", Reply.obj("status", 0, "res", Reply.obj("inferenceState", state,
                            "normalizedVideo", work.url, "fps", "30", "duration", duration(work), "width", work.width,
                            "height", work.height, "frameMap", Reply.obj())));
                }
            }
            return Reply.error(404, "No such clip");
        }
        Store.Work work = maskSessions.get(url);
        if (work == null) {
            return Reply.error(404, "No such session");
        }
        if ("multi_modal_video_edit_sam2_tracking".equals(type)) {
            return Reply.ok("data", Reply.obj("status", 0, "res", Reply.obj("inferenceState", url,
                    "trackedVideo", work.url, "trackedCover", work.cover)));
        }
        JsonObject sam2Input = new JsonObject();
        for (JsonElement argument : info.has("arguments") ? info.getAsJsonArray("arguments") : new JsonArray()) {
            JsonObject pair = argument.getAsJsonObject();
            if (pair.has("name") && "sam2Input".equals(pair.get("name").getAsString()) && pair.has("value")) {
                sam2Input = com.google.gson.JsonParser.parseString(pair.get("value").getAsString()).getAsJsonObject();
            }
        }
        int frameIndex = sam2Input.has("frameIndex") ? sam2Input.get("frameIndex").getAsInt() : 0;
        JsonArray points = sam2Input.has("points") ? sam2Input.getAsJsonArray("points") : new JsonArray();
        int rows = work.height;
        int columns = work.width;
        int half = Math.min(rows, columns) / 8;
        // the mask's runs, column by column, starting with the background
        List<Integer> runs = new ArrayList<>();
        boolean inside = false;
        int run = 0;
        for (int column = 0; column < columns; column++) {
            for (int row = 0; row < rows; row++) {
                boolean marked = false;
                for (JsonElement point : points) {
                    JsonArray xy = point.getAsJsonArray();
                    if (Math.abs(column - xy.get(0).getAsFloat() * columns) <= half
                            && Math.abs(row - xy.get(1).getAsFloat() * rows) <= half) {
                        marked = true;
                        break;
                    }
                }
                if (marked != inside) {
                    runs.add(run);
                    run = 0;
                    inside = marked;
                }
                run++;
            }
        }
        runs.add(run);
        Map<String, Object> frame = Reply.obj("frameIndex", frameIndex, "results", List.of(Reply.obj("objectId", 0,
                "mask", Reply.obj("size", List.of(rows, columns), "counts", rleString(runs), "selectPos", points))));
        return Reply.ok("data", Reply.obj("status", 0, "res", Reply.obj("inferenceState", url,
                "output", new com.google.gson.Gson().toJson(frame))));
    }

    /** Run lengths in the compressed form segmentation masks are sent in (the mask view reads it). */
    private static String rleString(List<Integer> runs) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < runs.size(); i++) {
            long value = runs.get(i);
            if (i > 2) {
                value -= runs.get(i - 2);
            }
            boolean more = true;
            while (more) {
                long chunk = value & 0x1f;
                value >>= 5;
                more = (chunk & 0x10) != 0 ? value != -1 : value != 0;
                if (more) {
                    chunk |= 0x20;
                }
                text.append((char) (chunk + 48));
            }
        }
        return text.toString();
    }

    /** A clip made ready for a task (MediaResponse): itself, with its cover, size and length. */
    private static Map<String, Object> preprocessed(Call call, String url, String cover, int width, int height, long duration) {
        return Reply.ok("data", Reply.obj("status", 1, "message", "", "requestId", "preprocess-" + call.store.nextId(),
                "mediaInfo", Reply.obj("width", width, "height", height),
                "res", Reply.obj("normalizedVideo", url, "normalizedVideoCover", cover, "duration", duration,
                        "hasAudio", false, "width", width, "height", height, "fps", 30, "sampleAspectRatio", "1:1", "size", 0)));
    }

    /** A work as the create pages read it (ValmeDexWorkItem). */
    static Map<String, Object> workItem(Store.Work work, Store.Task task) {
        return Reply.obj("workId", work.id, "taskId", task == null ? 0 : task.id, "contentType", work.contentType,
                "title", work.title, "introduction", work.introduction != null ? work.introduction : work.prompt, "status", COMPLETED,
                "resource", Reply.obj("resource", work.url, "cover", work.cover, "width", work.width, "height", work.height,
                        "duration", duration(work)),
                "cover", Reply.obj("resource", work.cover, "width", work.width, "height", work.height),
                "createTime", work.createTime, "publishStatus", work.published ? "published" : "unpublished",
                "allowPublish", !work.published, "downloadInfo", ContentRoutes.downloadInfo(work),
                "creativeId", String.valueOf(work.id), "creativeType", "WORK",
                "taskInfo", task == null ? null : task.taskInfo);
    }

    /** How long an uploaded clip lasts, in ms (the stand-in reads no file's length): five seconds. */
    public static final long UPLOAD_CLIP_MS = 5000;

    /** How long a work's clip lasts, in ms: the duration its task asked for (seconds), else five seconds; 0 for a picture. */
    public static long duration(Store.Work work) {
        String seconds = work.taskInfo == null ? "" : argument(work.taskInfo, "duration");
        return !"video".equals(work.contentType) ? 0 : seconds.matches("[1-9][0-9]?") ? Integer.parseInt(seconds) * 1000L : 5000;
    }

    /** The upload whose file came with this key, or null. */
    private static Store.Upload uploaded(Store store, String fileToken) {
        for (Store.Upload upload : store.uploads.values()) {
            if (!upload.fileToken.isEmpty() && upload.fileToken.equals(fileToken)) {
                return upload;
            }
        }
        return null;
    }

    /** The caller's own upload named by the request's file token, or null. */
    private static Store.Upload ownUpload(Call call) {
        Store.User me = call.user();
        Store.Upload upload = uploaded(call.store, call.param("token", ""));
        return me == null || upload == null || upload.userId != me.id ? null : upload;
    }

    /**
     * The uploaded file as the caller's asset, at its url: a picture (at its size) or clip joins
     * the caller's uploads the first time it is checked; any other file (a mask) stays out of them.
     */
    private static Store.Asset keep(Store store, Store.Upload upload) throws IOException {
        String extension = upload.fileName.contains(".") ? upload.fileName.substring(upload.fileName.lastIndexOf('.')) : "";
        String url = store.baseUrl + "upload/files/" + upload.fileToken + extension;
        for (Store.Asset asset : store.assets.values()) {
            if (asset.url.equals(url)) {
                return asset;
            }
        }
        boolean video = upload.mediaType.startsWith("Video");
        Store.Asset asset = video || "Image".equals(upload.mediaType)
                ? store.addAsset(upload.userId, video ? "video" : "image", upload.fileName, false) : new Store.Asset();
        asset.url = url;
        BufferedImage picture = video ? null : ImageIO.read(new ByteArrayInputStream(upload.bytes));
        asset.width = picture == null ? 720 : picture.getWidth();
        asset.height = picture == null ? 720 : picture.getHeight();
        asset.cover = video ? store.picture("upload_" + upload.fileToken + "_cover", asset.width, asset.height) : null;
        return asset;
    }

    private static long parseId(String id) {
        try {
            return id == null ? -1 : Long.parseLong(id);
        } catch (NumberFormatException notAnId) {
            return -1;
        }
    }

    private static Store.Work work(Call call, String id) {
        return call.store.works.get(parseId(id));
    }

    private static Store.Template template(Call call, String id) {
        return call.store.templates.get(parseId(id));
    }

    private static String remakeCover(Store store, Store.Work work, Store.Template template) {
        return store.picture("work_" + work.id + "_template_" + template.id, work.width, work.height);
    }

    /** The generation stand-in's result for a work remade with a template. */
    private static String remake(Store store, Store.Work work, Store.Template template) {
        String cover = remakeCover(store, work, template);
        return "video".equals(work.contentType) ? cover.replace(".png", ".mp4") : cover;
    }

}
