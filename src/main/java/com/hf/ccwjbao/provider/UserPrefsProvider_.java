/*
 * Exposes eight typed settings stored in the context's default SharedPreferences, each read
 * through an accessor that ties a fixed key to a default value. Writes go through the nested
 * editor returned by edit(), whose accessors use the same key strings, so a value written under
 * one name is read back by the getter of the same name. The AndroidAnnotations helper base classes
 * do the actual reading and writing; edits are chained on one editor and then committed through
 * that editor's apply.
 */
package com.hf.ccwjbao.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class UserPrefsProvider_
    extends SharedPreferencesHelper
{

    private Context context_;

    public UserPrefsProvider_(Context context) {
        // Uses the app-wide default preferences file, so any other code reading default
        // preferences sees the same keys.
        super(PreferenceManager.getDefaultSharedPreferences(context));
        context_ = context;
    }

    /**
     * Each call builds a fresh editor over the same SharedPreferences instance; pending edits live
     * in that editor until it is applied.
     */
    public UserPrefsProviderEditor_ edit() {
        return new UserPrefsProviderEditor_(getSharedPreferences());
    }

    public StringPrefField address1() {
        // An absent key reads as the empty string, so callers cannot tell "never set" from "set to
        // empty".
        return stringField("address1", "");
    }

    public StringPrefField address2() {
        return stringField("address2", "");
    }

    public BooleanPrefField autoPlay() {
        return booleanField("autoPlay", false);
    }

    public StringPrefField mobile() {
        return stringField("mobile", "");
    }

    public BooleanPrefField nightMode() {
        return booleanField("nightMode", false);
    }

    public IntPrefField txtFontSize() {
        // Defaults to 0 when unset, so a stored size of 0 looks the same as no setting.
        return intField("txtFontSize", 0);
    }

    public StringPrefField uname() {
        return stringField("uname", "");
    }

    public BooleanPrefField useVolumnKeyForwardOrBack() {
        return booleanField("useVolumnKeyForwardOrBack", false);
    }

    /**
     * Its constructor is package-private, so code outside this package obtains it only through
     * edit().
     */
    public static final class UserPrefsProviderEditor_
        extends EditorHelper<UserPrefsProviderEditor_>
    {

        UserPrefsProviderEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        /**
         * The key must match the reader's key exactly; a mismatched spelling would write an entry
         * that the getter never reads.
         */
        public StringPrefEditorField<UserPrefsProviderEditor_> address1() {
            return stringField("address1");
        }

        public StringPrefEditorField<UserPrefsProviderEditor_> address2() {
            return stringField("address2");
        }

        public BooleanPrefEditorField<UserPrefsProviderEditor_> autoPlay() {
            return booleanField("autoPlay");
        }

        public StringPrefEditorField<UserPrefsProviderEditor_> mobile() {
            return stringField("mobile");
        }

        public BooleanPrefEditorField<UserPrefsProviderEditor_> nightMode() {
            return booleanField("nightMode");
        }

        public IntPrefEditorField<UserPrefsProviderEditor_> txtFontSize() {
            return intField("txtFontSize");
        }

        public StringPrefEditorField<UserPrefsProviderEditor_> uname() {
            return stringField("uname");
        }

        public BooleanPrefEditorField<UserPrefsProviderEditor_> useVolumnKeyForwardOrBack() {
            return booleanField("useVolumnKeyForwardOrBack");
        }
    }
}
