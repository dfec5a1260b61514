/*
 * Runs a stamina meter and climate effects for each player on the server, storing every counter in
 * the player's persistent NBT data. Each player tick first updates stamina, whose ceiling shrinks
 * as the food level drops, then counts heat or cold exposure for the habitat at the player's
 * position. Running, jumps and outside callers of consumeStamina drain the meter. Reaching zero
 * starts a 100-tick exhaustion that freezes movement and cancels attacks and player-caused damage,
 * after which stamina is refilled to at least 35% of the ceiling. The meter, ceiling and
 * exhaustion count are sent to the client every other tick.
 */
package net.mcreator.minehuntercraftgn.procedures;

import net.mcreator.minehuntercraftgn.init.MinehuntercraftgnModMobEffects;
import net.mcreator.minehuntercraftgn.network.StaminaStatePayload;
import net.mcreator.minehuntercraftgn.world.MonsterSpawnHabitats;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "minehuntercraftgn")
public final class TemperatureSystem {
	/**
	 * Keys in the player's persistent data; all state in this class lives there rather than in
	 * fields.
	 */
	private static final String HEAT_TICKS = "MineHunterHeatTicks";
	private static final String COLD_TICKS = "MineHunterColdTicks";
	private static final String STAMINA_INITIALIZED = "MineHunterStaminaInitialized";
	private static final String STAMINA = "MineHunterStamina";
	private static final String REGEN_DELAY = "MineHunterStaminaRegenDelay";
	private static final String CLIENT_SPRINT_SIGNAL = "MineHunterClientSprintSignal";
	private static final String RUN_DRAIN_TICKS = "MineHunterRunDrainTicks";
	private static final String EXHAUSTED_TICKS = "MineHunterStaminaExhaustedTicks";

	// Running drains one bar step every 80 ticks instead of continuously.
	private static final int RUN_DRAIN_INTERVAL = 80;
	/**
	 * Length of exhaustion in ticks, counted down by tickStamina.
	 */
	private static final int EXHAUSTION_DURATION = 100;
	// Share of full stamina spent per jump.
	private static final float JUMP_COST_RATIO = 0.08F;
	private static final float FULL_STAMINA = 100.0F;
	/**
	 * About 7.69 stamina, so a full meter holds 13 run-drain steps.
	 */
	private static final float STAMINA_BAR_STEP = FULL_STAMINA / 13.0F;

	private TemperatureSystem() {
	}

	@SubscribeEvent
	public static void tick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		// Dead, creative, spectating or client-side players are skipped entirely, so neither
		// stamina nor climate exposure advances for them.
		if (player.level().isClientSide || !(player.level() instanceof ServerLevel level) || !player.isAlive() || player.isCreative() || player.isSpectator())
			return;
		tickStamina(player);
		boolean hot = MonsterSpawnHabitats.isHot(level, player.blockPosition());
		// Hot takes precedence: a position counted as hot is never also treated as cold.
		boolean cold = !hot && MonsterSpawnHabitats.allows(level, player.blockPosition(), MonsterSpawnHabitats.Habitat.COLD);

		// Heat deals 1 generic damage every 60 ticks of exposure without the COOL_DRINK effect;
		// leaving the heat or gaining the effect removes the counter, so exposure starts over.
		if (hot && !player.hasEffect(MinehuntercraftgnModMobEffects.COOL_DRINK)) {
			int ticks = player.getPersistentData().getInt(HEAT_TICKS) + 1;
			if (ticks >= 60) {
				ticks = 0;
				// This damage can also end a horn performance, since IronHornMusicSystem cancels
				// one whenever damage lands on a server player.
				player.hurt(player.damageSources().generic(), 1.0F);
			}
			player.getPersistentData().putInt(HEAT_TICKS, ticks);
		} else {
			player.getPersistentData().remove(HEAT_TICKS);
		}

		// Cold removes 2 food points every 140 ticks without the HOT_DRINK effect, never going
		// below 0, which in turn can lower the stamina cap.
		if (cold && !player.hasEffect(MinehuntercraftgnModMobEffects.HOT_DRINK)) {
			int ticks = player.getPersistentData().getInt(COLD_TICKS) + 1;
			if (ticks >= 140) {
				ticks = 0;
				player.getFoodData().setFoodLevel(Math.max(0, player.getFoodData().getFoodLevel() - 2));
			}
			player.getPersistentData().putInt(COLD_TICKS, ticks);
		} else {
			player.getPersistentData().remove(COLD_TICKS);
		}
	}

	/**
	 * Stamina is stored on a fixed 0-100 scale, while the food-based cap limits how much of it can
	 * be held. Example: food 8 gives a cap of 0.56, so the meter is clamped to 56.
	 */
	private static void tickStamina(Player player) {
		float capRatio = foodStaminaCap(player.getFoodData().getFoodLevel());
		float effectiveMaximum = FULL_STAMINA * capRatio;
		// The first call, or a missing value, starts the player full for the current cap; later, a
		// drop in food pulls stored stamina down at once.
		if (!player.getPersistentData().getBoolean(STAMINA_INITIALIZED) || !player.getPersistentData().contains(STAMINA)) {
			setStamina(player, effectiveMaximum);
			player.getPersistentData().putBoolean(STAMINA_INITIALIZED, true);
		} else if (getStamina(player) > effectiveMaximum) {
			setStamina(player, effectiveMaximum);
		}
		int exhausted = player.getPersistentData().getInt(EXHAUSTED_TICKS);
		// During exhaustion nothing drains or regenerates; the player is re-locked each tick until
		// the counter reaches zero.
		if (exhausted > 0) {
			lockExhausted(player);
			player.getPersistentData().putInt(EXHAUSTED_TICKS, --exhausted);
			if (exhausted == 0) {
				// Recovery refills the meter to at least 35% of the cap, for example 19.6 with
				// food 8, and keeps any higher value.
				setStamina(player, Math.max(getStamina(player), effectiveMaximum * 0.35F));
				player.displayClientMessage(Component.translatable("message.minehuntercraftgn.stamina_recovered"), true);
			}
		} else {
			// The client signal is a short countdown (4 from setClientSprintSignal), so running
			// keeps counting for a few ticks after the last signal even if the server sees no
			// sprint.
			int sprintSignal = player.getPersistentData().getInt(CLIENT_SPRINT_SIGNAL);
			if (sprintSignal > 0)
				player.getPersistentData().putInt(CLIENT_SPRINT_SIGNAL, sprintSignal - 1);
			boolean running = player.isSprinting() || sprintSignal > 0;
			// At food 6 or below, sprinting is forced off and running no longer drains stamina.
			if (player.getFoodData().getFoodLevel() <= 6)
				player.setSprinting(false);
			if (running && player.getFoodData().getFoodLevel() > 6) {
				int runningTicks = player.getPersistentData().getInt(RUN_DRAIN_TICKS) + 1;
				// One step is lost per 80 ticks of running, and every running tick resets the
				// regeneration delay to 20.
				if (runningTicks >= RUN_DRAIN_INTERVAL) {
					runningTicks = 0;
					setStamina(player, getStamina(player) - STAMINA_BAR_STEP);
				}
				player.getPersistentData().putInt(RUN_DRAIN_TICKS, runningTicks);
				player.getPersistentData().putInt(REGEN_DELAY, 20);
			} else {
				player.getPersistentData().putInt(RUN_DRAIN_TICKS, 0);
				// After 20 idle ticks, stamina regains 1 per tick up to the cap, so at full food
				// an empty meter refills in a further 100 ticks.
				int regenDelay = player.getPersistentData().getInt(REGEN_DELAY);
				if (regenDelay > 0)
					player.getPersistentData().putInt(REGEN_DELAY, regenDelay - 1);
				else
					setStamina(player, Math.min(effectiveMaximum, getStamina(player) + 1.0F));
			}
			if (getStamina(player) <= 0.001F)
				beginExhaustion(player);
		}
		// Every even tick sends the meter as a share of 100 (not of the cap), the cap ratio and
		// the remaining exhaustion ticks.
		if (player instanceof ServerPlayer serverPlayer && player.tickCount % 2 == 0) {
			float staminaRatio = Mth.clamp(getStamina(player) / FULL_STAMINA, 0.0F, 1.0F);
			PacketDistributor.sendToPlayer(serverPlayer, new StaminaStatePayload(staminaRatio, capRatio, player.getPersistentData().getInt(EXHAUSTED_TICKS)));
		}
	}

	@SubscribeEvent
	public static void onJump(LivingEvent.LivingJumpEvent event) {
		if (!(event.getEntity() instanceof Player player) || player.level().isClientSide() || player.isCreative() || player.isSpectator())
			return;
		// A jump while exhausted keeps its horizontal motion but loses its upward push, and costs
		// no stamina.
		if (isExhausted(player)) {
			player.setDeltaMovement(player.getDeltaMovement().x, 0.0D, player.getDeltaMovement().z);
			player.hurtMarked = true;
			return;
		}
		// Each jump costs 8 stamina and pauses regeneration for 20 ticks.
		setStamina(player, getStamina(player) - FULL_STAMINA * JUMP_COST_RATIO);
		player.getPersistentData().putInt(REGEN_DELAY, 20);
		if (getStamina(player) <= 0.001F)
			beginExhaustion(player);
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onAttack(AttackEntityEvent event) {
		if (isExhausted(event.getEntity()))
			event.setCanceled(true);
	}

	/**
	 * The event fires for the victim; this handler cancels any damage whose causing entity is an
	 * exhausted player, which covers damage that does not go through AttackEntityEvent.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onOutgoingDamage(LivingIncomingDamageEvent event) {
		if (event.getSource().getEntity() instanceof Player player && isExhausted(player))
			event.setCanceled(true);
	}

	/**
	 * Always false on the client, so the attack and damage handlers only cancel on the server.
	 */
	public static boolean isExhausted(Player player) {
		return !player.level().isClientSide() && player.getPersistentData().getInt(EXHAUSTED_TICKS) > 0;
	}

	/**
	 * Maps food level to the share of full stamina allowed: 6 or less gives 0.38, 7-10 gives 0.56,
	 * 11-14 gives 0.72, and 15 or more gives 1.0.
	 */
	public static float foodStaminaCap(int foodLevel) {
		if (foodLevel <= 6)
			return 0.38F;
		if (foodLevel <= 10)
			return 0.56F;
		if (foodLevel <= 14)
			return 0.72F;
		return 1.0F;
	}

	/**
	 * A true signal lasts 4 ticks and is counted down in tickStamina.
	 */
	public static void setClientSprintSignal(ServerPlayer player, boolean sprinting) {
		player.getPersistentData().putInt(CLIENT_SPRINT_SIGNAL, sprinting ? 4 : 0);
	}

	/**
	 * Returns false when the cost cannot be paid: on the client, while exhausted, or when the cost
	 * empties the meter, which also starts exhaustion. Negative amounts count as 0. Example: 5
	 * stamina and a cost of 10 leave 0, start exhaustion and return false.
	 */
	public static boolean consumeStamina(Player player, float amount) {
		if (player.level().isClientSide() || isExhausted(player))
			return false;
		float maximum = FULL_STAMINA * foodStaminaCap(player.getFoodData().getFoodLevel());
		if (!player.getPersistentData().getBoolean(STAMINA_INITIALIZED) || !player.getPersistentData().contains(STAMINA)) {
			setStamina(player, maximum);
			player.getPersistentData().putBoolean(STAMINA_INITIALIZED, true);
		}
		float remaining = Math.max(0.0F, getStamina(player) - Math.max(0.0F, amount));
		setStamina(player, remaining);
		player.getPersistentData().putInt(REGEN_DELAY, 20);
		if (remaining <= 0.001F) {
			beginExhaustion(player);
			return false;
		}
		return true;
	}

	/**
	 * Sets the meter to 100 regardless of food, and the next tickStamina clamps it to the cap if
	 * food is below 15. Exhaustion, the regeneration delay and the run counter are cleared, and
	 * the client is updated at once.
	 */
	public static void restoreFullStamina(Player player) {
		if (player.level().isClientSide())
			return;
		setStamina(player, FULL_STAMINA);
		player.getPersistentData().putBoolean(STAMINA_INITIALIZED, true);
		player.getPersistentData().remove(EXHAUSTED_TICKS);
		player.getPersistentData().remove(REGEN_DELAY);
		player.getPersistentData().remove(RUN_DRAIN_TICKS);
		if (player instanceof ServerPlayer serverPlayer)
			PacketDistributor.sendToPlayer(serverPlayer, new StaminaStatePayload(1.0F, foodStaminaCap(player.getFoodData().getFoodLevel()), 0));
	}

	/**
	 * A missing key reads as 0, which is why tickStamina and consumeStamina check
	 * STAMINA_INITIALIZED first.
	 */
	private static float getStamina(Player player) {
		return player.getPersistentData().getFloat(STAMINA);
	}

	private static void setStamina(Player player, float amount) {
		player.getPersistentData().putFloat(STAMINA, Mth.clamp(amount, 0.0F, FULL_STAMINA));
	}

	/**
	 * Does nothing while already exhausted, so repeated triggers do not restart the 100-tick
	 * count.
	 */
	private static void beginExhaustion(Player player) {
		if (isExhausted(player))
			return;
		setStamina(player, 0.0F);
		player.getPersistentData().putInt(REGEN_DELAY, 0);
		player.getPersistentData().putInt(EXHAUSTED_TICKS, EXHAUSTION_DURATION);
		lockExhausted(player);
		player.displayClientMessage(Component.translatable("message.minehuntercraftgn.stamina_exhausted"), true);
	}

	/**
	 * Clears sprint, sneak, movement input and all horizontal motion, while still letting the
	 * player fall.
	 */
	private static void lockExhausted(Player player) {
		player.setSprinting(false);
		player.setShiftKeyDown(false);
		player.xxa = 0.0F;
		player.zza = 0.0F;
		player.setDeltaMovement(0.0D, Math.min(0.0D, player.getDeltaMovement().y), 0.0D);
		player.hurtMarked = true;
	}
}
