package storage

/** A feature's last seen state (the multiple-accounts flag at the last start). */
enum class ToggleState { ENABLED, DISABLED }
