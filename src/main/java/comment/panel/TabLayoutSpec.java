/*
 * Holds tab layout margins: the constructor sets three of them, and two optional offsets are set
 * through chained setters.
 */
package comment.panel;

public class TabLayoutSpec {

    // 左边界值
    public int marginLeft;

    // 上边界值
    public int marginTop;

    // 右边界值
    public int marginRight;

    // 上边距
    public int marginTopOffset;

    // 下边距
    public int marginBottomOffset;

    public TabLayoutSpec(int left, int top, int right) {
        this.marginLeft = left;
        this.marginTop = top;
        this.marginRight = right;
    }

    /**
     * Writes marginTopOffset and leaves the marginTop set by the constructor unchanged; it returns
     * this so calls can be chained.
     */
    public TabLayoutSpec setMarginTop(int marginTop) {
        this.marginTopOffset = marginTop;
        return this;
    }

    public TabLayoutSpec setMarginBottom(int marginBottom) {
        this.marginBottomOffset = marginBottom;
        return this;
    }
}
