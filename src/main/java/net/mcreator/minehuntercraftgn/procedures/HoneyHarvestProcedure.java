/*
 * Lets a crouching player harvest honey from a beehive or bee nest by holding on it, with progress
 * driven by repeated acceptHold calls. Shift-right-clicking a hive cancels the block interaction.
 * Each acceptHold call validates the player and the hive, checks a cooldown stored in the hive's
 * persistent data, and advances a per-player HoldState by at most one step per game tick. The
 * player tick handler discards a hold whose calls stopped arriving. After 60 steps, harvest drops
 * honey, empties the hive's honey level and starts the cooldown.
 */
package net.mcreator.minehuntercraftgn.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.minehuntercraftgn.init.MinehuntercraftgnModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BeehiveBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public final class HoneyHarvestProcedure {
    /**
     * Number of progress steps needed; at one step per tick this is 60 ticks of continuous
     * holding.
     */
    private static final int REQUIRED_TICKS = 60;
    /**
     * A gap of more than this many game ticks between hold calls ends the hold, both in acceptHold
     * and in onPlayerTick.
     */
    private static final int MAX_PACKET_GAP = 4;
    /**
     * Cooldown after a harvest, which is 12000 ticks or ten minutes at 20 ticks per second. It is
     * stored per hive as an absolute game time.
     */
    private static final long COOLDOWN_TICKS = 12000L;
    private static final String READY_AT_TAG = "MineHunterHoneyReadyAt";
    /**
     * Keyed by player UUID, so each player has at most one hold at a time. Entries are removed on
     * failed checks, during cooldown, after a harvest, or once they go stale.
     */
    private static final Map<UUID, HoldState> HOLDS = new HashMap<>();

    private HoneyHarvestProcedure() {
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (isHive(event.getLevel().getBlockState(event.getPos())) && event.getEntity().isShiftKeyDown()) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player))
            return;
        HoldState state = HOLDS.get(player.getUUID());
        // For example, with lastTick at 100 and game time at 105 the gap of 5 exceeds 4, so the
        // hold is dropped.
        if (state != null && player.level().getGameTime() - state.lastTick > MAX_PACKET_GAP) {
            HOLDS.remove(player.getUUID());
        }
    }

    public static void acceptHold(ServerPlayer player, BlockPos pos) {
        ServerLevel level = player.serverLevel();
        long now = level.getGameTime();
        // The value 36 is a squared distance, so the limit is 6 blocks from the hive centre. Any
        // failed check drops the hold, and progress restarts from zero.
        if (!player.isAlive() || !player.isShiftKeyDown() || player.distanceToSqr(Vec3.atCenterOf(pos)) > 36.0D
                || !isHive(level.getBlockState(pos)) || !(level.getBlockEntity(pos) instanceof BeehiveBlockEntity hive)) {
            HOLDS.remove(player.getUUID());
            return;
        }

        // A hive that has never been harvested has no tag, so getLong yields 0 and the hive is
        // ready at once.
        long readyAt = hive.getPersistentData().getLong(READY_AT_TAG);
        if (now < readyAt) {
            HOLDS.remove(player.getUUID());
            if (now % 20L == 0L) {
                // Rounds up to whole seconds. For example, 1250 ticks left gives (1250 + 19) / 20
                // = 63 seconds, shown as 1 and "03".
                long seconds = (readyAt - now + 19L) / 20L;
                player.displayClientMessage(Component.translatable("message.minehuntercraftgn.hive_recovering",
                        seconds / 60L, String.format("%02d", seconds % 60L)), true);
            }
            return;
        }

        HoldState state = HOLDS.get(player.getUUID());
        // A fresh hold starts when there is none, when the position changed, or when calls paused
        // too long. lastTick is set one tick back so the first call passes the same-tick check and
        // counts as step 1.
        if (state == null || !state.pos.equals(pos) || now - state.lastTick > MAX_PACKET_GAP) {
            state = new HoldState(pos.immutable(), 0, now - 1L);
            HOLDS.put(player.getUUID(), state);
        }
        // At most one progress step per game tick
        if (state.lastTick == now)
            return;
        state.lastTick = now;
        state.progress++;

        RandomSource random = level.getRandom();
        // Feedback runs in steps: particles every 4, sound every 10, and progress text every 20
        // below 60. The text therefore shows only 33% and 66%.
        if (state.progress % 4 == 0) {
            level.sendParticles(ParticleTypes.DRIPPING_HONEY, pos.getX() + 0.5D, pos.getY() + 0.58D,
                    pos.getZ() + 0.5D, 2, 0.32D, 0.24D, 0.32D, 0.01D);
        }
        if (state.progress % 10 == 0) {
            level.playSound(null, pos, SoundEvents.HONEY_BLOCK_HIT, SoundSource.BLOCKS, 0.45F,
                    0.9F + random.nextFloat() * 0.2F);
        }
        if (state.progress % 20 == 0 && state.progress < REQUIRED_TICKS) {
            player.displayClientMessage(Component.translatable("message.minehuntercraftgn.collecting_honey",
                    state.progress * 100 / REQUIRED_TICKS), true);
        }
        if (state.progress >= REQUIRED_TICKS) {
            harvest(level, player, pos, hive, random);
        }
    }

    private static void harvest(ServerLevel level, ServerPlayer player, BlockPos pos, BeehiveBlockEntity hive,
            RandomSource random) {
        // Drops 3 to 7 honey, since nextInt(5) returns a value from 0 to 4.
        int amount = 3 + random.nextInt(5);
        ItemStack honey = new ItemStack(MinehuntercraftgnModItems.HONEY.get(), amount);
        ItemEntity drop = new ItemEntity(level, pos.getX() + 0.5D, pos.getY() + 0.65D, pos.getZ() + 0.5D, honey);
        drop.setDeltaMovement((random.nextDouble() - 0.5D) * 0.12D, 0.28D, (random.nextDouble() - 0.5D) * 0.12D);
        level.addFreshEntity(drop);

        long readyAt = level.getGameTime() + COOLDOWN_TICKS;
        hive.getPersistentData().putLong(READY_AT_TAG, readyAt);
        // Marks the block entity changed so the new cooldown tag gets saved.
        hive.setChanged();
        BlockState state = level.getBlockState(pos);
        // LEVEL_HONEY is reset only if the state has it. Flag 3 notifies neighbours and sends the
        // change to clients.
        if (state.hasProperty(BlockStateProperties.LEVEL_HONEY)) {
            level.setBlock(pos, state.setValue(BlockStateProperties.LEVEL_HONEY, 0), 3);
        }

        level.sendParticles(ParticleTypes.FALLING_HONEY, pos.getX() + 0.5D, pos.getY() + 0.7D,
                pos.getZ() + 0.5D, 18, 0.42D, 0.30D, 0.42D, 0.025D);
        level.sendParticles(ParticleTypes.HAPPY_VILLAGER, pos.getX() + 0.5D, pos.getY() + 0.8D,
                pos.getZ() + 0.5D, 6, 0.35D, 0.22D, 0.35D, 0.02D);
        level.playSound(null, pos, SoundEvents.BOTTLE_FILL, SoundSource.PLAYERS, 0.9F, 0.95F);
        player.swing(player.getUsedItemHand(), true);
        player.displayClientMessage(Component.translatable("message.minehuntercraftgn.honey_collected", amount),
                true);
        // With the hold cleared, the next call starts over and then meets the cooldown check
        // first.
        HOLDS.remove(player.getUUID());
    }

    private static boolean isHive(BlockState state) {
        return state.is(Blocks.BEEHIVE) || state.is(Blocks.BEE_NEST);
    }

    /**
     * Mutable progress for one player: the hive position being held, the steps counted, and the
     * game time of the last step.
     */
    private static final class HoldState {
        private final BlockPos pos;
        private int progress;
        private long lastTick;

        private HoldState(BlockPos pos, int progress, long lastTick) {
            this.pos = pos;
            this.progress = progress;
            this.lastTick = lastTick;
        }
    }
}
