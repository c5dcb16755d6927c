/*
 * Checks how BaseRepository.execute turns gateway failures into errors. The default mapper
 * produces a LocalizableError whose descriptionKey is compared with ErrorStringKey values, and an
 * identity ErrorMapper keeps the raw ApiError.HttpError. Responses come either from the stub or
 * from a Retrofit Response built in the test itself.
 */
package app.network

import app.strings.ErrorStringKey
import app.strings.LocalizableError
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.requestmodel.BarcodeRequest
import com.selsanex.core.datamodels.requestmodel.LoginRequest
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class BaseRepositoryTest {
    private val gateway = Gateway()
    /**
     * An empty anonymous subclass, used only to call execute.
     */
    private val repository = object : BaseRepository(gateway.retrofit) {}

    @After
    fun stop() = gateway.stub.stop()

    private fun description(outcome: Outcome<*, LocalizableError>) = ((outcome as Outcome.Error).value).descriptionKey

    @Test
    fun `a 401 maps to the unauthorized error`() {
        // Card 1 with a PIN other than its 1234 is refused with 401.
        val outcome = runBlocking { repository.execute({ gateway.api.login(LoginRequest("21000000000001", "0000")) }) }
        assertEquals(ErrorStringKey.UNAUTHORIZED_ERROR.key, description(outcome))
    }

    @Test
    fun `a 503 maps to the maintenance error`() {
        // A 503 response is built locally with an empty body, so no request reaches the stub.
        val outcome = runBlocking { repository.execute({ Response.error<Unit>(503, "".toResponseBody()) }) }
        assertEquals(ErrorStringKey.UNDER_MAINTENANCE_ERROR.key, description(outcome))
    }

    @Test
    fun `the gateway error body reaches the mapper`() {
        val outcome = runBlocking {
            // The identity mapper keeps the HttpError, including the gateway data read from the
            // error body.
            repository.execute({ gateway.api.requestPasswordReset(BarcodeRequest("29999999999999")) }, ErrorMapper { it })
        }
        val error = (outcome as Outcome.Error).value as ApiError.HttpError
        assertEquals(404, error.statusCode)
        assertEquals("UserNotFound", error.gatewayData?.classification)
    }
}
