/*
 * Holds the detail screen's state: the message LiveData the fragment fills, the preferences that
 * keep read times, and a relative time formatter. String lookups and dismiss handling are
 * delegated to the injected objects.
 */
package com.selsanex.ui.fragments.librarymessage.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selsanex.core.datamodels.SystemMessageData
import dismiss.DismissHandler
import dismiss.ManualDismissHandler
import app.features.LocalizedStrings
import app.features.Translator
import java.util.Locale
import app.prefs.UserPreferences
import app.strings.SavedLocaleProvider
import app.timeago.RelativeTimeFormatter

class LibraryMessageDetailViewModel(
    localeProvider: SavedLocaleProvider,
    stringSource: Translator,
    val sharedPreferenceStorage: UserPreferences,
    translation: ManualDismissHandler,
) : ViewModel(), Translator by stringSource, DismissHandler by translation {
    /**
     * The device default locale is used when the saved locale is null.
     */
    val localeManager = RelativeTimeFormatter(this, localeProvider.locale ?: Locale.getDefault())
    val systemMessageLiveData = MutableLiveData<SystemMessageData>()

}
