package com.selsanex.helpers.appupdate

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import update.UpdateOutcome
import update.UpdateState
import update.UpdateStateListener
import java.lang.ref.WeakReference

/**
 * Checks the store for a newer version and runs the immediate (required) update, telling the
 * listener each state. A check that fails (no store, e.g. under tests) is an UpdateCheckError.
 */
class GooglePlayAppUpdateCoordinator(
    private val listener: UpdateStateListener,
    activity: Activity,
    val updateManager: AppUpdateManager,
) : DefaultLifecycleObserver {

    val activityRef = WeakReference(activity)

    fun checkForUpdates() {
        publishState(UpdateState.PerformingCheck)
        updateManager.appUpdateInfo
            .addOnSuccessListener { onUpdateInfo(it) }
            .addOnFailureListener { publishState(UpdateState.UpdateCheckError) }
    }

    private fun onUpdateInfo(info: AppUpdateInfo) {
        when (info.updateAvailability()) {
            UpdateAvailability.UPDATE_AVAILABLE ->
                if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) startUpdate(info)
                else publishState(UpdateState.UpdateNotNeeded)
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> startUpdate(info)
            UpdateAvailability.UPDATE_NOT_AVAILABLE -> publishState(UpdateState.UpdateNotNeeded)
            else -> publishState(UpdateState.UpdateCheckError)
        }
    }

    /** Without the activity (already gone) the update can't be shown: a failed check. */
    private fun startUpdate(info: AppUpdateInfo) {
        val activity = activityRef.get() ?: return publishState(UpdateState.UpdateCheckError)
        updateManager.startUpdateFlowForResult(
            info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), REQUEST_CODE
        )
    }

    /**
     * The activity-result hook: true (handled) for the update flow's result. A cancelled
     * immediate update prevents the start; a failed one lets it go on.
     */
    fun test(requestCode: Int, resultCode: Int): Boolean {
        if (requestCode != REQUEST_CODE) return false
        publishState(
            when (resultCode) {
                Activity.RESULT_OK -> UpdateState.Completed(UpdateOutcome.UPDATED)
                Activity.RESULT_CANCELED -> UpdateState.Completed(UpdateOutcome.UPDATE_PREVENTED)
                else -> UpdateState.Completed(UpdateOutcome.UPDATE_DECLINED)
            }
        )
        return true
    }

    fun publishState(state: UpdateState) = listener.onUpdateStateChanged(state)

    override fun onDestroy(owner: LifecycleOwner) {
        activityRef.clear()
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
