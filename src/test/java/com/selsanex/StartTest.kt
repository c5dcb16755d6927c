/*
 * Walks the app's start through a Screen driver. It begins at onboarding, logs in with a card and
 * PIN to land on the home fragment, then restarts and expects the main activity to open directly.
 */
package com.selsanex

import app.network.Gateway
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Screen

/** The start: the manifest's launcher under the app's own Application and component, with the stub gateway. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val gateway = Gateway()

    @After
    fun stop() = gateway.stub.stop()

    @Test
    fun `the start leads to onboarding without a stored card and to main with one`() {
        val screen = Screen()
        // Each assertion passes the screen's text as its message, so a failure shows what was on
        // screen.
        assertTrue(screen.show(), screen.show().startsWith("activity OnboardingActivity"))
        screen.run("tap login_button")
        screen.run("type login_id 21000000000001")
        screen.run("type password 1234")
        val main = screen.run("tap login_button")
        assertTrue(main, main.startsWith("activity MainActivity, fragment HomeFragment"))
        val again = screen.run("restart")
        assertTrue(again, again.startsWith("activity MainActivity"))
    }
}
