package results

/**
 * What the scanner's result stream carries: the analyzer's outcome for a frame, or the scanner
 * message a result was turned into (app.scanner.ScannerMessage).
 */
typealias ScanResult = Any
