package nfc

import android.nfc.Tag

interface NfcTagListener {
    fun onTagDiscovered(tag: Tag)
    fun onReset()
}
