package common

/** The app's name (for texts such as "update <app> to go on"). */
fun interface AppNameProvider {
    fun getAppName(): String
}
