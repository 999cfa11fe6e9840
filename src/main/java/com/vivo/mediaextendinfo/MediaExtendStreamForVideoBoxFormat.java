/*
 * Sizes and rewrites the tail block that a media file carries after its main data: a header made
 * of a 4-byte "uuid" marker and a 16-byte stream tag, one record per extra stream, a stream table,
 * and the extend infos last. getMediaExtendLength works out the size of that block from the end of
 * the file, using the extend-info length and the stream table. The writeStreamAndExtendInfos
 * overloads read the existing stream table and sort the streams into kept, replaced, deleted and
 * added ones. They then cut the file back to the first byte that must change and append the header
 * (when needToFixFormat asks for it), the stream records and the extend infos. Each call reads and
 * writes through a single RandomAccessFile, which is closed in finally.
 */
package com.vivo.mediaextendinfo;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

import app.startup2.LogOptFlag;

/**
 * Every member here is static, so the only state shared between steps is the position and length
 * of the RandomAccessFile being passed around.
 */
public class MediaExtendStreamForVideoBoxFormat extends MediaExtendStream{
    /**
     * Marker written first in the box header; its 4 bytes are expected at offset 0 of the 20-byte
     * header that the checks read back.
     */
    public final static byte[] BOX_FORMAT_UUID = "uuid".getBytes();
    /**
     * Stream tag that follows the marker; its 16 bytes are expected at offset 4, so marker and tag
     * together form a 20-byte signature.
     */
    public final static byte[] VIVO_MP4BOXUUID_STREAM = "vivoMediaEStream".getBytes();

    /**
     * Returns the byte length of the tail block counted back from the end of the file. With a
     * stream count of 0, or a table that doesn't yield count entries, it returns just the
     * extend-info length; on an exception it returns whatever had been summed so far.
     */
    public static int getMediaExtendLength(@NonNull MEReader reader) {
        int extendLength = 0;
        try {
            // countOffset is the length of the extend infos at the very end of the file; the
            // stream count and the table are located relative to it.
            int countOffset = MediaExtendInfo.getExtendInfosLength(reader, true);
            int count = getStreamCount(reader, countOffset);
            if (count == 0) {
                return countOffset;
            }

            ArrayList<StreamInfo> streamInfoList = MediaExtendStream.getStreamInfo(reader, count, countOffset);
            if (streamInfoList.size() != count) {
                return countOffset;
            }

            ///2: stream_count bytes, N*19: stream_info bytes, 11: stream_version bytes
            extendLength += countOffset + 2 + count * 19 + 11;
            // Example: countOffset 30 and two streams of 100 and 50 bytes give 30 + 2 + 38 + 11 =
            // 81, then 81 + 110 + 60 = 251.
            for (int i = 0; i < streamInfoList.size(); ++i) {
                //10: format bytes and CMD size bytes
                extendLength += streamInfoList.get(i).getStreamSize() + 10;
            }

            ///mp4 box format
            int boxFormatLength = 0;

            // The 20-byte header, if present, ends where the summed block begins; with the example
            // above it is read from size - 20 - 251.
            long boxFormatUuidIndex = reader.size() - BOX_FORMAT_UUID.length - VIVO_MP4BOXUUID_STREAM.length - extendLength;
            reader.seek(boxFormatUuidIndex);
            byte[] headValue = reader.read(BOX_FORMAT_UUID.length + VIVO_MP4BOXUUID_STREAM.length);
            // The marker must match at offset 0 and the tag at offset 4; only when both match are
            // the header bytes counted, so a file without a header gets the length without them.
            if(checkCodeCheck(BOX_FORMAT_UUID, headValue, 0, "BOX format Check failure") &&
                    checkCodeCheck(VIVO_MP4BOXUUID_STREAM, headValue, 4, "BOX format Check failure")) {
                // 4 + 16 + 4 = 24 bytes are added, turning the example total of 251 into 275.
                boxFormatLength += BOX_FORMAT_UUID.length + VIVO_MP4BOXUUID_STREAM.length + 4; // 4: cmd box size
            }

            extendLength += boxFormatLength;
        } catch (Exception e) {
            if (LogOptFlag.logOptFlag != 0) {
                new StringBuilder().append("<getMediaExtendLength> ").append(e);
            }
            return extendLength;
        }
        return extendLength;
    }

    /**
     * Reads the first 100 bytes of the extend-info region (end of file minus its length) and
     * builds a character listing of them; nothing is returned or written to the file.
     */
    public static void testImage(String path) {
        try {
            RandomAccessFile file = new RandomAccessFile(path, "");
            byte[] bytes = new byte[100];
            file.seek(file.length() - MediaExtendInfo.getExtendInfosLength(file, true));
            file.read(bytes);

            String out = "out: ";
            for (int i = 0; i < 100; ++ i) {
                out += (char)bytes[i] + " ";
            }

            byte[] bytes2 = new byte[MediaExtendInfo.getExtendInfosLength(file, true)];
        } catch (Exception e) {
            if (LogOptFlag.logOptFlag != 0) new StringBuilder().append("<testImage> ").append(e);
        }
    }

    /**
     * Returns true when the stored VERSION is missing (taken as 0) or below
     * VERSIONCODE_SUPPORT_VIDEO_BOX_FORMAT, or when a new-enough file lacks the 20-byte signature
     * in front of its first stream record.
     */
    public static boolean needToFixFormat(RandomAccessFile reader, StreamInfo firstStreamInfo) throws JSONException, IOException {
        Object version = MediaExtendInfo.getExtendInfo(new MEReaderRAFile(reader), MediaExtendInfoUtil.VERSION);
        int ver = version == null ? 0 : (Integer) version;
        boolean needToFixFormat = false;
        if(ver < MediaExtendInfoUtil.VERSIONCODE_SUPPORT_VIDEO_BOX_FORMAT) {
            needToFixFormat = true;
        }
        else{
            // The first stream's tail offset is its distance from the end of the file, so the
            // header is expected in the 20 bytes just before it; a file length of 1000 and a tail
            // offset of 251 put the read at 729.
            long boxFormatUuidIndex = reader.length() - firstStreamInfo.getTailOffset() - BOX_FORMAT_UUID.length - VIVO_MP4BOXUUID_STREAM.length;
            reader.seek(boxFormatUuidIndex);
            byte[] headValue = new byte[BOX_FORMAT_UUID.length + VIVO_MP4BOXUUID_STREAM.length];
            reader.read(headValue);
            // Either mismatch asks for a fix; the file position is left after the header, and the
            // writers seek to the end again before writing.
            if(!checkCodeCheck(BOX_FORMAT_UUID, headValue, 0, "BOX format Check failure") ||
                    !checkCodeCheck(VIVO_MP4BOXUUID_STREAM, headValue, 4, "BOX format Check failure")){
                needToFixFormat = true;
            }
        }
        return needToFixFormat;
    }

    /***
     * Rewrites the stream data and the extend infos at the end of the file, writing the mp4 box
     * format header ([BOX_FORMAT_UUID] [VIVO_MP4BOXUUID_STREAM]) when the format needs to be fixed.
     */
    public static boolean writeStreamAndExtendInfos(@NonNull String filePath, @NonNull Map<Integer, MediaExtendInfoUtil.MediaBuffer> streamMap) throws FileNotFoundException {
        // Opened only after the existence check; the finally block closes it on every path, early
        // returns included.
        RandomAccessFile rasf = null;

        try {
            ArrayList<StreamInfo> newInfoList = new ArrayList<>();

            File file = new File(filePath);
            if(file.exists()) {
                rasf = new RandomAccessFile(file, "");
            } else{
                return false;
            }

            // The extend infos are read before any truncation, because the setLength calls below
            // cut them off and they are appended again at the end from this map.
            Map<String, Object> infoMap = MediaExtendInfo.getExtendInfos(new MEReaderRAFile(rasf));
            // Length of the extend infos at the end of the file; the stream count and table are
            // found relative to it, and the truncation sizes below are derived from it.
            int oldStreamOffsetSize = MediaExtendInfo.getExtendInfosLength(new MEReaderRAFile(rasf), true);
            ArrayList<StreamInfo> streamInfoList = getStreamInfo(new MEReaderRAFile(rasf), getStreamCount(new MEReaderRAFile(rasf), oldStreamOffsetSize), oldStreamOffsetSize);
            // A file with no streams is always treated as needing the header. The short-circuit
            // keeps get(0) from running on an empty list.
            boolean needToFixFormat = streamInfoList.size() < 1 || needToFixFormat(rasf, streamInfoList.get(0));
            newInfoList.addAll(streamInfoList);

            // streamMinIndex ends as the lowest table index of an existing stream named in
            // streamMap; a starting value equal to the size means no existing stream is touched.
            int streamMinIndex = streamInfoList.size();
            // updateIndex starts with every existing key and ends holding only the keys whose old
            // data must be read back, because truncation removes those streams even though they
            // are not replaced.
            ArrayList<Integer> updateIndex = new ArrayList<>();
            for(int i = 0; i < streamInfoList.size(); ++ i) {
                updateIndex.add(streamInfoList.get(i).getKey());
            }

            //add new stream
            for (Map.Entry<Integer, MediaExtendInfoUtil.MediaBuffer> mb : streamMap.entrySet()) {
                // A key that matches an existing stream is removed from updateIndex by value and
                // drops the old entry from newInfoList. A non-null buffer re-adds that key at the
                // end with the new type and length, while a null buffer leaves it deleted. Keys
                // not in the table are appended only when their buffer is non-null.
                boolean add = false;
                for (int i = 0; i < streamInfoList.size(); ++i) {
                    if (mb.getKey() == streamInfoList.get(i).getKey()) {
                        if(streamMinIndex > i) {
                            streamMinIndex = i;
                        }

                        //remove updated index
                        updateIndex.remove(mb.getKey());

                        //remove updated stream
                        newInfoList.remove(streamInfoList.get(i));

                        if(mb.getValue() != null) {
                            //add new stream
                            newInfoList.add(new StreamInfo(mb.getKey(), mb.getValue().getType(), mb.getValue().getData().length));
                        }

                        add = true;
                    }
                }
                if (!add && mb.getValue() != null) {
                    //add new stream
                    newInfoList.add(new StreamInfo(mb.getKey(), mb.getValue().getType(), mb.getValue().getData().length));
                }
            }

            // With a valid header, the keys at indices 0..streamMinIndex leave updateIndex: those
            // before it stay on disk and the one at it is replaced. Example: keys [1,2,3,4] with
            // key 2 replaced give streamMinIndex 1 and updateIndex [3,4]. With nothing replaced,
            // the loop starts at the size, skips it and empties the list.
            if(!needToFixFormat) {
                for (int i = streamMinIndex; i <= streamInfoList.size() && i >= 0; --i) {
                    if (i == streamInfoList.size()) {
                        continue;
                    }
                    updateIndex.remove((Integer) streamInfoList.get(i).getKey());
                }
            }else{
                // When fixing, every old stream that isn't replaced stays in updateIndex, so its
                // data is read back and rewritten after the new header.
                streamMinIndex = 0; // rewrite all stream data (CMD)
            }

            int[] streamIndexs = new int[updateIndex.size()];
            for (int i = 0; i < updateIndex.size(); ++i) {
                streamIndexs[i] = updateIndex.get(i);
            }

            // Reads the old data of the streams in streamIndexs before the file is cut; the new
            // non-null buffers are merged in next, without overwriting entries read here.
            Map<Integer, MediaExtendInfoUtil.MediaBuffer> streamMap2 = getSelectStreamData(new MEReaderRAFile(rasf),
                    streamIndexs,  true, oldStreamOffsetSize, streamInfoList.size(), streamInfoList);

            Set<Map.Entry<Integer, MediaExtendInfoUtil.MediaBuffer>> entrySet = streamMap.entrySet();
            for (Map.Entry entry : entrySet) {
                if(!streamMap2.containsKey(entry.getKey()) && entry.getValue() != null) {
                    streamMap2.put((Integer) entry.getKey(), (MediaExtendInfoUtil.MediaBuffer) entry.getValue());
                }
            }

            // If nothing was replaced or added, the method returns without writing; when fixing,
            // that only holds with no old and no new streams. If there are only additions, the
            // stream table and extend infos are cut off so that new records follow the old ones.
            // Otherwise the file is cut at the first replaced stream's tail offset, which drops
            // that record and every record after it.
            if(streamMinIndex == streamInfoList.size() &&  streamInfoList.size() == newInfoList.size()) {
                // no need to update stream info and not fix format
                return true;
            }else if(streamMinIndex == streamInfoList.size()) {
                //Append new stream CMD
                if(streamMinIndex != 0) {
                    // Example: 30 bytes of extend infos and 2 streams remove 30 + 2 + 11 + 38 = 81
                    // bytes, leaving the old stream records in place.
                    rasf.setLength(rasf.length() - (oldStreamOffsetSize + 2 + 11 + streamInfoList.size() * 19));
                }else{
                    // With no old streams there is no table to remove, only the extend infos.
                    rasf.setLength(rasf.length() - oldStreamOffsetSize);
                }
            }else{
                //rewrite new stream data (CMD)
                rasf.setLength(rasf.length() - streamInfoList.get(streamMinIndex).getTailOffset());
            }

            // Writing resumes at the new end of the file.
            rasf.seek(rasf.length());

            // The signature is written at the cut, directly in front of the first stream record
            // appended next, which is where needToFixFormat looks for it.
            if(needToFixFormat) {
                int newCodeLength = 0;
                newCodeLength += BOX_FORMAT_UUID.length + VIVO_MP4BOXUUID_STREAM.length + 4; // 4: cmd box size
                for (StreamInfo info : newInfoList) {
                    newCodeLength += 10;
                    newCodeLength += info.getStreamSize();
                }

                newCodeLength += 2 + 19 * newInfoList.size() + 11;

                rasf.write(new byte[]{});
                rasf.write(BOX_FORMAT_UUID);
                rasf.write(VIVO_MP4BOXUUID_STREAM);
            }

            // appendStreamData gets the collected buffers and newInfoList, whose order puts
            // replaced and new streams after the kept ones.
            appendStreamData(rasf, streamMap2, newInfoList);

            // The extend infos read at the start go back as the final block, so the file again
            // ends with them.
            MediaExtendInfoForVideoBoxFormat.appendExtendInfo(rasf, infoMap);

            return true;
        }catch (FileNotFoundException e) {
            // A missing or unopenable file reaches the caller as FileNotFoundException; any other
            // exception is caught below and the method still returns true.
            throw e;
        }catch (Exception e) {
            if (LogOptFlag.logOptFlag != 0) new StringBuilder().append("<writeStreamAndExtendsInfos> operation error ").append(e);
            return true;
        }finally {
            if(rasf != null) {
                try {
                    rasf.close();
                }catch (Exception e) {
                    if (LogOptFlag.logOptFlag != 0) new StringBuilder().append("<writeStreamAndExtendsInfos> close stream error ").append(e);
                }
            }
        }
    }


    /***
     * Like the method above, but appends the given extend infos; with no stream map only the
     * extend infos are appended.
     */
    public static boolean writeStreamAndExtendInfos(@NonNull String filePath, Map<Integer, MediaExtendInfoUtil.MediaBuffer> streamMap, @NonNull Map<String, Object> infoMap) throws FileNotFoundException {
        // Follows the same flow as the overload above, except that the extend infos appended last
        // come from the caller's infoMap rather than from the file.
        RandomAccessFile rasf = null;

        try {
            ArrayList<StreamInfo> newInfoList = new ArrayList<>();
            File file = new File(filePath);
            if(file.exists()) {
                rasf = new RandomAccessFile(file, "");
            }else{
                return false;
            }

            // With no stream map the file is neither read nor cut here; the given infos go
            // straight to appendExtendInfo.
            if(streamMap == null) {
               MediaExtendInfoForVideoBoxFormat.appendExtendInfo(rasf, infoMap);
                return true;
            }

            // From here the steps match the first overload: find the table, decide on the fix,
            // collect replaced, deleted and new streams, read back the data that truncation would
            // remove, then cut and append.
            int oldStreamOffsetSize = MediaExtendInfo.getExtendInfosLength(new MEReaderRAFile(rasf), true);
            ArrayList<StreamInfo> streamInfoList = getStreamInfo(new MEReaderRAFile(rasf), getStreamCount(new MEReaderRAFile(rasf), oldStreamOffsetSize), oldStreamOffsetSize);
            boolean needToFixFormat = streamInfoList.size() < 1 || needToFixFormat(rasf, streamInfoList.get(0));
            newInfoList.addAll(streamInfoList);

            int streamMinIndex = streamInfoList.size();
            ArrayList<Integer> updateIndex = new ArrayList<>();
            for(int i = 0; i < streamInfoList.size(); ++ i) {
                updateIndex.add(streamInfoList.get(i).getKey());
            }

            //add new stream
            for (Map.Entry<Integer, MediaExtendInfoUtil.MediaBuffer> mb : streamMap.entrySet()) {
                boolean add = false;
                for (int i = 0; i < streamInfoList.size(); ++i) {
                    if (mb.getKey() == streamInfoList.get(i).getKey()) {
                        if(streamMinIndex > i) {
                            streamMinIndex = i;
                        }

                        //remove updated index
                        updateIndex.remove(mb.getKey());

                        //remove updated stream
                        newInfoList.remove(streamInfoList.get(i));

                        if(mb.getValue() != null) {
                            //add new stream
                            newInfoList.add(new StreamInfo(mb.getKey(), mb.getValue().getType(), mb.getValue().getData().length));
                        }

                        add = true;
                    }
                }
                if (!add && mb.getValue() != null) {
                    //add new stream
                    newInfoList.add(new StreamInfo(mb.getKey(), mb.getValue().getType(), mb.getValue().getData().length));
                }
            }

            if(!needToFixFormat) {
                for (int i = streamMinIndex; i <= streamInfoList.size() && i >= 0; --i) {
                    if (i == streamInfoList.size()) {
                        continue;
                    }
                    updateIndex.remove((Integer) streamInfoList.get(i).getKey());
                }
            }else{
                streamMinIndex = 0; // rewrite all stream data (CMD)
            }

            int[] streamIndexs = new int[updateIndex.size()];
            for (int i = 0; i < updateIndex.size(); ++i) {
                streamIndexs[i] = updateIndex.get(i);
            }

            Map<Integer, MediaExtendInfoUtil.MediaBuffer> streamMap2 = getSelectStreamData(new MEReaderRAFile(rasf),
                    streamIndexs,  true, oldStreamOffsetSize, streamInfoList.size(), streamInfoList);

            Set<Map.Entry<Integer, MediaExtendInfoUtil.MediaBuffer>> entrySet = streamMap.entrySet();
            for (Map.Entry entry : entrySet) {
                if(!streamMap2.containsKey(entry.getKey()) && entry.getValue() != null) {
                    streamMap2.put((Integer) entry.getKey(), (MediaExtendInfoUtil.MediaBuffer) entry.getValue());
                }
            }

            // Same three cases as in the first overload; on the early return the caller's infoMap
            // is not written.
            if(streamMinIndex == streamInfoList.size() &&  streamInfoList.size() == newInfoList.size()) {
                // no need to update stream info and not fix format
                return true;
            }else if(streamMinIndex == streamInfoList.size()) {
                //Append new stream CMD
                if(streamMinIndex != 0) {
                    rasf.setLength(rasf.length() - (oldStreamOffsetSize + 2 + 11 + streamInfoList.size() * 19));
                }else{
                    rasf.setLength(rasf.length() - oldStreamOffsetSize);
                }
            }else{
                //rewrite new stream data (CMD)
                rasf.setLength(rasf.length() - streamInfoList.get(streamMinIndex).getTailOffset());
            }

            rasf.seek(rasf.length());

            // The header is written at the cut, before the records, as in the first overload.
            if(needToFixFormat) {
                int newCodeLength = 0;
                newCodeLength += BOX_FORMAT_UUID.length + VIVO_MP4BOXUUID_STREAM.length + 4; // 4: cmd box size
                for (StreamInfo info : newInfoList) {
                    newCodeLength += 10;
                    newCodeLength += info.getStreamSize();
                }

                newCodeLength += 2 + 19 * newInfoList.size() + 11;

                rasf.write(new byte[]{});
                rasf.write(BOX_FORMAT_UUID);
                rasf.write(VIVO_MP4BOXUUID_STREAM);
            }

            appendStreamData(rasf, streamMap2, newInfoList);

            // The caller's infos take the place of the ones that truncation removed; this overload
            // never reads the old extend infos, so they are not kept.
            MediaExtendInfoForVideoBoxFormat.appendExtendInfo(rasf, infoMap);

            return true;
        }catch (FileNotFoundException e) {
            throw e;
        }catch (Exception e) {
            if (LogOptFlag.logOptFlag != 0) new StringBuilder().append("<writeStreamAndExtendsInfos> operation error ").append(e);
            return true;
        }finally {
            if(rasf != null) {
                try {
                    rasf.close();
                }catch (Exception e) {
                    if (LogOptFlag.logOptFlag != 0) new StringBuilder().append("<writeStreamAndExtendsInfos> close stream error ").append(e);
                }
            }
        }
    }
}
