package callbacks

import android.nfc.NfcAdapter
import android.nfc.Tag
import com.selsanex.ui.activities.main.MainActivity

/**
 * Reader mode's tags go to the screen that waits for one (MainActivity.nfcTagHandler).
 */
class NfcReaderCallback(private val activity: MainActivity) : NfcAdapter.ReaderCallback {
    override fun onTagDiscovered(tag: Tag) {
        activity.runOnUiThread { activity.nfcTagHandler?.onTagDiscovered(tag) }
    }
}
