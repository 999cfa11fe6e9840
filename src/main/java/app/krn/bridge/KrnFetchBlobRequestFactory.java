/*
 * Builds RNFetchBlob requests, letting the JS caller opt out of the usual HTTP client through a
 * header and forcing one boolean option off. createRequest reads and strips the control header,
 * picks the client, wraps the options map, and passes everything to the RNFetchBlobReq
 * constructor. The fallback client is built once, when the singleton is first created through the
 * holder.
 */
package app.krn.bridge;

import com.RNFetchBlob.RNFetchBlobReq;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.context.AppContextHolder;
import blobrequest.BlobRequestFactory;
import network.HttpClientFactory;

import okhttp3.OkHttpClient;

public class KrnFetchBlobRequestFactory implements BlobRequestFactory {
  public static final class InstanceHolder {
    public static final KrnFetchBlobRequestFactory INSTANCE = new KrnFetchBlobRequestFactory();
  }

  /**
   * Client used when the control header is "false"; it is built from the context returned by
   * AppContextHolder, so that context must be available before getInstance is first called.
   */
  public final OkHttpClient DEFAULT_CLIENT;

  public static BlobRequestFactory getInstance() {
    return KrnFetchBlobRequestFactory.InstanceHolder.INSTANCE;
  }

  public KrnFetchBlobRequestFactory() {
    DEFAULT_CLIENT = HttpClientFactory.newBuilder(AppContextHolder.get()).build();
  }

  @Override
  public RNFetchBlobReq createRequest(
          ReactApplicationContext global,
          ReadableMap options,
          String taskId,
          String method,
          String url,
          ReadableMap headers,
          String body,
          ReadableArray rawBody,
          OkHttpClient client,
          Callback callback) {

    // Local copies that start as the caller's values and are replaced only when the control header
    // is present.
    ReadableMap headers2 = headers;
    OkHttpClient client2 = client;

    // headers must be non-null here. The key is stripped whenever it is present, whatever its
    // value: "false" switches to DEFAULT_CLIENT, while any other value, for example "true", keeps
    // the caller's client but still removes the key before the request is built.
    if (headers.hasKey("attach_common_params")) {//关闭attachParams
      if ("false".equals(headers.getString("attach_common_params"))) {
        client2 = DEFAULT_CLIENT;
      }
      // Removes the key from a HashMap form of the headers and rebuilds a native map for the
      // request.
      Map map = headers.toHashMap();
      map.remove("attach_common_params");
      headers2 = Arguments.makeNativeMap(map);
    }

    // Options are wrapped on every request, so the getBoolean override below always applies.
    ReadableMapWrapper options2 = new ReadableMapWrapper(options);
    return new RNFetchBlobReq(global, options2, taskId, method, url, headers2, body, rawBody, client2, callback);
  }


  /**
   * ReadableMap decorator that forwards every call to the delegate except getBoolean. Reading
   * "trusty" through getDynamic, getType, toHashMap or the iterators still returns the caller's
   * value.
   */
  public static class ReadableMapWrapper implements ReadableMap {

    public final ReadableMap delegate;

    public ReadableMapWrapper(ReadableMap delegate) {
      this.delegate = delegate;
    }

    @Override
    @androidx.annotation.NonNull
    public Iterator<Map.Entry<String, Object>> getEntryIterator() {
      return delegate.getEntryIterator();
    }

    @Override
    @androidx.annotation.NonNull
    public ReadableMapKeySetIterator keySetIterator() {
      return delegate.keySetIterator();
    }

    @Override
    public boolean hasKey(@androidx.annotation.NonNull String name) {
      return delegate.hasKey(name);
    }

    @Override
    public boolean isNull(@androidx.annotation.NonNull String name) {
      return delegate.isNull(name);
    }

    @Override
    public boolean getBoolean(@androidx.annotation.NonNull String name) {
      // "trusty" always reads as off, whatever the caller passed
      if (name.equals("trusty")) {
        return false;
      }
      return delegate.getBoolean(name);
    }

    @Override
    public double getDouble(@androidx.annotation.NonNull String name) {
      return delegate.getDouble(name);
    }

    @Override
    public int getInt(@androidx.annotation.NonNull String name) {
      return delegate.getInt(name);
    }

    @Override
    public String getString(@androidx.annotation.NonNull String name) {
      return delegate.getString(name);
    }

    @Override
    public ReadableMap getMap(@androidx.annotation.NonNull String name) {
      return delegate.getMap(name);
    }

    @Override
    public ReadableArray getArray(@androidx.annotation.NonNull String name) {
      return delegate.getArray(name);
    }

    @Override
    @androidx.annotation.NonNull
    public Dynamic getDynamic(@androidx.annotation.NonNull String name) {
      return delegate.getDynamic(name);
    }

    @androidx.annotation.NonNull
    @Override
    public ReadableType getType(@androidx.annotation.NonNull String name) {
      return delegate.getType(name);
    }

    @androidx.annotation.NonNull
    @Override
    public HashMap<String, Object> toHashMap() {
      return delegate.toHashMap();
    }
  }

}
