/*
 * Shows a confirmation dialog that the user cannot cancel, with a fixed message and two buttons.
 * Cancel only closes it. Confirm closes it and finishes the host activity. The window background
 * is set in onCreateDialog, the binding is inflated in onCreateView and the listeners are attached
 * in onViewCreated. The binding is cleared in onDestroyView.
 */
package com.cyvatix.uled.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.cyvatix.uled.R
import com.cyvatix.uled.databinding.DialogFragmentStopScanningBinding

class StopScanningDialogFragment : DialogFragment() {
    
    private var _binding: DialogFragmentStopScanningBinding? = null
    /**
     * Throws if read outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(R.drawable.stop_scanning_dialog_bg)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFragmentStopScanningBinding.inflate(inflater)
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvContent.setText(R.string.exit_tips_in_scanning)
        // dismissAllowingStateLoss still works after the activity has saved its state, where
        // dismiss would throw.
        binding.btnCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnConfirm.setOnClickListener {
            dismissAllowingStateLoss()
            // requireActivity throws IllegalStateException if the fragment is no longer attached.
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun create() = 
            StopScanningDialogFragment().apply {
                // The bundle stays empty because this dialog reads no arguments.
                arguments = Bundle()
            }
    }
}
