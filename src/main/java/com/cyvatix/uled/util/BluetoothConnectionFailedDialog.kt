package com.cyvatix.uled.util

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.cyvatix.uled.databinding.BleConnectionFailedBinding

/**
 * What to try when no device can be reached over Bluetooth (turn Bluetooth and location on,
 * restart Bluetooth, restart the app); OK closes it.
 */
class BluetoothConnectionFailedDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BleConnectionFailedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.okBtn.setOnClickListener { dismiss() }
    }
}
