package net.mcreator.minehuntercraftgn.item;

/**
 * A hunting horn that plays the balloon's own notes (IronHornMusicSystem checks for it first).
 */
public class VelocipreyBallonItem extends IronHornItem {
}
