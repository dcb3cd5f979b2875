/*
 * Turns ExoPlayer callbacks into PlayControllerView updates. An error swaps the loading layout for
 * the reload layout and is logged, buffering shows the loading layout, and starting playback sets
 * the seek bar maximum and shows the playing state. The end of playback shows the paused state and
 * rewinds. The isReady flag is shared with ProgressUpdater, which reschedules itself only while
 * the flag is false.
 */
package app.player;

import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.garterix.social.catcher.facebook.ui.player_view.PlayControllerView;

import logging.AppLogger;

public final class PlayerListener implements Player.EventListener
{
	public final PlayControllerView controller;
	
	public PlayerListener(PlayControllerView controller)
	{
		this.controller = controller;
	}

	@Override
	public void onPlayerError(ExoPlaybackException error)
	{
		controller.binding.loadingRl.setVisibility(View.GONE);
		controller.binding.reloadRl.setVisibility(View.VISIBLE);
		
		AppLogger.error(String.format("ExoPlaybackException onPlayerError: %s", error.getMessage()));
	}

	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
	{
		Number duration;
		// Runs only when playback actually proceeds; a player that is ready but paused skips this
		// and only hides the loading layout below.
		if (playWhenReady && playbackState == Player.STATE_READY)
		{
			SimpleExoPlayer controllerPlayer = controller.player;
			Number maxSeekBar = null;
			if (controllerPlayer == null)
			{
				duration = null;
			}
			else
			{
				duration = (int) controllerPlayer.getDuration();
			}
			if (duration != null)
			{
				maxSeekBar = Integer.valueOf(duration.intValue());
				controller.setMaxSeekBar(maxSeekBar.intValue());
			}
			controller.showPlayingState();
			controller.handler.post(controller.hideControllerTask);
			controller.binding.loadingRl.setVisibility(View.GONE);
			controller.binding.reloadRl.setVisibility(View.GONE);
			controller.isReady = false;
		}
		if (playbackState != Player.STATE_BUFFERING)
		{
			if (playbackState != Player.STATE_READY)
			{
				if (playbackState == Player.STATE_ENDED)
				{
					// Setting isReady stops ProgressUpdater after its next run, and seeking to 0
					// lets a replay start from the beginning.
					controller.isReady = true;
					controller.showPausedState(false);
					SimpleExoPlayer controllerPlayer = controller.player;
					if (controllerPlayer != null)
					{
						controllerPlayer.seekTo(0L);
					}
				}
			}
			else
			{
				controller.binding.loadingRl.setVisibility(View.GONE);
			}
		}
		else
		{
			controller.binding.loadingRl.setVisibility(View.VISIBLE);
		}
	}
}
