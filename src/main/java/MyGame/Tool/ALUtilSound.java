/*
 * Plays short effects through one SoundPool and longer tracks through MediaPlayers kept one per
 * name, both reading files copied out of assets into the cache directory. The static entry points
 * go through the shared instance in Data.SoundPool and do nothing while it is null or the matching
 * switch is off, so load must run before StartSound can be heard.
 */
package MyGame.Tool;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Sound from assets/sound. Data.SoundPool registers the short sounds (load) that StartSound and
 * NpcSound play while Data.bool_sound is on; StartMediaSound plays music and voices while
 * Data.bool_music is on. A sound that is missing or cannot be read is skipped.
 */
public class ALUtilSound {

	private final Context context;
	/**
	 * At most 8 effects sound at once.
	 */
	final SoundPool pool = new SoundPool.Builder().setMaxStreams(8).build();
	final Map<String, Integer> ids = new HashMap<String, Integer>();
	final Map<String, MediaPlayer> media = new HashMap<String, MediaPlayer>();

	public ALUtilSound(Context context) {
		this.context = context;
	}

	/** The platform plays files, so each asset is copied to the cache once. */
	private String file(String name) throws Exception {
		// An existing cache file is reused, so each asset is copied only on its first use.
		File f = new File(context.getCacheDir(), name);
		if (!f.exists()) {
			try (InputStream in = context.getAssets().open("sound/" + name);
					OutputStream out = new FileOutputStream(f)) {
				in.transferTo(out);
			}
		}
		return f.getPath();
	}

	public void load(String name, int priority) {
		try {
			// A failure leaves the name out of ids, so play then stays silent for it.
			ids.put(name, pool.load(file(name), priority));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void play(String name, float volume) {
		Integer id = ids.get(name);
		if (id != null) {
			// Same volume on both sides, priority 1, no loop, normal rate.
			pool.play(id, volume, volume, 1, 0, 1f);
		}
	}

	public static void StartSound(String name, float volume) {
		if (Data.bool_sound && Data.SoundPool != null) {
			Data.SoundPool.play(name, volume);
		}
	}

	/** A sound of a unit at map position x, heard only while the unit is on screen. */
	public static void NpcSound(String name, int x, float volume) {
		// The window is 0 to 800 past mapx: with mapx 300 a unit at x 1050 (750) is heard, one at
		// x 1150 (850) is not.
		if (x - Data.mapx >= 0 && x - Data.mapx <= 800) {
			StartSound(name, volume);
		}
	}

	/** Starts the file from its beginning; other music and voices go on. */
	public static void StartMediaSound(String name) {
		if (!Data.bool_music || Data.SoundPool == null) {
			return;
		}
		try {
			MediaPlayer player = Data.SoundPool.media.get(name);
			if (player == null) {
				player = new MediaPlayer();
				player.setDataSource(Data.SoundPool.file(name));
				player.prepare();
				Data.SoundPool.media.put(name, player);
			}
			// Rewinding lets a cached player restart the same track.
			player.seekTo(0);
			player.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
