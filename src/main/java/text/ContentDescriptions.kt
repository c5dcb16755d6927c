package text

import kotlin.math.roundToInt

/** The parts read one after another: blank parts are left out, the rest joined with ", ". */
fun List<String?>.toContentDescription(): String = filterNot { it.isNullOrBlank() }.joinToString(", ")

/** An average rating to one decimal place (4.26 gives 4.3). */
fun Float.toRating(): Float = (this * 10).roundToInt() / 10f
