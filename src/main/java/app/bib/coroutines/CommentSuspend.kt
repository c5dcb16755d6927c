/*
 * Posts a comment by handing the CommentRequest unchanged to bibApi.addComment.
 */
package app.bib.coroutines

import com.selsanex.core.datamodels.requestmodel.CommentRequest

class CommentSuspend(private val manager: BibManagerImpl, private val request: CommentRequest) {
  suspend operator fun invoke() = manager.bibApi.addComment(request)
}
