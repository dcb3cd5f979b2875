/*
 * Robolectric tests of ImageLoader against a local MediaServer. The first checks that a failed
 * preload does not stop a later display from downloading the picture. The second checks that a
 * slow older download does not replace the picture that a reused view now shows. Both tests wait
 * by polling and compare drawables by identity with the loader's imageCache.
 */
package app.util

import android.widget.ImageView
import com.garterix.social.downloader.MediaServer
import com.garterix.social.downloader.waitUntil
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.concurrent.ThreadPoolExecutor
import javax.imageio.ImageIO

/** Pictures shown in views (story previews and avatars) from their addresses. */
@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {
    /**
     * Builds a blank PNG of side by side pixels; the two tests' different sides keep their files
     * apart.
     */
    private fun png(side: Int) = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(side, side, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

    private fun drawableOf(loader: ImageLoader, url: String) = loader.imageCache[url]!!.drawable

    @Test
    fun aPictureThatFailedToPreloadIsDownloadedWhenShown() = MediaServer().use { server ->
        server.files["/a.png"] = png(2)
        // The first request for this file fails, so the preload fails and display must fetch it
        // again.
        server.failuresLeft["/a.png"] = 1
        val loader = ImageLoader()
        loader.preload(server.url("/a.png"))
        // One completed task means the failed preload has finished before display starts.
        waitUntil { (loader.executor as ThreadPoolExecutor).completedTaskCount == 1L }

        val view = ImageView(RuntimeEnvironment.getApplication())
        loader.display(view, server.url("/a.png"))
        waitUntil { view.drawable != null }
        assertSame(drawableOf(loader, server.url("/a.png")), view.drawable)
    }

    @Test
    fun aReusedViewShowingACachedPictureKeepsItWhenItsOlderDownloadEnds() = MediaServer().use { server ->
        server.files["/new.png"] = png(2)
        server.files["/old.png"] = png(3)
        val loader = ImageLoader()
        val view = ImageView(RuntimeEnvironment.getApplication())
        loader.display(view, server.url("/new.png"))
        waitUntil { view.drawable != null }

        // Slowing the server keeps /old.png downloading while the view is switched back to
        // /new.png.
        server.delayPerKbMs = 500
        loader.display(view, server.url("/old.png"))
        waitUntil { "/old.png" in server.requests }
        loader.display(view, server.url("/new.png"))
        // Once the old download has been cached, the view must still show the new picture.
        waitUntil { loader.imageCache.containsKey(server.url("/old.png")) }
        assertSame(drawableOf(loader, server.url("/new.png")), view.drawable)
    }
}
