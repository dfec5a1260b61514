/*
 * Tracks a sequence of random horn notes for each player and turns recognised patterns into a buff
 * for a group of players. Each server-side hit goes through recordAttack, which pushes a note onto
 * that player's HornState in STATES, re-runs combo detection and sends the state payload.
 * tryStartPerformance then spends the pending buff by starting a 60-tick performance. While the
 * countdown runs, the event handlers block attacks and jumps, pin the player in place, and cancel
 * the performance on damage, death or a weapon change. At the end, completePerformance applies the
 * buff to nearby players and clears the notes.
 */
package net.mcreator.minehuntercraftgn.procedures;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.mcreator.minehuntercraftgn.item.IronHornItem;
import net.mcreator.minehuntercraftgn.item.VelocipreyBallonItem;
import net.mcreator.minehuntercraftgn.network.IronHornBuffPayload;
import net.mcreator.minehuntercraftgn.network.IronHornStatePayload;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "minehuntercraftgn")
public final class IronHornMusicSystem {
	/**
	 * Note ids match the values of nextInt(3) in recordAttack and are sent to the client as they
	 * are in the state payload, where -1 marks an empty slot.
	 */
	public static final int NOTE_WHITE = 0;
	public static final int NOTE_RED = 1;
	public static final int NOTE_YELLOW = 2;

	/**
	 * Length of a performance in ticks; at 20 ticks per second the player is held still for three
	 * seconds.
	 */
	private static final int PERFORMANCE_TICKS = 60;
	private static final int MAX_NOTES = 4;
	/**
	 * Server-side state keyed by player UUID, created lazily by recordAttack or
	 * tryStartPerformance; a player without an entry is reported as having an empty state.
	 */
	private static final Map<UUID, HornState> STATES = new HashMap<>();

	private IronHornMusicSystem() {
	}

	/**
	 * True only while a performance countdown is running; a player with no entry is never
	 * performing.
	 */
	public static boolean isPerforming(Player player) {
		HornState state = STATES.get(player.getUUID());
		return state != null && state.performanceTicks > 0;
	}

	public static void recordAttack(ServerPlayer player) {
		HornState state = STATES.computeIfAbsent(player.getUUID(), ignored -> new HornState());
		// Notes are not recorded during a performance, so the sequence being played cannot change
		// before the buff is applied.
		if (state.performanceTicks > 0)
			return;
		int note = player.getRandom().nextInt(3);
		// Index 0 holds the newest note, so the list is in display order, newest first.
		state.notes.add(0, note);
		// The int argument selects the remove-by-index overload, which drops the oldest note once
		// a fifth arrives, so at most four remain.
		if (state.notes.size() > MAX_NOTES)
			state.notes.remove(MAX_NOTES);
		updateCombo(state);
		playNote(player, note);
		sendState(player, state);
	}

	public static boolean tryStartPerformance(ServerPlayer player) {
		HornState state = STATES.computeIfAbsent(player.getUUID(), ignored -> new HornState());
		// Refuses when a performance is already running, when the current notes form no combo, or
		// when neither horn item is in the main hand.
		if (state.performanceTicks > 0 || state.pendingBuff.isEmpty() || !isMusicalWeapon(player))
			return false;
		state.performanceTicks = PERFORMANCE_TICKS;
		// The X and Z captured here are where lockPlayer snaps the player back to on every tick of
		// the performance.
		state.lockX = player.getX();
		state.lockZ = player.getZ();
		player.setSprinting(false);
		String finalSound = player.getMainHandItem().getItem() instanceof VelocipreyBallonItem
				? "minehuntercraftgn:soundnotafinalballon"
				: "minehuntercraftgn:soundnotafinalironhorn";
		playSound(player.serverLevel(), player, finalSound, 1.5F, 1.0F);
		sendState(player, state);
		return true;
	}

	/**
	 * Runs at highest priority so the attack is cancelled ahead of other listeners; on the client
	 * the check is skipped.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onAttack(AttackEntityEvent event) {
		if (!event.getEntity().level().isClientSide() && isPerforming(event.getEntity()))
			event.setCanceled(true);
	}

	@SubscribeEvent
	public static void onJump(LivingEvent.LivingJumpEvent event) {
		// Clearing vertical motion cancels the jump while performing; hurtMarked makes the server
		// push the changed motion to the client.
		if (event.getEntity() instanceof ServerPlayer player && isPerforming(player)) {
			Vec3 motion = player.getDeltaMovement();
			player.setDeltaMovement(motion.x, 0.0D, motion.z);
			player.hurtMarked = true;
		}
	}

	/**
	 * Any damage that lands on a player ends a running performance without a buff; the notes and
	 * pending buff are kept, so the performance can be started again.
	 */
	@SubscribeEvent
	public static void onDamage(LivingDamageEvent.Post event) {
		if (event.getEntity() instanceof ServerPlayer player)
			cancelPerformance(player);
	}

	/**
	 * Drives the countdown and keeps the client display current: the state is re-sent every 20
	 * ticks when idle and every 10 ticks while performing.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		if (!(event.getEntity() instanceof ServerPlayer player))
			return;
		HornState state = STATES.get(player.getUUID());
		if (state == null) {
			// A player with no entry still gets a payload once a second, with count 0, no
			// highlight and not performing.
			if (player.tickCount % 20 == 0)
				sendState(player, null);
			return;
		}
		if (state.performanceTicks > 0) {
			// Dying, or switching away from both horn items, cancels the performance instead of
			// completing it.
			if (!player.isAlive() || !isMusicalWeapon(player)) {
				cancelPerformance(player);
				return;
			}
			lockPlayer(player, state);
			// Because of the pre-decrement, a 60-tick performance completes on the 60th tick after
			// it starts; the remaining values 50, 40, 30, 20 and 10 trigger progress updates.
			if (--state.performanceTicks <= 0)
				completePerformance(player, state);
			else if (state.performanceTicks % 10 == 0)
				sendState(player, state);
		} else if (player.tickCount % 20 == 0) {
			sendState(player, state);
		}
	}

	/**
	 * Holds the player at the captured X and Z: movement input is zeroed, horizontal motion is
	 * cleared and upward motion is removed, while falling is still allowed because Y is left as it
	 * is.
	 */
	private static void lockPlayer(ServerPlayer player, HornState state) {
		player.setSprinting(false);
		player.xxa = 0.0F;
		player.zza = 0.0F;
		player.setPos(state.lockX, player.getY(), state.lockZ);
		player.setDeltaMovement(0.0D, Math.min(0.0D, player.getDeltaMovement().y), 0.0D);
		player.hurtMarked = true;
	}

	private static void cancelPerformance(ServerPlayer player) {
		HornState state = STATES.get(player.getUUID());
		if (state != null && state.performanceTicks > 0) {
			state.performanceTicks = 0;
			sendState(player, state);
		}
	}

	/**
	 * Buffs every living, non-spectating player within 16 blocks of the performer's bounding box,
	 * or only the performer when that search finds nobody. Afterwards it resets the state, so a
	 * new combo must be built.
	 */
	private static void completePerformance(ServerPlayer performer, HornState state) {
		String buff = state.pendingBuff;
		List<ServerPlayer> targets = performer.serverLevel().getEntitiesOfClass(ServerPlayer.class, performer.getBoundingBox().inflate(16.0D),
				entity -> entity.isAlive() && !entity.isSpectator());
		if (targets.isEmpty())
			targets = List.of(performer);
		for (ServerPlayer target : targets) {
			int level = applyBuff(performer, target, buff);
			// Each target is told which buff it received and the level returned by applyBuff.
			PacketDistributor.sendToPlayer(target, new IronHornBuffPayload(buff, level));
			spawnBuffParticles(target);
		}
		state.performanceTicks = 0;
		state.notes.clear();
		state.pendingBuff = "";
		state.goldenStart = -1;
		state.goldenLength = 0;
		sendState(performer, state);
	}

	/**
	 * Returns the level reported to the client: the stacked level for speed and attack, and 1 for
	 * fixed buffs and unknown names.
	 */
	private static int applyBuff(ServerPlayer performer, ServerPlayer target, String buff) {
		return switch (buff) {
			case "speed" -> applyStackingEffect(target, MobEffects.MOVEMENT_SPEED, 2);
			case "attack" -> applyStackingEffect(target, MobEffects.DAMAGE_BOOST, 1);
			case "fire_resistance" -> {
				target.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 20 * 60, 0));
				yield 1;
			}
			// Runs once per target, so with several players nearby each of them pushes the
			// non-player mobs within 8 blocks of itself outward and upward.
			case "sonic_bomb" -> {
				AABB area = target.getBoundingBox().inflate(8.0D);
				target.serverLevel().getEntitiesOfClass(LivingEntity.class, area, entity -> entity != target && !(entity instanceof Player)).forEach(entity -> {
					// Only the horizontal parts of the direction are used; the upward lift is a
					// fixed 0.8.
					Vec3 direction = entity.position().subtract(target.position()).normalize();
					entity.setDeltaMovement(direction.x * 2.5D, 0.8D, direction.z * 2.5D);
					entity.hurtMarked = true;
				});
				yield 1;
			}
			default -> 1;
		};
	}

	/**
	 * Raises the amplifier by one per performance, up to maxAmplifier, and restarts the 60-second
	 * duration. Example: speed (max 2) with an existing amplifier of 1 becomes 2 and is reported
	 * as level 3; a further performance keeps it at 2.
	 */
	private static int applyStackingEffect(ServerPlayer target, Holder<MobEffect> effect, int maxAmplifier) {
		MobEffectInstance current = target.getEffect(effect);
		int amplifier = current == null ? 0 : Math.min(maxAmplifier, current.getAmplifier() + 1);
		target.addEffect(new MobEffectInstance(effect, 20 * 60, amplifier));
		return amplifier + 1;
	}

	/**
	 * Refreshes the pending buff and the golden highlight range after each new note; when there is
	 * no combo, both are cleared, so tryStartPerformance refuses.
	 */
	private static void updateCombo(HornState state) {
		Combo combo = findCombo(state.notes);
		if (combo == null) {
			state.pendingBuff = "";
			state.goldenStart = -1;
			state.goldenLength = 0;
			return;
		}
		state.pendingBuff = combo.buff();
		state.goldenLength = combo.length();
		// Converts the chronological start into a display index, since the list is newest-first.
		// Example: display [Y, R, Y, W] reverses to [W, Y, R, Y]; the white-yellow-red run at
		// chronological index 0 with length 3 gives goldenStart 4 - 0 - 3 = 1, covering the slots
		// R, Y, W.
		state.goldenStart = state.notes.size() - combo.chronologicalStart() - combo.length();
	}

	/**
	 * Scans from oldest to newest, and later matches overwrite earlier ones, so the newest
	 * matching run wins. Any three-note combo beats every two-note pair, and fewer than two notes
	 * yield null.
	 */
	private static Combo findCombo(List<Integer> displayNotes) {
		List<Integer> chronological = new ArrayList<>(displayNotes);
		Collections.reverse(chronological);
		Combo found = null;
		for (int i = 0; i + 2 < chronological.size(); i++) {
			int a = chronological.get(i);
			int b = chronological.get(i + 1);
			int c = chronological.get(i + 2);
			if (a == NOTE_WHITE && b == NOTE_YELLOW && c == NOTE_RED)
				found = new Combo("fire_resistance", i, 3);
			if (a == NOTE_YELLOW && b == NOTE_YELLOW && c == NOTE_YELLOW)
				found = new Combo("sonic_bomb", i, 3);
		}
		if (found != null)
			return found;
		for (int i = 0; i + 1 < chronological.size(); i++) {
			int a = chronological.get(i);
			int b = chronological.get(i + 1);
			if (a == NOTE_WHITE && b == NOTE_WHITE)
				found = new Combo("speed", i, 2);
			else if (a == NOTE_WHITE && b == NOTE_RED)
				found = new Combo("attack", i, 2);
			else if (a == NOTE_RED && b == NOTE_RED)
				found = new Combo("attack", i, 2);
			else if (a == NOTE_YELLOW && b == NOTE_YELLOW)
				found = new Combo("speed", i, 2);
		}
		return found;
	}

	private static void playNote(ServerPlayer player, int note) {
		boolean ballon = player.getMainHandItem().getItem() instanceof VelocipreyBallonItem;
		String sound = switch (note) {
			case NOTE_RED -> ballon ? "minehuntercraftgn:soundnotavermelhaballon" : "minehuntercraftgn:soundnotavermelhaironhorn";
			case NOTE_YELLOW -> ballon ? "minehuntercraftgn:soundnotaamarelaballon" : "minehuntercraftgn:soundnotaamareloironhorn";
			default -> ballon ? "minehuntercraftgn:soundnotabrancaballon" : "minehuntercraftgn:soundnotabrancaironhorn";
		};
		playSound(player.serverLevel(), player, sound, 1.0F, 1.0F);
		player.serverLevel().sendParticles(ParticleTypes.NOTE, player.getX(), player.getY() + 1.0D, player.getZ(), 8, 0.5D, 0.5D, 0.5D, 0.1D);
	}

	/**
	 * A sound id that is not found in the registry is skipped; passing null as the player plays
	 * the sound for everyone nearby, including the horn player.
	 */
	private static void playSound(ServerLevel level, ServerPlayer player, String id, float volume, float pitch) {
		SoundEvent sound = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse(id));
		if (sound != null)
			level.playSound(null, player.getX(), player.getY(), player.getZ(), sound, SoundSource.PLAYERS, volume, pitch);
	}

	private static void spawnBuffParticles(ServerPlayer player) {
		player.serverLevel().sendParticles(ParticleTypes.NOTE, player.getX(), player.getY() + 1.5D, player.getZ(), 80, 2.0D, 2.0D, 2.0D, 0.2D);
	}

	private static boolean isMusicalWeapon(Player player) {
		return player.getMainHandItem().getItem() instanceof IronHornItem || player.getMainHandItem().getItem() instanceof VelocipreyBallonItem;
	}

	/**
	 * Flattens the state into four note slots, with -1 for unused ones, plus the highlight range
	 * and a performing flag; a null state sends count 0, goldenStart -1 and not performing.
	 */
	private static void sendState(ServerPlayer player, HornState state) {
		int count = state == null ? 0 : state.notes.size();
		int n0 = count > 0 ? state.notes.get(0) : -1;
		int n1 = count > 1 ? state.notes.get(1) : -1;
		int n2 = count > 2 ? state.notes.get(2) : -1;
		int n3 = count > 3 ? state.notes.get(3) : -1;
		PacketDistributor.sendToPlayer(player, new IronHornStatePayload(count, n0, n1, n2, n3, state == null ? -1 : state.goldenStart,
				state == null ? 0 : state.goldenLength, state != null && state.performanceTicks > 0));
	}

	/**
	 * Mutable state for one player; goldenStart is -1 and goldenLength is 0 whenever pendingBuff
	 * is empty.
	 */
	private static final class HornState {
		final List<Integer> notes = new ArrayList<>();
		String pendingBuff = "";
		int goldenStart = -1;
		int goldenLength;
		int performanceTicks;
		double lockX;
		double lockZ;
	}

	/**
	 * A combo found by findCombo, with its start counted in oldest-first order.
	 */
	private record Combo(String buff, int chronologicalStart, int length) {
	}
}
