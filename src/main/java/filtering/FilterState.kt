package filtering

import com.selsanex.core.datamodels.DashboardDataModel

/** The events filter sheet: loading the dashboard, its filters shown, closed (with the dashboard it leaves), or failed. */
sealed class FilterState {
    object Loading : FilterState()

    object Loaded : FilterState()

    data class Dismissed(val dashboard: DashboardDataModel?) : FilterState()

    data class Error(val message: String) : FilterState()
}
