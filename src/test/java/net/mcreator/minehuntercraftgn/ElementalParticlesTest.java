/*
 * Checks that a single hit from each elemental weapon sends that weapon's particle types, in
 * order, at one fixed point by the target. A plain item such as honey sends none. Each weapon gets
 * a fresh level and player, so particles from one case never leak into the next.
 */
package net.mcreator.minehuntercraftgn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.mcreator.minehuntercraftgn.init.MinehuntercraftgnModItems;
import net.mcreator.minehuntercraftgn.init.MinehuntercraftgnModParticles;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class ElementalParticlesTest {
	@Test
	void aHitSendsTheWeaponsElementAtTheTarget() {
		Sandbox.level();
		assertHit(MinehuntercraftgnModItems.SERPENT_SNAKE_BITE.get(), List.of(ParticleTypes.SNOWFLAKE, ParticleTypes.END_ROD));
		assertHit(MinehuntercraftgnModItems.VIPER_BITE.get(), List.of(MinehuntercraftgnModParticles.PARALYSIS_HIT.get()));
		assertHit(MinehuntercraftgnModItems.FANGED_SERPENTBLADE.get(), List.of(MinehuntercraftgnModParticles.IODROME_POISON.get()));
		// Honey is a plain item, so its hit must send no particles at all.
		assertHit(MinehuntercraftgnModItems.HONEY.get(), List.of());
	}

	/**
	 * Every case must also leave the mob at 19 health, so an element never changes the hit's
	 * damage here.
	 */
	private static void assertHit(Item weapon, List<ParticleType<?>> expected) {
		ServerLevel level = Sandbox.level();
		ServerPlayer player = Sandbox.player(level, 0.5D);
		LivingEntity mob = Sandbox.mob(level);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(weapon));
		player.attack(mob);
		assertEquals(19.0F, mob.getHealth());
		assertEquals(expected, level.particles.stream().map(ServerLevel.Particles::type).toList());
		// 1.8F is a float widened to double, so y is not exactly 1.044 above 64; the exact
		// assertEquals passes only if the code computes y the same way.
		level.particles.forEach(sent -> assertEquals(List.of(2.0D, 64.0D + 1.8F * 0.58D, 0.5D), List.of(sent.x(), sent.y(), sent.z())));
	}
}
