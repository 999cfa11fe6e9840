package app.viewpage;

/**
 * Callbacks a child component implements to get bind, recycle and scroll calls from its page.
 */
public interface ViewPageLifecycle {
    void onRecycle();
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    void onBind();
}
