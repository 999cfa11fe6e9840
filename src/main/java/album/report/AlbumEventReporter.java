/*
 * Builds analytics events for album screens and hands each one to the logger of
 * AlbumEventTracker.instance, with one static method per user action. Each method fills an
 * ElementPackage with an action name and often a JSON params string, may attach UrlPackage and
 * ContentPackage objects, and wraps them in a ClickEvent or, for publish and recommendation
 * popups, a ShowEvent. Many methods append the shared static taskId to the URL params, so callers
 * set taskId before reporting if events should carry the current task. The two JSON helpers turn
 * key/value pairs into params strings and fall back to an empty string on failure.
 */
package album.report;

import android.text.TextUtils;
import android.util.Pair;

import albumsdk.AlbumEventTracker;

import app.exception.JsonBuilder;
import com.google.gson.JsonObject;
import app.media.AlbumItem;
import app.startup2.LogOptFlag;
import app.util3.ErrorLogger;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.models.AlbumMedia;
import com.velbeno.utility.KLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AlbumEventReporter {

    /**
     * Read at the moment each event is built, so a change affects only later reports; left at its
     * empty default, events carry just "task_id=". Methods that never set UrlPackage params, such
     * as reportPreviewPhoto or reportPhotoOperation, don't include it.
     */
    public static String taskId = "";

    /**
     * Reports a click of type 1 on page 187, with an empty content package next to the element and
     * task id.
     */
    public static void reportSlideDownPackup() {

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();

        elementPackage.action2 = "SLIDE_DOWN_PACKUP";

        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();

        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        urlPackage.page = 187;

        ClientEvent.ClickEvent event = new ClientEvent.ClickEvent();
        event.type = 1;
        event.elementPackage = elementPackage;
        event.contentPackage = contentPackage;
        event.urlPackage = urlPackage;
        // The params are set through event.urlPackage after attaching it, which is the same object
        // as urlPackage, so page 187 and the task id end up together.
        event.urlPackage.params = "task_id=" + taskId;

        AlbumEventTracker.instance.getLogger().reportClickEvent(event);
    }

    public static void reportTakePicture() {

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();

        // 直接拍摄
        elementPackage.action2 = "CLICK_TAKE_PICTURE";
        elementPackage.type = 1;

        ClientEvent.ClickEvent event = new ClientEvent.ClickEvent();
        event.type = 1;
        event.elementPackage = elementPackage;
        // Unlike the slide-down report, this URL package carries only the task id, with no page
        // number and no content package.
        event.urlPackage = new ClientEvent.UrlPackage();
        event.urlPackage.params = "task_id=" + taskId;

        AlbumEventTracker.instance.getLogger().reportClickEvent(event);
    }

    public static void reportPreviewPhoto() {

        // Minimal event: only the action name is set, with no type, URL package or task id.
        ClientEvent.ClickEvent event = new ClientEvent.ClickEvent();
        event.elementPackage = new ClientEvent.ElementPackage();
        event.elementPackage.action2 = "PROFILE_PREVIEW_PHOTO";
        AlbumEventTracker.instance.getLogger().reportClickEvent(event);
    }

    /**
     * 埋点
     * 选择片段
     **/
    public static void reportSelectSegment() {
        // Carries only the action name and element type 1; there is no URL package, so no task id.
        ClientEvent.ClickEvent event = new ClientEvent.ClickEvent();
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "SELECT_KUAISHAN_SEGMENT";
        elementPackage.type = 1;
        event.elementPackage = elementPackage;
        AlbumEventTracker.instance.getLogger().reportClickEvent(event);
    }

    /**
     * Generic variant for callers that only need an action name; the string is stored unchanged
     * and nothing else is set.
     */
    public static void reportElementAction(String action) {
        ClientEvent.ClickEvent event = new ClientEvent.ClickEvent();
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = action;
        event.elementPackage = elementPackage;
        AlbumEventTracker.instance.getLogger().reportClickEvent(event);
    }

    public static void reportVideoPlayState(boolean isplay) {
        ClientEvent.ClickEvent event = new ClientEvent.ClickEvent();
        ClientEvent.ElementPackage element = new ClientEvent.ElementPackage();
        event.elementPackage = element;
        element.action2 = "VIDEO_PLAY_HALT";
        JsonBuilder builder;
        // Only the btn_name value differs between the branches, play when isplay is true and halt
        // otherwise; the action name stays VIDEO_PLAY_HALT in both.
        if (isplay) {
            builder = JsonBuilder.create();
            builder.putString("btn_name", "play");
        } else {
            builder = JsonBuilder.create();
            builder.putString("btn_name", "halt");
        }
        element.params = builder.toJsonString();

        AlbumEventTracker.instance.getLogger().reportClickEvent(event);
    }

    /**
     * Puts the pairs into one JSONObject in list order, so a repeated key keeps its last value,
     * e.g. (a,x) then (a,y) gives {"a":"y"}. If any put throws JSONException, the error is logged
     * and the whole result is the empty string rather than a partial object; an empty list gives
     * {}.
     */
    public static String listToJsonString(List<Pair<String, Object>> pairs) {
        JSONObject object = new JSONObject();
        try {
            for (Pair<String, Object> pair : pairs) {
                object.put(pair.first, pair.second);
            }
            return object.toString();
        } catch (JSONException e) {
            ErrorLogger.logThrowable(e);
            return "";
        }
    }

    /**
     * Sent as a show event rather than a click; the page is 187 when isAlbum is true and 313
     * otherwise.
     */
    public static void reportPublishClick(boolean isAlbum) {
        ClientEvent.ShowEvent showEvent = new ClientEvent.ShowEvent();
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.type = 1;
        elementPackage.action2 = "CLICK_TO_PUBLISH";
        showEvent.elementPackage = elementPackage;
        showEvent.urlPackage = new ClientEvent.UrlPackage();
        showEvent.urlPackage.params = "task_id=" + taskId;
        showEvent.urlPackage.page = isAlbum ? 187 : 313;
        AlbumEventTracker.instance.getLogger().reportShowEvent(showEvent);
    }

    /**
     * The caller's page string goes into page2, not the numeric page field.
     */
    public static void reportDeletePhoto(String page) {
        ClientEvent.ClickEvent event = new ClientEvent.ClickEvent();
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        event.elementPackage = elementPackage;
        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        event.urlPackage = urlPackage;
        event.urlPackage.page2 = page;
        event.urlPackage.params = "task_id=" + taskId;
        elementPackage.action2 = "DELETE_PHOTO";
        AlbumEventTracker.instance.getLogger().reportClickEvent(event);
    }

    public static void reportFastLocationSlide(String date) {
        ClientEvent.ClickEvent event = new ClientEvent.ClickEvent();
        event.urlPackage = new ClientEvent.UrlPackage();
        event.urlPackage.params = "task_id=" + taskId;

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "FAST_LOACTION_SLIDE";
        // The JSON is built by string concatenation instead of the JSON helpers, so date goes in
        // as-is between quotes, e.g. abc gives {"select_date":"abc"}.
        elementPackage.params = "{\"select_date\":\"" + date + "\"}";
        event.elementPackage = elementPackage;
        AlbumEventTracker.instance.getLogger().reportClickEvent(event);
    }

    /**
     * Varargs form of listToJsonString with the same ordering, overwrite and failure rules;
     * calling it with no pairs gives {}.
     */
    @SafeVarargs
    public static String pairsToJsonString(Pair<String, Object>... pairs) {
        JSONObject object = new JSONObject();
        try {
            for (Pair<String, Object> pair : pairs) {
                object.put(pair.first, pair.second);
            }
            return object.toString();
        } catch (JSONException e) {
            ErrorLogger.logThrowable(e);
            return "";
        }
    }

    public static void reportClickName(String tab) {
        // Delegates with action 406, the tab as element name, no content package or extra params,
        // and empty page2 and action2.
        reportElementClick(406, tab, null, null, "", "");
    }

    /**
     * 左右滑动相册
     */
    public static void reportSwitchPhoto(String index, int direction) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "SWITCH_PHOTO";
        // The index string is reported under the key cell_type, and the caller's direction value
        // is copied onto the event unchanged.
        elementPackage.params = pairsToJsonString(Pair.create("cell_type", index));
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientEvent.ClickEvent event = new ClientEvent.ClickEvent();
        event.direction = direction;
        event.type = 1;
        event.elementPackage = elementPackage;
        event.contentPackage = contentPackage;
        event.urlPackage = new ClientEvent.UrlPackage();
        event.urlPackage.params = "task_id=" + taskId;
        AlbumEventTracker.instance.getLogger().reportClickEvent(event);
    }

    /**
     * 相册页面，点击缩略图
     */
    public static void reportClickPhoto(String page, String params) {

        ClientEvent.ClickEvent event = new ClientEvent.ClickEvent();
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        event.elementPackage = elementPackage;

        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();

        event.urlPackage = urlPackage;
        event.urlPackage.page2 = page;
        event.urlPackage.params = "task_id=" + taskId;

        elementPackage.action2 = "CLICK_PHOTO";
        // The params argument is a single value stored under click_type, not a prepared JSON
        // string.
        elementPackage.params = pairsToJsonString(Pair.create("click_type", params));
        AlbumEventTracker.instance.getLogger().reportClickEvent(event);
    }

    public static void reportPhotoOperation(boolean isFullScreen, boolean isEnlarge) {

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "PHOTO_OPERATION";
        elementPackage.type = 1;
        JsonObject contentPackage = new JsonObject();
        // is_full_screen is stored as the string true or false, not a JSON boolean, and name
        // records enlarge or reduce. The URL package has page2 PHOTO_PREVIEW but no task id.
        contentPackage.addProperty("is_full_screen", String.valueOf(isFullScreen));

        if (isEnlarge) {
            contentPackage.addProperty("name", "enlarge");
        } else {
            contentPackage.addProperty("name", "reduce");
        }
        elementPackage.params = contentPackage.toString();

        ClientEvent.UrlPackage page = new ClientEvent.UrlPackage();
        page.page2 = "PHOTO_PREVIEW";

        ClientEvent.ClickEvent event = new ClientEvent.ClickEvent();
        event.type = 1;
        event.elementPackage = elementPackage;
        event.urlPackage = page;

        AlbumEventTracker.instance.getLogger().reportClickEvent(event);

    }

    /**
     * 选择的遮罩视频
     */
    public static void reportSelectMaskVideo(boolean isTotalDuration, long duration) {

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        JsonObject contentPackage = new JsonObject();
        // Uses the element name select_mask_video instead of an action2 code; duration stays a
        // JSON number and isTotalDuration a JSON boolean.
        contentPackage.addProperty("duration", duration);
        contentPackage.addProperty("isTotalDuration", isTotalDuration);
        elementPackage.params = contentPackage.toString();
        elementPackage.name = "select_mask_video";
        ClientEvent.ClickEvent event = new ClientEvent.ClickEvent();
        event.elementPackage = elementPackage;
        event.urlPackage = new ClientEvent.UrlPackage();
        event.urlPackage.params = "task_id=" + taskId;

        AlbumEventTracker.instance.getLogger().reportClickEvent(event);
    }

    /**
     * 预览视频
     * 预览大图
     * 预览live
     *
     * @param pos   click_position左、中
     */
    public static void reportPreviewImageClick(AlbumItem item, int index, String pos) {
        // Items that are not AlbumMedia are dropped before any logging.
        if (!(item instanceof AlbumMedia)) {
            return;
        }
        AlbumMedia media = (AlbumMedia) item;
        int type = media.type;

        String name = "unknown";
        // Types 1 and 2 map to preview_video and 0 to preview_picture; any other type keeps
        // unknown.
        if (type == 2 || type == 1) {
            name = "preview_video";
        } else if (type == 0) {
            name = "preview_picture";
        }

        // The debug log runs before the index check, so a negative index is still logged when
        // logging is on, but then nothing is reported.
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.a("AlbumLogger", "clickPreviewImageItem() called with: type = [" + type + "], index = [" + index + "]");
        }
        if (index < 0) {
            return;
        }
        //是live则改为preview_live
        if (media.getIsLivePhoto()) {
            // This override applies whatever the type, e.g. a live photo with type 0 is reported
            // as preview_live, not preview_picture.
            name = "preview_live";
        }

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        // Identified by the numeric action 406 plus name and index rather than an action2 code;
        // pos goes into params as click_position.
        elementPackage.action = 406;
        elementPackage.name = name;
        elementPackage.index = index;
        elementPackage.type = 1;
        List<Pair<String, Object>> params = new ArrayList<>(1);
        params.add(Pair.create("click_position", pos));
        elementPackage.params = listToJsonString(params);
        ClientEvent.ClickEvent event = new ClientEvent.ClickEvent();
        event.type = 1;
        event.elementPackage = elementPackage;

        AlbumEventTracker.instance.getLogger().reportClickEvent(event);

    }

    public static void reportAlbumRecoPopup(String content, String id, String groupName) {
        // Null or empty content suppresses the report; id and groupName are not checked and are
        // passed to JsonBuilder as given.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        ClientEvent.ShowEvent event = new ClientEvent.ShowEvent();

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "ALBUM_RECO_POPUP";

        JsonBuilder builder = JsonBuilder.create();
        builder.putString("content", content);
        builder.putString("id", id);
        builder.putString("group_name", groupName);

        elementPackage.params = builder.toJsonString();
        event.elementPackage = elementPackage;

        event.urlPackage = new ClientEvent.UrlPackage();
        event.urlPackage.params = "task_id=" + taskId;
        event.urlPackage.page = 187;
        AlbumEventTracker.instance.getLogger().reportShowEvent(event);

    }

    /**
     * 添加媒体文件按钮的选择
     */
    public static void reportPickPicture(String page, boolean isSelect, boolean isUseTemplate) {

        ClientEvent.ClickEvent event = new ClientEvent.ClickEvent();
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        JsonObject response = new JsonObject();
        // status is the string select or unselect, while is_use_template stays a JSON boolean.
        response.addProperty("status", isSelect ? "select" : "unselect");
        response.addProperty("is_use_template", isUseTemplate);
        elementPackage.params = response.toString();
        event.elementPackage = elementPackage;
        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        event.urlPackage = urlPackage;
        event.urlPackage.page2 = page;
        event.urlPackage.params = "task_id=" + taskId;
        elementPackage.action2 = "PICK_PICTURE";
        AlbumEventTracker.instance.getLogger().reportClickEvent(event);

    }

    /**
     * Shared builder behind reportClickName: each map entry becomes a string pair fed to
     * listToJsonString, so key order follows the map's iteration order. A null map leaves the
     * element params unset, while an empty map gives {}.
     */
    public static void reportElementClick(int action, String name, ClientContent.ContentPackage contentPackage
            , Map<String, String> params, String page, String action2) {

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = name;
        elementPackage.action = action;
        elementPackage.action2 = action2;
        elementPackage.type = 1;
        if (params != null) {
            List<Pair<String, Object>> extParamsList = new ArrayList<>(params.size());
            for (Map.Entry<String, String> entry : params.entrySet()) {
                extParamsList.add(Pair.<String, Object>create(entry.getKey(), entry.getValue()));
            }
            elementPackage.params = listToJsonString(extParamsList);
        }

        ClientEvent.ClickEvent event = new ClientEvent.ClickEvent();
        event.type = 1;
        event.elementPackage = elementPackage;
        event.contentPackage = null;
        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        event.urlPackage = urlPackage;
        event.urlPackage.page2 = page;
        event.urlPackage.params = "task_id=" + taskId;
        AlbumEventTracker.instance.getLogger().reportClickEvent(event);
    }

    /**
     * 上报点击视频/图片资源
     *
     * @param type     video、封面
     * @param index    相册的index
     * @param isSelect 选择/取消
     */
    public static void reportSelectImageClick(String type, int index, boolean isSelect, String tabName, Long duration, int width, int height) {

        if (LogOptFlag.logOptFlag != 0) {
            KLogger.a("AlbumLogger", "clickSelectImageItem() called with: type = [" + type + "], index = [" + index + "], select = [" + isSelect + "]");
        }
        // As in reportPreviewImageClick, a negative index is logged when debug logging is on but
        // is not reported.
        if (index < 0) {
            return;
        }
        // The name joins a prefix with type, e.g. type video gives pick_video when selected and
        // cancel_video when not; only pick_video adds select_video_duration, so cancellations and
        // picks of other types omit it.
        String name = isSelect ? "pick_" + type : "cancel_" + type;
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 406;
        elementPackage.name = name;
        elementPackage.index = index;
        JsonObject contentPackage = new JsonObject();
        contentPackage.addProperty("tab_name", tabName);
        if (name.equals("pick_video")) {
            contentPackage.addProperty("select_video_duration", duration);
        }
        contentPackage.addProperty("width", width);
        contentPackage.addProperty("height", height);

        elementPackage.params = contentPackage.toString();
        elementPackage.type = 1;
        ClientEvent.ClickEvent event = new ClientEvent.ClickEvent();
        event.type = 1;
        event.elementPackage = elementPackage;
        event.urlPackage = new ClientEvent.UrlPackage();
        event.urlPackage.params = "task_id=" + taskId;
        AlbumEventTracker.instance.getLogger().reportClickEvent(event);

    }

}
