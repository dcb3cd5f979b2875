/*
 * Checks that TransformationLauncher posts only the result of its latest run to a
 * MediatorLiveData. Robolectric's main looper runs on a paused clock, so idleFor moves time
 * forward by exact amounts and controls when the delay() calls on Dispatchers.Main end.
 */
package transformations

import android.os.Looper
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TransformationLauncherTest {

    @Test
    fun aNewRunCancelsThePreviousOneSoOnlyTheLatestValueIsPosted() {
        val data = MediatorLiveData<String>()
        val launcher = TransformationLauncher()
        val scope = CoroutineScope(Dispatchers.Main)

        launcher.launch(data, scope) { delay(100); "older" }
        launcher.launch(data, scope) { delay(200); "latest" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        // At 150 ms the first run's 100 ms delay has passed, so a null value shows that the second
        // launch cancelled it.
        assertEquals(null, data.value)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // At 250 ms the second run's 200 ms delay is over, and its value is posted.
        assertEquals("latest", data.value)
    }
}
