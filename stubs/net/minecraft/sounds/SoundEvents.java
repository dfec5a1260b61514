// Stand-in for the game.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
	/**
	 * Unregistered here, unlike the game's sound events.
	 */
	public static final SoundEvent HONEY_BLOCK_HIT = SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block.honey_block.hit"));
	public static final SoundEvent BOTTLE_FILL = SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("item.bottle.fill"));
	public static final SoundEvent BRUSH_GENERIC = SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("item.brush.brushing.generic"));
}
