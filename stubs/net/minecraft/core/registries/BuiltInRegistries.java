// Stand-in for the game.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BuiltInRegistries {
	public static final Registry<Item> ITEM = new Registry<>(Items.AIR);
	public static final Registry<Block> BLOCK = new Registry<>(Blocks.AIR);
	public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>(null);
	public static final Registry<ParticleType<?>> PARTICLE_TYPE = new Registry<>(null);
	public static final Registry<MobEffect> MOB_EFFECT = new Registry<>(null);

	static {
		// Only iron_ingot is registered here; the game registers every vanilla item and block.
		ITEM.register(ResourceLocation.withDefaultNamespace("iron_ingot"), Items.IRON_INGOT);
	}
}
