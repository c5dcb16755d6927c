package app.features

interface Translator {
    fun getAppName(): String
    fun getStringOrPlaceholder(key: String): String
    /**
     * The template is chosen by the count's category and filled with the count.
     */
    fun formatCountString(hashMap: HashMap<CountCategory, String>, count: Int): String
    fun getStringOrDefault(key: String, fallbackValue: String): String
    fun getString(key: String): String
    fun getLoadingLabel(): String
    fun getLibraryName(): String
    fun formatFractionString(hashMap: HashMap<FractionCategory, String>, fraction: Float): String

    /** Under the names SearchViewModel forwards: the same as formatCountString / getStringOrDefault / formatFractionString. */
    fun getQuantityString(hashMap: HashMap<CountCategory, String>, count: Int): String = formatCountString(hashMap, count)
    fun getStringOrFallback(key: String, fallbackValue: String): String = getStringOrDefault(key, fallbackValue)
    fun getFractionString(hashMap: HashMap<FractionCategory, String>, value: Float): String = formatFractionString(hashMap, value)
    /** The saved locale's language tag (the device's when none is saved), and its language and country. */
    fun getLocaleTag(): String
    fun getLanguageCode(): String
    fun getCountryCode(): String
}
