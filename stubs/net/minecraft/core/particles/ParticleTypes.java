// Stand-in for the game.
package net.minecraft.core.particles;

public final class ParticleTypes {
	/**
	 * Unregistered here, unlike the game's types in BuiltInRegistries.PARTICLE_TYPE.
	 */
	public static final SimpleParticleType SNOWFLAKE = new SimpleParticleType(false);
	public static final SimpleParticleType END_ROD = new SimpleParticleType(false);
	public static final SimpleParticleType NOTE = new SimpleParticleType(false);
	public static final SimpleParticleType DRIPPING_HONEY = new SimpleParticleType(false);
	public static final SimpleParticleType FALLING_HONEY = new SimpleParticleType(false);
	public static final SimpleParticleType HAPPY_VILLAGER = new SimpleParticleType(false);
	public static final SimpleParticleType WHITE_ASH = new SimpleParticleType(false);
}
