/*
 * Gives typed access to the 50 ConfigProvider keys stored in the app's default SharedPreferences.
 * Each read method returns a field bound to one key name and to the value it falls back to when
 * that key is absent: the empty string for every string key and false for saved. The editor from
 * edit() exposes the same key names for writing, and each field's put returns the editor so
 * several values can be set in one chain and written together on apply. Key names are plain string
 * literals, so a read method and its editor method must spell a key the same way, or writes are
 * never seen by reads.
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

public final class ConfigProvider_
    extends SharedPreferencesHelper
{


    public ConfigProvider_(Context context) {
        // Opens the default SharedPreferences, the same store that AdConfigProvider_ and
        // CityProvider_ open, so saved and ad1 to ad6 are shared entries rather than copies.
        super(PreferenceManager.getDefaultSharedPreferences(context));
        context_ = context;
    }

    private Context context_;

    /**
     * Returns a new editor on each call. Puts made through one editor are written only when that
     * editor is applied, and reads do not see them before then.
     */
    public ConfigProviderEditor_ edit() {
        return new ConfigProviderEditor_(getSharedPreferences());
    }

    /**
     * Methods are sorted by name as strings, so aad10 to aad15 come before aad2. The key text, not
     * the position, decides which entry is used.
     */
    public StringPrefField aad1() {
        return stringField("aad1", "");
    }

    public StringPrefField aad10() {
        return stringField("aad10", "");
    }

    public StringPrefField aad11() {
        return stringField("aad11", "");
    }

    public StringPrefField aad12() {
        return stringField("aad12", "");
    }

    public StringPrefField aad13() {
        return stringField("aad13", "");
    }

    public StringPrefField aad14() {
        return stringField("aad14", "");
    }

    public StringPrefField aad15() {
        return stringField("aad15", "");
    }

    public StringPrefField aad2() {
        return stringField("aad2", "");
    }

    public StringPrefField aad3() {
        return stringField("aad3", "");
    }

    public StringPrefField aad4() {
        return stringField("aad4", "");
    }

    public StringPrefField aad5() {
        return stringField("aad5", "");
    }

    public StringPrefField aad6() {
        return stringField("aad6", "");
    }

    public StringPrefField aad7() {
        return stringField("aad7", "");
    }

    public StringPrefField aad8() {
        return stringField("aad8", "");
    }

    public StringPrefField aad9() {
        return stringField("aad9", "");
    }

    /**
     * ad1 to ad6 read the same entries as AdConfigProvider_'s ad1 to ad6, so a value written
     * through either class is visible through the other.
     */
    public StringPrefField ad1() {
        return stringField("ad1", "");
    }

    /**
     * ad7 to ad21 have no counterpart in AdConfigProvider_ or CityProvider_, so of these three
     * classes only this one gives them a typed field.
     */
    public StringPrefField ad10() {
        return stringField("ad10", "");
    }

    public StringPrefField ad11() {
        return stringField("ad11", "");
    }

    public StringPrefField ad12() {
        return stringField("ad12", "");
    }

    public StringPrefField ad13() {
        return stringField("ad13", "");
    }

    public StringPrefField ad14() {
        return stringField("ad14", "");
    }

    public StringPrefField ad15() {
        return stringField("ad15", "");
    }

    public StringPrefField ad16() {
        return stringField("ad16", "");
    }

    public StringPrefField ad17() {
        return stringField("ad17", "");
    }

    public StringPrefField ad18() {
        return stringField("ad18", "");
    }

    public StringPrefField ad19() {
        return stringField("ad19", "");
    }

    public StringPrefField ad2() {
        return stringField("ad2", "");
    }

    public StringPrefField ad20() {
        return stringField("ad20", "");
    }

    public StringPrefField ad21() {
        return stringField("ad21", "");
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

    public StringPrefField ad7() {
        return stringField("ad7", "");
    }

    public StringPrefField ad8() {
        return stringField("ad8", "");
    }

    public StringPrefField ad9() {
        return stringField("ad9", "");
    }

    /**
     * adtype and adtype2 are separate keys. Reading adtype2 never falls back to adtype; it returns
     * the empty string when unset.
     */
    public StringPrefField adtype() {
        return stringField("adtype", "");
    }

    public StringPrefField adtype2() {
        return stringField("adtype2", "");
    }

    /**
     * Like every string key here, adurl returns the empty string when nothing has been stored, so
     * callers that build a request from it must check for that first.
     */
    public StringPrefField adurl() {
        return stringField("adurl", "");
    }

    public StringPrefField adurl2() {
        return stringField("adurl2", "");
    }

    public StringPrefField appurl() {
        return stringField("appurl", "");
    }

    /**
     * Stored as text. An unset value reads as the empty string, which is not a number, so callers
     * that parse it must handle that case.
     */
    public StringPrefField days() {
        return stringField("days", "");
    }

    /**
     * latitude and lontitude are independent entries. Writing both in one editor chain before
     * apply lets a reader see them change together rather than one new and one old.
     */
    public StringPrefField latitude() {
        return stringField("latitude", "");
    }

    /**
     * The literal lontitude matches the interface and the editor. Renaming it in one place only
     * would leave stored values unreachable.
     */
    public StringPrefField lontitude() {
        return stringField("lontitude", "");
    }

    public StringPrefField phone() {
        return stringField("phone", "");
    }

    public StringPrefField qq() {
        return stringField("qq", "");
    }

    public StringPrefField returnurl() {
        return stringField("returnurl", "");
    }

    /**
     * The only boolean key. It reads false until true is stored, and AdConfigProvider_ and
     * CityProvider_ use the same saved entry, so any of the three can set or clear it for all.
     */
    public BooleanPrefField saved() {
        return booleanField("saved", false);
    }

    /**
     * Returns the empty string until a ticket is stored, and reads the value current at each get
     * call.
     */
    public StringPrefField ticket() {
        return stringField("ticket", "");
    }

    public StringPrefField weixin() {
        return stringField("weixin", "");
    }

    /**
     * An editor for the same keys. Each field method here takes only the key name, because
     * defaults matter only when reading.
     */
    public static final class ConfigProviderEditor_
        extends EditorHelper<ConfigProviderEditor_>
    {


        /**
         * Package-private, so an editor is obtained only through edit(), which passes in the store
         * this class was built on.
         */
        ConfigProviderEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        /**
         * The editor methods follow the same name order as the read methods, and each key string
         * must equal the one its read method uses.
         */
        public StringPrefEditorField<ConfigProviderEditor_> aad1() {
            return stringField("aad1");
        }

        public StringPrefEditorField<ConfigProviderEditor_> aad10() {
            return stringField("aad10");
        }

        public StringPrefEditorField<ConfigProviderEditor_> aad11() {
            return stringField("aad11");
        }

        public StringPrefEditorField<ConfigProviderEditor_> aad12() {
            return stringField("aad12");
        }

        public StringPrefEditorField<ConfigProviderEditor_> aad13() {
            return stringField("aad13");
        }

        public StringPrefEditorField<ConfigProviderEditor_> aad14() {
            return stringField("aad14");
        }

        public StringPrefEditorField<ConfigProviderEditor_> aad15() {
            return stringField("aad15");
        }

        public StringPrefEditorField<ConfigProviderEditor_> aad2() {
            return stringField("aad2");
        }

        public StringPrefEditorField<ConfigProviderEditor_> aad3() {
            return stringField("aad3");
        }

        public StringPrefEditorField<ConfigProviderEditor_> aad4() {
            return stringField("aad4");
        }

        public StringPrefEditorField<ConfigProviderEditor_> aad5() {
            return stringField("aad5");
        }

        public StringPrefEditorField<ConfigProviderEditor_> aad6() {
            return stringField("aad6");
        }

        public StringPrefEditorField<ConfigProviderEditor_> aad7() {
            return stringField("aad7");
        }

        public StringPrefEditorField<ConfigProviderEditor_> aad8() {
            return stringField("aad8");
        }

        public StringPrefEditorField<ConfigProviderEditor_> aad9() {
            return stringField("aad9");
        }

        /**
         * Writing ad1 to ad6 here also changes the entries AdConfigProvider_ reads.
         */
        public StringPrefEditorField<ConfigProviderEditor_> ad1() {
            return stringField("ad1");
        }

        public StringPrefEditorField<ConfigProviderEditor_> ad10() {
            return stringField("ad10");
        }

        public StringPrefEditorField<ConfigProviderEditor_> ad11() {
            return stringField("ad11");
        }

        public StringPrefEditorField<ConfigProviderEditor_> ad12() {
            return stringField("ad12");
        }

        public StringPrefEditorField<ConfigProviderEditor_> ad13() {
            return stringField("ad13");
        }

        public StringPrefEditorField<ConfigProviderEditor_> ad14() {
            return stringField("ad14");
        }

        public StringPrefEditorField<ConfigProviderEditor_> ad15() {
            return stringField("ad15");
        }

        public StringPrefEditorField<ConfigProviderEditor_> ad16() {
            return stringField("ad16");
        }

        public StringPrefEditorField<ConfigProviderEditor_> ad17() {
            return stringField("ad17");
        }

        public StringPrefEditorField<ConfigProviderEditor_> ad18() {
            return stringField("ad18");
        }

        public StringPrefEditorField<ConfigProviderEditor_> ad19() {
            return stringField("ad19");
        }

        public StringPrefEditorField<ConfigProviderEditor_> ad2() {
            return stringField("ad2");
        }

        public StringPrefEditorField<ConfigProviderEditor_> ad20() {
            return stringField("ad20");
        }

        public StringPrefEditorField<ConfigProviderEditor_> ad21() {
            return stringField("ad21");
        }

        public StringPrefEditorField<ConfigProviderEditor_> ad3() {
            return stringField("ad3");
        }

        public StringPrefEditorField<ConfigProviderEditor_> ad4() {
            return stringField("ad4");
        }

        public StringPrefEditorField<ConfigProviderEditor_> ad5() {
            return stringField("ad5");
        }

        public StringPrefEditorField<ConfigProviderEditor_> ad6() {
            return stringField("ad6");
        }

        public StringPrefEditorField<ConfigProviderEditor_> ad7() {
            return stringField("ad7");
        }

        public StringPrefEditorField<ConfigProviderEditor_> ad8() {
            return stringField("ad8");
        }

        public StringPrefEditorField<ConfigProviderEditor_> ad9() {
            return stringField("ad9");
        }

        /**
         * adtype, adtype2, adurl and adurl2 are written independently; setting one leaves the
         * others as they were.
         */
        public StringPrefEditorField<ConfigProviderEditor_> adtype() {
            return stringField("adtype");
        }

        public StringPrefEditorField<ConfigProviderEditor_> adtype2() {
            return stringField("adtype2");
        }

        public StringPrefEditorField<ConfigProviderEditor_> adurl() {
            return stringField("adurl");
        }

        public StringPrefEditorField<ConfigProviderEditor_> adurl2() {
            return stringField("adurl2");
        }

        public StringPrefEditorField<ConfigProviderEditor_> appurl() {
            return stringField("appurl");
        }

        public StringPrefEditorField<ConfigProviderEditor_> days() {
            return stringField("days");
        }

        public StringPrefEditorField<ConfigProviderEditor_> latitude() {
            return stringField("latitude");
        }

        /**
         * Must keep the lontitude spelling so the value is stored under the key the read method
         * looks up.
         */
        public StringPrefEditorField<ConfigProviderEditor_> lontitude() {
            return stringField("lontitude");
        }

        public StringPrefEditorField<ConfigProviderEditor_> phone() {
            return stringField("phone");
        }

        public StringPrefEditorField<ConfigProviderEditor_> qq() {
            return stringField("qq");
        }

        public StringPrefEditorField<ConfigProviderEditor_> returnurl() {
            return stringField("returnurl");
        }

        /**
         * Storing false here also changes what AdConfigProvider_ and CityProvider_ report for
         * saved, since all three edit the same key in the same store.
         */
        public BooleanPrefEditorField<ConfigProviderEditor_> saved() {
            return booleanField("saved");
        }

        public StringPrefEditorField<ConfigProviderEditor_> ticket() {
            return stringField("ticket");
        }

        /**
         * Adding a key means adding a read method, an editor method and an interface method that
         * all share one key string.
         */
        public StringPrefEditorField<ConfigProviderEditor_> weixin() {
            return stringField("weixin");
        }

    }

}
