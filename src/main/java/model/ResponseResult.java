package model;

import qj.c_2;

public class ResponseResult {

  @c_2("errorMsg")
  public String errorMsg;
  @c_2("requestSuccess")
  public boolean requestSuccess;

  /**
   * requestSuccess reads false when it was never set.
   */
  @Override
  public String toString() {
    return "{" +
        "requestSuccess=" + requestSuccess +
        ", errorMsg='" + errorMsg + '\'' +
        '}';
  }
}
