package extensions

import app.logging.CheckoutUtils
import java.util.Locale

/** A name's initials (CheckoutUtils.getInitials): "Ann Marie Lee" gives "AL". */
fun String.toInitials(): String = CheckoutUtils.getInitials(this)

/** The string with its first letter in upper case, by [locale]'s rules: "mixed" gives "Mixed". */
fun String.capitalizeFirst(locale: Locale): String = replaceFirstChar { it.titlecase(locale) }

/** The initials the account switch shows for a user's name ([toInitials]). */
val String.userProfileInitials: String get() = toInitials()
