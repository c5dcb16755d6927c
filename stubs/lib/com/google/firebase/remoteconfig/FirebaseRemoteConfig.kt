// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the registry):
// only the members the app calls, under the real names. Nothing is fetched: the values are the defaults
// shipped with the app (res/xml/remote_config_defaults.xml, given to setDefaultsAsync), which is what
// the real one answers before any fetch. Registered with FirebaseApp by RemoteConfigRegistrar.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseRemoteConfig internal constructor(private val context: Context) {
    private val defaults = HashMap<String, String>()

    /** Reads a <defaultsMap> of <entry><key/><value/></entry>, as the real one does. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = context.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlResourceParser.START_TAG -> tag = parser.name
                XmlResourceParser.END_TAG -> tag = null
                XmlResourceParser.TEXT -> if (tag == "key") key = parser.text.trim()
                    else if (tag == "value" && key != null) defaults[key] = parser.text.trim()
            }
        }
        parser.close()
        return Tasks.forResult(null)
    }

    /** No fetched values to activate: answers false, as the real one does then. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun getString(key: String): String = defaults[key] ?: ""

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = FirebaseApp.getInstance().get(FirebaseRemoteConfig::class.java)!!
    }
}
