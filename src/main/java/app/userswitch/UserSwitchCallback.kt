package app.userswitch

/** The card rows' callback as the shared row delegate (RatingAndUserAdapterDelegate) names it: the sheet's LibraryCardListener. */
typealias UserSwitchCallback = LibraryCardListener
