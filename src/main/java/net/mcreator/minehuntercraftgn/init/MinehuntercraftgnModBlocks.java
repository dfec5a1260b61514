/*
 * Declares the mod's one block, the bone pile, as a plain Block with default properties in a
 * deferred block registry that the mod constructor attaches to the event bus;
 * BrushRestofbonesProcedure turns it to air once brushing finishes.
 */
package net.mcreator.minehuntercraftgn.init;

import net.mcreator.minehuntercraftgn.MinehuntercraftgnMod;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class MinehuntercraftgnModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK, MinehuntercraftgnMod.MODID);
	/**
	 * The bone pile; holding on it brushes it away (BrushRestofbonesProcedure).
	 */
	public static final DeferredHolder<Block, Block> RESTOFBONES = REGISTRY.register("restofbones", () -> new Block(Block.Properties.of()));

	private MinehuntercraftgnModBlocks() {
	}
}
