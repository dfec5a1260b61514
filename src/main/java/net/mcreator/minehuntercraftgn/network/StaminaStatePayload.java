/*
 * Carries a player's stamina to their client: stamina and its food-based cap, each as a share of
 * the full bar, and the number of exhausted ticks left. The codec writes two floats and then an
 * int and reads them back in the same order. The handler stores the message in the static latest
 * field on the main thread, where the HUD reads it.
 */
package net.mcreator.minehuntercraftgn.network;

import net.mcreator.minehuntercraftgn.MinehuntercraftgnMod;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Stamina and its food cap, both as shares of the full bar, and the exhausted ticks left.
 */
public record StaminaStatePayload(float staminaRatio, float capRatio, int exhaustedTicks) implements CustomPacketPayload {
	public static final Type<StaminaStatePayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("minehuntercraftgn", "stamina_state"));
	public static final StreamCodec<FriendlyByteBuf, StaminaStatePayload> STREAM_CODEC = new StreamCodec<>() {
		@Override
		public StaminaStatePayload decode(FriendlyByteBuf buffer) {
			// Arguments are evaluated left to right, so staminaRatio is read first, then capRatio,
			// then exhaustedTicks, matching encode.
			return new StaminaStatePayload(buffer.readFloat(), buffer.readFloat(), buffer.readInt());
		}

		@Override
		public void encode(FriendlyByteBuf buffer, StaminaStatePayload message) {
			// FriendlyByteBuf's writers return the buffer, which allows the chain; each float is
			// four bytes, followed by a four-byte int.
			buffer.writeFloat(message.staminaRatio()).writeFloat(message.capRatio()).writeInt(message.exhaustedTicks());
		}
	};
	/**
	 * The last state the client received, for the HUD.
	 */
	public static volatile StaminaStatePayload latest;

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public static void register() {
		// Must run before RegisterPayloadHandlersEvent fires.
		MinehuntercraftgnMod.addNetworkMessage(TYPE, STREAM_CODEC, StaminaStatePayload::handle);
	}

	private static void handle(StaminaStatePayload message, IPayloadContext context) {
		// The volatile field makes the newest message visible to the HUD thread; no history is
		// kept.
		context.enqueueWork(() -> latest = message);
	}
}
