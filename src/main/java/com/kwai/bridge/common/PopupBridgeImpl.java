/*
 * Implements the UI bridge's popup calls: dialogs, bottom alerts, a province and city picker, a
 * generic options picker, navigation bar color and status bar style. Most methods build a widget
 * from parsed params and report the user's choice through the bridge callback. A cancel is
 * reported as error code 0. selectCity does the most work: it reads a city JSON resource chosen by
 * locale, groups cities under provinces, filters and sorts them, chooses an initial selection,
 * then builds and shows the picker. Click and dismiss handling is delegated to helper listener
 * classes given this object and the callback.
 */
package com.kwai.bridge.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.exception.AppContext;
import app.exception.NavigationBarUtil;

import app.bridge2.BridgeCallback;

import bridgemodel.SelectCityResult;
import bridgemodel.BottomAlertParams;
import bridgemodel.PickerResult;
import bridgemodel.DialogParams;
import bridgemodel.DialogButtonResult;
import model.PickerParams;
import bridgemodel.SessionRequestInfo;

import platform.bridge.BridgeDialogClickListener;
import platform.bridge.DialogButtonOneListener;
import platform.bridge.DialogButtonThreeListener;

import citypicker.CityDataTypeToken;
import citypicker.CitySelectHandler;
import citypicker.PickerDismissHandler;
import datepicker.PickerHolder;
import citypicker.PickerLayoutBinder;
import citypicker.SelectionChangeHandler;

import com.google.gson.Gson;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.dialog.KSDialog;

import util.CollectionUtils;
import org.apache.commons.io.IOUtils;
import util.MainThreadRunner;
import statusbar.StatusBarUtils;
import util.StringUtils2;

import app.dialog.DialogItemAdapter;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jsbridge.UiBridge;

import locating.LocationCache;

import place.ImageFileLimit;

import overlay.TopContainerProvider;

import app.picker.OptionsPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.configure.PickerStyles;
import com.bigkoo.pickerview.view.OptionsPickerView;

import app.ui.callback.ViewUpdater;

import resource.DimenUtils;

import theming.ThemeColorUtil;
import theming.ThemeUtil;

import app.utils.ColorUtils;

public class PopupBridgeImpl implements UiBridge {
    @Override
    public void showDialog(Activity activity, DialogParams params,
                           final BridgeCallback<DialogButtonResult> callback) {
        KSDialog.Builder builder = new KSDialog.Builder(activity);
        builder.setTitleText(params.mTitle);
        builder.setContentText(params.mContent);
        builder.setAddToWindow(params.isAddToWindow);

        // Only a dismissal with code 1 reports anything from this listener; it is sent to the
        // callback as button type 4.
        builder.setOnDismissListener(new PopupInterface.OnDismissListener() {
            @Override
            public void onDismiss(@NonNull Popup popup, int button) {
                if (button == 1) {
                    notifyButtonClick(4, callback);
                }
            }
        });

        // Buttons are collected in positive, neutral, negative order, skipping nulls, so a
        // button's position depends on which others exist. For example, positive plus negative
        // gives [positive, negative].
        List<DialogParams.Button> validButtons = new ArrayList<>();
        if (params.mPositiveButton != null) {
            validButtons.add(params.mPositiveButton);
        }

        if (params.mNeutralButton != null) {
            validButtons.add(params.mNeutralButton);
        }

        if (params.mNegativeButton != null) {
            validButtons.add(params.mNegativeButton);
        }

        // With all three buttons, their texts become list items in that order and item clicks go
        // to BridgeDialogClickListener. This dialog is set not cancelable.
        if (validButtons.size() == 3) {
            // display vertical alert
            builder.items = new ArrayList<>();
            Collections.addAll(builder.items, new CharSequence[]{
                    validButtons.get(0).mText,
                    validButtons.get(1).mText,
                    validButtons.get(2).mText
            });

            builder.setItemStyle(0);
            builder.itemClickListener = new BridgeDialogClickListener(this, callback);
            builder.itemAdapter = new DialogItemAdapter(builder);
            builder.itemLayoutRes = 2131558565;
            builder.setCancelable(false);
            com.kwai.library.widget.popup.dialog.DialogShowHelper.showWithContentLayout(builder, 2131558559);
        } else {
            // For two buttons, the first collected text is passed to setPositiveText and the
            // second to setNegativeText. For one button, only setPositiveText gets text and the
            // negative text stays null. With none, both stay null.
            String negativeButton = null;
            String positiveButton = null;
            if (validButtons.size() == 2) {
                negativeButton = validButtons.get(0).mText;
                positiveButton = validButtons.get(1).mText;
            } else if (validButtons.size() == 1) {
                negativeButton = validButtons.get(0).mText;
            }

            builder.setPositiveText(negativeButton);
            builder.setNegativeText(positiveButton);
            builder.setOnPositiveListener(new DialogButtonOneListener(this, callback));
            builder.setOnNegativeListener(new DialogButtonThreeListener(this, callback));
            com.kwai.library.widget.popup.dialog.DialogShowHelper.show(builder);
        }
    }

    @Override
    public void showBottomAlert(Activity activity, BottomAlertParams params) {
        // A null params object shows nothing and reports nothing.
        if (params != null) {

            KSDialog.Builder builder = new KSDialog.Builder(activity);
            builder.setTitleText(params.mTitleText);
            builder.setContentText(params.mContentText);
            builder.setPositiveText(params.mPositiveText);
            builder.setAddToWindow(params.mIsAddToWindow);
            com.kwai.library.widget.popup.dialog.BottomAlertFactory.create((KSDialog.Builder) builder)
                    .show(PopupInterface.DEFAULT_LISTENER);
        }
    }

    @Override
    public void selectCity(Activity activity, SessionRequestInfo params,
                           final BridgeCallback<SelectCityResult> callback) {
        // Without an activity, the method returns before building anything and never calls the
        // callback.
        if (activity == null) {
            return;
        }

        PickerHolder pickerHolder = new PickerHolder(activity);
        // Params are optional. Without them, the holder's own defaults stay in place, including
        // its default city code.
        if (params != null) {
            pickerHolder.defaultCityCode = params.mDefaultCityCode;
            if (!StringUtils2.isEmpty(params.mTitle)) {
                String title = params.mTitle;
                if (!TextUtils.isEmpty(title)) {
                    pickerHolder.title = title;
                }
            }
            if (params.mMaskTransparent) {
                // A mask color of 0 is a fully transparent ARGB value. When maskColor stays null,
                // the background falls back to a color resource further down.
                pickerHolder.maskColor = 0;
            }

            // Dialog style takes precedence: the top container is used only when dialog style is
            // off and mForceDialogTop is set.
            if (params.mUseDialogStyle) {
                pickerHolder.dialogStyle = true;
            } else if (params.mForceDialogTop) {
                pickerHolder.container = TopContainerProvider.getTopContainer();
            }

            // Only a valid color string recolors the submit button. The updater receives the
            // picker's cancel, title and submit text views.
            if (ColorUtils.isValidColor(params.mSubmitBtnColor)) {
                ViewUpdater viewUpdater = new ViewUpdater() {
                    @Override
                    public void updateViews(TextView cancelView, TextView titleView, TextView submitView) {
                        submitView.setTextColor(Color.parseColor(ColorUtils.toColorString(params.mSubmitBtnColor)));
                    }
                };
                pickerHolder.viewUpdater = viewUpdater;
            }
        }

        // A cancel reports error code 0 with an empty message. A selection returns the city code
        // in both mCityCode and mCode, alongside the province and city names.
        pickerHolder.listener = new PickerHolder.OnCitySelectedListener() {
            @Override
            public void onCancel() {
                callback.onError(0, "", null);
            }

            @Override
            public void onCitySelected(String cityCode, String provinceName, String cityName) {
                SelectCityResult.City cityResult = new SelectCityResult.City();
                cityResult.mCityCode = cityCode;
                cityResult.mCode = cityCode;
                cityResult.mProvinceName = provinceName;
                cityResult.mCityName = cityName;

                callback.onSuccess(new SelectCityResult(cityResult));
            }
        };

        // The city data and the picker view are built only when the holder has no picker view yet.
        if (pickerHolder.pickerView == null) {
            int dataRes = 2131755008;
            InputStream stream = null;
            boolean loaded = false;
            try {
                // Unless forceChinese is set, a Chinese locale switches the resource by country:
                // TW or HK picks one resource and other countries pick another. Non-Chinese
                // locales keep the initial resource. forceChinese always picks the non-TW/HK one.
                if (!pickerHolder.forceChinese) {
                    if (MainThreadRunner.isChineseLocale()) {
                        String country = Locale.getDefault().getCountry().toUpperCase();
                        if (country.contains("TW") || country.contains("HK")) {
                            dataRes = 2131755010;
                        } else {
                            dataRes = 2131755009;
                        }
                    }
                } else {
                    dataRes = 2131755009;
                }
                stream = pickerHolder.activity.getResources().openRawResource(dataRes);
                // cities grouped by the province entry of each record
                HashMap<String, List<PickerHolder.Region>> groups = new HashMap<>();
                // The JSON maps each city code to a record whose first entry is the province name
                // and whose second entry is the city name. A null or short record throws, and the
                // exception lands in the catch below.
                Map<String, List<String>> cityData = new Gson().fromJson(new InputStreamReader(stream),
                        new CityDataTypeToken(pickerHolder).getType());
                for (String code : cityData.keySet()) {
                    List<String> record = cityData.get(code);
                    String provinceName = record.get(0);
                    String cityName = record.get(1);
                    PickerHolder.Region city = new PickerHolder.Region(cityName, code);
                    List<PickerHolder.Region> group = groups.get(provinceName);
                    if (group == null) {
                        group = new ArrayList<>();
                        groups.put(provinceName, group);
                    }
                    group.add(city);
                }
                // A province's code is the first two characters of the code of the first city in
                // its group. For example, a first city of 110108 gives province code 11.
                for (Map.Entry<String, List<PickerHolder.Region>> entry : groups.entrySet()) {
                    PickerHolder.Region province = new PickerHolder.Region(entry.getKey(),
                            entry.getValue().get(0).code.substring(0, 2));
                    pickerHolder.provinces.add(province);
                    // Cities are sorted within each group and provinces are sorted afterwards,
                    // both by the holder's comparator. The cities list is then filled in sorted
                    // province order, so cities.get(i) holds the group for provinces.get(i).
                    Collections.sort(entry.getValue(), pickerHolder.comparator);
                }
                Collections.sort(pickerHolder.provinces, pickerHolder.comparator);
                for (PickerHolder.Region province : pickerHolder.provinces) {
                    pickerHolder.cities.add(groups.get(province.name));
                }
                // loaded is set only after the whole parse succeeds. Any exception leaves it
                // false, so pickerView stays null, nothing is shown and the callback is not
                // called.
                loaded = true;
            } catch (Exception e) {
                // the picker is not built when the city data cannot be read
            } finally {
                if (stream != null) {
                    IOUtils.closeQuietly(stream);
                }
            }
            if (loaded) {
                // Unless empty entries are wanted, provinces and cities whose display name is "--"
                // are removed. A city group left empty by this is dropped too.
                if (!pickerHolder.showEmptyEntries) {
                    Iterator<PickerHolder.Region> provinceIterator = pickerHolder.provinces.iterator();
                    while (provinceIterator.hasNext()) {
                        if (StringUtils2.isEqual(pickerHolder.getDisplayName(provinceIterator.next().name), "--")) {
                            provinceIterator.remove();
                        }
                    }
                    Iterator<List<PickerHolder.Region>> groupIterator = pickerHolder.cities.iterator();
                    while (groupIterator.hasNext()) {
                        List<PickerHolder.Region> group = groupIterator.next();
                        Iterator<PickerHolder.Region> cityIterator = group.iterator();
                        while (cityIterator.hasNext()) {
                            if (StringUtils2.isEqual(pickerHolder.getDisplayName(cityIterator.next().name), "--")) {
                                cityIterator.remove();
                            }
                        }
                        if (group.isEmpty()) {
                            groupIterator.remove();
                        }
                    }
                }
                if (!pickerHolder.showSingleCityChildren) {
                    // these provinces list themselves as their only city
                    for (int i = 0; i < pickerHolder.provinces.size(); i++) {
                        PickerHolder.Region province = pickerHolder.provinces.get(i);
                        String code = province.code;
                        boolean singleCity = false;
                        for (String singleCityCode : PickerHolder.SINGLE_CITY_CODES) {
                            if (StringUtils2.isEqual(singleCityCode, code)) {
                                singleCity = true;
                                break;
                            }
                        }
                        if (singleCity) {
                            List<PickerHolder.Region> group = pickerHolder.cities.get(i);
                            group.clear();
                            group.add(province);
                        }
                    }
                }
                // With no default city code, the last cached location chooses the initial province
                // and city by substring match against the location text.
                if (StringUtils2.isEmpty(pickerHolder.defaultCityCode)) {
                    ImageFileLimit location = LocationCache.getLastLocation();
                    boolean provinceFound = false;
                    boolean cityFound = false;
                    if (location != null && !StringUtils2.isEmpty(location.mProvince)) {
                        String provinceText = location.mProvince;
                        for (int i = 0; i < pickerHolder.provinces.size(); i++) {
                            // Matching uses the second "#"-separated part of each region name. The
                            // first province whose part occurs in the location's province text
                            // wins.
                            if (provinceText.contains(pickerHolder.provinces.get(i).name.split("#")[1])) {
                                pickerHolder.provinceIndex = i;
                                provinceFound = true;
                                break;
                            }
                        }
                        // Matches are tracked separately, so a match on the first province or city
                        // is kept.
                        if (provinceFound && !StringUtils2.isEmpty(location.getAddress())) {
                            List<PickerHolder.Region> group = pickerHolder.cities.get(pickerHolder.provinceIndex);
                            // The city text is the location's city, unless that is the literal
                            // string "NULL". In that case the full address is searched instead.
                            String cityText = location.mCity.equals("NULL") ? location.getAddress() : location.mCity;
                            for (int i = 0; i < group.size(); i++) {
                                if (cityText.contains(group.get(i).name.split("#")[1])) {
                                    pickerHolder.cityIndex = i;
                                    cityFound = true;
                                    break;
                                }
                            }
                        }
                    }
                    // If either was not matched, selection falls back to province code "11" and
                    // city code "110108".
                    if (!provinceFound || !cityFound) {
                        // indexOf compares using Region.equals. These probes carry an empty name,
                        // so they find a match only when equality rests on the code.
                        PickerHolder.Region fallbackProvince = new PickerHolder.Region("", "11");
                        int index = pickerHolder.provinceIndex = pickerHolder.provinces.indexOf(fallbackProvince);
                        pickerHolder.cityIndex = pickerHolder.cities.get(index)
                                .indexOf(new PickerHolder.Region("", "110108"));
                    }
                } else {
                    // The province code is taken from the first two characters of the default
                    // code, for example 110108 gives 11. A one-character code gives an empty
                    // province code. If no province matches, both indexes reset to 0. If the
                    // province matches but the city does not, cityIndex is the -1 that indexOf
                    // returns.
                    PickerHolder.Region defaultProvince = new PickerHolder.Region("",
                            pickerHolder.defaultCityCode.length() > 1 ? pickerHolder.defaultCityCode.substring(0, 2) : "");
                    int indexOf = pickerHolder.provinces.indexOf(defaultProvince);
                    pickerHolder.provinceIndex = indexOf;
                    if (indexOf >= 0) {
                        pickerHolder.cityIndex = pickerHolder.cities.get(indexOf)
                                .indexOf(new PickerHolder.Region("", pickerHolder.defaultCityCode));
                    } else {
                        pickerHolder.provinceIndex = 0;
                        pickerHolder.cityIndex = 0;
                    }
                }
                // The picker attaches to the chosen container, or to the activity window's decor
                // view when no container was set.
                ViewGroup decorView = pickerHolder.container;
                if (decorView == null) {
                    decorView = (ViewGroup) pickerHolder.activity.getWindow().getDecorView();
                }
                Context context = pickerHolder.activity;
                int themeRes = pickerHolder.themeRes;
                // A non-zero theme resource wraps the context, so the color lookups below resolve
                // against that theme.
                if (themeRes != 0) {
                    context = ThemeUtil.wrapContext(context, themeRes);
                }
                Integer maskColor = pickerHolder.maskColor;
                // The outside area uses the mask color when one was set, for example 0 from a
                // transparent mask, and otherwise a color resource.
                int backgroundColor = maskColor != null ? maskColor.intValue() : AppContext.getColor(2131103098);
                OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(context, new CitySelectHandler(pickerHolder));
                pickerBuilder.setLayoutRes(2131559294, new PickerLayoutBinder(pickerHolder));
                pickerBuilder.setTextColorCenter(ThemeColorUtil.getColor(context, 2131103112, pickerHolder.themeRes));
                pickerBuilder.setDividerColor(ThemeColorUtil.getColor(context, 2131103112, pickerHolder.themeRes));
                pickerBuilder.setTextColorOut(ThemeColorUtil.getColor(context, 2131103100, pickerHolder.themeRes));
                pickerBuilder.setCyclic(pickerHolder.cyclic, pickerHolder.cyclic, pickerHolder.cyclic);
                pickerBuilder.setTextXOffset(0, 0, 0);
                pickerBuilder.setLineSpacingMultiplier(2.6F);
                pickerBuilder.setDecorView(decorView);
                int provinceIndex = pickerHolder.provinceIndex;
                int cityIndex = pickerHolder.cityIndex;
                PickerOptions selectionOptions = pickerBuilder.mPickerOptions;
                // The indexes chosen above become option1 and option2, which preselect the
                // province and city wheels.
                selectionOptions.option1 = provinceIndex;
                selectionOptions.option2 = cityIndex;
                pickerBuilder.setOptionsSelectChangeListener(new SelectionChangeHandler(pickerHolder));
                PickerOptions colorOptions = pickerBuilder.mPickerOptions;
                colorOptions.outSideColor = backgroundColor;
                colorOptions.isRestoreItem = pickerHolder.restoreItems;
                pickerBuilder.isDialog(pickerHolder.dialogStyle);
                pickerBuilder.setOutSideCancelable(pickerHolder.cancelOnTouchOutside);
                int primarySize = DimenUtils.getPixelSize(pickerHolder.activity.getResources(), 2131166537);
                pickerBuilder.mPickerOptions.textSizeContent = primarySize;
                int secondarySize = DimenUtils.getPixelSize(pickerHolder.activity.getResources(), 2131166531);
                PickerOptions sizeOptions = pickerBuilder.mPickerOptions;
                sizeOptions.textSizeSubmitCancel = secondarySize;
                int styleId = pickerHolder.styleId;
                // A non-zero style id is applied after the text sizes and other options are set,
                // just before build.
                if (styleId != 0) {
                    PickerStyles.apply(styleId, sizeOptions);
                }
                pickerHolder.pickerView = pickerBuilder.build();
                // The third wheel gets no data, so only the province and city columns carry items.
                pickerHolder.pickerView.setPicker(pickerHolder.provinces, pickerHolder.cities, null);
                pickerHolder.pickerView.setOnDismissListener(new PickerDismissHandler(pickerHolder));
            }
        }
        OptionsPickerView<PickerHolder.Region> pickerView = pickerHolder.pickerView;
        // When the city data failed to load, no view exists here and nothing is shown.
        if (pickerView != null) {
            pickerView.show();
        }
    }

    @Override
    public void showPicker(Activity activity, PickerParams params,
                                  final BridgeCallback<PickerResult> callback) {
        // The call needs mParam with a non-empty first data column. Otherwise error 412 with a
        // fixed message is reported and no picker is created.
        PickerParams.PickerParam param = params.mParam;
        if (param != null && !CollectionUtils.isEmpty(param.mDatas)
                && !CollectionUtils.isEmpty(params.mParam.mDatas.get(0))) {
            // On selection, the listener maps the wheel indexes back to items from params. A
            // cancel reports error 0 with an empty message.
            OptionsPicker picker = new OptionsPicker(new OptionsPicker.SelectionListener() {
                @Override
                public void onCancel() {
                    callback.onError(0, "", null);
                }

                @Override
                public void onOptionsSelected(int firstIndex, int secondIndex, int thirdIndex) {
                    List<List<PickerParams.PickerItem>> datas = params.mParam.mDatas;
                    ArrayList<PickerResult.Item> items = new ArrayList<>();
                    boolean group = params.mParam.mGroup;
                    int column = 0;
                    if (group) {
                        // grouped data nests each column in the previous item's sub group
                        for (int level = 0; level < params.mParam.mColumn; level++) {
                            PickerResult.Item item = new PickerResult.Item();
                            PickerParams.PickerItem source;
                            if (level == 0) {
                                source = datas.get(0).get(firstIndex);
                            } else if (level == 1) {
                                source = datas.get(0).get(firstIndex).mSubGroup.get(secondIndex);
                            } else {
                                if (level != 2) {
                                    break;
                                }
                                source = (PickerParams.PickerItem) datas.get(0).get(firstIndex)
                                        .mSubGroup.get(secondIndex).mSubGroup.get(thirdIndex);
                            }
                            item.mValue = source.mValue;
                            item.mText = source.mItemText;
                            items.add(item);
                        }
                    } else {
                        // Flat data reads column c from datas.get(c) at that wheel's index.
                        // Columns beyond the third still add an item with no value or text.
                        for (; column < params.mParam.mColumn; column++) {
                            PickerResult.Item item = new PickerResult.Item();
                            if (column == 0) {
                                item.mValue = datas.get(column).get(firstIndex).mValue;
                                item.mText = datas.get(column).get(firstIndex).mItemText;
                            } else if (column == 1) {
                                item.mValue = datas.get(column).get(secondIndex).mValue;
                                item.mText = datas.get(column).get(secondIndex).mItemText;
                            } else if (column == 2) {
                                item.mValue = datas.get(column).get(thirdIndex).mValue;
                                item.mText = datas.get(column).get(thirdIndex).mItemText;
                            }
                            items.add(item);
                        }
                    }
                    callback.onSuccess(new PickerResult(items));
                }
            });
            // Any throwable from placing or showing the picker is reported as error 412, with the
            // stack trace appended to the message. Exceptions raised later inside the selection
            // listener are not caught here.
            try {
                if (params.mParam.mForceDialogTop) {
                    picker.container = TopContainerProvider.getTopContainer();
                }
                picker.show(activity, params);
            } catch (Throwable e) {
                callback.onError(412, "malformed params: \u53ef\u80fd\u662f\u5217\u6570\u4e0e\u5b9e\u9645\u6570\u636e\u4e0d\u5339\u914d"
                        + Log.getStackTraceString(e), null);
            }
            return;
        }
        callback.onError(412, "params datas can not be empty", null);
    }

    /**
     * A null callback makes this a no-op. Otherwise the given type is reported as a success, for
     * example type 4 from the dialog dismiss listener.
     */
    public void notifyButtonClick(int type, BridgeCallback<DialogButtonResult> callback) {
        if (callback == null) {
            return;
        }

        DialogButtonResult instance = new DialogButtonResult();
        instance.buttonType = type;
        callback.onSuccess(instance);
    }

    @Override
    public void updateBottomNavigationBarColor(Activity activity, String color) {
        // An invalid color string leaves the navigation bar unchanged and reports nothing.
        if (ColorUtils.isValidColor(color)) {
            NavigationBarUtil.setNavigationBarColor(activity.getWindow(), Color.parseColor(ColorUtils.toColorString(color)));
        }
    }

    @Override
    public void setStatusBarStyle(Activity managedActivity, int style,
                                  BridgeCallback<Object> bridgeCallback) {
        // setStyle always receives 0 as its second argument, and its third argument is true only
        // for style 0. Unsupported activities get error -1 with an empty message.
        if (StatusBarUtils.isSupported(managedActivity)) {
            StatusBarUtils.setStyle(managedActivity, 0, style == 0);
            bridgeCallback.onSuccess(null);
        } else {
            bridgeCallback.onError(-1, "", null);
        }
    }
}
