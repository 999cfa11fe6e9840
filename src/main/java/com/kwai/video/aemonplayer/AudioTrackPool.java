/*
 * Pools stopped AudioTracks for reuse, grouped by a string key built from their construction
 * parameters. getAudioTrack hands out the oldest pooled track for a key, or constructs a new one,
 * and reports through the AtomicBoolean whether it reused one. addAudioTrack stops and flushes a
 * track and appends it to its key's pool, which holds up to eight tracks; extra tracks are
 * released. If more than three keys exist when a track is returned, the public
 * DISABLE_REUSE_AUDIOTRACK flag is set, which nothing here clears. Every pooled track is then
 * released, and from then on tracks are created and released directly. All methods except printMap
 * hold the class lock.
 */
package com.kwai.video.aemonplayer;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.atomic.AtomicBoolean;

/** @noinspection ExtractMethodRecommender*/
public class AudioTrackPool {
    public static String mTag = "AudioTrackPool";
    /**
     * Per-key pool capacity; a returned track beyond it is released instead of pooled.
     */
    private static final int MAX_SIZE = 8;
    /**
     * The check uses greater-than, so reuse turns off only once a fourth key exists.
     */
    private static final int MAX_KIND_OF_KEY_SIZE = 3;
    public static boolean DISABLE_REUSE_AUDIOTRACK = false;
    public static final Map<String, LinkedList<AudioTrack>> poolMap = new HashMap<>();

    // 清理所有的AudioTrack
    public static synchronized void clearAll() {
        if (poolMap.isEmpty()) {
            return;
        }

        for (LinkedList<AudioTrack> pool : poolMap.values()) {
            for (AudioTrack track : pool) {
                track.release();
            }

            pool.clear();
        }

        poolMap.clear();
    }

    // 打印当前Map的状态
    public static void printMap() {
        // Reads poolMap without taking the lock; the calls inside this class already hold it.
        for (Map.Entry<String, LinkedList<AudioTrack>> entry : poolMap.entrySet()) {
            String key = entry.getKey();
            LinkedList<AudioTrack> pool = entry.getValue();
            StringJoiner sj = new StringJoiner(", ");
            for (AudioTrack track : pool) {
                sj.add(String.valueOf(track.getAudioSessionId()));
            }

            AemonNativeLogger.i(mTag, "Key: " + "[" + key + "]" + ", size: " + pool.size() + " [" + sj.toString() + "]");
        }
    }


    // 将 AudioTrack 添加到池中
    public static synchronized void addAudioTrack(String key, AudioTrack track) {
        // A null or uninitialized track is ignored and not pooled.
        if (track == null || track.getState() == AudioTrack.STATE_UNINITIALIZED) {
            return;
        }

        if (DISABLE_REUSE_AUDIOTRACK) {
            track.release();
            return;
        }

        try {
            // Stopping and flushing first means a pooled track holds no pending audio. If either
            // call throws IllegalStateException, the track is released instead of pooled.
            track.stop();
            track.flush();
        } catch (IllegalStateException e1) {
            track.release();
            return;
        }

        // 如果key的种类过多，禁用复用AudioTrack
        if (poolMap.size() > MAX_KIND_OF_KEY_SIZE) {
            AemonNativeLogger.w(mTag, "Max kinds of key size reached, disable reuse audiotrack");
            DISABLE_REUSE_AUDIOTRACK = true;
            printMap();
            // clearAll releases all pooled tracks; the incoming track is then released separately
            // because it was never added.
            clearAll();
            track.release();

            return;
        }

        // 获取或创建对应 key 的池子
        LinkedList<AudioTrack> pool = poolMap.computeIfAbsent(key, k -> new LinkedList<>());
        if (pool.size() < MAX_SIZE) {
            AemonNativeLogger.i(mTag, "Add AudioTrack for key: " + "[" + key + "]" + " to pool, id: " + track.getAudioSessionId());
            // addLast here and removeFirst in getAudioTrack make each pool first-in, first-out.
            pool.addLast(track);

            printMap();
        } else {
            AemonNativeLogger.i(mTag, "AudioTrack for key: " + "[" + key + "]" + " pool is full, release it, id: " + track.getAudioSessionId());
            track.release();
        }
    }

    /**
     * Uses the stream-type AudioTrack constructor; any exception it throws reaches the caller,
     * since getAudioTrack does not catch it.
     */
    public static AudioTrack createNewAudioTrack(int streamType,
                                                  int sampleRateInHz,
                                                  int channelConfig,
                                                  int audioFormat,
                                                  int bufferSizeInBytes,
                                                  int mode) {

        return new AudioTrack(
                streamType,
                sampleRateInHz,
                channelConfig,
                audioFormat,
                bufferSizeInBytes,
                mode
        );
    }
    /**
     * Unrecognized stream types, channel configs, formats and modes each collapse into one UNKNOWN
     * label, so such tracks share a key and a pool. For example, STREAM_MUSIC, 44100, stereo,
     * 16-bit PCM, 8192 and MODE_STREAM give
     * "STREAM_MUSIC-STEREO-PCM_16BIT-MODE_STREAM-44100-8192KB".
     */
    public static String generateKey(int streamType,
                                      int sampleRateInHz,
                                      int channelConfig,
                                      int audioFormat,
                                      int bufferSizeInBytes,
                                      int mode) {

        StringBuilder keyBuilder = new StringBuilder();

        if (streamType == AudioManager.STREAM_MUSIC) {
            keyBuilder.append("STREAM_MUSIC");
        } else {
            keyBuilder.append("STREAM_UNKNOWN");
        }
        if (channelConfig == AudioFormat.CHANNEL_OUT_STEREO) {
            keyBuilder.append("-STEREO");
        } else if (channelConfig == AudioFormat.CHANNEL_OUT_MONO) {
            keyBuilder.append("-MONO");
        } else {
            keyBuilder.append("-CHANNEL_OUT_UNKNOWN");
        }

        if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) {
            keyBuilder.append("-PCM_16BIT");
        } else if (audioFormat == AudioFormat.ENCODING_PCM_8BIT) {
            keyBuilder.append("-PCM_8BIT");
        } else {
            keyBuilder.append("-AUDIO_FORMAT_UNKNOWN");
        }

        if (mode == AudioTrack.MODE_STATIC) {
            keyBuilder.append("-MODE_STATIC");
        } else if(mode == AudioTrack.MODE_STREAM) {
            keyBuilder.append("-MODE_STREAM");
        } else {
            keyBuilder.append("-MODE_UNKNOWN");
        }

        // "KB" is appended to the raw byte count without any division.
        keyBuilder.append("-").append(sampleRateInHz).append("-").append(bufferSizeInBytes).append("KB");

        return keyBuilder.toString();
    }

    // 从池中获取 AudioTrack
    public static synchronized AudioTrack getAudioTrack(int streamType,
                                                        int sampleRateInHz,
                                                        int channelConfig,
                                                        int audioFormat,
                                                        int bufferSizeInBytes,
                                                        int mode,
                                                        AtomicBoolean reused) {
        if (DISABLE_REUSE_AUDIOTRACK) {
            AudioTrack track = createNewAudioTrack(streamType, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes, mode);

            AemonNativeLogger.i(mTag, "Disable reuse audiotrack, create new one, id:" + track.getAudioSessionId());
            reused.set(false);

            return track;
        }

        // 生成 key
        String key = generateKey(streamType, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes, mode);

        // 从 Map 中获取对应的池
        LinkedList<AudioTrack> pool = poolMap.get(key);

        // 如果池中没有可用的 AudioTrack，创建一个新的实例
        if (pool == null || pool.isEmpty()) {
            AudioTrack newTrack = createNewAudioTrack(streamType, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes, mode);

            AemonNativeLogger.i(mTag, "No available AudioTrack for key: " + "[" + key + "]" + " create new one, id:" + newTrack.getAudioSessionId());
            reused.set(false);

            return newTrack;
        }

        // 从池中取出一个 AudioTrack
        AudioTrack reusedTrack = pool.removeFirst();
        // Only the first pooled track is checked. If it has become uninitialized it is released
        // and replaced, and the rest of the pool is left for later calls.
        if (reusedTrack.getState() == AudioTrack.STATE_UNINITIALIZED) { //复用的AudioTrack已不可用， 释放并重新创建一个实例
            reusedTrack.release();

            AudioTrack newTrack = createNewAudioTrack(streamType, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes, mode);

            AemonNativeLogger.w(mTag, "AudioTrack for key: " + "[" + key + "]" + " is invalid, create new one, id:" + newTrack.getAudioSessionId());
            reused.set(false);

            return newTrack;
        }

        AemonNativeLogger.i(mTag, "Get AudioTrack for key: " + "[" + key + "]" + " from pool, id: " + reusedTrack.getAudioSessionId());
        reused.set(true);

        return reusedTrack;
    }
}
