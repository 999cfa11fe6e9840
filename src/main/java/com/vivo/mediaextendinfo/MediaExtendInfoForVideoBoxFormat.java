/*
 * Appends one extension box to the end of a video, either to a file or to an output stream. The
 * box holds a 4-byte big-endian size, a 4-byte type, the VIVO_MP4BOXUUID_INFO marker, the caller's
 * map as JSON-encoded bytes, and optionally one live-photo or joint-capture block. The path
 * overload opens the file and delegates to the RandomAccessFile overload. That overload first
 * trims any extend-info bytes that MediaExtendInfo reports at the file's end. The OutputStream
 * overload builds the same layout but cannot trim, and it closes the stream itself.
 */
package com.vivo.mediaextendinfo;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Map;

import org.json.JSONObject;

import app.startup2.LogOptFlag;

public class MediaExtendInfoForVideoBoxFormat extends MediaExtendInfo {
    public static final byte[] BOX_FORMAT_UUID = "uuid".getBytes();
    /**
     * Marker written straight after the box type; as 16 single-byte characters it makes the fixed
     * header 24 bytes.
     */
    public static final byte[] VIVO_MP4BOXUUID_INFO = "vivoMediaExtInfo".getBytes();

    public static int appendExtendInfo(RandomAccessFile randomAccessFile, Map<String, Object> map) throws ClassCastException, IOException {
        // Trimming runs before the null and empty checks, so it happens even when nothing new is
        // then appended.
        int extendInfosLength = MediaExtendInfo.getExtendInfosLength(randomAccessFile, true);
        if (extendInfosLength > 0) {
            randomAccessFile.setLength(randomAccessFile.length() - extendInfosLength);
        }
        byte[] extraData = null;
        int offset = 0;
        if (randomAccessFile == null) {
            return 0;
        }
        if (map == null || map.isEmpty()) {
            return 0;
        }
        // Seeking to the possibly shortened end places the new box exactly where the trimmed bytes
        // began.
        randomAccessFile.seek(randomAccessFile.length());
        if (LogOptFlag.logOptFlag != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("appendExtendInfo  infos =");
            sb.append(map);
        }
        byte[] sizeBytes = new byte[4];
        byte[] boxType = {117, 117, 105, 100};
        byte[] uuidInfo = VIVO_MP4BOXUUID_INFO;
        // size field (4 bytes) + box type (4 bytes) + uuid info
        int headerLength = uuidInfo.length + 8;
        // The version entry is added to the caller's own map, so it is serialized into the JSON
        // and remains in the map after the call.
        map.put(MediaExtendInfoUtil.VERSION, MediaExtendInfoUtil.VERSIONCODE);
        byte[] extendedData = MediaExtendInfo.convertExtendedData(new JSONObject(map));
        // The JSON payload counts toward the size only below 10240 bytes unless IS_NOT_LIMIT is
        // set; a 300-byte payload gives 24 + 300 = 324, a 12000-byte one gives just 24.
        int boxSize = headerLength + ((extendedData.length < 10240 || MediaExtendInfo.IS_NOT_LIMIT) ? extendedData.length : 0);
        boolean hasFullview = map.containsKey("com.android.camera.joint.fullview");
        boolean hasConshoot = map.containsKey("com.android.camera.joint.conshoot");
        boolean hasMotionCapture = map.containsKey("com.android.camera.joint.motioncapture");
        // A live-photo value takes precedence, so joint keys are ignored when both are present; a
        // non-String value throws ClassCastException.
        if (map.containsKey("com.android.camera.livephoto")) {
            extraData = MediaExtendInfo.convertLivePhotoData((String) map.get("com.android.camera.livephoto"));
            boxSize += extraData.length;
        } else if (hasFullview || hasConshoot || hasMotionCapture) {
            Object fullview = map.get("com.android.camera.joint.fullview");
            Object fullviewOrientation = map.get("com.android.camera.joint.fullview.orientation");
            Object conshoot = map.get("com.android.camera.joint.conshoot");
            Object motionCapture = map.get("com.android.camera.joint.motioncapture");
            // Absent joint keys default to false or 0, so any single joint key is enough to emit
            // the joint block; wrong value types throw ClassCastException.
            byte[] jointData = MediaExtendInfo.convertJointData(fullview != null ? ((Boolean) fullview).booleanValue() : false, fullviewOrientation != null ? ((Integer) fullviewOrientation).intValue() : 0, conshoot != null ? ((Integer) conshoot).intValue() : 0, motionCapture != null ? ((Integer) motionCapture).intValue() : 0);
            extraData = jointData;
            boxSize += jointData.length;
        }
        // box size as a big-endian 32-bit integer
        sizeBytes[0] = (byte) ((boxSize & (-16777216)) >> 24);
        sizeBytes[1] = (byte) ((16711680 & boxSize) >> 16);
        sizeBytes[2] = (byte) ((65280 & boxSize) >> 8);
        sizeBytes[3] = (byte) (boxSize & 255);
        // Header order is size, type, marker; for a boxSize of 324 the size bytes are 0, 0, 1, 68.
        randomAccessFile.write(sizeBytes);
        randomAccessFile.write(boxType);
        randomAccessFile.write(uuidInfo);
        // Uses the same size test as the boxSize calculation, so the bytes written always match
        // the declared size.
        if (extendedData.length > 0 && extendedData.length > 0 && (extendedData.length < 10240 || MediaExtendInfo.IS_NOT_LIMIT)) {
            int dataLength = extendedData.length;
            int chunkCount = 0;
            // write in 1 KB chunks
            while (true) {
                // Full 1024-byte chunks are written while more than 1024 bytes remain; for 2500
                // bytes that is offsets 0 and 1024, then 452 bytes from offset 2048 below.
                if (dataLength <= offset + 1024) {
                    break;
                }
                randomAccessFile.write(extendedData, offset, 1024);
                chunkCount++;
                offset = chunkCount * 1024;
            }
            if (extendedData.length > offset) {
                randomAccessFile.write(extendedData, offset, extendedData.length - offset);
            }
        }
        // Extra data goes after the JSON, and its length was already added to boxSize.
        if (extraData != null) {
            randomAccessFile.write(extraData);
        }
        // The value is the total count of bytes appended, header included.
        return boxSize;
    }

    /**
     * The stream is always closed, on success or failure. ClassCastException is rethrown and other
     * exceptions are only logged and give 0.
     */
    public static int appendExtendInfo(OutputStream outputStream, Map<String, Object> map) throws ClassCastException {
        if (outputStream == null) {
            return 0;
        }
        if (map == null || map.isEmpty()) {
            return 0;
        }
        // Starts at 0 so that an exception before the size is known still returns 0.
        int boxSize = 0;
        try {
            if (LogOptFlag.logOptFlag != 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("appendExtendInfo  infos = ");
                sb.append(map);
            }
            byte[] sizeBytes = new byte[4];
            byte[] boxType = {117, 117, 105, 100};
            byte[] uuidInfo = VIVO_MP4BOXUUID_INFO;
            // size field (4 bytes) + box type (4 bytes) + uuid info
            boxSize = uuidInfo.length + 8;
            // Mutates the caller's map in the same way as the RandomAccessFile overload.
            map.put(MediaExtendInfoUtil.VERSION, MediaExtendInfoUtil.VERSIONCODE);
            byte[] extendedData = MediaExtendInfo.convertExtendedData(new JSONObject(map));
            // Same 10240-byte payload limit as the file overload, so both paths produce identical
            // boxes.
            boxSize += (extendedData.length < 10240 || MediaExtendInfo.IS_NOT_LIMIT) ? extendedData.length : 0;
            boolean hasFullview = map.containsKey("com.android.camera.joint.fullview");
            boolean hasConshoot = map.containsKey("com.android.camera.joint.conshoot");
            boolean hasMotionCapture = map.containsKey("com.android.camera.joint.motioncapture");
            byte[] extraData = null;
            if (map.containsKey("com.android.camera.livephoto")) {
                extraData = MediaExtendInfo.convertLivePhotoData((String) map.get("com.android.camera.livephoto"));
                boxSize += extraData.length;
            } else if (hasFullview || hasConshoot || hasMotionCapture) {
                Object fullview = map.get("com.android.camera.joint.fullview");
                Object fullviewOrientation = map.get("com.android.camera.joint.fullview.orientation");
                Object conshoot = map.get("com.android.camera.joint.conshoot");
                Object motionCapture = map.get("com.android.camera.joint.motioncapture");
                boolean isFullview = fullview != null ? ((Boolean) fullview).booleanValue() : false;
                int orientation = fullviewOrientation != null ? ((Integer) fullviewOrientation).intValue() : 0;
                int conshootValue = conshoot != null ? ((Integer) conshoot).intValue() : 0;
                int motionCaptureValue = motionCapture != null ? ((Integer) motionCapture).intValue() : 0;
                extraData = MediaExtendInfo.convertJointData(isFullview, orientation, conshootValue, motionCaptureValue);
                boxSize += extraData.length;
            }
            // box size as a big-endian 32-bit integer
            sizeBytes[0] = (byte) ((boxSize & (-16777216)) >> 24);
            sizeBytes[1] = (byte) ((16711680 & boxSize) >> 16);
            sizeBytes[2] = (byte) ((65280 & boxSize) >> 8);
            sizeBytes[3] = (byte) (boxSize & 255);
            outputStream.write(sizeBytes);
            outputStream.write(boxType);
            outputStream.write(uuidInfo);
            // Chunked write with the same arithmetic as the file overload; at exactly 2048 bytes
            // the loop writes one chunk and the remainder step writes the second.
            if (extendedData.length > 0 && extendedData.length > 0 && (extendedData.length < 10240 || MediaExtendInfo.IS_NOT_LIMIT)) {
                int dataLength = extendedData.length;
                int offset = 0;
                int chunkCount = 0;
                // write in 1 KB chunks
                while (dataLength > offset + 1024) {
                    outputStream.write(extendedData, offset, 1024);
                    chunkCount++;
                    offset = chunkCount * 1024;
                }
                if (dataLength > offset) {
                    outputStream.write(extendedData, offset, dataLength - offset);
                }
            }
            if (extraData != null) {
                outputStream.write(extraData);
            }
        } catch (ClassCastException e) {
            throw e;
        } catch (Exception e) {
            if (LogOptFlag.logOptFlag != 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("appendExtendInfo Error = ");
                sb.append(e);
            }
            // A 0 result signals failure even though part of the box may already have been written
            // to the stream.
            boxSize = 0;
        } finally {
            try {
                outputStream.close();
            } catch (Exception e) {
                if (LogOptFlag.logOptFlag != 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("appendExtendInfo Error2 = ");
                    sb.append(e);
                }
            }
        }
        return boxSize;
    }

    /**
     * Returns the appended byte count, or 0 when the map is empty, the file is missing or I/O
     * fails.
     */
    public static int appendExtendInfo(String path, Map<String, Object> map) throws ClassCastException {
        if (map == null || map.isEmpty()) {
            return 0;
        }
        File file = new File(path);
        // Without this check, opening in a read-write mode would create an empty file instead of
        // leaving the call a no-op.
        if (!file.exists()) {
            return 0;
        }
        // Mode "rwd" makes every content update reach storage synchronously, and
        // try-with-resources closes the file on every path.
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd")) {
            return appendExtendInfo(randomAccessFile, map);
        } catch (IOException e) {
            if (LogOptFlag.logOptFlag != 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("appendExtendInfo IOException e = ");
                sb.append(e);
                return 0;
            }
            return 0;
        }
    }
}
