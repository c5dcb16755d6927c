package com.selsanex

import app.di.DaggerAppComponent
import app.network.Gateway
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.onboarding.OnboardingActivity
import com.selsanex.ui.activities.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper

/** The start: the manifest's launcher under the app's own Application and component, with the stub gateway. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val gateway = Gateway()

    @After
    fun stop() = gateway.stub.stop()

    /** Starts the launcher activity and returns the activity it goes on to. */
    private fun launch(): String? {
        ShadowBuild.setTags("release-keys")
        val intent = gateway.app.packageManager.getLaunchIntentForPackage(gateway.app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        repeat(150) {
            ShadowLooper.idleMainLooper()
            shadowOf(splash).nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun `the start leads to onboarding without a stored card and to main with one`() {
        assertEquals(OnboardingActivity::class.java.name, launch())
        val component = (gateway.app as BiblioApplication).generatedComponent() as DaggerAppComponent
        runBlocking { component.userSessionManagerProvider.get().login("21000000000001", "1234", NavigationTransition.FROM_ONBOARDING) }
        assertEquals(MainActivity::class.java.name, launch())
    }
}
