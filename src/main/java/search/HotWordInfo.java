/*
 * Gson-mapped, Serializable record for one hot search word, holding its id, a play count, a
 * relative action time and a special-hot flag.
 */
package search;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class HotWordInfo implements Serializable {
  /**
   * Kept fixed so that serialized copies stay readable after compatible changes to the class.
   */
  public static final long serialVersionUID = -5624272623064780796L;

  @SerializedName("ActionRelativeTime")
  public long mActionRelativeTime;

  /**
   * Boxed, so the field stays null when the JSON has no such key.
   */
  @SerializedName("isSpecialHot")
  public Boolean mIsSpecialHot;

  @SerializedName("playCnt")
  public int mPlayCnt;

  @SerializedName("hotWordId")
  public String mHotWordId;

  public HotWordInfo() {
  }

  public HotWordInfo(int playCnt, long actionRelativeTime, Boolean isSpecialHot, String hotWordId) {
    this.mPlayCnt = playCnt;
    this.mActionRelativeTime = actionRelativeTime;
    this.mIsSpecialHot = isSpecialHot;
    this.mHotWordId = hotWordId;
  }
}
