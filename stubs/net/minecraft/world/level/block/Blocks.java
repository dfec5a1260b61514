// Stand-in for the game.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.BeehiveBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public final class Blocks {
	public static final Block AIR = new Block(Block.Properties.of());
	public static final Block BEEHIVE = hive();
	public static final Block BEE_NEST = hive();

	private static Block hive() {
		return new Block(Block.Properties.of(), BlockStateProperties.LEVEL_HONEY) {
			@Override
			public BlockEntity newBlockEntity() {
				return new BeehiveBlockEntity();
			}
		};
	}
}
