/*
 * A confirmation dialog with no title, 90% of the screen wide, on a transparent window background
 * so only the layout's own shape shows.
 */
package verify

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.garterix.social.downloader.databinding.ConfirmChangeAccountDialogBinding

/** Asks before another account is selected: "change" runs [onConfirm], both buttons close it. */
class VerifyAccountDialog(context: Context, private val onConfirm: () -> Unit) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window feature must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = ConfirmChangeAccountDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // For example, a 1080 px wide screen gives a 972 px dialog; the height wraps the content.
        window?.setLayout((context.resources.displayMetrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.cancel.setOnClickListener { dismiss() }
        binding.change.setOnClickListener {
            // The callback runs before the dialog closes.
            onConfirm()
            dismiss()
        }
    }
}
