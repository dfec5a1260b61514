// Stand-in for the game.
package net.minecraft.world.level.block.entity;

import net.minecraft.nbt.CompoundTag;

public class BlockEntity {
	private final CompoundTag persistentData = new CompoundTag();

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	/**
	 * Empty here; the game marks the chunk unsaved.
	 */
	public void setChanged() {
	}
}
