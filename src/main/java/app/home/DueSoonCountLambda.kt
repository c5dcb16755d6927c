/*
 * Maps an account status to its dueSoon count, and gives 0 when the status is null.
 */
package app.home

import com.selsanex.core.datamodels.AccountStatus
import kotlin.jvm.internal.Lambda

object DueSoonCountLambda : Lambda<Int>(1), (AccountStatus?) -> Int {
    override fun invoke(it: AccountStatus?) = it?.dueSoon ?: 0
}
