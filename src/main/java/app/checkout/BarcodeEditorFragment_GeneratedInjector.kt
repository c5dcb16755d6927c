package app.checkout

/** What Hilt's component gives BarcodeEditorFragment (TalroToFragment asks it on attach). */
interface BarcodeEditorFragment_GeneratedInjector {
    fun onStateChanged()
}
