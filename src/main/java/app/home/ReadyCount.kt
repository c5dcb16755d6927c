/*
 * Gives the account's ready count, falling back to 0 when the status is null.
 */
package app.home

import com.selsanex.core.datamodels.AccountStatus

object ReadyCount : (AccountStatus?) -> Int {
  override fun invoke(accountStatus: AccountStatus?): Int = accountStatus?.ready ?: 0
}
