/*
 * Carries a player's horn state from IronHornMusicSystem to that player's client. The state is the
 * count of stored notes and the four note slots, newest first with -1 when empty, then the golden
 * combo's start and length and the performing flag. The codec sends seven ints and then a boolean,
 * and the handler keeps the newest one in latest. After hits W, W, R, Y, R the test expects count
 * 4 and slots R, Y, R, W (the oldest W is gone), with golden start 2 and length 2, which means
 * slots n2 and n3.
 */
package net.mcreator.minehuntercraftgn.network;

import net.mcreator.minehuntercraftgn.MinehuntercraftgnMod;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The horn's notes, newest first (-1 where there is none), the golden combo range and whether a
 * performance is running, as IronHornMusicSystem sends them to its player.
 */
public record IronHornStatePayload(int count, int n0, int n1, int n2, int n3, int goldenStart, int goldenLength, boolean performing) implements CustomPacketPayload {
	public static final Type<IronHornStatePayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("minehuntercraftgn", "iron_horn_state"));
	/**
	 * The write order is count, the four notes, golden start, golden length, then the flag, split
	 * over two statements; decode must read in exactly that order.
	 */
	public static final StreamCodec<FriendlyByteBuf, IronHornStatePayload> STREAM_CODEC = new StreamCodec<>() {
		@Override
		public IronHornStatePayload decode(FriendlyByteBuf buffer) {
			// The arguments are evaluated left to right, so each readInt fills the record
			// component in the order it is declared.
			return new IronHornStatePayload(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt(),
					buffer.readBoolean());
		}

		@Override
		public void encode(FriendlyByteBuf buffer, IronHornStatePayload message) {
			buffer.writeInt(message.count()).writeInt(message.n0()).writeInt(message.n1()).writeInt(message.n2()).writeInt(message.n3());
			buffer.writeInt(message.goldenStart()).writeInt(message.goldenLength()).writeBoolean(message.performing());
		}
	};
	/**
	 * The last state the client received, for the HUD.
	 */
	public static volatile IronHornStatePayload latest;

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public static void register() {
		// Must run before RegisterPayloadHandlersEvent fires.
		MinehuntercraftgnMod.addNetworkMessage(TYPE, STREAM_CODEC, IronHornStatePayload::handle);
	}

	private static void handle(IronHornStatePayload message, IPayloadContext context) {
		// Runs on the main thread through enqueueWork; the volatile field hands the value to the
		// HUD, and each message overwrites the last.
		context.enqueueWork(() -> latest = message);
	}
}
