/*
 * Gson-mapped record of a launch's result code and three long timestamps, userStart, startInit and
 * startLoad, all set once in the constructor.
 */
package model.bridge;

import com.google.gson.annotations.SerializedName;

public final class LaunchTimingInfo {
  @SerializedName("result")
  public final int result;
  
  @SerializedName("userStart")
  public final long userStart;
  
  @SerializedName("startInit")
  public final long startInit;
  
  @SerializedName("startLoad")
  public final long startLoad;
  
  public LaunchTimingInfo( final int result,  final long userStart,  final long startInit,  final long startLoad) {
    this.result = result;
    this.userStart = userStart;
    this.startInit = startInit;
    this.startLoad = startLoad;
  }
}
