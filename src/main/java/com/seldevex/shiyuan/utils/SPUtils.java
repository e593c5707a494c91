/*
 * Reads and writes the app's settings through one private SharedPreferences file, with apply() so
 * writes are saved in the background. A string list is stored as a count under key_size and one
 * entry key_i for each item. The put and remove methods keep the count and the entries in step.
 */
package com.seldevex.shiyuan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.seldevex.shiyuan.app.TeacherApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings in one SharedPreferences file. A string list is kept as key_size plus one
 * entry key_i per item.
 */
public class SPUtils {

    private static final String CONFIG = "config";

    /**
     * Fetched again on each call. The shared instance comes from the application, so settings
     * persist across screens.
     */
    private static SharedPreferences getSp() {
        return TeacherApplication.getInstance().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void putStrListValue(String key, List<String> list) {
        // Old entries are cleared first, so a shorter list leaves none behind: replacing 5 items
        // with 3 removes key_3 and key_4.
        removeStrList(key);
        SharedPreferences.Editor editor = getSp().edit();
        editor.putInt(key + "_size", list.size());
        for (int i = 0; i < list.size(); i++) {
            editor.putString(key + "_" + i, list.get(i));
        }
        editor.apply();
    }

    public static List<String> getStrListValue(String key) {
        SharedPreferences sp = getSp();
        // A key that was never stored has no size entry, so the count is 0 and the list is empty.
        int size = sp.getInt(key + "_size", 0);
        List<String> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // A missing entry is added as null, so the list still has size items.
            list.add(sp.getString(key + "_" + i, null));
        }
        return list;
    }

    public static void removeStrList(String key) {
        SharedPreferences sp = getSp();
        // The stored count tells which entries to remove; entries beyond that count are left
        // alone.
        int size = sp.getInt(key + "_size", 0);
        SharedPreferences.Editor editor = sp.edit().remove(key + "_size");
        for (int i = 0; i < size; i++) {
            editor.remove(key + "_" + i);
        }
        editor.apply();
    }
}
