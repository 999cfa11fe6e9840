/*
 * Immutable holder pairing a signature key and value with the plain text it was computed from; the
 * plain text is null when the two-argument constructor is used.
 */
package request.signing;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 签名结果
 */
public final class SignResult {
  @NotNull
  public final String key;
  @NotNull
  public final String value;
  @Nullable
  public final String plainText;

  @NotNull
  public final String getValue() {
    return value;
  }

  public SignResult(@NotNull String key, @NotNull String value, @Nullable String plainText) {
    this.key = key;
    this.value = value;
    this.plainText = plainText;
  }

  public SignResult(@NotNull String key, @NotNull String value) {
    this(key, value, null);
  }

  @Override
  public boolean equals(@Nullable Object o) {
    // Equal when all three fields match, including both plainText values being null.
    if (this != o) {
      if (o instanceof SignResult) {
        SignResult other = (SignResult) o;
        if (Objects.equals(key, other.key) && Objects.equals(value, other.value) && Objects.equals(plainText, other.plainText)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Null fields hash as 0 in a 31-based chain, (hash(key)*31 + hash(value))*31 +
    // hash(plainText), so a null plainText adds nothing.
    int result = (key != null ? key.hashCode() : 0) * 31;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    return result + (plainText != null ? plainText.hashCode() : 0);
  }

  @Override
  @NotNull
  public String toString() {
    return "KwaiSign(key=" + key + ", value=" + value + ", plainText=" + plainText + ")";
  }
}
