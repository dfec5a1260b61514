// Stand-in for the game.
package net.minecraft.world.item;

public final class Items {
	public static final Item AIR = new Item(new Item.Properties());
	public static final Item IRON_INGOT = new Item(new Item.Properties());
}
