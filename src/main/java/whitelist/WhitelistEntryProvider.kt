package whitelist

/** The hosts the web views open themselves; others go to the browser. Null or empty: every host. */
interface WhitelistEntryProvider {
    fun provideWhiteListEntries(): List<String>?
}
