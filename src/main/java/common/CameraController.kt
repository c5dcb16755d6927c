package common

/** The state of a load: nothing yet, loading, its value, or its error. */
sealed class CameraController<out T> {
    object Idle : CameraController<Nothing>()
    object Loading : CameraController<Nothing>()
    data class Value<T>(val value: T) : CameraController<T>()
    data class Error(val error: Throwable) : CameraController<Nothing>()
}
