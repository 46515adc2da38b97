/*
 * Suspending CoroutineScope extension called after a scene switch is configured; its body does
 * nothing.
 */
package com.cyvatix.uled.switches

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.disconnect() {
}
