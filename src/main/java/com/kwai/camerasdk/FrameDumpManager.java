/*
 * Picks which camera frames to dump and hands each dumped frame to one registered callback.
 * Callers set target nodes and relative target times; signDumpFrame, fed each frame, marks a
 * frame's attributes once a target time is due, and dumpCameraSourceFrame or onVideoFrameDump then
 * delivers frames with timestamps relative to the first frame seen. dataLock guards the target
 * lists, the timeout and the enable switch, while the synchronized methods check the disposed flag
 * before any native call on the nativeDaenerys handle.
 */
package com.kwai.camerasdk;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.Business;
import com.kwai.camerasdk.models.DataExtractType;
import com.kwai.camerasdk.models.FrameDumpNode;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.FrameBuffer;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

@Keep
public class FrameDumpManager {
    public static final String TAG = "FrameDumpManager";
    /**
     * Native handle passed unchanged to every native method; fixed at construction.
     */
    public final long nativeDaenerys;
    public FrameDumpCallback callback;
    public ArrayList<Long> frameDumpTargetPtsList = new ArrayList<Long>();
    public ArrayList<FrameDumpNode> frameDumpTargetNodes = new ArrayList<>();

    public volatile boolean enableFrameDump = false;
    public final Object dataLock = new Object();
    /**
     * Stays -1 until signDumpFrame sees a frame with a non-negative timestamp; reported pts are
     * measured from it, so a first frame at 1000 and a frame at 1500 give 500.
     */
    public long firstVideoFramePts = -1;
    /**
     * Max age in ms of a due target before signDumpFrame drops it without marking a frame; the
     * default means targets never expire.
     */
    public long dumpTimeOutMs = Long.MAX_VALUE;
    public Business business = Business.kBusinessUnknown;
    public boolean disposed = false;

    public interface FrameDumpCallback {
        void onFrameDump(VideoFrame videoFrame,
                         long frameDumpPts,
                         FrameDumpNode frameDumpNode,
                         String attribute);
    }

    public final native int nativeInsertDumpNode(long daenerys, int node, int format);

    public final native void nativeSetEnable(long daenerys, boolean enable);

    public final native void nativeSetMirror(long daenerys, boolean mirrored);

    public final native void nativeInit(long daenerys);

    /**
     * Only raises the flag, so later insertDumpNode calls return kIllegalState and setEnable and
     * setMirror do nothing, while the other methods keep working.
     */
    public synchronized void dispose() {
        disposed = true;
    }

    public FrameDumpManager(long daenerys) {
        this.nativeDaenerys = daenerys;
        nativeInit(daenerys);
    }

    public synchronized ErrorCode.Result insertDumpNode(FrameDumpNode node) {
        if (disposed)
            return ErrorCode.Result.kIllegalState;
        // Defaults the extraction format to I420; the overload repeats the disposed check.
        return insertDumpNode(node, DataExtractType.kDataExtractTypeI420);
    }

    public void setBusiness(Business business) {
        this.business = business;
    }

    public void setCallback(@NonNull FrameDumpCallback callback) {
        this.callback = callback;
    }

    public void setDumpTimeOutMs(long timeoutMs) {
        synchronized (dataLock) {
            this.dumpTimeOutMs = timeoutMs;
        }
    }

    public synchronized void setEnable(boolean enable) {
        if (disposed)
            return;
        synchronized (dataLock) {
            this.enableFrameDump = enable;
            // The Java flag read by signDumpFrame and the native switch are set in the same locked
            // step.
            nativeSetEnable(nativeDaenerys, enable);
        }
    }

    public synchronized void setMirror(boolean mirrored) {
        if (disposed)
            return;
        synchronized (dataLock) {
            nativeSetMirror(nativeDaenerys, mirrored);
        }
    }

    public ErrorCode.Result setTargetNodeList(@NonNull ArrayList<FrameDumpNode> list) {
        if (list.isEmpty()) {
            Log.e(TAG, "set target node list failed, input list is empty");
            return ErrorCode.Result.kInvalidArgument;
        }
        synchronized (dataLock) {
            // Sorts the caller's list in place and stores that same list, so later changes made by
            // the caller show through here.
            Collections.sort(list);
            this.frameDumpTargetNodes = list;
        }
        return ErrorCode.Result.kOk;
    }

    public void dumpCameraSourceFrame(VideoFrame videoFrame) {
        if (!videoFrame.attributes.getIsDumpFrame())
            return;
        // native buffer frames are converted to NV21 first
        if (videoFrame.type == 5)
            videoFrame = DaenerysUtils.nativeConvertNativeToNV21(videoFrame);
        VideoFrame targetFrame = videoFrame;
        boolean hasNode = false;
        // Only frames whose dump nodes include the camera-source node are reported by this method.
        for (FrameDumpNode frameDumpNode : videoFrame.attributes.getFrameDumpNodesList()) {
            if (frameDumpNode == FrameDumpNode.kFrameDumpNodeCameraSource) {
                hasNode = true;
                break;
            }
        }
        // Read once so a concurrent setCallback cannot swap the callback between the null check
        // and the call.
        FrameDumpCallback callback = this.callback;
        if (hasNode && callback != null) {
            if (business == Business.kVideoRecord) {
                // For types 1 and 3 the callback gets a copy backed by a new heap buffer instead
                // of the frame's own buffer; other types are passed as they are.
                if (videoFrame.type == 1 || videoFrame.type == 3) {
                    // copy the frame data into a new cpu frame
                    FrameBuffer frameBuffer = videoFrame.data;
                    // Rewinds so the copy starts at byte 0; put then copies up to the source limit
                    // and leaves the source position there.
                    frameBuffer.byteBuffer.position(0);
                    ByteBuffer buffer = ByteBuffer.allocate(frameBuffer.byteBuffer.capacity()).put(frameBuffer.byteBuffer);
                    // Rewinds the copy so readers of the new frame start at its first byte.
                    buffer.position(0);
                    FrameBuffer newFrameBuffer = new FrameBuffer(buffer);
                    targetFrame = VideoFrame.fromCpuFrame(newFrameBuffer, videoFrame.width, videoFrame.height, videoFrame.yuv_format, videoFrame.timestamp).withAttributes(videoFrame.attributes);
                }
                callback.onFrameDump(targetFrame, targetFrame.timestamp - this.firstVideoFramePts, FrameDumpNode.kFrameDumpNodeCameraSource, null);
                // Recording skips the format conversion and transformation done below.
                return;
            }
            VideoFrame videoFrame1 = null;
            // Type 1 frames with yuv_format 0 are used without conversion; all others go through
            // convertToDefaultFormat first.
            if (videoFrame.type == 1 && videoFrame.yuv_format == 0) {
                videoFrame1 = videoFrame;
            } else {
                videoFrame1 = DaenerysUtils.convertToDefaultFormat(videoFrame);
            }
            final VideoFrame dumpFrame = DaenerysUtils.applyTransformation(videoFrame1);
            long relativePts = dumpFrame.timestamp - this.firstVideoFramePts;
            callback.onFrameDump(dumpFrame, relativePts, FrameDumpNode.kFrameDumpNodeCameraSource, null);
        }
    }

    public ErrorCode.Result setTargetPtsList(@NonNull ArrayList<Long> list) {
        if (list.isEmpty()) {
            Log.e(TAG, "set target pts list failed, input list is empty");
            return ErrorCode.Result.kInvalidArgument;
        }
        synchronized (dataLock) {
            // Target times are offsets from this call, so pts 500 given at uptime 10000 is stored
            // as 10500.
            long originPts = SystemClock.uptimeMillis();
            for (long pts : list) {
                Log.i(TAG, "setTargetPtsList, pts:" + pts);
                pts = pts + originPts;
                this.frameDumpTargetPtsList.add(pts);
            }
            // The list stays sorted, and new targets merge with any that are still pending.
            Collections.sort(frameDumpTargetPtsList);
        }
        return ErrorCode.Result.kOk;
    }

    public void signDumpFrame(VideoFrame videoFrame) {
        // Set before the enable check, so the base is fixed even while dumping is off.
        if (firstVideoFramePts == -1 && videoFrame.timestamp >= 0) {
            firstVideoFramePts = videoFrame.timestamp;
        }
        if (!enableFrameDump)
            return;
        synchronized (dataLock) {
            long currentMs = SystemClock.uptimeMillis();
            Iterator<Long> iterator = frameDumpTargetPtsList.iterator();
            while (iterator.hasNext()) {
                long targetPts = iterator.next();
                // With a timeout of 50, target 10500 seen at 10600 is 100 ms late and is dropped
                // without marking the frame.
                if (currentMs - targetPts > dumpTimeOutMs) {
                    iterator.remove();
                    continue;
                }
                // Not due yet; kept for a later frame.
                if (currentMs < targetPts)
                    continue;
                videoFrame.attributes.setIsDumpFrame(true);
                videoFrame.attributes.setIsDumpVideoFrame(true);
                videoFrame.attributes.addAllFrameDumpNodes(frameDumpTargetNodes);
                // A due target is consumed by one frame only.
                iterator.remove();
                // Recording consumes at most one due target per frame; other businesses consume
                // every due target on the same frame.
                if (business == Business.kVideoRecord)
                    break;
            }
        }
    }

    public synchronized ErrorCode.Result insertDumpNode(FrameDumpNode node, DataExtractType format) {
        if (disposed)
            return ErrorCode.Result.kIllegalState;
        // Enum values cross to native as their proto numbers, and the native int is mapped back to
        // a Result.
        int result = nativeInsertDumpNode(nativeDaenerys, node.getNumber(), format.getNumber());
        return ErrorCode.Result.fromCode(result);
    }

    public final void onVideoFrameDump(VideoFrame videoFrame,
                                       int frameDumpNode,
                                       String attributes) {
        FrameDumpCallback callback = this.callback;
        if (callback != null) {
            // An empty attribute string reaches the callback as null; pts is relative to
            // firstVideoFramePts, as on the camera-source path.
            callback.onFrameDump(videoFrame, videoFrame.timestamp - firstVideoFramePts, FrameDumpNode.forNumber(frameDumpNode), TextUtils.isEmpty(attributes) ? null : attributes);
        }
    }
}
