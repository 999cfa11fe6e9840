// Stands in for the KCube tab framework's scroll spec of a container tab (the framework is not in
// the tree): how many pages its pager has, and whether they scroll under a nested-scroll header.
package ee0;

public class ScrollSpec {

    private final int count;
    private final boolean scrollable;

    public ScrollSpec(int count, boolean scrollable) {
        this.count = count;
        this.scrollable = scrollable;
    }

    public int count() {
        return count;
    }

    public boolean isScrollable() {
        return scrollable;
    }
}
