/*
 * Registers eight sound events in a loop: four notes for the iron horn and four for the balloon.
 * Each one is a variable-range event whose id is its name under the mod namespace. HuntingHornTest
 * expects the balloon's hits to play its own three notes in the order the random picks them.
 */
package net.mcreator.minehuntercraftgn.init;

import java.util.List;

import net.mcreator.minehuntercraftgn.MinehuntercraftgnMod;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class MinehuntercraftgnModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, MinehuntercraftgnMod.MODID);

	static {
		// The horn's and the balloon's notes, which IronHornMusicSystem looks up by id.
		for (String name : List.of("soundnotabrancaironhorn", "soundnotavermelhaironhorn", "soundnotaamareloironhorn", "soundnotafinalironhorn",
				"soundnotabrancaballon", "soundnotavermelhaballon", "soundnotaamarelaballon", "soundnotafinalballon"))
			REGISTRY.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(MinehuntercraftgnMod.MODID, name)));
	}

	private MinehuntercraftgnModSounds() {
	}
}
