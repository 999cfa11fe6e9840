/*
 * Holds an HTTP status code and an EnvironmentInfo response, both fixed when the object is built.
 * It also carries public, mutable groups and label fields that start as an empty list and an empty
 * string.
 */
package app.emotion;

import kotlin.collections.CollectionsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class HttpResult {

   @NotNull
   public List<? extends List<String>> groups = CollectionsKt.emptyList();
   @NotNull
    public String label = "";
   @NotNull
    public final List<List<String>> getGroups() {
      // An unchecked cast through the raw List type that returns the stored list itself, not a
      // copy.
      return (List<List<String>>) (List) groups;
   }

    @NotNull
    public final String getLabel() {
        return label;
    }

   public final int statusCode;
   @NotNull
   public final EnvironmentInfo response;
   public HttpResult(int statusCode, @NotNull EnvironmentInfo response) {
      // Throws before any field is assigned when response is null.
      Intrinsics.checkNotNullParameter(response, "response");
      this.statusCode = statusCode;
      this.response = response;
   }

   public final int getStatusCode() {
      return statusCode;
   }

   @NotNull
   public final EnvironmentInfo getResponse() {
      return response;
   }


}
