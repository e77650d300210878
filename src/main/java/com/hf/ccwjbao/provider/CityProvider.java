/*
 * Declares two application-wide preference keys: a boolean saved flag that defaults to false, and
 * a string city that defaults to the empty string.
 */
package com.hf.ccwjbao.provider;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(SharedPref.Scope.APPLICATION_DEFAULT)
public interface CityProvider {
    @DefaultBoolean(false)
    boolean saved();

    @DefaultString("")
    String city();
}
