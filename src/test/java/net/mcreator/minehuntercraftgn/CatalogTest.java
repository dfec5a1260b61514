/*
 * Checks the crafting catalogs. Every stack named by a weapon or combination recipe must resolve
 * to a real item with the count the recipe gives. The greatsword category must list its recipes in
 * the catalog's order, and every category key must have a translation.
 */
package net.mcreator.minehuntercraftgn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.minehuntercraftgn.world.inventory.HunterCombinationCatalog;
import net.mcreator.minehuntercraftgn.world.inventory.HunterWeaponCatalog;
import net.mcreator.minehuntercraftgn.world.inventory.HunterWeaponCatalog.Category;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class CatalogTest {
	@Test
	void everyStackResolvesToItsItemWithTheRecipesCount() {
		// Called only for its setup; the level it returns is not used.
		Sandbox.level();
		for (HunterWeaponCatalog.Recipe recipe : HunterWeaponCatalog.RECIPES) {
			// Previews are always checked as a single item, while outputs and materials use their
			// own counts.
			assertStack(recipe.previewStack(), 1);
			recipe.outputs().forEach(output -> assertStack(output.stack(), output.count()));
			recipe.materials().forEach(material -> assertStack(material.stack(), material.count()));
		}
		for (HunterCombinationCatalog.CombinationRecipe recipe : HunterCombinationCatalog.RECIPES) {
			assertStack(recipe.outputStack(), recipe.outputCount());
			recipe.ingredients().forEach(ingredient -> assertStack(ingredient.stack(), 1));
		}
		// Spot checks: the first recipe's first material is vanilla iron, and the second recipe's
		// first output yields a stack of 2.
		assertSame(Items.IRON_INGOT, HunterWeaponCatalog.RECIPES.get(0).materials().get(0).stack().getItem());
		assertEquals(2, HunterWeaponCatalog.RECIPES.get(1).outputs().get(0).stack().getCount());
		// An id with no registered item gives an empty stack instead of throwing.
		assertTrue(new HunterWeaponCatalog.Material(ResourceLocation.fromNamespaceAndPath("minehuntercraftgn", "no_such_item"), 2).stack().isEmpty());
	}

	@Test
	void forCategoryKeepsTheListOrderAndEveryCategoryIsTranslated() {
		// forCategory must keep the order of RECIPES, so this list pins the greatsword order,
		// previews compared by path.
		assertEquals(List.of("great_iron_sword", "petrified_blade", "yukumo_edge", "azure_serpentblade", "white_serpentblade", "saffron_fang_blade", "fanged_serpentblade"),
				HunterWeaponCatalog.forCategory(Category.GREATSWORD).stream().map(recipe -> recipe.preview().getPath()).toList());
		for (Category category : Category.values())
			assertNotEquals(category.translationKey, Component.translatable(category.translationKey).getString());
	}

	/**
	 * Checks that the stack is non-empty and has the expected count.
	 */
	private static void assertStack(ItemStack stack, int count) {
		assertFalse(stack.isEmpty());
		assertEquals(count, stack.getCount());
	}
}
