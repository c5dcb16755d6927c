package feedback

import android.app.Activity
import android.view.HapticFeedbackConstants

/** What the device signals to the user by touch: a checkout step that succeeded. */
enum class FeedbackType(val hapticConstant: Int) {
    CHECKOUT_SUCCESS(HapticFeedbackConstants.CONFIRM)
}

/** A short vibration on the activity's window (as the system's haptic feedback settings allow). */
fun triggerFeedback(type: FeedbackType, activity: Activity) {
    activity.window?.decorView?.performHapticFeedback(type.hapticConstant)
}
