/*
 * Formats an account's owed fee as US-locale currency text. A null account is treated as 0.0,
 * which renders as $0.00.
 */
package app.home

import com.selsanex.core.datamodels.AccountStatus
import java.text.NumberFormat
import java.util.Locale
import kotlin.jvm.internal.Lambda

object FeeOwedFormatLambda : Lambda<String>(1), (AccountStatus?) -> String {
    override fun invoke(account: AccountStatus?): String {
        val feeOwed = account?.feeOwed ?: 0.0
        return NumberFormat.getCurrencyInstance(Locale.US).format(feeOwed)
    }
}
