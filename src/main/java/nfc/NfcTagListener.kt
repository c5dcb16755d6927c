package nfc

import android.nfc.Tag

interface NfcTagListener {
    fun onTagDiscovered(tag: Tag)
    /** The reader starts over (a new tag is expected); nothing by default. */
    fun onReset() {}

    /** A tag could not be read; nothing by default. */
    fun setErrorState() {}
}
