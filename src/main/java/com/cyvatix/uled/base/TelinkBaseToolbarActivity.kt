package com.cyvatix.uled.base

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.cyvatix.uled.R

/**
 * A device list screen laid out from [setLayoutId] under the toolbar of [setToolbar], whose menu
 * switches the list into edit mode ([isEdite], [editeDeviceAdapter]) while it holds devices
 * ([setDeviceDataSize]). [builder] asks before a device is deleted; its OK runs
 * [setDeletePositiveBtn].
 */
abstract class TelinkBaseToolbarActivity : TelinkBaseActivity() {

    /** The device type the list shows (Constant.DEVICE_TYPE). */
    private var type = 0
    private var isEdit = false
    private var isScanningMode = false
    var builder: AlertDialog.Builder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())
        setSupportActionBar(setToolbar())
        supportActionBar?.setDisplayShowTitleEnabled(false)
        builder = AlertDialog.Builder(this)
            .setPositiveButton(android.R.string.ok) { _, _ -> setDeletePositiveBtn() }
            .setNegativeButton(R.string.btn_cancel, null)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.add(Menu.NONE, MENU_EDIT, Menu.NONE, R.string.edite)?.isVisible = setDeviceDataSize(0) > 0
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(MENU_EDIT)?.run {
            isVisible = setDeviceDataSize(0) > 0
            setTitle(if (isEdit) R.string.cancel_edite else R.string.edite)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        if (item.itemId != MENU_EDIT) return super.onOptionsItemSelected(item)
        isEdit = !isEdit
        editeDeviceAdapter()
        invalidateOptionsMenu()
        return true
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun isEdite(): Boolean = isEdit

    /** While the list looks for devices, no screen logs into the mesh by itself (until this one closes). */
    fun setScanningMode(isScanning: Boolean) {
        isScanningMode = isScanning
        isAutoConnect = !isScanning
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isScanningMode) isAutoConnect = true
    }

    abstract fun setLayoutId(): Int
    abstract fun setToolbar(): Toolbar
    /** The number of devices in the list. */
    abstract fun setDeviceDataSize(num: Int): Int
    /** Whether the list offers grouping or updating all its devices at once (not offered here). */
    abstract fun batchGpVisible(): Boolean
    abstract fun onlineUpdateAllVisible(): Boolean
    /** Shows the list in the edit state that [isEdite] tells. */
    abstract fun editeDeviceAdapter()
    abstract fun setDeletePositiveBtn()

    companion object {
        private const val MENU_EDIT = 1
    }
}
