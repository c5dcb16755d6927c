/*
 * Contract exposing one nullable Locale that implementers supply.
 */
package app.strings

import java.util.Locale

interface LocaleProvider {
    val locale: Locale?
}
