// The example run (not part of the game or the mod): loads the mod through the stand-in loader and
// harvests a beehive with one sneaking player's hold packets.
package example;

import java.util.List;

import net.mcreator.minehuntercraftgn.network.BonePileHoldPayload;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.PacketDistributor;

public final class HoneyHarvestExample {
	public static void main(String[] args) {
		ModLoader.load();
		ServerLevel level = new ServerLevel(RandomSource.create(42L));
		BlockPos hive = new BlockPos(0, 64, 0);
		level.setBlock(hive, Blocks.BEEHIVE.defaultBlockState().setValue(BlockStateProperties.LEVEL_HONEY, 5), 3);
		ServerPlayer player = new ServerPlayer(level);
		player.setPos(1.5D, 64.0D, 0.5D);
		player.setShiftKeyDown(true);
		level.addFreshEntity(player);
		AABB around = player.getBoundingBox().inflate(8.0D);
		List<ItemEntity> drops = List.of();
		while (drops.isEmpty() && level.getGameTime() < 200L) {
			level.tick();
			PacketDistributor.sendToServer(player, new BonePileHoldPayload(hive));
			player.messages.forEach(message -> System.out.println("tick " + level.getGameTime() + ": " + message.getString()));
			player.messages.clear();
			drops = level.getEntitiesOfClass(ItemEntity.class, around, drop -> true);
		}
		drops.forEach(drop -> System.out.println("dropped " + drop.getItem().getCount() + " honey at " + drop.getX() + ", " + drop.getY() + ", " + drop.getZ()));
	}
}
