/*
 * Adapter for a plain list of strings: each row is inflated from text_item_adapter, and a
 * TextItemPresenter injects its String, finds the no_bind_phone TextView and sets the string as
 * its text. Unlike the phone and user adapters, it has no listeners, selector or PatchProxy check.
 */
package app.account.select;

import util.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import recycler.AdapterViewHolder;
import recycler.BaseAdapter2;
import inflater.ViewInflater;

import java.util.List;

public class TextItemAdapter extends BaseAdapter2<String> {

    public TextItemAdapter(List<String> items) {
        setList(items);
    }

    @Override
    public AdapterViewHolder onCreatePresenterHolder(ViewGroup parent, int viewType) {
        return new AdapterViewHolder(
                ViewInflater.inflate(parent, R.layout.text_item_adapter), new TextItemPresenter());
    }

    public class TextItemPresenter extends PresenterV2 {

        public String text;
        public TextView titleView;

        @Override
        public void onInject() {
            text = (String) inject(String.class);
        }

        @Override
        public void doBindView(View rootView) {
            // Found once per row view; onBind only sets the text from the injected string.
            titleView = (TextView) ViewFinder.find(rootView, R.id.no_bind_phone);
        }

        @Override
        public void onBind() {
            titleView.setText(text);
        }
    }
}
