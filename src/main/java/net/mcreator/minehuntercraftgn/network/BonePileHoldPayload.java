/*
 * Carries a single block position and, when handled with a server player, decides which hold
 * handler receives it. The codec writes and reads only that position. register passes the type,
 * codec and handle to the mod's network registration. handle uses enqueueWork to queue its logic,
 * so the block check and the dispatch run inside that queued task rather than directly in the
 * packet callback.
 */
package net.mcreator.minehuntercraftgn.network;

import net.mcreator.minehuntercraftgn.MinehuntercraftgnMod;
import net.mcreator.minehuntercraftgn.init.MinehuntercraftgnModBlocks;
import net.mcreator.minehuntercraftgn.procedures.BrushRestofbonesProcedure;
import net.mcreator.minehuntercraftgn.procedures.HoneyHarvestProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

import net.neoforged.neoforge.network.handling.IPayloadContext;

public record BonePileHoldPayload(BlockPos pos) implements CustomPacketPayload {
    public static final Type<BonePileHoldPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("minehuntercraftgn", "bone_pile_hold"));
    public static final StreamCodec<FriendlyByteBuf, BonePileHoldPayload> STREAM_CODEC = new StreamCodec<>() {

        @Override
        public BonePileHoldPayload decode(FriendlyByteBuf buffer) {
            // decode must read exactly what encode writes (one block position), so the two methods
            // have to change together.
            return new BonePileHoldPayload(buffer.readBlockPos());
        }

        @Override
        public void encode(FriendlyByteBuf buffer, BonePileHoldPayload message) {
            buffer.writeBlockPos(message.pos());
        }
    };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void register() {
        MinehuntercraftgnMod.addNetworkMessage(TYPE, STREAM_CODEC, BonePileHoldPayload::handle);
    }

    /**
     * isLoaded is checked first, so the block state of an unloaded position is never read. Any
     * position that is not a RESTOFBONES block, including an unloaded one, falls through to the
     * honey handler, which runs its own hive checks.
     */
    private static void handle(BonePileHoldPayload message, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                // The same hold packet drives both bone brushing and honey harvesting
                if (player.serverLevel().isLoaded(message.pos())
                        && player.serverLevel().getBlockState(message.pos()).getBlock() == MinehuntercraftgnModBlocks.RESTOFBONES.get()) {
                    BrushRestofbonesProcedure.acceptHold(player, message.pos());
                } else {
                    HoneyHarvestProcedure.acceptHold(player, message.pos());
                }
            }
        });
    }
}
