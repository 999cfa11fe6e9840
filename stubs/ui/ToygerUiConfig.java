// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. The capture page's look that a verification's parameters set.
package ui;

public final class ToygerUiConfig {
    public static String ocrButtonColor;
    public static String faceProgressColor;
    public static String progressColor;
    public static String strokeColor;
    public static String topTipText = "";
    public static String livenessText;
    public static String tipsOverride;
    public static boolean openWebViewRender;
    public static boolean needPermissionToast;
    public static boolean needFaceNotice;
    public static boolean showNotice;
    public static long permissionToastDuration = 2000L;

    private ToygerUiConfig() {
    }
}
