/*
 * Checks how MainFragmentViewModel relays events from MainActivityViewModel and from the catch
 * listener, and how it chooses what to play. Observers append every navigateAction and
 * playVideoInfo emission to lists, so the tests can read the last value or count emissions.
 * video() builds an AuthorInfo with one resolution per given height, each URL naming its height.
 * download() builds a DownloadInfo with id 7 in a given state, using the request for the 720 URL.
 */
package com.garterix.social.downloader.function.main

import author.AuthorInfo
import author.VideoResolution
import catchinfo.CatchVideoInfoContract.CatchVideoInfoModel
import catching.CatchModule
import com.garterix.social.downloader.activity.MainActivityViewModel
import com.garterix.social.downloader.request
import com.garterix.social.downloader.startApp
import model.DownloadInfo
import model.DownloadProgress
import model.DownloadState
import model.MediaFileInfo
import model.NavigateAction
import model.PlayVideoInfo
import model.VideoLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainFragmentViewModelTest {
    private lateinit var activityViewModel: MainActivityViewModel
    private lateinit var viewModel: MainFragmentViewModel
    private val actions = mutableListOf<NavigateAction>()
    private val plays = mutableListOf<PlayVideoInfo>()

    @Before
    fun start() {
        startApp()
        activityViewModel = MainActivityViewModel()
        // The fragment model is built on the activity model, so values pushed into the activity
        // model show up on it.
        viewModel = MainFragmentViewModel(activityViewModel)
        viewModel.navigateAction.observeForever { actions += it }
        viewModel.playVideoInfo.observeForever { plays += it }
    }

    private fun video(vararg heights: Int) = AuthorInfo(
        "3001", "Bob Stone", "bob.stone", "", "", "", "Morning run", "", 1000, "", "", 0, "mp4", -1, null,
        heights.map { VideoResolution(it, 0, "https://cdn.test/$it.mp4", null, -1) },
    )

    private fun download(state: DownloadState) = DownloadInfo(
        7, request("https://cdn.test/720.mp4").copy(originalName = "Morning run"), state,
        DownloadProgress(0), MediaFileInfo("", 0, ""), 0, null,
    )

    @Test
    fun aSharedLinkANotificationAndACaughtVideoReachTheMainScreen() {
        activityViewModel.shareOrClipboardUrl("https://fb.watch/x")
        assertEquals("https://fb.watch/x", viewModel.shareOrClipboardUrl.value)
        activityViewModel.shareClickedNotifyID(5)
        assertEquals(5L, viewModel.shareClickedNotifyID.value)

        val caught = video(720)
        // Calling the registered catch listener reaches this view model, which keeps the same
        // AuthorInfo instance and emits CATCH_DIALOG.
        CatchModule.catchListenerHolder.listener!!(caught)
        assertSame(caught, viewModel.catchDialogInfo)
        assertEquals(NavigateAction.CATCH_DIALOG, actions.last())

        val finished = download(DownloadState.COMPLETED)
        viewModel.showShareDialogInfo(finished)
        assertSame(finished, viewModel.shareDialogInfo)
        assertEquals(NavigateAction.SHARE_DIALOG, actions.last())
        // Passing null clears the stored info and emits IDLE.
        viewModel.showShareDialogInfo(null)
        assertNull(viewModel.shareDialogInfo)
        assertEquals(NavigateAction.IDLE, actions.last())
    }

    @Test
    fun aFinishedDownloadPlaysByIdOtherwiseTheBestStreamOnline() {
        // A completed download plays by its id, 7. A running one instead plays its request URL
        // with an empty title.
        viewModel.playVideo(download(DownloadState.COMPLETED))
        assertEquals(PlayVideoInfo(7), plays.last())
        viewModel.playVideo(download(DownloadState.RUNNING))
        assertEquals(PlayVideoInfo(videoLink = VideoLink("https://cdn.test/720.mp4", "")), plays.last())

        // Negative heights win, with -3 chosen over -2. Without them, the tallest wins: heights
        // 720 and 360 give the 720 URL, titled with the author's name.
        viewModel.playVideo(CatchVideoInfoModel(video(720, -2, -3)))
        assertEquals("https://cdn.test/-3.mp4", plays.last().videoLink!!.url)
        viewModel.playVideo(CatchVideoInfoModel(video(720, -2)))
        assertEquals("https://cdn.test/-2.mp4", plays.last().videoLink!!.url)
        viewModel.playVideo(CatchVideoInfoModel(video(720, 360)))
        assertEquals(VideoLink("https://cdn.test/720.mp4", "Bob Stone"), plays.last().videoLink)

        val count = plays.size
        // A video with no resolutions emits nothing, so the count stays the same.
        viewModel.playVideo(CatchVideoInfoModel(video()))
        assertEquals(count, plays.size)
    }
}
