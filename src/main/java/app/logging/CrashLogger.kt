package app.logging

import app.crash.CrashReporter

/**
 * The RFID checkout's log of one flow: lines are gathered in [text] and written to the crash
 * reports' log (through [logger]) when the flow ends. DI builds it around the crash reporter.
 */
class CrashLogger(val logger: CrashReporter) {
    var text: String = ""
}
