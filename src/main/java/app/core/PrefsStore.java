package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store: the default shared preferences file (the one Common reads the
 * language from), opened in the given mode. Absent strings read as "", absent booleans as false.
 */
public final class PrefsStore {
    public final SharedPreferences sharedPreferences;

    public PrefsStore(Context context, int mode) {
        sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", mode);
    }

    public final String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public final void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public final boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public final void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public final void putInt(int value, String key) {
        sharedPreferences.edit().putInt(key, value).apply();
    }
}
