/*
 * Names the two health states an addon instance can report.
 */
package com.valreren.app.domain.model

enum class AddonHealth {
    HEALTHY,
    UNKNOWN,
}
