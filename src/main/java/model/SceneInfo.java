/*
 * Gson-mapped pair of biz and scene strings; toString prints scene first and shows a null field as
 * 'null'.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class SceneInfo {
  @SerializedName("biz")
  public String biz;
  @SerializedName("scene")
  public String scene;

  @Override
  public String toString() {
    return "{" +
        "scene='" + scene + '\'' +
        ", biz='" + biz + '\'' +
        '}';
  }
}
