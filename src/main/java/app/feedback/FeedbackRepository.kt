package app.feedback

import app.network.BaseRepository
import app.network.LibraryService
import app.session.UserSessionManager
import com.selsanex.core.datamodels.requestmodel.FeedbackRequest
import retrofit2.Retrofit

/** Sends the patron's feedback to the gateway, renewing the session once when it has expired. */
class FeedbackRepository(
    retrofit: Retrofit,
    private val userSessionManager: UserSessionManager,
    private val service: LibraryService
) : BaseRepository(retrofit) {
    suspend fun submitFeedback(request: FeedbackRequest) = runWithSession({ service.submitFeedback(request) }, userSessionManager)
}
