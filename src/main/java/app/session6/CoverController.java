/*
 * Declares two integer getters, one for a height and one for a width.
 */
package app.session6;

import kotlin.Metadata;

@Metadata()
public interface CoverController {


  int getHeight();

  int getWidth();
}
