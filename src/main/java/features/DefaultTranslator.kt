package features

/** The customization texts' name for the app's strings (app.features.LocalizedStrings). */
typealias DefaultTranslator = app.features.LocalizedStrings
