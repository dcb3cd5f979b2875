package app.ui2

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.net.URL
import java.util.Locale
import java.util.concurrent.Executors

/** Binding adapters of the app's layouts (shown, hidden, texts, images, system-bar padding). */
object ViewBindingAdapters {
    private val loader = Executors.newFixedThreadPool(2)
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setGone(view: View, gone: Boolean) = setVisible(view, !gone)

    @JvmStatic
    fun setGoneIf(view: View, gone: Boolean) = setGone(view, gone)

    @JvmStatic
    fun setHiddenWhen(view: View, gone: Boolean) = setGone(view, gone)

    @JvmStatic
    fun setHidden(view: View, gone: Boolean) = setGone(view, gone)

    @JvmStatic
    fun setInvisibleIf(view: View, invisible: Boolean) {
        view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    }

    @JvmStatic
    fun setEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    @JvmStatic
    fun bindText(view: TextView, text: String?) {
        view.text = text
    }

    @JvmStatic
    fun setText(view: TextView, text: String?) = bindText(view, text)

    /** A duration in ms as m:ss, or h:mm:ss from an hour; an unknown one (negative) as 0:00. */
    @JvmStatic
    fun formatDuration(view: TextView, durationMs: Long) {
        val seconds = maxOf(durationMs, 0L) / 1000
        val h = seconds / 3600
        view.text = if (h > 0) String.format(Locale.ENGLISH, "%d:%02d:%02d", h, seconds / 60 % 60, seconds % 60)
        else String.format(Locale.ENGLISH, "%d:%02d", seconds / 60, seconds % 60)
    }

    @JvmStatic
    fun setDuration(view: TextView, durationMs: Long) = formatDuration(view, durationMs)

    @JvmStatic
    fun setDurationText(view: TextView, durationMs: Long) = formatDuration(view, durationMs)

    @JvmStatic
    fun setImageResource(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    /** An image from its address, read off the main thread; a failed one leaves the view as it is. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        view.tag = url
        if (url.isNullOrEmpty()) return
        loader.execute {
            val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
            main.post { if (bitmap != null && view.tag == url) view.setImageBitmap(bitmap) }
        }
    }

    @JvmStatic
    fun loadPreview(view: ImageView, url: String?) = loadImage(view, url)

    /** An image given as Base64 (an account's avatar). */
    @JvmStatic
    fun loadBase64Image(view: ImageView, base64: String?) {
        val bytes = runCatching { Base64.decode(base64, Base64.DEFAULT) }.getOrNull() ?: return
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { view.setImageBitmap(it) }
    }

    @JvmStatic
    fun setImageUrl(view: ImageView, base64: String?) = loadBase64Image(view, base64)

    /** The row's social-network icon; none is shown without one. */
    @JvmStatic
    fun bindIcon(view: ImageView, url: String?) {
        if (url == null) view.setImageDrawable(null) else loadImage(view, url)
    }

    /**
     * Pads the view by the system bars' insets on the sides set (left, top, right, bottom), on top
     * of its own padding; the first four flags are the previous binding's, which the view's own
     * padding already covers.
     */
    @JvmStatic
    fun setInsetsPadding(
        view: View, oldLeft: Boolean, oldTop: Boolean, oldRight: Boolean, oldBottom: Boolean,
        left: Boolean, top: Boolean, right: Boolean, bottom: Boolean
    ) {
        if (oldLeft == left && oldTop == top && oldRight == right && oldBottom == bottom) return
        val start = intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                start[0] + if (left) bars.left else 0, start[1] + if (top) bars.top else 0,
                start[2] + if (right) bars.right else 0, start[3] + if (bottom) bars.bottom else 0
            )
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    @JvmStatic
    fun applyBooleanState(view: View, a: Boolean, b: Boolean, c: Boolean, d: Boolean, e: Boolean, f: Boolean, g: Boolean, h: Boolean) =
        setInsetsPadding(view, a, b, c, d, e, f, g, h)

    @JvmStatic
    fun setState(view: View, a: Boolean, b: Boolean, c: Boolean, d: Boolean, e: Boolean, f: Boolean, g: Boolean, h: Boolean) =
        setInsetsPadding(view, a, b, c, d, e, f, g, h)

    @JvmStatic
    fun bindEdgeFlags(view: View, a: Boolean, b: Boolean, c: Boolean, d: Boolean, e: Boolean, f: Boolean, g: Boolean, h: Boolean) =
        setInsetsPadding(view, a, b, c, d, e, f, g, h)

    @JvmStatic
    fun setSelectionState(view: View, a: Boolean, b: Boolean, c: Boolean, d: Boolean, e: Boolean, f: Boolean, g: Boolean, h: Boolean) =
        setInsetsPadding(view, a, b, c, d, e, f, g, h)

    /** The video screen's seek bar starts over in the player's initial state. */
    @JvmStatic
    fun bindSeekBar(seekBar: android.widget.SeekBar, isInitialState: Boolean) {
        if (isInitialState) seekBar.progress = 0
    }
}
