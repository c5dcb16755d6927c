package settings.unregisteraccount.handlers

import app.prefs.UserPreferences

/** The signed-in card's barcode. */
internal fun UserPreferences.getBarcode(): String? = accountBarcode

/** The signed-in user's name. */
internal fun UserPreferences.getUserName(): String? = userDisplayName
