/*
 * Three source values, each wrapping a private string tag and typed as SourceTag.
 */
package app.strings

enum class LibraryCardSource(private val value: String) : SourceTag {
    FROM_ONBOARDING("fromOnboarding"),
    FROM_LIBRARY_CARDS("fromLibraryCards"),
    FROM_OTHER("fromOther")
}
