// Stand-in for the game.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
	private final Level level;
	private final UUID uuid = UUID.randomUUID();
	private final CompoundTag persistentData = new CompoundTag();
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private final float width;
	private final float height;
	private boolean shiftKeyDown;
	private boolean sprinting;
	public int tickCount;
	public boolean hurtMarked;

	public Entity(Level level, float width, float height) {
		this.level = level;
		this.width = width;
		this.height = height;
	}

	public Level level() {
		return level;
	}

	public UUID getUUID() {
		return uuid;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	/**
	 * Shares the level's random here; each game entity has its own.
	 */
	public RandomSource getRandom() {
		return level.getRandom();
	}

	public DamageSources damageSources() {
		return new DamageSources();
	}

	/**
	 * Always true here; the game's entity is alive until removed.
	 */
	public boolean isAlive() {
		return true;
	}

	/**
	 * Only the counter moves here; the game's tick also runs base updates such as fire and water.
	 */
	public void tick() {
		tickCount++;
	}

	public double getX() {
		return position.x;
	}

	public double getY() {
		return position.y;
	}

	public double getZ() {
		return position.z;
	}

	public Vec3 position() {
		return position;
	}

	public void setPos(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(getX(), getY(), getZ());
	}

	public double distanceToSqr(Vec3 other) {
		return position.distanceToSqr(other);
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 motion) {
		deltaMovement = motion;
	}

	public void setDeltaMovement(double x, double y, double z) {
		deltaMovement = new Vec3(x, y, z);
	}

	public float getBbWidth() {
		return width;
	}

	public float getBbHeight() {
		return height;
	}

	public AABB getBoundingBox() {
		return new AABB(getX() - width / 2, getY(), getZ() - width / 2, getX() + width / 2, getY() + height, getZ() + width / 2);
	}

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}
}
