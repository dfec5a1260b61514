/*
 * Holds a fixed, in-memory table of weapon forging recipes and lets callers pick out the ones for
 * a weapon category. Each Recipe pairs a Category with a preview item, one or more Output items
 * and the Material items it consumes. It also carries combat numbers: attack, attack speed, four
 * sharpness segments, and an element name with a power. The private helpers turn short paths into
 * ResourceLocations in the mod's namespace or in "minecraft", which keeps the entries compact.
 * Items are looked up in the registry only when a stack method is called, not when the table is
 * built.
 */
package net.mcreator.minehuntercraftgn.world.inventory;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class HunterWeaponCatalog {
	private static final String MODID = "minehuntercraftgn";

	/**
	 * Each constant carries a translation key and an icon file name; forCategory matches recipes
	 * against these constants by identity.
	 */
	public enum Category {
		DUAL_BLADES("category.dual_blades", "dual_blades.png"),
		GREATSWORD("category.greatsword", "greatsword.png"),
		HAMMER("category.hammer", "hammer.png"),
		HUNTING_HORN("category.hunting_horn", "hunting_horn.png"),
		SWORD_SHIELD("category.sword_shield", "sword_shield.png"),
		GUNLANCE("category.gunlance", "gunlance.png");

		public final String translationKey;
		public final String icon;

		Category(String translationKey, String icon) {
			this.translationKey = translationKey;
			this.icon = icon;
		}
	}

	/**
	 * HunterCombinationCatalog shares this record and always gives it a count of 1; here count is
	 * the number of items required and becomes the size of the stack returned by stack().
	 */
	public record Material(ResourceLocation item, int count) {
		public ItemStack stack() {
			return new ItemStack(BuiltInRegistries.ITEM.get(item), count);
		}
	}

	/**
	 * Has the same shape as Material but names what a recipe yields; stack() resolves the registry
	 * entry anew on each call.
	 */
	public record Output(ResourceLocation item, int count) {
		public ItemStack stack() {
			return new ItemStack(BuiltInRegistries.ITEM.get(item), count);
		}
	}

	/**
	 * Holds four sharpness segment lengths in the order red, orange, yellow, green; nothing checks
	 * their sum, which is 55 for s(22, 11, 22, 0) but 92 for s(22, 15, 33, 22).
	 */
	public record Sharpness(int red, int orange, int yellow, int green) {
	}

	/**
	 * In every entry of RECIPES, preview names the same item as the first Output, and element is
	 * "none" with elementPower 0 when a weapon has no element. attackSpeed is stored as given, and
	 * every value in the table is negative, such as -3.0 or -1.2.
	 */
	public record Recipe(Category category, ResourceLocation preview, List<Output> outputs, List<Material> materials, double attack, double attackSpeed, Sharpness sharpness, String element,
						 int elementPower) {
		/**
		 * Uses the single-item ItemStack constructor, so the preview is a stack of one whatever
		 * the Output counts are.
		 */
		public ItemStack previewStack() {
			return new ItemStack(BuiltInRegistries.ITEM.get(preview));
		}
	}

	private static ResourceLocation mod(String path) {
		return ResourceLocation.fromNamespaceAndPath(MODID, path);
	}

	private static ResourceLocation mc(String path) {
		return ResourceLocation.fromNamespaceAndPath("minecraft", path);
	}

	private static Material m(String path, int count) {
		return new Material(mod(path), count);
	}

	private static Material vanilla(String path, int count) {
		return new Material(mc(path), count);
	}

	/**
	 * Fixes the count at 1; an entry that yields more builds its Output directly, as vprey_clawns
	 * does with a count of 2.
	 */
	private static Output o(String path) {
		return new Output(mod(path), 1);
	}

	private static Sharpness s(int red, int orange, int yellow, int green) {
		return new Sharpness(red, orange, yellow, green);
	}

	/**
	 * Attack comes before attack speed in the arguments. The trailing varargs become the materials
	 * list in the order written, through List.of, which rejects null elements.
	 */
	private static Recipe weapon(Category category, String preview, List<Output> outputs, double attack, double speed, Sharpness sharpness, String element, int elementPower,
			Material... materials) {
		return new Recipe(category, mod(preview), outputs, List.of(materials), attack, speed, sharpness, element, elementPower);
	}

	/**
	 * Built once when the class loads, and unmodifiable. Entries are grouped by category, and
	 * forCategory returns them in the order they appear here; entries for paired weapons list two
	 * outputs, such as twin_dagger_l and twin_dagger_d.
	 */
	public static final List<Recipe> RECIPES = List.of(
			weapon(Category.DUAL_BLADES, "twin_dagger_l", List.of(o("twin_dagger_l"), o("twin_dagger_d")), 2.5, -1.8, s(22, 11, 22, 0), "none", 0,
					vanilla("iron_ingot", 2), m("earth_crystal", 1)),
			weapon(Category.DUAL_BLADES, "vprey_clawns", List.of(new Output(mod("vprey_clawns"), 2)), 4.0, -1.2, s(25, 19, 11, 0), "none", 0,
					m("velocidrome_claw", 2), m("velocidrome_hide", 6), m("machalite_ore", 4), m("bird_wyvern_fang", 6)),
			weapon(Category.GREATSWORD, "great_iron_sword", List.of(o("great_iron_sword")), 6.0, -3.0, s(22, 10, 23, 0), "none", 0,
					vanilla("iron_ingot", 3)),
			weapon(Category.GREATSWORD, "petrified_blade", List.of(o("petrified_blade")), 5.0, -3.0, s(32, 15, 8, 0), "none", 0,
					vanilla("iron_ingot", 4), m("earth_crystal", 1)),
			weapon(Category.GREATSWORD, "yukumo_edge", List.of(o("yukumo_edge")), 6.5, -3.0, s(15, 15, 32, 12), "none", 0,
					m("yukumo_wood", 4), vanilla("iron_ingot", 4)),
			weapon(Category.GREATSWORD, "azure_serpentblade", List.of(o("azure_serpentblade")), 7.0, -3.0, s(22, 18, 15, 0), "none", 0,
					m("velociprey_hide", 4), m("velociprey_scale", 4), vanilla("iron_ingot", 2)),
			weapon(Category.GREATSWORD, "white_serpentblade", List.of(o("white_serpentblade")), 7.0, -3.0, s(25, 12, 18, 0), "ice", 10,
					m("giaprey_hide", 4), m("giaprey_scale", 4), m("monster_bone_s", 5)),
			weapon(Category.GREATSWORD, "saffron_fang_blade", List.of(o("saffron_fang_blade")), 8.0, -3.0, s(33, 26, 15, 0), "paralysis", 20,
					m("gendrome_fang", 4), m("genprey_scale", 5), m("monster_bone_s", 5)),
			weapon(Category.GREATSWORD, "fanged_serpentblade", List.of(o("fanged_serpentblade")), 8.5, -3.0, s(25, 30, 12, 7), "poison", 28,
					m("ioprey_hide", 5), m("ioprey_scale", 8), m("ioprey_fang", 6), m("monster_bone_s", 3)),
			weapon(Category.HAMMER, "iron_hammer", List.of(o("iron_hammer")), 5.0, -3.0, s(22, 11, 22, 0), "none", 0,
					vanilla("iron_ingot", 3)),
			weapon(Category.HAMMER, "kutkupick", List.of(o("kutkupick")), 9.0, -3.0, s(22, 11, 34, 7), "none", 0,
					m("giant_beak", 1), m("kutku_shell", 5), m("kutkuear", 2), m("monster_bone_m", 4)),
			weapon(Category.HUNTING_HORN, "iron_horn", List.of(o("iron_horn")), 5.0, -3.2, s(22, 11, 22, 0), "none", 0,
					vanilla("iron_ingot", 3), m("machalite_ore", 1)),
			weapon(Category.HUNTING_HORN, "velociprey_ballon", List.of(o("velociprey_ballon")), 6.0, -3.2, s(33, 7, 15, 0), "none", 0,
					m("velociprey_scale", 5), m("velocidrome_hide", 3), m("bird_wyvern_fang", 8), m("monster_bone_s", 5)),
			weapon(Category.SWORD_SHIELD, "petrifield_sword", List.of(o("petrifield_sword"), o("petrifield_shield")), 3.0, -1.2, s(32, 15, 8, 0), "none", 0,
					vanilla("iron_ingot", 4), m("earth_crystal", 1)),
			weapon(Category.SWORD_SHIELD, "hunters_knife", List.of(o("hunters_knife"), o("hunter_knife_shield")), 3.5, -1.2, s(22, 10, 23, 0), "none", 0,
					vanilla("iron_ingot", 3)),
			weapon(Category.SWORD_SHIELD, "bone_kris", List.of(o("bone_kris"), o("bone_shield_kris")), 4.5, -1.2, s(30, 14, 11, 0), "none", 0,
					m("monster_bone_s", 2)),
			weapon(Category.SWORD_SHIELD, "serpent_bite", List.of(o("serpent_bite"), o("serpent_shield")), 5.0, -1.2, s(18, 12, 25, 0), "none", 0,
					m("velociprey_hide", 5), m("velociprey_scale", 3), m("bird_wyvern_fang", 4), m("monster_bone_s", 3)),
			weapon(Category.SWORD_SHIELD, "velocidrome_bite", List.of(o("velocidrome_bite"), o("velocidrome_shield_bite")), 6.0, -1.2, s(15, 15, 32, 12), "none", 0,
					m("velocidrome_claw", 5), m("velociprey_scale", 3), vanilla("iron_ingot", 8), m("screamersac", 2)),
			weapon(Category.SWORD_SHIELD, "yukumo_cutter", List.of(o("yukumo_cutter"), o("yukumo_shield_wood")), 10.0, -1.4, s(15, 15, 32, 12), "none", 0,
					m("yukumo_wood", 2), vanilla("iron_ingot", 4)),
			weapon(Category.SWORD_SHIELD, "serpent_snake_bite", List.of(o("serpent_snake_bite"), o("serpent_snake_shield_bite")), 5.0, -1.2, s(15, 15, 25, 0), "ice", 14,
					m("giaprey_scale", 4), m("giaprey_hide", 4), m("sharp_claw", 2)),
			weapon(Category.SWORD_SHIELD, "viper_bite", List.of(o("viper_bite"), o("viper_shiled_bite")), 15.0, -1.2, s(22, 15, 33, 22), "paralysis", 22,
					m("genprey_hide", 5), m("genprey_fang", 10), m("light_cristal", 1)),
			weapon(Category.SWORD_SHIELD, "hidra_bite", List.of(o("hidra_bite"), o("hidra_shield_bite")), 7.0, -1.2, s(25, 30, 12, 7), "poison", 28,
					m("ioprey_hide", 5), m("ioprey_fang", 10), m("paddock_oil", 1)),
			weapon(Category.GUNLANCE, "iron_gun_lance", List.of(o("iron_gun_lance"), o("iron_gun_lance_shield")), 5.0, -2.8, s(18, 12, 25, 0), "explosion", 1,
					vanilla("iron_ingot", 2), m("nitroshroom", 2))
	);

	/**
	 * Scans the whole list on each call and keeps matching entries in list order, so HAMMER gives
	 * iron_hammer then kutkupick. A null category yields an empty unmodifiable list.
	 */
	public static List<Recipe> forCategory(Category category) {
		return RECIPES.stream().filter(recipe -> recipe.category() == category).toList();
	}

	private HunterWeaponCatalog() {
	}
}
