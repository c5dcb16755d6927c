/*
 * Callbacks for selecting a bib, a bib id, or one availability format of bib data.
 */
package app.search

import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.SearchBibData

interface SearchBibListener {
    fun onBibSelected(bib: String)
    fun onAvailabilitySelected(bibData: SearchBibData, format: BibAvailabilityFormat)
    fun onBibIdSelected(bibId: String)
}
