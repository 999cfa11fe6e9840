/*
 * Mutable holder for a QPhoto with its index, count, source and ratio; the constructor stores all
 * five as given, without checks.
 */
package app.model4;

import com.velbeno.gifshow.entity.QPhoto;

public class PhotoParams {
  public QPhoto photo;
  public int index;
  public int count;
  public int source;
  public float ratio;

  public PhotoParams(QPhoto photo, int index, int count, int source, float ratio) {
    this.photo = photo;
    this.index = index;
    this.count = count;
    this.source = source;
    this.ratio = ratio;
  }
}
