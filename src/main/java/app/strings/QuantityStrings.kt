package app.strings

/** The application module instance DaggerAppComponent takes; it provides nothing itself. */
class QuantityStrings
