/*
 * Video message whose content bytes are a serialized VideoContentProto carrying upload and cover
 * URIs, type, dimensions, size and duration. Getters read mVideo when it exists and otherwise the
 * plain fields, which the String-based constructor fills alone. The Uri-based constructor,
 * handleContent and preProcessBeforeUpload set mVideo. Before upload, preProcessBeforeUpload
 * rebuilds the proto and registers local files in mFiles under KEY_VIDEO and KEY_COVER.
 * uploadFinished then writes each remote URI back to the matching field and re-serializes the
 * content bytes.
 */
package app.message2;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.kwai.imsdk.internal.KwaiIMManagerInternal;
import com.kwai.imsdk.internal.util.Optional;

import app.message.source.UploadMessage;
import app.message.source.UriUtils;
import app.proto2.MessageProto;

import androidx.annotation.NonNull;
import logging.Logger;
import mime.MimeUtil;
import model.IMessage;
import uri.KsUri;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class VideoMsg extends UploadMessage {
    /**
     * Keys into mFiles; uploadFinished uses them to choose which proto field receives an uploaded
     * URI.
     */
    public static String KEY_VIDEO = "_video";
    public static String KEY_COVER = "_cover";

    /**
     * Fallback values the getters use only while mVideo is null.
     */
    public String mCoverUri;
    public String mType;
    public int mWidth;
    public int mHeight;
    public int mDuration;

    public MessageProto.VideoContentProto mVideo;

    public VideoMsg(IMessage msg) {
        super(msg);
    }

    public VideoMsg(int category,
                    String targetId,
                    String uploadUri,
                    String coverUri,
                    String type,
                    int width,
                    int height,
                    int duration) {
        this(category, targetId, uploadUri, coverUri, type, width, height, duration, null);
    }

    public VideoMsg(int category,
                    String targetId,
                    String uploadUri,
                    String coverUri,
                    String type,
                    int width,
                    int height,
                    int duration,
                    byte[] extra) {
        // This constructor creates no mVideo. Until one exists, getUploadUri returns null and the
        // URI setters do nothing.
        super(category, targetId, uploadUri, extra);
        setMsgType(4);
        mCoverUri = coverUri;
        mType = type;
        mWidth = width;
        mHeight = height;
        mDuration = duration;
    }

    public VideoMsg(int category,
                    String targetId,
                    @NonNull Uri uploadUri,
                    @NonNull Uri coverUrl,
                    String type,
                    int width,
                    int height,
                    int duration,
                    byte[] extra) {
        super(category, targetId, uploadUri.toString(), extra);
        setMsgType(4);
        if (mVideo == null) {
            mVideo = new MessageProto.VideoContentProto();
        }
        // Empty strings leave the proto fields at their defaults, while mType is normalized to an
        // empty string for a null or empty type.
        if (!TextUtils.isEmpty(uploadUri.toString())) {
            mVideo.uploadUri = uploadUri.toString();
        }
        if (coverUrl != null && !TextUtils.isEmpty(coverUrl.toString())) {
            mVideo.coverUri = coverUrl.toString();
        }
        if (!TextUtils.isEmpty(type)) {
            mVideo.type = type;
        }
        mVideo.width = width;
        mVideo.height = height;
        mVideo.duration = duration;
        mType = TextUtils.isEmpty(type) ? "" : type;
        mWidth = width;
        mHeight = height;
        mDuration = duration;
        setContentBytes(MessageNano.toByteArray(mVideo));
    }

    public List<String> getOriginCoverUrl() {
        return resolveUrls(getCoverUri());
    }

    public List<String> getOriginVideoUrl() {
        return resolveUrls(getUploadUri());
    }

    @Override
    public String getUploadUri() {
        return (mVideo != null) ? mVideo.uploadUri : null;
    }

    public void setCoverUri(String uri) {
        // Both URI setters change nothing while mVideo is null. Otherwise they re-serialize so the
        // content bytes carry the new value.
        if (mVideo != null) {
            mVideo.coverUri = uri;
            setContentBytes(MessageNano.toByteArray(mVideo));
        }
    }

    public String getCoverUri() {
        return mVideo != null ? mVideo.coverUri : mCoverUri;
    }

    public int getDuration() {
        return mVideo != null ? mVideo.duration : mDuration;
    }

    public int getHeight() {
        return mVideo != null ? mVideo.height : mHeight;
    }

    public int getWidth() {
        return mVideo != null ? mVideo.width : mWidth;
    }

    public String getType() {
        return mVideo != null ? mVideo.type : mType;
    }

    @Override
    public void setUploadUri(String uploadUri, long fileSize) {
        if (mVideo != null) {
            mVideo.uploadUri = uploadUri;
            mVideo.fileSize = fileSize;
            setContentBytes(MessageNano.toByteArray(mVideo));
        }
    }

    @Override
    public String getSummary() {
        return KwaiIMManagerInternal.getInstance(getSubBiz()).resolveMessageKey(this);
    }

    @Override
    public String getName() {
        return "imsdk_video_msg";
    }

    @Override
    public void handleContent(byte[] content) {
        try {
            mVideo = MessageNano.mergeFrom(new MessageProto.VideoContentProto(), content);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @NonNull
    @Override
    public List<String> getUploadKsUriList() {
        List<String> uriList = new ArrayList<>();
        // Always holds two entries, video first and then cover; either may be null.
        uriList.add(getUploadUri());
        uriList.add(getCoverUri());
        return uriList;
    }

    // rebuilds the video content from the files to upload; the base implementation is not called
    @Override
    @SuppressLint("MissingSuperCall")
    public void preProcessBeforeUpload() {
        // The getters below still read the previous mVideo (or the plain fields), so mVideo is
        // replaced only after the new proto is filled. mFiles is cleared so it holds only files
        // registered in this pass.
        MessageProto.VideoContentProto vcp = new MessageProto.VideoContentProto();
        mFiles.clear();
        // A local URI is registered and rewritten to a file URI, a remote one passes through, and
        // a null result becomes an empty string.
        vcp.uploadUri = Optional.fromNullable(addUploadFile(KEY_VIDEO, getUploadFile())).orDefault("");
        vcp.coverUri = Optional.fromNullable(addUploadFile(KEY_COVER, getCoverUri())).orDefault("");
        vcp.width = getWidth();
        vcp.height = getHeight();
        vcp.duration = getDuration();
        // Without an explicit type, the type comes from MimeUtil for mUploadFileName.
        vcp.type = TextUtils.isEmpty(mType) ? MimeUtil.getMimeType(mUploadFileName) : mType;
        mVideo = vcp;
        setContentBytes(MessageNano.toByteArray(vcp));
    }

    @Override
    @NonNull
    public Map<String, File> getUploadFiles() {
        // Fills mFiles lazily from the current URIs, and only when it is empty. Remote URIs are
        // not added, so the map may stay empty.
        if (mFiles.isEmpty()) {
            if (getUploadUri() != null) {
                addUploadFile(KEY_VIDEO, getUploadUri());
            }
            if (getCoverUri() != null) {
                addUploadFile(KEY_COVER, getCoverUri());
            }
        }
        return mFiles;
    }

    public final List<String> resolveUrls(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return Collections.emptyList();
        }
        if (!uri.startsWith("ks://")) {
            return Collections.singletonList(uri);
        }
        return KwaiIMManagerInternal.getInstance(getSubBiz()).queryTargetIdsForType(new KsUri(uri));
    }

    public final String addUploadFile(String key, String uri) {
        // Only local URIs are registered, and a repeated key replaces the earlier file. They are
        // returned as a file URI built from the path; other URIs come back unchanged.
        if (UriUtils.isLocalUri(uri)) {
            String path = Uri.parse(uri).getPath();
            fileCheck(path);
            File f = new File(path);
            mFiles.put(key, f);
            return Uri.fromFile(f).toString();
        }
        return uri;
    }

    @Override
    public void uploadFinished(String key, String uri, long fileSize) {
        // The cover ignores fileSize, and an unknown key is only logged.
        if (TextUtils.equals(key, KEY_COVER)) {
            setCoverUri(uri);
        } else if (TextUtils.equals(key, KEY_VIDEO)) {
            setUploadUri(uri, fileSize);
        } else {
            Logger.warn("path key not support.");
        }
    }

}
