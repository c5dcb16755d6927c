package shelfactions

import app.strings.LocalizableError

/** Why a shelf change did not happen: nothing to change, or the gateway's error. */
sealed class ShelfActionResult {
    object Invalid : ShelfActionResult()
    data class Failure(val error: LocalizableError) : ShelfActionResult()
}
