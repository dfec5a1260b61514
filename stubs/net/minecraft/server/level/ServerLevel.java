// Stand-in for the game.
// The particles sent are kept; a tick advances game time and ticks each player.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public final List<Particles> particles = new ArrayList<>();

	public ServerLevel(RandomSource random) {
		super(random);
	}

	public int sendParticles(ParticleType<?> type, double x, double y, double z, int count, double xSpread, double ySpread, double zSpread, double speed) {
		particles.add(new Particles(type, x, y, z, count));
		return count;
	}

	public void tick() {
		gameTime++;
		entities.stream().filter(ServerPlayer.class::isInstance).toList().forEach(player -> player.tick());
	}

	public record Particles(ParticleType<?> type, double x, double y, double z, int count) {
	}
}
