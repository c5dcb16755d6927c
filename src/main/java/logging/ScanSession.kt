package logging

/** A run of tag scans in the RFID checkout (kept by its view model; nothing reads it yet). */
class ScanSession
