/*
 * Registers two simple particle types that need no extra data; ElementalParticlesTest expects
 * PARALYSIS_HIT when a viper bite hits a mob and IODROME_POISON when a fanged serpentblade hits
 * one.
 */
package net.mcreator.minehuntercraftgn.init;

import net.mcreator.minehuntercraftgn.MinehuntercraftgnMod;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class MinehuntercraftgnModParticles {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, MinehuntercraftgnMod.MODID);
	/**
	 * Both types pass false to SimpleParticleType's single flag.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> PARALYSIS_HIT = REGISTRY.register("paralysis_hit", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> IODROME_POISON = REGISTRY.register("iodrome_poison", () -> new SimpleParticleType(false));

	private MinehuntercraftgnModParticles() {
	}
}
