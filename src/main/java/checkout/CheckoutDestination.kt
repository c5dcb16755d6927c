package checkout

import com.selsanex.core.datamodels.BibAvailabilityFormat

/** A screen that checks out the format the user picks (the camera checkout). */
interface CheckoutDestination {
    fun onFormatSelected(format: BibAvailabilityFormat)
}
