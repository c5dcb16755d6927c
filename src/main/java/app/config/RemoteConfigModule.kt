package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selsanex.sandiego.R

/**
 * Remote Config for the default Firebase app, with the defaults shipped in res/xml/remote_config_defaults.xml.
 */
object RemoteConfigModule {
    @JvmStatic
    fun provideRemoteConfig(): FirebaseRemoteConfig =
        FirebaseRemoteConfig.getInstance().also { it.setDefaultsAsync(R.xml.remote_config_defaults) }
}
