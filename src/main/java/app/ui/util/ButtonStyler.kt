package app.ui.util

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import builders.joinToDescription
import app.features.CountCategory
import app.features.Translator
import app.strings.FilterStrings
import com.google.android.material.button.MaterialButton
import com.selsanex.sandiego.R

/**
 * Utility functions for applying consistent styling and accessibility to buttons using Material Design components.
 */
internal object ButtonStyler {

  /**
   * Posts a [MinSizeRunnable] built from the `button_min_side` dimension to the parent of the given view,
   * if that parent is a [View].
   *
   * @param view The view whose parent receives the runnable.
   */
  fun applyMinSizeToParent(view: View) {
    val minSize = view.resources.getDimensionPixelSize(R.dimen.button_min_side)
    // A root view's parent is a ViewParent but not a View, so nothing is posted then.
    val parent = view.parent as? View
    // Posting defers the work to the UI queue; on a detached view it runs once the view is
    // attached.
    parent?.post(MinSizeRunnable(parent, minSize))
  }

  /**
   * Posts a [MinSizeRunnable] built from the `button_min_side` dimension to the given view.
   *
   * @param view The view to which the minimum size should be applied.
   */
  fun applyMinSize(view: View) {
    val minSize = view.resources.getDimensionPixelSize(R.dimen.button_min_side)
    view.post(MinSizeRunnable(view, minSize))
  }

  /**
   * Configures a [MaterialButton] to behave and appear as a filter button, including text, accessibility,
   * background color, ripple effect, and click handling.
   *
   * @param button The MaterialButton to configure.
   * @param filterCount The number of applied filters.
   * @param displayLabelKey The localization key for the button label.
   * @param accessibilityLabelKey The localization key for accessibility content description.
   * @param stringsDataSource The translator providing localized strings.
   * @param customBackgroundColor Optional custom background color when the button is activated.
   * @param onClick A lambda invoked when the button is clicked.
   */
  /** Gives a text action the app's colour, with the minimum touch size. */
  fun applyBrandStyle(view: View) {
    view.context.appColorProvider()?.let { color -> (view as? android.widget.TextView)?.setTextColor(color) }
    applyMinSize(view)
  }

  fun styleFilterButton(
    button: MaterialButton,
    filterCount: Int,
    displayLabelKey: String,
    accessibilityLabelKey: String,
    stringsDataSource: Translator,
    customBackgroundColor: Int?,
    onClick: () -> Unit
  ) {
    val label = stringsDataSource.getString(displayLabelKey)
    val accessibilityLabel = stringsDataSource.getString(accessibilityLabelKey)
    // Only a positive count adds a suffix: 3 gives "Label (3)", while 0 or a negative gives just
    // "Label".
    val filterCountText = filterCount
      .takeIf { it > 0 }
      ?.let { "($it)" }

    // Picks the zero, one or many phrase from the count, so screen readers hear the number of
    // applied filters.
    val accessibilityUpdate = stringsDataSource.formatCountString(
      hashMapOf(
        CountCategory.ZERO to FilterStrings.APPLIED_FILTER_ZERO_ACCESSIBILITY_LABEL.key,
        CountCategory.ONE to FilterStrings.APPLIED_FILTER_ONE_ACCESSIBILITY_LABEL.key,
        CountCategory.OTHER to FilterStrings.APPLIED_FILTER_MANY_ACCESSIBILITY_LABEL.key
      ),
      filterCount
    )

    button.text = listOfNotNull(label, filterCountText).joinToString(" ")
    button.contentDescription = listOf(
        accessibilityLabel,
        accessibilityUpdate
    ).joinToDescription()

    // Background, ripple and stroke below all read isActivated, so it must be set before them.
    button.isActivated = filterCount > 0

    val backgroundColor = when (button.isActivated) {
      // Without a custom color the app color is used; a null color clears the tint list, leaving
      // the drawable untinted.
      true -> customBackgroundColor ?: button.context.appColorProvider()
      else -> ContextCompat.getColor(button.context, R.color.colorGenericWhite)
    }
    // The existing background drawable is tinted in place and reassigned, not replaced.
    button.background = button.background.apply {
      DrawableCompat.setTintList(this, backgroundColor?.let(ColorStateList::valueOf))
    }

    button.setRippleColorResource(
      when (!button.isActivated) {
        true -> TypedValue().also {
          button.context.theme.resolveAttribute(android.R.attr.colorControlHighlight, it, true)
        }.resourceId
        else -> R.color.colorRipple
      }
    )

    // Inactive buttons get a border around their white fill; activated ones have no stroke.
    button.strokeWidth = if (!button.isActivated) {
      button.resources.getDimensionPixelOffset(R.dimen.button_border_width)
    } else {
      0
    }

    applyMinSizeToParent(button)
    button.setClickListener { onClick() }
  }
}

/** The button's minimum touch size (button_min_side). */
fun View.minSize() = ButtonStyler.applyMinSize(this)
