/*
 * Captures List<Role> as a full generic type for Gson, despite erasure.
 */
package app.prefs

import com.google.gson.reflect.TypeToken as a_2
import com.selsanex.core.datamodels.Role

class RolesTypeToken : a_2<List<Role>>()
