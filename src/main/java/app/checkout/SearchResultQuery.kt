package app.checkout

import androidx.lifecycle.LiveData
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.SearchBibData

/** What the checkout found for the scanned barcode, as the screen names it: the bib's title (null before a find). */
fun LiveData<Pair<SearchBibData, BibAvailabilityFormat>?>.getQuery(): String? = value?.first?.title
