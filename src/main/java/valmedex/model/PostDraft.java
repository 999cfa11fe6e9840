/*
 * Serializable draft made of a text string and an ordered list of image strings. Both start
 * non-null and empty, and both setters throw on null.
 */
package valmedex.model;

import com.google.gson.annotations.SerializedName;
import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PostDraft implements Serializable {

  @NotNull
  public static final Companion Companion = new Companion(null);
  public static final long serialVersionUID = -4080684758472625103L;
  @SerializedName("text")
  @NotNull
  public String text;

  @SerializedName("images")
  @NotNull
  public ArrayList<String> images;

  public PostDraft() {
    if (PatchProxy.applyVoid(this, PostDraft.class, "1")) {
      return;
    }
    this.text = "";
    // images starts as an empty list, so a draft with no pictures serializes with an empty array
    // rather than a null.
    this.images = new ArrayList<>();
  }

  @NotNull
  public final ArrayList<String> getImages() {
    return this.images;
  }

  @NotNull
  public final String getText() {
    return this.text;
  }

  /**
   * Stores the caller's list itself, so edits the caller makes afterwards change the draft too.
   */
  public final void setImages(@NotNull ArrayList<String> arrayList) {
    if (PatchProxy.applyVoidOneRefs(arrayList, this, PostDraft.class, "3")) {
      return;
    }
    Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
    this.images = arrayList;
  }

  public final void setText(@NotNull String str) {
    if (PatchProxy.applyVoidOneRefs(str, this, PostDraft.class, "2")) {
      return;
    }
    Intrinsics.checkNotNullParameter(str, "<set-?>");
    // Replaces the text outright. An empty string is accepted, so an empty draft is valid here.
    this.text = str;
  }


  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
    }
  }
}
