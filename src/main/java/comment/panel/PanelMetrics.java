package comment.panel;

/**
 * 面板相关的一些尺寸参数
 */
public class PanelMetrics {
    // 像素密度
    public float density;
    // 面板宽度
    public int width;
    // 面板高度
    public int height;
    // 面板的内边距
    public int padding;
}
