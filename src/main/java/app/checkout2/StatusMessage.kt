/*
 * Gives each checkout status a fixed log text. The text property returns the same string as value,
 * so either can be read. Several texts contain the literal marker "(message)". Nothing in this
 * enum replaces that marker, so any detail has to be put in by whoever logs the text.
 */
package app.checkout2

public enum class StatusMessage(public val value: String) {
    /**
     * Texts ending in "-> (message)" keep that marker verbatim.
     */
    IS_SET_CHECKOUT_ENABLED("Set Support enabled -> (message)"),
    DEACTIVATION_REQUIRED("Deactivate Security required"),
    DEACTIVATION_NOT_REQUIRED("Deactivate Security NOT required"),
    BEGIN_TAG_READING("Begin Tag reading  -> (message)"),
    TAG_READING_ERROR("Error in reading tag"),
    BARCODE_SCANNED("Barcode scanned  -> (message)"),
    BARCODE_NOT_FOUND("Barcode not found -> (message)"),
    CHECKED_OUT("Checked out  -> (message)"),
    CHECKED_OUT_ERROR("Checked out error  -> (message)"),
    TAG_ALREADY_CHECKED_IN_ERROR("Tag already checked out"),
    TAG_DEACTIVATION_ERROR("Error in deactivating -> (message)"),
    TAG_DEACTIVATION_NOT_MATCHED_ERROR("Error in deactivating tag - Tag not matched"),
    TAG_DEACTIVATED_SUCCESSFULLY("Tag Deactivated Successfully"),
SUCCESSFUL_FLOW("Successful flow");

    /** The same text, under the name the RFID checkout's log reads. */
    val text: String get() = value
}
