/*
 * Static entry points that read and write a media file's extended-info area and its stream-data
 * area, given a file path, a RandomAccessFile or an InputStream. Each call wraps its source in an
 * MEReader: an MEReaderRAFile for paths and RandomAccessFile, or whatever getMEReader picks for an
 * InputStream. It then hands that reader to MediaExtendInfo, MediaExtendStream, or the picture or
 * video-box variant classes, and the boolean argument chooses between those variants. Path
 * overloads open and close their own reader and mostly turn failures into a default result.
 * InputStream overloads let exceptions propagate and never close the stream, so the caller keeps
 * ownership of it.
 */
package com.vivo.mediaextendinfo;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import debug.DebugFlags;

public class MediaExtendInfoUtil {
    public static String VERSION = "version";
    // 扩展信息区版本信息
    public static int VERSIONCODE = 2014;
    public static int VERSIONCODE_SUPPORT_VIDEO_BOX_FORMAT = 2010;

    /**
     * Mutable pair of a stream type and its raw bytes, used as the value in stream maps keyed by
     * stream id. The constructor and setData keep the array reference as given, so later writes to
     * the caller's array show through getData.
     */
    public static class MediaBuffer {
        public int type;
        public byte[] data;

        public byte[] getData() {
            return data;
        }

        public int getType() {
            return type;
        }

        public void setData(byte[] data) {
            this.data = data;
        }

        public void setType(int type) {
            this.type = type;
        }

        public MediaBuffer(int type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    /**
     * 获取扩展信息区内容
     *
     * @param inputStream
     */
    public static Map<String, Object> getExtendInfos(InputStream inputStream) throws Exception {
        // getMEReader checks the stream's runtime class first, so an unsupported stream type fails
        // before any parsing. Parse errors propagate to the caller, and the stream is left open.
        final MEReader meReader = getMEReader(inputStream);
        return MediaExtendInfo.getExtendInfos(meReader);
    }

    /**
     * 获取扩展信息区大小
     *
     * @param inputStream
     */
    public static int getMediaExtendInfoLength(@NonNull InputStream inputStream,
                                               boolean flag) throws Exception {
        // flag goes straight into the second argument of getExtendInfosLength. The path and
        // RandomAccessFile overloads fill that same position with supportVideoBoxFormat.
        final MEReader meReader = getMEReader(inputStream);
        return MediaExtendInfo.getExtendInfosLength(meReader, flag);
    }

    /**
     * 获取流数据区大小
     *
     * @param inputStream
     */
    public static int getMediaExtendLength(@NonNull InputStream inputStream,
                                           boolean supportVideoBoxFormat) throws Exception {
        final MEReader meReader = getMEReader(inputStream);

        // true selects the video-box layout reader and false selects the picture layout reader.
        // Both receive the same MEReader.
        if (supportVideoBoxFormat) {
            return MediaExtendStreamForVideoBoxFormat.getMediaExtendLength(meReader);
        } else {
            return MediaExtendStreamForPic.getMediaExtendLength(meReader);
        }
    }

    /**
     * 获取所有流信息
     *
     * @param inputStream
     */
    public static Map<Integer, MediaBuffer> getStreamData(@NonNull InputStream inputStream,
                                                          boolean supportVideoBoxFormat)
                                                          throws Exception {
        final MEReader meReader = getMEReader(inputStream);
        Map<Integer, MediaBuffer> streamData = new HashMap<>();

        // The empty map built just above is overwritten here, so the method returns exactly what
        // getAllStreamData yields, null included. Any exception from reading propagates.
        streamData = MediaExtendStream.getAllStreamData(meReader, supportVideoBoxFormat);

        return streamData;
    }

    /**
     * 获取扩展信息区内容
     *
     * @param inputStream
     */
    public static Object getExtendInfo(InputStream inputStream, String key) throws Exception {
        final MEReader meReader = getMEReader(inputStream);
        final Map<String, Object> extendInfos = MediaExtendInfo.getExtendInfos(meReader);

        // A null map and an empty map both give null. So a null result does not tell a missing key
        // apart from a missing or empty info area.
        if (extendInfos == null || extendInfos.isEmpty()) {
            return null;
        }

        return extendInfos.get(key);
    }

    /**
     * 获取扩展信息区内容
     *
     * @param strFilePath
     */
    public static Object getExtendInfo(String strFilePath, String key) {
        // The path overload never throws and gives an empty map when opening or parsing fails. So
        // any I/O or parse error also ends in null here, with no exception for the caller to see.
        final Map<String, Object> extendInfos = getExtendInfos(strFilePath);

        if (extendInfos == null || extendInfos.isEmpty()) {
            return null;
        }

        return extendInfos.get(key);
    }

    /**
     * 获取扩展信息区内容
     *
     * @param strFilePath 文件路径
     * @return 扩展信息区内容
     */
    public static Map<String, Object> getExtendInfos(String strFilePath) {
        // Starts as an empty map so that a failure still returns a non-null result. For example,
        // with a nonexistent path the constructor throws, meReader stays null, the catch swallows
        // the error, the finally block skips close, and the empty map is returned.
        Map<String, Object> extendInfos = new HashMap<>();
        MEReaderRAFile meReader = null;
        try {
            meReader = new MEReaderRAFile(strFilePath, "r");
            extendInfos = MediaExtendInfo.getExtendInfos(meReader);
        } catch (Exception e) {
            if (DebugFlags.debugEnabled != 0)
                new StringBuilder().append("getExtendInfos Error=").append(e);
        } finally {
            // The null check covers the case where the constructor itself threw and there is no
            // reader to close. A failure while closing is caught, so it cannot replace the result
            // already obtained.
            if (meReader != null) {
                try {
                    meReader.close();
                } catch (Exception e) {
                    if (DebugFlags.debugEnabled != 0)
                        new StringBuilder().append("getExtendInfos Error2=").append(e);
                }
            }
        }
        return extendInfos;
    }

    /**
     * 获取扩展信息区大小
     *
     * @param strFilePath 文件路径
     * @return 扩展信息区大小
     */
    public static int getMediaExtendInfoLength(@NonNull String strFilePath, boolean supportVideoBoxFormat)
            throws FileNotFoundException {
        int length = 0;
        // The reader is created outside the try, so a missing file reaches the caller as
        // FileNotFoundException. IOExceptions during the read are caught inside and leave length
        // at 0.
        MEReaderRAFile meReader = new MEReaderRAFile(strFilePath, "r");
        try {
            length = MediaExtendInfo.getExtendInfosLength(meReader, supportVideoBoxFormat);
        } catch (IOException e) {
            if (DebugFlags.debugEnabled != 0)
                new StringBuilder().append("<getMediaExtendInfoLength> error ").append(e);
        } finally {
            try {
                // Closing happens in finally, so the file is released whether or not the length
                // read succeeded. An IOException on close is ignored and the computed length is
                // still returned.
                meReader.close();
            } catch (IOException e) {
            }
        }
        // 0 is also the value produced by a caught read error, so callers cannot tell that case
        // apart from a zero-length area by the result alone.
        return length;
    }

    /**
     * 获取扩展信息区大小
     *
     * @param raFile
     */
    public static int getMediaExtendInfoLength(@NonNull RandomAccessFile raFile, boolean supportVideoBoxFormat) {
        // Wraps the caller's RandomAccessFile and never closes it here, so the caller must close
        // it. An IOException during the read yields 0 instead of propagating.
        MEReaderRAFile meReader = new MEReaderRAFile(raFile);
        int length = 0;
        try {
            length = MediaExtendInfo.getExtendInfosLength(meReader, supportVideoBoxFormat);
        } catch (IOException e) {
            if (DebugFlags.debugEnabled != 0)
                new StringBuilder().append("<getMediaExtendInfoLength> error ").append(e);
        }
        return length;
    }

    /**
     * 获取流数据区大小
     *
     * @param strFilePath 文件路径
     * @return 流数据区大小
     */
    public static int getMediaExtendLength(@NonNull String strFilePath, boolean supportVideoBoxFormat)
            throws FileNotFoundException {
        // Opening happens before anything else, so a missing path throws FileNotFoundException to
        // the caller. No try block surrounds the length call itself.
        MEReaderRAFile meReader = new MEReaderRAFile(strFilePath, "r");
        int length = 0;
        if (supportVideoBoxFormat) {
            length = MediaExtendStreamForVideoBoxFormat.getMediaExtendLength(meReader);
        } else {
            length = MediaExtendStreamForPic.getMediaExtendLength(meReader);
        }

        // The reader is closed only after the length has been computed. A close failure is
        // ignored, so the computed length is returned anyway.
        try {
            meReader.close();
        } catch (IOException e) {
        }

        return length;
    }

    /**
     * 获取流数据区大小
     *
     * @param raFile
     * @return 流数据区大小
     */
    public static int getMediaExtendLength(@NonNull RandomAccessFile raFile, boolean supportVideoBoxFormat) {
        // No close is issued on this reader, so the RandomAccessFile stays open and remains owned
        // by the caller.
        MEReaderRAFile meReader = new MEReaderRAFile(raFile);
        if (supportVideoBoxFormat) {
            return MediaExtendStreamForVideoBoxFormat.getMediaExtendLength(meReader);
        } else {
            return MediaExtendStreamForPic.getMediaExtendLength(meReader);
        }
    }

    /**
     * 获取所有流信息
     *
     * @param strFilePath 文件路径
     * @return 流信息
     */
    public static Map<Integer, MediaBuffer> getStreamData(@NonNull String strFilePath,
                                                          boolean supportVideoBoxFormat) {
        // Starts empty, so a failure to open or read returns an empty map rather than null. If
        // getAllStreamData itself returns null, that null is what the caller gets.
        Map<Integer, MediaBuffer> streamData = new HashMap<>();
        MEReaderRAFile meReader = null;
        try {
            meReader = new MEReaderRAFile(strFilePath, "r");
            streamData = MediaExtendStream.getAllStreamData(meReader, supportVideoBoxFormat);
        } catch (Exception e) {
            if (DebugFlags.debugEnabled != 0)
                new StringBuilder().append("<getStreamData> get stream data error ").append(e);
        } finally {
            if (meReader != null) {
                try {
                    meReader.close();
                } catch (Exception e) {
                    if (DebugFlags.debugEnabled != 0)
                        new StringBuilder().append("<getExtendInfos> close stream error ").append(e);
                }
            }

        }
        return streamData;
    }

    /**
     * 获取所选流信息
     *
     * @param inputStream
     */
    public static Map<Integer, MediaBuffer> getStreamData(@NonNull InputStream inputStream,
                                                          int[] selectStream, boolean supportVideoBoxFormat)
                                                          throws Exception {
        final MEReader meReader = getMEReader(inputStream);
        Map<Integer, MediaBuffer> streamData = new HashMap<>();

        // selectStream lists the stream ids to fetch. Every getSelectStreamData call in this class
        // passes null for the three trailing arguments.
        streamData = MediaExtendStream.getSelectStreamData(meReader, selectStream,
                                                           supportVideoBoxFormat,
                                                           null, null, null);

        return streamData;
    }

    /**
     * 判断当前多路流信息是否存在
     *
     * @param strFilePath, selectStream, supportVideoBoxFormat
     * @return boolean true: 存在； false: 不存在.
     */
    public static boolean checkStreamDataExist(@NonNull String strFilePath,
                                               @NonNull ArrayList<Integer> selectStream,
                                               boolean supportVideoBoxFormat) {
        // false covers two cases: the requested streams are absent, or opening or reading the file
        // failed. Both exceptions are swallowed, and the reader is closed in finally when it was
        // created.
        boolean isStreamsExist = false;
        MEReaderRAFile meReader = null;
        try {
            meReader = new MEReaderRAFile(strFilePath, "r");
            isStreamsExist = MediaExtendStream.checkStreamDataExist(meReader,
                                                                    selectStream,
                                                                    supportVideoBoxFormat);
        } catch (Exception e) {
            if (DebugFlags.debugEnabled != 0)
                new StringBuilder().append("<checkStreamDataExist> get stream data error ").append(e);
        } finally {
            if (meReader != null) {
                try {
                    meReader.close();
                } catch (Exception e) {
                    if (DebugFlags.debugEnabled != 0)
                        new StringBuilder().append("<checkStreamDataExist> close stream error ").append(e);
                }
            }
        }

        return isStreamsExist;
    }

    /**
     * 获取所选流信息
     *
     * @param strFilePath 文件路径
     * @return 流信息
     */
    public static Map<Integer, MediaBuffer> getStreamData(@NonNull String strFilePath, int[] selectStream,
                                                          boolean supportVideoBoxFormat) {
        // On any exception this empty map is what gets returned. The finally block still closes
        // the reader when construction succeeded.
        Map<Integer, MediaBuffer> streamData = new HashMap<>();
        MEReaderRAFile meReader = null;
        try {
            meReader = new MEReaderRAFile(strFilePath, "r");
            streamData = MediaExtendStream.getSelectStreamData(meReader, selectStream,
                                                               supportVideoBoxFormat,
                                                               null, null, null);
        } catch (Exception e) {
            if (DebugFlags.debugEnabled != 0)
                new StringBuilder().append("<getStreamData> get stream data error ").append(e);
        } finally {
            if (meReader != null) {
                try {
                    meReader.close();
                } catch (Exception e) {
                    if (DebugFlags.debugEnabled != 0)
                        new StringBuilder().append("<getExtendInfos> close stream error ").append(e);
                }
            }

        }
        return streamData;
    }

    /**
     * 判断当前流信息是否存在
     *
     * @param strFilePath, selectStreamId, supportVideoBoxFormat
     * @return boolean true: 存在； false: 不存在.
     */
    public static boolean checkStreamDataExist(@NonNull String strFilePath, int selectStreamId,
                                               boolean supportVideoBoxFormat) {
        // Same error policy as the list overload above: any failure to open or read gives false,
        // never an exception.
        boolean isStreamsExist = false;
        MEReaderRAFile meReader = null;
        try {
            meReader = new MEReaderRAFile(strFilePath, "r");
            isStreamsExist = MediaExtendStream.checkStreamDataExist(meReader,
                                                                    selectStreamId,
                                                                    supportVideoBoxFormat);
        } catch (Exception e) {
            if (DebugFlags.debugEnabled != 0)
                new StringBuilder().append("<checkStreamDataExist> get stream data error ").append(e);
        } finally {
            if (meReader != null) {
                try {
                    meReader.close();
                } catch (Exception e) {
                    if (DebugFlags.debugEnabled != 0)
                        new StringBuilder().append("<checkStreamDataExist> close stream error ").append(e);
                }
            }
        }

        return isStreamsExist;
    }

    /**
     * 判断当前多路流信息是否存在
     *
     * @param inputStream, selectStream, supportVideoBoxFormat
     * @return boolean true: 存在； false: 不存在.
     */
    public static boolean checkStreamDataExist(@NonNull InputStream inputStream,
                                               @NonNull ArrayList<Integer> selectStream,
                                               boolean supportVideoBoxFormat) throws Exception {
        // Unlike the path overload, read errors here propagate to the caller instead of turning
        // into false. The InputStream is not closed.
        final MEReader meReader = getMEReader(inputStream);
        return MediaExtendStream.checkStreamDataExist(meReader, selectStream, supportVideoBoxFormat);
    }

    /**
     * 判断当前流信息是否存在
     *
     * @param inputStream, selectStreamId, supportVideoBoxFormat
     * @return boolean true: 存在； false: 不存在.
     */
    public static boolean checkStreamDataExist(@NonNull InputStream inputStream,
                                               int selectStreamId, boolean supportVideoBoxFormat)
                                               throws Exception {
        // Checks a single stream id through the single-id form of checkStreamDataExist. Exceptions
        // from getMEReader or the check reach the caller.
        final MEReader meReader = getMEReader(inputStream);
        return MediaExtendStream.checkStreamDataExist(meReader, selectStreamId, supportVideoBoxFormat);
    }

    /**
     * 获取当前需要裁剪的流信息
     *
     * @param inputStream, selectStreamId, supportVideoBoxFormat
     * @return 流信息
     */
    public static MediaBuffer getStreamData(@NonNull InputStream inputStream, @NonNull int selectStreamId,
                                            boolean supportVideoBoxFormat) throws Exception {
        final MEReader meReader = getMEReader(inputStream);
        Map<Integer, MediaBuffer> streamData = new HashMap<>();

        // The single id is wrapped in a one-element array so the multi-stream lookup can be
        // reused, then picked back out of the result by the same key. For example, selectStreamId
        // 3 becomes {3}, and the method returns the map's entry for key 3, or null when there is
        // none.
        int[] streamIds = new int[1];
        streamIds[0] = selectStreamId;
        streamData = MediaExtendStream.getSelectStreamData(meReader, streamIds,
                                                           supportVideoBoxFormat,
                                                           null, null, null);

        return streamData.get(selectStreamId);
    }

    /**
     * 获取当前需要裁剪的流信息
     *
     * @param strFilePath, selectStreamId, supportVideoBoxFormat
     * @return 流信息
     */
    public static MediaBuffer getStreamData(@NonNull String strFilePath, @NonNull int selectStreamId,
                                            boolean supportVideoBoxFormat) {

        // If opening or reading fails, this empty map stays in place, so the final lookup returns
        // null. A null therefore means either a missing stream or an error.
        Map<Integer, MediaBuffer> streamData = new HashMap<>();
        MEReaderRAFile meReader = null;

        try {
            meReader = new MEReaderRAFile(strFilePath, "r");

            // Same one-element wrapping as the InputStream overload. The result map is keyed by
            // the same id that is looked up afterwards.
            int[] streamId = new int[1];
            streamId[0] = selectStreamId;
            streamData = MediaExtendStream.getSelectStreamData(meReader, streamId,
                                                               supportVideoBoxFormat,
                                                               null, null, null);
        } catch (Exception e) {
            if (DebugFlags.debugEnabled != 0)
                new StringBuilder().append("<getStreamData> get stream data error ").append(e);
        } finally {
            if (meReader != null) {
                try {
                    meReader.close();
                } catch (Exception e) {
                    if (DebugFlags.debugEnabled != 0)
                        new StringBuilder().append("<getExtendInfos> close stream error ").append(e);
                }
            }

        }

        return streamData.get(selectStreamId);
    }

    /**
     * 扩展信息区写操作（追加模式）
     *
     * @param strFilePath 文件路径
     * @param extendInfos 待写入的扩展信息数据
     * @return 实际写入的操作
     */
    public static int appendExtendInfo(String strFilePath,
                                       Map<String, Object> extendInfos,
                                       boolean supportVideoBoxFormat) throws ClassCastException {
        int bytesAppend = 0;

        // Returns whatever count the chosen writer reports, unchanged. No exception is caught
        // here, so anything the writer throws reaches the caller.
        if (supportVideoBoxFormat) {
            bytesAppend = MediaExtendInfoForVideoBoxFormat.appendExtendInfo(strFilePath, extendInfos);
        } else {
            bytesAppend = MediaExtendInfoForPic.appendExtendInfo(strFilePath, extendInfos);
        }

        return bytesAppend;
    }

    /**
     * 扩展信息区写操作（追加模式）
     *
     * @param output      文件路径流
     * @param extendInfos 待写入的扩展信息数据
     * @return 实际写入的字节长度
     */
    public static int appendExtendInfo(OutputStream output,
                                       Map<String, Object> extendInfos,
                                       boolean supportVideoBoxFormat) throws ClassCastException {
        int bytesAppend = 0;

        // The OutputStream is passed to the chosen writer as is and is not closed or flushed in
        // this method.
        if (supportVideoBoxFormat) {
            bytesAppend = MediaExtendInfoForVideoBoxFormat.appendExtendInfo(output, extendInfos);
        } else {
            bytesAppend = MediaExtendInfoForPic.appendExtendInfo(output, extendInfos);
        }

        return bytesAppend;
    }

    /**
     * 写新的流信息数据，并将原先存在的流数据信息和流数据信息后被文件尾
     *
     * @param strFilePath 文件路径
     * @param streamInfos 多路流信息
     * @return 操作是否成功
     * @throws FileNotFoundException
     */
    public static boolean writeStreamAndExtendInfos(@NonNull String strFilePath,
                                                    @NonNull Map<Integer, MediaBuffer> streamInfos,
                                                    boolean supportVideoBoxFormat)
                                                    throws FileNotFoundException {
        // Returns the chosen writer's success flag directly. Nothing is caught here, so a
        // FileNotFoundException from the writer reaches the caller.
        if (supportVideoBoxFormat) {
            return MediaExtendStreamForVideoBoxFormat.writeStreamAndExtendInfos(strFilePath, streamInfos);
        } else {
            return MediaExtendStreamForPic.writeStreamAndExtendInfos(strFilePath, streamInfos);
        }
    }

    /**
     * 写新的流信息数据，并将原先存在的流信息及扩展信息数据后被文件尾
     *
     * @param strFilePath, streamInfos, extendinfos, supportVideoBoxFormat
     * @return 操作是否成功
     * @throws FileNotFoundException
     */
    public static boolean writeStreamAndExtendInfos(@NonNull String strFilePath,
                                                    Map<Integer, MediaBuffer> streamInfos,
                                                    @NonNull Map<String, Object> extendInfos,
                                                    boolean supportVideoBoxFormat)
                                                    throws FileNotFoundException {
        // Same dispatch as the overload above, but extendInfos is handed to the writer as well.
        // Here streamInfos carries no @NonNull annotation, while extendInfos does.
        if (supportVideoBoxFormat) {
            return MediaExtendStreamForVideoBoxFormat.writeStreamAndExtendInfos(strFilePath,
                                                                                streamInfos,
                                                                                extendInfos);
        } else {
            return MediaExtendStreamForPic.writeStreamAndExtendInfos(strFilePath,
                                                                     streamInfos,
                                                                     extendInfos);
        }
    }

    /**
     * Picks the MEReader implementation from the stream's runtime class, and the caller keeps
     * ownership of the stream. Every InputStream overload above goes through this method, so all
     * of them share its limits on accepted types.
     */
    public static MEReader getMEReader(InputStream inputStream) throws Exception {
        MEReader meReader;
        // FileInputStream is tested first, so any subclass of it is wrapped by
        // MEReaderFileChannel. A ByteArrayInputStream subclass goes to MEReaderByteStream.
        if (inputStream instanceof FileInputStream) {
            final FileInputStream fileInputStream = (FileInputStream) inputStream;
            meReader = new MEReaderFileChannel(fileInputStream);
        } else if (inputStream instanceof ByteArrayInputStream) {
            final ByteArrayInputStream byteArrayInputStream = (ByteArrayInputStream) inputStream;
            meReader = new MEReaderByteStream(byteArrayInputStream);
        } else {
            // Any other stream type throws here before any bytes are read, including wrappers such
            // as BufferedInputStream around either of the two supported types.
            throw new Exception("current InputStream unSupport");
        }
        return meReader;
    }
}
