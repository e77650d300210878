/*
 * Declares the application-wide preference keys for general settings: one boolean saved flag that
 * defaults to false, and 49 string keys that default to the empty string. The string keys are nine
 * single keys from ticket to lontitude, the slots ad1 to ad21 and aad1 to aad15, and adtype,
 * adtype2, adurl and adurl2.
 */
package com.hf.ccwjbao.provider;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(SharedPref.Scope.APPLICATION_DEFAULT)
public interface ConfigProvider {
    @DefaultBoolean(false)
    boolean saved();

    @DefaultString("")
    String ticket();
    @DefaultString("")
    String appurl();
    @DefaultString("")
    String returnurl();
    @DefaultString("")
    String phone();
    @DefaultString("")
    String qq();
    @DefaultString("")
    String weixin();
    /**
     * Held as a string like every other key here. An unset value reads back as the empty string,
     * so code that parses it as a number must handle that case.
     */
    @DefaultString("")
    String days();
    @DefaultString("")
    String latitude();
    /**
     * The key is spelled lontitude, and ConfigProvider_ reads and writes that exact spelling, so
     * any new code that touches this entry must use it too.
     */
    @DefaultString("")
    String lontitude();

    /**
     * ad1 to ad6 name the same stored entries as AdConfigProvider's ad1 to ad6, because both
     * interfaces use the application default scope and so the same store.
     */
    @DefaultString("")
    String ad1();
    @DefaultString("")
    String ad2();
    @DefaultString("")
    String ad3();
    @DefaultString("")
    String ad4();
    @DefaultString("")
    String ad5();
    @DefaultString("")
    String ad6();
    @DefaultString("")
    String ad7();
    @DefaultString("")
    String ad8();
    @DefaultString("")
    String ad9();
    @DefaultString("")
    String ad10();
    @DefaultString("")
    String ad11();
    @DefaultString("")
    String ad12();
    @DefaultString("")
    String ad13();
    @DefaultString("")
    String ad14();
    @DefaultString("")
    String ad15();
    @DefaultString("")
    String ad16();
    @DefaultString("")
    String ad17();
    @DefaultString("")
    String ad18();
    @DefaultString("")
    String ad19();
    @DefaultString("")
    String ad20();
    @DefaultString("")
    String ad21();

    @DefaultString("")
    String aad1();
    @DefaultString("")
    String aad2();
    @DefaultString("")
    String aad3();
    @DefaultString("")
    String aad4();
    @DefaultString("")
    String aad5();
    @DefaultString("")
    String aad6();
    @DefaultString("")
    String aad7();
    @DefaultString("")
    String aad8();
    @DefaultString("")
    String aad9();
    @DefaultString("")
    String aad10();
    @DefaultString("")
    String aad11();
    @DefaultString("")
    String aad12();
    @DefaultString("")
    String aad13();
    @DefaultString("")
    String aad14();
    @DefaultString("")
    String aad15();

    @DefaultString("")
    String adtype();
    @DefaultString("")
    String adtype2();
    @DefaultString("")
    String adurl();
    @DefaultString("")
    String adurl2();

}
