/*
 * Shows a loading dialog that the user cannot cancel, with text passed in through its arguments.
 * create(content) stores the text in the argument bundle under a private key. onCreateDialog sets
 * the window background and onCreateView inflates the binding. onViewCreated then reads the text
 * back into the content view.
 */
package com.cyvatix.uled.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.cyvatix.uled.R
import com.cyvatix.uled.databinding.DialogviewBinding

class LoadingDialogFragment : DialogFragment() {

    private var _binding: DialogviewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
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
        _binding = DialogviewBinding.inflate(inflater)
        // Back presses and taps outside do not close it, so whoever shows it must dismiss it.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no stored text, content is null and the view shows empty text.
        val content = arguments?.getString(CONTENT)
        binding.tvContent.text = content
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the views are destroyed, while the fragment itself may
        // live on.
        _binding = null
    }

    companion object {
        private const val CONTENT = "content"
        /**
         * Passing the text through arguments keeps it across fragment re-creation, which
         * constructor parameters would not.
         */
        fun create(content: String) =
            LoadingDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(CONTENT, content)
                }
            }
    }
}
