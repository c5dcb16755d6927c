package app.hilt.context

import android.app.Application
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An application whose component hands out [flags], as DaggerAppComponent.emptyBooleanSet() does. */
class FlagApp : Application(), GeneratedComponentManager<Any> {
    var flags: Set<Boolean> = emptySet()
    override fun generatedComponent(): Any =
        object : GeneratedComponent, ContextChecks.FlagSetEntryPoint {
            override fun emptyBooleanSet() = flags
        }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = FlagApp::class)
class ContextChecksTest {

    /** Detached Hilt fragments return a null context unless the component binds true. */
    @Test
    fun onlyABoundTrueKeepsTheWrapper() {
        val app = RuntimeEnvironment.getApplication() as FlagApp
        assertFalse(ContextChecks.hasContext(app))
        app.flags = setOf(true)
        assertTrue(ContextChecks.hasContext(app))
    }
}
