/*
 * Declares one reset notification, onReset, that takes no arguments.
 */
package app.yoda.file;

import kotlin.Metadata;

@Metadata
public interface YodaListener {

  void onReset();
}
