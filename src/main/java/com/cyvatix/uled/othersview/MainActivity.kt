package com.cyvatix.uled.othersview

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cyvatix.uled.databinding.ActivityMainBinding

private val SCAN_BEST_RSSI_DEVICE_TIMEOUT_SECOND = 1L

private const val SCAN_TIMEOUT_SECOND = 10

private const val CONNECT_TIMEOUT = 10

private const val MAX_RETRY_CONNECT_TIME = 5

/** The launcher: the main screen. */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
