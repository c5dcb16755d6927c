package security

import java.io.File

/**
 * Root checks beyond the build tags and su paths SplashViewModel looks at: the files that root
 * managers leave. There is no bypass in release builds.
 */
object RootChecks {
    private val indicators = listOf("/sbin/.magisk", "/data/adb/magisk", "/system/xbin/daemonsu", "/system/etc/init.d/99SuperSUDaemon")

    fun isRootCheckBypassed(): Boolean = false

    fun hasRootIndicators(): Boolean = indicators.any { File(it).exists() }
}
