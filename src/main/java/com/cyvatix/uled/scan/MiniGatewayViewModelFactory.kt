package com.cyvatix.uled.scan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the add-mini-gateway screen's MiniGatewayViewModel. */
class MiniGatewayViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MiniGatewayViewModel() as T
}
