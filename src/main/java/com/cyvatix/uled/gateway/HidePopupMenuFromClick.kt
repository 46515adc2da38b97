package com.cyvatix.uled.gateway

/**
 * Hide popup menu after click action
 */
fun GwDeviceDetailActivity.hidePopupMenuFromClick() {
    // Only delegates to hidePopupMenu; it changes no other state on click.
    hidePopupMenu()
}
