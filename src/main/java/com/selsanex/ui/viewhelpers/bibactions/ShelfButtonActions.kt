package com.selsanex.ui.viewhelpers.bibactions

import app.features.format
import app.strings.BibKey

/**
 * The shelf buttons' spoken labels: what a tap on the For Later / Completed button does (add,
 * remove or move), as BibActionViewModel's forLaterStatus / completedStatus give them, with the
 * bib's title filled in ("" without one), as CallbackDispatcher's completed status fills it.
 */
abstract class ShelfButtonAction(private val viewModel: BibActionViewModel, private val key: BibKey) : () -> String {
    override fun invoke(): String = viewModel.format(key.key, mapOf("title" to (viewModel.searchBibData?.title ?: "")))
}

class AddToForLaterAction(viewModel: BibActionViewModel) : ShelfButtonAction(viewModel, BibKey.SAVE_FOR_LATER_ACCESSIBILITY_KEY)
class RemoveFromForLaterAction(viewModel: BibActionViewModel) : ShelfButtonAction(viewModel, BibKey.REMOVE_FROM_FOR_LATER_ACCESSIBILITY_KEY)
class AddToCompletedAction(viewModel: BibActionViewModel) : ShelfButtonAction(viewModel, BibKey.SAVE_TO_COMPLETED_ACCESSIBILITY_KEY)
class RemoveFromCompletedAction(viewModel: BibActionViewModel) : ShelfButtonAction(viewModel, BibKey.REMOVE_FROM_COMPLETED_ACCESSIBILITY_KEY)
class MoveItemAction(viewModel: BibActionViewModel) : ShelfButtonAction(viewModel, BibKey.ITEM_ACTIONS)
