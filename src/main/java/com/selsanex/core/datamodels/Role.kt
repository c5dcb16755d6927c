package com.selsanex.core.datamodels

/** A user's role at the library; staff roles may use staff-only checkout. */
enum class Role {
    LIBRARY_STAFF,
    LIBRARY_ADMIN
}
