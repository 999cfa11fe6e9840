package com.velbeno.login.userlogin.selectcountry;

import java.util.Comparator;

/**
 * One entry of the country list: its name, dialing code, the pinyin and index letter it is sorted
 * and indexed by (also what a search matches besides the name), and its flag.
 */
public class CountryItem {
    public String name;
    public String code;
    public String pinyin;
    public String letter;
    public String flagDrawableName;
    public int flagDrawableId;

    /** The name and the code as the list shows them, e.g. "France +33". */
    public String getNameWithCode() {
        return name + " +" + code;
    }

    /** Orders entries by their index letter. */
    public static class LetterComparator implements Comparator<CountryItem> {
        @Override
        public int compare(CountryItem a, CountryItem b) {
            return a.letter.compareTo(b.letter);
        }
    }
}
