/*
 * Runnable that copies the player's current position, cast to int, into the controller's time
 * display, then reposts itself on the controller view. It leaves the display unchanged while the
 * controller has no player.
 */
package app.player;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.garterix.social.catcher.facebook.ui.player_view.PlayControllerView;

public final class ProgressUpdater implements Runnable
{
	public final PlayControllerView controller;
	
	public ProgressUpdater(PlayControllerView controller)
	{
		this.controller = controller;
	}
	
	@Override
	public void run()
	{
		SimpleExoPlayer controllerPlayer = controller.player;
		Number currentTime;
		if (controllerPlayer == null)
		{
			currentTime = null;
		}
		else
		{
			currentTime = (int) controllerPlayer.getCurrentPosition();
		}
		// With no player the update is skipped, but polling still goes on.
		if (currentTime != null)
		{
			controller.setCurrentTime(currentTime.intValue());
		}
		
		// Polls the position every 500 ms for as long as isReady stays false
		if (!controller.isReady)
		{
			controller.postDelayed(this, 500);
		}
	}
}
