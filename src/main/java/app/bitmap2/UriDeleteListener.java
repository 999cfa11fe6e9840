package app.bitmap2;

import android.net.Uri;

import kotlin.e_2;

import org.jetbrains.annotations.NotNull;

/**
 * A single abstract method, so it can be implemented with a lambda.
 */
@e_2
public interface UriDeleteListener {
  void delete(@NotNull Uri uri);
}
