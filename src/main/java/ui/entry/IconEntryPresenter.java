/*
 * Binds an IconEntryModel to the entry row. doBindView finds the views, doInject fetches the model
 * and the splitter flag, and onBind then fills in the icon, title, splitter and selection from
 * them.
 */
package ui.entry;

import util.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

public class IconEntryPresenter extends PresenterV2 {
    public ImageView iconView;
    public TextView textView;
    public View checkoutView;
    public View splitterView;
    public IconEntryModel entryModel;
    public boolean showSplitter;

    @Override
    public void onBind() {
        // An icon resource of 0 means no icon, so the view is hidden instead of being given an
        // image.
        if (entryModel.iconRes != 0) {
            iconView.setImageResource(entryModel.iconRes);
        } else {
            iconView.setVisibility(View.GONE);
        }

        textView.setText(entryModel.title);
        // The splitter is shown only when the injected flag asks for it.
        splitterView.setVisibility(showSplitter ? View.VISIBLE : View.GONE);
        // Copies entryModel.selected onto the view's selected state.
        checkoutView.setSelected(entryModel.selected);
    }

    @Override
    public void doInject() {
        entryModel = (IconEntryModel) inject("entry_model");
        // The flag is unboxed directly, so the injector must supply a Boolean under this key.
        showSplitter = (Boolean) inject("show_entry_holder_spliter");
    }

    @Override
    public void doBindView(View view) {
        textView = (TextView) ViewFinder.findView(view, R.id.entry_text);
        checkoutView = ViewFinder.findView(view, R.id.entry_checkout);
        splitterView = ViewFinder.findView(view, R.id.entry_splitter);
        iconView = (ImageView) ViewFinder.findView(view, R.id.entry_icon);
    }
}
