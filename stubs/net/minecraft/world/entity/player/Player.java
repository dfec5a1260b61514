// Stand-in for the game.
// An attack posts AttackEntityEvent (cancellable), then hurts the target and calls the held
// item's hurtEnemy; a tick posts PlayerTickEvent.Post.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Player extends LivingEntity {
	private final FoodData foodData = new FoodData();
	private GameType gameMode = GameType.SURVIVAL;

	public Player(Level level) {
		super(level, 0.6F, 1.8F);
	}

	public FoodData getFoodData() {
		return foodData;
	}

	public void setGameMode(GameType gameMode) {
		this.gameMode = gameMode;
	}

	public boolean isCreative() {
		return gameMode == GameType.CREATIVE;
	}

	public boolean isSpectator() {
		return gameMode == GameType.SPECTATOR;
	}

	public void displayClientMessage(Component message, boolean actionBar) {
	}

	@Override
	public void tick() {
		super.tick();
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}

	public void attack(Entity target) {
		if (NeoForge.EVENT_BUS.post(new AttackEntityEvent(this)).isCanceled() || !(target instanceof LivingEntity living))
			return;
		ItemStack weapon = getMainHandItem();
		if (living.hurt(new DamageSource(this), 1.0F))
			weapon.getItem().hurtEnemy(weapon, living, this);
	}

	/**
	 * Using the held item, as a right-click in the air does.
	 */
	public InteractionResultHolder<ItemStack> useItem(InteractionHand hand) {
		return getItemInHand(hand).getItem().use(level(), this, hand);
	}

	/**
	 * A right-click on a block; a cancelled event gives its result, else nothing happens.
	 */
	public InteractionResult useItemOn(BlockPos pos) {
		PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, pos));
		return event.isCanceled() ? event.getCancellationResult() : InteractionResult.PASS;
	}
}
