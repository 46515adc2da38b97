/*
 * Tells DiffUtil how two nullable connector lists differ, treating a null list as empty and
 * matching rows by id, then comparing them by name.
 */
package com.cyvatix.uled.connector

import androidx.recyclerview.widget.DiffUtil

import com.cyvatix.uled.model.dbModel.DbConnector

class ConnectorDiffCallback(private val oldDatas: List<DbConnector>?, private val newDatas: List<DbConnector>?) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // An old row with a null id never matches anything, so DiffUtil treats it as removed and
        // reinserted rather than moved.
        return oldDatas?.get(oldItemPosition)?.id != null && oldDatas[oldItemPosition]?.id == newDatas?.get(newItemPosition)?.id
    }

    override fun getOldListSize(): Int {
        return oldDatas?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newDatas?.size ?: 0
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Only names are compared, so a renamed row is redrawn but other field changes are not;
        // two null names count as equal.
        if (!oldDatas?.get(oldItemPosition)?.name.equals(newDatas?.get(newItemPosition)?.name))
            return false
        return true
    }
}
