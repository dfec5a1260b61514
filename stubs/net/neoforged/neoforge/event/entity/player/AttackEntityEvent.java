// Stand-in for the game.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * Keeps no target, unlike NeoForge's getTarget.
 */
public class AttackEntityEvent extends Event implements ICancellableEvent {
	private final Player player;

	public AttackEntityEvent(Player player) {
		this.player = player;
	}

	public Player getEntity() {
		return player;
	}
}
