/*
 * Sets up each test: level calls ModLoader.load and returns a new ServerLevel, player and mob
 * place entities in it at y 64, ticks advances it, and the other helpers read what a ServerPlayer
 * kept as received payloads or shown messages.
 */
package net.mcreator.minehuntercraftgn;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.fml.ModLoader;

/**
 * The mod loaded through the loader, and a fresh level for each test.
 */
final class Sandbox {
	private Sandbox() {
	}

	static ServerLevel level(RandomSource random) {
		ModLoader.load();
		return new ServerLevel(random);
	}

	static ServerLevel level() {
		// A fixed seed of 7 gives the same random sequence on every run.
		return level(RandomSource.create(7L));
	}

	static ServerPlayer player(ServerLevel level, double x) {
		ServerPlayer player = new ServerPlayer(level);
		player.setPos(x, 64.0D, 0.5D);
		level.addFreshEntity(player);
		return player;
	}

	static LivingEntity mob(ServerLevel level) {
		LivingEntity mob = new LivingEntity(level, 0.6F, 1.8F);
		mob.setPos(2.0D, 64.0D, 0.5D);
		level.addFreshEntity(mob);
		return mob;
	}

	static void ticks(ServerLevel level, int count) {
		for (int i = 0; i < count; i++)
			level.tick();
	}

	static <T> List<T> received(ServerPlayer player, Class<T> type) {
		return player.received.stream().filter(type::isInstance).map(type::cast).toList();
	}

	static <T> T last(ServerPlayer player, Class<T> type) {
		List<T> all = received(player, type);
		// Throws IndexOutOfBoundsException when no payload of that type arrived, since the index
		// becomes -1.
		return all.get(all.size() - 1);
	}

	static List<String> messages(ServerPlayer player) {
		return player.messages.stream().map(Component::getString).toList();
	}
}
