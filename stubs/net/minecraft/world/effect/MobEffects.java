// Stand-in for the game.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
	/**
	 * Unregistered here, unlike the game's effects.
	 */
	public static final Holder<MobEffect> MOVEMENT_SPEED = effect();
	public static final Holder<MobEffect> DAMAGE_BOOST = effect();
	public static final Holder<MobEffect> FIRE_RESISTANCE = effect();

	private static Holder<MobEffect> effect() {
		MobEffect effect = new MobEffect(MobEffectCategory.BENEFICIAL, 0);
		return () -> effect;
	}
}
