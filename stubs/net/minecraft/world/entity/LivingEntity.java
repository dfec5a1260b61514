// Stand-in for the game.
// A hurt posts LivingIncomingDamageEvent (cancellable), then LivingDamageEvent.Post with the damage
// dealt; a jump lifts, then posts LivingJumpEvent.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
	private float health = 20.0F;
	public float xxa;
	public float zza;

	public LivingEntity(Level level, float width, float height) {
		super(level, width, height);
	}

	public float getHealth() {
		return health;
	}

	@Override
	public boolean isAlive() {
		return health > 0.0F;
	}

	/**
	 * Each uncancelled hit takes the full amount here, with no armour or hurt cooldown, unlike the
	 * game, which ignores weaker hits for a while after one.
	 */
	public boolean hurt(DamageSource source, float amount) {
		if (!isAlive() || NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source)).isCanceled())
			return false;
		health = Math.max(0.0F, health - amount);
		NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, amount));
		return true;
	}

	public void jumpFromGround() {
		setDeltaMovement(getDeltaMovement().x, 0.42D, getDeltaMovement().z);
		NeoForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return hands.getOrDefault(hand, ItemStack.EMPTY);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		hands.put(hand, stack);
	}

	public ItemStack getMainHandItem() {
		return getItemInHand(InteractionHand.MAIN_HAND);
	}

	public InteractionHand getUsedItemHand() {
		return InteractionHand.MAIN_HAND;
	}

	/**
	 * Empty here; the game's swing starts the arm animation.
	 */
	public void swing(InteractionHand hand, boolean updateSelf) {
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return effects.containsKey(effect.value());
	}

	public MobEffectInstance getEffect(Holder<MobEffect> effect) {
		return effects.get(effect.value());
	}

	public boolean addEffect(MobEffectInstance instance) {
		effects.put(instance.getEffect().value(), instance);
		return true;
	}
}
