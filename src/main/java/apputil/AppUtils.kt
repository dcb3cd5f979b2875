package apputil

import android.content.Context
import androidx.annotation.StringRes
import confirm.ConfirmDialog

object AppUtils {
    /** Asks [title] in the confirm dialog: OK runs [positive] and closes it, cancel runs [negative]. */
    @JvmStatic
    fun showConfirmDialog(context: Context, @StringRes title: Int, negative: (() -> Unit)? = null, positive: () -> Unit) {
        val dialog = ConfirmDialog(context, title, false)
        dialog.onConfirm = positive
        negative?.let { dialog.setOnCancelListener { it() } }
        dialog.show()
    }
}
