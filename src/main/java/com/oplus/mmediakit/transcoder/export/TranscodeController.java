/*
 * Runs one transcode job through handler messages. Message 0 builds a muxer and one transcoder per
 * selected audio or video track, then starts them. Message 1 checks whether every transcoder has
 * reached state 4, and message 2 tears everything down. The finished flag carries the outcome
 * between these steps. Every path ends in release, which frees the transcoders, source, muxer and
 * handler, then reports finished to the waiting future once. An exception in any message marks the
 * job as failed and releases it at once.
 */
package com.oplus.mmediakit.transcoder.export;

import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.startup2.LogOptFlag;

import com.oplus.mmediakit.transcoder.internal.io.MuxerSink;
import com.oplus.mmediakit.transcoder.internal.io.SampleSink;
import com.oplus.mmediakit.transcoder.internal.io.SampleSource;
import com.oplus.mmediakit.transcoder.internal.transcoder.AudioTrackTranscoder;
import com.oplus.mmediakit.transcoder.internal.transcoder.TrackTranscoder;
import com.oplus.mmediakit.transcoder.internal.transcoder.VideoTrackTranscoder;
import com.oplus.mmediakit.transcoder.internal.utils.MediaFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 转码控制器：
 *
 * 1.负责转码状态的维护，根据各轨道的状态，迁移 TranscodeController 自身的状态。
 * 2.基于Handler处理start、stop的流程。
 * 3.监听各轨道的状态，监听转码完成，并通知上层。
 */
public class TranscodeController implements Handler.Callback {

    public SampleSource source;

    public String outputPath;

    public SampleSink muxer;

    public List<TrackTranscoder> transcoders;

    public TranscodeCallback callback;

    public HandlerThread handlerThread = null;
    public Handler handler = null;

    /**
     * Indexed by source track number, so it needs an entry for every track the source reports; the
     * selected flag decides whether that track is transcoded.
     */
    public List<TrackSelection> tracks;
    /**
     * Outcome reported by release. It is set only when all transcoders reach state 4, and cleared
     * on an empty source, a failed message or a muxer release error.
     */
    public boolean finished = false;

    public TranscodeController(SampleSource source, String outputPath, List<TrackSelection> tracks) {
        this.source = source;
        this.outputPath = outputPath;
        this.tracks = tracks;
    }

    /**
     * Each resource is released in its own try block, so one failure doesn't skip the rest. Each
     * field is nulled afterwards, so a repeat call finds nothing left to free and cannot count the
     * future down a second time.
     */
    public final void release() {
        if (null != transcoders) {
            for (TrackTranscoder transcoder : this.transcoders) {
                try {
                    transcoder.release();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            this.transcoders = null;
        }
        if (null != source) {
            try {
                source.release();
            } catch (Exception e) {
                e.getMessage();
            }
            this.source = null;
        }
        if (null != muxer) {
            try {
                ((MuxerSink) muxer).muxer.release();
            } catch (Exception e) {
                if (LogOptFlag.logOptFlag != 0) {
                    e.getMessage();
                }
                // A muxer release error turns the result into a failure even when every track had
                // completed.
                this.finished = false;
                e.getMessage();
            }
            this.muxer = null;
        }
        if (null != handler) {
            // Dropping queued messages stops the self-reposting check of message 1 from running
            // again after teardown.
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        if (null != handlerThread) {
            handlerThread.quitSafely();
            this.handlerThread = null;
        }
        int logLevel = LogOptFlag.logOptFlag;
        // The future is signalled only after the transcoders, source and muxer have been released,
        // so a thread woken by the latch finds them already freed.
        if (null != callback) {
            if (finished) {
                TranscodeFuture future = (TranscodeFuture) callback;
                future.results[0] = true;
                future.latch.countDown();
            } else {
                TranscodeFuture future = (TranscodeFuture) callback;
                future.results[0] = false;
                future.latch.countDown();
            }
            this.callback = null;
        }
    }

    public final void startTranscoding() {
        int logLevel = LogOptFlag.logOptFlag;

        int trackCount = this.source.getTrackCount();

        // A source with no tracks is a failure: finished stays false, and message 2 releases the
        // job and reports false.
        if (0 == trackCount) {
            this.finished = false;
            int stopLogLevel = LogOptFlag.logOptFlag;
            stop();
            return;
        }

        // transcoderIndex numbers the created transcoders 0, 1, and so on, and becomes their muxer
        // slot. For example, selected source tracks video, subtitle and audio give video slot 0
        // and audio slot 1, and the subtitle is skipped.
        int transcoderIndex = 0;
        int availableTrackCount = 0;
        // Counts the tracks that the second loop will turn into transcoders. MuxerSink starts its
        // muxer only after addTrack has been called this many times, so both loops must apply the
        // same null, selection and audio/video filters.
        for (int i = 0; i < trackCount; i++) {
            MediaFormat trackFormat = this.source.getTrackFormat(i);
            if (null == trackFormat || !this.tracks.get(i).selected) {
                continue;
            }
            if (MediaFormatUtils.isVideoFormat(trackFormat) || MediaFormatUtils.isAudioFormat(trackFormat)) {
                availableTrackCount += 1;
            }
        }
        this.muxer = new MuxerSink(outputPath, availableTrackCount, 0, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        transcoders = new ArrayList<>();
        MediaFormat format;
        TrackSelection selection;
        for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
            format = this.source.getTrackFormat(trackIndex);
            if (null == format) {
                continue;
            }
            selection = this.tracks.get(trackIndex);
            if (!selection.selected) {
                continue;
            }
            if (MediaFormatUtils.isVideoFormat(format)) {
                this.transcoders.add(new VideoTrackTranscoder(this.source, trackIndex, transcoderIndex++, this.muxer, selection));
            } else if (MediaFormatUtils.isAudioFormat(format)) {
                this.transcoders.add(new AudioTrackTranscoder(this.source, trackIndex, transcoderIndex++, this.muxer, selection));
            }
        }

        for (TrackTranscoder transcoder : this.transcoders) {
            transcoder.start();
        }

        // Begins checking for completion once all transcoders are running.
        if (null != this.handler) {
            this.handler.sendEmptyMessage(1);
        }
    }

    public void stop() {
        int logLevel = LogOptFlag.logOptFlag;
        if (null != this.handler) {
            this.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            // Message 0 starts, 1 checks completion and 2 releases; other codes are ignored.
            switch (msg.what) {
                case 0:
                    startTranscoding();
                    break;
                case 1:
                    // state 4: the track has finished
                    boolean completed = true;
                    // An empty transcoder list leaves completed true, so the job counts as
                    // finished.
                    for (TrackTranscoder transcoder : this.transcoders) {
                        completed &= (transcoder.getState() == 4);
                    }
                    if (completed) {
                        this.finished = true;
                        if (null != this.handler) {
                            this.handler.sendEmptyMessage(2);
                        }
                    } else {
                        // Until all tracks are done, the check re-posts itself: with states 4 and
                        // 3 the message goes back on the queue and runs again, until both read 4.
                        if (null != this.handler) {
                            this.handler.sendEmptyMessage(1);
                        }
                    }
                    break;
                case 2:
                    release();
                    break;
            }
        } catch (Exception e) {
            // An exception from any step marks the job as failed and releases it immediately,
            // which also reports false to the callback.
            if (LogOptFlag.logOptFlag != 0) {
                e.getMessage();
            }
            e.getMessage();
            this.finished = false;
            release();
        }
        // Returning true marks the message as handled.
        return true;
    }
}
