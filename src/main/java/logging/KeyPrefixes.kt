package logging

/** The app's string key for this value: "bibAvailability" + "AVAILABLE" gives "bibAvailability.AVAILABLE". */
fun String.prefixWithFirebasePrefix(prefix: String): String = "$prefix.$this"

/** The gateway's message key for this value: "FORMAT" + "BK" gives "FORMAT_BK". */
fun String.prefixWithGatewayPrefix(prefix: String): String = "${prefix}_$this"
