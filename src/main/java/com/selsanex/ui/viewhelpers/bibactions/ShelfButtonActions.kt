package com.selsanex.ui.viewhelpers.bibactions

import app.strings.BibKey

/**
 * The shelf buttons' spoken labels: what a tap on the For Later / Completed button does (add,
 * remove or move), as BibActionViewModel's forLaterStatus / completedStatus give them.
 */
abstract class ShelfButtonAction(private val viewModel: BibActionViewModel, private val key: BibKey) : () -> String {
    override fun invoke(): String = viewModel.getStringOrPlaceholder(key.key)
}

class AddToForLaterAction(viewModel: BibActionViewModel) : ShelfButtonAction(viewModel, BibKey.SAVE_FOR_LATER_ACCESSIBILITY_KEY)
class RemoveFromForLaterAction(viewModel: BibActionViewModel) : ShelfButtonAction(viewModel, BibKey.REMOVE_FROM_FOR_LATER_ACCESSIBILITY_KEY)
class AddToCompletedAction(viewModel: BibActionViewModel) : ShelfButtonAction(viewModel, BibKey.SAVE_TO_COMPLETED_ACCESSIBILITY_KEY)
class RemoveFromCompletedAction(viewModel: BibActionViewModel) : ShelfButtonAction(viewModel, BibKey.REMOVE_FROM_COMPLETED_ACCESSIBILITY_KEY)
class MoveItemAction(viewModel: BibActionViewModel) : ShelfButtonAction(viewModel, BibKey.ITEM_ACTIONS)
