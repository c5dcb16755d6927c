package shelves

import app.features.LibraryFeature
import app.features.LibraryFeatures
import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.mainfragments.shelves.MyShelvesViewModel
import common.ViewState
import kotlinx.coroutines.CoroutineScope

/** The signed-in user's name (the account switch shows its initials); empty without one. */
class ShelfListsInitializer(private val viewModel: MyShelvesViewModel) : () -> String {
    override fun invoke(): String = viewModel.sharedPreferenceStorage.userDisplayName.orEmpty()
}

/** The shelves the screen counts, in the order it lists them. */
class ShelfCountsInitializer(private val viewModel: MyShelvesViewModel) : () -> List<String> {
    override fun invoke(): List<String> = listOf("for_later", "in_progress", "completed")
}

/** Each counted shelf's translated title, by shelf name (a shelf without a title key keeps its name). */
class ShelfRowsInitializer(private val viewModel: MyShelvesViewModel) : () -> Map<String, String> {
    override fun invoke(): Map<String, String> = listOf("for_later", "in_progress", "completed").associateWith { name ->
        com.selsanex.core.datamodels.Shelve(name, 0).nameKey()?.let { viewModel.getStringOrPlaceholder(it.key) } ?: name
    }
}

/** The account switch in the toolbar: the MULTIPLE_ACCOUNTS flag. */
class ShelvesEnabledInitializer(private val featureFlagProvider: LibraryFeatures) : () -> Boolean {
    override fun invoke(): Boolean = featureFlagProvider.isEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)
}

/**
 * Loads the user's shelves: the summary (shelf counts) as the screen's state, and the completed
 * shelf's titles as its dashboard section (the rate-what-you-read carousel). An error keeps the
 * state as it was.
 */
class ShelvesCoroutine(private val viewModel: MyShelvesViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val outcome = viewModel.bibRepository.getShelvesInfo()
        if (outcome is Outcome.Success) {
            viewModel.shelvesInfo = outcome.value
            viewModel.shelvesInfoState.value = ViewState.Success(outcome.value)
            viewModel.dashboardSection.value = outcome.value.createDashboardSection(viewModel.sharedPreferenceStorage, null)
        }
    }
}
