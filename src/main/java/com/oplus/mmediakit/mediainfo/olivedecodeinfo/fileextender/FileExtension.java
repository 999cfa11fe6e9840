/*
 * Parses a trailer appended to a file and serves named entries from it. The last 8 bytes are a
 * four-character magic and a little-endian index size. An index block of that size ends the file
 * and starts with a JSON array of entries, whose data lies just before it. parse loads this whole
 * tail into data and must succeed before getEntryData, which slices each entry on first request
 * and caches it.
 */
package com.oplus.mmediakit.mediainfo.olivedecodeinfo.fileextender;

import android.text.TextUtils;

import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.startup2.LogOptFlag;

public class FileExtension {
    /**
     * Set only by a successful parse; until then getEntryData returns null.
     */
    public boolean parsed = false;
    public byte[] data;
    public long dataSize = 0;
    /**
     * Size of the index block, including the 8-byte trailer.
     */
    public long indexSize = 0;
    public List<ExtensionEntry> entries;

    public FileExtension() {
        data = new byte[0];
        entries = new ArrayList<>();
    }

    public boolean parse(String filePath) {
        entries.clear();
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(filePath, "r")) {
            long fileLength = randomAccessFile.length();
            boolean isVersion2 = true;
            // Offset of the trailer; files of 8 bytes or fewer make parse return false.
            long size = fileLength - 8;
            if (size > 0) {
                byte[] buffer = new byte[8];
                randomAccessFile.seek(size);
                randomAccessFile.read(buffer, 0, 8);
                String magic = new String(buffer, 0, 4);
                byte[] byteArray = Arrays.copyOfRange(buffer, 4, buffer.length);
                if (byteArray == null) {
                    throw new IllegalArgumentException("byteArray can't be null");
                }
                if (byteArray.length > 4) {
                    throw new IllegalArgumentException("byteArray must less 4 byte");
                }
                // Little-endian index size stored after the magic.
                int value = 0;
                // Bytes 10 02 00 00 give 0x0210, that is 528.
                for (int i = byteArray.length - 1; i >= 0; i--) {
                    value <<= 8;
                    value |= byteArray[i] & 0xFF;
                }
                long indexSize = value;
                // A magic character that is not lowercase, such as a digit or capital, makes parse
                // return false.
                for (char ch : magic.toCharArray()) {
                    if (!Character.isLowerCase(ch)) {
                        isVersion2 = false;
                        break;
                    }
                }
                // The index must be larger than its own trailer and smaller than the whole file.
                if (isVersion2 && 8 < indexSize && indexSize < fileLength) {
                    int indexDataSize = (int) (indexSize - 8);
                    byte[] indexBuffer = new byte[indexDataSize];
                    randomAccessFile.seek((int) (fileLength - indexSize));
                    randomAccessFile.read(indexBuffer, 0, indexDataSize);
                    String indexStr = new String(indexBuffer);
                    JSONArray jsonArray = new JSONArray(indexStr);
                    int totalDataSize = 0;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ExtensionEntry entry = new ExtensionEntry();
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        entry.name = jsonObject.getString("name");
                        entry.offset = jsonObject.getInt("offset");
                        entry.length = jsonObject.getInt("length");
                        // version must exist as an integer or getInt throws and parsing fails; its
                        // value is not stored.
                        jsonObject.getInt("version");
                        totalDataSize += entry.length;
                        entries.add(entry);
                    }
                    // Entries of 100 and 40 bytes with a 60-byte index give 200, which must stay
                    // below the file length.
                    long totalSize = indexSize + totalDataSize;
                    if (totalSize < fileLength) {
                        this.indexSize = indexSize;
                        dataSize = totalSize;
                        randomAccessFile.seek(fileLength - dataSize);
                        data = new byte[(int) dataSize];
                        randomAccessFile.read(data, 0, (int) dataSize);
                        parsed = true;
                        return true;
                    }
                }
            }
        } catch (Throwable t) {
            // Any I/O, JSON or cast failure lands here, and parse returns false.
            if (LogOptFlag.logOptFlag != 0) {
                t.getMessage();
            }
        }
        return false;
    }

    public byte[] getEntryData(String name) {
        if (!parsed) {
            return null;
        }
        for (ExtensionEntry entry : entries) {
            if (TextUtils.equals(entry.name, name)) {
                if (entry.data == null) {
                    // offset counts back from the start of the index: with 200 bytes of data, a
                    // 60-byte index and offset 100, begin is 40.
                    long begin = (long) data.length - indexSize - entry.offset;
                    // Out-of-range entries return null without caching, so the check repeats on
                    // each call.
                    if (begin < 0 || entry.length < 0 || begin + entry.length > data.length) {
                        return null;
                    }
                    int start = (int) begin;
                    entry.data = Arrays.copyOfRange(data, start, start + entry.length);
                }
                return entry.data;
            }
        }
        return null;
    }

    /**
     * One index record; data holds its slice once getEntryData has read it.
     */
    public static class ExtensionEntry {
        public byte[] data;
        public String name = "";
        public int offset = 0;
        public int length = 0;

        public ExtensionEntry() {
        }
    }
}
