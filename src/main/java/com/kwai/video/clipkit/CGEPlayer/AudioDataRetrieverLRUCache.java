/*
 * Caches audio data retriever wrappers in an Android LruCache keyed by each wrapper's key. A side
 * map from audio path to a list of keys lets a wrapper be found by path. The eviction hook keeps
 * that map in step and asks the wrapper to release itself through its controller. Explicit
 * removals by key update the map themselves and release nothing.
 */
package com.kwai.video.clipkit.CGEPlayer;

import android.util.LruCache;

import com.kwai.video.clipkit.KSClipLog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AudioDataRetrieverLRUCache {

    public LruCache<String, AudioDataRetrieverWrap> mLruCache;
    /**
     * Keys for each audio path, in insertion order, and getByPath takes them from the front. Keys
     * are added in put and dropped on eviction, in removeByKey or in getByPath.
     */
    public HashMap<String, List<String>> mPathKeyMap;
    public int mCapacity;

    public AudioDataRetrieverLRUCache(int capacity) {
        KSClipLog.i("CGEAudioPlayer", "AudioDataRetrieverLRUCache created, cache size : " + capacity);
        mCapacity = capacity;
        // LruCache rejects a max size of zero or below, so the size is kept at 1 or more. A
        // capacity of 0 is instead enforced by trimming after put and resize.
        mLruCache = new LruCache<String, AudioDataRetrieverWrap>(Math.max(mCapacity, 1)) {
            @Override
            public void entryRemoved(boolean evicted, String key, AudioDataRetrieverWrap oldValue, AudioDataRetrieverWrap newValue) {
                // Replacement by put and LruCache.remove report evicted as false, so only entries
                // pushed out by the size limit, trimToSize or evictAll reach the release check.
                if (!evicted) {
                    return;
                }
                if (oldValue != null && oldValue instanceof AudioDataRetrieverWrap) {
                    AudioDataRetrieverWrap old = (AudioDataRetrieverWrap) oldValue;
                    mPathKeyMap.get(old.getAudioPath()).remove(key);
                    KSClipLog.i("CGEAudioPlayer", String.format("%s:%s is evicted", old.getAudioPath(), old.getKey()));
                    old.releaseInController(false);
                }
            }
        };

        mPathKeyMap = new HashMap<>();
    }

    public boolean hasCapacity() {
        return mCapacity > 0;
    }

    public Map<String, AudioDataRetrieverWrap> getSnapshot() {
        return mLruCache.snapshot();
    }

    public AudioDataRetrieverWrap getByKey(String key) {
        return mLruCache.get(key);
    }

    public AudioDataRetrieverWrap getByPath(String path) {
        List<String> keys = mPathKeyMap.get(path);
        if (keys == null || keys.isEmpty()) {
            return null;
        }
        // Takes the oldest key for the path and unlinks it, so asking for the same path twice
        // gives different wrappers. The entry itself stays in the LruCache, and get marks it most
        // recently used.
        String key = keys.get(0);
        keys.remove(0);
        return mLruCache.get(key);
    }

    public void removeByKey(String key) {
        AudioDataRetrieverWrap audioDataRetrieverWrap = mLruCache.get(key);
        if (audioDataRetrieverWrap != null) {
            // This removal is not an eviction, so the wrapper is not released here.
            mLruCache.remove(key);
            mPathKeyMap.get(audioDataRetrieverWrap.getAudioPath()).remove(key);
        }
    }

    public void removeAll() {
        // evictAll counts as eviction, so every entry passes through the release check in
        // entryRemoved.
        mLruCache.evictAll();
    }

    public void resize(int capacity) {
        KSClipLog.i("CGEAudioPlayer", "AudioDataRetrieverLRUCache resize from " + mCapacity + " to " + capacity);
        mCapacity = capacity;
        mLruCache.resize(Math.max(mCapacity, 1));
        // With a capacity of 0 or less the cache still allows 1 entry after resize, so it is
        // emptied here.
        if (capacity <= 0) {
            mLruCache.trimToSize(0);
        }
    }

    public void put(AudioDataRetrieverWrap wrapper){
        List<String> keys = mPathKeyMap.get(wrapper.getAudioPath());
        if (keys == null) {
            keys = new LinkedList<>();
            keys.add(wrapper.getKey());
            mPathKeyMap.put(wrapper.getAudioPath(), (LinkedList<String>)keys);
        } else {
            keys.add(wrapper.getKey());
        }
        mLruCache.put(wrapper.getKey(), wrapper);
        KSClipLog.i("CGEAudioPlayer", String.format("%s:%s in cache, cache capacity : %d, cache size : %d",
                wrapper.getAudioPath(), wrapper.getKey(), mCapacity, mLruCache.size()));

        // A capacity of 0 means nothing stays cached: the wrapper just stored is evicted at once
        // and runs the release check. Example: capacity 0, put gives size 1, then trimToSize(0)
        // gives size 0.
        if (mCapacity <= 0) {
            mLruCache.trimToSize(0);
        }
    }

}
