/*
 * Gson-mapped response status holding a success flag and an error message under their JSON names,
 * with a compact toString.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class ResponseResult {

  @SerializedName("errorMsg")
  public String errorMsg;
  @SerializedName("requestSuccess")
  public boolean requestSuccess;

  @Override
  public String toString() {
    return "{" +
        "requestSuccess=" + requestSuccess +
        ", errorMsg='" + errorMsg + '\'' +
        '}';
  }
}
