/*
 * Captures the EventsFilterPreferences type for Gson, so generic erasure does not lose it.
 */
package app.prefs

import com.google.gson.reflect.TypeToken as a_2
import com.selsanex.core.datamodels.EventsFilterPreferences

class EventFiltersTypeToken : a_2<EventsFilterPreferences>()
