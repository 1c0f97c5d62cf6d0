// Paper API stand-in: the materials config.yml names.
package org.bukkit;

public enum Material {
    AIR, BOOK, PAPER, COMPASS;

    /**
     * Exact name only in this stub; Bukkit also accepts lowercase names.
     */
    public static Material matchMaterial(String name) {
        for (Material material : values()) if (material.name().equals(name)) return material;
        return null;
    }
}
