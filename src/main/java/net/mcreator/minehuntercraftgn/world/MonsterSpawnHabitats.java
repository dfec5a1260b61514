package net.mcreator.minehuntercraftgn.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Tells the climate at a position from the base temperature of its biome.
 */
public final class MonsterSpawnHabitats {
	public enum Habitat {
		COLD
	}

	private MonsterSpawnHabitats() {
	}

	/**
	 * Above 1.0: desert, savanna, badlands and the nether stand at 2.0.
	 */
	public static boolean isHot(Level level, BlockPos pos) {
		return level.getBiome(pos).value().getBaseTemperature() > 1.0F;
	}

	/**
	 * Cold is below 0.15, as in the snowy biomes.
	 */
	public static boolean allows(Level level, BlockPos pos, Habitat habitat) {
		return habitat == Habitat.COLD && level.getBiome(pos).value().getBaseTemperature() < 0.15F;
	}
}
