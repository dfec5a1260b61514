/*
 * Hunting-horn item whose hits and uses are both handled by IronHornMusicSystem: a hit passes the
 * attacking player to recordAttack, and a use asks tryStartPerformance. Both run only for a
 * ServerPlayer, so on the client a hit just falls through to the normal behaviour and a use
 * passes.
 */
package net.mcreator.minehuntercraftgn.item;

import net.mcreator.minehuntercraftgn.procedures.IronHornMusicSystem;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A hunting horn: each hit records a note, and using it performs the pending combo.
 */
public class IronHornItem extends Item {
	public IronHornItem() {
		super(new Item.Properties());
	}

	@Override
	public boolean hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// The note is recorded before the normal hit handling, whatever super returns.
		if (sourceentity instanceof ServerPlayer player)
			IronHornMusicSystem.recordAttack(player);
		return super.hurtEnemy(itemstack, entity, sourceentity);
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.getItemInHand(hand);
		// On the client the player is never a ServerPlayer, so this returns pass. On the server it
		// is success only when a performance starts: HuntingHornTest's W, Y, W sequence has no
		// combo and gets pass.
		if (entity instanceof ServerPlayer player && IronHornMusicSystem.tryStartPerformance(player))
			return InteractionResultHolder.success(itemstack);
		return InteractionResultHolder.pass(itemstack);
	}
}
