/*
 * Carries the buff that a finished performance gave, as a name and a level, from the server to a
 * player's client. The codec writes the name as a UTF string and then the level as an int, and
 * decode reads them back in that order. The handler moves the message onto the main thread and
 * keeps it in the static latest field for the HUD. HuntingHornTest expects ("attack", 1) for a
 * player within range after the first attack performance.
 */
package net.mcreator.minehuntercraftgn.network;

import net.mcreator.minehuntercraftgn.MinehuntercraftgnMod;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buff a finished performance gave (speed, attack, fire_resistance or sonic_bomb) and its
 * level.
 */
public record IronHornBuffPayload(String buff, int level) implements CustomPacketPayload {
	public static final Type<IronHornBuffPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("minehuntercraftgn", "iron_horn_buff"));
	/**
	 * Encode and decode must keep the same field order; swapping one side misreads every later
	 * field.
	 */
	public static final StreamCodec<FriendlyByteBuf, IronHornBuffPayload> STREAM_CODEC = new StreamCodec<>() {
		@Override
		public IronHornBuffPayload decode(FriendlyByteBuf buffer) {
			// Java evaluates arguments left to right, so the string is read before the int, which
			// matches encode.
			return new IronHornBuffPayload(buffer.readUtf(), buffer.readInt());
		}

		@Override
		public void encode(FriendlyByteBuf buffer, IronHornBuffPayload message) {
			buffer.writeUtf(message.buff()).writeInt(message.level());
		}
	};
	/**
	 * The last buff the client received, for the HUD.
	 */
	public static volatile IronHornBuffPayload latest;

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public static void register() {
		// Must run before RegisterPayloadHandlersEvent fires, which is why the mod constructor
		// calls it.
		MinehuntercraftgnMod.addNetworkMessage(TYPE, STREAM_CODEC, IronHornBuffPayload::handle);
	}

	private static void handle(IronHornBuffPayload message, IPayloadContext context) {
		// enqueueWork defers the store to the main thread; latest is volatile, so a reader on
		// another thread sees the newest message. Each message simply overwrites the last one.
		context.enqueueWork(() -> latest = message);
	}
}
