/*
 * Turns a flat JSON record of a capture-and-edit session into a FooterComponent tree with
 * location, media, camera, editor and request parts. createDefault builds an empty context.
 * fillVideoInfo then reads the JSON section by section: it calls parseMagicEmojis for both emoji
 * arrays and fillFromPage for the request part. When asked, it also calls parseInherit, which
 * fills one fresh context per "Inherit" entry by calling fillVideoInfo again, so nesting in the
 * JSON becomes nesting in the tree. Every method is static and writes straight into the context
 * passed in; no fields are shared between calls. Absent keys fall back to the org.json opt
 * defaults: "" for strings, 0 for numbers, false for booleans and NaN for doubles read without a
 * fallback.
 */
package app.media3;

import util.CollectionUtils;
import util.StringUtils2;

import app.exception.ParseUtil;
import app.exception.PostApi;

import app.proto4.AlbumMediaFilter;
import app.proto4.EnvironmentInfo;
import app.proto4.ExifSegmentIdentifier;
import app.proto4.FooterComponent;
import app.proto4.LocationInfo;
import app.proto4.OfflinePackageHandler;
import app.proto4.TaskProtos;

import com.velbeno.utility.KLogger;

import app.postmask.PostMaskPresenter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import service.ServiceLocator;

import json.JsonSerializer;

import app.conversion.TaskInfoResponse;

/**
 * Holds only static helpers; the passed FooterComponent is the only state they touch.
 */
public final class VideoContextUtils {
    /**
     * Builds a context whose location, media, camera, editor and request parts are all non-null,
     * so fillVideoInfo's null checks only matter for contexts made elsewhere.
     */
    public static FooterComponent createDefault() {
        FooterComponent videoContext = new FooterComponent();
        videoContext.location = new LocationInfo();
        videoContext.mediaInfo = new AlbumMediaFilter.MediaInfo();
        videoContext.cameraInfo = new OfflinePackageHandler.CameraInfo();
        videoContext.editorInfo = new ExifSegmentIdentifier.EditorInfo();
        // The editor part starts with empty text and an empty title array rather than nulls;
        // fillVideoInfo does not touch either field.
        videoContext.editorInfo.extraText = "";
        videoContext.editorInfo.titleInfos = new AlbumMediaFilter.TitleInfo[0];
        videoContext.requestInfo = new TaskProtos.Request2();
        return videoContext;
    }

    /**
     * Converts a JSON array of magic-face objects into MagicEmoji objects; fillVideoInfo calls it
     * twice, once for "magicEmoji" and once for "openPlatformMagicEmoji".
     */
    public static OfflinePackageHandler.MagicEmoji[] parseMagicEmojis(JSONArray magicEmojiArray) {
        // A null or empty array yields null rather than an empty array, which lets the callers
        // keep whatever emoji array the context already had.
        if (magicEmojiArray == null || magicEmojiArray.length() <= 0) {
            return null;
        }
        // The result has exactly the input length, so a non-object slot leaves a null hole: [{..},
        // 5, {..}] gives three entries with index 1 null.
        OfflinePackageHandler.MagicEmoji[] emojis = new OfflinePackageHandler.MagicEmoji[magicEmojiArray.length()];
        for (int i = 0; i < magicEmojiArray.length(); i++) {
            JSONObject emojiJSON = magicEmojiArray.optJSONObject(i);
            if (emojiJSON == null) {
                // 为了统计数组的下标，比较准确的下标一一对应，这里不skip null，而是留空
                continue;
            }

            emojis[i] = new OfflinePackageHandler.MagicEmoji();

            // optString returns "" for a missing key, so these text fields are never null.
            emojis[i].name = emojiJSON.optString("name");
            emojis[i].magicEmojiId = emojiJSON.optString("magicEmojiId");
            emojis[i].activityId = emojiJSON.optString("activityId");

            // Only the "type" read is guarded; every other field of the entry is still filled when
            // it fails.
            try {
                // get throws when "type" is missing. The catch only logs, so type stays
                // unassigned. A string value is recorded as it is, an Integer
                // becomes its decimal text (7 gives "7"), and any other type such as a Double
                // gives null.
                Object type = emojiJSON.get("type");
                if (type instanceof String) {
                    emojis[i].type = (String) type;
                } else if (type instanceof Integer) {
                    emojis[i].type = Integer.toString(((Integer) type).intValue());
                } else {
                    emojis[i].type = null;
                }
            } catch (JSONException e) {
                KLogger.d("videoContext", "magic type error", e);
            }

            emojis[i].magicFaceTag = emojiJSON.optString("magicFaceTag");
            emojis[i].image = emojiJSON.optString("image");
            emojis[i].imageUrls = emojiJSON.optString("imageUrls");
            emojis[i].resource = emojiJSON.optString("resource");
            // A missing groupId, location or duration reads as 0.
            emojis[i].groupId = emojiJSON.optInt("groupId");
            emojis[i].resourceUrls = emojiJSON.optString("resourceUrls");
            emojis[i].location = emojiJSON.optLong("location");
            emojis[i].duration = emojiJSON.optLong("duration");

            // optDouble returns NaN when the key is missing or not numeric, which is how absence
            // is detected here; the slider fields below are set only together with the intensity.
            double d = emojiJSON.optDouble("slimmingIntensity");
            if (!Double.isNaN(d)) {
                emojis[i].slimmingIntensity = (float) d;
                emojis[i].sliderType = (int) emojiJSON.optInt("sliderType");
                // Encodes the flag as 2 when the slider was moved and 1 otherwise, so a missing
                // key gives 1 rather than 0.
                emojis[i].sliderModified = emojiJSON.optBoolean("sliderModified") ? 2 : 1;
            }

            // filter intensity of the magic face, set only when present in the JSON
            d = emojiJSON.optDouble("FilterIntensity");
            // Same NaN test as for slimming: without a numeric "FilterIntensity" the
            // filterIntensity object stays unassigned.
            if (!Double.isNaN(d)) {
                emojis[i].filterIntensity = new OfflinePackageHandler.MagicEmoji.FilterIntensity();
                emojis[i].filterIntensity.intensity = (float)d;
                // The filter slider type is fixed at 3 here instead of being read from the JSON,
                // unlike the slimming slider above.
                emojis[i].filterIntensity.sliderType = 3;
                emojis[i].filterIntensity.sliderModified = emojiJSON.optBoolean("FilterSliderModified") ? 2 : 1;
            }

            emojis[i].magicUserInfo = emojiJSON.optString("magic_user_info");

            // The detail object is created only when "detail" is a JSON object; otherwise detail
            // keeps the MagicEmoji's default.
            JSONObject detailJSON = emojiJSON.optJSONObject("detail");
            if (detailJSON != null) {
                emojis[i].detail = new OfflinePackageHandler.MagicEmoji.MagicDetail();
                emojis[i].detail.name = detailJSON.optString("name");
                emojis[i].detail.embed = detailJSON.optBoolean("embed");
            }

            // The word array is sized to the JSON array and filled in order, so magicFaceWords[j]
            // matches the j-th JSON entry.
            JSONArray magicFaceWord = emojiJSON.optJSONArray("magicFaceWord");
            if (magicFaceWord != null && magicFaceWord.length() > 0) {
                emojis[i].magicFaceWords = new OfflinePackageHandler.MagicEmoji.MagicWord[magicFaceWord.length()];
                for (int j = 0; j < magicFaceWord.length(); j++) {
                    OfflinePackageHandler.MagicEmoji.MagicWord magicWord = new OfflinePackageHandler.MagicEmoji.MagicWord();
                    JSONObject wordJSON = magicFaceWord.optJSONObject(j);
                    magicWord.customWord = wordJSON.optString("customWord");
                    magicWord.manualWord = wordJSON.optBoolean("isManualWord");
                    magicWord.wordTitle = wordJSON.optString("wordTitle");

                    emojis[i].magicFaceWords[j] = magicWord;
                }
            }
        }
        // Returns a possibly sparse array; callers store it as is, holes included.
        return emojis;
    }

    /**
     * Fills videoContext.inherits with one child context per "Inherit" entry; a missing or empty
     * array leaves inherits as it was rather than clearing it.
     */
    public static void parseInherit(FooterComponent videoContext, JSONObject json) {
        JSONArray inherits = json.optJSONArray("Inherit");
        if (inherits != null && inherits.length() > 0) {
            // Slots stay aligned with the JSON: a non-object entry leaves a null child at the same
            // index.
            videoContext.inherits = new FooterComponent[inherits.length()];
            for (int i = 0; i < inherits.length(); i++) {
                JSONObject inheritJSON = inherits.optJSONObject(i);
                if (inheritJSON == null) {
                    continue;
                }
                // Each child starts from createDefault, so it never shares sub-objects with the
                // parent or its siblings.
                videoContext.inherits[i] = createDefault();
                // Passing true lets a child parse its own "Inherit" array, so the recursion goes
                // as deep as the JSON nests.
                fillVideoInfo(videoContext.inherits[i], inheritJSON, true);
            }
        }
    }

    /**
     * Copies the page and flag fields into requestInfo, creating it first when the context has
     * none.
     */
    public static void fillFromPage(FooterComponent videoContext, JSONObject json) {
        if (videoContext.requestInfo == null) {
            videoContext.requestInfo = new TaskProtos.Request2();
        }
        videoContext.requestInfo.fromPage = json.optString("FromPage");
        // Each flag is true only for the exact text "1": a missing key reads as "0" and gives
        // false, and any other value such as "true" also gives false.
        videoContext.requestInfo.magicFaceTag = "1".equals(
                json.optString("magicFaceTag", "0"));
        videoContext.requestInfo.musicTag = "1".equals(
                json.optString("musicTag", "0"));
        videoContext.requestInfo.sameFrameSwitch = "1".equals(
                json.optString("sameFrameSwitch", "0"));
        // A missing "author_statement" gives 0.
        videoContext.requestInfo.authorStatement = json.optInt("author_statement", 0);
    }

    /**
     * Reads every section of jsonInfo into videoContextToFill in a fixed order, creating
     * sub-objects that are null; fillInherit decides whether the "Inherit" array is parsed too.
     */
    public static void fillVideoInfo(FooterComponent videoContextToFill, JSONObject jsonInfo, boolean fillInherit) {
        // Location fields are overwritten on every call; a missing key gives "" or 0, not the
        // earlier value.
        if (videoContextToFill.location == null) {
            videoContextToFill.location = new LocationInfo();
        }
        videoContextToFill.location.author = jsonInfo.optString("Author");
        videoContextToFill.location.latitude = jsonInfo.optString(
                "Lat");
        videoContextToFill.location.longitude = jsonInfo.optString(
                "Lon");
        videoContextToFill.location.time = jsonInfo.optLong("Time");
        // "1" maps to 1, "2" to 2, and anything else, including a missing key (read as ""), to 0.
        String network = jsonInfo.optString("Wifi");
        switch (network) {
            case "1":
                videoContextToFill.location.networkType = 1;
                break;
            case "2":
                videoContextToFill.location.networkType = 2;
                break;
            default:
                videoContextToFill.location.networkType = 0;
                break;
        }

        // Only logs entry through PostApi; nothing it returns is used.
        PostApi.getInstance().log("VideoContextUtils", "fillVideoInfo");
        if (videoContextToFill.mediaInfo == null) {
            videoContextToFill.mediaInfo = new AlbumMediaFilter.MediaInfo();
        }
        // These media fields are always overwritten; missing keys give "" or 0.
        videoContextToFill.mediaInfo.meta = jsonInfo.optString(
                "Meta");
        videoContextToFill.mediaInfo.createTime = jsonInfo.optLong(
                "CreateTime");
        videoContextToFill.mediaInfo.filePath = jsonInfo.optString(
                "file_path");
        videoContextToFill.mediaInfo.album = jsonInfo.optString(
                "Album");
        //fill conversionTasks first
        String conversionTaskList = jsonInfo.optString("conversionTaskList");
        // The value is a JSON string nested inside the JSON and is decoded separately with Gson
        // into TaskInfoResponse; an empty string skips the whole step and leaves conversionTasks
        // as it was.
        if (!StringUtils2.isEmpty(conversionTaskList)) {
            List<TaskInfoResponse.TaskInfo> taskInfoList = JsonSerializer.gson
                    .fromJson(conversionTaskList, TaskInfoResponse.class)
                    .mTaskInfoList;
            if (!CollectionUtils.isEmpty(taskInfoList)) {
                // An empty task list also leaves conversionTasks untouched; only a non-empty list
                // replaces it.
                videoContextToFill.mediaInfo.conversionTasks = new AlbumMediaFilter.ConversionTasks();
                videoContextToFill.mediaInfo.conversionTasks.tasks = new AlbumMediaFilter.ConversionTask[taskInfoList
                        .size()];

                PostApi.getInstance().log("VideoContextUtils",
                        "fillVideoInfo taskInfoList.size=" + taskInfoList.size());

                // One ConversionTask per TaskInfo, in list order, so tasks[i] matches
                // mTaskInfoList.get(i).
                for (int i = 0; i < taskInfoList.size(); i++) {
                    TaskInfoResponse.TaskInfo taskInfo = taskInfoList.get(i);
                    videoContextToFill.mediaInfo.conversionTasks.tasks[i] = new AlbumMediaFilter.ConversionTask();
                    videoContextToFill.mediaInfo.conversionTasks.tasks[i].missionPhotoMeta = StringUtils2.normalize(
                            taskInfo.mMissionPhotoMeta);

                    // Every task built from the list gets taskType 1.
                    videoContextToFill.mediaInfo.conversionTasks.tasks[i].taskType = 1;
                }
            }
        }

        // This step runs after the task list on purpose: when it yields a task, it replaces
        // conversionTasks, so three tasks from the list become a one-element array.
        String serviceLinkData = jsonInfo.optString("serviceLinkData");
        if (!StringUtils2.isEmpty(serviceLinkData)) {
            // look up the post mask presenter by its service id
            PostMaskPresenter presenter = ServiceLocator.get(-1457522644);
            // The presenter turns the link data into a single ConversionTask or null.
            AlbumMediaFilter.ConversionTask conversionTaskId = presenter.parseAssociateTask(
                    serviceLinkData);
            PostApi.getInstance().log("VideoContextUtils",
                    "fillVideoInfo associateTaskId=" + conversionTaskId);
            // A null result leaves whatever the task list step put there.
            if (conversionTaskId != null) {
                videoContextToFill.mediaInfo.conversionTasks = new AlbumMediaFilter.ConversionTasks();
                videoContextToFill.mediaInfo.conversionTasks.tasks = new AlbumMediaFilter.ConversionTask[1];
                videoContextToFill.mediaInfo.conversionTasks.tasks[0] = conversionTaskId;
            }
        }

        // The Exif object is turned back into text and parsed by ExifInfo; photoMeta is set only
        // when that parse returns an object.
        JSONObject exifJSON = jsonInfo.optJSONObject("Exif");
        if (exifJSON != null) {
            ExifInfo exifInfo = ExifInfo.parseFromJsonString(exifJSON.toString());
            if (exifInfo != null) {
                videoContextToFill.mediaInfo.photoMeta = exifInfo.toPhotoMeta();
            }
        }

        // The origin size is built first and attached only if one of its four values is non-zero;
        // an all-zero record leaves any earlier originSize in place.
        AlbumMediaFilter.OriginSize originSizeInfo = new AlbumMediaFilter.OriginSize();
        originSizeInfo.width = jsonInfo.optInt("origin_width");
        originSizeInfo.height = jsonInfo.optInt("origin_height");
        originSizeInfo.length = jsonInfo.optLong("origin_length");
        originSizeInfo.duration = jsonInfo.optLong("origin_duration");
        // For example, origin_width 720 with the rest missing attaches a size of 720x0, length 0,
        // duration 0.
        if (originSizeInfo.width != 0
                || originSizeInfo.height != 0
                || originSizeInfo.length != 0
                || originSizeInfo.duration != 0
                ) {
            videoContextToFill.mediaInfo.originSize = originSizeInfo;
        }

        // Encode info is also attached only when something in it is set; note that the "Duration"
        // key here is the encoded duration.
        AlbumMediaFilter.EncodeInfo encodeInfo = new AlbumMediaFilter.EncodeInfo();
        encodeInfo.width = jsonInfo.optInt("encoded_width");
        encodeInfo.height = jsonInfo.optInt("encoded_height");
        encodeInfo.duration = jsonInfo.optLong("Duration");
        encodeInfo.encodeConfigId = jsonInfo.optLong("encode_config_id");
        encodeInfo.transcode = jsonInfo.optBoolean("isTranscode");
        encodeInfo.transcodeResult = jsonInfo.optInt("transcode_result");
        encodeInfo.transcodeReason = jsonInfo.optInt("transcode_reason");
        encodeInfo.transcodeReasonMsg = jsonInfo.optString("transcode_reason_msg");
        encodeInfo.complexEncodeParamsKey = jsonInfo.optString("complex_encode_params_key");
        // transcodeResult, transcodeReason and transcodeReasonMsg are not part of this test, so
        // JSON carrying only transcode_result 3 leaves encodeInfo unassigned and that value is
        // lost.
        if (encodeInfo.width != 0
                || encodeInfo.height != 0
                || encodeInfo.duration != 0
                || encodeInfo.encodeConfigId != 0
                || encodeInfo.transcode
                || !StringUtils2.isEmpty(encodeInfo.complexEncodeParamsKey)
                ) {
            videoContextToFill.mediaInfo.encodeInfo = encodeInfo;
        }
        // These fields are overwritten unconditionally, with "", false or 0 when missing.
        videoContextToFill.mediaInfo.encodeCrc = jsonInfo.optString("encodeCrc");
        videoContextToFill.mediaInfo.uploadCrc = jsonInfo.optString("uploadCrc");
        videoContextToFill.mediaInfo.pipelineUpload = jsonInfo.optBoolean("is_pipeline_upload");
        videoContextToFill.mediaInfo.rotationDegree = jsonInfo.optInt("rotationDegree");
        videoContextToFill.mediaInfo.taskId = jsonInfo.optString("taskId");

        // Import, longVideo and Sound use the same "1"-only rule as the request flags; is_glass is
        // read as a JSON boolean instead.
        videoContextToFill.mediaInfo.imported = "1".equals(jsonInfo.optString("Import", "0"));
        videoContextToFill.mediaInfo.glass = jsonInfo.optBoolean("is_glass");
        videoContextToFill.mediaInfo.longVideo = "1".equals(
                jsonInfo.optString("longVideo", "0"));
        videoContextToFill.mediaInfo.sound = "1".equals(
                jsonInfo.optString("Sound", "0"));

        // Join type changes only when the key is non-empty: "LR" gives 1, "UD" gives 2, any other
        // text gives 0, and a missing key keeps the earlier value.
        String joinType = jsonInfo.optString("Join");
        if (!StringUtils2.isEmpty(joinType)) {
            switch (joinType) {
                case "LR":
                    videoContextToFill.mediaInfo.joinType = 1;
                    break;
                case "UD":
                    videoContextToFill.mediaInfo.joinType = 2;
                    break;
                default:
                    videoContextToFill.mediaInfo.joinType = 0;
                    break;
            }
        }

        // A fresh JoinConfig replaces the old one on every call, so its fields never carry over
        // between calls.
        AlbumMediaFilter.JoinConfig joinConfig = new AlbumMediaFilter.JoinConfig();
        joinConfig.sameFrameOriginPhotoId = jsonInfo.optString("sameFrameOriginPhotoId");
        // -1 marks a missing depth, since 0 is a real depth.
        joinConfig.sameFrameAvailableDepth = jsonInfo.optInt("sameFrameAvailableDepth", -1);
        // -1 is used only to detect absence; then joinVideoTimes keeps the new object's default.
        int joinVideoTimes = jsonInfo.optInt("JoinVideoTimes", -1);
        if (joinVideoTimes != -1) {
            joinConfig.joinVideoTimes = joinVideoTimes;
        }
        String joinVideoConfig = jsonInfo.optString("JoinVideoConfig");
        // Unlike "Join", this switch always assigns: the five layouts map to 1 through 5 and
        // anything else, including a missing key, to 0.
        switch (joinVideoConfig) {
            case "LR":
                joinConfig.joinVideoConfig = 1;
                break;
            case "RL":
                joinConfig.joinVideoConfig = 2;
                break;
            case "UD":
                joinConfig.joinVideoConfig = 3;
                break;
            case "DU":
                joinConfig.joinVideoConfig = 4;
                break;
            case "PIP":
                joinConfig.joinVideoConfig = 5;
                break;
            default:
                joinConfig.joinVideoConfig = 0;
                break;
        }
        videoContextToFill.mediaInfo.joinConfig = joinConfig;


        // The atlas block runs only for a JSON object under "atlas"; its presence also decides the
        // theme step below.
        JSONObject atlas = jsonInfo.optJSONObject("atlas");
        if (atlas != null) {
            AlbumMediaFilter.Atlas videoContextAtals = new AlbumMediaFilter.Atlas();
            videoContextToFill.mediaInfo.atlas = videoContextAtals;

            videoContextAtals.count = atlas.optInt("count");
            // Types 1 to 4 pass through unchanged; any other number, including a missing type read
            // as 0, becomes 0.
            switch (atlas.optInt("type")) {
                case 1:
                    videoContextAtals.type = 1;
                    break;
                case 2:
                    videoContextAtals.type = 2;
                    break;
                case 3:
                    videoContextAtals.type = 3;
                    break;
                case 4:
                    videoContextAtals.type = 4;
                    break;
                default:
                    videoContextAtals.type = 0;
                    break;
            }

            // Both element lists keep JSON positions, with null slots for non-object entries; an
            // empty or missing list leaves the field at the new Atlas's default.
            JSONArray elements = atlas.optJSONArray("elements");
            if (elements != null && elements.length() > 0) {
                videoContextAtals.elements = new AlbumMediaFilter.Atlas.AtlasElement[elements.length()];

                for (int i = 0; i < elements.length(); i++) {
                    JSONObject element = elements.optJSONObject(i);
                    if (element == null) {
                        continue;
                    }
                    videoContextAtals.elements[i] = new AlbumMediaFilter.Atlas.AtlasElement();

                    videoContextAtals.elements[i].width = element.optInt("width");
                    videoContextAtals.elements[i].height = element.optInt("height");
                }
            }

            // Cropped sizes reuse the AtlasElement type and hold only width and height, like
            // elements.
            JSONArray cropped = atlas.optJSONArray("cropped");
            if (cropped != null && cropped.length() > 0) {
                videoContextAtals.cropped = new AlbumMediaFilter.Atlas.AtlasElement[cropped.length()];

                for (int i = 0; i < cropped.length(); i++) {
                    JSONObject crop = cropped.optJSONObject(i);
                    if (crop == null) {
                        continue;
                    }
                    videoContextAtals.cropped[i] = new AlbumMediaFilter.Atlas.AtlasElement();

                    videoContextAtals.cropped[i].width = crop.optInt("width");
                    videoContextAtals.cropped[i].height = crop.optInt("height");
                }
            }
        }
        // A missing "Photo" count reads as 0 and does not trigger a theme.
        String theme = jsonInfo.optString("theme");
        int photoCounts = jsonInfo.optInt("Photo");

        // A theme is kept only without an atlas: theme "x" with an atlas present clears theme to
        // null, and so does an empty name with zero photos.
        if ((!StringUtils2.isEmpty(theme)
                || photoCounts > 0)
                && atlas == null) {
            // An existing Theme object is reused and overwritten in place, not replaced.
            AlbumMediaFilter.Theme themeInfo = (videoContextToFill.mediaInfo.theme == null)
                    ? new AlbumMediaFilter.Theme() : videoContextToFill.mediaInfo.theme;
            videoContextToFill.mediaInfo.theme = themeInfo;

            themeInfo.name = theme;
            themeInfo.photoCount = photoCounts;
        } else {
            // Resets theme on every call that does not qualify, so a theme from an earlier call
            // does not survive.
            videoContextToFill.mediaInfo.theme = null;
        }

        // sourceInfo is replaced when either key is non-empty; when both are empty, the earlier
        // sourceInfo is kept.
        String source = jsonInfo.optString("Source");
        String shareFromOtherApp = jsonInfo.optString("shareFromOtherApp");
        if (!StringUtils2.isEmpty(source) || !StringUtils2.isEmpty(shareFromOtherApp)) {
            AlbumMediaFilter.SourceInfo external = new AlbumMediaFilter.SourceInfo();
            videoContextToFill.mediaInfo.sourceInfo = external;

            external.source = source;
            external.shareFromOtherApp = shareFromOtherApp;
            external.extraInfo = jsonInfo.optString("extraInfo");
        }

        // activity is only ever set, never cleared, so an empty value keeps the earlier one.
        String activity = jsonInfo.optString("activity");
        if (!StringUtils2.isEmpty(activity)) {
            videoContextToFill.mediaInfo.activity = activity;
        }

        // Always overwritten; a missing key gives 0.
        videoContextToFill.mediaInfo.musicSource = jsonInfo.optInt("MusicSource");

        // The camera part is created lazily like location and mediaInfo, so contexts not made by
        // createDefault still work.
        if (videoContextToFill.cameraInfo == null) {
            videoContextToFill.cameraInfo = new OfflinePackageHandler.CameraInfo();
        }

        // "f" gives 1, "b" gives 2, and anything else, including missing, gives 0.
        String camera = jsonInfo.optString("Camera");
        switch (camera) {
            case "f":
                videoContextToFill.cameraInfo.cameraFacing = 1;
                break;
            case "b":
                videoContextToFill.cameraInfo.cameraFacing = 2;
                break;
            default:
                videoContextToFill.cameraInfo.cameraFacing = 0;
                break;
        }

        // The light flag follows the "1"-only rule; Separate and DiscardSegmentsCount default to
        // 0.
        videoContextToFill.cameraInfo.light = "1".equals(
                jsonInfo.optString("Light", "0"));
        videoContextToFill.cameraInfo.separate = jsonInfo.optInt("Separate");
        videoContextToFill.cameraInfo.discardSegmentsCount = jsonInfo.optInt("DiscardSegmentsCount");

        videoContextToFill.cameraInfo.recorderName = jsonInfo.optString("recorder_name");
        videoContextToFill.cameraInfo.hwBitrate = jsonInfo.optInt("hw_bitrate");
        // A missing real_fps gives NaN, not 0, because optDouble is called without a fallback.
        videoContextToFill.cameraInfo.realFps = jsonInfo.optDouble("real_fps");

        // Same NaN default as real_fps when the key is missing.
        videoContextToFill.cameraInfo.proportionWithFaceDetected = jsonInfo.optDouble("proportionWithFaceDetected");

        videoContextToFill.cameraInfo.recordBeauty = jsonInfo.optBoolean("RecordBeauty");
        videoContextToFill.cameraInfo.magicHasMusic = jsonInfo.optBoolean("magic_has_music");

        // The same "RecordMusic" object is read again later for the editor's recordMusicVolume;
        // here it fills the camera's record-music record.
        JSONObject recordMusicJSON = jsonInfo.optJSONObject("RecordMusic");
        if (recordMusicJSON != null) {
            videoContextToFill.cameraInfo.recordMusic = new EnvironmentInfo.ImageExtendCallback();

            EnvironmentInfo.ImageExtendCallback recordMusic = videoContextToFill.cameraInfo.recordMusic;
            recordMusic.id = recordMusicJSON.optString("id");
            recordMusic.name = recordMusicJSON.optString("name");
            recordMusic.url = recordMusicJSON.optString("url");
            recordMusic.artist = recordMusicJSON.optString("artist");
            recordMusic.type = recordMusicJSON.optInt("type");

            // The JSON key is "channelID" with a capital D, unlike the field name.
            recordMusic.channelId = recordMusicJSON.optLong("channelID");
            recordMusic.usedStart = recordMusicJSON.optLong("usedStart");
            recordMusic.usedDuration = recordMusicJSON.optLong("usedDuration");
            recordMusic.expTag = recordMusicJSON.optString("expTag");
            recordMusic.index = recordMusicJSON.optInt("index");
            recordMusic.llsid = recordMusicJSON.optString("llsid");
            recordMusic.ussid = recordMusicJSON.optString("ussid");
        }

        // "ks" gives 1, "arc" gives 2, and any other value gives 0; this field is always
        // overwritten.
        String beautyType = jsonInfo.optString("BeautyType");
        switch (beautyType) {
            case "ks":
                videoContextToFill.cameraInfo.beautyType = 1;
                break;
            case "arc":
                videoContextToFill.cameraInfo.beautyType = 2;
                break;
            default:
                videoContextToFill.cameraInfo.beautyType = 0;
                break;
        }

        // Only a non-empty config replaces the earlier one.
        String beautifyconfig = jsonInfo.optString("BeautifyConfig");
        if (!StringUtils2.isEmpty(beautifyconfig)) {
            videoContextToFill.cameraInfo.beautifyConfig = beautifyconfig;

        }

        // Motion samples keep JSON order and positions; a missing or empty array leaves the
        // earlier motions array.
        JSONArray motionArray = jsonInfo.optJSONArray("MotionArray");
        if (motionArray != null && motionArray.length() > 0) {
            videoContextToFill.cameraInfo.motions = new OfflinePackageHandler.MotionSample[motionArray.length()];

            for (int i = 0; i < motionArray.length(); i++) {
                JSONObject motion = motionArray.optJSONObject(i);
                if (motion == null) {
                    continue;
                }
                videoContextToFill.cameraInfo.motions[i] = new OfflinePackageHandler.MotionSample();

                OfflinePackageHandler.MotionSample motionSample = videoContextToFill.cameraInfo.motions[i];
                // The keys contain literal dots, so "Acceleration.x" is one flat key, not a nested
                // path; missing keys give NaN.
                motionSample.accelerationX = motion.optDouble("Acceleration.x");
                motionSample.accelerationY = motion.optDouble("Acceleration.y");
                motionSample.accelerationZ = motion.optDouble("Acceleration.z");

                motionSample.attitudeX = motion.optDouble("Attitude.x");
                motionSample.attitudeY = motion.optDouble("Attitude.y");
                motionSample.attitudeZ = motion.optDouble("Attitude.z");

                motionSample.gravityX = motion.optDouble("Gravity.x");
                motionSample.gravityY = motion.optDouble("Gravity.y");
                motionSample.gravityZ = motion.optDouble("Gravity.z");

                motionSample.rateX = motion.optDouble("Rate.x");
                motionSample.rateY = motion.optDouble("Rate.y");
                motionSample.rateZ = motion.optDouble("Rate.z");
            }
        }

        // parseMagicEmojis returns null for a missing or empty array, so the earlier emoji array
        // is kept in that case.
        OfflinePackageHandler.MagicEmoji[] emojis = parseMagicEmojis(
                jsonInfo.optJSONArray("magicEmoji"));
        if (emojis != null) {
            videoContextToFill.cameraInfo.magicEmojis = emojis;
        }

        // Open-platform emojis go through the same parser into a separate field.
        OfflinePackageHandler.MagicEmoji[] openPlatformEmojis = parseMagicEmojis(
                jsonInfo.optJSONArray("openPlatformMagicEmoji"));
        if (openPlatformEmojis != null) {
            videoContextToFill.cameraInfo.openPlatformMagicEmojis = openPlatformEmojis;
        }

        // Replaced only when the array has entries, like the other camera arrays.
        JSONArray beautifyInfo = jsonInfo.optJSONArray("beautify");
        if (beautifyInfo != null && beautifyInfo.length() > 0) {
            videoContextToFill.cameraInfo.beautify = new String[beautifyInfo.length()];

            for (int i = 0; i < beautifyInfo.length(); i++) {
                // Each slot becomes text; the "" fallback keeps a slot with no value from being
                // left unset.
                videoContextToFill.cameraInfo.beautify[i] = beautifyInfo.optString(i, "");
            }
        }

        // Filters keep JSON positions; a non-object entry leaves a null slot.
        JSONArray recordFilters = jsonInfo.optJSONArray("recordFilters");
        if (recordFilters != null && recordFilters.length() > 0) {
            videoContextToFill.cameraInfo.recordFilters = new OfflinePackageHandler.RecordFilter[recordFilters.length()];

            for (int i = 0; i < recordFilters.length(); i++) {
                JSONObject filterJSON = recordFilters.optJSONObject(i);
                if (filterJSON == null) {
                    continue;
                }

                videoContextToFill.cameraInfo.recordFilters[i] = new OfflinePackageHandler.RecordFilter();
                videoContextToFill.cameraInfo.recordFilters[i].lookupId = filterJSON.optInt("lookupId");
                // A missing intensity gives NaN, since optDouble has no fallback here.
                videoContextToFill.cameraInfo.recordFilters[i].intensity = (float) filterJSON.optDouble("intensity");
                // The JSON position is zero-based and the stored one is one-based: position 0
                // becomes 1, and a missing position also becomes 1.
                videoContextToFill.cameraInfo.recordFilters[i].position = filterJSON.optInt("position") + 1;
                videoContextToFill.cameraInfo.recordFilters[i].segmentIndex = filterJSON.optInt("segmentIndex");
                videoContextToFill.cameraInfo.recordFilters[i].name = filterJSON.optString("name");
                videoContextToFill.cameraInfo.recordFilters[i].commonlyUsed = filterJSON.optBoolean("isCommonlyUsed");
                videoContextToFill.cameraInfo.recordFilters[i].tabId = filterJSON.optInt("tabId");
                videoContextToFill.cameraInfo.recordFilters[i].tabName = filterJSON.optString("tabName");
            }
        }

        // Makeups keep JSON positions; each may carry its own secondaries list.
        JSONArray makeups = jsonInfo.optJSONArray("makeups");
        if (makeups != null && makeups.length() > 0) {
            videoContextToFill.cameraInfo.makeups = new OfflinePackageHandler.Makeup[makeups.length()];

            for (int i = 0; i < makeups.length(); i++) {
                JSONObject makeupJSON = makeups.optJSONObject(i);
                if (makeupJSON == null) {
                    continue;
                }
                videoContextToFill.cameraInfo.makeups[i] = new OfflinePackageHandler.Makeup();
                // The explicit fallback 0 matches optInt's own default for a missing key.
                videoContextToFill.cameraInfo.makeups[i].segmentIndex = makeupJSON.optInt("segmentIndex", 0);
                videoContextToFill.cameraInfo.makeups[i].primaryType = makeupJSON.optString("primaryTypeNew");
                videoContextToFill.cameraInfo.makeups[i].maleFit = makeupJSON.optBoolean("isMaleFit");
                videoContextToFill.cameraInfo.makeups[i].anyAdjusted = makeupJSON.optBoolean("isAnyAdjusted");

                JSONArray secondaries = makeupJSON.optJSONArray("secondaries");
                if (secondaries != null && secondaries.length() > 0) {
                    videoContextToFill.cameraInfo.makeups[i].secondaries = new OfflinePackageHandler.Makeup.Secondary[secondaries.length()];

                    for (int j = 0; j < secondaries.length(); j++) {
                        JSONObject secondaryJSON = secondaries.optJSONObject(j);

                        videoContextToFill.cameraInfo.makeups[i].secondaries[j] = new OfflinePackageHandler.Makeup.Secondary();
                        videoContextToFill.cameraInfo.makeups[i].secondaries[j].secondaryType = secondaryJSON.optString("secondaryTypeNew");
                        videoContextToFill.cameraInfo.makeups[i].secondaries[j].thirdType = secondaryJSON
                                .optString("thirdType");
                        // A missing value becomes 0, not NaN, because a fallback is given here.
                        videoContextToFill.cameraInfo.makeups[i].secondaries[j].value = (float) secondaryJSON
                                .optDouble("value", 0);
                    }
                }
            }
        }

        // Each stop pairs a location with a stop value, both 0 when missing.
        JSONArray timingStops = jsonInfo.optJSONArray("TimingStop");
        if (timingStops != null && timingStops.length() > 0) {
            videoContextToFill.cameraInfo.timingStops = new OfflinePackageHandler.TimingStop[timingStops.length()];

            for (int i = 0; i < timingStops.length(); i++) {
                JSONObject timing = timingStops.optJSONObject(i);
                if (timing == null) {
                    continue;
                }

                videoContextToFill.cameraInfo.timingStops[i] = new OfflinePackageHandler.TimingStop();
                videoContextToFill.cameraInfo.timingStops[i].location = timing.optLong("location");
                videoContextToFill.cameraInfo.timingStops[i].stop = timing.optLong("stop");
            }
        }

        // Editor part is created lazily like the camera part above.
        if (videoContextToFill.editorInfo == null) {
            videoContextToFill.editorInfo = new ExifSegmentIdentifier.EditorInfo();
        }

        // "normal1" gives 2, "fullScreen3" gives 3, and everything else gives 0; no value here
        // produces 1.
        String editorVersion = jsonInfo.optString("editorVersion");
        switch (editorVersion) {
            case "normal1":
                videoContextToFill.editorInfo.editorVersion = 2;
                break;
            case "fullScreen3":
                videoContextToFill.editorInfo.editorVersion = 3;
                break;
            default:
                videoContextToFill.editorInfo.editorVersion = 0;
                break;
        }

        // "HW" gives 1, "SW" gives 2, and anything else gives 0.
        String decodeTypeHWOrSW = jsonInfo.optString("decode_type_hw_or_sw");
        switch (decodeTypeHWOrSW) {
            case "HW":
                videoContextToFill.editorInfo.decodeType = 1;
                break;
            case "SW":
                videoContextToFill.editorInfo.decodeType = 2;
                break;
            default:
                videoContextToFill.editorInfo.decodeType = 0;
                break;
        }

        videoContextToFill.editorInfo.editBeauty = jsonInfo.optBoolean("EditBeauty");
        // A missing BeautyValue becomes NaN after the float cast, since optDouble has no fallback.
        videoContextToFill.editorInfo.beautyValue = (float) jsonInfo.optDouble("BeautyValue");
        // Music text is set only when non-empty; an empty value keeps the earlier text.
        String music = jsonInfo.optString("Music");
        if (!StringUtils2.isEmpty(music)) {
            videoContextToFill.editorInfo.music = music;
        }
        videoContextToFill.editorInfo.musicEditPreset = jsonInfo.optBoolean("music_edit_preset");

        JSONObject editMusicJSON = jsonInfo.optJSONObject("EditMusic");
        // A fresh record is always installed, so after this call editMusic is never null, and it
        // is blank when no music is parsed.
        EnvironmentInfo.ImageExtendCallback editMusic = new EnvironmentInfo.ImageExtendCallback();
        videoContextToFill.editorInfo.editMusic = editMusic;

        // Fields are filled only when "EditMusic" is an object and the edit_music_kuaishan flag is
        // false; a true flag leaves the record blank even if the object is present.
        if (editMusicJSON != null && !jsonInfo.optBoolean("edit_music_kuaishan")) {
            editMusic.id = editMusicJSON.optString("id");
            editMusic.name = editMusicJSON.optString("name");
            editMusic.url = editMusicJSON.optString("url");
            editMusic.artist = editMusicJSON.optString("artist");
            editMusic.type = editMusicJSON.optInt("type");

            editMusic.channelId = editMusicJSON.optLong("channelID");
            editMusic.usedStart = editMusicJSON.optLong("usedStart");
            editMusic.usedDuration = editMusicJSON.optLong("usedDuration");
            editMusic.expTag = editMusicJSON.optString("expTag");
            editMusic.index = editMusicJSON.optInt("index");
            editMusic.llsid = editMusicJSON.optString("llsid");
            editMusic.ussid = editMusicJSON.optString("ussid");

            // has() is checked because optInt would turn a missing key into 0, which would
            // overwrite the field's default.
            if (editMusicJSON.has("KEY_MUSIC_COLLECT_MUSIC_SOURCE")) {
                editMusic.collectMusicSource = editMusicJSON.optInt("KEY_MUSIC_COLLECT_MUSIC_SOURCE");
            }
            // Volume is written only when present, so a missing key keeps the earlier
            // editMusicVolume.
            if (editMusicJSON.has("volume")) {
                videoContextToFill.editorInfo.editMusicVolume = editMusicJSON.optInt("volume");
            }
        }


        // Second read of "RecordMusic"; a missing "volume" inside it gives 0.
        JSONObject recordMusic = jsonInfo.optJSONObject("RecordMusic");
        if (recordMusic != null) {
            videoContextToFill.editorInfo.recordMusicVolume = recordMusic.optInt("volume");
        }


        // filterInfo is replaced on every call, so earlier filter values never survive.
        videoContextToFill.editorInfo.filterInfo = new ExifSegmentIdentifier.FilterInfo();
        // "-1" stands in for "no filter key"; FilterValue defaults to 0.
        videoContextToFill.editorInfo.filterInfo.filter = jsonInfo.optString("Filter", "-1");
        videoContextToFill.editorInfo.filterInfo.filterValue = (float) jsonInfo.optDouble("FilterValue", 0);
        videoContextToFill.editorInfo.filterInfo.enableEnhancement = jsonInfo.optBoolean("enableEnhancement");

        // enhanceConfig is created only for a JSON object and otherwise stays as the new
        // FilterInfo left it.
        JSONObject enhanceConfig = jsonInfo.optJSONObject("EnhanceConfig");
        if (enhanceConfig != null) {
            videoContextToFill.editorInfo.filterInfo.enhanceConfig = new ExifSegmentIdentifier.FilterInfo.EnhanceConfig();
            videoContextToFill.editorInfo.filterInfo.enhanceConfig.enable = "1".equals(enhanceConfig.optString("enable", "0"));
            // The type and white-balance fields are read only when enable is "1"; a disabled
            // config keeps them at their defaults.
            if (videoContextToFill.editorInfo.filterInfo.enhanceConfig.enable) {
                videoContextToFill.editorInfo.filterInfo.enhanceConfig.gType = enhanceConfig.optString("g_type");
                videoContextToFill.editorInfo.filterInfo.enhanceConfig.hType = enhanceConfig.optString("h_type");
                videoContextToFill.editorInfo.filterInfo.enhanceConfig.whiteBalance = "1".equals(
                        enhanceConfig.optString("wb", "0"));
            }
        }

        // Titles are always replaced: a missing array gives an empty array, never null, and a
        // present one gives an array of its length.
        JSONArray allTitles = jsonInfo.optJSONArray("AllTitle");
        if (allTitles == null) {
            videoContextToFill.editorInfo.titles = new ExifSegmentIdentifier.Title[0];
        } else {
            videoContextToFill.editorInfo.titles = new ExifSegmentIdentifier.Title[allTitles.length()];
        }
        // Non-object entries leave null slots at their JSON index.
        if (allTitles != null && allTitles.length() > 0) {
            for (int i = 0; i < allTitles.length(); i++) {
                JSONObject title = allTitles.optJSONObject(i);
                if (title == null) {
                    continue;
                }
                videoContextToFill.editorInfo.titles[i] = new ExifSegmentIdentifier.Title();
                videoContextToFill.editorInfo.titles[i].text = title.optString("text");
                videoContextToFill.editorInfo.titles[i].frame = title.optString("frame");
            }
        }

        // Bubbles follow the same rule: empty array when missing, length-matched array otherwise.
        JSONArray bubbleArray = jsonInfo.optJSONArray("bubbles");
        if (bubbleArray == null) {
            videoContextToFill.editorInfo.bubbles = new ExifSegmentIdentifier.Bubble[0];
        } else {
            videoContextToFill.editorInfo.bubbles = new ExifSegmentIdentifier.Bubble[bubbleArray.length()];
        }

        if (bubbleArray != null && bubbleArray.length() > 0) {
            for (int i = 0; i < bubbleArray.length(); i++) {
                JSONObject bubbleJSON = bubbleArray.optJSONObject(i);
                if (bubbleJSON == null) {
                    continue;
                }

                videoContextToFill.editorInfo.bubbles[i] = new ExifSegmentIdentifier.Bubble();

                videoContextToFill.editorInfo.bubbles[i].bubbleName = bubbleJSON.optString("bubbleName");
                videoContextToFill.editorInfo.bubbles[i].bubbleType = bubbleJSON.optInt("bubbleType");
                videoContextToFill.editorInfo.bubbles[i].text = bubbleJSON.optString("text");

                videoContextToFill.editorInfo.bubbles[i].pictureIndex = bubbleJSON.optInt("pictureIndex");

                videoContextToFill.editorInfo.bubbles[i].inSafeArea = bubbleJSON.optBoolean("inSafeArea");

                videoContextToFill.editorInfo.bubbles[i].fontName = bubbleJSON.optString("fontName");
                // A missing isManual counts as manual (true), unlike the other booleans here.
                videoContextToFill.editorInfo.bubbles[i].manual = bubbleJSON.optBoolean("isManual", true);
                videoContextToFill.editorInfo.bubbles[i].designTemplateId = bubbleJSON.optString("designTemplateId");
                videoContextToFill.editorInfo.bubbles[i].designTemplateName = bubbleJSON.optString("designTemplateName");
                // The template type is read as text and passed to ParseUtil.parseIntOrDefault with
                // 0 as the fallback.
                videoContextToFill.editorInfo.bubbles[i].designTemplateType = ParseUtil.parseIntOrDefault(
                        bubbleJSON.optString(
                                "designTemplateType"), 0);

                // bubble frame array datas
                JSONArray frameArray = bubbleJSON.optJSONArray("frame");
                // Frames are replaced only when the array has entries; each frame holds integer
                // bounds and double times, the times being NaN when missing.
                if (frameArray != null && frameArray.length() > 0) {
                    videoContextToFill.editorInfo.bubbles[i].frames = new ExifSegmentIdentifier.Bubble
                            .BubbleFrame[frameArray.length()];

                    for (int m = 0; m < frameArray.length(); m++) {
                        JSONObject frameJSON = frameArray.optJSONObject(m);
                        if (frameJSON == null) {
                            continue;
                        }

                        videoContextToFill.editorInfo.bubbles[i].frames[m] = new ExifSegmentIdentifier.Bubble
                                .BubbleFrame();
                        videoContextToFill.editorInfo.bubbles[i].frames[m].start = frameJSON.optInt("start");
                        videoContextToFill.editorInfo.bubbles[i].frames[m].end = frameJSON.optInt("end");

                        videoContextToFill.editorInfo.bubbles[i].frames[m].startTime = frameJSON.optDouble("startTime");
                        videoContextToFill.editorInfo.bubbles[i].frames[m].endTime = frameJSON.optDouble("endTime");
                    }
                }

                // initial Bubble Point params.
                videoContextToFill.editorInfo.bubbles[i].topLeft = new ExifSegmentIdentifier.Bubble.Point();
                // All four corners are always allocated, so a bubble never has null corners even
                // when the JSON has none.
                videoContextToFill.editorInfo.bubbles[i].topRight = new ExifSegmentIdentifier.Bubble.Point();
                videoContextToFill.editorInfo.bubbles[i].bottomLeft = new ExifSegmentIdentifier.Bubble.Point();
                videoContextToFill.editorInfo.bubbles[i].bottomRight = new ExifSegmentIdentifier.Bubble.Point();

                // The array holds the same objects as the four fields, so writing points[p]
                // updates the bubble directly.
                ExifSegmentIdentifier.Bubble.Point[] points = new ExifSegmentIdentifier.Bubble.Point[] {
                        videoContextToFill.editorInfo.bubbles[i].topLeft,
                        videoContextToFill.editorInfo.bubbles[i].topRight,
                        videoContextToFill.editorInfo.bubbles[i].bottomLeft,
                        videoContextToFill.editorInfo.bubbles[i].bottomRight
                };

                // Key order must match the points array order; swapping one would put coordinates
                // on the wrong corner.
                String[] points_json_keys = new String[] {
                        "topLeft", "topRight", "bottomLeft", "bottomRight"
                };

                for (int p = 0; p < 4; p++) {
                    JSONObject pointJSON = bubbleJSON.optJSONObject(points_json_keys[p]);
                    if (pointJSON != null) {
                        // A corner object without x or y gets 0 for that coordinate; a missing
                        // corner keeps the new Point's defaults.
                        points[p].x = (float) pointJSON.optDouble("x", 0);
                        points[p].y = (float) pointJSON.optDouble("y", 0);
                    }
                }
            }
        }


        // Effects are always replaced: empty array when missing, length-matched array otherwise.
        JSONArray effectsArray = jsonInfo.optJSONArray("effects");
        if (effectsArray == null) {
            videoContextToFill.editorInfo.effects = new ExifSegmentIdentifier.Effect[0];
        } else {
            videoContextToFill.editorInfo.effects = new ExifSegmentIdentifier.Effect[effectsArray
                    .length()];
        }
        if (effectsArray != null && effectsArray.length() > 0) {
            for (int i = 0; i < effectsArray.length(); i++) {
                JSONObject effectJSON = effectsArray.optJSONObject(i);
                if (effectJSON == null) {
                    continue;
                }

                videoContextToFill.editorInfo.effects[i] = new ExifSegmentIdentifier.Effect();
                videoContextToFill.editorInfo.effects[i].groupName = effectJSON.optString("groupName");
                videoContextToFill.editorInfo.effects[i].effectName = effectJSON.optString("effectName");
                videoContextToFill.editorInfo.effects[i].effectId = effectJSON.optInt("effectId");
                videoContextToFill.editorInfo.effects[i].range = new ExifSegmentIdentifier.TimeRange();
                // A missing start or duration gives NaN, since optDouble has no fallback.
                videoContextToFill.editorInfo.effects[i].range.start = effectJSON.optDouble("start");
                videoContextToFill.editorInfo.effects[i].range.duration = effectJSON.optDouble("duration");
            }
        }

        // Cut ranges are always replaced in the same way as effects.
        JSONArray cutRangesArray = jsonInfo.optJSONArray("cutRanges");
        if (cutRangesArray == null) {
            videoContextToFill.editorInfo.cutRanges = new ExifSegmentIdentifier.TimeRange[0];
        } else {
            videoContextToFill.editorInfo.cutRanges = new ExifSegmentIdentifier.TimeRange[cutRangesArray
                    .length()];
        }
        if (cutRangesArray != null && cutRangesArray.length() > 0) {
            for (int i = 0; i < cutRangesArray.length(); i++) {
                JSONObject cutJSON = cutRangesArray.optJSONObject(i);
                if (cutJSON == null) {
                    continue;
                }

                videoContextToFill.editorInfo.cutRanges[i] = new ExifSegmentIdentifier.TimeRange();
                // The range start comes from the "location" key, not "start" as in effects.
                videoContextToFill.editorInfo.cutRanges[i].start = cutJSON.optDouble("location");
                videoContextToFill.editorInfo.cutRanges[i].duration = cutJSON.optDouble("duration");
            }
        }

        // parse magic finger parameters
        JSONArray magic_fingers = jsonInfo.optJSONArray("magic_fingers");
        // Magic fingers are always replaced in the same way: empty when missing, null slots for
        // non-objects.
        if (magic_fingers == null) {
            videoContextToFill.editorInfo.magicFingers = new ExifSegmentIdentifier.MagicFinger[0];
        } else {
            videoContextToFill.editorInfo.magicFingers = new ExifSegmentIdentifier.MagicFinger[magic_fingers
                    .length()];
        }
        if (magic_fingers != null && magic_fingers.length() > 0) {
            for (int i = 0; i < magic_fingers.length(); i++) {
                JSONObject magicFingerJSON = magic_fingers.optJSONObject(i);
                if (magicFingerJSON == null) {
                    continue;
                }

                videoContextToFill.editorInfo.magicFingers[i] = new ExifSegmentIdentifier.MagicFinger();
                videoContextToFill.editorInfo.magicFingers[i].magicFingerName = magicFingerJSON.optString("magicFingerName");
                videoContextToFill.editorInfo.magicFingers[i].range = new ExifSegmentIdentifier.TimeRange();
                // Also reads its start from "location"; missing values give NaN.
                videoContextToFill.editorInfo.magicFingers[i].range.start = magicFingerJSON.optDouble("location");
                videoContextToFill.editorInfo.magicFingers[i].range.duration = magicFingerJSON.optDouble("duration");
            }
        }

        // The request part is filled last, from the same JSON, on every call including inherited
        // children.
        fillFromPage(videoContextToFill, jsonInfo);


        // Inheritance is parsed only on request; each child is filled with the flag set, so deeper
        // "Inherit" arrays are parsed too.
        if (fillInherit) {
            parseInherit(videoContextToFill, jsonInfo);
        }
    }
}
