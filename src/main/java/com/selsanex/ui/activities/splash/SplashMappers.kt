package com.selsanex.ui.activities.splash

import app.features.Translator
import app.network.LoadError
import app.strings.ErrorStringKey
import com.google.android.play.core.appupdate.d_2
import com.selsanex.core.datamodels.SessionData

/** The start screen's texts for its states (kept by SplashViewModel, built on first use). */
class SplashUiMapper(val translator: Translator)

/** The start screen's texts for its errors. */
class SplashErrorMapper(val translator: Translator)

/** The start screen's texts for the update states. */
class SplashStateMapper(val translator: Translator)

/** The error view's title: the app is off for this library, or a generic error title. */
internal fun LoadError.getTitle(translator: Translator): String = when (this) {
    is LoadError.SiteDisabled -> translator.getStringOrPlaceholder(ErrorStringKey.APP_DISABLED_TITLE.key)
    is LoadError.Generic, is LoadError.Maintenance -> translator.getStringOrPlaceholder(ErrorStringKey.ERROR.key)
}

/** The error view's message: the app is off for (library name), or the load error's text. */
internal fun LoadError.getMessage(translator: Translator): String = when (this) {
    is LoadError.SiteDisabled -> d_2.K(translator, ErrorStringKey.APP_DISABLED_MESSAGE.key, hashMapOf("libraryName" to (fullName ?: "")))
    is LoadError.Generic -> value.localize(translator)
    is LoadError.Maintenance -> value.localize(translator)
}

/** A sign-in replayed at the start is reported as such. */
internal val SessionData.analyticsEvent: String?
    get() = "Automatic login"
