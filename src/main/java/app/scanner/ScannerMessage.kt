package app.scanner

import app.ui.util.StatusTone

/** A message the scanner shows about a scan, with the tone of its snackbar (null: the default). */
data class ScannerMessage(val message: String?, val tone: StatusTone?)
