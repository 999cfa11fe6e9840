package app.exception;

import android.graphics.Bitmap;

/**
 * Bitmap 重新配置工具类
 */
public class EnvironmentInfo {
    
    /**
     * 重新配置Bitmap
     * 功能：重新配置Bitmap的尺寸和格式
     * 
     * @param bitmap 要重新配置的Bitmap
     * @param width 新的宽度
     * @param height 新的高度
     * @param config 新的配置
     */
    public static void reconfigureBitmap(Bitmap bitmap, int width, int height, Bitmap.Config config) {
        // Reuses the existing pixel allocation. It throws if that allocation is too small or the
        // bitmap is immutable.
        bitmap.reconfigure(width, height, config);
    }
}
