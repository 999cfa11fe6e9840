/*
 * Wraps a pickerview options picker with up to three wheel columns, built once from a PickerParams
 * config and reused afterwards. show() turns the default items into column indices, configures and
 * builds the view, applies column weights, then fills the wheels either as linked columns taken
 * from nested sub groups or as independent lists. Four helper classes share this object's state:
 * PickerChangeListener keeps the first two indices current, PickerSubmitListener sets submitted
 * and reports the pick, PickerCancelListener reports a cancel unless submitted was set, and
 * PickerSubmitStyler colours the submit button.
 */
package app.picker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.kwai.kling.R;

import java.util.ArrayList;
import java.util.List;

import app.utils.ColorUtils;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.WheelOptions;

import model.PickerParams;

import util.CollectionUtils;
import util.DimensionUtils;

public class OptionsPicker {
    /**
     * Wheel indices start at 0 and are seeded from the config defaults when the view is built.
     * PickerChangeListener later updates selectedOption1 and selectedOption2 but not
     * selectedOption3, and all three survive across show() calls.
     */
    public int selectedOption1;
    public int selectedOption2;
    public int selectedOption3;
    /**
     * Set by PickerSubmitListener on confirm and cleared by PickerCancelListener on dismiss, so a
     * confirmed pick is not also reported as a cancel.
     */
    public boolean submitted;
    /**
     * Receives the chosen indices or the cancel; the helper listeners call it without a null
     * check.
     */
    public SelectionListener listener;
    /**
     * Built on the first show() and kept; while it is non-null, show() skips all building and just
     * shows it again.
     */
    public OptionsPickerView pickerView;
    /**
     * Optional parent for the picker view; when null, the activity's content view is used instead.
     */
    public ViewGroup container;

    public OptionsPicker(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Position of selected in options, or 0 when it is absent (indexOf gives -1 and max lifts it),
     * so an unmatched default falls back to the first row. Example: options [A, B, C] with B gives
     * 1, and with D gives 0. Matching relies on PickerItem equals.
     */
    public final int indexOfOption(List<PickerParams.PickerItem> options, PickerParams.PickerItem selected) {
        return Math.max(0, options.indexOf(selected));
    }

    public void show(Activity context, PickerParams config) {
        // The config is read only on this first call; later calls with a different config show the
        // picker built earlier.
        if (pickerView == null) {

            List<PickerParams.PickerItem> defValues = config.mParam.mDefault;
            // With no defaults, the indices keep their current values, which are 0 on a new
            // object.
            if (!CollectionUtils.isEmpty(defValues)) {
                PickerParams.PickerParam param = config.mParam;
                List<List<PickerParams.PickerItem>> options = param.mDatas;
                // Flat columns: each default is looked up in its own column list, so defValues
                // needs at least mColumn entries. A column count outside 1 to 3 leaves the indices
                // unchanged.
                if (!param.mGroup) {

                    switch (param.mColumn) {
                        case 1:
                            selectedOption1 = indexOfOption(options.get(0), defValues.get(0));
                            break;
                        case 2:
                            selectedOption2 = indexOfOption(options.get(1), defValues.get(1));
                            selectedOption1 = indexOfOption(options.get(0), defValues.get(0));
                            break;
                        case 3:
                            selectedOption3 = indexOfOption(options.get(2), defValues.get(2));
                            selectedOption2 = indexOfOption(options.get(1), defValues.get(1));
                            selectedOption1 = indexOfOption(options.get(0), defValues.get(0));
                            break;
                    }
                } else {
                    // Linked columns: only mDatas.get(0) is used, and each deeper index is
                    // searched in the sub group of the item chosen one level up, so the steps must
                    // run in this order. Example: defaults [P2, C1] pick P2 at index 1, then C1 is
                    // looked up in P2's mSubGroup.
                    for (int i = 0; i < config.mParam.mColumn; i++) {
                        if (i == 0) {
                            selectedOption1 = indexOfOption(options.get(0), defValues.get(i));
                        } else if (i == 1) {
                            selectedOption2 = indexOfOption(options.get(0).get(selectedOption1).mSubGroup, defValues.get(i));
                        } else if (i == 2) {
                            selectedOption3 = indexOfOption(options.get(0).get(selectedOption1).mSubGroup.get(selectedOption2).mSubGroup, defValues.get(i));
                        }
                    }
                }
            }
            // On confirm this listener marks submitted and forwards the three indices to listener.
            OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(context, new PickerSubmitListener(this));
            pickerBuilder.setOutSideCancelable(true);
            if (container == null) {
                ViewGroup container = (ViewGroup) context.getWindow().getDecorView().findViewById(android.R.id.content);
                pickerBuilder.setDecorView(container);
            } else {
                pickerBuilder.setDecorView(container);
            }
            pickerBuilder.isDialog(config.mParam.mUseDialogStyle);

            // The resolved indices go straight into the builder's option fields, so the wheels
            // open on the defaults.
            PickerOptions pickerConfig = pickerBuilder.mPickerOptions;
            pickerConfig.option1 = selectedOption1;
            pickerConfig.option2 = selectedOption2;
            pickerConfig.option3 = selectedOption3;

            pickerBuilder.setTitleText(config.mParam.mHeaderText);
            pickerBuilder.setOptionsSelectChangeListener(new PickerChangeListener(this));
            // The submit text colour changes only when a colour is configured; otherwise the
            // library's styling stays.
            if (ColorUtils.isColorSet(config.mParam.mSubmitBtnColor)) {
                pickerBuilder.viewUpdater = new PickerSubmitStyler(this, config);
            }

            pickerView = pickerBuilder.build();

            View rootView = pickerView.contentContainer;
            // Weights apply only when exactly one width is given per column; otherwise the layout
            // weights stay as built. Example: mColumn 2 and mColumnWidth {1, 3} give options1
            // weight 1 and options2 weight 3.
            if (config.mParam.mColumnWidth != null && config.mParam.mColumnWidth.length == config.mParam.mColumn) {
                switch (config.mParam.mColumnWidth.length) {
                    case 1:
                        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) rootView.findViewById(R.id.options1).getLayoutParams();
                        params1.weight = config.mParam.mColumnWidth[0];
                        break;
                    case 2:
                        LinearLayout.LayoutParams params1a = (LinearLayout.LayoutParams) rootView.findViewById(R.id.options2).getLayoutParams();
                        params1a.weight = config.mParam.mColumnWidth[1];
                        LinearLayout.LayoutParams params2a = (LinearLayout.LayoutParams) rootView.findViewById(R.id.options1).getLayoutParams();
                        params2a.weight = config.mParam.mColumnWidth[0];
                        break;
                    case 3:
                        LinearLayout.LayoutParams params1b = (LinearLayout.LayoutParams) rootView.findViewById(R.id.options3).getLayoutParams();
                        params1b.weight = config.mParam.mColumnWidth[2];
                        LinearLayout.LayoutParams params2b = (LinearLayout.LayoutParams) rootView.findViewById(R.id.options2).getLayoutParams();
                        params2b.weight = config.mParam.mColumnWidth[1];
                        LinearLayout.LayoutParams params3b = (LinearLayout.LayoutParams) rootView.findViewById(R.id.options1).getLayoutParams();
                        params3b.weight = config.mParam.mColumnWidth[0];
                        break;
                }
            }
            // Every dismissal goes through PickerCancelListener, which uses the submitted flag to
            // tell a cancel from a completed pick.
            pickerView.setOnDismissListener(new PickerCancelListener(this));

            List<PickerParams.PickerItem> options1Items = null;
            List options2Items = null;
            List options3Items = null;
            if (config.mParam.mGroup) {
                // Linked columns: the second and third columns are built from the sub groups of the first.
                switch (config.mParam.mColumn) {
                    // Case 3 falls through to case 2. Three columns therefore create both lists,
                    // and two columns create only the second. Any other count stops here after
                    // hiding the keyboard and calling show().
                    case 3:
                        options3Items = new ArrayList<>();
                    case 2:
                        options2Items = new ArrayList<>();
                        break;
                    case 1:
                        break;
                    default:
                        DimensionUtils.hideKeyboard(context);
                        pickerView.show();
                        return;
                }
                // Each first-column item supplies the second column's list (its mSubGroup) and,
                // for three columns, a list of its children's sub groups. Example: two provinces
                // of three cities each give options2Items two lists of three items and
                // options3Items two lists of three lists.
                List<PickerParams.PickerItem> provinces = config.mParam.mDatas.get(0);
                for (PickerParams.PickerItem province : provinces) {
                    if (options2Items != null) {
                        options2Items.add(province.mSubGroup);
                    }
                    if (options3Items != null) {
                        List<List<PickerParams.PickerItem>> cities = new ArrayList<>();
                        for (PickerParams.PickerItem city : province.mSubGroup) {
                            cities.add(city.mSubGroup);
                        }
                        options3Items.add(cities);
                    }
                }

                OptionsPickerView pickerView = this.pickerView;
                // With one column both deeper lists are null.
                pickerView.setPicker(provinces, options2Items, options3Items);
            } else {
                // The fall-through collects lists from the last column down, so three columns fill
                // all three lists and one column fills only the first. Any other count shows the
                // picker with no data set.
                switch (config.mParam.mColumn) {
                    case 3:
                        options3Items = config.mParam.mDatas.get(2);
                    case 2:
                        options2Items = config.mParam.mDatas.get(1);
                    case 1:
                        options1Items = config.mParam.mDatas.get(0);
                        break;
                    default:
                        DimensionUtils.hideKeyboard(context);
                        pickerView.show();
                        return;
                }

                OptionsPickerView pickerView = this.pickerView;
                WheelOptions pickerView1 = pickerView.wheelOptions;
                // With linkage off, each wheel scrolls over its own adapter without changing the
                // others.
                pickerView1.linkage = false;
                pickerView1.wv_option1.setAdapter(new ArrayWheelAdapter<>(options1Items));
                pickerView1.wv_option1.setCurrentItem(0);
                if (options2Items != null) {
                    pickerView1.wv_option2.setAdapter(new ArrayWheelAdapter<>(options2Items));
                }
                pickerView1.wv_option2.setCurrentItem(pickerView1.wv_option2.getCurrentItem());
                if (options3Items != null) {
                    pickerView1.wv_option3.setAdapter(new ArrayWheelAdapter<>(options3Items));
                }
                pickerView1.wv_option3.setCurrentItem(pickerView1.wv_option3.getCurrentItem());

                pickerView1.wv_option1.setIsOptions(true);
                pickerView1.wv_option2.setIsOptions(true);
                pickerView1.wv_option3.setIsOptions(true);

                // Each wheel reports selection changes only when the wheel options hold a change
                // listener.
                if (pickerView1.optionsSelectChangeListener != null) {
                    pickerView1.wv_option1.setOnItemSelectedListener(new WheelOptions.SelectChangeNotifier(pickerView1));
                }

                // Columns without data are hidden, so a one-column picker shows a single wheel.
                if (options2Items == null) {
                    pickerView1.wv_option2.setVisibility(View.GONE);
                } else {
                    pickerView1.wv_option2.setVisibility(View.VISIBLE);
                    if (pickerView1.optionsSelectChangeListener != null) {
                        pickerView1.wv_option2.setOnItemSelectedListener(new WheelOptions.SelectChangeNotifier(pickerView1));
                    }
                }

                if (options3Items == null) {
                    pickerView1.wv_option3.setVisibility(View.GONE);
                } else {
                    pickerView1.wv_option3.setVisibility(View.VISIBLE);
                    if (pickerView1.optionsSelectChangeListener != null) {
                        pickerView1.wv_option3.setOnItemSelectedListener(new WheelOptions.SelectChangeNotifier(pickerView1));
                    }
                }

                // Runs last, once all adapters, visibilities and listeners are in place.
                pickerView.reSetCurrentItems();
            }
        }

        // Runs on every call, including repeat calls that reuse pickerView; the keyboard is always
        // hidden before show().
        DimensionUtils.hideKeyboard(context);
        pickerView.show();
    }

    public interface SelectionListener {
        void onOptionsSelected(int option1, int option2, int option3);

        void onCancel();
    }
}
