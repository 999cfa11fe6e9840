/*
 * Measures and rewrites a block of keyed streams and an extend-info map stored at the tail of an
 * image file. getMediaExtendLength adds the extend-info length, a fixed overhead per stream count
 * and each stream's size to get the size of that block. When given buffers, both
 * writeStreamAndExtendInfos overloads read the existing stream list, merge the caller's keyed
 * buffers into it (a null buffer drops that key), cut the file back to the first stream that must
 * change, and append stream data and then extend info from the new end. The first overload writes
 * back the extend info already in the file; the second appends the map it is given.
 */
package com.vivo.mediaextendinfo;

import androidx.annotation.NonNull;

import com.vivo.mediaextendinfo.MediaExtendInfoUtil.MediaBuffer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Map;
import java.util.Map.Entry;

import app.startup2.LogOptFlag;

/**
 * All members are static; getStreamCount, getStreamInfo, getSelectStreamData and appendStreamData
 * are called unqualified and are not declared here, so they come from MediaExtendStream or its
 * ancestors.
 */
public class MediaExtendStreamForPic extends MediaExtendStream {
    /**
     * Adds up the extend-info length, a fixed 13 bytes, 19 bytes per stream and each stream's size
     * plus 10. Example: extend info 40 bytes, two streams of 100 and 50 bytes gives 40 + 13 + 38 +
     * 110 + 60 = 261.
     */
    public static int getMediaExtendLength(@NonNull MEReader reader) {
        int length = 0;
        try {
            int extendInfosLength = MediaExtendInfo.getExtendInfosLength(reader, false);
            int streamCount = getStreamCount(reader, extendInfosLength);
            // With no streams the block is only the extend info, so the stream overhead must not
            // be added.
            if (streamCount == 0) {
                return extendInfosLength;
            }
            ArrayList streamInfo = getStreamInfo(reader, streamCount, extendInfosLength);
            // A stream list whose size disagrees with the stored count is not trusted, and only
            // the extend-info length is reported.
            if (streamInfo.size() != streamCount) {
                return extendInfosLength;
            }
            length = extendInfosLength + 11 + 2 + (streamCount * 19);
            for (int i = 0; i < streamInfo.size(); i++) {
                length += ((StreamInfo) streamInfo.get(i)).getStreamSize() + 10;
            }
            return length;
        } catch (Exception e) {
            // Returns 0 or the length summed up so far
            if (LogOptFlag.logOptFlag != 0) {
                new StringBuilder().append("<getMediaExtendLength> ").append(e);
            }
            return length;
        }
    }

    /**
     * Opens the file read-only, seeks back from the end by the extend-info length and reads the
     * 100 bytes found there.
     */
    public static void testImage(String filepath) {
        try {
            RandomAccessFile raFile = new RandomAccessFile(filepath, "r");
            byte[] temp = new byte[100];
            raFile.seek(raFile.length() - ((long) MediaExtendInfo.getExtendInfosLength(raFile, false)));
            raFile.read(temp);
            String s = "out: ";
            for (int i = 0; i < 100; i++) {
                s = s + ((char) temp[i]) + " ";
            }
            byte[] extendinfo_temp = new byte[MediaExtendInfo.getExtendInfosLength(raFile, false)];
        } catch (Exception e) {
            if (LogOptFlag.logOptFlag != 0) {
                new StringBuilder().append("<testImage> ").append(e);
            }
        }
    }

    /**
     * Merges buffers into the file's streams by key: a matching key replaces that stream, a new
     * key is added, and a null value removes the key. Returns false if the path does not exist.
     */
    public static boolean writeStreamAndExtendInfos(@NonNull String path, @NonNull Map<Integer, MediaBuffer> buffers) throws FileNotFoundException {
        ArrayList<StreamInfo> typeList = new ArrayList();
        RandomAccessFile raFile = null;
        boolean buffersContain = false;
        try {
            File fpath = new File(path);
            if (fpath.exists()) {
                // Mode "rwd" makes each write of file content reach storage synchronously, which
                // matters because the file is truncated before new data is appended.
                raFile = new RandomAccessFile(fpath, "rwd");
                // The existing extend info is read before any truncation, because the tail holding
                // it is cut off below and it is appended again at the end.
                Map<String, Object> extendInfos = MediaExtendInfo.getExtendInfos(new MEReaderRAFile(raFile));
                int extendInfosLength = MediaExtendInfo.getExtendInfosLength(new MEReaderRAFile(raFile), false);
                ArrayList<StreamInfo> oldTypeList = getStreamInfo(new MEReaderRAFile(raFile), getStreamCount(new MEReaderRAFile(raFile), extendInfosLength), extendInfosLength);
                typeList.addAll(oldTypeList);
                // Starts at the list size, meaning no existing stream is touched; it ends as the
                // lowest index of an old stream whose key appears in buffers.
                int firstDiffIndex = oldTypeList.size();
                ArrayList<Integer> keyTypeList = new ArrayList();
                for (int i = 0; i < oldTypeList.size(); i++) {
                    keyTypeList.add(Integer.valueOf(oldTypeList.get(i).getKey()));
                }
                for (Entry<Integer, MediaBuffer> bufferEntry : buffers.entrySet()) {
                    // Reset for each entry so a match on an earlier key does not block adding a
                    // new one.
                    buffersContain = false;
                    for (int i2 = 0; i2 < oldTypeList.size(); i2++) {
                        if (bufferEntry.getKey().intValue() == oldTypeList.get(i2).getKey()) {
                            if (firstDiffIndex > i2) {
                                firstDiffIndex = i2;
                            }
                            // The key is an Integer, so this is remove(Object) and deletes by
                            // value, not by position.
                            keyTypeList.remove(bufferEntry.getKey());
                            // The old entry is dropped and any replacement is appended at the end,
                            // so a replaced stream moves behind all untouched ones in typeList.
                            typeList.remove(oldTypeList.get(i2));
                            if (bufferEntry.getValue() != null) {
                                typeList.add(new StreamInfo(bufferEntry.getKey().intValue(), bufferEntry.getValue().getType(), bufferEntry.getValue().getData().length));
                            }
                            buffersContain = true;
                        }
                    }
                    // A key not already in the file is added only when its buffer is non-null; a
                    // null buffer for an unknown key is ignored.
                    if (!(buffersContain || bufferEntry.getValue() == null)) {
                        typeList.add(new StreamInfo(bufferEntry.getKey().intValue(), bufferEntry.getValue().getType(), bufferEntry.getValue().getData().length));
                    }
                }
                // Walks from firstDiffIndex down to 0 and removes those keys, so keyTypeList keeps
                // only untouched old streams after the first changed one. Example: old keys [1, 2,
                // 3], buffers {2, 4}: firstDiffIndex is 1, keyTypeList goes from [1, 3] to [3].
                for (int i3 = firstDiffIndex; i3 <= oldTypeList.size() && i3 >= 0; i3--) {
                    if (i3 != oldTypeList.size()) {
                        // Integer.valueOf forces remove(Object); a bare int would call remove(int)
                        // and delete by index.
                        keyTypeList.remove(Integer.valueOf(oldTypeList.get(i3).getKey()));
                    }
                }
                // In the example denyCategory becomes [3], the one old stream that lies after the
                // cut point and is not being replaced.
                int[] denyCategory = new int[keyTypeList.size()];
                for (int i4 = 0; i4 < keyTypeList.size(); i4++) {
                    denyCategory[i4] = keyTypeList.get(i4).intValue();
                }
                // buffers_new comes from the old stream list, the extend-info length and
                // denyCategory, and is the data map that appendStreamData writes below.
                Map<Integer, MediaBuffer> buffers_new = getSelectStreamData(new MEReaderRAFile(raFile), denyCategory, false, extendInfosLength, oldTypeList.size(), oldTypeList);
                // Caller buffers are added only for keys buffers_new lacks; a key already in
                // buffers_new keeps the value it has.
                for (Entry<Integer, MediaBuffer> bufferEntry2 : buffers.entrySet()) {
                    if (!buffers_new.containsKey(bufferEntry2.getKey()) && bufferEntry2.getValue() != null) {
                        buffers_new.put((Integer) bufferEntry2.getKey(), (MediaBuffer) bufferEntry2.getValue());
                    } else if (LogOptFlag.logOptFlag != 0) {
                    }
                }
                // No old stream was touched and nothing was added, for example when every buffer
                // is null for an unknown key, so the file is closed unchanged and true is
                // returned.
                if (firstDiffIndex == oldTypeList.size() && oldTypeList.size() == typeList.size()) {
                    if (LogOptFlag.logOptFlag != 0) {
                    }
                    try {
                        raFile.close();
                    } catch (Exception e) {
                        if (LogOptFlag.logOptFlag != 0) {
                            new StringBuilder().append("<writeStreamAndExtendsInfos> close stream error ").append(e);
                        }
                    }
                    return true;
                }
                // Only new streams are added: the cut removes the extend info plus, when old
                // streams exist, the 13 + 19-per-stream overhead, keeping the old stream data in
                // place. Example: 40 bytes of extend info and 3 streams cut 40 + 2 + 11 + 57 = 110
                // bytes.
                if (firstDiffIndex == oldTypeList.size()) {
                    if (firstDiffIndex != 0) {
                        extendInfosLength += 2;
                        extendInfosLength += 11 + (oldTypeList.size() * 19);
                    }
                    raFile.setLength(raFile.length() - ((long) extendInfosLength));
                } else {
                    // An old stream changed: the file is shortened by the tail offset recorded for
                    // the first changed stream, so rewriting starts from that stream.
                    raFile.setLength(raFile.length() - ((StreamInfo) oldTypeList.get(firstDiffIndex)).getTailOffset());
                }
                // The pointer must sit at the new end so the following writes append rather than
                // overwrite.
                raFile.seek(raFile.length());
                appendStreamData(raFile, buffers_new, typeList);
                // The extend info read at the start goes after the stream data.
                MediaExtendInfoForPic.appendExtendInfo(raFile, extendInfos);
            } else {
                return false;
            }
            if (raFile != null) {
                try {
                    raFile.close();
                } catch (Exception e22) {
                    if (LogOptFlag.logOptFlag != 0) {
                        new StringBuilder().append("<writeStreamAndExtendsInfos> close stream error ").append(e22);
                    }
                }
            }
            return true;
        } catch (FileNotFoundException e3) {
            if (raFile != null) {
                try {
                    raFile.close();
                } catch (Exception e5) {
                    if (LogOptFlag.logOptFlag != 0) {
                        new StringBuilder().append("<writeStreamAndExtendsInfos> close stream error ").append(e5);
                    }
                }
            }
            throw e3;
        } catch (Exception e4) {
            if (LogOptFlag.logOptFlag != 0) {
                new StringBuilder().append("<writeStreamAndExtendsInfos> operation error ").append(e4);
            }
            if (raFile != null) {
                try {
                    raFile.close();
                } catch (Exception e222) {
                    if (LogOptFlag.logOptFlag != 0) {
                        new StringBuilder().append("<writeStreamAndExtendsInfos> close stream error ").append(e222);
                    }
                }
            }
            return true;
        } catch (Throwable th) {
            if (raFile != null) {
                try {
                    raFile.close();
                } catch (Exception e2222) {
                    if (LogOptFlag.logOptFlag != 0) {
                        new StringBuilder().append("<writeStreamAndExtendsInfos> close stream error ").append(e2222);
                    }
                }
            }
            throw th;
        }
    }

    /**
     * Same merge as the overload above, but appends extendInfoMap instead of the file's existing
     * extend info, and accepts a null buffers map.
     */
    public static boolean writeStreamAndExtendInfos(@NonNull String path, Map<Integer, MediaBuffer> buffers, @NonNull Map<String, Object> extendInfoMap) throws FileNotFoundException {
        ArrayList<StreamInfo> typeList = new ArrayList();
        RandomAccessFile raFile = null;
        try {
            File fpath = new File(path);
            if (fpath.exists()) {
                raFile = new RandomAccessFile(fpath, "rwd");
                // With no buffers the stream list is neither read nor rewritten; extendInfoMap is
                // handed straight to appendExtendInfo.
                if (buffers == null) {
                    MediaExtendInfoForPic.appendExtendInfo(raFile, extendInfoMap);
                    try {
                        raFile.close();
                    } catch (Exception e) {
                        if (LogOptFlag.logOptFlag != 0) {
                            new StringBuilder().append("<writeStreamAndExtendsInfos> close stream error ").append(e);
                        }
                    }
                    return true;
                }
                // From here the steps match the first overload, except that the existing extend
                // info is not read back.
                int extendInfosLength = MediaExtendInfo.getExtendInfosLength(raFile, false);
                ArrayList<StreamInfo> oldTypeList = getStreamInfo(new MEReaderRAFile(raFile), getStreamCount(new MEReaderRAFile(raFile), extendInfosLength), extendInfosLength);
                typeList.addAll(oldTypeList);
                int firstDiffIndex = oldTypeList.size();
                ArrayList<Integer> keyTypeList = new ArrayList();
                for (int i = 0; i < oldTypeList.size(); i++) {
                    keyTypeList.add(Integer.valueOf(oldTypeList.get(i).getKey()));
                }
                for (Entry<Integer, MediaBuffer> bufferEntry : buffers.entrySet()) {
                    boolean buffersContain = false;
                    for (int i2 = 0; i2 < oldTypeList.size(); i2++) {
                        if (bufferEntry.getKey().intValue() == oldTypeList.get(i2).getKey()) {
                            if (firstDiffIndex > i2) {
                                firstDiffIndex = i2;
                            }
                            keyTypeList.remove(bufferEntry.getKey());
                            typeList.remove(oldTypeList.get(i2));
                            if (bufferEntry.getValue() != null) {
                                typeList.add(new StreamInfo(bufferEntry.getKey().intValue(), bufferEntry.getValue().getType(), bufferEntry.getValue().getData().length));
                            }
                            buffersContain = true;
                        }
                    }
                    if (!(buffersContain || bufferEntry.getValue() == null)) {
                        typeList.add(new StreamInfo(bufferEntry.getKey().intValue(), bufferEntry.getValue().getType(), bufferEntry.getValue().getData().length));
                    }
                }
                for (int i3 = firstDiffIndex; i3 <= oldTypeList.size() && i3 >= 0; i3--) {
                    if (i3 != oldTypeList.size()) {
                        keyTypeList.remove(Integer.valueOf(oldTypeList.get(i3).getKey()));
                    }
                }
                int[] denyCategory = new int[keyTypeList.size()];
                for (int i4 = 0; i4 < keyTypeList.size(); i4++) {
                    denyCategory[i4] = keyTypeList.get(i4).intValue();
                }
                Map<Integer, MediaBuffer> buffers_new = getSelectStreamData(new MEReaderRAFile(raFile), denyCategory, false, extendInfosLength, oldTypeList.size(), oldTypeList);
                for (Entry<Integer, MediaBuffer> bufferEntry2 : buffers.entrySet()) {
                    if (!buffers_new.containsKey(bufferEntry2.getKey()) && bufferEntry2.getValue() != null) {
                        buffers_new.put((Integer) bufferEntry2.getKey(), (MediaBuffer) bufferEntry2.getValue());
                    } else if (LogOptFlag.logOptFlag != 0) {
                    }
                }
                // When nothing changes, neither the streams nor extendInfoMap are written, and the
                // method still returns true.
                if (firstDiffIndex == oldTypeList.size() && oldTypeList.size() == typeList.size()) {
                    if (LogOptFlag.logOptFlag != 0) {
                    }
                } else {
                    if (firstDiffIndex == oldTypeList.size()) {
                        if (firstDiffIndex != 0) {
                            extendInfosLength += 2;
                            extendInfosLength += 11 + (oldTypeList.size() * 19);
                        }
                        raFile.setLength(raFile.length() - ((long) extendInfosLength));
                    } else {
                        raFile.setLength(raFile.length() - ((StreamInfo) oldTypeList.get(firstDiffIndex)).getTailOffset());
                    }
                    raFile.seek(raFile.length());
                    appendStreamData(raFile, buffers_new, typeList);
                    // The caller's map, not the file's previous extend info, is written after the
                    // streams.
                    MediaExtendInfoForPic.appendExtendInfo(raFile, extendInfoMap);
                }
            } else {
                return false;
            }
            if (raFile != null) {
                try {
                    raFile.close();
                } catch (Exception e22) {
                    if (LogOptFlag.logOptFlag != 0) {
                        new StringBuilder().append("<writeStreamAndExtendsInfos> close stream error ").append(e22);
                    }
                }
            }
            return true;
        } catch (FileNotFoundException e3) {
            if (raFile != null) {
                try {
                    raFile.close();
                } catch (Exception e5) {
                    if (LogOptFlag.logOptFlag != 0) {
                        new StringBuilder().append("<writeStreamAndExtendsInfos> close stream error ").append(e5);
                    }
                }
            }
            throw e3;
        } catch (Exception e4) {
            if (LogOptFlag.logOptFlag != 0) {
                new StringBuilder().append("<writeStreamAndExtendsInfos> operation error ").append(e4);
            }
            if (raFile != null) {
                try {
                    raFile.close();
                } catch (Exception e222) {
                    if (LogOptFlag.logOptFlag != 0) {
                        new StringBuilder().append("<writeStreamAndExtendsInfos> close stream error ").append(e222);
                    }
                }
            }
            return true;
        } catch (Throwable th) {
            if (raFile != null) {
                try {
                    raFile.close();
                } catch (Exception e2222) {
                    if (LogOptFlag.logOptFlag != 0) {
                        new StringBuilder().append("<writeStreamAndExtendsInfos> close stream error ").append(e2222);
                    }
                }
            }
            throw th;
        }
    }
}
