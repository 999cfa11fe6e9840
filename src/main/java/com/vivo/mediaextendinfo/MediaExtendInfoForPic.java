/*
 * Appends extended information to picture data, either to an output stream or to a file. Each form
 * adds a version entry to the given map and writes the framed JSON block from convertExtendedData
 * in 1024-byte chunks. It then writes one trailer: the live-photo trailer when that key is
 * present, otherwise the joint trailer when any joint key is present, otherwise none. The file
 * forms first truncate any existing extended info, so it is replaced rather than stacked. Return
 * values count the bytes appended.
 */
package com.vivo.mediaextendinfo;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Map;

import org.json.JSONObject;

import app.startup2.LogOptFlag;

public class MediaExtendInfoForPic extends MediaExtendInfo {

    /**
     * 写入扩展信息后会关闭stream
     */
    public static int appendExtendInfo(OutputStream stream, Map<String, Object> infos) throws ClassCastException {
        // The stream is not closed on these early returns, only in the finally block below.
        if (stream == null) {
            return 0;
        }
        if (infos == null || infos.isEmpty()) {
            return 0;
        }
        int addLen = 0;
        try {
            if (LogOptFlag.logOptFlag != 0) {
                new StringBuilder().append("appendExtendInfo  infos = ").append(infos);
            }
            // This adds to the caller's map, so the map must be mutable. An unmodifiable map
            // throws UnsupportedOperationException, which the generic catch turns into a 0 result.
            infos.put(MediaExtendInfoUtil.VERSION, MediaExtendInfoUtil.VERSIONCODE);
            byte[] info = convertExtendedData(new JSONObject(infos));

            if (info != null && info.length > 0) {
                int infoLength = info.length;
                // The limit covers the whole framed block, including its 19 framing bytes. An
                // oversize block is skipped, but the trailer below is still written.
                if (infoLength > 0 && (infoLength < 10240 || IS_NOT_LIMIT)) {
                    int index = 0;
                    int offSet = 1024;
                    // Writes full 1024-byte chunks while more than one chunk remains, then the
                    // tail. For example, 2500 bytes go out as 1024, 1024 and 452; exactly 2048 go
                    // out as two full chunks.
                    while (infoLength > offSet + index * 1024) {
                        stream.write(info, index * 1024, 1024);
                        index++;
                    }
                    if (infoLength > index * 1024) {
                        stream.write(info, index * 1024, infoLength - index * 1024);
                    }
                    addLen += info.length;
                } else {
                    int logFlag = LogOptFlag.logOptFlag;
                }
            }

            boolean fullView = infos.containsKey("com.android.camera.joint.fullview");
            boolean conShot = infos.containsKey("com.android.camera.joint.conshoot");
            boolean motionCapture = infos.containsKey("com.android.camera.joint.motioncapture");
            // The live-photo trailer takes precedence: when its key is present, the joint keys are
            // ignored. A non-String value throws ClassCastException, which is rethrown.
            if (infos.containsKey("com.android.camera.livephoto")) {
                //LivePhoto Not Job with Others!
                String livePhotoID = (String) infos.get("com.android.camera.livephoto");
                int logFlag = LogOptFlag.logOptFlag;
                byte[] livePhotoData = convertLivePhotoData(livePhotoID);
                stream.write(livePhotoData);
                addLen += livePhotoData.length;
            } else {
                if (!fullView && !conShot && !motionCapture) {
                    return addLen;
                }
                Object fullview = infos.get("com.android.camera.joint.fullview");
                Object fullvieworientation = infos.get("com.android.camera.joint.fullview.orientation");
                Object conshot = infos.get("com.android.camera.joint.conshoot");
                Object motioncapture = infos.get("com.android.camera.joint.motioncapture");
                // The values must be a Boolean and Integers. A missing key defaults to false or 0,
                // while a wrong type, such as a Long, throws ClassCastException to the caller.
                boolean fullView_Value = fullview != null ? (boolean) fullview : false;
                int fullviewOrientation_Value = fullvieworientation != null ? (int) fullvieworientation : 0;
                int conShoot_Value = conshot != null ? ((int) conshot) : 0;
                int motionCapture_Value = motioncapture != null ? ((int) motioncapture) : 0;
                int logFlag = LogOptFlag.logOptFlag;
                byte[] jointData = convertJointData(fullView_Value, fullviewOrientation_Value, conShoot_Value, motionCapture_Value);
                stream.write(jointData);
                addLen += jointData.length;
            }
        } catch (ClassCastException e) {
            throw e;
        } catch (Exception e) {
            if (LogOptFlag.logOptFlag != 0) {
                new StringBuilder().append("appendExtendInfo Error = ").append(e);
            }
            addLen = 0;
        } finally {
            try {
                stream.close();
            } catch (Exception e2) {
                if (LogOptFlag.logOptFlag != 0) {
                    new StringBuilder().append("appendExtendInfo Error2 = ").append(e2);
                }
            }
        }
        return addLen;
    }

    public static int appendExtendInfo(String mediaFileName, Map<String, Object> values) throws ClassCastException {
        int logFlag = LogOptFlag.logOptFlag;
        if (values == null || values.isEmpty()) {
            int emptyLogFlag = LogOptFlag.logOptFlag;
            return 0;
        }
        File mediaFile = new File(mediaFileName);
        if (!mediaFile.exists()) {
            int missingLogFlag = LogOptFlag.logOptFlag;
            return 0;
        }
        // "rwd" mode writes content updates synchronously to storage, and try-with-resources
        // closes the file on every path.
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(mediaFile, "rwd")) {
            return appendExtendInfo(randomAccessFile, values);
        } catch (IOException e) {
            if (LogOptFlag.logOptFlag != 0) {
                new StringBuilder().append("appendExtendInfo IOException e = ").append(e);
            }
        }
        return 0;
    }

    public static int appendExtendInfo(RandomAccessFile randomAccessFile, Map<String, Object> infos) throws ClassCastException, IOException {
        // Existing extended info is measured and cut off first, so repeated calls replace the
        // tail. This also happens when infos is empty, which leaves the data stripped and returns
        // 0.
        int oldInfoLength = getExtendInfosLength(randomAccessFile, false);
        if (oldInfoLength > 0) {
            randomAccessFile.setLength(randomAccessFile.length() - oldInfoLength);
        }
        if (randomAccessFile == null) {
            return 0;
        }
        if (infos == null || infos.isEmpty()) {
            return 0;
        }
        int addLen = 0;
        // getExtendInfosLength moved the file pointer while reading the tail, so writing must
        // start from an explicit seek to the new end.
        randomAccessFile.seek(randomAccessFile.length());
        if (LogOptFlag.logOptFlag != 0) {
            new StringBuilder().append("appendExtendInfo  infos =").append(infos);
        }
        infos.put(MediaExtendInfoUtil.VERSION, MediaExtendInfoUtil.VERSIONCODE);
        byte[] info = convertExtendedData(new JSONObject(infos));
        if (info != null && info.length > 0) {
            int infoLength = info.length;
            if (infoLength > 0 && (infoLength < 10240 || IS_NOT_LIMIT)) {
                int index = 0;
                int offSet = 1024;
                while (infoLength > offSet + 1024 * index) {
                    randomAccessFile.write(info, index * 1024, 1024);
                    index++;
                }
                if (infoLength > index * 1024) {
                    randomAccessFile.write(info, index * 1024, infoLength - index * 1024);
                }
                addLen += info.length;
            }
        }

        boolean fullView = infos.containsKey("com.android.camera.joint.fullview");
        boolean conShot = infos.containsKey("com.android.camera.joint.conshoot");
        boolean motionCapture = infos.containsKey("com.android.camera.joint.motioncapture");

        if (infos.containsKey("com.android.camera.livephoto")) {
            //LivePhoto Not Job with Others!
            String livePhotoID = (String) infos.get("com.android.camera.livephoto");
            byte[] livePhotoData = convertLivePhotoData(livePhotoID);
            randomAccessFile.write(livePhotoData);
            addLen += livePhotoData.length;
        } else {
            if (!fullView && !conShot && !motionCapture) {
                return addLen;
            }
            Object fullview = infos.get("com.android.camera.joint.fullview");
            Object fullvieworientation = infos.get("com.android.camera.joint.fullview.orientation");
            Object conshot = infos.get("com.android.camera.joint.conshoot");
            Object motioncapture = infos.get("com.android.camera.joint.motioncapture");
            boolean fullView_Value = fullview != null ? (boolean) fullview : false;
            int fullviewOrientation_Value = fullvieworientation != null ? (int) fullvieworientation : 0;
            int conShoot_Value = conshot != null ? ((int) conshot) : 0;
            int motionCapture_Value = motioncapture != null ? ((int) motioncapture) : 0;
            byte[] jointData = convertJointData(fullView_Value, fullviewOrientation_Value, conShoot_Value, motionCapture_Value);
            randomAccessFile.write(jointData);
            addLen += jointData.length;
        }
        return addLen;
    }
}
