/*
 * Reads and writes the city and saved keys in the app's default SharedPreferences, matching the
 * CityProvider interface. The read methods return fields that fall back to "" and false when a key
 * is missing. edit() hands out an editor whose puts chain and are written on apply. The saved key
 * is the same entry that AdConfigProvider_ and ConfigProvider_ use, so setting it here also
 * changes what they read.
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

public final class CityProvider_
    extends SharedPreferencesHelper
{


    public CityProvider_(Context context) {
        super(PreferenceManager.getDefaultSharedPreferences(context));
        context_ = context;
    }

    private Context context_;

    public CityProviderEditor_ edit() {
        return new CityProviderEditor_(getSharedPreferences());
    }

    public StringPrefField city() {
        return stringField("city", "");
    }

    public BooleanPrefField saved() {
        return booleanField("saved", false);
    }

    public static final class CityProviderEditor_
        extends EditorHelper<CityProviderEditor_>
    {


        /**
         * The constructor is package-private, so this editor can only be reached through edit().
         */
        CityProviderEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        public StringPrefEditorField<CityProviderEditor_> city() {
            return stringField("city");
        }

        public BooleanPrefEditorField<CityProviderEditor_> saved() {
            return booleanField("saved");
        }

    }

}
