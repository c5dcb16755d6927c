package app.prefs

import ae.a_2

/**
 * Type for the "cookies" entry, which resetAction sets to null.
 */
class CookiesTypeToken : a_2<List<String>>()
