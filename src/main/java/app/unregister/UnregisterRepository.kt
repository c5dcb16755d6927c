package app.unregister

import app.network.BaseRepository
import app.network.GatewayService
import app.prefs.UserPreferences
import retrofit2.Retrofit

/**
 * Deletes the signed-in account at the gateway (the unregister screen); the caller signs out and
 * removes the card afterwards.
 */
class UnregisterRepository(
    private val sharedPreferenceStorage: UserPreferences,
    dispatcher: Retrofit,
    private val api: GatewayService
) : BaseRepository(dispatcher) {

    suspend fun unregister() = execute({ api.deleteUser(sharedPreferenceStorage.accountId) })
}
