package jobs

import stubs.host.Screen

/** The seed patron (card 21000000000001, PIN 1234) signs in from onboarding; the splash may take longer than one settle. */
fun Screen.signIn() = apply {
    listOf("wait 3", "tap login_button", "type login_id 21000000000001", "type password 1234", "tap login_button").forEach { run(it) }
}
