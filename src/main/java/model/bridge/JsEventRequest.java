/*
 * Serializable bridge payload naming an event type and an optional listener, mapped by Gson from
 * the JSON keys type and listener.
 */
package model.bridge;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JsEventRequest implements Serializable {
  @SerializedName("type")
  @NotNull
  
  public final String type;
  
  @SerializedName("listener")
  
  @Nullable
  public final String listener;
  
  @Nullable
  public final String getListener() {
      return this.listener;
  }
  
  @NotNull
  public final String getType() {
    return this.type;
  }
  
  /**
   * type is required and the constructor throws on null, while listener may be null.
   */
  public JsEventRequest( @NotNull final String type,  @Nullable final String listener) {
      Intrinsics.checkNotNullParameter(type, "type");
      this.type = type;
      this.listener = listener;
  }
}
