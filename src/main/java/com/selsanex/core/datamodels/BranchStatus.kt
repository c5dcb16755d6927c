/*
 * Two states of a branch: open or closed.
 */
package com.selsanex.core.datamodels

enum class BranchStatus {
    OPEN,
    CLOSED
}
