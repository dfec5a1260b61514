// Stand-in for the game.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		player.received.add(PayloadRegistrar.deliver(payload, player));
	}

	/**
	 * There is no client here, so the player whose client sends is named.
	 */
	public static void sendToServer(ServerPlayer sender, CustomPacketPayload payload) {
		PayloadRegistrar.deliver(payload, sender);
	}
}
