/*
 * Holds the state of the feedback input screen: the feeling options, the free text, and derived
 * flags for submitting, loading and error messages. The option list is built in init from every
 * Sentiment value and replaced as a whole on each selection, and selectedFeeling is derived from
 * it. isSubmitEnabled merges selectedFeeling and inputText, so a change to either can recompute
 * it. Errors written to error are turned into text through the localized strings. Dismissal is
 * delegated to the injected DismissHandler.
 */
package com.selsanex.ui.fragments.feedback.input

import android.text.InputType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.support.CheckoutRouter
import common.DeviceInfo as DeviceScreen
import events.Event
import common.AppNameProvider as EventTracker
import dismiss.DismissHandler
import app.strings.LocalizableError
import extensions.capitalizeFirst
import app.feedback.input.BrandColorResolver
import app.feedback.input.BuildFeedbackParams
import app.feedback.input.FeedbackFeelingOption
import app.feedback.input.FeelingSelectionListener
import app.feedback.input.IsValidFeedbackPredicate
import app.feedback.input.ResolveHintText
import app.feedback.input.Sentiment
import app.feedback.input.SubmitButtonTextResolver
import app.feedback.FeedbackRepository as FeatureFlags
import app.features.LocalizedStrings
import app.prefs.UserPreferences
import app.ui.util.ActionObserver
import app.ui.util.CombinedLiveDataUpdater
import java.util.Locale

class FeedbackInputViewModel(
    val translator: LocalizedStrings,
    val appInfo: EventTracker,
    @JvmField val deviceInfo: DeviceScreen,
    val libraryRepository: CheckoutRouter,
    dismissHandler: DismissHandler,
    val feedbackRepository: FeatureFlags,
    @JvmField val preferences: UserPreferences,
    ) : ViewModel(), FeelingSelectionListener, DismissHandler by dismissHandler {
    /**
     * This is set by the fragment from its navigation arguments after construction and is null
     * until then.
     */
    @JvmField var category: String? = null
    val titleLive = MutableLiveData<String>()
    @JvmField val title: LiveData<String> = titleLive

    val feelingItems by lazy(BuildFeedbackParams(this))
    private val _feelingsLive = MutableLiveData<List<FeedbackFeelingOption>?>()
    val feelingsLive: LiveData<List<FeedbackFeelingOption>?> = _feelingsLive
    /**
     * Emits null when nothing is selected or the list is null; if several options are marked
     * selected, the first one wins.
     */
    val selectedFeeling = feelingsLive.map { feelings -> feelings?.firstOrNull { it.isSelected } }
    val hintText by lazy(ResolveHintText(this))
    val maxLength = 4000
    @JvmField val inputText = MutableLiveData<String>()
    /**
     * The input accepts plain text across multiple lines and capitalizes the start of each
     * sentence.
     */
    @JvmField val inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
    val dismissLabels by lazy(SubmitButtonTextResolver(this))

    // Recomputed whenever either the selected feeling or the feedback text changes
    @JvmField val isSubmitEnabled: LiveData<Boolean> = run {
        val combiner = IsValidFeedbackPredicate
        val mediator = MediatorLiveData<Boolean>()
        val update = CombinedLiveDataUpdater(mediator, combiner, selectedFeeling, inputText)
        // Sources are added only here, and the mediator has no value until it is observed and one
        // of these sources emits.
        for (source in listOf(selectedFeeling, inputText)) {
            mediator.addSource(source, ActionObserver(update))
        }
        mediator
    }

    /**
     * Each submission is wrapped in an Event, so the fragment's EventObserver passes it to its
     * handler.
     */
    val feedbackSubmitted = MutableLiveData<Event<Unit>>()
    val events: LiveData<Event<Unit>> = feedbackSubmitted

    @JvmField val isLoading = MutableLiveData(false)
    val inProgressLive: LiveData<Boolean> = isLoading

    @JvmField val error = MutableLiveData<LocalizableError>()
    /**
     * Each new error is localized with translator at the time it arrives, not when it was created.
     */
    val resultMessage = error.map { it.localize(translator) }

    val submitLabels by lazy(BrandColorResolver(this))

    init {
        // One unselected option per feeling, titled by its localized "feedbackFeeling<Id>" string
        _feelingsLive.value = Sentiment.values().map { sentiment ->
            val id = sentiment.id
            // For example, a sentiment with id "happy" gives the key "feedbackFeelingHappy",
            // because the first letter is capitalized in the default locale.
            val key = "feedbackFeeling" + id.capitalizeFirst(Locale.getDefault())
            FeedbackFeelingOption(id, translator.getString(key), false)
        }
    }

    override fun onFeelingSelected(feeling: FeedbackFeelingOption) {
        // The list is rebuilt, not changed in place, so observers receive a new list. Every option
        // whose id matches is selected and all others are cleared. For example, picking B from [A
        // selected, B] gives [A unselected, B selected]. If the current value is null, it stays
        // null.
        _feelingsLive.value = _feelingsLive.value?.map {
            FeedbackFeelingOption(it.id, it.title, it.id == feeling.id)
        }
    }
}
