package app.player;

import android.view.View;

import c5.f_2;
import c5.j1_2;
import c5.n_2;
import c5.x0_2;

import com.garterix.social.catcher.facebook.ui.player_view.PlayControllerView;

import wi.a_2;

public final class PlayerListener implements x0_2.c_2
{
	public final PlayControllerView controller;
	
	public PlayerListener(PlayControllerView controller)
	{
		this.controller = controller;
	}

	@Override
	public void R(n_2 error)
	{
		controller.binding.loadingRl.setVisibility(View.GONE);
		controller.binding.reloadRl.setVisibility(View.VISIBLE);
		
		a_2.a("ExoPlaybackException onPlayerError: %s", error.getMessage());
	}

	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
	{
		Number currentTime;
		// This runs only when play is requested and the state is 3; the state checks below still
		// run afterwards.
		if (playWhenReady && playbackState == 3)
		{
			j1_2 controllerPlayer = controller.player;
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
					f_2 controllerPlayer = controller.player;
					if (controllerPlayer != null)
					{
						controllerPlayer.l(0L);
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
