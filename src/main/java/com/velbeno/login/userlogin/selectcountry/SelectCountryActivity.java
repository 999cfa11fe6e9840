/*
 * Country picker screen. onCreate adds the swipe layout and sets the content layout, then builds
 * the action bar, search box, country list and letter side bar in that order. The list is parsed
 * from a string-array resource into CountryItem entries by getCountryItems, sorted with
 * CountryItem.LetterComparator and shown through CountryAdapter. Text changes, item clicks,
 * scrolling and side bar selection go to separate listener objects that take this activity. Those
 * listeners can read its public list and search fields.
 */
package com.velbeno.login.userlogin.selectcountry;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.kwai.kling.R;
import com.kwai.library.widget.specific.sidebar.SideBar;
import com.kwai.library.widget.specific.sidebar.SideBarLayout;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.widget.KwaiActionBar;

import app.exception.SwipeLayoutFactory;

import app.layout2.ContentViewHelper;

import countryselect.CountryAdapter;
import countryselect.CountryItemClickListener;
import countryselect.CountryScrollListener;
import countryselect.SearchTextWatcher;
import countryselect.SideBarListener;
import countryselect.TextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import util.NumberFormats;
import com.velbeno.utility.PinyinConverter;

/**
 * selector country
 *
 */
public class SelectCountryActivity extends GifshowActivity implements View.OnClickListener {

    public List<CountryItem> allCountries;
    public List<CountryItem> filteredCountries;
    public CountryAdapter countryAdapter;
    public ListView countryListView;
    public EditText searchEditText;
    public View clearButton;
    public SideBarLayout sideBarLayout;
    public static final int INDEX_NONE = 0;
    public String searchKeyword;

    @Override
    @SuppressLint("ObiwanSuggestUsage")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeLayoutFactory.createSwipeLayout(this);
        ContentViewHelper.setContentLayout(this, 2131559351);
        initActionBar();
        initSearchframe();
        initCountryList();
        initSideBar();
    }

    private void initActionBar() {
        KwaiActionBar actionBar = findViewById(R.id.title_root);
        actionBar.setup(2131233228,
                -1, 2131843407);
    }


    private void initSearchframe() {
        clearButton = findViewById(R.id.clear_button);

        searchEditText = findViewById(R.id.editor);
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
    }

    private void initCountryList() {
        // The search keyword and filtered list start out null each time the list is built.
        searchKeyword = null;
        filteredCountries = null;
        final String[] countries = getResources().getStringArray(2130903044);
        allCountries = getCountryItems(countries);
        // Sorting happens before the adapter is created, so the adapter gets the list already in
        // comparator order.
        Collections.sort(allCountries, new CountryItem.LetterComparator());
        countryAdapter = new CountryAdapter(this, allCountries);
        countryListView = findViewById(R.id.lv_country_list);
        countryListView.setAdapter(countryAdapter);
        countryListView.setOnItemClickListener(new CountryItemClickListener(this));
        countryListView.setOnScrollListener(new CountryScrollListener(this));
    }

    // Entries look like "#<code> <name>" or just "<name>"
    private List<CountryItem> getCountryItems(String[] args) {
        ArrayList<CountryItem> countryItems = new ArrayList<>();
        // A null array yields an empty list.
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                CountryItem item = new CountryItem();
                if (args[i].startsWith("#")) {
                    // Entries starting with # need a space after the code. The code is the
                    // characters from position 1 up to the first space, and the name is everything
                    // after it, so "#12 Name" gives code "12" and name "Name".
                    int index = args[i].indexOf(" ");
                    item.name = args[i].substring(index + 1);
                    item.code = args[i].substring(1, index);
                } else {
                    item.name = args[i];
                }

                // Only the first matching region label is rewritten, and replace changes every
                // occurrence of it within the name.
                if(item.name.contains("香港地区")){
                    item.name = item.name.replace("香港地区","中国香港");
                }else if(item.name.contains("台湾地区")){
                    item.name = item.name.replace("台湾地区","中国台湾");
                }else if(item.name.contains("澳门地区")){
                    item.name = item.name.replace("澳门地区","中国澳门");
                }
                String pinyin = item.name;
                // An empty name gets an empty pinyin. When the converter is unavailable, the name
                // itself is used as pinyin.
                if (TextUtils.isEmpty(pinyin)) {
                    pinyin = "";
                } else if (PinyinConverter.getInstance().available) {
                    try {
                        ArrayList<PinyinConverter.Token> tokens = PinyinConverter.getInstance().tokenize(pinyin);
                        StringBuilder builder = new StringBuilder();
                        if (tokens.size() > 0) {
                            for (PinyinConverter.Token token : tokens) {
                                // Type 2 tokens use their converted text, others their source text
                                if (2 == token.type) {
                                    builder.append(token.target);
                                    continue;
                                }
                                builder.append(token.source);
                            }
                        }
                        // The joined token text goes through NumberFormats.format to become the
                        // pinyin.
                        pinyin = NumberFormats.format(builder.toString());
                    } catch (Exception e) {
                        // keep the unconverted name
                    }
                }
                item.pinyin = pinyin;
                // The index letter is the upper-cased first pinyin character when it is A to Z.
                // Otherwise it is the entry's second raw character if that is a lowercase letter,
                // and otherwise "#". For example, pinyin "zhongguo" gives "Z", while a raw "#12
                // Name" with a non-letter pinyin gives "#".
                String firstPinyin = item.pinyin.isEmpty() ? "" : item.pinyin.substring(0, 1);
                firstPinyin = TextUtil.toUpperCase(firstPinyin);
                if (firstPinyin.matches("[A-Z]")) {
                    item.letter = TextUtil.toUpperCase(firstPinyin);
                } else if (args[i].length() > 1 && ("" + args[i].charAt(1)).matches("[a-z]")) {
                    item.letter = "" + args[i].charAt(1);
                } else {
                    item.letter = "#";
                }
                countryItems.add(item);
            }
        }
        return countryItems;
    }

    @Override
    public String getUrl() {
        return "ks://selectcountry";
    }


    private void initSideBar() {
        ArrayList<String> letters = new ArrayList<>();
        char ch = 'A';
        // Builds the 26 letters A to Z by incrementing the char each pass.
        for (int i = 0; i < 26; i++) {
            letters.add(String.valueOf(ch));
            ch += 1;
        }
        sideBarLayout = findViewById(R.id.side_bar_layout);

        // The side bar gets an empty hint map
        HashMap hints = new HashMap<>();
        // The layout keeps its own copy of the map, while the side bar's map is cleared and
        // refilled, so both start empty.
        sideBarLayout.letterHints = new HashMap<>(hints);
        SideBar sideBar = sideBarLayout.sideBar;
        sideBar.letters = letters;
        sideBar.lettersChanged = true;
        sideBar.letterHints.clear();
        sideBar.letterHints.putAll(hints);
        // The side bar fields are set directly, then invalidate asks for a redraw.
        sideBar.invalidate();
        // INDEX_NONE is 0, so the initial current letter is "A".
        sideBarLayout.setCurrentLetter(letters.get(INDEX_NONE));
        sideBarLayout.setOnLetterSelectedListener(new SideBarListener(this));    }

    @Override
    public void onClick(View v) {
        // Only the clear button is handled. Setting empty text also fires the SearchTextWatcher,
        // just as typing does.
        if (v.getId() == R.id.clear_button) {
            searchEditText.setText("");
        }
    }
}
