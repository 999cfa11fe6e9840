/*
 * Callback that is handed a PhotoParams holder for one photo through onPhotoInfo.
 */
package app.model4;

public interface PhotoInfoListener {

  void onPhotoInfo(PhotoParams params);

}
