/*
 * Shows the stored mini gateways in a two-column grid, opening a detail screen from a card's
 * settings button and deleting a gateway from its delete button after a confirm dialog. loadData
 * reads every gateway from the database on an IO coroutine, then on the main thread swaps the
 * adapter data and shows either the grid or an empty-state image. A delete goes through the
 * repository first, and only its success handler removes the database row and reloads.
 * mCurrentDeviceId keeps that gateway's id so onMQTTResetSuccess removes the same row. The
 * broadcast receiver is registered in onResume and unregistered in onPause.
 */
package com.cyvatix.uled.mini_gateway.activity

import android.app.AlertDialog
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.base.NewBaseActivity
import com.cyvatix.uled.databinding.ActivityMiniGatewayListBinding
import com.cyvatix.uled.mini_gateway.MiniGatewayRepository
import com.cyvatix.uled.mini_gateway.adapter.MiniGatewayAdapter
import com.cyvatix.uled.mini_gateway.receiver.MiniGatewayReceiver
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbMiniGateway
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MiniGatewayListActivity : NewBaseActivity() {
    private val mAdapter = MiniGatewayAdapter()
    private val mReceiver = MiniGatewayReceiver(this)
    private lateinit var binding: ActivityMiniGatewayListBinding
    private var mMenu: Menu? = null
    private var isEditMode = false
    /**
     * Id of the gateway whose delete was started last, read by onMQTTResetSuccess; it stays 0
     * until deleteMiniGateway runs.
     */
    private var mCurrentDeviceId = 0L
    private var mDeleteMiniGatewayDisposable: Disposable? = null
    /**
     * Pending job that hides the loading view after a delay; it is cancelled by stopTimeoutJob or
     * in onDestroy.
     */
    private var mTimeoutJob: Job? = null

    override fun getRootView(): View {
        binding = ActivityMiniGatewayListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Two cards per row.
        binding.rvMiniGateway.layoutManager = GridLayoutManager(this, 2)
        binding.rvMiniGateway.itemAnimator = DefaultItemAnimator()
        mAdapter.bindToRecyclerView(binding.rvMiniGateway)
        binding.ivBluetooth.setImageResource(getModeIcon())
    }

    override fun initData() {

    }

    override fun initListener() {
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val miniGateway = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when(view.id) {
                R.id.template_device_setting -> {
                    val intent = Intent(this, MiniGatewayDetailActivity::class.java)
                    // The detail screen is given the database id; the !! throws for a gateway that
                    // has no id.
                    intent.putExtra("device_id", miniGateway.id!!)
                    startActivity(intent)
                }
                R.id.template_device_card_delete -> {
                    val builder = AlertDialog.Builder(this)
                    // The delete starts only from the OK button; cancel just closes the dialog.
                    builder.setPositiveButton(android.R.string.ok) { _, _ ->
                        deleteMiniGateway(miniGateway)
                    }
                    builder.setNegativeButton(R.string.cancel) { _, _ -> }
                    builder.setMessage(getString(R.string.sure_delete_device, miniGateway.name))
                    val dialog = builder.create()
                    dialog?.show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.icon_return)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // On first launch onResume runs right after this, so the list is loaded twice.
        loadData()
    }

    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter()
        intentFilter.addAction("LOGIN_OUT")
        // The receiver is registered only for the "LOGIN_OUT" action, and only while the screen is
        // resumed.
        registerReceiver(mReceiver, intentFilter)
        loadData()
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(mReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A delete still running when the screen is left finishes, and its handlers hide the
        // loading view; only a closed screen drops it.
        mDeleteMiniGatewayDisposable?.dispose()
        stopTimeoutJob()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_mini_gateway_list, menu)
        mMenu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_edit_device -> {
                // Each tap flips between edit and normal mode, and the menu title always names the
                // other mode.
                isEditMode = !isEditMode
                val title: Int
                if (isEditMode) {
                    title = R.string.cancel_edite
                    mAdapter.changeState(true)
                } else {
                    title = R.string.edite_device
                    mAdapter.changeState(false)
                }
                // Rebinds every item from 0 to the list size, so each card redraws in the new
                // state.
                mAdapter.notifyItemRangeChanged(0, mAdapter.data.size)
                // mMenu is null until onCreateOptionsMenu has run, in which case the title is left
                // as it is.
                mMenu?.findItem(item.itemId)?.setTitle(title)
                true
            }
           else -> super.onOptionsItemSelected(item)
        }
    }

    private fun loadData() {
        // Each call starts its own scope, which nothing here cancels. When loads overlap, the one
        // that finishes last sets the list.
        CoroutineScope(Dispatchers.IO).launch {
            val dataList = DBUtils.getAllMiniGateway()
            withContext(Dispatchers.Main) {
                // An empty list hides the grid and shows the no-device image.
                if (dataList.size > 0) {
                    binding.rvMiniGateway.visibility = View.VISIBLE
                    binding.ivNoDevice.visibility = View.GONE
                } else {
                    binding.rvMiniGateway.visibility = View.GONE
                    binding.ivNoDevice.visibility = View.VISIBLE
                }
                mAdapter.setNewData(dataList)
            }
        }
    }

    private fun deleteMiniGateway(miniGateway: DbMiniGateway) {
        showLoading()
        val macAddr = miniGateway.macAddr
        val id = miniGateway.id!!
        mCurrentDeviceId = id
        // The local row is removed only after the repository call succeeds. On error the row
        // stays, a toast is shown and loading is hidden.
        mDeleteMiniGatewayDisposable = MiniGatewayRepository.deleteByFource(id, macAddr)?.subscribe({
            DBUtils.deleteMiniGateway(id)
            loadData()
            hideLoading()
        }, {
            ToastUtils.showShort(getString(R.string.delete_device_fail))
            hideLoading()
        })
    }

    /**
     * Any earlier timer is cancelled first. For example, time = 5 waits 5000 ms and then hides
     * loading on the main thread.
     */
    private fun startTimeoutJob(time: Int) {
        stopTimeoutJob()
        mTimeoutJob = CoroutineScope(Dispatchers.IO).launch {
            delay(time * 1000L)
            withContext(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    private fun stopTimeoutJob() {
        // Only an active job is cancelled. The reference is kept afterwards.
        if (mTimeoutJob != null && mTimeoutJob!!.isActive) {
            mTimeoutJob?.cancel()
        }
    }

    /**
     * Hides loading, deletes the remembered row on IO, cancels the timeout and then reloads, so
     * the reload reads the database after the delete.
     */
    suspend fun onMQTTResetSuccess() {
        withContext(Dispatchers.Main) {
            hideLoading()
        }
        withContext(Dispatchers.IO) {
            DBUtils.deleteMiniGateway(mCurrentDeviceId)
        }
        stopTimeoutJob()
        withContext(Dispatchers.Main) {
            loadData()
        }
    }
}
