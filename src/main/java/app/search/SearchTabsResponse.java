package app.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import valmedex.model.BaseResponse;

/**
 * The search page's tabs as the server orders them: their ids, in data.tabs.
 */
public final class SearchTabsResponse extends BaseResponse {
  @SerializedName("data")
  @Nullable
  public Data data;

  @Nullable
  public final Data getData() {
    return this.data;
  }

  public static final class Data {
    @SerializedName("tabs")
    @Nullable
    public List<String> tabs;

    @Nullable
    public final List<String> getTabs() {
      return this.tabs;
    }
  }
}
