package results

import app.scanner.ScannerMessage

/** What the scanner's result stream carries: the message a scan was turned into. */
typealias ScanResult = ScannerMessage
