// Stand-in for the game.
// One level with blocks, block entities, entities, game time, a seeded random and one settable
// biome; the sounds played are kept.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
	public final boolean isClientSide = false;
	public final List<SoundEvent> sounds = new ArrayList<>();
	public Biome biome = new Biome(0.8F);
	protected final List<Entity> entities = new ArrayList<>();
	protected long gameTime;
	private final RandomSource random;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

	protected Level(RandomSource random) {
		this.random = random;
	}

	public boolean isClientSide() {
		return isClientSide;
	}

	public long getGameTime() {
		return gameTime;
	}

	public RandomSource getRandom() {
		return random;
	}

	public Holder<Biome> getBiome(BlockPos pos) {
		return () -> biome;
	}

	/**
	 * Every position counts as loaded in this stub, whereas the game reports false for positions
	 * in unloaded chunks.
	 */
	public boolean isLoaded(BlockPos pos) {
		return true;
	}

	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	/**
	 * Flags are ignored and true is always returned here; the game returns false outside the build
	 * height and uses the flags to choose neighbour updates and client syncing.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		blocks.put(pos, state);
		if (!old.is(state.getBlock())) {
			BlockEntity entity = state.getBlock().newBlockEntity();
			if (entity == null)
				blockEntities.remove(pos);
			else
				blockEntities.put(pos, entity);
		}
		return true;
	}

	public boolean addFreshEntity(Entity entity) {
		return entities.add(entity);
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> entity.getBoundingBox().intersects(area) && filter.test(entity)).toList();
	}

	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(sound);
	}

	public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(sound);
	}
}
