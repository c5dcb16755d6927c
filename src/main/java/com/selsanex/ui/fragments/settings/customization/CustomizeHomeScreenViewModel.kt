/*
 * Holds the home section list edited on the customization screen. At construction it applies the
 * stored visibility and position to the default sections, sorts them with PositionComparator,
 * publishes them through homeList and keeps copies in items, the list that edits act on.
 * hasUnsavedChanges compares items with savedState, a snapshot of header and visibility pairs.
 * save renumbers and stores items, refreshes that snapshot and posts message.
 */
package com.selsanex.ui.fragments.settings.customization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selsanex.core.datamodels.HomeCustomizationDataModel
import app.support.CheckoutRouter
import events.Event
import common.PreferenceSource
import app.home.customization.CustomizeHomeTitleProvider
import app.home.customization.CustomizeSuccessMessageProvider
import app.home.customization.DefaultSectionsProvider
import app.home.customization.ExitDialogModelProvider
import app.home.customization.IsBlogPostsEnabled
import app.home.customization.IsEventsEnabled
import app.home.customization.IsNewsEnabled
import app.home.customization.IsOnlineResourcesEnabled
import app.home.customization.IsRateShelvesEnabled
import app.home.customization.PositionComparator
import app.home.customization.PrimaryBrandColorProvider
import app.home.customization.SaveChangesLabelProvider
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.features.LibraryFeatures
import app.features.LocalizedStrings
import app.features.Translator
import app.prefs.UserPreferences

/**
 * DismissHandler and Translator are implemented by delegating to dismissProvider and
 * stringStorage.
 */
class CustomizeHomeScreenViewModel(
    stringStorage: LocalizedStrings,
    dismissProvider: ManualDismissHandler,
    private val sharedPreferenceStorage: UserPreferences,
    preferenceSource: CheckoutRouter,
    featureFlagProvider: LibraryFeatures
) : ViewModel(), DismissHandler by dismissProvider, Translator by stringStorage {
    private val preferenceSource: PreferenceSource = preferenceSource
    private val defaultHomeItems by lazy(CustomizeHomeTitleProvider(stringStorage))
    private val fallbackHomeItems by lazy(SaveChangesLabelProvider(stringStorage))
    /**
     * These are kept as Lazy objects rather than delegated properties, so readers go through
     * .value and each one is computed on first read.
     */
    val eventsEnabled = lazy(IsEventsEnabled(this))
    val onlineResourcesEnabled = lazy(IsOnlineResourcesEnabled(featureFlagProvider, this))
    val blogPostsEnabled = lazy(IsBlogPostsEnabled(featureFlagProvider, this))
    val newsEnabled = lazy(IsNewsEnabled(featureFlagProvider, this))
    val ratingShelfEnabled = lazy(IsRateShelvesEnabled(featureFlagProvider))
    val defaultPosition: Int? by lazy(PrimaryBrandColorProvider(this))
    val saveSuccessMessage = lazy(CustomizeSuccessMessageProvider(stringStorage))
    /**
     * Null entries from the provider are dropped.
     */
    private val defaultSections: List<HomeCustomizationDataModel> by lazy { DefaultSectionsProvider(this)().filterNotNull() }
    val exitDialogMessage by lazy(ExitDialogModelProvider(this))
    var selectedIndex = 0

    private val _homeList = MutableLiveData<List<HomeCustomizationDataModel>>()
    val homeList: LiveData<List<HomeCustomizationDataModel>> = _homeList

    private val _savedList = MutableLiveData<List<HomeCustomizationDataModel>>()
    val savedList: LiveData<List<HomeCustomizationDataModel>> = _savedList

    private val _message = MutableLiveData<Event<Boolean>>()
    val message: LiveData<Event<Boolean>> = _message

    var items: List<HomeCustomizationDataModel> = emptyList()

    init {
        val sections = defaultSections
        val savedSections = sharedPreferenceStorage.getHomeCustomizationSettings2()
        // Apply the stored visibility and order to the default sections
        sections.forEach { item ->
            val saved = savedSections?.find { it.header == item.header }
            if (saved != null) {
                item.isVisible = saved.isVisible
                item.position = saved.position
            }
        }
        _homeList.value = sections.sortedWith(PositionComparator())
        // These are copies, so edits to items do not change the objects already published through
        // homeList.
        items = (_homeList.value ?: emptyList()).map { it.copy() }.toMutableList()
    }

    fun updatePositions() {
        // For example, a list reordered to B, A, C gets positions 0, 1 and 2 in that order.
        items.forEachIndexed { index, item -> item.position = index }
    }

    // The names the section actions use for the edited list, the focused row and the renumbering.
    var sections by ::items
    var selectedPosition by ::selectedIndex
    val sectionsLiveData get() = _homeList
    fun refreshPositions() = updatePositions()
    val libraryInformationProvider get() = preferenceSource

    /**
     * Returns a new random UUID string on each call.
     */
    fun createSectionId() = java.util.UUID.randomUUID().toString()

    /** The order and visibility last stored (or the defaults), to tell unsaved edits from saved ones. */
    private var savedState = items.map { it.header to it.isVisible }

    /**
     * Changing any section's order or visibility makes this true, and changing it back to the
     * snapshot makes it false again.
     */
    fun hasUnsavedChanges() = items.sortedWith(PositionComparator()).map { it.header to it.isVisible } != savedState

    /** Stores the edited order and visibility; message tells the screen the save succeeded. */
    fun save() {
        // Runs first so the stored positions follow the current list order.
        updatePositions()
        // Copies are stored, so later edits to items do not reach them.
        sharedPreferenceStorage.saveHomeCustomizationSettings(items.map { it.copy() })
        savedState = items.map { it.header to it.isVisible }
        _message.value = Event(true)
    }
}
