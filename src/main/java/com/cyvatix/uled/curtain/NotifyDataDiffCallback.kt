/*
 * Tells DiffUtil how two curtain lists differ: rows match by id and count as unchanged while their
 * names are equal.
 */
package com.cyvatix.uled.curtain

import androidx.recyclerview.widget.DiffUtil

import com.cyvatix.uled.model.dbModel.DbCurtain

class NotifyDataDiffCallback(
    private val oldDatas: List<DbCurtain?>?,
    private val newDatas: List<DbCurtain?>?
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        oldDatas?.apply {
            // A row with a null id never matches, so DiffUtil treats it as removed and inserted
            // again.
            if (this[oldItemPosition]?.id == null) return false
            return this[oldItemPosition]?.id == newDatas?.get(newItemPosition)?.id
        }
        return false
    }

    override fun getOldListSize(): Int {
        return oldDatas?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newDatas?.size ?: 0
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Only the name is compared, so a change to any other field leaves the row as it is.
        oldDatas?.get(oldItemPosition)?.name.let {
            if (it != newDatas?.get(newItemPosition)?.name) {
                return false
            }
        }
        return true
    }

}
