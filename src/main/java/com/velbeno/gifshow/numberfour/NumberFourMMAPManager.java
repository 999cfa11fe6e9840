/*
 * Stores event strings in a fixed-size memory-mapped file and reads them back newest-first.
 * appendEvent writes the payload, then writeRecord adds a trailer after it and rewrites the
 * header. When the free space cannot hold a record, the current file becomes the "previous" file,
 * the older previous file is deleted, and a new timestamped file is mapped. Readers walk backwards
 * from the end of data in the current file and continue into the previous file when they need
 * more. File paths and the protocol version are kept in NumberFourPrefs so initialize can reopen
 * the same files, and initialize must run before any other call.
 */
package com.velbeno.gifshow.numberfour;

import android.content.Context;

import bk.ValmeDexHomePageViewModel;

import com.velbeno.utility.KLogger;

import text.StringUtils;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import we2.EventCallback;
import we2.JsonUtil;
import we2.NumberFourPrefs;
import we2.NumberFourStore;

// 文件头: [logLength int][dataCount int]，之后每条记录: [数据][长度 int][类型 byte][时间戳 long]
public final class NumberFourMMAPManager implements NumberFourStore {
    private static final String TAG = "NumberFourMMAPManager";
    private static final String PRE_MMAP_PATH_KEY = "pre_mmap_file_path";
    private static final String CUR_MMAP_PATH_KEY = "cur_mmap_file_path";
    private static final String PROTOCOL_VERSION_KEY = "cur_nf_protocol_version";
    private Context context;
    /**
     * Compared with the value stored under PROTOCOL_VERSION_KEY; a mismatch makes initialize
     * discard both stored files.
     */
    private static String protocolVersion = "1.0.0";

    /**
     * Bytes of record data after the 8-byte header, so the end of data sits at offset 8 +
     * logLength. Between calls, the buffer position is left at that offset.
     */
    private int logLength;
    private int dataCount;
    private String preMmapFilePath;
    private String curMmapFilePath;
    private File bufferDir;
    private File bufferFile;
    private FileChannel fileChannel;
    private MappedByteBuffer mappedBuffer;
    /**
     * Static and set only in initialize, so openMappedBuffer maps the same size as the live file.
     */
    private static int mmapSize;
    private boolean enabled = true;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss.SSS", Locale.US);
    private static NumberFourMMAPManager instance = new NumberFourMMAPManager();
    private boolean initialized = false;  // 确保 initialized 初始化为 false

    public static NumberFourMMAPManager getInstance() {
        return instance;
    }

    /**
     * Maps mmapSize bytes of an existing file read-write, or returns null for an empty path or a
     * missing file. Closing the RandomAccessFile in finally does not end the mapping; per the NIO
     * contract, a mapping stays valid after its channel closes. A close error is attached as
     * suppressed to the first error. Only IOException is logged and turned into null; other
     * throwables propagate.
     */
    public static MappedByteBuffer openMappedBuffer(String filePath) {
        if (StringUtils.isEmpty(filePath)) return null;

        File file;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                return null;
            }
            RandomAccessFile accessFile = new RandomAccessFile(file, "rw");
            Throwable primaryError = null;
            try {
                FileChannel channel = accessFile.getChannel();
                return channel.map(FileChannel.MapMode.READ_WRITE, 0L, (long) mmapSize);
            } catch (Throwable error) {
                primaryError = error;
                throw error;
            } finally {
                if (primaryError != null) {
                    try {
                        accessFile.close();
                    } catch (Throwable closeError) {
                        primaryError.addSuppressed(closeError);
                    }
                } else {
                    accessFile.close();
                }
            }
        } catch (IOException e) {
            KLogger.e(TAG, "file not found : " + e.getMessage());
            return null;
        }
    }

    @Override
    public final synchronized void appendEvent(String event, long time, NumberFourEventType eventType) {
        if (this.mappedBuffer == null) {
            return;
        }
        if (!this.enabled) {
            return;
        }

        byte[] eventBytes = event.getBytes();
        // Rotates when the free space after the header cannot hold the payload plus its 13-byte
        // trailer. Example: with logLength 2097120, free space is 2097152 - 8 - 2097120 = 24
        // bytes; a 20-byte event needs 33, so a new file is made.
        if (mmapSize - 8 - this.logLength < 13 + eventBytes.length) {
            KLogger.e(TAG, "isCreateNewMMAPFile need create new mmap file");
            synchronized (this) {
                File preFile = new File(this.preMmapFilePath);
                if (preFile.exists()) {
                    KLogger.e(TAG, "deletePreMMAPFile，file path = " + this.preMmapFilePath);
                    preFile.delete();
                }
                // The file that just filled up becomes the fallback that readers use once the
                // current file runs out.
                this.preMmapFilePath = this.curMmapFilePath;
                NumberFourPrefs.putString(this.context, PRE_MMAP_PATH_KEY, this.preMmapFilePath);
                // Cleared so initBufferFile builds a File for the new timestamped path instead of
                // keeping the old one.
                this.bufferFile = null;
                this.initBufferFile(this.bufferDir, true);
                this.initMappedBuffer();
            }
        }
        synchronized (this) {
            // Checked again because a failed remap in initMappedBuffer clears enabled.
            if (!this.enabled) {
                return;
            }
            // The payload goes directly after the last record; writeRecord then puts the trailer
            // after the payload.
            this.mappedBuffer.position(8 + this.logLength);
            this.mappedBuffer.put(eventBytes, 0, eventBytes.length);
            this.writeRecord(eventBytes.length, time, eventType.getType());
        }
    }

    @Override
    public final void scanEvents(EventCallback callback) {
        try {
            synchronized (this) {
                // 8 + logLength is the end of the newest record, which is where the backward walk
                // starts.
                this.mappedBuffer.position(8 + this.logLength);
                int position = this.mappedBuffer.position();
                this.mappedBuffer.position(4);
                int count = this.mappedBuffer.getInt();
                // replayRecords returns true only when the callback asks to stop. If the current
                // file runs out first, the walk continues in the previous file from that file's
                // own header.
                if (!this.replayRecords(this.mappedBuffer, position, count, callback)) {
                    MappedByteBuffer preMappedBuffer = NumberFourMMAPManager.openMappedBuffer(this.preMmapFilePath);
                    if (preMappedBuffer != null) {
                        // The fresh mapping is at position 0, so this reads the previous file's
                        // logLength.
                        position = preMappedBuffer.getInt();
                        preMappedBuffer.position(4);
                        count = preMappedBuffer.getInt();
                        if (this.replayRecords(preMappedBuffer, 8 + position, count, callback)) {
                            this.mappedBuffer.position(8 + this.logLength);
                        }
                    }
                } else {
                    this.mappedBuffer.position(8 + this.logLength);
                }
                this.mappedBuffer.position(8 + this.logLength);
            }
        } catch (Exception e) {
            // Any failure, including reads past the buffer limit, is reported through the callback
            // with a null map.
            callback.onResult(null, e);
        }
    }

    // 读取最近的事件
    @Override
    public final List<Map<String, ValmeDexHomePageViewModel>> readRecentEvents(List<String> referPages, int maxEvents) {
        if (!this.enabled) {
            return new ArrayList<>();
        }

        ArrayList<Map<String, ValmeDexHomePageViewModel>> events = new ArrayList<>();
        try {
            synchronized (this) {
                // Relies on the position being left at 8 + logLength by every write and read.
                int position = this.mappedBuffer.position();
                this.mappedBuffer.position(4);
                int count = this.mappedBuffer.getInt();
                // A false result means the list is not full and no matching page-show event was
                // found, so older events from the previous file are added to the same list in
                // newest-first order.
                if (!this.collectRecentEvents(this.mappedBuffer, position, count, events, referPages, maxEvents)) {
                    MappedByteBuffer preMappedBuffer = NumberFourMMAPManager.openMappedBuffer(this.preMmapFilePath);
                    int prePosition = 0;
                    if (preMappedBuffer != null) {
                        prePosition = preMappedBuffer.getInt();
                        preMappedBuffer.position(4);
                        count = preMappedBuffer.getInt();
                        this.collectRecentEvents(preMappedBuffer, 8 + prePosition, count, events, referPages, maxEvents);
                    }
                }

                this.mappedBuffer.position(8 + this.logLength);
            }
        } catch (Exception e) {
            KLogger.e(TAG, "read exception：" + e.getMessage());
        }

        return events;
    }

    // 读取时间不晚于ts的事件（ts<=0时不限时间）
    @Override
    public final List<Map<String, ValmeDexHomePageViewModel>> readEventsSince(long ts, int maxEvents) {
        if (!this.enabled) {
            return new ArrayList<>();
        }

        final ArrayList<Map<String, ValmeDexHomePageViewModel>> events = new ArrayList<>();
        // The result is capped at 200 events whatever the caller asks for.
        if (maxEvents > 200) {
            maxEvents = 200;
        }

        try {
            synchronized (this) {
                int position = this.mappedBuffer.position();
                this.mappedBuffer.position(4);
                int count = this.mappedBuffer.getInt();
                this.collectEventsSince(this.mappedBuffer, position, ts, count, events, maxEvents);
                // The previous file is opened only when the current file did not supply enough
                // matches.
                if (events.size() < maxEvents) {
                    MappedByteBuffer preMappedBuffer = NumberFourMMAPManager.openMappedBuffer(this.preMmapFilePath);
                    int prePosition = 0;
                    if (preMappedBuffer != null) {
                        prePosition = preMappedBuffer.getInt();
                        preMappedBuffer.position(4);
                        count = preMappedBuffer.getInt();
                        this.collectEventsSince(preMappedBuffer, 8 + prePosition, ts, count, events, maxEvents);
                    }
                }

                this.mappedBuffer.position(8 + this.logLength);
            }
        } catch (Exception e) {
            KLogger.e(TAG, "read exception：" + e.getMessage());
        }

        return events;
    }

    @Override
    public final void initialize(Context context, File directory) {
        this.context = context;
        this.bufferDir = directory;
        // 2097152 bytes is 2 MiB; this is both the mapped size and the exact file length that
        // initBufferFile accepts.
        mmapSize = 2097152;
        this.curMmapFilePath = NumberFourPrefs.getString(context, CUR_MMAP_PATH_KEY);
        this.preMmapFilePath = NumberFourPrefs.getString(context, PRE_MMAP_PATH_KEY);

        String currentVersion = NumberFourPrefs.getString(this.context, PROTOCOL_VERSION_KEY);
        // An empty stored version, as on first run, skips deletion and only records the current
        // version.
        if (!StringUtils.isEmpty(currentVersion) && !currentVersion.equals(protocolVersion)) {
            // 版本号改变时，删除当前和前一个mmap文件
            File currentMmapFile = new File(this.curMmapFilePath);
            File previousMmapFile = new File(this.preMmapFilePath);
            if (currentMmapFile.exists()) {
                currentMmapFile.delete();
            }
            if (previousMmapFile.exists()) {
                previousMmapFile.delete();
            }
        } // 更新版本号
        NumberFourPrefs.putString(this.context, PROTOCOL_VERSION_KEY, protocolVersion);

        // With forceNewFile false, the path stored in prefs is reused, so data from an earlier run
        // is picked up.
        this.initBufferFile(directory, false);
        this.initMappedBuffer();
        this.initialized = true;
    }

    /**
     * Expects the payload to have just been written at the current position. Example: from
     * logLength 0, a 20-byte payload fills bytes 8..27, the trailer fills 28..40, and logLength
     * becomes 33, so the end is 8 + 33 = 41.
     */
    public final void writeRecord(int recordLength, long timestamp, byte eventType) {
        if (!this.enabled) {
            return;
        }

        this.logLength += recordLength + 13;
        ++this.dataCount;
        this.mappedBuffer.putInt(recordLength);
        this.mappedBuffer.put(eventType);
        this.mappedBuffer.putLong(timestamp);
        // The header is rewritten after every record so a reopened file knows where data ends. The
        // position is then moved back to the end of data for the next append.
        int originalPosition = this.mappedBuffer.position();
        this.mappedBuffer.position(0);
        this.mappedBuffer.putInt(this.logLength);
        this.mappedBuffer.putInt(this.dataCount);
        this.mappedBuffer.position(originalPosition);
    }

    public final void initBufferFile(File directory, boolean forceNewFile) {
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // The file name carries the current time to the millisecond, so each rotation gets a
        // distinct path.
        if (StringUtils.isEmpty(this.curMmapFilePath) || forceNewFile) {
            String formattedTime = this.dateFormat.format(new Date(System.currentTimeMillis()));
            String fileName = "conan-" + formattedTime + ".mmap";
            this.curMmapFilePath = directory.getAbsolutePath() + File.separator + fileName;
            NumberFourPrefs.putString(this.context, CUR_MMAP_PATH_KEY, this.curMmapFilePath);
            KLogger.e(TAG, "initBufferFile init new mmap file path");
        }
        if (this.bufferFile == null) {
            this.bufferFile = new File(this.curMmapFilePath);

            // An existing file is kept only if its length is exactly mmapSize and it is readable
            // and writable; any other file is deleted and recreated.
            if ((!this.bufferFile.exists() || this.bufferFile.length() == (long) mmapSize)
                    && this.bufferFile.canWrite()
                    && this.bufferFile.canRead()) {
            } else {
                this.bufferFile.delete();
            }
            if (!this.bufferFile.exists()) {
                try {
                    this.bufferFile.createNewFile();
                } catch (Exception e) {
                    // A null bufferFile makes initMappedBuffer return without remapping.
                    this.bufferFile = null;
                    KLogger.f(TAG, "Create MMAP File A fail: ", e);
                }
            }
        }
    }


    public final void initMappedBuffer() {
        if (bufferFile == null) {
            return;
        }
        // try-with-resources closes the file, but the mapped buffer stays usable after that.
        try (RandomAccessFile accessFile = new RandomAccessFile(bufferFile, "rw")) {
            this.fileChannel = accessFile.getChannel();
            this.mappedBuffer = this.fileChannel.map(FileChannel.MapMode.READ_WRITE, 0, mmapSize);
            this.mappedBuffer.position(0);
            this.logLength = this.mappedBuffer.getInt();
            this.dataCount = this.mappedBuffer.getInt();
            KLogger.e(TAG, "initMMAPBuffer init MappedByteBuffer mBuffer");
            if (this.enabled) {
                this.mappedBuffer.position(0);
                this.mappedBuffer.putInt(this.logLength);
                this.mappedBuffer.putInt(this.dataCount);
                KLogger.e(TAG, "initMMAPBuffer init mLogLength = " + this.logLength + "   mDataCount = " + this.dataCount);
                // The stored length must leave the end of data inside the map. A garbage value
                // such as Integer.MAX_VALUE wraps negative when 8 is added, which the < 0 test
                // catches.
                if (this.logLength + 8 < 0 || this.logLength + 8 >= mmapSize) {
                    KLogger.e(TAG, "initMMAPBuffer init data length exception, reset data length and data count");
                    this.logLength = 0;
                    this.dataCount = 0;
                    this.mappedBuffer.position(0);
                    this.mappedBuffer.putInt(this.logLength);
                    this.mappedBuffer.putInt(this.dataCount);
                }
                this.mappedBuffer.position(8 + this.logLength);

            }
        } catch (Exception e) {
            // With enabled false, appendEvent, readRecentEvents and readEventsSince return early,
            // so the direct buffer only keeps mappedBuffer non-null.
            this.enabled = false;
            this.mappedBuffer = (MappedByteBuffer) ByteBuffer.allocateDirect(mmapSize);
            KLogger.f(TAG, "create accessFile Failed", e);
        }

    }
    public final boolean isInitialized() {
        return this.initialized;
    }

    /**
     * Walks recordCount records backwards from the end offset currentPosition. The timestamp sits
     * 8 bytes before the end and the length 13 bytes before it, and the data lies just below the
     * length. Example: end 41 gives length 20 at offset 28 and data at 8..27. Returns whether the
     * callback stopped the walk.
     */
    public final boolean replayRecords(MappedByteBuffer buffer, int currentPosition, int recordCount, EventCallback callback) {
        boolean endLoop = false;
        while (!endLoop && recordCount > 0) {
            buffer.position(currentPosition - 8);
            long timestamp = buffer.getLong();
            buffer.position(currentPosition - 12);
            byte eventType = buffer.get();
            currentPosition -= 13;
            buffer.position(currentPosition);
            int recordLength = buffer.getInt();
            currentPosition -= recordLength;
            buffer.position(currentPosition);

            byte[] recordData = new byte[recordLength];
            buffer.get(recordData, 0, recordLength);

            Type mapType = new TypeToken<Map<String, ValmeDexHomePageViewModel>>() {}.getType();
            Map<String, ValmeDexHomePageViewModel> eventMap = JsonUtil.getGson().fromJson(new String(recordData), mapType);

            // The map passed here can be null, since Gson yields null for empty or null JSON.
            endLoop = callback.onResult(eventMap, null);
            recordCount--;
        }
        return endLoop;
    }

    /**
     * Reads every record as it walks, but parses only those at or before timestamp, or all of them
     * when timestamp <= 0. Null maps are dropped, and the walk stops once results reaches
     * maxEvents.
     */
    public final void collectEventsSince(MappedByteBuffer buffer, int currentPosition, long timestamp, int recordCount, ArrayList<Map<String, ValmeDexHomePageViewModel>> results, int maxEvents) {
        for (int i = 0; i < recordCount; i++) {
            buffer.position(currentPosition - 8);
            long recordTimestamp = buffer.getLong();
            buffer.position(currentPosition - 12);
            byte eventType = buffer.get();
            currentPosition -= 13;
            buffer.position(currentPosition);
            int recordLength = buffer.getInt();
            currentPosition -= recordLength;
            buffer.position(currentPosition);

            byte[] recordData = new byte[recordLength];
            buffer.get(recordData, 0, recordLength);

            if (timestamp <= 0 || recordTimestamp <= timestamp) {
                Type mapType = new TypeToken<Map<String, ValmeDexHomePageViewModel>>() {}.getType();
                Map<String, ValmeDexHomePageViewModel> eventMap = JsonUtil.getGson().fromJson(new String(recordData), mapType);
                if (eventMap != null) {
                    results.add(eventMap);
                }
            }

            if (results.size() >= maxEvents) {
                break;
            }
        }
    }

    /**
     * Adds each parsed event to results, newest first. Returns true when results is full or when a
     * "p_show" event marks a stopping point; that event has already been added.
     */
    public final boolean collectRecentEvents(MappedByteBuffer buffer, int currentPosition, int recordCount, ArrayList<Map<String, ValmeDexHomePageViewModel>> results, List<String> referPages, int maxEvents) {
        boolean foundCriticalEvent = false;
        for (int i = 0; i < recordCount; i++) {
            if (results.size() >= maxEvents) {
                return true;
            }
            buffer.position(currentPosition - 8);
            long timestamp = buffer.getLong();
            buffer.position(currentPosition - 12);
            byte eventType = buffer.get();
            currentPosition -= 13;
            buffer.position(currentPosition);
            int recordLength = buffer.getInt();
            currentPosition -= recordLength;
            buffer.position(currentPosition);

            byte[] recordData = new byte[recordLength];
            buffer.get(recordData, 0, recordLength);

            Type mapType = new TypeToken<Map<String, ValmeDexHomePageViewModel>>() {}.getType();
            Map<String, ValmeDexHomePageViewModel> eventMap = JsonUtil.getGson().fromJson(new String(recordData), mapType);
            if (eventMap != null) {
                results.add(eventMap);
                // Only events with "tp", "p" and "evt" can end the search.
                if (eventMap.get("tp") != null && eventMap.get("p") != null && eventMap.get("evt") != null) {
                    ValmeDexHomePageViewModel eventVm = eventMap.get("evt");
                    if ("p_show".equals(eventVm.asString())) {
                        ValmeDexHomePageViewModel pageVm = eventMap.get("p");
                        ValmeDexHomePageViewModel refPageVm = eventMap.get("tp");

                        String page = pageVm.asString();
                        String referPage = refPageVm.asString();

                        // These pages never end the search, even when they are shown.
                        if (!"MENU".equals(page)
                                && !"SEARCH_HOME_PAGE".equals(page)
                                && !"USER_TAG_SEARCH".equals(page)
                                && !"SEARCH_HOME_GENERAL".equals(page)
                                && !"SEARCH_RESULT_GENERAL".equals(page)) {
                            // A stopping point is a page shown from a referrer that begins with
                            // the page name, or a page listed in referPages that was opened from
                            // "URI" or "PUSH".
                            if (referPage.startsWith(page)) {
                                foundCriticalEvent = true;
                            } else if (referPages.contains(page)) {
                                if ("URI".equals(referPage) || "PUSH".equals(referPage)) {
                                    foundCriticalEvent = true;
                                }
                            }
                            if (foundCriticalEvent) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        // Any early match returns inside the loop, so reaching here returns false and lets the
        // caller go on to the previous file.
        return foundCriticalEvent;
    }
}
