/**
 * Shown over the title: takes the sound option chosen there, then starts the game.
 */
public final class ScreenLoader extends Screen {
	public void update() {
		Engine.soundOn = MainMenuScreen.soundOption == 0;
		host.startGame();
	}

	/** The title lets go of its resources as when a game is started from it. */
	protected void resetState() {
		owner.resetState();
	}
}
