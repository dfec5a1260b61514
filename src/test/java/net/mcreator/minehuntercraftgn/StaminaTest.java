/*
 * Checks the mod's stamina rules by ticking a sandbox level and reading the StaminaStatePayload
 * each player last received: drain while sprinting, the jump cost and regen delay, the food-based
 * cap, the exhaustion lockout and the client sprint signal.
 */
package net.mcreator.minehuntercraftgn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.minehuntercraftgn.network.StaminaStatePayload;
import net.mcreator.minehuntercraftgn.procedures.TemperatureSystem;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;

class StaminaTest {
	@Test
	void runningDrainsAStepEvery80TicksAndJumpsCostEightWithRegenAfter20Ticks() {
		ServerLevel level = Sandbox.level();
		ServerPlayer player = Sandbox.player(level, 0.5D);
		player.setSprinting(true);
		Sandbox.ticks(level, 78);
		// One payload goes out every second tick, yet the ratio holds until the 80th tick.
		assertEquals(39, Sandbox.received(player, StaminaStatePayload.class).size());
		assertEquals(1.0F, ratio(player));
		Sandbox.ticks(level, 2);
		// One drain step takes 1/13 of the bar.
		assertEquals(1.0F - 1.0F / 13.0F, ratio(player), 1.0E-5F);
		player.setSprinting(false);
		player.jumpFromGround();
		Sandbox.ticks(level, 20);
		// 0.08 for the jump means a 100-point bar; 20 idle ticks bring no regen yet.
		assertEquals(1.0F - 1.0F / 13.0F - 0.08F, ratio(player), 1.0E-5F);
		Sandbox.ticks(level, 2);
		// Two more ticks give back 0.02.
		assertEquals(1.0F - 1.0F / 13.0F - 0.06F, ratio(player), 1.0E-5F);
	}

	@Test
	void foodSetsTheCap() {
		// Food 6 gives 0.38, 7 and 10 share 0.56, 11 and 14 share 0.72, and 15 gives the full bar.
		assertEquals(List.of(0.38F, 0.56F, 0.56F, 0.72F, 0.72F, 1.0F),
				List.of(TemperatureSystem.foodStaminaCap(6), TemperatureSystem.foodStaminaCap(7), TemperatureSystem.foodStaminaCap(10),
						TemperatureSystem.foodStaminaCap(11), TemperatureSystem.foodStaminaCap(14), TemperatureSystem.foodStaminaCap(15)));
		ServerLevel level = Sandbox.level();
		ServerPlayer player = Sandbox.player(level, 0.5D);
		player.getFoodData().setFoodLevel(12);
		Sandbox.ticks(level, 2);
		assertEquals(new StaminaStatePayload(0.72F, 0.72F, 0), Sandbox.last(player, StaminaStatePayload.class));
		TemperatureSystem.restoreFullStamina(player);
		// restoreFullStamina fills the bar past the 0.72 cap, and the next updates pull it back
		// down.
		assertEquals(new StaminaStatePayload(1.0F, 0.72F, 0), Sandbox.last(player, StaminaStatePayload.class));
		Sandbox.ticks(level, 2);
		assertEquals(0.72F, ratio(player));
	}

	@Test
	void anEmptyBarExhaustsFor100TicksThenLeaves35Percent() {
		ServerLevel level = Sandbox.level();
		ServerPlayer player = Sandbox.player(level, 0.5D);
		LivingEntity mob = Sandbox.mob(level);
		assertTrue(TemperatureSystem.consumeStamina(player, 40.0F));
		// With 60 of 100 points left, this call asks for all of them, reports false and leaves the
		// player exhausted.
		assertFalse(TemperatureSystem.consumeStamina(player, 60.0F));
		assertTrue(TemperatureSystem.isExhausted(player));
		player.attack(mob);
		// While exhausted the hit leaves the mob at 20 health and the jump gives no upward speed.
		assertFalse(mob.hurt(new DamageSource(player), 1.0F));
		assertEquals(20.0F, mob.getHealth());
		player.jumpFromGround();
		assertEquals(0.0D, player.getDeltaMovement().y);
		Sandbox.ticks(level, 98);
		assertEquals(new StaminaStatePayload(0.0F, 1.0F, 2), Sandbox.last(player, StaminaStatePayload.class));
		Sandbox.ticks(level, 2);
		assertFalse(TemperatureSystem.isExhausted(player));
		assertEquals(0.35F, ratio(player), 1.0E-5F);
		assertEquals(List.of("You are exhausted!", "You caught your breath"), Sandbox.messages(player));
	}

	@Test
	void aClientSprintSignalCountsAsRunningForFourTicks() {
		ServerLevel level = Sandbox.level();
		ServerPlayer signalled = Sandbox.player(level, 0.5D);
		ServerPlayer idle = Sandbox.player(level, 0.5D);
		TemperatureSystem.consumeStamina(signalled, 50.0F);
		TemperatureSystem.consumeStamina(idle, 50.0F);
		TemperatureSystem.setClientSprintSignal(signalled, true);
		Sandbox.ticks(level, 22);
		// The idle player regained 0.02 by tick 22; the signalled one counts as running for 4
		// ticks, so its 20-tick delay has not ended.
		assertEquals(0.52F, ratio(idle), 1.0E-5F);
		assertEquals(0.5F, ratio(signalled), 1.0E-5F);
	}

	private static float ratio(ServerPlayer player) {
		return Sandbox.last(player, StaminaStatePayload.class).staminaRatio();
	}
}
