/*
 * Preloads sound effects into a SoundPool and plays them by raw resource id. The constructor scans
 * every field of R.raw by reflection and loads each one except the two background-music tracks.
 * soundMap records the pool's sound id for each resource id, and playSound_effect looks that id
 * up.
 */
package rendatix.game.beads_ranger.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import rendatix.game.beads_ranger.R;
import rendatix.game.beads_ranger.common.Constant;

import java.lang.reflect.Field;
import java.util.HashMap;

public class SoundEffectUtil {
	/**
	 * This flag is static, so all instances share it. It turns true once R.raw has any fields,
	 * even if some loads failed.
	 */
	public static boolean	isSetSoundEffect = false;
	private SoundPool		soundPool;
	private HashMap<Integer, Integer> soundMap;
	private Context			context;

	public SoundEffectUtil(Context con) {
		context	= con;
		// At most five effects can sound at once, on the music stream.
		soundPool = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
		soundMap = new HashMap<Integer, Integer>();
		//sound_effect 로드
		setSound_effect();
	}

	// Loads every raw resource except the background music tracks
	private void setSound_effect(){
		Field[] fields = R.raw.class.getFields();
		if(fields != null && fields.length > 0){
			for(int count=0; count < fields.length; count++){
				String name = fields[count].getName();

				try {
					if(name != null && !fields[count].getName().equals(context.getResources().getResourceEntryName(R.raw.bgm_ingame)) &&
							!fields[count].getName().equals(context.getResources().getResourceEntryName(R.raw.bgm_title))){
						// getInt ignores its argument because R.raw fields are static.
						// SoundPool.load decodes asynchronously, so playing right after
						// construction may be silent.
						soundMap.put(
								fields[count].getInt(fields[count].getName()),
								soundPool.load(context, fields[count].getInt(fields[count].getName()), 1)
								);
					}
				} catch (Exception e) {}
			}
			isSetSoundEffect = true;
		}
	}

	public void playSound_effect(int soundId){
		try{
			// An id that was never loaded gives null. Unboxing it throws, the exception is
			// swallowed, and nothing plays.
			soundPool.play(soundMap.get(soundId), Constant.VOLUME_SOUND_EFFECT, Constant.VOLUME_SOUND_EFFECT, 0, 0, 1);
		}catch (Exception e) {

		}
	}
}
