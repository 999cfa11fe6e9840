/*
 * Holds pixel sizes read once from dimension resources at class load, plus thumbnail scale values
 * derived from ThumbnailDrawerView.THUMBNAIL_SIZE.
 */
package app.ui.scale;

import album.report.ScreenUtils;

import com.kwai.video_clip.widget.ThumbnailDrawerView;

public class ThumbnailScale {

  public static final int iconSize = ScreenUtils.getDimenPixelSize(R.dimen.exo_time_edit_view_indicator_width);
  public static final int paddingSmall = ScreenUtils.getDimenPixelSize(R.dimen.__picker_grid_padding);
  public static final int paddingLarge = ScreenUtils.getDimenPixelSize(R.dimen.__picker_grid_padding);
  public static final int marginLarge = ScreenUtils.getDimenPixelSize(R.dimen.__picker_watermark_margin_right);

  /**
   * These are non-final; VibrationUtil reads the small one on each scale call, and the large one
   * is twice it (1.5 against 0.75 of the size).
   */
  public static double thumbnailScaleLarge = ThumbnailDrawerView.THUMBNAIL_SIZE * 1.5;
  public static double thumbnailScaleSmall = ThumbnailDrawerView.THUMBNAIL_SIZE * 0.75;
}
