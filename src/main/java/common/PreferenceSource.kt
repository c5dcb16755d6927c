package common

/** The home customization's name for the library-information source (CheckoutRouter implements it). */
typealias PreferenceSource = app.checkout.CheckoutNavigator
