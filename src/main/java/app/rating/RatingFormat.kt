package app.rating

import app.strings.RatingStringKey
import com.selsanex.ui.viewhelpers.RatingViewModel

/** The rating sheet's title ("Rate this"), from the view model's strings. */
fun RatingFormat(viewModel: RatingViewModel): String =
    viewModel.getStringOrPlaceholder(RatingStringKey.RATE_THIS_BUTTON_TITLE.key)
