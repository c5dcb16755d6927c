package app.prefs

import ae.a_2

/**
 * Type for "previousMultiAccountState", which resetAction does not clear.
 */
class MultiAccountStateTypeToken : a_2<PreviousMultiAccountState>()
