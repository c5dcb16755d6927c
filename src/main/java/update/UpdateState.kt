package update

/**
 * The in-app update check's progress, as GooglePlayAppUpdateCoordinator reports it.
 */
sealed class UpdateState {
    object PerformingCheck : UpdateState()
    object UpdateNotNeeded : UpdateState()
    object UpdateCheckError : UpdateState()
    data class Completed(val outcome: UpdateOutcome) : UpdateState()
}

/** How an offered update ended: installed, declined, or refused where the update is required. */
enum class UpdateOutcome { UPDATED, UPDATE_DECLINED, UPDATE_PREVENTED }

/** Told of each update state (SplashViewModel). */
interface UpdateStateListener {
    fun onUpdateStateChanged(state: UpdateState)
}
