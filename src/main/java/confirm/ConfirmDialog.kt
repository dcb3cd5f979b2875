package confirm

import app.listeners.MultiActionClickListener
import app.listeners.MultiClickListener
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.garterix.social.downloader.databinding.ConfirmDeleteDialogBinding

/** Asks to confirm an action: cancel only closes, OK runs [onConfirm] and closes. */
class ConfirmDialog(
    context: Context,
    @StringRes private val titleRes: Int,
    private val isLandscape: Boolean,
) : Dialog(context) {
    @JvmField
    var onConfirm: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ConfirmDeleteDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleTxt.setText(titleRes)
        binding.cancelBtn.setOnClickListener(MultiClickListener(this))
        binding.okBtn.setOnClickListener(MultiActionClickListener(this))
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A landscape screen gets a narrower card.
            val width = context.resources.displayMetrics.widthPixels * (if (isLandscape) 5 else 9) / 10
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
