// Stand-in for the game engine's settings (the engine is served by no registry).
package layaair.game.config;

public class config {
	private static config sInstance;
	public boolean m_bCheckNetwork = true;

	public static config GetInstance() {
		if (sInstance == null) {
			sInstance = new config();
		}
		return sInstance;
	}
}
