package com.garterix.social.downloader.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.garterix.social.downloader.databinding.DialogBottomSheetBinding

/**
 * A bottom sheet window with a cancel bar under the sheet (layout dialog_bottom_sheet): the content
 * goes into its design_bottom_sheet; the cancel bar and a tap outside close it.
 */
open class ButtonBottomSheetDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun setContentView(layoutResID: Int) {
        setContentView(layoutInflater.inflate(layoutResID, null))
    }

    override fun setContentView(view: View) {
        val sheet = DialogBottomSheetBinding.inflate(layoutInflater)
        sheet.designBottomSheet.addView(view)
        sheet.touchOutside.setOnClickListener { cancel() }
        sheet.cancelButton.setOnClickListener { onButtonClick(this, it) }
        super.setContentView(sheet.root)
    }

    companion object {
        /** The cancel bar. */
        @JvmStatic
        fun onButtonClick(dialog: ButtonBottomSheetDialog, view: View) {
            dialog.dismiss()
        }
    }
}
