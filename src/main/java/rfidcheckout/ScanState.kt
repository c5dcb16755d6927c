package rfidcheckout

/**
 * The RFID checkout's step: Idle (waiting for a tag), Scanning, Pausing, Completed (item checked out),
 * Done (finished) and Leaving (asked to leave).
 */
enum class ScanState {
    Idle,
    Scanning,
    Pausing,
    Completed,
    Done,
    Leaving
}
