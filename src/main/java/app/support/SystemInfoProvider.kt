package app.support

import android.content.Context
import common.DeviceEvents

/** The device events the start reports to the crash log. */
class SystemInfoProvider(@Suppress("UNUSED_PARAMETER") context: Context) : DeviceEvents {
    override val rootedDevice = "Rooted device"
}
