/*
 * Reads and writes a trailer of keyed binary streams stored at the end of an MP4 file, just before
 * the extended-info block whose length MediaExtendInfo.getExtendInfosLength reports. Going
 * backwards from the file end, the trailer holds the extended info, then a count block
 * ("streamcount" plus a 2-byte big-endian count), then one 19-byte info entry per stream, and
 * before those each stream's data prefixed by "streamdata". Readers call getStreamCount, then
 * getStreamInfo, which also fills each StreamInfo's tail offset through calculateStreamOffset, and
 * then read the data either in sequence or by seeking to those offsets. Writers build the same
 * layout with convertExtendedData and write it with appendStreamData. The static IS_NOT_LIMIT flag
 * lifts the 16777216-byte (16 MiB) size limit on single chunks.
 */
package com.vivo.mediaextendinfo;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.startup2.LogOptFlag;

public class MediaExtendStream {

    /**
     * Marker written before each stream's data; its 10 bytes are counted in every "10 +" size term
     * in this class.
     */
    public static final byte[] CHECK_CODE_DATA = "streamdata".getBytes();
    /**
     * Marker that opens each 19-byte info entry: 10 marker bytes, a 4-byte key, a 1-byte type and
     * a 4-byte size.
     */
    public static final byte[] CHECK_CODE_INFO = "streaminfo".getBytes();
    /**
     * Marker for the count block; its 11 bytes plus the 2 count bytes give the "11 + 2" seen in
     * the offset math.
     */
    public static final byte[] CHECK_CODE_COUNT= "streamcount".getBytes();

    /**
     * Describes one stream as recorded in its info entry, plus where its data starts, measured
     * back from the end of the file.
     */
    public static class StreamInfo {
        public int mKey = 0;
        public int mStreamType = 0;
        public int mStreamSize = 0;
        /**
         * -1 means not yet calculated; calculateStreamOffset sets it to the distance from the
         * start of this stream's "streamdata" marker to the end of the file.
         */
        public int mTailOffset = -1;       // 记录流数据结尾到MP4的偏移

        public StreamInfo(int key, int type, int size) {
            mKey = key;
            mStreamType = type;
            mStreamSize = size;
        }

        public int getKey() {
            return mKey;
        }

        public int getStreamSize() {
            return mStreamSize;
        }

        public int getStreamType() {
            return mStreamType;
        }

        @Override
        @NonNull
        public String toString() {
            String str = "Key:" + mKey + " Type:" + mStreamType + " Size:"+ mStreamSize
                    + " tailOffset:" + mTailOffset;
            return super.toString() + str;
        }

        /**
         * An unset offset (still -1) is reported as 0, so seeking to size() - 0 lands at end of
         * file rather than past it.
         */
        public int getTailOffset() {
                if (mTailOffset < 0) {
                    if (LogOptFlag.logOptFlag != 0) {
                        toString();
                    }
                    return 0;
                }
            return mTailOffset;
        }

        /**
         * Overwrites any earlier value; no check stops a second set.
         */
        public void setTailOffset(int offset) {
            if (mTailOffset != -1) {
                if (LogOptFlag.logOptFlag != 0) {
                    // tailOffset has been set
                }
            }
            mTailOffset = offset;
        }
    }

    private static final String PROPERTY_EXTENTINFO =
            "debug.camera.extendinfo";
    /**
     * Only true when the system property below reads "yes"; if the reflective call fails,
     * getStaticValue returns null and the flag stays false.
     */
    public static boolean IS_NOT_LIMIT = false;

    static {
        // Calls android.os.SystemProperties.get(String, String) by reflection with "no" as the
        // default value.
        String val = (String) getStaticValue("android.os.SystemProperties", "get", PROPERTY_EXTENTINFO, "no");
        if ("yes".equals(val)) {
            IS_NOT_LIMIT = true;
        }
    }

    /**
     * M: Get all stream data in MP4 file.
     * @param reader  MP4 file reader.
     * @return        Stream Data.
     * @throws IOException
     */
    public static Map<Integer, MediaExtendInfoUtil.MediaBuffer> getAllStreamData(MEReader reader, boolean isFaceBeauty)
            throws IOException, IndexOutOfBoundsException {
        // Maps each stream key to its type and bytes; streams that fail checks are left out, so
        // the map can hold fewer entries than streamCount.
        Map<Integer, MediaExtendInfoUtil.MediaBuffer> result = new HashMap<Integer, MediaExtendInfoUtil.MediaBuffer>();
        int extendInfoSize = MediaExtendInfo.getExtendInfosLength(reader, isFaceBeauty);
        int streamCount = getStreamCount(reader, extendInfoSize);

        if (streamCount == 0) {
            return result;
        }

        // Get info
        ArrayList<StreamInfo> streamInfo = getStreamInfo(reader, streamCount, extendInfoSize);

        // Seek to stream data, and get the size of all data
        int allStreamSize = 0;
        Iterator iter = streamInfo.iterator();
        while (iter.hasNext()) {
            StreamInfo info = (StreamInfo) iter.next();
            // Each stream takes its 10-byte data marker plus its payload.
            allStreamSize += 10 + info.getStreamSize();
        }
        // After this, extendInfoSize also covers the 11-byte count marker; the 2 count bytes are
        // added in the seek below.
        extendInfoSize = extendInfoSize + 11;   // Add the check code size
        long SeekStart = System.currentTimeMillis();
        // Jumps to the first stream's data marker, e.g. extended info 20, two streams of 100 and
        // 50 bytes: size - (31 + 2 + 38) - 170 = size - 241, matching stream 0's tail offset.
        reader.seek(reader.size() - (extendInfoSize + 2 + 19 * streamCount) - allStreamSize);
        for (int i = 0; i < streamCount; i++) {
            StreamInfo info = streamInfo.get(i);
            if (LogOptFlag.logOptFlag != 0) {
                String hexKey = Integer.toHexString(info.getKey());
            }
            // Check data checkCode
            byte[] checkCode = reader.read(CHECK_CODE_DATA.length);
            int streamDataSize = info.getStreamSize();
            // Reads the payload only when the marker matches and the size is between 0 and 16 MiB,
            // unless IS_NOT_LIMIT is set.
            if (checkCodeCheck(CHECK_CODE_DATA, checkCode, 0, "CHECK_CODE_DATA Check failure")
                && streamDataSize >= 0
                && (streamDataSize <= 16777216 || IS_NOT_LIMIT)) {
                // Get data
                byte[] streamData = reader.read(streamDataSize);
                result.put(info.getKey(), new MediaExtendInfoUtil.MediaBuffer(info.getStreamType(), streamData));
            } else {
                // Seek to next frame start position
                if (streamDataSize > 16777216 && !IS_NOT_LIMIT) {
                    if (LogOptFlag.logOptFlag != 0) {
                        // stream data too large
                    }
                } else if (LogOptFlag.logOptFlag != 0) {
                    info.toString();
                }
                // After a skipped stream the sequential position can't be trusted, so the next
                // stream is found by its precomputed tail offset; a failure on the last stream
                // just ends the loop.
                if (i + 1 < streamInfo.size()) {
                    reader.seek(reader.size() - streamInfo.get(i + 1).getTailOffset());
                }
            }
        }
        long SeekEnd = System.currentTimeMillis();
        return result;
    }

    /**
     * Lays out the trailer in write order: marker and data for each listed stream that has a
     * buffer in source, then one info entry for every listed stream, then the count block.
     */
    public static ArrayList<byte[]> convertExtendedData(
            Map<Integer, MediaExtendInfoUtil.MediaBuffer> source, ArrayList<StreamInfo> infoList) {
        int infoCount = infoList.size();
        ArrayList<byte[]> extendedData = new ArrayList<byte[]>();
        for (int i = 0; i < infoList.size(); i++) {
            StreamInfo info = infoList.get(i);
            MediaExtendInfoUtil.MediaBuffer mediaBuffer = source.get(info.getKey());
            // Streams with no buffer in source write no data, but their info entry below is still
            // written.
            if (mediaBuffer != null) {
                // Put Check Code first and put stream data after it
                extendedData.add(CHECK_CODE_DATA);
                extendedData.add(mediaBuffer.getData());
            }
        }
        try {
            for (int i = 0; i < infoCount; i++) {
                byte[] StreamInfoByte = new byte[19];
                StreamInfoByte[0] = CHECK_CODE_INFO[0];
                StreamInfoByte[1] = CHECK_CODE_INFO[1];
                StreamInfoByte[2] = CHECK_CODE_INFO[2];
                StreamInfoByte[3] = CHECK_CODE_INFO[3];
                StreamInfoByte[4] = CHECK_CODE_INFO[4];
                StreamInfoByte[5] = CHECK_CODE_INFO[5];
                StreamInfoByte[6] = CHECK_CODE_INFO[6];
                StreamInfoByte[7] = CHECK_CODE_INFO[7];
                StreamInfoByte[8] = CHECK_CODE_INFO[8];
                StreamInfoByte[9] = CHECK_CODE_INFO[9];
                StreamInfo info = infoList.get(i);
                // Key and size are stored big-endian; the type keeps only its low byte, so values
                // above 255 are cut to 0 to 255.
                StreamInfoByte[10] = (byte) ((info.getKey() & 0xFF000000) >> 24);
                StreamInfoByte[11] = (byte) ((info.getKey() & 0xFF0000) >> 16);
                StreamInfoByte[12] = (byte) ((info.getKey() & 0xFF00) >> 8);
                StreamInfoByte[13] = (byte) (info.getKey() & 0xFF);
                StreamInfoByte[14] = (byte) (info.getStreamType() & 0xFF);
                StreamInfoByte[15] = (byte) ((info.getStreamSize() & 0xFF000000) >> 24);
                StreamInfoByte[16] = (byte) ((info.getStreamSize() & 0xFF0000) >> 16);
                StreamInfoByte[17] = (byte) ((info.getStreamSize() & 0xFF00) >> 8);
                StreamInfoByte[18] = (byte) (info.getStreamSize() & 0xFF);
                extendedData.add(StreamInfoByte);
            }
            // Add the Check Code to the Last
            byte[] countData = new byte[13];
            countData[0] = CHECK_CODE_COUNT[0];
            countData[1] = CHECK_CODE_COUNT[1];
            countData[2] = CHECK_CODE_COUNT[2];
            countData[3] = CHECK_CODE_COUNT[3];
            countData[4] = CHECK_CODE_COUNT[4];
            countData[5] = CHECK_CODE_COUNT[5];
            countData[6] = CHECK_CODE_COUNT[6];
            countData[7] = CHECK_CODE_COUNT[7];
            countData[8] = CHECK_CODE_COUNT[8];
            countData[9] = CHECK_CODE_COUNT[9];
            countData[10] = CHECK_CODE_COUNT[10];
            // Only the low 16 bits of the count are stored, so counts above 65535 wrap.
            countData[11] = (byte) ((infoCount & 0xFF00) >> 8);
            countData[12] = (byte) (infoCount & 0xFF);
            extendedData.add(countData);
        } catch (IndexOutOfBoundsException e) {
            if (LogOptFlag.logOptFlag != 0) {
                String s = "<convertExtendedData> IndexOutOfBounds " + e;
            }
        }
        return extendedData;
    }

    /**
     * Works backwards from the end of the file: it starts with the count block, all info entries
     * and dataSize bytes of extended info, then adds each stream's 10 + size. With dataSize 20 and
     * streams of 100 and 50, stream 1 gets 71 + 60 = 131 and stream 0 gets 131 + 110 = 241.
     */
    public static void calculateStreamOffset(ArrayList<StreamInfo> infoList, int dataSize) {

        // Uses the list size, so the result only matches the file when every info entry was read
        // into infoList.
        int tailOffset = 11 + 2 + 19 * infoList.size() + dataSize;
        for (int i = infoList.size() - 1; i >= 0; i--) {
            StreamInfo info = infoList.get(i);
            tailOffset = tailOffset + 10 + info.getStreamSize();
            info.setTailOffset(tailOffset);
            if (LogOptFlag.logOptFlag != 0) {
                info.toString();
            }
        }
    }

    public static int getStreamCount(MEReader reader, int extendInfosLength) throws IOException {
        // The count block sits just before the extended info: 11 marker bytes and 2 count bytes.
        reader.seek(reader.size() - extendInfosLength - 11 - 2);
        byte[] data = reader.read(CHECK_CODE_COUNT.length + 2);
        if (!checkCodeCheck(CHECK_CODE_COUNT, data, 0, "CHECK_CODE_COUNT Check failure")) {
            return 0;
        } else {
            // The two bytes after the marker form a big-endian unsigned count in the range 0 to
            // 65535; a marker mismatch above returns 0 instead.
            return ((((data[CHECK_CODE_COUNT.length + 0] << 8) & 0xFF00)
                    | (data[CHECK_CODE_COUNT.length + 1] & 0xFF)));
        }
    }

    /**
     * M: Append Stream Data to Expected Stream position.
     * @param raFile
     * @param streamData
     * @param infoList
     * @return if execute success return true
     * @throws IOException
     */
    public static boolean appendStreamData(RandomAccessFile raFile,
            Map<Integer, MediaExtendInfoUtil.MediaBuffer> streamData, ArrayList<StreamInfo> infoList) throws IOException {
        // With null data or an empty list nothing is written and true is still returned.
        if (streamData != null && infoList.size() > 0) {
            ArrayList<byte[]> extendedData = convertExtendedData(streamData, infoList);
            if (extendedData.size() > 0) {
                // Checks every chunk before writing any, so an oversized chunk returns false and
                // leaves the file untouched.
                for (byte[] chunk : extendedData) {
                    if (chunk.length > 16777216 && !IS_NOT_LIMIT) {
                        return false;
                    }
                }
                for (int i = 0; i < extendedData.size(); i++) {
                    if (extendedData.get(i).length > 16777216
                        && !IS_NOT_LIMIT) {
                        if (LogOptFlag.logOptFlag != 0) {
                            int  size = extendedData.get(i).length;
                        }
                    } else {
                        if (LogOptFlag.logOptFlag != 0) {
                            int  size = extendedData.get(i).length;
                        }
                        // Writes at raFile's current file pointer; the caller must place it where
                        // the trailer should begin.
                        raFile.write(extendedData.get(i));
                    }
                }
                if (LogOptFlag.logOptFlag != 0) {
                    int size = streamData.size();
                }
            } else {
                return false;
            }
        }
        return true;
    }

    // check stream data keys are exist in file
    public static boolean checkStreamDataExist(MEReader reader, @NonNull ArrayList<Integer> keys, boolean isFaceBeauty) {
        // An empty key list counts as not found.
        if (keys.size() <= 0) {
            return false;
        }
        ArrayList<StreamInfo> infoList = new ArrayList<StreamInfo>();
        try {
            int extendInfosLength = MediaExtendInfo.getExtendInfosLength(reader, isFaceBeauty);
            int streamCount = getStreamCount(reader, extendInfosLength);
            if (streamCount == 0) {
                return false;
            } else {
                infoList = getStreamInfo(reader, streamCount, extendInfosLength);
            }
        } catch (Exception e) {
            if (LogOptFlag.logOptFlag != 0) {
                String s = "<checkStreamDataExist> get stream data error " + e;
            }
        }
        if (infoList == null || infoList.size() <= 0) {
            return false;
        }
        boolean result = false;
        // Every requested key must match some stream key; the first missing key ends the search
        // with false.
        for (Integer key:keys) {
            result = false;
            for (StreamInfo info:infoList) {
                if (key == info.getKey()) {
                    result = true;
                    break;
                }
            }
            if (!result) {   // Found one not in stream data
                return false;
            }
        }

        return true;
    }

    public static ArrayList<StreamInfo> getStreamInfo(
            MEReader reader, int streamCount, int extendInfosLength) throws IOException {
        ArrayList<StreamInfo> infoList = new ArrayList<StreamInfo>();
        if (streamCount == 0) {
            return infoList;
        }
        int fullInfoSize = 19 * streamCount;
        // Get info
        reader.seek(reader.size()
            - extendInfosLength - 11 /*CHECK_CODE_COUNT*/ - 2 /*streamCount*/ - fullInfoSize);
        // Reads all info entries in one call; each is then parsed at a multiple of 19.
        byte[] infoData = reader.read(fullInfoSize);
        for (int i = 0; i < streamCount; i++) {
            // Entries whose marker does not match are dropped, so the list can be shorter than
            // streamCount.
            if (checkCodeCheck(CHECK_CODE_INFO, infoData, 19 * i, "CHECK_CODE_INFO Check failure")) {
                int begin = 19 * i + 10;
                int tempKey =
                            ((infoData[begin + 0] << 24) & 0xFF000000)
                        |   ((infoData[begin + 1] << 16) & 0x00FF0000)
                        |   ((infoData[begin + 2] << 8) & 0x0000FF00)
                        |   (infoData[begin + 3] & 0x000000FF)
                        ;
                int tempType =
                            (infoData[begin + 4] & 0x000000FF)
                        ;
                // Size is read as a signed int, so a top bit of 1 gives a negative size; readers
                // skip negative sizes.
                int tempSize =
                            ((infoData[begin + 5] << 24) & 0xFF000000)
                        |   ((infoData[begin + 6] << 16) & 0x00FF0000)
                        |   ((infoData[begin + 7] << 8) & 0x0000FF00)
                        |   (infoData[begin + 8] & 0x000000FF)
                        ;
                infoList.add(new StreamInfo(tempKey, tempType, tempSize));
            }
        }
        // Calculate the tail bytes size after each stream Data
        calculateStreamOffset(infoList, extendInfosLength);
        return infoList;
    }

    /**
     * Same lookup as the list version but for one key: true as soon as any stream carries it,
     * false on read errors or an empty trailer.
     */
    public static boolean checkStreamDataExist(MEReader reader, @NonNull int key, boolean isFaceBeauty) {
        ArrayList<StreamInfo> infoList = new ArrayList<StreamInfo>();
        try {
            int extendInfosLength = MediaExtendInfo.getExtendInfosLength(reader, isFaceBeauty);
            int streamCount = getStreamCount(reader, extendInfosLength);
            if (streamCount == 0) {
                return false;
            } else {
                infoList = getStreamInfo(reader, streamCount, extendInfosLength);
            }
        } catch (Exception e) {
            if (LogOptFlag.logOptFlag != 0) {
                String s = "<checkStreamDataExist> get stream data error " + e;
            }
        }
        if (infoList == null || infoList.size() <= 0) {
            return false;
        }

        for (StreamInfo info:infoList) {
            if (key == info.getKey()) {  // Found one exist in key in stream data
                return true;
            }
        }

        return false;
    }

    /**
     * M: Invoke a static method by reflection.
     * @param className
     * @param methodName
     * @param values
     * @return  static method invoke result
     */
    public static Object getStaticValue(String className, String methodName, Object... values) {
        // Any reflective failure, including a missing class or method, gives null instead of an
        // exception.
        try {
            return invokeStaticMethod(className, methodName, values);
        } catch (Exception e) {
            if (LogOptFlag.logOptFlag != 0) {
                String s = "getStaticValue: className= " + className
                        + ", methodName= " + methodName + ", e= " + e;
            }
            return null;
        }
    }

    public static Object invokeStaticMethod(
            String className, String methodName, Object... values)
            throws NoSuchMethodException, InvocationTargetException,
            IllegalAccessException, ClassNotFoundException {
        Class<?> clazz = Class.forName(className);
        Class<?>[] typeList = new Class<?>[values.length];

        // Integer and Long arguments are looked up as int and long parameters; other arguments use
        // their runtime class, so the target must declare exactly those types, and a null argument
        // throws NullPointerException here.
        for (int i = 0, size = values.length; i < size; ++i) {
            if (values[i] instanceof Integer) {
                typeList[i] = Integer.TYPE;
            } else if (values[i] instanceof Long) {
                typeList[i] = Long.TYPE;
            } else {
                typeList[i] = values[i].getClass();
            }
        }

        // getMethod finds only public methods, including inherited ones; the call uses a null
        // receiver because the method is static.
        Method method = clazz.getMethod(methodName, typeList);
        method.setAccessible(true);

        return method.invoke(null, values);
    }

    /**
     * Checks whether data2, starting at offset, begins with the bytes of data1; if data2 is too
     * short, the IndexOutOfBoundsException is caught and false is returned.
     */
    public static boolean checkCodeCheck(byte[] data1, byte[] data2, int offset, String Log) {
        try {
            for (int i = 0; i < data1.length; i++) {
                if (data1[i] != data2[offset + i]) {
                    String fullData = "";
                    for (int k = 0; k < data2.length && k < 100; k++) {
                        fullData += (char)data2[k];
                    }
                    return false;
                }
            }
        } catch (IndexOutOfBoundsException e) {
            if (LogOptFlag.logOptFlag != 0) {
                String s = "<checkCodeCheck> IndexOutOfBounds " + e;
            }
            return false;
        }
        return true;
    }

    /**
     * M: Get select stream data by array.
     * @param reader  MP4 file reader.
     * @param KeyArray array of data keys.
     * @return        Stream Data.
     * @throws IOException
     */
    public static Map<Integer, MediaExtendInfoUtil.MediaBuffer> getSelectStreamData(MEReader reader, int[] KeyArray,
            boolean isFaceBeauty, Integer extendInfoSize, Integer streamCount,
            ArrayList<StreamInfo> streamInfo)
            throws IOException, IndexOutOfBoundsException {
        Map<Integer, MediaExtendInfoUtil.MediaBuffer> result = new HashMap<Integer, MediaExtendInfoUtil.MediaBuffer>();
        if (KeyArray == null || KeyArray.length < 1) {
            return result;
        }

        // Callers may pass a trailer length, count and info list they already read, to avoid
        // reading them again; any null one is read from the file.
        if (extendInfoSize == null) {
            extendInfoSize = MediaExtendInfo.getExtendInfosLength(reader, isFaceBeauty);
        }
        if (streamCount == null) {
            streamCount = getStreamCount(reader, extendInfoSize);
        }

        if (streamCount == 0) {
            return result;
        }

        // Get info
        if (streamInfo == null) {
            streamInfo = getStreamInfo(reader, streamCount, extendInfoSize);
        }

        //Filter valid StreamInfo
        ArrayList<StreamInfo> infoList = new ArrayList<StreamInfo>();
        // Keeps the order of streamInfo, not of KeyArray; a key listed twice in KeyArray adds the
        // same stream twice, which only repeats the read.
        for (StreamInfo info:streamInfo) {
            for (int index = 0; index < KeyArray.length; index++) {
                if (info.getKey() == KeyArray[index]) {
                    infoList.add(info);
                    if (LogOptFlag.logOptFlag != 0) {
                        String hexKey = Integer.toHexString(KeyArray[index]);
                    }
                }
            }
        }
        if (infoList.size() <= 0) {
            return result;
        }
        long SeekStart = System.currentTimeMillis();
        int streamDataSize = 0;
        for (int index = 0; index < infoList.size(); index += 1) {
            StreamInfo info = infoList.get(index);
            // Each stream is found by its own tail offset, so one bad stream does not affect the
            // reads of the others.
            reader.seek(reader.size()
                    - info.getTailOffset());
            byte[] checkCode = reader.read(CHECK_CODE_DATA.length);
            streamDataSize = info.getStreamSize();
            if (checkCodeCheck(CHECK_CODE_DATA, checkCode, 0, "CHECK_CODE_DATA Check failure")
                && streamDataSize >= 0
                && (streamDataSize <= 16777216 || IS_NOT_LIMIT)) {
                // Get data
                byte[] streamData = reader.read(streamDataSize);
                result.put(info.getKey(), new MediaExtendInfoUtil.MediaBuffer(info.getStreamType(), streamData));
            } else {
                if (streamDataSize > 16777216 && !IS_NOT_LIMIT) {
                    if (LogOptFlag.logOptFlag != 0) {
                        // stream data too large
                    }
                } else if (LogOptFlag.logOptFlag != 0) {
                    info.toString();
                }
            }

        }
        long SeekEnd = System.currentTimeMillis();
        return result;
    }
}
