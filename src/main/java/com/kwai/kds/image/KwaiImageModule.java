/*
 * Native module named KwaiImageView that hands image work to a React Native ImageLoaderModule
 * built on the same context. getSize forwards the call unchanged. preload prefetches each URI in a
 * JS array, all sharing one PrefetchCountingPromise made from the array's length and the caller's
 * promise.
 */
package com.kwai.kds.image;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.image.ImageLoaderModule;

import image.PrefetchCountingPromise;

import com.facebook.react.module.annotations.ReactModule;

/**
 * Image manager
 */
@ReactModule(name = "KwaiImageView")
public class KwaiImageModule extends ReactContextBaseJavaModule {
    /**
     * Created in the constructor and used by every method.
     */
    public ImageLoaderModule mDelegateModule;

    public KwaiImageModule(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
        mDelegateModule = new ImageLoaderModule(reactApplicationContext);
    }

    @ReactMethod
    public void getSize(String uri, Promise promise){
        // The delegate reports the size or the error through the given promise.
        mDelegateModule.getSize(uri, promise);
    }

    @ReactMethod
    public void preload(ReadableArray readableArray, Promise promise){
        // Sized to the array length, so an empty array starts no prefetch.
        PrefetchCountingPromise prefetchCountingPromise = new PrefetchCountingPromise(
                readableArray.size(), promise
        );
        for (int i = 0; i < readableArray.size(); i++) {
            ReadableMap object = readableArray.getMap(i);
            String url = object.getString("uri");
            // Each entry is read as a map with a uri string, and the URL's hashCode is used as its
            // request id, so identical URLs get the same id.
            mDelegateModule.prefetchImage(url, url.hashCode(), prefetchCountingPromise);
        }
    }

    @Override
    public String getName() {
        return "KwaiImageView";
    }
}
