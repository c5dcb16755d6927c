package com.selsanex.ui.fragments.settings.interaction.preferredlocations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.selsanex.core.datamodels.BranchData
import com.selsanex.core.datamodels.Outcome
import com.selsanex.sandiego.R
import com.selsanex.ui.viewhelpers.bindingadapters.Refreshable
import app.strings.ErrorStringKey
import app.strings.LocalizableError
import app.strings.LocationKey
import app.settings.preferredlocations.BrandingProvider
import app.settings.preferredlocations.CannotRemoveLocationDialog
import app.settings.preferredlocations.ChooseLocationProvider
import app.settings.preferredlocations.LocationAction
import app.settings.preferredlocations.PreferredLocationsTitle
import app.settings.preferredlocations.RemoveLocationDialog
import app.settings.preferredlocations.UpdatePreferredLocationsContinuation
import app.features.LocalizedStrings
import app.features.Translator
import app.rating.DialogMessage
import app.prefs.UserPreferences
import app.network.LocationDataSource
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.support.CheckoutRouter
import app.data.ListState
import app.data.converter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the saved preferred branch codes and derives the selected and unselected branch lists from
 * the library's full branch list.
 */
class PreferredLocationsViewModel(
    val stringResolver: LocalizedStrings,
    private val dataSource: LocationDataSource,
    private val sharedPreferenceStorage: UserPreferences,
    messageProvider: ManualDismissHandler,
    val libraryInformationProvider: CheckoutRouter
) : ViewModel(), Translator by stringResolver,
    DismissHandler by messageProvider,
    Refreshable {

    var selectedBranch: BranchData? = null
    var branchList: List<BranchData> = listOf()

    private val branchListState = MutableLiveData<ListState<List<BranchData>>>(ListState.Idle)
    val branchListStateDerived = branchListState.map(ListState<List<BranchData>>::converter)

    private val branchesData = MutableLiveData<List<BranchData>>()
    val branchesLiveData: LiveData<List<BranchData>> = branchesData
    private val filteredBranches = MutableLiveData<List<BranchData>>()
    val filteredBranchesData: LiveData<List<BranchData>> = filteredBranches
    private val errorMessage = MutableLiveData<String>()
    val errorMessageData: LiveData<String> = errorMessage

    val addLocationAction by lazy(PreferredLocationsTitle(this))
    val removeLocationAction by lazy(ChooseLocationProvider(this))
    val saveAction by lazy(BrandingProvider(this))
    val addressAction: DialogMessage by lazy(RemoveLocationDialog(this))
    val removeAddressAction: DialogMessage by lazy(CannotRemoveLocationDialog(this))

    /**
     * Read once at construction. update() keeps it in step with what is stored.
     */
    var selectedCodes = sharedPreferenceStorage.preferredLocationIdentifiers.orEmpty()
    val isLoading = MutableLiveData<Boolean>(false)
    val isLoadingData: LiveData<Boolean> = isLoading
    val branchNamesLiveData: LiveData<List<BranchData>> = branchesLiveData.map { it }

    val saveResult = MutableLiveData<Boolean>()
    val saveResultData: LiveData<Boolean> = saveResult

    /**
     * Loading starts as soon as the view model is created, and the state stays Loading until
     * load() finishes.
     */
    init {
        branchListState.value = ListState.Loading
        viewModelScope.load()
    }

    fun applyBranchAction(action: LocationAction, branch: BranchData) {
        val updatedList = when (action) {
            // Null only when the branch has no code, because adding to the copied list returns
            // true.
            LocationAction.ADD -> branch.code?.let {
                sharedPreferenceStorage.preferredLocationIdentifiers.orEmpty().toMutableList()
                    .takeIf { list -> list.add(it) }
            }
            // Replaces the first stored occurrence of the selected branch's code and keeps its
            // position. For example, [A, B, C] with B selected and new code D gives [A, D, C]. The
            // result is null if the selected code is not stored.
            LocationAction.EDIT -> branch.code?.let { newCode ->
                sharedPreferenceStorage.preferredLocationIdentifiers.orEmpty().toMutableList().takeIf { list ->
                    val index = list.indexOfFirst { it == selectedBranch?.code }
                    if (index >= 0) {
                        list[index] = newCode
                    }
                    index >= 0
                }
            }
            // Removes the first occurrence. The result is null if the code is not stored.
            LocationAction.DELETE -> branch.code?.let {
                sharedPreferenceStorage.preferredLocationIdentifiers.orEmpty().toMutableList()
                    .takeIf { list -> list.remove(it) }
            }
        }

        when (updatedList) {
            // A null result means nothing is saved and only a generic error is shown.
            null -> errorMessage.value = LocalizableError(ErrorStringKey.UNKNOWN_ERROR.key).localize(this)
            else -> {
                // Cleared again inside update() once the codes are stored.
                isLoading.value = true
                viewModelScope.update(updatedList)
            }
        }
    }

    // Refresh selectable unselected branches
    private fun refreshUnselectedBranches() {
        filteredBranches.value = branchList.filterNot { branch ->
            selectedCodes.any { it == branch.code }
        }
    }

    // Refresh selected branches
    private fun updateSelectedBranches() {
        // Order follows selectedCodes, not branchList. Stored codes with no matching branch are
        // dropped, and an empty result shows the no-location state.
        val selectedBranches = selectedCodes.mapNotNull { code -> branchList.find { it.code == code } }
        branchesData.value = selectedBranches
        branchListState.value = when (selectedBranches.isNotEmpty()) {
            true -> {
                ListState.Success(selectedBranches)
            }
            else -> {
                ListState.Error(getStringOrPlaceholder(LocationKey.NO_LOCATION_FOUND.key), R.drawable.ic_location_icon)
            }
        }
    }

    private suspend fun loadBranchAddresses() {
        // If getLocations() fails, branch addresses are left untouched.
        branchList = libraryInformationProvider.getInformation()?.branchList.orEmpty()
        val outcome = dataSource.getLocations()
        if (outcome is Outcome.Success) {
            // Keyed by location id. Entries without an id are skipped, and for duplicate ids the
            // last one wins.
            val locations = outcome.value.mapToData().mapNotNull { data -> data.id?.let { it to data } }.toMap()
            branchList.forEach { branch ->
                branch.address = branch.code?.let { locations[it] }?.address?.shortLocationAddress()
            }
        }
    }

    /**
     * Saves the codes on the account (UpdatePreferredLocationsContinuation), then notifyLocationsChanged
     * sets saveResult, which tells the fragment to refresh and reload both lists from the new codes.
     */
    private fun CoroutineScope.update(branchCodes: List<String>) = launch {
        UpdatePreferredLocationsContinuation(this@PreferredLocationsViewModel, branchCodes)(this)
    }

    // The names the save and load continuations use.
    val locationsApi get() = dataSource
    val listState get() = branchListState
    val userPreferences get() = sharedPreferenceStorage
    var currentLocations by ::selectedCodes
    val errorEvent get() = errorMessage
    suspend fun updateBranchList() = loadBranchAddresses()
    fun notifyLocationsChanged() { saveResult.value = true }
    fun refreshPreferredLocations() {
        refreshUnselectedBranches()
        updateSelectedBranches()
    }

    /**
     * Addresses must load first, because both derived lists read branchList.
     */
    private fun CoroutineScope.load() = launch {
        loadBranchAddresses()
        refreshUnselectedBranches()
        updateSelectedBranches()
    }

    /** Rows the add/edit dialog lists (PreferredLocationActionFragment fills it). */
    val branches = mutableListOf<BranchData>()

    /**
     * Another location can be added only while fewer than three are chosen and fewer than the
     * library has branches (no library information counts as no branches).
     */
    val canAddLocation: LiveData<Boolean> = branchesLiveData.map {
        it.size < 3 && it.size < libraryInformationProvider.getInformation()?.branchList.orEmpty().size
    }

    fun localize(key: String) = getStringOrPlaceholder(key)

    override fun refresh() {
        branchListState.value = ListState.Loading
        viewModelScope.load()
    }

}
