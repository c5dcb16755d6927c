/*
 * Captures Set<Long> as a full generic type for Gson, despite erasure.
 */
package app.prefs

import com.google.gson.reflect.TypeToken as a_2

class DisclaimerUsersTypeToken : a_2<Set<Long>>()
