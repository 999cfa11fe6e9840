package com.velbeno.image.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What fetching one image over HTTP took: the requests made (one per address tried), where the
 * image came from, its size and the fetch's timings. The network listener fills it under mLock.
 */
public class ImageHttpStatistics {
  public final Object mLock = new Object();
  public final HodorTimeStampInfo mHodorTimeStampInfo = new HodorTimeStampInfo();
  /** The last request made. */
  public NetworkRequestInfo mRequestInfo;
  public final List<NetworkRequestInfo> mRequestInfoList = new ArrayList<>();
  /** Whether each request of mRequestInfoList went through the image proxy. */
  public final List<Boolean> mKimgProxyList = new ArrayList<>();
  public boolean mKimgProxy;
  public String mUrlOrigin;
  public String mImageOrigin;
  public String mCdnCache;
  public int mByteSize;
  public long mMillisSubmit;
  public long mMillisResponse;
  public long mMillisFetched;

  /** The figures as the image pipeline's extras. */
  public Map<String, String> saveToMap() {
    Map<String, String> map = new HashMap<>();
    map.put("byte_size", String.valueOf(mByteSize));
    map.put("queue_time", String.valueOf(mMillisResponse - mMillisSubmit));
    map.put("fetch_time", String.valueOf(mMillisFetched - mMillisResponse));
    map.put("total_time", String.valueOf(mMillisFetched - mMillisSubmit));
    if (mUrlOrigin != null) {
      map.put("url_origin", mUrlOrigin);
    }
    if (mImageOrigin != null) {
      map.put("image_origin", mImageOrigin);
    }
    if (mCdnCache != null) {
      map.put("cdn_cache", mCdnCache);
    }
    return map;
  }
}
