/*
 * Gson holder for a list of VideoItem under "data"; not a BaseResponse, so it carries no status or
 * message.
 */
package valmedex.model;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class ItemListResponse implements Serializable {

  @SerializedName("data")
  @Nullable
  public List<VideoItem> data;

  @Nullable
  public final List<VideoItem> getData() {
    return this.data;
  }
}
