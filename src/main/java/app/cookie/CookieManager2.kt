package app.cookie

import com.garterix.social.downloader.database.CookieDao
import data.cookie.CookieData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors

/**
 * The stored Facebook accounts (cookie string, name, avatar) and the selected one, kept in the
 * app's database. The flows follow every change made here. Writes run one after another, in the
 * order they are made, on a thread of their own.
 */
class CookieManager2(private val dao: CookieDao) {
    private val scope = CoroutineScope(SupervisorJob() + Executors.newSingleThreadExecutor().asCoroutineDispatcher())
    private val cookies = MutableStateFlow<List<CookieData>>(emptyList())
    private val selected = MutableStateFlow<CookieData?>(null)

    val cookiesFlow: StateFlow<List<CookieData>> get() = cookies
    val selectedCookieFlow: StateFlow<CookieData?> get() = selected

    init {
        scope.launch { write { } }
    }

    suspend fun getSelectCookie(): CookieData? = withContext(Dispatchers.IO) { dao.getSelected() }

    fun addCookie(cookie: CookieData) = scope.launch { write { dao.insert(cookie) } }

    /** Adds (or replaces) the account and selects it. */
    fun addSelectCookie(cookie: CookieData) = scope.launch {
        write {
            dao.insert(cookie)
            dao.select(cookie.id)
        }
    }

    fun launchUpdateCookie(cookie: CookieData) = scope.launch { write { dao.update(cookie) } }

    /** Removes the account; when it was the selected one, no account is selected after. */
    fun removeCookies(cookie: CookieData) = scope.launch {
        write {
            if (dao.getSelected()?.id == cookie.id) dao.clearSelection()
            dao.delete(cookie)
        }
    }

    fun clearAllCookie() = scope.launch {
        write {
            dao.clearSelection()
            dao.deleteAll()
        }
    }

    private fun write(change: () -> Unit) {
        change()
        cookies.value = dao.getAll()
        selected.value = dao.getSelected()
    }
}
