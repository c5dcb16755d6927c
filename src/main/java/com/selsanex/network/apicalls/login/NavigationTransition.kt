package com.selsanex.network.apicalls.login

/**
 * The screen a sign-in comes from: NONE is a card switch, FROM_LIBRARY_CARD adds a card.
 */
enum class NavigationTransition {
    NONE,
    FROM_LOGIN,
    FROM_ONBOARDING,
    FROM_LIBRARY_CARD
}
