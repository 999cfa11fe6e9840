/*
 * Writes and parses extended information kept at the tail of photo or video data: a JSON block
 * framed as "vivo", the JSON bytes, a 4-byte big-endian length and the 11-byte "cameralbum!"
 * marker. It may be followed by a fixed trailer that ends in a 10-byte signature and a type byte.
 * Readers first classify the last 47 bytes to learn the trailer size, then step back over it to
 * find the marker, length and JSON. getExtendInfosLength uses the same walk to measure how much to
 * cut before rewriting. JSON blocks over 10240 bytes are ignored unless a debug property lifts the
 * limit.
 */
package com.vivo.mediaextendinfo;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.startup2.LogOptFlag;

/**
 * 此类提供了向照片或视频数据中插入扩展信息的方式。
 * <p/>
 * 扩展信息以json字符的形式记录在媒体数据的末尾。
 **/
public class MediaExtendInfo {
    /**
     * Read once at class load by reflectively calling SystemProperties.get with default "no". Any
     * reflection failure yields null, so the 10240-byte limit stays on unless the property is
     * exactly "yes".
     */
    public static boolean IS_NOT_LIMIT = "yes".equals(getStaticValue("android.os.SystemProperties",
            "get", "debug.camera.extendinfo", "no"));
    /**
     * 格式: "vivo" + json字符 + 4字节json长度 + "cameralbum!"
     */
    public static byte[] convertExtendedData(JSONObject jsonObject) {
        if (jsonObject == null) {
            int logFlag = LogOptFlag.logOptFlag;
            return null;
        }
        // getBytes uses the platform default charset, and the stored length counts these bytes,
        // not characters. For "{}" the result is 21 bytes: 4 prefix, 2 JSON, 00 00 00 02, then the
        // 11-byte marker.
        byte[] secondBytes = jsonObject.toString().getBytes();
        int secondLength = secondBytes.length;
        byte[] bytes = new byte[4 + secondLength + 15];

        bytes[0] = 0x76; // v
        bytes[1] = 0x69; // i
        bytes[2] = 0x76; // v
        bytes[3] = 0x6f; // o
        for (int i = 4; i < secondLength + 4; i++) {
            bytes[i] = secondBytes[i - 4];
        }
        // The length is stored big-endian, one byte per mask and shift; for example, 300 gives 00
        // 00 01 2C.
        bytes[secondLength + 4] = (byte) ((0xFF000000 & secondLength) >> 24);
        bytes[secondLength + 4 + 1] = (byte) ((0x00FF0000 & secondLength) >> 16);
        bytes[secondLength + 4 + 2] = (byte) ((0x0000FF00 & secondLength) >> 8);
        bytes[secondLength + 4 + 3] = (byte) ((0x000000FF & secondLength));

        bytes[secondLength + 4 + 4] = 0x63; // c
        bytes[secondLength + 4 + 5] = 0x61; // a
        bytes[secondLength + 4 + 6] = 0x6d; // m
        bytes[secondLength + 4 + 7] = 0x65; // e
        bytes[secondLength + 4 + 8] = 0x72; // r
        bytes[secondLength + 4 + 9] = 0x61; // a
        bytes[secondLength + 4 + 10] = 0x6c; // l
        bytes[secondLength + 4 + 11] = 0x62; // b
        bytes[secondLength + 4 + 12] = 0x75; // u
        bytes[secondLength + 4 + 13] = 0x6d; // m
        bytes[secondLength + 4 + 14] = 0x21; // !

        return bytes;
    }

    /**
     * 生成47字节的livephoto信息,最多写入28字节的livephoto id
     */
    public static byte[] convertLivePhotoData(String livePhotoNum) {
        // Layout: bytes 0-3 hold the total size 47, bytes 4-31 the ID truncated to 28 bytes and
        // zero-padded, bytes 32-35 0xFF, bytes 36-45 the shared signature, and byte 46 the 0xB3
        // type byte that getCompatibleJointData recognizes. A null ID throws NullPointerException
        // at getBytes.
        int lastChapterLength = 47;
        byte[] bytes = new byte[lastChapterLength];
        byte[] livePhotoBytes = livePhotoNum.getBytes();
        bytes[0] = (byte) 0x00;
        bytes[1] = (byte) 0x00;
        bytes[2] = (byte) 0x00;
        bytes[3] = (byte) lastChapterLength; // 0x2F
        int offset = 4;
        // Stops at byte 32 or at the end of the ID, whichever comes first, so a 10-byte ID fills
        // bytes 4-13 and leaves 14-31 zero.
        for (int i = offset; i < 32 && i < (livePhotoBytes.length + offset); i++) {
            bytes[i] = livePhotoBytes[i - offset];
        }
        //填充章节特征
        bytes[32] = (byte) 0xFF;
        bytes[33] = (byte) 0xFF;
        bytes[34] = (byte) 0xFF;
        bytes[35] = (byte) 0xFF;
        bytes[36] = (byte) 0x1b;
        bytes[37] = (byte) 0x2a;
        bytes[38] = (byte) 0x39;
        bytes[39] = (byte) 0x48;
        bytes[40] = (byte) 0x57;
        bytes[41] = (byte) 0x66;
        bytes[42] = (byte) 0x75;
        bytes[43] = (byte) 0x84;
        bytes[44] = (byte) 0x93;
        bytes[45] = (byte) 0xa2;
        bytes[46] = (byte) 0xb3;
        return bytes;
    }

    /**
     * Returns only the trailer size without decoding it. It returns -1 when the data ends in the
     * JPEG end-of-image bytes FF D9; callers treat that as no extended info. It returns 31, 47 or
     * 59 for type bytes B1, B3 or B2 after a matching signature, and 0 otherwise. The reader must
     * hold at least 47 bytes, because the seek target is size minus 47.
     */
    public static int getCompatibleJointDataLength(MEReader subFixMudBuffer) throws IOException {
        ByteBuffer byteBuffer = ByteBuffer.allocate(47);
        subFixMudBuffer.seek(subFixMudBuffer.size() - 47);
        byte[] array = subFixMudBuffer.read(47);
        if ((array[45] & 0xFF) == 0xFF && (array[46] & 0xFF) == 0xD9) {
            /*非法*/
            return -1;
        }
        if ((array[36] & 0xFF) == 0x1b &&
                (array[37] & 0xFF) == 0x2a &&
                (array[38] & 0xFF) == 0x39 &&
                (array[39] & 0xFF) == 0x48 &&
                (array[40] & 0xFF) == 0x57 &&
                (array[41] & 0xFF) == 0x66 &&
                (array[42] & 0xFF) == 0x75 &&
                (array[43] & 0xFF) == 0x84 &&
                (array[44] & 0xFF) == 0x93 &&
                (array[45] & 0xFF) == 0xa2) {
            if ((array[46] & 0xFF) == 0xb1) {
                return 31;
            } else if ((array[46] & 0xFF) == 0xb3) {
                return 47;
            } else if ((array[46] & 0xFF) == 0xb2) {
                //refocus
                return 59;
            }
        }
        return 0;
    }

    /**
     * Reads the trailer values first, then the JSON block. A -1 result (data ending FF D9, or a
     * refocus trailer) returns only the trailer values. Otherwise the 15 bytes just before the
     * trailer hold the JSON size and marker. JSON keys are copied into the same map, overwriting a
     * trailer key of the same name. A size, bounds or marker failure returns the map without JSON
     * entries.
     */
    public static Map<String, Object> getExtendInfos(MEReader subFixMudBuffer) throws IOException, JSONException {
        Map<String, Object> jointData = new HashMap<>();
        int length =  getCompatibleJointData(subFixMudBuffer, jointData);
        if (LogOptFlag.logOptFlag != 0) {
            new StringBuilder().append("compatible infos = ").append(jointData);
        }
        if (length == -1) {
            //非法mudata
            return jointData;
        }
        long mudataOffset = subFixMudBuffer.size() - length
                - 15;
        subFixMudBuffer.seek(mudataOffset);
        byte[] array = subFixMudBuffer.read(15);
        // Big-endian decode of the 4 length bytes. Masking after each shift discards the sign
        // extension of Java's signed bytes; for example, bytes 00 00 00 C8 give 200.
        int blockLength = (array[0] << 24) & 0xFF000000 | (array[1] << 16) & 0x00FF0000
                | (array[2] << 8) & 0x0000FF00 | (array[3] << 0) & 0x000000FF;
        if (blockLength > 10240 && !IS_NOT_LIMIT) {
            return jointData;
        }
        // A negative length, or one larger than everything before the length field, cannot be a
        // block inside the data, so nothing is read.
        if (blockLength < 0 || blockLength > mudataOffset) {
            return jointData;
        }
        if (array[4] == 0x63 &&
                array[5] == 0x61 &&
                array[6] == 0x6d &&
                array[7] == 0x65 &&
                array[8] == 0x72 &&
                array[9] == 0x61 &&
                array[10] == 0x6c &&
                array[11] == 0x62 &&
                array[12] == 0x75 &&
                array[13] == 0x6d &&
                array[14] == 0x21) {
            // The JSON sits directly before the length field; the 4-byte prefix before it is not
            // read here.
            subFixMudBuffer.seek(mudataOffset - blockLength);
            array = subFixMudBuffer.read(blockLength);
            String infoStr = new String(array);
            JSONObject jsonObject = new JSONObject(infoStr);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String aKey = iterator.next();
                jointData.put(aKey, jsonObject.get(aKey));
            }
        }
        return jointData;
    }

    public static int getExtendInfosLength(RandomAccessFile fileBuffer, boolean isBoxVideo) throws IOException{
        return getExtendInfosLength(new MEReaderRAFile(fileBuffer), isBoxVideo);
    }

    //计算文件末尾扩展信息的总长度
    public static int getExtendInfosLength(MEReader fileBuffer, boolean isBoxVideo) throws IOException{
        int jointLength = getCompatibleJointDataLength(fileBuffer);
        if (jointLength == -1)
            return 0;
        // mudataOffset is where the length field starts; the marker check below must pass before
        // any JSON length is trusted.
        long mudataOffset = fileBuffer.size() - jointLength - 15;
        fileBuffer.seek(mudataOffset);
        byte[] array = fileBuffer.read(15);
        if (array[4] == 0x63 &&
                array[5] == 0x61 &&
                array[6] == 0x6d &&
                array[7] == 0x65 &&
                array[8] == 0x72 &&
                array[9] == 0x61 &&
                array[10] == 0x6c &&
                array[11] == 0x62 &&
                array[12] == 0x75 &&
                array[13] == 0x6d &&
                array[14] == 0x21) {
            /*合法mudata*/
            int blockLength = (array[0] << 24) & 0xFF000000 | (array[1] << 16) & 0x00FF0000
                    | (array[2] << 8) & 0x0000FF00 | (array[3] << 0) & 0x000000FF;
            // Checked against mudataOffset - 4 so that the 4-byte prefix also fits. An implausible
            // length falls back to stripping only the trailer.
            if (blockLength < 0 || blockLength > mudataOffset - 4
                    || (blockLength > 10240 && !IS_NOT_LIMIT)) {
                return jointLength;
            }
            int endLength = 0;
            // For box video, the 20 bytes before the prefix are tested with
            // MediaExtendStream.checkCodeCheck against BOX_FORMAT_UUID at offset 0 and
            // VIVO_MP4BOXUUID_INFO at offset 4. When both match, those 20 bytes are counted too.
            // The guard skips the check when those bytes would start before offset 0.
            if (isBoxVideo && mudataOffset - blockLength - 4 - 20 >= 0) {
                fileBuffer.seek(mudataOffset - blockLength - 4 - 20);
                byte[] checkBoxBuffer = fileBuffer.read(20);
                if (MediaExtendStream.checkCodeCheck(MediaExtendInfoForVideoBoxFormat.BOX_FORMAT_UUID,
                        checkBoxBuffer, 0, "BOX format Check failure") &&
                        MediaExtendStream.checkCodeCheck(MediaExtendInfoForVideoBoxFormat.VIVO_MP4BOXUUID_INFO,
                                checkBoxBuffer, 4, "BOX format Check failure")) {
                    endLength += jointLength + 15 + blockLength + 4 + 20;
                } else {
                    endLength = jointLength + 15 + blockLength;
                }
            } else {
                endLength = jointLength + 15 + blockLength;
            }
            // Adds the 4-byte prefix. Example: a 100-byte JSON with a live-photo trailer gives 47
            // + 15 + 100 = 162, plus 4, so 166, which equals the 119 bytes from
            // convertExtendedData plus 47.
            endLength += 4;
            return endLength;
        }
        return jointLength;
    }

    public static int getCompatibleJointData(MEReader subFixMudBuffer, Map<String, Object> jointData) throws IOException {
        int jointLength = 0;
        // Offsets below index into the last 47 bytes, so a 31-byte joint trailer starts at index
        // 16. Its motion-capture byte 3 is index 19, orientation byte 11 is index 27, conshot
        // bytes 12-15 are indices 28-31, and type byte 30 is index 46.
        subFixMudBuffer.seek(subFixMudBuffer.size() - 47);
        byte[] array = subFixMudBuffer.read(47);
        if ((array[45] & 0xFF) == 0xFF && (array[46] & 0xFF) == 0xD9) {
            /*非法*/
            return -1;
        }
        if ((array[36] & 0xFF) == 0x1b &&
                (array[37] & 0xFF) == 0x2a &&
                (array[38] & 0xFF) == 0x39 &&
                (array[39] & 0xFF) == 0x48 &&
                (array[40] & 0xFF) == 0x57 &&
                (array[41] & 0xFF) == 0x66 &&
                (array[42] & 0xFF) == 0x75 &&
                (array[43] & 0xFF) == 0x84 &&
                (array[44] & 0xFF) == 0x93 &&
                (array[45] & 0xFF) == 0xa2) {
            if ((array[46] & 0xFF) == 0xb1) {
                // The conshot count is rebuilt big-endian from indices 28-31, the bytes
                // convertJointData wrote from conShootNum.
                int mConshot = ((array[28] << 24) & 0xFF000000) + ((array[29] << 16) & 0x00FF0000) + ((array[30] << 8) & 0x0000FFFF) + (array[31] & 0x000000FF);
                int mFullview = array[27] & 0xFF;
                int mMotionCapture = array[19] & 0xFF;
                jointData.put("com.android.camera.joint.conshoot", mConshot);
                jointData.put("com.android.camera.joint.fullview", mFullview);
                jointData.put("com.android.camera.joint.motioncapture", mMotionCapture);
                jointLength = 31;
            } else if ((array[46] & 0xFF) == 0xb3) {
                // The live-photo ID spans indices 4-31. All 28 bytes are kept, so a shorter ID
                // comes back with trailing zero characters.
                byte[] livePhotoString = new byte[28];
                for (int i = 0; i < 28; i++) {
                    livePhotoString[i] = array[i + 4];
                }
                jointData.put("com.android.camera.livephoto", new String(livePhotoString));
                jointLength = 47;
            } else if ((array[46] & 0xFF) == 0xb2) {
                int mRefocus = ((array[28] << 24) & 0xFF000000) + ((array[29] << 16) & 0x00FF0000) + ((array[30] << 8) & 0x0000FFFF) + (array[31] & 0x000000FF);
                jointData.put("com.android.camera.joint.refocus", mRefocus);
                // A refocus trailer returns -1, which makes getExtendInfos stop after recording
                // this value and skip the JSON block.
                jointLength = -1;
            }
        }
        return jointLength;
    }

    /**
     * 获取媒体数据末尾扩展信息中指定key对应的值<p/>
     *
     * @param fileBuffer 实现MEReader类将文件流或者字节流封装作为此接口的输入
     * @param key        要获取的扩展信息，可以是扩展信息中的任意key
     * @return 返回对应的扩展信息, 如果没找到对应标签返回null
     * @throws IOException
     * @throws JSONException
     */
    public static Object getExtendInfo(MEReader fileBuffer, String key) throws JSONException, IOException {
        // Parses the whole tail on every call, so reading several keys costs less through one
        // getExtendInfos call.
        Map<String, Object> mudataMap = getExtendInfos(fileBuffer);
        if (mudataMap == null || mudataMap.isEmpty()) {
            return null;
        }
        return mudataMap.get(key);
    }

    /**
     * Any exception from the lookup or the invocation, including ClassNotFoundException when the
     * class is absent, is swallowed, and null is returned.
     */
    public static Object getStaticValue(String className, String methodName, Object... paras) {
        try {
            return invokeStaticMethod(className, methodName, paras);
        } catch (Exception e) {
            if (LogOptFlag.logOptFlag != 0) {
                new StringBuilder().append("getStaticValue: className= ").append(className)
                        .append(", methodName= ").append(methodName).append(", e= ").append(e);
            }
        }
        return null;
    }

    public static Object invokeStaticMethod(String className, String methodName, Object... paras) throws NoSuchMethodException
            , InvocationTargetException, IllegalAccessException, ClassNotFoundException {
        Class clz = Class.forName(className);
        Class[] classes = new Class[paras.length];
        // Parameter types are inferred from the argument values: Integer and Long map to the
        // primitives int and long, and any other argument maps to its runtime class. A String
        // argument therefore matches a String parameter, and a null argument throws
        // NullPointerException.
        for (int i = 0, len = paras.length; i < len; i++) {
            if (paras[i] instanceof Integer)
                classes[i] = int.class;
            else if (paras[i] instanceof Long)
                classes[i] = long.class;
            else
                classes[i] = paras[i].getClass();
        }
        // getMethod finds only public methods, including inherited ones; invoke with a null target
        // makes a static call.
        Method method = clz.getMethod(methodName, classes);
        method.setAccessible(true);
        return method.invoke(null, paras);
    }

    /**
     * Byte 7 holds the size 0x1F (31), matching what getCompatibleJointDataLength returns for type
     * B1.
     */
    public static byte[] convertJointData(boolean isFullView, int fullviewOrientation, int conShootNum, int motionCapture) {
        // 31字节: [3]motionCapture, [7]长度0x1F, [11]全景方向, [12..15]连拍数, [16..30]章节特征
        byte[] mJointData = new byte[31];

        mJointData[0] = 0x00;
        mJointData[1] = 0x00;
        mJointData[2] = 0x00;
        mJointData[3] = (byte) motionCapture;

        mJointData[4] = 0x00;
        mJointData[5] = 0x00;
        mJointData[6] = 0x00;
        mJointData[7] = 0x1F;

        mJointData[8]  = 0x00;
        mJointData[9]  = 0x00;
        mJointData[10] = 0x00;
        // Example: an orientation of 90 gives (90 + 90) / 90 = 2 and 270 gives 4. When isFullView
        // is false, any orientation gives 0.
        mJointData[11] = (byte)(isFullView ? (int) ((fullviewOrientation + 90) / 90) : 0x00);

        mJointData[12] = (byte)(conShootNum >> 24 & 0xFF);
        mJointData[13] = (byte)(conShootNum >> 16 & 0xFF);
        mJointData[14] = (byte)(conShootNum >> 8 & 0xFF);
        mJointData[15] = (byte)(conShootNum & 0xFF);

        mJointData[16] = (byte)0xFF;
        mJointData[17] = (byte)0xFF;
        mJointData[18] = (byte)0xFF;
        mJointData[19] = (byte)0xFF;

        mJointData[20] = 0x1B;
        mJointData[21] = 0x2A;
        mJointData[22] = 0x39;
        mJointData[23] = 0x48;
        mJointData[24] = 0x57;
        mJointData[25] = 0x66;
        mJointData[26] = 0x75;
        mJointData[27] = (byte)0x84;
        mJointData[28] = (byte)0x93;
        mJointData[29] = (byte)0xA2;
        // 末尾标志
        mJointData[30] = (byte)0xB1;

        return mJointData;
    }
}
