package panel;

/**
 * An entry that shows another entry, keeping the inner one for what it stands for.
 */
public class WrappedShareItem extends ShareItem {
    private final ShareItem inner;

    public WrappedShareItem(ShareItem inner) {
        super(inner.getOperation());
        this.inner = inner;
        this.viewType = inner.viewType;
    }

    public ShareItem getInner() {
        return inner;
    }
}
