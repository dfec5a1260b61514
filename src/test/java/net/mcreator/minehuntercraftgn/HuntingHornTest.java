/*
 * Tests the hunting horn through a level whose random returns scripted notes. Each hit takes the
 * next note. The last IronHornStatePayload sent shows the stored notes and the golden combo, and
 * after a use and 60 ticks the last IronHornBuffPayload shows the buff. The perform helper reduces
 * this to a string such as "0+2 attack". The notes helper's random ignores its bound, so each test
 * must script exactly the notes its hits consume.
 */
package net.mcreator.minehuntercraftgn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.minehuntercraftgn.init.MinehuntercraftgnModItems;
import net.mcreator.minehuntercraftgn.network.IronHornBuffPayload;
import net.mcreator.minehuntercraftgn.network.IronHornStatePayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class HuntingHornTest {
	/**
	 * Note codes as they appear in the state payload's slots: 0, 1 and 2.
	 */
	private static final int W = 0;
	private static final int R = 1;
	private static final int Y = 2;
	/**
	 * The state expected once a performance ends: no notes, every slot -1, no golden range and not
	 * performing.
	 */
	private static final IronHornStatePayload EMPTY = new IronHornStatePayload(0, -1, -1, -1, -1, -1, 0, false);

	/**
	 * Five hits store only the newest four notes. Use starts the performance, and during it the
	 * player cannot jump. At tick 60 a player 10 away gets attack at amplifier 0, reported as
	 * level 1, and so does the performer. A player 30 away gets nothing, and the performer's state
	 * resets to EMPTY.
	 */
	@Test
	void hitsRecordNotesAndAPerformanceBuffsThePlayersAround() {
		ServerLevel level = notes(W, W, R, Y, R);
		ServerPlayer player = hornPlayer(level, MinehuntercraftgnModItems.IRON_HORN.get());
		ServerPlayer near = Sandbox.player(level, 10.5D);
		ServerPlayer far = Sandbox.player(level, 30.5D);
		LivingEntity mob = Sandbox.mob(level);
		for (int i = 0; i < 5; i++)
			player.attack(mob);
		assertEquals(new IronHornStatePayload(4, R, Y, R, W, 2, 2, false), Sandbox.last(player, IronHornStatePayload.class));
		assertEquals(InteractionResult.SUCCESS, player.useItem(InteractionHand.MAIN_HAND).getResult());
		assertTrue(Sandbox.last(player, IronHornStatePayload.class).performing());
		player.attack(mob);
		// Six attacks in all have been made here, the last one during the performance.
		assertEquals(15.0F, mob.getHealth());
		player.jumpFromGround();
		assertEquals(0.0D, player.getDeltaMovement().y);
		Sandbox.ticks(level, 59);
		assertFalse(near.hasEffect(MobEffects.DAMAGE_BOOST));
		Sandbox.ticks(level, 1);
		assertEquals(0, near.getEffect(MobEffects.DAMAGE_BOOST).getAmplifier());
		assertEquals(new IronHornBuffPayload("attack", 1), Sandbox.last(near, IronHornBuffPayload.class));
		assertTrue(player.hasEffect(MobEffects.DAMAGE_BOOST));
		assertFalse(far.hasEffect(MobEffects.DAMAGE_BOOST));
		assertEquals(EMPTY, Sandbox.last(player, IronHornStatePayload.class));
	}

	/**
	 * Taking damage ends a performance at once, but the notes survive, so a second use still
	 * succeeds. Emptying the hand before the 60 ticks also cancels it: no speed is given, and the
	 * state still holds W, W with golden 0+2 and performing false.
	 */
	@Test
	void damageOrPuttingTheHornAwayCancelsThePerformance() {
		ServerLevel level = notes(W, W);
		ServerPlayer player = hornPlayer(level, MinehuntercraftgnModItems.IRON_HORN.get());
		LivingEntity mob = Sandbox.mob(level);
		player.attack(mob);
		player.attack(mob);
		player.useItem(InteractionHand.MAIN_HAND);
		player.hurt(player.damageSources().generic(), 1.0F);
		assertFalse(Sandbox.last(player, IronHornStatePayload.class).performing());
		assertEquals(InteractionResult.SUCCESS, player.useItem(InteractionHand.MAIN_HAND).getResult());
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		Sandbox.ticks(level, 60);
		assertFalse(player.hasEffect(MobEffects.MOVEMENT_SPEED));
		assertEquals(new IronHornStatePayload(2, W, W, -1, -1, 0, 2, false), Sandbox.last(player, IronHornStatePayload.class));
	}

	/**
	 * The balloon plays the balloon's sounds for white, red and yellow, in the order the notes
	 * were drawn.
	 */
	@Test
	void theBalloonPlaysItsOwnNotes() {
		ServerLevel level = notes(W, R, Y);
		ServerPlayer player = hornPlayer(level, MinehuntercraftgnModItems.VELOCIPREY_BALLON.get());
		LivingEntity mob = Sandbox.mob(level);
		for (int i = 0; i < 3; i++)
			player.attack(mob);
		assertEquals(List.of("soundnotabrancaballon", "soundnotavermelhaballon", "soundnotaamarelaballon"),
				level.sounds.stream().map(sound -> sound.getLocation().getPath()).toList());
	}

	/**
	 * Golden ranges count from the newest note. W, W, Y, R is stored as R, Y, W, W, so 0+3
	 * (fire_resistance) wins over the W, W pair at positions 2 and 3. R, Y, Y, W is stored as W,
	 * Y, Y, R, so its golden range is 1+2, giving speed. W, Y, W has no combo, which gives -1+0
	 * and a passed use.
	 */
	@Test
	void threeNoteCombosWinOverTwoAndTheLatestPositionWins() {
		assertEquals("0+3 fire_resistance", perform(W, W, Y, R));
		assertEquals("0+3 sonic_bomb", perform(Y, Y, Y));
		assertEquals("0+2 attack", perform(W, W, R));
		assertEquals("1+2 speed", perform(R, Y, Y, W));
		assertEquals("-1+0 pass", perform(W, Y, W));
	}

	/**
	 * Fourteen notes give seven two-hit performances. The four W, W performances give speed levels
	 * 1, 2, 3, 3, and the three R, R performances give attack levels 1, 2, 2.
	 */
	@Test
	void speedStacksToLevelThreeAndAttackToLevelTwo() {
		ServerLevel level = notes(W, W, W, W, W, W, W, W, R, R, R, R, R, R);
		ServerPlayer player = hornPlayer(level, MinehuntercraftgnModItems.IRON_HORN.get());
		LivingEntity mob = Sandbox.mob(level);
		List<Integer> levels = new ArrayList<>();
		for (int i = 0; i < 7; i++) {
			player.attack(mob);
			player.attack(mob);
			player.useItem(InteractionHand.MAIN_HAND);
			Sandbox.ticks(level, 60);
			levels.add(Sandbox.last(player, IronHornBuffPayload.class).level());
		}
		assertEquals(List.of(1, 2, 3, 3, 1, 2, 2), levels);
	}

	/**
	 * Plays the notes, then the horn; gives the golden range and the buff it gave, or pass.
	 */
	private static String perform(int... notes) {
		ServerLevel level = notes(notes);
		ServerPlayer player = hornPlayer(level, MinehuntercraftgnModItems.IRON_HORN.get());
		LivingEntity mob = Sandbox.mob(level);
		for (int i = 0; i < notes.length; i++)
			player.attack(mob);
		IronHornStatePayload state = Sandbox.last(player, IronHornStatePayload.class);
		String golden = state.goldenStart() + "+" + state.goldenLength() + " ";
		// A passed use means no performance started, so there is no buff to wait for.
		if (player.useItem(InteractionHand.MAIN_HAND).getResult() == InteractionResult.PASS)
			return golden + "pass";
		Sandbox.ticks(level, 60);
		return golden + Sandbox.last(player, IronHornBuffPayload.class).buff();
	}

	/**
	 * A level whose random gives these notes in turn.
	 */
	private static ServerLevel notes(int... notes) {
		// Only nextInt(bound) is overridden. It ignores the bound and returns the next scripted
		// note, so one call more than the array holds throws ArrayIndexOutOfBoundsException.
		return Sandbox.level(new RandomSource(0L) {
			private int next;

			@Override
			public int nextInt(int bound) {
				return notes[next++];
			}
		});
	}

	/**
	 * The player stands at 0.5 with the horn in the main hand, which is where use and hurtEnemy
	 * take it from.
	 */
	private static ServerPlayer hornPlayer(ServerLevel level, Item horn) {
		ServerPlayer player = Sandbox.player(level, 0.5D);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(horn));
		return player;
	}
}
