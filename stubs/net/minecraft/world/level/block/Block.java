// Stand-in for the game.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
	private final BlockState defaultState;

	/**
	 * State properties come through the constructor here; the game's blocks declare them in
	 * createBlockStateDefinition.
	 */
	public Block(Properties properties, Property<?>... stateProperties) {
		Map<Property<?>, Comparable<?>> values = new HashMap<>();
		for (Property<?> property : stateProperties)
			values.put(property, property.defaultValue());
		this.defaultState = new BlockState(this, values);
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}

	/**
	 * The block entity placed with this block, none by default.
	 */
	public BlockEntity newBlockEntity() {
		return null;
	}

	public static class Properties {
		public static Properties of() {
			return new Properties();
		}
	}
}
