/*
 * Forwards every click to the title bar's callback as onButtonClick(true); the clicked view is not
 * consulted.
 */
package krn.title;

import android.view.View;

import com.kuaishou.krn.title.KrnTitleBar;

/**
 * 标题栏按钮的点击响应
 */
public class TitleButtonClickListener implements View.OnClickListener {
    public final KrnTitleBar titleBar;

    public TitleButtonClickListener(KrnTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        titleBar.callback.onButtonClick(true);
    }
}
