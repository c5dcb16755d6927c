package nfc

/**
 * What [NfcTagHandler] does with the next tag: READ reads and decodes it, WRITE deactivates the
 * security of the tag read last.
 */
enum class NfcMode {
    READ,
    WRITE
}
