package repository

import app.strings.LocalizableError
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SystemMessageData
import com.selsanex.core.datamodels.SystemMessageDataModel

/** The library's messages from the gateway. */
interface MessageRepository {
    suspend fun fetchSystemMessages(): Outcome<SystemMessageDataModel, LocalizableError>

    /** The messages, or a MessageLoadException with the error as the failure. */
    suspend fun getMessages(): Result<List<SystemMessageData>> = when (val outcome = fetchSystemMessages()) {
        is Outcome.Success -> Result.success(outcome.value.mapToData())
        is Outcome.Error -> Result.failure(MessageLoadException(outcome.value))
        else -> Result.success(emptyList())
    }
}

class MessageLoadException(val error: LocalizableError) : Exception(error.descriptionKey)
