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
}
