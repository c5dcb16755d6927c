/*
 * Builds a sheet from its arguments and hands the title and format to BibActionViewModel. It wires
 * both shelf buttons to that view model and shows its status streams in the views. Each shelf
 * status it emits notifies the host through the callback and, when a key is set, through a
 * fragment result.
 */
package availability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.d_2
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.SearchBibData
import com.selsanex.core.datamodels.ShelfType
import com.selsanex.sandiego.R
import com.selsanex.ui.viewhelpers.bibactions.BibActionViewModel
import kotlinx.coroutines.launch
import savedsearch.BaseSheetFragment

/**
 * A result's availability, format by format, and its shelf buttons: a tap adds the title to that
 * shelf, moves it there from the other one, or takes it off the shelf it is on. The title comes in
 * the arguments ("bibData", "availabilityData"); preselectedFormat, when set, wins over the latter.
 */
class BibAvailabilityDialog : BaseSheetFragment() {
    var onActionCompleted: (() -> Unit)? = null
    var preselectedFormat: BibAvailabilityFormat? = null
    var filterModel: Boolean = false
    /**
     * When set, every shelf status is also posted as a fragment result under this key, with
     * "shelfChanged" set to true.
     */
    var requestKey: String? = null

    private val viewModel: BibActionViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bib_availability_dialog, container, false)
        // Missing arguments read as an empty bundle, so the title and format come out null instead
        // of throwing.
        val args = arguments ?: Bundle()
        val bib = BundleCompat.getParcelable(args, "bibData", SearchBibData::class.java)
        val format = preselectedFormat ?: BundleCompat.getParcelable(args, "availabilityData", BibAvailabilityFormat::class.java)
        viewModel.setSearchBibData(bib)
        viewModel.setAvailabilityFormat(format)

        view.requireViewById<TextView>(R.id.bibTitle).text = bib?.title
        // One line per available format, as "metadata: value"; no title or no formats gives empty
        // text.
        view.requireViewById<TextView>(R.id.availabilityText).text =
            bib?.availableFormats.orEmpty().joinToString("\n") { "${it.formatMetadata}: ${it.value}" }
        val forLater = view.requireViewById<Button>(R.id.forLaterButton)
        val completed = view.requireViewById<Button>(R.id.completedButton)
        val status = view.requireViewById<TextView>(R.id.shelfStatusText)
        forLater.setOnClickListener { viewModel.saveToShelf(ShelfType.FOR_LATER) }
        completed.setOnClickListener { viewModel.saveToShelf(ShelfType.COMPLETED) }
        // Labels arrive as functions that produce text; a null status clears the button text.
        viewModel.forLaterStatus.observe(viewLifecycleOwner) { forLater.text = it?.invoke() }
        viewModel.completedStatus.observe(viewLifecycleOwner) { completed.text = it?.invoke() }
        // Only the message half of the pair is shown.
        viewModel.shelfStatus.observe(viewLifecycleOwner) { (_, message) ->
            status.text = message
            onActionCompleted?.invoke()
            requestKey?.let { setFragmentResult(it, bundleOf("shelfChanged" to true)) }
        }
        // Tied to the view's lifecycle, so the load is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.loadShelfItem() }
        d_2.D(this)
        return view
    }
}
