package model;

import qj.c_2;

public class SceneInfo {
  @c_2("biz")
  public String biz;
  @c_2("scene")
  public String scene;

  /**
   * A field that was never set prints as the text null.
   */
  @Override
  public String toString() {
    return "{" +
        "scene='" + scene + '\'' +
        ", biz='" + biz + '\'' +
        '}';
  }
}
