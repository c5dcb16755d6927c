/*
 * Turns a branch availability status into display text with the open or closed label coloured, and
 * stores that text on each location.
 */
package app.ui.util

import android.content.Context
import android.text.SpannableString
import app.features.Translator
import app.strings.BranchKey
import app.strings.LocationKey
import app.text.toColoredSpan
import com.selsanex.core.datamodels.BranchStatus
import com.selsanex.core.datamodels.LocationData
import com.selsanex.sandiego.R
import com.google.android.play.core.appupdate.d_2

object LocationStatusFormatter {

  /**
   * Updates formatted location times for the given list.
   */
  fun updateFormattedTimes(
    locationList: List<LocationData>,
    context: Context,
    translator: Translator
  ) {
    for (loc in locationList) {
      // Locations without a status get a null formattedTime.
      loc.formattedTime = loc.latestAvailabilityStatus?.let { formatStatus(it, context, translator) }
    }
  }

  /**
   * Builds the branch timing text and colors the status label inside it.
   */
  fun formatStatus(
    status: Pair<BranchStatus, String?>,
    context: Context,
    translator: Translator
  ): SpannableString {
    // The label is built first so it can be inserted into the text and then searched for.
    val timeIsHere = timing(status.first, translator)
    // With a time, the BRANCH_TIMING template is filled with the label and the time. Without a
    // time, the text is just the CLOSED string, even for an OPEN status.
    val text = status.second
      ?.let {
        d_2.K(
          translator,
          BranchKey.BRANCH_TIMING.key,
          mapOf(
            "status" to timeIsHere,
            "timeParameter" to it
          )
        )
      }
      ?: translator.getString(LocationKey.CLOSED.key)

    // fromLiteral matches the label as plain text, and only its first occurrence is coloured. For
    // example, "Open" in "Open until 9pm" gives the range 0..3. If the label is not found,
    // unstyled text is returned.
    return Regex.fromLiteral(timeIsHere).find(text)
      ?.let { match ->
        match.range
          .takeIf { it.first <= it.last && it.first >= 0 }
          ?.let { range ->
            when (status.first) {
              BranchStatus.OPEN -> text.toColoredSpan(range, R.color.colorGenericGreen, context)
              BranchStatus.CLOSED -> text.toColoredSpan(range, R.color.colorGenericDarkRed, context)
            }
          }
      }
      ?: SpannableString(text)
  }

  /**
   * Returns a localized label for the given branch status.
   */
  private fun timing(
    status: BranchStatus,
    translator: Translator
  ) = when (status) {
    BranchStatus.OPEN -> translator.getString(LocationKey.OPEN.key)
    BranchStatus.CLOSED -> translator.getString(LocationKey.CLOSED.key)
  }
}
