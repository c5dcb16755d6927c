package common

import android.os.Build

/** The device's Android version and model, as the feedback form sends them. */
interface DeviceInfo {
    fun osVersion(): String = Build.VERSION.RELEASE.orEmpty()

    fun deviceModel(): String = Build.MODEL.orEmpty()
}
