package com.selsanex.helpers

import java.io.Serializable

/**
 * Values for a web page's URL template (for example "bibId", "eventId", "url"), passed as the
 * "values" navigation argument.
 */
data class Arguments(val map: Map<String, String>) : Serializable
