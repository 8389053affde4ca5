// Stands in for the Bukkit API: the 1.6.4 potion kinds in the game's order, with their damage values.
package org.bukkit.potion;

public enum PotionType {
    WATER(0, null, 0), REGEN(1, PotionEffectType.REGENERATION, 2), SPEED(2, PotionEffectType.SPEED, 2),
    FIRE_RESISTANCE(3, PotionEffectType.FIRE_RESISTANCE, 1), POISON(4, PotionEffectType.POISON, 2),
    INSTANT_HEAL(5, PotionEffectType.HEAL, 2), NIGHT_VISION(6, PotionEffectType.NIGHT_VISION, 1),
    WEAKNESS(8, PotionEffectType.WEAKNESS, 1), STRENGTH(9, PotionEffectType.INCREASE_DAMAGE, 2),
    SLOWNESS(10, PotionEffectType.SLOW, 1), INSTANT_DAMAGE(12, PotionEffectType.HARM, 2),
    INVISIBILITY(14, PotionEffectType.INVISIBILITY, 1);

    private final int damageValue, maxLevel;
    private final PotionEffectType effect;

    PotionType(int damageValue, PotionEffectType effect, int maxLevel) {
        this.damageValue = damageValue; this.effect = effect; this.maxLevel = maxLevel;
    }

    public int getDamageValue() { return damageValue; }

    /**
     * Bukkit also counts WATER, which has no effect, as instant; here only the HEAL and HARM kinds
     * are.
     */
    public boolean isInstant() { return effect == PotionEffectType.HEAL || effect == PotionEffectType.HARM; }

    public static PotionType getByDamageValue(int damage) {
        for (PotionType t : values()) if (t.damageValue == damage) return t;
        return null;
    }
}
