// Stand-in for the game.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
	private final Map<ResourceLocation, T> entries = new HashMap<>();
	private final T defaultValue;

	public Registry(T defaultValue) {
		this.defaultValue = defaultValue;
	}

	public T get(ResourceLocation id) {
		// Unknown ids give the default; non-defaulted game registries give null.
		return entries.getOrDefault(id, defaultValue);
	}

	public void register(ResourceLocation id, T value) {
		if (entries.putIfAbsent(id, value) != null)
			throw new IllegalStateException("Duplicate registration " + id);
	}
}
