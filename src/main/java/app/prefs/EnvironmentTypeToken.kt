/*
 * Captures the Environment type for Gson, so generic erasure does not lose it.
 */
package app.prefs

import com.google.gson.reflect.TypeToken as a_2
import com.selsanex.core.helpers.qahelpers.Environment

class EnvironmentTypeToken : a_2<Environment>()
