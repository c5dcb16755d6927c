package results

import app.strings.LocalizableError
import com.selsanex.core.datamodels.SiteDisabledErrorMetadata

/**
 * Why the library could not be loaded at the start; SplashViewModel turns it into an app.network.LoadError.
 */
sealed class ResetResult {
    data class SiteDisabledError(val metadata: SiteDisabledErrorMetadata) : ResetResult()
    data class GenericError(val value: LocalizableError) : ResetResult()
    data class MaintenanceError(val value: LocalizableError) : ResetResult()
}
