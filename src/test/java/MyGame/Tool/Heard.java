/*
 * Reads the sound state kept in Data.SoundPool: the ids map of loaded names, the pool whose
 * Robolectric shadow records played paths, and the media map of MediaPlayers.
 */
package MyGame.Tool;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.fight2d.ruigame.tencent.MyActivity;

import java.io.File;

import org.robolectric.shadows.ShadowMediaPlayer;

/** Test helper: what the game's sound did, as the platform saw it. */
public class Heard {

	/** Media files then start as one-second sounds. */
	public static void mediaPlays() {
		// The shadow player needs media info for each source before it can start; here that is
		// 1000 ms long with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	public static boolean loaded(String name) {
		return Data.SoundPool.ids.containsKey(name);
	}

	public static int loadedCount() {
		return Data.SoundPool.ids.size();
	}

	public static boolean played(String name) {
		// Plays are recorded by file path, so the name is resolved inside the activity's cache
		// directory.
		return shadowOf(Data.SoundPool.pool).wasPathPlayed(new File(MyActivity.am.getCacheDir(), name).getPath());
	}

	public static void forget() {
		shadowOf(Data.SoundPool.pool).clearPlayed();
	}

	public static boolean playing(String name) {
		MediaPlayer p = Data.SoundPool.media.get(name);
		return p != null && p.isPlaying();
	}
}
