package jobs

import stubs.host.Screen

/** The seed patron (card 21000000000001, PIN 1234) signs in from onboarding; the splash may take longer than one settle. */
fun Screen.signIn() = apply {
    listOf("wait 3", "tap login_button", "type login_id 21000000000001", "type password 1234", "tap login_button").forEach { run(it) }
}

/** Runs the command; while the screen lacks [until] (what the gateway's answer fills in may come after one settle), waits a second more, ten at most. */
fun Screen.run(line: String, until: String): String {
    var shown = run(line)
    repeat(10) { if (until in shown) return shown; shown = run("wait 1") }
    return shown
}
