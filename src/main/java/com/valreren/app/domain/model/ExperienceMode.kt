/*
 * Names the two experience modes, ESSENTIAL and ADVANCED, as plain enum constants.
 */
package com.valreren.app.domain.model

enum class ExperienceMode {
    ESSENTIAL,
    ADVANCED,
}
