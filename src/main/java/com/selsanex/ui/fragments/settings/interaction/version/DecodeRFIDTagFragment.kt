/*
 * Lets staff check how a library tag encodes an item's barcode: the user types the barcode, picks
 * one of three tag formats, and scans. Each scan button stores its format in tagFormat and calls
 * startScan, which registers this fragment as the MainActivity tag handler, shows a waiting dialog
 * and enables NFC dispatch. When a tag arrives in onTagDiscovered, the fragment reads it over
 * NfcV, decodes the reply with TagDecoder in the stored format and compares the decoded identifier
 * with the typed text. The outcome goes to matchedFormat, or to a critical status message on
 * failure, and dismissing the fragment turns dispatch off.
 */
package com.selsanex.ui.fragments.settings.interaction.version

import android.content.DialogInterface
import android.nfc.Tag
import android.nfc.tech.NfcV
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.selsanex.core.datamodels.LibraryTagFormat
import com.selsanex.sandiego.R
import com.selsanex.ui.activities.main.MainActivity
import app.databinding.FragmentDecodeRFIDTagBinding
import com.afollestad.materialdialogs.MaterialDialog as DialogBuilder
import java.util.Locale
import app.logging.CheckoutUtils
import nfc.NfcTagListener
import nfc.TagDecoder
import app.ui.util.StatusTone
import app.ui.util.ViewUtils
import app.ui.util.KeyboardUtils
import app.rating.DialogMessage

class DecodeRFIDTagFragment : DialogFragment(), NfcTagListener {

    // Raw command sent to the tag; the reply is decoded in the chosen tag format
    private val commandByte: Byte = 0x02
    private val commandArg = 0x23.toByte()
    private val commandLength = 0x15.toByte()

    private lateinit var binding: FragmentDecodeRFIDTagBinding
    /**
     * Defaults to the 3M format, but each scan button overwrites it before scanning, so decoding
     * uses the format of the button pressed last.
     */
    private var tagFormat = LibraryTagFormat.ALPHANUMERIC_3M
    /**
     * Holds the current waiting dialog so that every result path can dismiss it; it stays null
     * until the first scan.
     */
    private var scanDialog: DialogBuilder? = null

    override fun getTheme() = R.style.AppTheme_Dialog_FullScreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDecodeRFIDTagBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner

            toolbar.apply {
                setNavigationOnClickListener { exit() }
                val helpItem = menu.findItem(R.id.action_help)
                helpItem.setOnMenuItemClickListener {
                    openHelp()
                    true
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).nfcTagHandler = this
        (requireActivity() as MainActivity).isNfcEnabled()

        ViewUtils.attachClickHandler(binding.scan3MButton) {
            tagFormat = LibraryTagFormat.ALPHANUMERIC_3M
            startScan()
        }
        ViewUtils.attachClickHandler(binding.scanISO2Button) {
            tagFormat = LibraryTagFormat.ISO_28560_2
            startScan()
        }
        ViewUtils.attachClickHandler(binding.scanISO3Button) {
            tagFormat = LibraryTagFormat.ISO_28560_3
            startScan()
        }
        ViewUtils.attachClickHandler(binding.resetButton) { exit() }
    }

    /** Closing the decoder stops the tag dispatch that startScan enabled. */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (requireActivity() as MainActivity).disableNfcDispatch()
    }

    /** How to use the decoder: type the item's barcode, then try each tag format until one matches. */
    private fun openHelp() {
        KeyboardUtils.showDialog(
            requireContext(),
            DialogMessage(
                "Help",
                "1. Turn on NFC.\n2. Enter the barcode of the item.\n3. Click on the Check 3M alphanumeric button.\n4. Scan the tag.\n5. If it matches, send Bookwise the screenshot. If not, then repeat the Step 3 and 4 for other 2 tag formats until matches.\n6. If none of the tag format matches, contact Bookwise for further support."
            ),
            null
        )
    }

    /**
     * Re-registers this fragment before each scan in case the activity's handler was replaced
     * after onViewCreated. If NFC is off, it shows a status message on the reset button and opens
     * no dialog and enables no dispatch.
     */
    fun startScan() {
        (requireActivity() as MainActivity).nfcTagHandler = this

        if ((requireActivity() as MainActivity).isNfcEnabled()) {
            val dialog = DialogBuilder(requireContext())
            // Not cancelable, so the dialog closes only through its negative button or a dismiss
            // from the result methods.
            dialog.cancelable(false)
            // On dismissal, this fragment is set again as the activity's tag handler.
            dialog.onDismiss {
                (this@DecodeRFIDTagFragment.requireActivity() as MainActivity).nfcTagHandler = this@DecodeRFIDTagFragment
            }
            scanDialog = dialog

            val message = "Matching $tagFormat"
            val title = "Scan the tag"
            if (CheckoutUtils.isNotNullOrBlank(title)) {
                dialog.title(text = title)
            }
            dialog.message(text = message)
            // The negative button dismisses through scanDialog, the same reference that the result
            // methods use.
            dialog.negativeButton(text = null, click = { scanDialog?.dismiss() })
            dialog.onDismiss { it.dismiss() }
            dialog.show()
            (this@DecodeRFIDTagFragment.activity as MainActivity).enableNfcDispatch()
        } else {
            ViewUtils.showStatusMessage(binding.resetButton, "Please turn on NFC first", StatusTone.CRITICAL)
        }
    }

    /**
     * Invoked through NfcTagListener with the discovered tag. Example: with the 3M format chosen,
     * a decoded primaryIdentifier "AB123" and the typed text " ab123 " both become "ab123" after
     * trimming and lowercasing with Locale.ROOT, so the screen shows MATCHED ALPHANUMERIC_3M.
     */
    override fun onTagDiscovered(tag: Tag) {

        val nfcv = NfcV.get(tag)
        try {
            nfcv.connect()

            if (nfcv.isConnected) {
                // The connection is closed as soon as the reply arrives, before decoding. A
                // decoder exception still reaches the catch block, which closes again inside
                // runCatching so errors from a closed or never-opened connection are ignored.
                val result = nfcv.transceive(byteArrayOf(this.commandByte, this.commandArg, 0x00, this.commandLength))
                nfcv.close()
                val decodedResult = TagDecoder().decode(result, tagFormat)

                val foundUserInputID = decodedResult.primaryIdentifier
                val id = binding.textId.text?.trim()
                val idString = id.toString().lowercase(Locale.ROOT)

                setSuccessState(foundUserInputID.lowercase(Locale.ROOT) == idString)
            } else {
                setErrorState()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            runCatching { nfcv?.close() }
            setErrorState()
        }

        // Runs on every path, so the waiting dialog closes whichever branch was taken.
        scanDialog?.dismiss()
    }

    /**
     * Writes the outcome into matchedFormat. On a match, the when prefixes the enum name of the
     * chosen format, so an ISO 28560-2 match reads MATCHED ISO_28560_2.
     */
    fun setSuccessState(matched: Boolean) {
        scanDialog?.dismiss()
        binding.matchedFormat.text = if (matched) {
            when (tagFormat) {
                LibraryTagFormat.ALPHANUMERIC_3M -> "MATCHED " + LibraryTagFormat.ALPHANUMERIC_3M.name
                LibraryTagFormat.ISO_28560_2 -> "MATCHED " + LibraryTagFormat.ISO_28560_2.name
                LibraryTagFormat.ISO_28560_3 -> "MATCHED " + LibraryTagFormat.ISO_28560_3.name
            }
        } else {
            "Not Matched. Check for another tag format."
        }
    }

    /**
     * Overrides the listener's error hook: it shows a critical message anchored on the reset
     * button, then closes the waiting dialog.
     */
    override fun setErrorState() {
        ViewUtils.showStatusMessage(binding.resetButton, "Error scanning tag. Please move the device back and forth and try again",
            StatusTone.CRITICAL)
        scanDialog?.dismiss()
    }

}
