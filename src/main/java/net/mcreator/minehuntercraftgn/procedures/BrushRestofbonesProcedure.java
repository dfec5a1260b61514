package net.mcreator.minehuntercraftgn.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.minehuntercraftgn.init.MinehuntercraftgnModBlocks;
import net.mcreator.minehuntercraftgn.init.MinehuntercraftgnModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/**
 * Holding on the bone pile for 40 ticks of hold packets brushes it away and drops 1 to 3 small
 * monster bones at its centre.
 */
public final class BrushRestofbonesProcedure {
	private static final int REQUIRED_TICKS = 40;
	/**
	 * If more than this many ticks pass between packets, the brushing starts again.
	 */
	private static final int MAX_PACKET_GAP = 4;
	private static final Map<UUID, Brushing> BRUSHINGS = new HashMap<>();

	private BrushRestofbonesProcedure() {
	}

	public static void acceptHold(ServerPlayer player, BlockPos pos) {
		ServerLevel level = player.serverLevel();
		long now = level.getGameTime();
		// 36 is the squared distance, so the player must be within 6 blocks of the pile centre.
		if (!player.isAlive() || player.distanceToSqr(Vec3.atCenterOf(pos)) > 36.0D
				|| level.getBlockState(pos).getBlock() != MinehuntercraftgnModBlocks.RESTOFBONES.get()) {
			BRUSHINGS.remove(player.getUUID());
			return;
		}
		Brushing brushing = BRUSHINGS.get(player.getUUID());
		if (brushing == null || !brushing.pos.equals(pos) || now - brushing.lastTick > MAX_PACKET_GAP) {
			brushing = new Brushing(pos.immutable(), now - 1L);
			BRUSHINGS.put(player.getUUID(), brushing);
		}
		// At most one step per game tick
		if (brushing.lastTick == now)
			return;
		brushing.lastTick = now;
		brushing.steps++;

		RandomSource random = level.getRandom();
		if (brushing.steps % 4 == 0) {
			level.sendParticles(ParticleTypes.WHITE_ASH, pos.getX() + 0.5D, pos.getY() + 0.3D, pos.getZ() + 0.5D, 4, 0.3D, 0.1D, 0.3D, 0.02D);
		}
		if (brushing.steps % 10 == 0) {
			level.playSound(null, pos, SoundEvents.BRUSH_GENERIC, SoundSource.BLOCKS, 0.6F, 0.9F + random.nextFloat() * 0.2F);
		}
		if (brushing.steps >= REQUIRED_TICKS) {
			BRUSHINGS.remove(player.getUUID());
			level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
			// Gives between 1 and 3 bones.
			int amount = 1 + random.nextInt(3);
			level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D,
					new ItemStack(MinehuntercraftgnModItems.MONSTER_BONE_S.get(), amount)));
			player.displayClientMessage(Component.translatable("message.minehuntercraftgn.bones_brushed", amount), true);
		}
	}

	private static final class Brushing {
		private final BlockPos pos;
		private int steps;
		private long lastTick;

		private Brushing(BlockPos pos, long lastTick) {
			this.pos = pos;
			this.lastTick = lastTick;
		}
	}
}
