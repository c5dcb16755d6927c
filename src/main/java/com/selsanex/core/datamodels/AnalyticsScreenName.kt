/*
 * Enumerates the app's screens for analytics and gives each two labels: a readable title and a
 * slash-separated page location path. Both are exhaustive when expressions over every constant, so
 * a new constant fails to compile until it has a branch in each. LOGIN, LOGIN_BARCODE, NO_CARD and
 * LIBRARY_CARDS build their path from the transition tag the caller passes, and LOCATION_DETAILS
 * builds its path from the id; the rest ignore both arguments. toString gives the lowercased
 * constant name, a third form distinct from title and path.
 */
package com.selsanex.core.datamodels

import app.strings.AccountSource
import app.strings.LibraryCardSource
import app.strings.OnboardingSource
import app.strings.SourceTag
import java.util.Locale

enum class AnalyticsScreenName {
    LOGIN, FORGOT_PIN, NO_CARD, ONBOARD, ADD_CARD,
    HOME, SEARCH, SEARCH_BARCODE, LOCATIONS, LOCATION_DETAILS, BORROWING, SHELVES, LIBRARY_CARDS,
    LIBRARY_MESSAGES, LIBRARY_MESSAGE_DETAILS, FORGOT_PIN_SUCCESS,
    ABOUT_THIS_APP, UNREGISTER, SHARE_FEEDBACK, PREFERRED_LOCATIONS,
    CHECKOUT, CHECKOUT_HELP, RFID_CHECKOUT, SETTINGS, LOGIN_BARCODE, SAVED_SEARCHES,
    LOCATION_SELECTION, APP_VERSION, CUSTOMIZE, FEEDBACK_SUBMIT, FEEDBACK_FINISH,
    MANUAL_BARCODE_SEARCH, CHECKEDOUT_LIST, CHECKEDOUT_FINISH, CHECKOUT_ERROR, RFID_HELP,
    SPLASH, REGISTRATION, ONLINE_RESOURCES, NEWS, BLOGS,
    NONE;

    /**
     * NONE has an empty title; every other constant maps to a fixed English label.
     */
    val title: String
        get() = when(this) {
            HOME -> "Home"
            LOGIN -> "Log in"
            FORGOT_PIN -> "Forgot pin"
            NO_CARD -> "No Card"
            ONBOARD -> "Onboarding"
            ADD_CARD -> "Add a Card"
            SEARCH -> "Search"
            SEARCH_BARCODE -> "Search by Barcode"
            LOCATIONS -> "Locations"
            LOCATION_DETAILS -> "Location Details"
            BORROWING -> "My Borrowing"
            SHELVES -> "My Shelves"
            LIBRARY_CARDS -> "My Library Cards"
            LIBRARY_MESSAGES -> "Library Messages"
            LIBRARY_MESSAGE_DETAILS -> "Library Message details"
            ABOUT_THIS_APP -> "About this App"
            UNREGISTER -> "Unregister my account"
            SHARE_FEEDBACK -> "Share Feedback"
            PREFERRED_LOCATIONS -> "Preferred Locations"
            CHECKOUT -> "Barcode Scan - Checkout"
            RFID_CHECKOUT -> "RFID - Checkout"
            SETTINGS -> "My Settings"
            LOGIN_BARCODE -> "Barcode Scan - Login"
            SAVED_SEARCHES -> "Saved Searches"
            LOCATION_SELECTION -> "Choose Location"
            APP_VERSION -> "App Version"
            CUSTOMIZE -> "Customize home screen"
            MANUAL_BARCODE_SEARCH -> "Enter Item Barcode"
            CHECKEDOUT_LIST -> "Items Checked Out"
            CHECKEDOUT_FINISH -> "Finished Checkout"
            CHECKOUT_ERROR -> "Checkout Error"
            RFID_HELP -> "RFID - Help"
            SPLASH -> "Splash"
            REGISTRATION -> "Register"
            FORGOT_PIN_SUCCESS -> "Forgot pin success"
            ONLINE_RESOURCES -> "Online resources"
            NEWS -> "News"
            BLOGS -> "Blog posts"
            NONE -> ""
            CHECKOUT_HELP -> "Checkout - Help"
            FEEDBACK_SUBMIT -> "Submit feedback"
            FEEDBACK_FINISH -> "Finish feedback"
        }

    /**
     * Returns a plain String. Both arguments default to null, which suits every constant except
     * the four that cast transition; for those, the caller must pass a tag of the matching source
     * type.
     */
    fun pageLocationPath(transition: SourceTag? = null, id: String? = null) =
        when(this) {
            HOME -> "home"
            // The cast throws if transition is null or another SourceTag type, so LOGIN needs a
            // LibraryCardSource; with FROM_LIBRARY_CARDS the path is "librarycards/login". The
            // inner when has no else, so it covers every case the compiler knows for that type.
            LOGIN -> when (transition as LibraryCardSource) {
                LibraryCardSource.FROM_ONBOARDING -> "onboarding/login"
                LibraryCardSource.FROM_LIBRARY_CARDS -> "librarycards/login"
                LibraryCardSource.FROM_OTHER -> "login"
            }
            FORGOT_PIN -> "login/forgotpin"
            // Same rule with an OnboardingSource: FROM_LOGIN gives "login/nocard".
            NO_CARD -> when (transition as OnboardingSource) {
                OnboardingSource.FROM_ONBOARDING -> "onboarding/nocard"
                OnboardingSource.FROM_LOGIN -> "login/nocard"
            }
            ONBOARD -> "onboarding"
            // ADD_CARD, NONE and CHECKOUT_HELP all yield an empty path.
            ADD_CARD -> ""
            SEARCH -> "search"
            SEARCH_BARCODE -> "search/scan"
            LOCATIONS -> "locations"
            // An id of "42" yields "locations/42"; a null id falls back to "locations/details".
            LOCATION_DETAILS -> "locations/${id ?: "details"}"
            BORROWING -> "borrowing"
            SHELVES -> "shelves"
            // Needs an AccountSource; FROM_SETTINGS prefixes the path with "settings/".
            LIBRARY_CARDS -> when (transition as AccountSource) {
                AccountSource.FROM_HOME -> "librarycards"
                AccountSource.FROM_SETTINGS -> "settings/librarycards"
                AccountSource.FROM_UNREGISTER -> "settings/unregister/librarycards"
            }
            LIBRARY_MESSAGES -> "librarymessages"
            LIBRARY_MESSAGE_DETAILS -> "librarymessages/details"
            ABOUT_THIS_APP -> "settings/about"
            UNREGISTER -> "settings/about/unregister"
            SHARE_FEEDBACK -> "settings/feedback"
            PREFERRED_LOCATIONS -> "settings/preferredlocations"
            // Both checkout screens share one path and differ only in title and toString.
            CHECKOUT, RFID_CHECKOUT -> "checkout/scan"
            SETTINGS -> "settings"
            // Mirrors LOGIN with "/scan" appended, so it also needs a LibraryCardSource.
            LOGIN_BARCODE -> when (transition as LibraryCardSource) {
                LibraryCardSource.FROM_ONBOARDING -> "onboarding/login/scan"
                LibraryCardSource.FROM_LIBRARY_CARDS -> "librarycards/login/scan"
                LibraryCardSource.FROM_OTHER -> "login/scan"
            }
            SAVED_SEARCHES -> "search/saved"
            LOCATION_SELECTION -> "settings/preferredlocations/add"
            APP_VERSION -> "settings/about/version"
            CUSTOMIZE -> "settings/customizehome"
            MANUAL_BARCODE_SEARCH -> "barcode/keyboard"
            CHECKEDOUT_LIST -> "checkout/items"
            CHECKEDOUT_FINISH -> "checkout/finish"
            CHECKOUT_ERROR -> "checkout/error"
            RFID_HELP -> "checkout/help"
            SPLASH -> "splash"
            REGISTRATION -> "login/register"
            // Shares "login/forgotpin" with FORGOT_PIN; only the title and toString tell them
            // apart.
            FORGOT_PIN_SUCCESS -> "login/forgotpin"
            ONLINE_RESOURCES -> "onlineresources"
            NEWS -> "news"
            BLOGS -> "blogs"
            NONE -> ""
            CHECKOUT_HELP -> ""
            FEEDBACK_SUBMIT -> "settings/feedback/submit"
            FEEDBACK_FINISH -> "settings/feedback/finish"
        }

    /**
     * The name is lowercased with locale-neutral case rules, so SEARCH_BARCODE becomes
     * "search_barcode".
     */
    override fun toString(): String {
        return this.name.lowercase(Locale.ROOT)
    }
}
