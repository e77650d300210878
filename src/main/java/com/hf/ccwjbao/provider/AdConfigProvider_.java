/*
 * Gives typed read and write access to the seven AdConfigProvider keys in the app's default
 * SharedPreferences. Reads go through the field methods, and each one names its key and the
 * default returned when that key is absent. Writes go through an editor from edit(); its field
 * methods return that editor, so several puts can chain before one apply. ConfigProvider_ and
 * CityProvider_ open the same default store, so saved and ad1 to ad6 here are the very entries
 * they read and write.
 */
package com.hf.ccwjbao.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class AdConfigProvider_
    extends SharedPreferencesHelper
{


    public AdConfigProvider_(Context context) {
        super(PreferenceManager.getDefaultSharedPreferences(context));
        context_ = context;
    }

    private Context context_;

    /**
     * Each call wraps a new editor around the same store, and changes made through it take effect
     * only when that editor is applied.
     */
    public AdConfigProviderEditor_ edit() {
        return new AdConfigProviderEditor_(getSharedPreferences());
    }

    public StringPrefField ad1() {
        return stringField("ad1", "");
    }

    public StringPrefField ad2() {
        return stringField("ad2", "");
    }

    public StringPrefField ad3() {
        return stringField("ad3", "");
    }

    public StringPrefField ad4() {
        return stringField("ad4", "");
    }

    public StringPrefField ad5() {
        return stringField("ad5", "");
    }

    public StringPrefField ad6() {
        return stringField("ad6", "");
    }

    public BooleanPrefField saved() {
        return booleanField("saved", false);
    }

    public static final class AdConfigProviderEditor_
        extends EditorHelper<AdConfigProviderEditor_>
    {


        /**
         * The constructor is package-private, so callers can only get an editor through edit().
         */
        AdConfigProviderEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        public StringPrefEditorField<AdConfigProviderEditor_> ad1() {
            return stringField("ad1");
        }

        public StringPrefEditorField<AdConfigProviderEditor_> ad2() {
            return stringField("ad2");
        }

        public StringPrefEditorField<AdConfigProviderEditor_> ad3() {
            return stringField("ad3");
        }

        public StringPrefEditorField<AdConfigProviderEditor_> ad4() {
            return stringField("ad4");
        }

        public StringPrefEditorField<AdConfigProviderEditor_> ad5() {
            return stringField("ad5");
        }

        public StringPrefEditorField<AdConfigProviderEditor_> ad6() {
            return stringField("ad6");
        }

        public BooleanPrefEditorField<AdConfigProviderEditor_> saved() {
            return booleanField("saved");
        }

    }

}
