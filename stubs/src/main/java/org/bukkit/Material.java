// Stand-in for the Bukkit server API (stubs/), not the real one: only what the plug-in calls.
package org.bukkit;

/** The materials the plug-in uses, with the ids that the game of that version gives them. */
public enum Material {
	HUGE_MUSHROOM_2(100), BARRIER(166), STRUCTURE_VOID(217), BOW(261), ARROW(262), IRON_SWORD(267),
	DIAMOND_SWORD(276), DIAMOND_AXE(279), STICK(280), BREAD(297), LEATHER_HELMET(298),
	LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301), IRON_HELMET(306),
	IRON_CHESTPLATE(307), IRON_LEGGINGS(308), IRON_BOOTS(309), DIAMOND_HELMET(310),
	DIAMOND_CHESTPLATE(311), DIAMOND_LEGGINGS(312), DIAMOND_BOOTS(313), GOLDEN_APPLE(322), PAPER(339),
	ENDER_PEARL(368), GHAST_TEAR(370), POTION(373), EMERALD(388), BAKED_POTATO(393), SHIELD(442);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
