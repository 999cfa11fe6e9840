/*
 * Renders DetailListState's history list as numbered rows inside historyContainer. setupViews must
 * run before onBindModel, since it looks up the container that the rows are added to. Each bind
 * rebuilds every row and hides the whole component when the list is shorter than minCount. It
 * applies the model's background only when that value is non-zero.
 */
package app.valmedex.ui2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import resource.ResourceUtils;
import inflater.ViewInflater;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Iterator;

public final class HistoryComponent extends ValmeDexUiComponent {
    public LinearLayout historyContainer;

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, HistoryComponent.class, "3")) {
            return;
        }
        historyContainer = (LinearLayout) findViewById(R.id.valmedex_history_container);
    }

    public HistoryComponent(@NotNull DetailListState viewModel) {
        super(viewModel);
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        DetailListState data = (DetailListState) model;
        if (!PatchProxy.applyVoidOneRefs(data, this, HistoryComponent.class, "2")) {
            ArrayList<String> list = data.getHistoryList();
            showHistory(list);
            if (data.getBackgroundRes() != 0) {
                historyContainer.setBackgroundResource(data.getBackgroundRes());
            }
        }
    }

    private void showHistory(ArrayList<String> list) {
        if (PatchProxy.applyVoidOneRefs(list, this, HistoryComponent.class, "1")) {
            return;
        }
        historyContainer.removeAllViews();
        // For example, with minCount 2, a one-entry list hides the root view and a two-entry list
        // shows it.
        if (list.size() >= ((DetailListState) getModel()).minCount) {
            getRootView().setVisibility(View.VISIBLE);
            Iterator<String> iterator = list.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                String content = iterator.next();
                int nextIndex = index + 1;
                // Entry 0 gets a row only when isShowCurrent is true. With it false, the list [a,
                // b, c] yields rows for b and c, numbered 1 and 2.
                if (index != 0 || ((DetailListState) getModel()).isShowCurrent()) {
                    View view = ViewInflater.inflate(context(), 2131558907);
                    View verticalLine = view.findViewById(R.id.valmedex_vertical_line);
                    // Every row starts with its line visible. The line is then hidden on the first
                    // row created, entry 0 or entry 1, which ends up at the bottom because each
                    // later row is inserted above it.
                    verticalLine.setVisibility(View.VISIBLE);
                    // The entry added last sits on top and has no connecting line.
                    if (index == 0 && ((DetailListState) getModel()).isShowCurrent()
                            || index == 1 && !((DetailListState) getModel()).isShowCurrent()) {
                        verticalLine.setVisibility(View.GONE);
                    }
                    TextView contentView = (TextView) view.findViewById(R.id.valmedex_params_content);
                    contentView.setText(content);
                    contentView.setTextColor(getColorValue(2131102800));
                    TextView titleView = (TextView) view.findViewById(R.id.valmedex_params_item_title);
                    Button button = (Button) view.findViewById(R.id.number);
                    titleView.setText(ResourceUtils.getString(2131831980, index));
                    button.setText(String.valueOf(index));
                    // With isShowCurrent, entry 0 gets its own title and an empty number button
                    // instead of its index.
                    if (index == 0 && ((DetailListState) getModel()).isShowCurrent()) {
                        titleView.setText(getString(2131831981));
                        button.setText("");
                    }
                    CharSequence text = contentView.getText();
                    // Blank content is replaced by placeholder text in another color, using one
                    // string for entry 0 and another for the rest.
                    if (text.length() == 0) {
                        contentView.setTextColor(getColorValue(2131102799));
                        contentView.setText(getString(index == 0 ? 2131839335 : 2131831982));
                    }
                    if (index == 0) {
                        button.setBackground(getDrawableRes(2131232128));
                    } else {
                        button.setBackground(getDrawableRes(2131232268));
                    }
                    // Inserting at position 0 reverses the order, so in the example above c is on
                    // top and b sits below it.
                    historyContainer.addView(view, 0);
                }
                index = nextIndex;
            }
        } else {
            getRootView().setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutRes() {
        return 2131558699;
    }
}
