package com.selsanex.core.helpers.qahelpers

/**
 * The gateway environment the app talks to; stored as "selectedEnvironment". QA uses the stage host
 * with a "-qa" library identifier.
 */
enum class Environment {
    PROD,
    DEMO,
    STAGING,
    QA
}
