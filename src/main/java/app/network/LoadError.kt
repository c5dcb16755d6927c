package app.network

import app.strings.LocalizableError

import com.selsanex.core.datamodels.SiteDisabledErrorMetadata

/**
 * GenericError and MaintenanceError carry the same payload type, so only the subtype tells them
 * apart.
 */
sealed class LoadError {
    data class SiteDisabled(val metadata: SiteDisabledErrorMetadata) : LoadError()
    data class GenericError(val value: LocalizableError) : LoadError()
    data class MaintenanceError(val value: LocalizableError) : LoadError()
}
