package prefixes

/** Key prefixes of a bib's availability and format texts: in the app's strings, and in the gateway's messages. */
enum class BibPrefix(val value: String) {
    BIB_AVAILABILITY_FIREBASE_PREFIX("bibAvailability"),
    BIB_AVAILABILITY_GATEWAY_PREFIX("AVAILABILITY"),
    BIB_FORMAT_GATEWAY_PREFIX("FORMAT")
}
