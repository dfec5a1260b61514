// Stand-in for the game.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
	public static final Property<Integer> LEVEL_HONEY = new Property<>("honey_level", 0);
}
