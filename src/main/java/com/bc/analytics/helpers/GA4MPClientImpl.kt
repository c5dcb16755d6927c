/*
 * Sends analytics payloads to a measurement endpoint through AnalyticsService, after checking
 * event names, parameters and user data against fixed length, count and naming rules. Callers set
 * session state (device ID, user ID, login flag, default parameters, user properties) through the
 * setters. The map setters build a fresh map and replace the field, and resetAnalyticsData clears
 * most of this state. logEvent is the send path: it stops when collection is disabled and
 * validates each entry under "events". sendEvent then loads keys from GA4Keys, serialises the
 * payload with Gson and posts it. Validation failures are only written to the debug log and never
 * block sending.
 */
package com.bc.analytics.helpers

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.UUID

class GA4MPClientImpl(
    private val analyticsService: AnalyticsService,
    private val gA4Keys: GA4Keys
) : GA4MPClient {
    /**
     * Null until the first sendEvent fills it from gA4Keys.
     */
    private var gA4KeysData: GA4KeysData? = null
    private var userID: String? = null
    private var userIsLoggedIn: Boolean = false
    private var defaultParameters: Map<String, Any>? = null
    private var entityParameters: Map<String, Any>? = null
    private var userProperties: Map<String, String>? = null

    // # Validation Data
    private val validationRuleEventMaxParameters = 25
    private val validationRuleEventNameMaxLength = 40
    private val validationRuleEventNamePattern = "^(?!ga_|google_|firebase_)[A-Za-z]{1}[A-Za-z0-9_]{0,%d}$"
    private val validationRuleParameterNameMaxLength = 40
    private val validationRuleParameterNamePattern = "^(?!ga_|google_|firebase_)[A-Za-z]{1}[A-Za-z0-9_]{0,%d}$"
    private val validationRuleParameterValueMaxLength = 100
    private val validationRuleUserPropertyMaxCount = 25
    private val validationRuleUserPropertyNameMaxLength = 24
    private val validationRuleUserPropertyValueMaxLength = 36
    private val validationRuleUserPropertyNamePattern =
        "^(?!ga_|google_|firebase_)[A-Za-z]{1}[A-Za-z0-9_]{0,%d}$"
    private val validationRuleUserIDValueMaxLength = 256

    /**
     * Stays empty until setDeviceID or resetAnalyticsData assigns a value.
     */
    private var deviceID: String = ""
    /**
     * Read only by logEvent; when false, events are dropped before validation or sending.
     */
    private var analyticsCollectionEnabled: Boolean = true
    /**
     * These initialisers call the make functions, which read the rule fields above; Kotlin runs
     * property initialisers in declaration order, so moving these lines above the rules would
     * format a pattern that is still null.
     */
    private var validationRegexEventName: Regex? = makeEventNameRegex()
    private var validationRegexParameterName: Regex? = makeParameterNameRegex()
    private var validationRegexUserPropertyName: Regex? = makeUserPropertyNameRegex()

    /**
     * Returns the request body; pretty-printing for the log is a side step whose failure is
     * caught, so the send still goes ahead.
     */
    private fun createJsonRequestBody(jsonObject: JSONObject): RequestBody {
        val jsonType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val jsonString = jsonObject.toString()
        try {
            debugLog("${getAnalyticsEmoji()} Analytics: ${prettyPrint(jsonString)}")
        } catch (e: Exception) {
            debugLog(e.localizedMessage.orEmpty())
        }
        return jsonString.toRequestBody(jsonType)
    }

    private fun debugLog(message: String) {
        Log.d("Analytics", message)
    }

    private fun handleValidationError(message: String) {
        debugLog(message)
    }

    private suspend fun makeBodyJsonForEvent(
        payload: Map<String, Any>,
        onResult: suspend (Map<String, Any>) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            onResult(payload)
        }
    }

    /**
     * The %d slot gets max-1 because the leading letter takes one character: with 40 the pattern
     * allows {0,39}, so names of 1 to 40 characters pass. Names starting with ga_, google_ or
     * firebase_ fail, and matches() requires the whole name to fit.
     */
    private fun makeEventNameRegex() = Regex(
        validationRuleEventNamePattern.format(validationRuleEventNameMaxLength - 1)
    )

    private fun makeParameterNameRegex() = Regex(
        validationRuleParameterNamePattern.format(validationRuleParameterNameMaxLength - 1)
    )

    /**
     * With a limit of 24 this gives {0,23}, so a 25-character property name fails.
     */
    private fun makeUserPropertyNameRegex() = Regex(
        validationRuleUserPropertyNamePattern.format(validationRuleUserPropertyNameMaxLength - 1)
    )

    /**
     * Round-trips the JSON through a Map with a pretty-printing Gson; it feeds only the log, so
     * numbers read back as doubles never reach the request.
     */
    private fun prettyPrint(json: String): String {
        val gson = GsonBuilder().setPrettyPrinting().create()
        val mapObject = gson.fromJson(json, Map::class.java)
        return gson.toJson(mapObject)
    }

    private suspend fun sendEvent(
        payload: Map<String, Any>
    ) {
        // Keys are read on each send until both have been delivered, then cached for every later call.
        if (gA4KeysData?.apiSecret == null || gA4KeysData?.measurementId == null) {
            val measurementId = gA4Keys.measurementId
            val secretKey = gA4Keys.secretKey
            gA4KeysData = GA4KeysData(
                apiSecret = secretKey,
                measurementId = measurementId
            )
        }
        // The local copy lets the compiler treat the mutable field as non-null for the call below.
        val gA4KeysData = gA4KeysData ?: return
        try {
            // Gson turns the map into JSON text, which JSONObject parses again for
            // createJsonRequestBody.
            val requestBody = JSONObject(Gson().toJson(payload))
            val result = analyticsService.sendEvent(
                secret = gA4KeysData.apiSecret,
                id = gA4KeysData.measurementId,
                payload = createJsonRequestBody(requestBody)
            )

            // Only 5xx is reported as a failure; every other status, 4xx included, reaches the
            // success log.
            if (result.code() >= 500) {
                // server error
                debugLog(
                    "Server error (${result.code()}) during events upload"
                )
                return
            }

            debugLog("Successful upload for analytics events. Status code: ${result.code()}")
        } catch (e: Exception) {
            // Any exception, network errors included, is printed and swallowed, so logEvent
            // returns normally.
            e.printStackTrace()
        }
    }

    /**
     * The name, count and per-parameter checks run independently, so one event can log several
     * errors.
     */
    private fun validateEvent(eventName: String, parameters: Map<String, Any>?) {
        if (validationRegexEventName?.matches(eventName) != true) {
            handleValidationError("Invalid event name $eventName")
        }
        if (parameters != null) {
            if (parameters.size > validationRuleEventMaxParameters) {
                handleValidationError(
                    "Too many parameters in event '" +
                            "$eventName': contains ${parameters.size}, max $validationRuleEventMaxParameters"
                )
            }
        }
        validateParameters(eventName, parameters)
    }

    private fun validateParameters(eventName: String, parameters: Map<String, Any?>?) {
        if (parameters == null) return
        parameters.forEach { (key, value) ->
            if (validationRegexParameterName?.matches(key) == false) {
                handleValidationError("Invalid parameter name $key in $eventName")
            }
            // Only String values are length-checked; numbers and other types pass unchecked.
            if (value is String && value !is Boolean) {
                if (value.length > validationRuleParameterValueMaxLength) {
                    handleValidationError(
                        "Value too long for parameter '$key' in '$eventName': $value"
                    )
                }
            }
        }
    }

    private fun validateUserID(userID: String) {
        if (userID.length > validationRuleUserIDValueMaxLength) {
            handleValidationError("User ID is too long: $userID")
        }
    }

    /**
     * Runs after setUserProperty has stored the value, so the count check sees the map with the
     * new name: a 26th property is kept and then reported.
     */
    private fun validateUserProperty(value: String?, name: String) {
        if (validationRegexUserPropertyName?.matches(name) == false) {
            handleValidationError("Invalid user property name '$name'")
        }
        if (value != null) {
            if (value.length > validationRuleUserPropertyValueMaxLength) {
                handleValidationError("Value too long for user property '$name': $value")
            }
        }
        val keys = userProperties
        if (keys != null) {
            if (keys.count() > validationRuleUserPropertyMaxCount) {
                handleValidationError(
                    "Too many user properties: last, set, max: $name, ${userProperties?.count()}, $validationRuleUserPropertyMaxCount"
                )
            }
        }
    }

    override suspend fun logEvent(
        payload: Map<String, Any>,
        environment: AnalyticsEnvironment
    ) {
        if (!analyticsCollectionEnabled) return
        val properties = mutableMapOf<String, Any>()
        if (defaultParameters?.isNotEmpty() == true) {
            userProperties?.let { properties.putAll(it) }
        }

        // Validate events
        val events = payload.getValue("events") as? List<Map<String, Any>>
        events?.forEach { event ->
            val eventName = event.getValue("name") as String
            val params = event.getValue("params") as? Map<String, Any>
            validateEvent(eventName, params)
        }

        // The payload is sent as given; the stored default parameters, user properties and user ID
        // are not added here.
        sendEvent(payload)
    }

    /**
     * Gives a new random device ID and clears user and default data; the collection flag, entity
     * parameters and cached keys stay as they are.
     */
    override fun resetAnalyticsData() {
        deviceID = UUID.randomUUID().toString()
        userID = null
        userIsLoggedIn = false
        userProperties = null
        defaultParameters = null
    }

    override fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        analyticsCollectionEnabled = enabled
        debugLog("Analytics collection ${if (enabled) "enabled" else "disabled"}")
    }

    /**
     * Merges into the existing defaults: a null map clears them all, a null value removes one key,
     * and other values are stored as strings. Example: with {a:"1"}, passing {a:null, b:"x"}
     * leaves {b:"x"}.
     */
    override fun setDefaultEventParameters(parameter: Map<String, String?>?) {
        if (parameter == null) {
            defaultParameters = null
            debugLog("Cleared default event parameters")
            return
        }

        // The method name stands in for the event name in any log messages.
        validateParameters("setDefaultEventParameters(parameter:)", parameter)

        val properties = mutableMapOf<String, Any>()
        if (defaultParameters?.isNotEmpty() == true) {
            defaultParameters?.let { properties.putAll(it) }
        }
        parameter.forEach { (name, value) ->
            if (value == null) {
                properties.remove(name)
                debugLog("Removed default event parameter: $name")
            } else {
                properties[name] = "$value"
                debugLog("Set default event parameter: name, value: $name, $value")
            }
        }
        // An empty result is stored as null, so later merges start from null rather than an empty
        // map.
        if (properties.isNotEmpty()) {
            defaultParameters = properties
        } else {
            defaultParameters = null
        }
    }

    override fun setDeviceID(deviceId: String) {
        this.deviceID = deviceId
        debugLog("Set device ID: $deviceId")
    }

    override fun setEventEntities(entityParameters: Map<String, Any>?) {
        this.entityParameters = entityParameters
    }

    /**
     * The ID is stored even when it is too long; validation only logs.
     */
    override fun setUserID(userID: String?) {
        this.userID = userID
        if (this.userID != null) {
            validateUserID(this.userID.orEmpty())
        }
    }

    override fun setUserLoggedIn(isLoggedIn: Boolean) {
        this.userIsLoggedIn = isLoggedIn
        debugLog("User is ${if (isLoggedIn) "logged in" else "logged out"}")
    }

    /// Set user property. Set property value to nil to unset it.
    override fun setUserProperty(value: String?, name: String) {
        debugLog("Set user property: name, value: $name, ${value ?: "null"}")
        // Copies the current properties into a new map, edits it, then replaces the field.
        val properties = mutableMapOf<String, String>()
        if (userProperties?.isNotEmpty() == true) {
            userProperties?.let { properties.putAll(it) }
        }
        if (value == null) {
            properties.remove(name)
        } else {
            properties[name] = value
        }
        if (properties.isNotEmpty()) {
            userProperties = properties
        } else {
            userProperties = null
        }
        validateUserProperty(value, name)
    }


}
