package com.garterix.social.downloader.ui

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet fragment shown in a [ButtonBottomSheetDialog]. */
open class ButtonBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ButtonBottomSheetDialog(requireContext(), theme)
}
