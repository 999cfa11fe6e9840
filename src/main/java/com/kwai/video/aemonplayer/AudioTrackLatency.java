/*
 * Reads output latency for an AudioTrack through a reflective call to its getLatency method,
 * multiplying the result by 1000, and caches the value per output device. getLatency is the entry
 * point: an invalid track gives -1, a null device gives a direct reading, and otherwise a device's
 * cached value is returned once it is marked valid. The built-in speaker becomes valid on its
 * first reading. Other devices need a reading that differs from their first one, and then keep the
 * larger of the two. The cache holds five devices in insertion order, and the reflective lookup is
 * tried at most five times.
 */
package com.kwai.video.aemonplayer;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class AudioTrackLatency {
    public static String mTag = "AudioTrackLatency";
    public static String GetTag() { return mTag; }
    /**
     * When a sixth device would be cached, the earliest inserted one is evicted first.
     */
    private static int MAX_CASHE_SIZE = 5;

    /**
     * Per-device state. mLatency stays -1 until mIsValid is set, and GetValidLatency returns it
     * unchecked, which is why getLatency tests mIsValid before reading it.
     */
    public static class AudioTrackLatencyInternal {
        public int mLatency = -1;
        public int mLastLatency = -1;
        public boolean mIsValid = false;
        public int mId;
        public boolean mIsBuiltinSpeaker = false;
        public CharSequence mProductName;
        public AudioDeviceInfo mDeviceInfo;

        public int GetValidLatency() {
            return mLatency;
        }

        public final boolean IsBuiltinSpeaker(final AudioDeviceInfo deviceInfo) {
            return deviceInfo.getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER;
        }

        public AudioTrackLatencyInternal(AudioDeviceInfo info) {
            mDeviceInfo = info;

            mProductName = info.getProductName();
            mId = info.getId();
            mIsBuiltinSpeaker = IsBuiltinSpeaker(info);
        }

        public void SetLatency(int latency) {
            AemonNativeLogger.e(GetTag(), "" + mProductName +" setLatency:" + latency);
            if (mIsBuiltinSpeaker) {
                mLatency = latency;
                mIsValid = true;
                AemonNativeLogger.i(GetTag(), "" + mProductName + ", deviceId:" + mId + " validLatency:" + mLatency);
            } else {
                // 其他设备：先记下首个值，出现不同的值后取两者较大者
                if (mLastLatency == -1) {
                    mLastLatency = latency;
                } else if (latency > mLastLatency ||  latency < mLastLatency) {
                    mLatency = Math.max(latency, mLastLatency);
                    mIsValid = true;
                    AemonNativeLogger.i(GetTag(), "" + mProductName + ", deviceId:" + mId + " SaveValidLatency:" + mLatency);
                }
            }
        }
    };

    public static Map<Integer, AudioTrackLatencyInternal> gAudioDevice = new LinkedHashMap<Integer, AudioTrackLatencyInternal>();
    public static Method sGetLatencyMethod = null;

    /**
     * Counts every attempt. After five failed lookups no more are made and null is returned from
     * then on.
     */
    public static int sTryGetLatencyMethodCnt = 0;
    private static int MAX_GET_LATENCY_METHOD_CNT = 5;
    public static Method getLatencyMethod() {
        // A successful lookup leaves sGetLatencyMethod non-null, which skips this block on all
        // later calls.
        if (sGetLatencyMethod == null && sTryGetLatencyMethodCnt < MAX_GET_LATENCY_METHOD_CNT) {
            try {
                Class<AudioTrack> audioTrackClass = AudioTrack.class;
                Method audioTrack_getLatency_method = audioTrackClass.getMethod("getLatency");

                AemonNativeLogger.i(GetTag(), "getLatencyMethod success.");
                sGetLatencyMethod = audioTrack_getLatency_method;
            } catch (Exception e) {
                AemonNativeLogger.e(GetTag(), "GetLatency Method failed.try cnt:" + sTryGetLatencyMethodCnt + " " + e.getMessage());
                sGetLatencyMethod = null;
            }

            sTryGetLatencyMethodCnt++;
        }

        return sGetLatencyMethod;
    }

    public static boolean isAudioTrackValid(AudioTrack track) {
        return ( track != null && track.getState() == AudioTrack.STATE_INITIALIZED );
    }

    /**
     * Returns 0 for an invalid track, a missing method, a null result or a failed invocation, so 0
     * stands for "no reading". A reflective result of 50 gives 50000.
     */
    public static int getLatencyByApi(AudioTrack track) {
        if (isAudioTrackValid(track) == false) {
            return 0;
        }

        int latency = 0;

        Method method = getLatencyMethod();
        if (method != null) {
            try {
                // A result that is not an Integer fails the cast, and the catch below handles it.
                Object latencyObj = method.invoke(track);
                if (latencyObj != null) {
                     latency = 1000 * (Integer)latencyObj;
                }
            } catch (Exception e) {
                AemonNativeLogger.e(GetTag(), "GetLatency Method invoke failed. " + e.getMessage());
            }
        }

        return latency;
    }

    /**
     * Synchronized so concurrent callers do not corrupt the shared gAudioDevice map or interleave
     * check-then-put sequences.
     */
    public static synchronized int getLatency(AudioDeviceInfo audioDeviceInfo, AudioTrack track) {
        if (isAudioTrackValid(track) == false) {
            return -1;
        }

        if (audioDeviceInfo == null) {
            return getLatencyByApi(track);
        }

        AudioTrackLatencyInternal audioTrackLatencyInternal = null;

        int deviceId = audioDeviceInfo.getId();
        // A cached entry that is not yet valid falls through, so this call's reading is fed into
        // the same entry.
        if (gAudioDevice.containsKey(deviceId)) {
            audioTrackLatencyInternal = gAudioDevice.get(deviceId);

            if (audioTrackLatencyInternal != null && audioTrackLatencyInternal.mIsValid) {
                int validLatency = audioTrackLatencyInternal.GetValidLatency();
                AemonNativeLogger.i(AudioTrackLatency.GetTag(), "" + deviceId + " getLatency from cache:" + validLatency);

                return validLatency;
            }
        }

        if (audioTrackLatencyInternal == null) {
            audioTrackLatencyInternal = new AudioTrackLatencyInternal(audioDeviceInfo);
        }

        int validLatency = getLatencyByApi(track);
        // Zero or negative readings are neither recorded nor cached.
        if (validLatency > 0 ) {
            audioTrackLatencyInternal.SetLatency(validLatency);

            // A device already in the map keeps its position, so insertion order is not refreshed.
            if (gAudioDevice.containsKey(deviceId) == false) {
                // LinkedHashMap iterates in insertion order, so the first key is the earliest
                // cached device. With devices 3, 7, 9, 12 and 15 cached, adding 20 removes 3.
                if (gAudioDevice.size() >= MAX_CASHE_SIZE) {
                    Set<Integer> keySet = gAudioDevice.keySet();
                    Iterator<Integer> iterator = keySet.iterator();
                    Integer firstKey = iterator.next();
                    gAudioDevice.remove(firstKey);
                }

                gAudioDevice.put(deviceId, audioTrackLatencyInternal);
            }
        }

        // Returns the fresh reading even when the entry is not yet valid, so results can change
        // between calls until the device's value settles.
        return validLatency;
    }
}
