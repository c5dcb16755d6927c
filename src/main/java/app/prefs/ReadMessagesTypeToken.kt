/*
 * Captures ArrayList<ReadMessageData> as a full generic type for Gson, despite erasure.
 */
package app.prefs

import com.google.gson.reflect.TypeToken as a_2
import com.selsanex.core.datamodels.ReadMessageData

class ReadMessagesTypeToken : a_2<ArrayList<ReadMessageData>>()
