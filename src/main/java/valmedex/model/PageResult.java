/*
 * One page of comment results as read by Gson: CommentItem2 entries plus total, hasNext, pageNo,
 * pageSize and firstQueryTimestamp. Only list and hasNext have getters; the other values are read
 * through their public fields.
 */
package valmedex.model;

import com.google.gson.annotations.SerializedName;
import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class PageResult implements Serializable {

  @NotNull
  public static final Companion Companion = new Companion(null);

  public static final long BASE_ID = 2527080785251891520L;
  @SerializedName("total")
  public int total;
  @SerializedName("list")
  @NotNull
  public ArrayList<CommentItem2> list;
  /**
   * Defaults to false, so a response without this key reads as having no further page.
   */
  @SerializedName("hasNext")
  public boolean hasNext;
  @SerializedName("pageNo")
  public int pageNo;
  @SerializedName("pageSize")
  public int pageSize;
  @SerializedName("firstQueryTimestamp")
  public int firstQueryTimestamp;

  public final boolean getHasNext() {
    return this.hasNext;
  }

  @NotNull
  public final ArrayList<CommentItem2> getList() {
    return this.list;
  }

  /**
   * list starts empty, so it can be iterated before data arrives. When Gson builds this class
   * through the no-arg constructor and the JSON has no list key, the empty list remains. The
   * numeric fields start at 0.
   */
  public PageResult() {
    if (PatchProxy.applyVoid(this, PageResult.class, "1")) {
      return;
    }
    this.list = new ArrayList<>();
  }


  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
    }
  }
}
