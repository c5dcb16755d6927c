/*
 * Captures List<String> as a full generic type for Gson, despite erasure.
 */
package app.prefs

import com.google.gson.reflect.TypeToken as a_2

class CookiesTypeToken : a_2<List<String>>()
