/*
 * enqueue and start put a DownloadTask in taskMap, wrap it in a Job and submit it to the pool; the
 * worker's download streams the body into a .tmp file beside the target, with a Range header when
 * part of it is already there, then renames it into place. pause and cancel both run stopTask,
 * which flags the task paused, pulls a queued Job and cancels the live HTTP call, and the worker
 * returns once it sees the flags. All maps are keyed by task id.
 */
package com.velbeno.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.context.AppContextHolder;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files over HTTP, three at a time, immediate downloads before pre-downloads and lower
 * priority values first. A paused download keeps what it wrote and goes on from there when
 * resumed; a canceled one is deleted. Listeners are told on the main thread unless the request
 * asks for a sync callback.
 */
public class DownloadManager {

  private static final DownloadManager INSTANCE = new DownloadManager();

  /** Urls being downloaded now. */
  public static final Set<String> urlSet = ConcurrentHashMap.newKeySet();

  /** Every task not yet finished or removed, by id. */
  public final Map<Integer, DownloadTask> taskMap = new ConcurrentHashMap<>();

  /**
   * Copy-on-write lists, so a notify pass can iterate while a listener is added.
   */
  private final Map<Integer, List<DownloadListener>> listeners = new ConcurrentHashMap<>();
  private final Map<Integer, Call> calls = new ConcurrentHashMap<>();
  /**
   * Jobs not yet started; Job.run removes its entry, so a hit here means executor.remove can still
   * drop the Job.
   */
  private final Map<Integer, Job> waiting = new ConcurrentHashMap<>();
  /**
   * The thread running each task's download; a worker that is no longer the owner treats its
   * IOException as a stop, not a failure.
   */
  private final Map<Integer, Thread> owners = new ConcurrentHashMap<>();
  private final AtomicInteger nextId = new AtomicInteger(1);
  /**
   * Tie-breaker: among equal type and priority, Jobs run in scheduling order.
   */
  private final AtomicLong nextSeq = new AtomicLong();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final OkHttpClient client = new OkHttpClient.Builder()
      .connectTimeout(15, TimeUnit.SECONDS)
      .readTimeout(30, TimeUnit.SECONDS)
      .build();
  /**
   * The queue is unbounded, so the pool never grows past three threads, and queued Jobs leave it
   * in compareTo order.
   */
  private final ThreadPoolExecutor executor = new ThreadPoolExecutor(
      3, 3, 30, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());

  private DownloadManager() {
    executor.allowCoreThreadTimeOut(true);
  }

  public static DownloadManager getInstance() {
    return INSTANCE;
  }

  /** Starts the download and returns its id. */
  public int enqueue(DownloadTask.DownloadRequest request) {
    Context context = AppContextHolder.getContext();
    File defaultDir = new File(context.getCacheDir(), "download");
    DownloadTask task = new DownloadTask(nextId.getAndIncrement(), request, defaultDir);
    task.manager = this;
    // Registered before schedule, since pause, cancel and stopTask look the task up in taskMap.
    taskMap.put(task.getId(), task);
    schedule(task);
    return task.getId();
  }

  /** Starts the download with a listener and returns its id. */
  public int start(DownloadTask.DownloadRequest request, DownloadListener listener) {
    Context context = AppContextHolder.getContext();
    File defaultDir = new File(context.getCacheDir(), "download");
    DownloadTask task = new DownloadTask(nextId.getAndIncrement(), request, defaultDir);
    task.manager = this;
    taskMap.put(task.getId(), task);
    addListener(task.getId(), listener);
    schedule(task);
    return task.getId();
  }

  /** The id of an unfinished download of the url, or null. */
  public Integer getTaskId(String url) {
    // With several tasks on one url, the first met in the map's iteration order wins.
    for (DownloadTask task : taskMap.values()) {
      if (task.getUrl() != null && task.getUrl().equals(url)) {
        return task.getId();
      }
    }
    return null;
  }

  public void addListener(int taskId, DownloadListener listener) {
    if (listener == null) {
      return;
    }
    List<DownloadListener> list = listeners.get(taskId);
    if (list == null) {
      list = new CopyOnWriteArrayList<>();
      listeners.put(taskId, list);
    }
    list.add(listener);
  }

  public void removeListeners(int taskId) {
    listeners.remove(taskId);
  }

  public void pause(int taskId) {
    DownloadTask task = taskMap.get(taskId);
    // The .tmp file stays, so a later resume requests only the missing bytes.
    if (task == null || task.paused) {
      return;
    }
    stopTask(taskId);
    notify(task, listener -> listener.paused(task, task.soFarBytes, task.totalBytes));
  }

  public void resume(int taskId) {
    DownloadTask task = taskMap.get(taskId);
    if (task != null && task.paused) {
      // Cleared before schedule, or download would return at once.
      task.paused = false;
      notify(task, listener -> listener.resumed(task, task.soFarBytes, task.totalBytes));
      schedule(task);
    }
  }

  public void cancel(int taskId) {
    DownloadTask task = taskMap.get(taskId);
    if (task == null) {
      return;
    }
    // Set first so a running worker returns without reporting completed; listeners hear canceled
    // before removeTask drops them.
    task.canceled = true;
    stopTask(taskId);
    new File(task.getTargetFilePath() + ".tmp").delete();
    notify(task, listener -> listener.canceled(task));
    removeTask(taskId);
  }

  /** Stops the transfer without telling the listeners; resume goes on from where it stopped. */
  public void stopTask(int taskId) {
    DownloadTask task = taskMap.get(taskId);
    if (task == null) {
      return;
    }
    task.paused = true;
    // Dropping the owner makes the IOException that call.cancel raises in the worker end quietly,
    // even if resume has already cleared paused and a new Job is running.
    owners.remove(taskId);
    Job job = waiting.remove(taskId);
    if (job != null) {
      executor.remove(job);
    }
    Call call = calls.remove(taskId);
    if (call != null) {
      call.cancel();
    }
    urlSet.remove(task.getUrl());
  }

  /** Forgets the task and its listeners. */
  public void removeTask(int taskId) {
    DownloadTask task = taskMap.remove(taskId);
    listeners.remove(taskId);
    if (task != null) {
      urlSet.remove(task.getUrl());
    }
  }

  /** Forgets a finished task. */
  public void finishTask(DownloadTask task) {
    if (task != null) {
      removeTask(task.getId());
    }
  }

  /** Puts a waiting task back in line after its request changed. */
  void reorder(DownloadTask task) {
    Job job = waiting.remove(task.getId());
    // Only a Job still queued is moved; the queue orders Jobs as they enter, so a changed request
    // takes effect only by scheduling again.
    if (job != null && executor.remove(job)) {
      schedule(task);
    }
  }

  private void schedule(DownloadTask task) {
    Job job = new Job(task, nextSeq.getAndIncrement());
    // Filled before execute, so a Job that starts at once still finds its own entry to remove.
    waiting.put(task.getId(), job);
    executor.execute(job);
  }

  private interface Call1 {
    void call(DownloadListener listener);
  }

  private void notify(DownloadTask task, Call1 action) {
    List<DownloadListener> list = listeners.get(task.getId());
    if (list == null || list.isEmpty()) {
      return;
    }
    // The list is captured now, so a posted run still reaches listeners after removeTask drops the
    // map entry.
    Runnable run = () -> {
      for (DownloadListener listener : list) {
        action.call(listener);
      }
    };
    if (task.getRequest().syncCallback || Looper.myLooper() == Looper.getMainLooper()) {
      run.run();
    } else {
      mainHandler.post(run);
    }
  }

  private void download(DownloadTask task) {
    if (task.paused || task.canceled) {
      return;
    }
    File target = new File(task.getTargetFilePath());
    // An existing target counts as done: sizes come from its length, and completed is sent with no
    // started callback or network call.
    if (task.getRequest().notForceReDownload && target.exists()) {
      task.soFarBytes = task.totalBytes = target.length();
      notify(task, listener -> listener.completed(task));
      return;
    }
    urlSet.add(task.getUrl());
    notify(task, listener -> listener.started(task));
    // retryTimes 2 allows three transfers: 2>0 retries, 1>0 retries, then 0 reports the error;
    // each retry resumes from the .tmp length.
    int attemptsLeft = task.getRequest().retryTimes;
    while (true) {
      try {
        transfer(task, target);
        if (task.paused || task.canceled) {
          return;
        }
        urlSet.remove(task.getUrl());
        notify(task, listener -> listener.completed(task));
        return;
      } catch (IOException e) {
        // A failure caused by stopTask ends here, with no retry or error callback.
        if (task.paused || task.canceled || owners.get(task.getId()) != Thread.currentThread()) {
          return;
        }
        if (attemptsLeft-- > 0) {
          continue;
        }
        urlSet.remove(task.getUrl());
        notify(task, listener -> listener.error(task, e));
        return;
      }
    }
  }

  private void transfer(DownloadTask task, File target) throws IOException {
    File dir = target.getParentFile();
    if (dir != null && !dir.exists() && !dir.mkdirs()) {
      throw new IOException("cannot create " + dir);
    }
    File temp = new File(target.getPath() + ".tmp");
    long existing = temp.exists() ? temp.length() : 0;
    Request.Builder builder = new Request.Builder().url(task.getUrl());
    for (Map.Entry<String, String> header : task.getRequest().headers.entrySet()) {
      builder.addHeader(header.getKey(), header.getValue());
    }
    if (existing > 0) {
      builder.header("Range", "bytes=" + existing + "-");
    }
    Call call = client.newCall(builder.build());
    calls.put(task.getId(), call);
    try (Response response = call.execute()) {
      if (!response.isSuccessful()) {
        throw new IOException("HTTP " + response.code() + " for " + task.getUrl());
      }
      // A 200 reply to a range request carries the whole file, so the temp file is rewritten from
      // the start; only 206 appends.
      boolean append = existing > 0 && response.code() == 206;
      if (!append) {
        existing = 0;
      }
      ResponseBody body = response.body();
      if (body == null) {
        throw new IOException("empty response for " + task.getUrl());
      }
      long length = body.contentLength();
      // Example: 4000 bytes on disk and a 206 of length 6000 give total 10000 and soFar 4000.
      task.totalBytes = length < 0 ? -1 : existing + length;
      task.soFarBytes = existing;
      long lastReport = 0;
      try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp, append)) {
        byte[] buffer = new byte[16 * 1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
          // Returning here leaves the .tmp file in place and the target untouched, ready for
          // resume.
          if (task.paused || task.canceled) {
            return;
          }
          out.write(buffer, 0, read);
          task.soFarBytes += read;
          long now = System.currentTimeMillis();
          // At most one progress call per 100 ms; the first chunk always reports, since lastReport
          // starts at 0.
          if (now - lastReport >= 100) {
            lastReport = now;
            // Locals keep the values of this moment for a posted callback.
            long soFar = task.soFarBytes;
            long total = task.totalBytes;
            notify(task, listener -> listener.progress(task, soFar, total));
          }
        }
      }
    } finally {
      calls.remove(task.getId());
    }
    // The old target is removed so the rename can take its place.
    if (target.exists() && !target.delete()) {
      throw new IOException("cannot replace " + target);
    }
    if (!temp.renameTo(target)) {
      throw new IOException("cannot move the download to " + target);
    }
    task.totalBytes = task.soFarBytes = target.length();
  }

  /** A download waiting for or holding a thread; immediate ones and lower priorities go first. */
  private final class Job implements Runnable, Comparable<Job> {
    final DownloadTask task;
    final long seq;

    Job(DownloadTask task, long seq) {
      this.task = task;
      this.seq = seq;
    }

    @Override
    public void run() {
      // Two-argument remove keeps the entry of a newer Job scheduled for this id.
      waiting.remove(task.getId(), this);
      owners.put(task.getId(), Thread.currentThread());
      download(task);
      owners.remove(task.getId(), Thread.currentThread());
    }

    @Override
    public int compareTo(Job other) {
      DownloadTask.DownloadRequest a = task.getRequest();
      DownloadTask.DownloadRequest b = other.task.getRequest();
      // Only two types exist, so IMMEDIATE wins outright: IMMEDIATE priority 9 beats PRE_DOWNLOAD
      // priority 0; with equal types, priority 1 runs before 5.
      if (a.taskType != b.taskType) {
        return a.taskType == DownloadTask.DownloadTaskType.IMMEDIATE ? -1 : 1;
      }
      if (a.priority != b.priority) {
        return Integer.compare(a.priority, b.priority);
      }
      return Long.compare(seq, other.seq);
    }
  }
}
