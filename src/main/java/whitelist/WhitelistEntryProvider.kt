package whitelist

/** The hosts the app's web views may show; null or empty allows every host. */
fun interface WhitelistEntryProvider {
    fun provideWhiteListEntries(): List<String>?
}
