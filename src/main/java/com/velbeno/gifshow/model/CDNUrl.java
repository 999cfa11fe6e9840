package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One address of a resource: the CDN that serves it and the full url. A resource usually comes
 * as a list of these, tried in order.
 */
public class CDNUrl implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("cdn")
  public String mCdn;

  @SerializedName("url")
  public String mUrl;

  public CDNUrl() {}

  public CDNUrl(String cdn, String url) {
    this.mCdn = cdn;
    this.mUrl = url;
  }

  public String getUrl() {
    return mUrl;
  }

  /** Reads a JSON array of {"cdn": ..., "url": ...} objects; other entries are skipped. */
  public static CDNUrl[] fromJsonArray(JSONArray array) {
    List<CDNUrl> urls = new ArrayList<>();
    for (int i = 0; i < array.length(); i++) {
      JSONObject object = array.optJSONObject(i);
      if (object != null) {
        urls.add(new CDNUrl(object.optString("cdn", null), object.optString("url", null)));
      }
    }
    return urls.toArray(new CDNUrl[0]);
  }

  @Override
  public String toString() {
    return "CDNUrl{cdn=" + mCdn + ", url=" + mUrl + "}";
  }
}
