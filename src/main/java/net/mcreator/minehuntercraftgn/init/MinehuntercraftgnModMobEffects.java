/*
 * Registers two beneficial mob effects, cool drink and hot drink, in a deferred registry;
 * ClimateTest shows that cool drink spares a player heat damage and hot drink spares them the food
 * loss from cold.
 */
package net.mcreator.minehuntercraftgn.init;

import net.mcreator.minehuntercraftgn.MinehuntercraftgnMod;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class MinehuntercraftgnModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(BuiltInRegistries.MOB_EFFECT, MinehuntercraftgnMod.MODID);
	/**
	 * Shields from the heat of hot biomes; HOT_DRINK shields from the cold (TemperatureSystem).
	 */
	public static final DeferredHolder<MobEffect, MobEffect> COOL_DRINK = REGISTRY.register("cool_drink", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0x66CCFF) {
	});
	/**
	 * The anonymous subclass is needed because MobEffect's constructor is protected; the int is
	 * the effect's RGB colour, orange-red here against light blue for COOL_DRINK.
	 */
	public static final DeferredHolder<MobEffect, MobEffect> HOT_DRINK = REGISTRY.register("hot_drink", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xFF6633) {
	});

	private MinehuntercraftgnModMobEffects() {
	}
}
