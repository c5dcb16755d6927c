package jobs

import stubs.host.Screen

/** The seed patron (card 21000000000001, PIN 1234) signs in from onboarding; the splash may take longer than one settle. */
fun Screen.signIn() = apply {
    listOf("wait 3", "tap login_button", "type login_id 21000000000001", "type password 1234", "tap login_button").forEach { run(it) }
}

/** Runs the command; while the screen lacks [until] (what the gateway's answer fills in may come after one settle), waits a second more, ten at most. */
fun Screen.run(line: String, until: String): String = run(line) { until in it }

/** Runs the command; until [done] holds for the screen shown, waits a second more, ten at most. */
fun Screen.run(line: String, done: (String) -> Boolean): String {
    var shown = run(line)
    repeat(10) { if (done(shown)) return shown; shown = run("wait 1") }
    return shown
}
