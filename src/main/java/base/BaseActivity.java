package base;

import com.velbeno.gifshow.activity.GifshowActivity;

/**
 * An activity whose page is one layout: the subclass names it in getLayoutResId and calls
 * initPage once created, which puts that layout in as the content.
 */
public abstract class BaseActivity extends GifshowActivity {

    public abstract int getLayoutResId();

    public void initPage() {
        setContentView(getLayoutResId());
    }
}
