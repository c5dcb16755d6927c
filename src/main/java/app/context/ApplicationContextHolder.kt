package app.context

import android.content.Context

/** The application context, handed to DaggerAppComponent by BiblioApplication. */
class ApplicationContextHolder(@JvmField val context: Context)
