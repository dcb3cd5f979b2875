package image

import android.widget.ImageView
import app.util.ImageLoader

object ImageBindings {
    /** Shows the picture at [url] in the view once it has loaded; an empty address leaves the view's own picture. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        if (!url.isNullOrEmpty()) ImageLoader.getInstance().display(view, url)
    }
}
