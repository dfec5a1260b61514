/*
 * Drives the climate rules through the sandbox level by setting the biome's base temperature. A
 * hot biome takes health from players every sixty ticks, and a cold one takes food every 140
 * ticks. A matching drink effect or creative mode spares the player.
 */
package net.mcreator.minehuntercraftgn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.mcreator.minehuntercraftgn.init.MinehuntercraftgnModMobEffects;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.biome.Biome;
import org.junit.jupiter.api.Test;

class ClimateTest {
	/**
	 * Base temperature 2.0 is above isHot's threshold of 1.0. After 59 ticks nobody is hurt. After
	 * 120 ticks in all, the plain player is down from 20 to 18 health, while the cool drinker and
	 * the creative player keep 20.
	 */
	@Test
	void heatHurtsEverySixtyTicksUnlessACoolDrinkOrCreative() {
		ServerLevel level = Sandbox.level();
		level.biome = new Biome(2.0F);
		ServerPlayer player = Sandbox.player(level, 0.5D);
		ServerPlayer drinker = Sandbox.player(level, 0.5D);
		drinker.addEffect(new MobEffectInstance(MinehuntercraftgnModMobEffects.COOL_DRINK, 6000, 0));
		ServerPlayer creative = Sandbox.player(level, 0.5D);
		creative.setGameMode(GameType.CREATIVE);
		Sandbox.ticks(level, 59);
		assertEquals(20.0F, player.getHealth());
		Sandbox.ticks(level, 61);
		assertEquals(18.0F, player.getHealth());
		assertEquals(20.0F, drinker.getHealth());
		assertEquals(20.0F, creative.getHealth());
	}

	/**
	 * Base temperature 0.0 is below the cold threshold of 0.15. At tick 139 nothing has happened,
	 * and at tick 140 two food points are gone. A player with 1 food stops at 0 rather than going
	 * negative. Moving to 0.5, which is neither hot nor cold, stops any further loss over the next
	 * 140 ticks.
	 */
	@Test
	void coldTakesTwoFoodEvery140TicksNeverBelowZeroUnlessAHotDrink() {
		ServerLevel level = Sandbox.level();
		level.biome = new Biome(0.0F);
		ServerPlayer player = Sandbox.player(level, 0.5D);
		ServerPlayer starving = Sandbox.player(level, 0.5D);
		starving.getFoodData().setFoodLevel(1);
		ServerPlayer drinker = Sandbox.player(level, 0.5D);
		drinker.addEffect(new MobEffectInstance(MinehuntercraftgnModMobEffects.HOT_DRINK, 6000, 0));
		Sandbox.ticks(level, 139);
		assertEquals(20, player.getFoodData().getFoodLevel());
		Sandbox.ticks(level, 1);
		assertEquals(18, player.getFoodData().getFoodLevel());
		assertEquals(0, starving.getFoodData().getFoodLevel());
		assertEquals(20, drinker.getFoodData().getFoodLevel());
		level.biome = new Biome(0.5F);
		Sandbox.ticks(level, 140);
		assertEquals(18, player.getFoodData().getFoodLevel());
	}
}
