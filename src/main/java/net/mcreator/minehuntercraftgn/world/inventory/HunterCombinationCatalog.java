/*
 * Defines a fixed list of item combinations, each turning two single ingredients into one output
 * with an integer success chance. Ingredients reuse HunterWeaponCatalog.Material, always with a
 * count of 1, and every output is in the mod's namespace.
 */
package net.mcreator.minehuntercraftgn.world.inventory;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class HunterCombinationCatalog {
	private static final String MODID = "minehuntercraftgn";

	/**
	 * outputStack looks up the output in the item registry on every call rather than caching a
	 * stack.
	 */
	public record CombinationRecipe(ResourceLocation output, int outputCount, List<HunterWeaponCatalog.Material> ingredients, int successChance) {
		public ItemStack outputStack() {
			return new ItemStack(BuiltInRegistries.ITEM.get(output), outputCount);
		}
	}

	private static ResourceLocation mod(String path) {
		return ResourceLocation.fromNamespaceAndPath(MODID, path);
	}

	private static HunterWeaponCatalog.Material m(String path) {
		return new HunterWeaponCatalog.Material(mod(path), 1);
	}

	private static CombinationRecipe combine(String output, int chance, HunterWeaponCatalog.Material first, HunterWeaponCatalog.Material second) {
		return new CombinationRecipe(mod(output), 1, List.of(first, second), chance);
	}

	/**
	 * Some outputs feed later entries: herb plus bluemushroom gives potion, which with honey gives
	 * mega_potion; nutrients leads to mega_nutrients and then max_potion, and catalyst feeds both
	 * demondrug and armoskin.
	 */
	public static final List<CombinationRecipe> RECIPES = List.of(
			combine("potion", 95, m("herb"), m("bluemushroom")),
			combine("mega_potion", 90, m("potion"), m("honey")),
			combine("nutrients", 90, m("bluemushroom"), m("godbug")),
			combine("mega_nutrients", 75, m("nutrients"), m("honey")),
			combine("antidote", 95, m("antidote_herb"), m("bluemushroom")),
			combine("catalyst", 75, m("bitterbug"), m("honey")),
			combine("max_potion", 65, m("mega_nutrients"), m("dragon_toadstool")),
			combine("demondrug", 65, m("catalyst"), m("might_seed")),
			combine("armoskin", 65, m("catalyst"), m("adamant_seed")),
			combine("energydrink", 90, m("nitroshroom"), m("honey"))
	);

	private HunterCombinationCatalog() {
	}
}
