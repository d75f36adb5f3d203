/*
 * Has a single tier, which AddonInstance uses as its default bindingTier.
 */
package com.valreren.app.domain.model

/**
 * The tier an addon instance is bound to.
 */
enum class UnifiedAddonCategory {
    USER_INSTALLED_ADDONS,
}
