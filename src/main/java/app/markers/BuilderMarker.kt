package app.markers

/** Marks the ProviderMapBuilder constructor DaggerAppComponent calls; never instantiated. */
class BuilderMarker private constructor()
