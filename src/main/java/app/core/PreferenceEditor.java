/*
 * Merges SharedPreferences reading and SharedPreferences.Editor writing into one object. It adds
 * double values, getters that take only a key and no caller default, a string-array listing, and
 * importFromSharedPreferences, which returns an int. The put and remove methods are typed to
 * return the plain SharedPreferences.Editor, so a chained call loses this interface. putDouble is
 * therefore not reachable further along a chain without a cast. Committing or applying changes
 * comes from the inherited Editor contract.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.Set;

public interface PreferenceEditor extends SharedPreferences, SharedPreferences.Editor {

    double getDouble(String key, double defaultValue);

    long getLong2(String key);

    String[] getStringArray();

    @Override
    SharedPreferences.Editor clear();

    float getFloat2(String key);

    Set<String> getStringSet2(String key);

    boolean getBoolean(String key);

    @Override
    boolean getBoolean(String key, boolean defaultValue);

    @Override
    float getFloat(String key, float defaultValue);

    int getInt(String key);

    @Override
    int getInt(String key, int defaultValue);

    @Override
    long getLong(String key, long defaultValue);

    String getString(String key);

    @Override
    String getString(String key, String defaultValue);

    @Override
    Set<String> getStringSet(String key, Set<String> defaultValues);

    int importFromSharedPreferences(SharedPreferences prefs);

    @Override
    SharedPreferences.Editor putBoolean(String key, boolean value);

    SharedPreferences.Editor putDouble(String key, double value);

    @Override
    SharedPreferences.Editor putFloat(String key, float value);

    @Override
    SharedPreferences.Editor putInt(String key, int value);

    @Override
    SharedPreferences.Editor putLong(String key, long value);

    @Override
    SharedPreferences.Editor putString(String key, String value);

    @Override
    SharedPreferences.Editor putStringSet(String key, Set<String> values);

    @Override
    SharedPreferences.Editor remove(String key);
}
