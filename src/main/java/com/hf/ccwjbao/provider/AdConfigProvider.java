/*
 * Declares the keys of an application-wide preferences store: a boolean saved flag that defaults
 * to false, and six string slots, ad1 to ad6, that default to the empty string.
 */
package com.hf.ccwjbao.provider;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(SharedPref.Scope.APPLICATION_DEFAULT)
public interface AdConfigProvider {
    @DefaultBoolean(false)
    boolean saved();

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
}
