package common

/** The device events reported to the crash log. */
interface DeviceEvents {
    /** The event name for a rooted device. */
    val rootedDevice: String
}
