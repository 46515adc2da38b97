/*
 * Function object that calls the fragment's deleteComplete when invoked.
 */
package com.cyvatix.uled.fragment

internal class DeleteSingleGroupComplete(private val fragment: BaseGroupFragment) : () -> Unit {
    override fun invoke() = fragment.deleteComplete()
}
