// Stand-in for the game.
// A translatable text reads as the mod's en_us.json entry filled with its arguments.
package net.minecraft.network.chat;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class Component {
	private static final JsonObject LANGUAGE = load();
	private final String key;
	private final Object[] args;

	private Component(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	public static Component translatable(String key, Object... args) {
		return new Component(key, args);
	}

	public String getString() {
		// Arguments pass through String.format, so any Java specifier works; the game's
		// translations accept only %s, %n$s and %%.
		return LANGUAGE.has(key) ? String.format(LANGUAGE.get(key).getAsString(), args) : key;
	}

	@Override
	public String toString() {
		return getString();
	}

	private static JsonObject load() {
		try (InputStream in = Component.class.getResourceAsStream("/assets/minehuntercraftgn/lang/en_us.json")) {
			return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
