/*
 * Registers the mod's items in a deferred item registry. The static fields register the plain
 * items that code refers to by name, plus the two horn items with their own classes. The static
 * block then adds a plain item for every id in this mod's namespace that the weapon or combination
 * catalogs mention and that has no entry yet. Java runs the field initializers before the static
 * block because they come first in the text, so the block sees them as already registered.
 */
package net.mcreator.minehuntercraftgn.init;

import java.util.LinkedHashSet;
import java.util.Set;

import net.mcreator.minehuntercraftgn.MinehuntercraftgnMod;
import net.mcreator.minehuntercraftgn.item.IronHornItem;
import net.mcreator.minehuntercraftgn.item.VelocipreyBallonItem;
import net.mcreator.minehuntercraftgn.world.inventory.HunterCombinationCatalog;
import net.mcreator.minehuntercraftgn.world.inventory.HunterWeaponCatalog;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class MinehuntercraftgnModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(BuiltInRegistries.ITEM, MinehuntercraftgnMod.MODID);
	public static final DeferredHolder<Item, Item> HONEY = item("honey");
	public static final DeferredHolder<Item, Item> MONSTER_BONE_S = item("monster_bone_s");
	public static final DeferredHolder<Item, Item> WHITE_SERPENTBLADE = item("white_serpentblade");
	public static final DeferredHolder<Item, Item> SERPENT_SNAKE_BITE = item("serpent_snake_bite");
	public static final DeferredHolder<Item, Item> SAFFRON_FANG_BLADE = item("saffron_fang_blade");
	public static final DeferredHolder<Item, Item> VIPER_BITE = item("viper_bite");
	public static final DeferredHolder<Item, Item> FANGED_SERPENTBLADE = item("fanged_serpentblade");
	public static final DeferredHolder<Item, Item> HIDRA_BITE = item("hidra_bite");
	public static final DeferredHolder<Item, Item> IRON_HORN = REGISTRY.register("iron_horn", IronHornItem::new);
	public static final DeferredHolder<Item, Item> VELOCIPREY_BALLON = REGISTRY.register("velociprey_ballon", VelocipreyBallonItem::new);

	static {
		// Every other item that the crafting catalogs name is a plain item.
		Set<ResourceLocation> named = new LinkedHashSet<>();
		// Gathers the preview, every output and every material of each weapon recipe; the
		// LinkedHashSet drops repeats, so an id used by several recipes is registered once, in
		// first-seen order.
		for (HunterWeaponCatalog.Recipe recipe : HunterWeaponCatalog.RECIPES) {
			named.add(recipe.preview());
			recipe.outputs().forEach(output -> named.add(output.item()));
			recipe.materials().forEach(material -> named.add(material.item()));
		}
		for (HunterCombinationCatalog.CombinationRecipe recipe : HunterCombinationCatalog.RECIPES) {
			named.add(recipe.output());
			recipe.ingredients().forEach(ingredient -> named.add(ingredient.item()));
		}
		// Removes the ids the fields above already registered, so no name is registered twice.
		REGISTRY.getEntries().forEach(holder -> named.remove(holder.getId()));
		// Ids from other namespaces, such as minecraft:iron_ingot used as a material, name vanilla
		// items and are skipped; only the path is passed because item() registers it under MODID.
		named.stream().filter(id -> id.getNamespace().equals(MinehuntercraftgnMod.MODID)).forEach(id -> item(id.getPath()));
	}

	private MinehuntercraftgnModItems() {
	}

	/**
	 * Every plain item gets default properties; the supplier runs only when the deferred registry
	 * fires, not here.
	 */
	private static DeferredHolder<Item, Item> item(String name) {
		return REGISTRY.register(name, () -> new Item(new Item.Properties()));
	}
}
