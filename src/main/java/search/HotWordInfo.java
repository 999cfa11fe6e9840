package search;

import java.io.Serializable;

import qj.c_2;

public class HotWordInfo implements Serializable {
  /**
   * A fixed serialVersionUID keeps older serialized instances readable after compatible field
   * changes.
   */
  public static final long serialVersionUID = -5624272623064780796L;

  @c_2("ActionRelativeTime")
  public long mActionRelativeTime;

  /**
   * Boxed, so it can stay null when unset, unlike the primitive fields.
   */
  @c_2("isSpecialHot")
  public Boolean mIsSpecialHot;

  @c_2("playCnt")
  public int mPlayCnt;

  @c_2("hotWordId")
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
