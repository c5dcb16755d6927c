package app.inject

import android.app.Application
import android.content.Context
import dagger.hilt.android.internal.Contexts
import dagger.internal.Preconditions

/** The checks DaggerAppComponent makes on what its modules provide. */
object InjectionChecks {
    @JvmStatic
    fun <T> checkNotNullFromProvides(instance: T): T = Preconditions.checkNotNullFromProvides(instance)

    @JvmStatic
    fun getApplication(context: Context): Application = Contexts.getApplication(context)
}
