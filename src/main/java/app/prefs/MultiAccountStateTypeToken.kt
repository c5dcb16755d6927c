/*
 * Captures the PreviousMultiAccountState type for Gson, so generic erasure does not lose it.
 */
package app.prefs

import com.google.gson.reflect.TypeToken as a_2

class MultiAccountStateTypeToken : a_2<PreviousMultiAccountState>()
