package app.checkout

import app.network.ApiError
import app.network.BaseRepository
import app.network.ErrorMapper
import app.network.Gateway
import com.selsanex.core.datamodels.CheckoutDataModel
import com.selsanex.core.datamodels.CheckoutRequest
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.requestmodel.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Self-checkout (J30-J32): the checkout call through Retrofit to the gateway, as the checkout screens send it. */
@RunWith(RobolectricTestRunner::class)
class CheckoutGatewayTest {
    private val gateway = Gateway()
    private val repository = object : BaseRepository(gateway.retrofit) {}

    @After
    fun stop() = gateway.stub.stop()

    private fun checkout(barcode: String): Outcome<CheckoutDataModel, ApiError> = runBlocking {
        gateway.api.login(LoginRequest("21000000000001", "1234"))
        repository.execute({ gateway.api.checkout(7001, CheckoutRequest(7001, "S1001C101", barcode)) }, ErrorMapper { it })
    }

    private fun status(outcome: Outcome<*, ApiError>) = ((outcome as Outcome.Error).value as ApiError.HttpError).statusCode

    @Test
    fun `an available item is checked out once, then reported as already checked out`() {
        val first = checkout("31000000000101")
        assertEquals("S1001C101", (first as Outcome.Success).value.metadataId)
        assertEquals(409, status(checkout("31000000000101")))
    }

    @Test
    fun `an unknown barcode is not found`() {
        assertEquals(404, status(checkout("39999999999999")))
    }
}
