/*
 * Gson model for an article with a nullable title and abstract.
 */
package valmedex.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ArticleInfo {
  /**
   * abstract is a Java keyword, so this JSON key is bound to the field abstractText.
   */
  @SerializedName("abstract")
  @Nullable
  public String abstractText;
  @SerializedName("title")
  @Nullable
  public String title;
}
