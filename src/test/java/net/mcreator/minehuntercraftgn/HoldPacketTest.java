/*
 * Drives the hold packet from the client side, sending one BonePileHoldPayload per game tick after
 * each level tick. It covers three cases: a sneaking harvest of honey from a beehive followed by
 * its recovery, a reset after a gap between packets or without sneaking, and bone-pile brushing
 * that works only within reach.
 */
package net.mcreator.minehuntercraftgn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.minehuntercraftgn.init.MinehuntercraftgnModBlocks;
import net.mcreator.minehuntercraftgn.init.MinehuntercraftgnModItems;
import net.mcreator.minehuntercraftgn.network.BonePileHoldPayload;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class HoldPacketTest {
	/**
	 * Every hold packet targets this position, so each test places its block here.
	 */
	private static final BlockPos POS = new BlockPos(0, 64, 0);

	/**
	 * A hive at honey level 5 yields nothing after 59 holds. The 60th drops 3 to 7 honey at x 0.5,
	 * y 64.65, z 0.5 and sets the honey level to 0. Twenty more holds on the now-recovering hive
	 * add no drop, only the recovery message with 9:59 left. The progress messages come at 33% and
	 * 66% before the result.
	 */
	@Test
	void sneakingHoldOnAHiveHarvestsHoneyThenTheHiveRecovers() {
		ServerLevel level = Sandbox.level();
		level.setBlock(POS, Blocks.BEEHIVE.defaultBlockState().setValue(BlockStateProperties.LEVEL_HONEY, 5), 3);
		ServerPlayer player = sneaking(level);
		assertEquals(InteractionResult.SUCCESS, player.useItemOn(POS));
		hold(level, player, 59);
		assertTrue(drops(level).isEmpty());
		hold(level, player, 1);
		ItemEntity drop = drops(level).get(0);
		assertSame(MinehuntercraftgnModItems.HONEY.get(), drop.getItem().getItem());
		int amount = drop.getItem().getCount();
		assertTrue(amount >= 3 && amount <= 7);
		assertEquals(List.of(0.5D, 64.65D, 0.5D), List.of(drop.getX(), drop.getY(), drop.getZ()));
		assertEquals(0, level.getBlockState(POS).getValue(BlockStateProperties.LEVEL_HONEY));
		hold(level, player, 20);
		assertEquals(List.of("Collecting honey... 33%", "Collecting honey... 66%", "Collected " + amount + " honey", "This hive is recovering: 9:59"),
				Sandbox.messages(player));
		assertEquals(1, drops(level).size());
	}

	/**
	 * Thirty holds followed by five ticks with no packet exceed the four-tick gap, so the count
	 * starts again. The next 59 holds then fall one short of the 60 needed, although 30 + 59 would
	 * have been enough without the reset. Without sneaking, the use passes and even 60 holds give
	 * nothing.
	 */
	@Test
	void aGapOfMoreThanFourTicksOrNoSneakStartsNoHarvest() {
		ServerLevel level = Sandbox.level();
		level.setBlock(POS, Blocks.BEE_NEST.defaultBlockState(), 3);
		ServerPlayer player = sneaking(level);
		hold(level, player, 30);
		Sandbox.ticks(level, 5);
		hold(level, player, 59);
		assertTrue(drops(level).isEmpty());
		player.setShiftKeyDown(false);
		assertEquals(InteractionResult.PASS, player.useItemOn(POS));
		hold(level, player, 60);
		assertTrue(drops(level).isEmpty());
	}

	/**
	 * From the first position the player is out of reach, so 40 holds leave the pile. At x 1.5 the
	 * player is within the six blocks that the squared limit of 36 allows, and 39 holds still
	 * leave it. The 40th hold reaches REQUIRED_TICKS, turns the block to air and drops 1 to 3
	 * small bones at the block's centre, 64.5 high.
	 */
	@Test
	void holdingOnTheBonePileBrushesOutBonesWithinReachOnly() {
		ServerLevel level = Sandbox.level();
		BlockState pile = MinehuntercraftgnModBlocks.RESTOFBONES.get().defaultBlockState();
		level.setBlock(POS, pile, 3);
		ServerPlayer player = Sandbox.player(level, 7.0D);
		hold(level, player, 40);
		assertSame(pile, level.getBlockState(POS));
		player.setPos(1.5D, 64.0D, 0.5D);
		hold(level, player, 39);
		assertSame(pile, level.getBlockState(POS));
		hold(level, player, 1);
		assertTrue(level.getBlockState(POS).is(Blocks.AIR));
		ItemEntity drop = drops(level).get(0);
		assertSame(MinehuntercraftgnModItems.MONSTER_BONE_S.get(), drop.getItem().getItem());
		int amount = drop.getItem().getCount();
		assertTrue(amount >= 1 && amount <= 3);
		assertEquals(List.of(0.5D, 64.5D, 0.5D), List.of(drop.getX(), drop.getY(), drop.getZ()));
		assertEquals(List.of("Brushed out " + amount + " monster bones"), Sandbox.messages(player));
	}

	/**
	 * A player at 1.5 with the shift key down, the condition for the honey harvest.
	 */
	private static ServerPlayer sneaking(ServerLevel level) {
		ServerPlayer player = Sandbox.player(level, 1.5D);
		player.setShiftKeyDown(true);
		return player;
	}

	/**
	 * Ticking before each packet gives every packet a new game time, and BrushRestofbonesProcedure
	 * counts at most one step per tick.
	 */
	private static void hold(ServerLevel level, ServerPlayer player, int ticks) {
		for (int i = 0; i < ticks; i++) {
			level.tick();
			PacketDistributor.sendToServer(player, new BonePileHoldPayload(POS));
		}
	}

	/**
	 * A 16-block box around POS, large enough to catch any drop from the tests above.
	 */
	private static List<ItemEntity> drops(ServerLevel level) {
		return level.getEntitiesOfClass(ItemEntity.class, new AABB(-8, 56, -8, 8, 72, 8), drop -> true);
	}
}
