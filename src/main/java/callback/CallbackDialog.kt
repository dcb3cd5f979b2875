/*
 * A login prompt dialog. The listener can be set through setListener or the callback field, before
 * or after show. It is read only when OK is tapped, so the last one set is the one that runs.
 */
package callback

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.hdvideodownloader.videodownloaderforfacebook.R
import com.garterix.social.downloader.databinding.AcceptLoginDialogBinding

/** Asks to log in (layout accept_login_dialog): OK runs the listener, both buttons close it. */
class CallbackDialog(context: Context) : Dialog(context) {
    @JvmField
    var callback: (() -> Unit)? = null

    fun setListener(listener: () -> Unit) {
        callback = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = AcceptLoginDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The buttons are looked up on the dialog after setContentView; a layout without ok or
        // cancel leaves that button unwired instead of failing.
        findViewById<View>(R.id.ok)?.setOnClickListener {
            callback?.invoke()
            dismiss()
        }
        findViewById<View>(R.id.cancel)?.setOnClickListener { dismiss() }
        // The window is styled after the content is set. The transparent background lets the
        // layout's own shape show, and the width is nine tenths of the screen, for example 972 px
        // on a 1080 px screen, with the height wrapping the content.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(context.resources.displayMetrics.widthPixels * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
