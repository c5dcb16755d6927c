package borrowing

import app.features.LibraryFeature
import app.features.LibraryFeatures
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingViewModel
import common.ViewState
import kotlinx.coroutines.CoroutineScope
import com.selsanex.core.datamodels.Outcome

/** The signed-in user's name (the account switch's initials); empty without one. */
class AccountNameInitializer(private val viewModel: BorrowingViewModel) : () -> String {
    override fun invoke(): String = viewModel.sharedPreferenceStorage.userDisplayName.orEmpty()
}

/** The borrowing rows loaded when first read (null before a load ended). */
class CachedValueInitializer(private val viewModel: BorrowingViewModel) : () -> BorrowingData? {
    override fun invoke(): BorrowingData? = (viewModel.borrowingResource.value as? ViewState.Success)?.data
}

/** The account switch in the toolbar: the MULTIPLE_ACCOUNTS flag. */
class AccountSwitchFlagInitializer(private val featureFlagProvider: LibraryFeatures) : () -> Boolean {
    override fun invoke(): Boolean = featureFlagProvider.isEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)
}

/**
 * Loads the account's borrowing summary and publishes the rows with its counts; without a summary
 * (an error) the rows come without counts, each page still opens.
 */
class BorrowingLoadBlock(private val viewModel: BorrowingViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val summary = (viewModel.accountDataSource.getBorrowingSummary() as? Outcome.Success)?.value
        viewModel.borrowingResource.value = ViewState.Success(viewModel.repository.getBorrowingData(summary))
    }
}
