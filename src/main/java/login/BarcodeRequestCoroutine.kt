/*
 * Wraps a barcode in a request and, when invoked, asks the login manager's API for a password
 * reset.
 */
package login

import com.selsanex.core.datamodels.requestmodel.BarcodeRequest

internal class BarcodeRequestCoroutine  constructor(
  private val loginManager: LoginManagerImpl,
  private val barcode: String
) {
  suspend operator fun invoke() = loginManager.api.requestPasswordReset(BarcodeRequest(barcode))
}
