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
		Number currentTime;
		// This runs only when play is requested and the state is 3; the state checks below still
		// run afterwards.
		if (playWhenReady && playbackState == 3)
		{
			SimpleExoPlayer controllerPlayer = controller.player;
			Number maxSeekBar = null;
			if (controllerPlayer == null)
			{
				currentTime = null;
			}
			else
			{
				// The duration is narrowed to int to become the seek bar maximum.
				currentTime = (int) Long.valueOf(controllerPlayer.getDuration()).longValue();
			}
			if (currentTime != null)
			{
				maxSeekBar = Integer.valueOf(currentTime.intValue());
				controller.setMaxSeekBar(maxSeekBar.intValue());
			}
			controller.showPlayingState();
			controller.handler.post(controller.hideControllerTask);
			controller.binding.loadingRl.setVisibility(View.GONE);
			controller.binding.reloadRl.setVisibility(View.GONE);
			// False keeps ProgressUpdater rescheduling itself every 500 ms.
			controller.isReady = false;
		}
		if (playbackState != 2)
		{
			if (playbackState != 3)
			{
				if (playbackState == 4)
				{
					// True stops ProgressUpdater polling, and the player is rewound to position 0.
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
			// Only state 2 shows the loading overlay.
			controller.binding.loadingRl.setVisibility(View.VISIBLE);
		}
	}
}
