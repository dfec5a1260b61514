/*
 * Checks that the loaded mod listens on NeoForge's game bus: one PlayerTickEvent.Post posted by
 * hand makes it send the player a stamina payload with a full bar and an iron horn payload.
 */
package net.mcreator.minehuntercraftgn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.mcreator.minehuntercraftgn.network.IronHornStatePayload;
import net.mcreator.minehuntercraftgn.network.StaminaStatePayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void loadedModListensOnTheGameBusAndSendsItsPayloads() {
		ServerPlayer player = Sandbox.player(Sandbox.level(), 0.5D);
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
		assertEquals(new StaminaStatePayload(1.0F, 1.0F, 0), Sandbox.last(player, StaminaStatePayload.class));
		assertEquals(new IronHornStatePayload(0, -1, -1, -1, -1, -1, 0, false), Sandbox.last(player, IronHornStatePayload.class));
		// StaminaStatePayload.latest must equal the payload the player last got.
		assertEquals(Sandbox.last(player, StaminaStatePayload.class), StaminaStatePayload.latest);
	}
}
