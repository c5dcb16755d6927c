package clock

import android.content.Context
import timing.Timer

/** The device's clock (DI builds it from the application context). */
open class SystemTimer(val context: Context) : Timer
