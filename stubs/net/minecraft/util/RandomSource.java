// Stand-in for the game.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
	protected RandomSource(long seed) {
		super(seed);
	}

	public static RandomSource create(long seed) {
		return new RandomSource(seed);
	}
}
