/*
 * Spawns hit particles on the server after a player deals damage, choosing the effect from the
 * item in that player's main hand. It listens for the post-damage event and ignores hits in a
 * level that is not a ServerLevel, hits not sourced from a player, and hits whose final damage is
 * zero or less. The burst is centred a little above the target's middle, with a spread sized to
 * the target. Each of three pairs of weapons maps to one particle style, and any other item
 * produces nothing.
 */
package net.mcreator.minehuntercraftgn.procedures;

import net.mcreator.minehuntercraftgn.init.MinehuntercraftgnModItems;
import net.mcreator.minehuntercraftgn.init.MinehuntercraftgnModParticles;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

@EventBusSubscriber
public final class ElementalWeaponParticles {
    private ElementalWeaponParticles() {
    }

    @SubscribeEvent
    public static void onDamage(LivingDamageEvent.Post event) {
        LivingEntity target = event.getEntity();
        if (!(target.level() instanceof ServerLevel level) || !(event.getSource().getEntity() instanceof Player player))
            return;
        // A hit whose final damage ended at zero or below shows no particles.
        if (event.getNewDamage() <= 0.0F)
            return;

        Item weapon = player.getMainHandItem().getItem();
        double x = target.getX();
        // The factor 0.58 of bounding-box height puts the burst just above mid-body; for a target
        // 1.8 tall that is about 1.04 above its feet.
        double y = target.getY() + target.getBbHeight() * 0.58D;
        double z = target.getZ();
        // Spread grows with target size but has floors, so small mobs still get a visible cloud; a
        // target 0.6 wide gives 0.6 * 0.34 = 0.204, just above the 0.18 floor.
        double horizontalSpread = Math.max(0.18D, target.getBbWidth() * 0.34D);
        double verticalSpread = Math.max(0.2D, target.getBbHeight() * 0.25D);

        if (weapon == MinehuntercraftgnModItems.WHITE_SERPENTBLADE.get()
                || weapon == MinehuntercraftgnModItems.SERPENT_SNAKE_BITE.get()) {
            level.sendParticles(ParticleTypes.SNOWFLAKE, x, y, z, 13, horizontalSpread, verticalSpread, horizontalSpread,
                    0.045D);
            // A few end-rod sparks at a tighter spread are layered over the snowflakes.
            level.sendParticles(ParticleTypes.END_ROD, x, y, z, 3, horizontalSpread * 0.6D, verticalSpread * 0.5D,
                    horizontalSpread * 0.6D, 0.015D);
        } else if (weapon == MinehuntercraftgnModItems.SAFFRON_FANG_BLADE.get()
                || weapon == MinehuntercraftgnModItems.VIPER_BITE.get()) {
            level.sendParticles(MinehuntercraftgnModParticles.PARALYSIS_HIT.get(), x, y, z, 10,
                    horizontalSpread, verticalSpread, horizontalSpread, 0.055D);
        } else if (weapon == MinehuntercraftgnModItems.FANGED_SERPENTBLADE.get()
                || weapon == MinehuntercraftgnModItems.HIDRA_BITE.get()) {
            level.sendParticles(MinehuntercraftgnModParticles.IODROME_POISON.get(), x, y, z, 13,
                    horizontalSpread, verticalSpread, horizontalSpread, 0.035D);
        }
    }
}
