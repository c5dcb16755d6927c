/*
 * Lists protocol versions; FIREBASE is the only value declared.
 */
package com.bc.analytics.helpers

enum class ProtocolVersion {
    FIREBASE,
}
