package app.helpers

import android.content.Context
import clock.SystemTimer
import common.AppNameProvider

/** The application context's facts the view models read: the device's clock and the app's name. */
class ContextHelper(context: Context) : SystemTimer(context), AppNameProvider {
    override fun getAppName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()
}
