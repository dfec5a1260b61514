// Stand-in for the game.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
	/**
	 * Numbers only, unlike the game's tag, which also holds strings, lists and nested tags.
	 */
	private final Map<String, Number> tags = new HashMap<>();

	public boolean contains(String key) {
		return tags.containsKey(key);
	}

	public void remove(String key) {
		tags.remove(key);
	}

	public int getInt(String key) {
		return tags.getOrDefault(key, 0).intValue();
	}

	public long getLong(String key) {
		return tags.getOrDefault(key, 0).longValue();
	}

	public float getFloat(String key) {
		return tags.getOrDefault(key, 0).floatValue();
	}

	public boolean getBoolean(String key) {
		return getInt(key) != 0;
	}

	public void putInt(String key, int value) {
		tags.put(key, value);
	}

	public void putLong(String key, long value) {
		tags.put(key, value);
	}

	public void putFloat(String key, float value) {
		tags.put(key, value);
	}

	public void putBoolean(String key, boolean value) {
		tags.put(key, value ? 1 : 0);
	}
}
