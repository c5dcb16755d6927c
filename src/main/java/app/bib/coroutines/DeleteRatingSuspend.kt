/*
 * Deletes one rating by its id through bibApi.deleteRating.
 */
package app.bib.coroutines

class DeleteRatingSuspend(private val manager: BibManagerImpl, private val ratingId: String) {
  suspend operator fun invoke() = manager.bibApi.deleteRating(
    ratingId = ratingId
  )
}
