package app.features

/**
 * The settings provider under the name DI builds it: ConfigStoreImpl(DeviceScreen(context)).
 */
class ConfigStoreImpl(source: SettingsSource) : AssetSettingsProvider(source)
