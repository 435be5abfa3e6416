/*
 * Gives any Context the private SharedPreferences file named "ares".
 */
package com.norvolix.internal.support

import android.content.Context
import android.content.SharedPreferences

fun Context.getAresPreferences(): SharedPreferences = getSharedPreferences("ares", Context.MODE_PRIVATE)
