/*
 * Sets up the mod when it is constructed. The constructor attaches each deferred registry (sounds,
 * blocks, items, particles and mob effects) to the mod event bus. It then has each of the four
 * payload types call register(), which goes through addNetworkMessage and fills a static list.
 * When RegisterPayloadHandlersEvent is posted, registerNetworking passes every collected entry to
 * a registrar at protocol version "1" as a play-phase message that can travel either way. Payloads
 * must therefore be added before that event runs, or they are never passed on.
 */
package net.mcreator.minehuntercraftgn;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.minehuntercraftgn.init.MinehuntercraftgnModBlocks;
import net.mcreator.minehuntercraftgn.init.MinehuntercraftgnModItems;
import net.mcreator.minehuntercraftgn.init.MinehuntercraftgnModMobEffects;
import net.mcreator.minehuntercraftgn.init.MinehuntercraftgnModParticles;
import net.mcreator.minehuntercraftgn.init.MinehuntercraftgnModSounds;
import net.mcreator.minehuntercraftgn.network.BonePileHoldPayload;
import net.mcreator.minehuntercraftgn.network.IronHornBuffPayload;
import net.mcreator.minehuntercraftgn.network.IronHornStatePayload;
import net.mcreator.minehuntercraftgn.network.StaminaStatePayload;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("minehuntercraftgn")
public class MinehuntercraftgnMod {
	public static final String MODID = "minehuntercraftgn";
	/**
	 * Collected by each payload's register() while the mod is constructed, and handed to the
	 * registrar once RegisterPayloadHandlersEvent is posted.
	 */
	private static final List<NetworkMessage<?>> MESSAGES = new ArrayList<>();

	/**
	 * The payload register() calls only fill MESSAGES, so registering the listener after them is
	 * fine: the list is read only when the event fires, after construction.
	 */
	public MinehuntercraftgnMod(IEventBus modEventBus) {
		MinehuntercraftgnModSounds.REGISTRY.register(modEventBus);
		MinehuntercraftgnModBlocks.REGISTRY.register(modEventBus);
		MinehuntercraftgnModItems.REGISTRY.register(modEventBus);
		MinehuntercraftgnModParticles.REGISTRY.register(modEventBus);
		MinehuntercraftgnModMobEffects.REGISTRY.register(modEventBus);
		BonePileHoldPayload.register();
		IronHornStatePayload.register();
		IronHornBuffPayload.register();
		StaminaStatePayload.register();
		modEventBus.addListener(this::registerNetworking);
	}

	/**
	 * Only stores the triple; nothing reaches the network layer until registerNetworking runs.
	 */
	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec,
			IPayloadHandler<T> handler) {
		MESSAGES.add(new NetworkMessage<>(type, codec, handler));
	}

	private void registerNetworking(RegisterPayloadHandlersEvent event) {
		// "1" is the version string that every payload registered below is tagged with.
		PayloadRegistrar registrar = event.registrar("1");
		MESSAGES.forEach(message -> message.register(registrar));
	}

	/**
	 * Keeps type, codec and handler under one T, so all three still agree when they reach the
	 * registrar.
	 */
	private record NetworkMessage<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec,
			IPayloadHandler<T> handler) {
		void register(PayloadRegistrar registrar) {
			// Registers the message for the play phase in both directions; the one handler runs on
			// whichever side receives it.
			registrar.playBidirectional(type, codec, handler);
		}
	}
}
