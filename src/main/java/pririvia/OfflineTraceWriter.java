/*
 * Holds switches and the shared flush-thread instance for the offline ANR trace. The flush thread
 * first maps a file-backed buffer, falling back to a direct buffer if mapping fails. It then saves
 * the monitor config, writes a header, and installs AnrDumpDispatcher as the dump collector. After
 * that it loops forever, draining queued dump tasks into serialized lines. Lines accumulate in the
 * buffer until one no longer fits. At that point the buffer contents and the line are appended to
 * the raw file, and the buffer restarts at position 0.
 */
package pririvia;

import android.os.SystemClock;

import anrconfig.AnrConfig;

import com.kwai.performance.stability.crash.monitor.anr.AnrEvent;
import com.kwai.performance.stability.crash.monitor.anr.AnrMonitor;
import com.kwai.performance.stability.crash.monitor.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import logging.LogUtil;
import app.startup2.LogOptFlag;

public class OfflineTraceWriter {

    public interface LibraryLoader {
        void loadLibrary(String libName);
    }

    /**
     * Passed to processOnDump for each task.
     */
    public static boolean callbackEnabled = true;

    public static boolean statEnabled = true;

    /**
     * 4,194,304 bytes.
     */
    public static int bufferCapacity = 4 * 1024 * 1024;

    /**
     * Read directly by AnrDumpDispatcher, so it must be assigned before run installs the
     * dispatcher.
     */
    public static TraceFlushThread instance;

    /**
     * Writes queued dump tasks into a memory-mapped buffer and flushes it to a raw file when full.
     */
    public static class TraceFlushThread extends Thread {

        /**
         * Serves as both the mapped region length and the full buffer size used when flushing.
         */
        public final int bufferSize;

        /**
         * Concurrent queue, filled by the dispatcher on reporting threads and drained only by this
         * thread.
         */
        public final Queue<AnrEvent.DumpTask> queue;

        public final File dumpDir;

        public final File configFile;

        /**
         * Receives the accumulated buffer contents, appended on each flush.
         */
        public final File rawFile;

        public final File mmapFile;

        /**
         * Written into the header line.
         */
        public final long mainThreadId;

        /**
         * Either the mapped region or, if mapping failed, a direct buffer of the same size.
         */
        public ByteBuffer mappedBuffer;

        /**
         * Decides how writeLine copies the buffer out.
         */
        public boolean mapSuccess;

        /**
         * Incremented by the dispatcher once per task.
         */
        public int syncCount;

        public int flushCount;

        public long startTime;

        /**
         * Average milliseconds since start per disk flush.
         */
        public long avgSpeedSyncDisk;

        /**
         * Average milliseconds since start per received task, set by the dispatcher.
         */
        public long avgSpeedCallback;

        public static final int defaultFlag = 0;

        public TraceFlushThread(File dumpDir, String name, int bufferSize, long mainThreadId) {
            // The thread name is fixed; the name argument only names the .raw, .config and .mmap
            // files.
            this.setName("OfflineTraceFlush");
            this.mainThreadId = mainThreadId;
            this.bufferSize = bufferSize;
            this.queue = new ConcurrentLinkedQueue<>();
            this.dumpDir = dumpDir;
            this.rawFile = new File(dumpDir, name + ".raw");
            this.configFile = new File(dumpDir, name + ".config");
            this.mmapFile = new File(dumpDir, name + ".mmap");
        }

        @Override
        public void run() {
            // A failed directory creation is only logged, and the steps below still run.
            if (!this.dumpDir.exists() && !this.dumpDir.mkdir()) {
                LogUtil.error("OfflineTrace", "init() | target dir create failure, " + this.dumpDir);
            }
            RandomAccessFile file = null;
            try {
                file = new RandomAccessFile(this.mmapFile, "rw");
                // Mapping READ_WRITE past the file's end grows the file to bufferSize bytes.
                mappedBuffer = file.getChannel().map(FileChannel.MapMode.READ_WRITE, 0, this.bufferSize);
                mapSuccess = true;
            } catch (Throwable e) {
                LogUtil.error("OfflineTrace", "init() | mmap error, " + e);
                mappedBuffer = ByteBuffer.allocateDirect(this.bufferSize);
            } finally {
                // The mapping stays valid after the file is closed.
                if (file != null) {
                    try {
                        file.close();
                    } catch (IOException ex) {

                    }
                }
            }
            LogUtil.info("OfflineTrace", "init() | mMappedBuffer = " + mappedBuffer + ", mMapSuccess = " + mapSuccess);

            // Base time for both averages.
            startTime = SystemClock.elapsedRealtime();
            // save config to file
            try {
                AnrConfig config = AnrMonitor.getInstance().getConfig();
                String string = AnrMonitor.Serializer.INSTANCE.serialize(config);
                FileUtils.writeFile(this.configFile, string, false);
            } catch (Throwable e) {
                LogUtil.error("OfflineTrace", "saveConfigToFile() | error " + e);
            }
            if (mappedBuffer != null) {
                StringBuffer stringBuffer = new StringBuffer();
                // Header of #key=value lines giving pid, wall-clock time, elapsed realtime and the
                // main thread id, so later records can be placed on both clocks.
                stringBuffer.append("#").append("pid=")
                        .append(android.os.Process.myPid()).append("\n")
                        .append("#").append("timestamp=")
                        .append(System.currentTimeMillis()).append("\n")
                        .append("#").append("elapsed=")
                        .append(SystemClock.elapsedRealtime()).append("\n")
                        .append("#").append("mainThreadId=")
                        .append(this.mainThreadId).append("\n");
                this.writeLine(stringBuffer.toString());

                // Installed only after the buffer and header exist, so no dump can arrive earlier.
                AnrMonitor.getInstance().getDumpHandler().collector = AnrDumpDispatcher.INSTANCE;
            }

            while (true) {
                AnrEvent.DumpTask task = queue.poll();
                if (task != null) {
                    // The task is processed before being serialized, so the written line reflects
                    // any changes processOnDump makes.
                    task.processOnDump(callbackEnabled);
                    this.writeLine(AnrMonitor.Serializer.INSTANCE.serialize(task));
                    continue;
                }
                try {
                    synchronized (this) {
                        // The check and the wait run under this thread's monitor, and the
                        // dispatcher offers the task before taking that monitor to notify. A task
                        // offered after the check therefore still produces a notify that this wait
                        // receives.
                        if (queue.isEmpty()) {
                            wait();
                        }
                    }
                } catch (InterruptedException ex) {

                }
            }
        }

        public final void writeLine(String line) {
            // Encoded with the platform default charset.
            byte[] bLine = line.getBytes();
            boolean statPoint = false;
            // Strictly greater, which leaves room for the newline. With 10 bytes remaining, a
            // 9-byte line fits but a 10-byte line does not.
            if (this.mappedBuffer.remaining() > bLine.length) {
                this.mappedBuffer.put(bLine);
                this.mappedBuffer.put((byte) '\n');
            } else {
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(this.rawFile, true);
                    if (this.mapSuccess) {
                        // Bytes written so far, since filling starts at position 0. A capacity of
                        // 4,194,304 with 100 remaining gives 4,194,204.
                        int limit = this.bufferSize - this.mappedBuffer.remaining();
                        byte[] tempArr = new byte[limit];
                        ((Buffer) this.mappedBuffer).flip();
                        this.mappedBuffer.get(tempArr, 0, tempArr.length);
                        fos.write(tempArr);
                    } else {
                        fos.write(this.mappedBuffer.array(), this.mappedBuffer.arrayOffset(), this.mappedBuffer.position());
                    }
                    ((Buffer) this.mappedBuffer).clear();
                    // The overflowing line bypasses the buffer, so the raw file holds the earlier
                    // buffered lines followed by this one.
                    fos.write(bLine);
                    fos.write('\n');

                } catch (IOException ex) {
                } finally {
                    // On an IOException the buffered lines are dropped as well, because the buffer
                    // is cleared below regardless.
                    if (fos != null) {
                        try {
                            fos.flush();
                        } catch (IOException ex) {

                        }
                        try {
                            fos.close();
                        } catch (IOException ex) {

                        }
                    }
                }
                ((Buffer) this.mappedBuffer).clear();
                ((Buffer) this.mappedBuffer).position(0);
                // Counts as one disk flush.
                statPoint = true;
            }
            if (statPoint) {
                this.flushCount++;
                // For example, 60000 ms since start and 3 flushes give 20000.
                this.avgSpeedSyncDisk = (SystemClock.elapsedRealtime() - this.startTime) / this.flushCount;
            }
            // Logs while syncCount is a multiple of 10, including 0, so every line written at such
            // a count logs again.
            if ((this.syncCount % 10 == 0) && LogOptFlag.logOptFlag != 0) {
                LogUtil.debug("OfflineTrace", "StatInfo() | " +
                        ("AvgSpeedCallback = " + this.avgSpeedCallback + ", ") +
                        ("AvgSpeedSyncDisk = " + this.avgSpeedSyncDisk + ", ") +
                        ("Remain = " + queue.size()));
            }
        }
    }
}
