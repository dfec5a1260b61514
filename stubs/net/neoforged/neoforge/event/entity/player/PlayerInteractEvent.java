// Stand-in for the game.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayerInteractEvent extends Event {
	public static class RightClickBlock extends PlayerInteractEvent implements ICancellableEvent {
		private final Player player;
		private final BlockPos pos;
		private InteractionResult cancellationResult = InteractionResult.PASS;

		/**
		 * Only player and position are carried; the game's event also holds the hand, face and hit
		 * result.
		 */
		public RightClickBlock(Player player, BlockPos pos) {
			this.player = player;
			this.pos = pos;
		}

		public Player getEntity() {
			return player;
		}

		public Level getLevel() {
			return player.level();
		}

		public BlockPos getPos() {
			return pos;
		}

		public InteractionResult getCancellationResult() {
			return cancellationResult;
		}

		public void setCancellationResult(InteractionResult result) {
			cancellationResult = result;
		}
	}
}
