package com.garterix.social.catcher.facebook

import android.os.Looper
import author.AuthorInfo
import catching.CatchModule
import com.example.facebook.catcher.data.stories.FBChildStoryItem
import com.example.facebook.catcher.data.stories.FBStoryDetailInfo
import com.garterix.social.catcher.facebook.screen.browser.viewmodel.FragmentBrowserViewModel
import com.garterix.social.catcher.facebook.screen.stories.detail.viewmodel.CatchVideoState
import com.garterix.social.catcher.facebook.screen.stories.detail.viewmodel.StoryDetailViewModel
import com.garterix.social.catcher.facebook.screen.stories.grid.viewmodel.StoriesGridViewModel
import com.garterix.social.catcher.facebook.screen.stories.grid.viewmodel.ViewState
import com.garterix.social.catcher.facebook.screen.stories.pager.viewmodel.StoriesPagerViewModel
import com.garterix.social.downloader.database.DatabaseHelper
import data.cookie.CookieData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import story.StoryItem

@RunWith(RobolectricTestRunner::class)
class StoriesScreensTest {
    @get:Rule
    val site = StandInSite()

    /**
     * DatabaseHelper is initialised before FacebookLoginProvider, in that order, ahead of any test
     * selecting an account through the provider.
     */
    @Before
    fun openDatabase() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication())
        FacebookLoginProvider.init()
    }

    private fun selectAccount(id: Long, email: String, password: String) = runBlocking {
        FacebookLoginProvider.cookieManager.addSelectCookie(CookieData(id, site.login(email, password), "", "")).join()
    }

    /**
     * Turns the grid's items into plain strings so pages compare as lists, for example ["Bob
     * Stone", "Carol Lane", "more"] for the first page.
     */
    private fun names(grid: StoriesGridViewModel) = grid.getStoriesResult().value!!.map {
        if (it is StoryItem.LoadMoreItem) "more" else app.util.Utils.userNameOf(it)
    }

    @Test
    fun theGridPagesTheTrayAndAUsersStoriesTapThroughToTheNextUserAndAVideoStoryDownloads() {
        selectAccount(100001, "alice@example.com", "alice-pass")
        val grid = StoriesGridViewModel(FragmentBrowserViewModel())
        // DEFAULT is the state waited for once the first page has loaded.
        waitUntil { grid.getViewState().value == ViewState.DEFAULT }
        assertEquals(listOf("Bob Stone", "Carol Lane", "more"), names(grid))

        // The pager's page on the load-more item loads the next page of the tray.
        val pager = StoriesPagerViewModel(grid, 2)
        // Index 2 is the load-more item of the three-item list. Merely creating a detail page
        // there makes the grid fetch the next page, so the object is not kept.
        StoryDetailViewModel(pager, 2)
        // Four items are Bob, Carol, the newly loaded Dan, and a load-more item that is still
        // last.
        waitUntil { grid.getStoriesResult().value!!.size == 4 }
        assertEquals(listOf("Bob Stone", "Carol Lane", "Dan Brook", "more"), names(grid))

        // Bob's page: his stories load, the first is a video, which goes to the app's catch listener.
        pager.setCurrentUserIndex(0)
        val bob = StoryDetailViewModel(pager, 0)
        // Empty observers keep both LiveData active, so values that only update while observed are
        // still produced.
        bob.childStory.observeForever {}
        bob.storyCount.observeForever {}
        waitUntil { bob.childStory.value is FBChildStoryItem.FBChildStoryItemDetail }
        assertEquals(2, bob.storyCount.value)
        assertTrue(bob.checkVideoStory())
        val caught = mutableListOf<AuthorInfo>()
        // The listener collects every AuthorInfo that the download path hands to the app.
        CatchModule.catchListenerHolder.listener = { caught.add(it) }
        bob.catchVideoDownload()
        waitUntil { bob.catchVideoState.value == CatchVideoState.SUCCESS }
        // What was caught is the current story's video, matched by its video id.
        assertEquals((bob.childStory.value as FBChildStoryItem.FBChildStoryItemDetail).videoId, caught.single().id)

        // A tap on the right shows his second story (a photo, loaded by its id), the next one moves to Carol.
        bob.onRightTap()
        // The second story arrives only by id and is loaded after the tap, hence the wait for
        // story id 4003.
        waitUntil { (bob.childStory.value as? FBChildStoryItem.FBChildStoryItemDetail)?.storyId == "4003" }
        assertNull((bob.childStory.value as FBChildStoryItem.FBChildStoryItemDetail).videoUrl)
        // At Bob's last story, a right tap moves the pager to the next user (index 1, Carol)
        // instead of to another story.
        bob.onRightTap()
        assertEquals(1, pager.userStoriesIndex.value)
        // A left tap steps Bob's story index back from 1 to 0.
        bob.onLeftTap()
        assertEquals(0, bob.storyIndex.value)
    }

    @Test
    fun theLoadMorePageDuringARefreshPagesOnceTheRefreshEnds() {
        selectAccount(100001, "alice@example.com", "alice-pass")
        val grid = StoriesGridViewModel(FragmentBrowserViewModel())
        waitUntil { grid.getViewState().value == ViewState.DEFAULT }

        grid.refresh()
        // refresh switches to LOADING at once, so the load-more page created next falls inside the
        // refresh.
        assertEquals(ViewState.LOADING, grid.getViewState().value)
        StoryDetailViewModel(StoriesPagerViewModel(grid, 2), 2)
        // Both conditions are needed: the refresh has ended and the deferred load-more page has
        // been appended afterwards.
        waitUntil { grid.getViewState().value == ViewState.DEFAULT && grid.getStoriesResult().value!!.size == 4 }
        assertEquals(listOf("Bob Stone", "Carol Lane", "Dan Brook", "more"), names(grid))
    }

    @Test
    fun aUserWhoseStoriesComeBackEmptyShowsNoStory() {
        selectAccount(100001, "alice@example.com", "alice-pass")
        val grid = StoriesGridViewModel(FragmentBrowserViewModel())
        waitUntil { grid.getViewState().value == ViewState.DEFAULT }
        val bob = grid.getStoriesResult().value!![0]
        // Bob's tray entry is swapped for a detail item with no stories, as if his stories came
        // back empty.
        grid.replaceUserStory(bob, StoryItem.DetailStoryItem(FBStoryDetailInfo("Bob Stone", "", emptyList())))

        val page = StoryDetailViewModel(StoriesPagerViewModel(grid, 0), 0)
        page.childStory.observeForever {}
        page.storyCount.observeForever {}
        // With no stories there is no current child story and the count is 0, rather than an
        // error.
        assertNull(page.childStory.value)
        assertEquals(0, page.storyCount.value)
    }

    /**
     * Same polling loop as in the login test: up to 10 s, idling the main looper and sleeping 10
     * ms per pass.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
