// Stands in for the Bukkit API: the 1.6.4 potion effect types by id (values() has null at index 0).
package org.bukkit.potion;

public class PotionEffectType {
    private static final PotionEffectType[] BY_ID = new PotionEffectType[24];

    public static final PotionEffectType SPEED = new PotionEffectType(1, "SPEED");
    public static final PotionEffectType SLOW = new PotionEffectType(2, "SLOW");
    public static final PotionEffectType FAST_DIGGING = new PotionEffectType(3, "FAST_DIGGING");
    public static final PotionEffectType SLOW_DIGGING = new PotionEffectType(4, "SLOW_DIGGING");
    public static final PotionEffectType INCREASE_DAMAGE = new PotionEffectType(5, "INCREASE_DAMAGE");
    public static final PotionEffectType HEAL = new PotionEffectType(6, "HEAL");
    public static final PotionEffectType HARM = new PotionEffectType(7, "HARM");
    public static final PotionEffectType JUMP = new PotionEffectType(8, "JUMP");
    public static final PotionEffectType CONFUSION = new PotionEffectType(9, "CONFUSION");
    public static final PotionEffectType REGENERATION = new PotionEffectType(10, "REGENERATION");
    public static final PotionEffectType DAMAGE_RESISTANCE = new PotionEffectType(11, "DAMAGE_RESISTANCE");
    public static final PotionEffectType FIRE_RESISTANCE = new PotionEffectType(12, "FIRE_RESISTANCE");
    public static final PotionEffectType WATER_BREATHING = new PotionEffectType(13, "WATER_BREATHING");
    public static final PotionEffectType INVISIBILITY = new PotionEffectType(14, "INVISIBILITY");
    public static final PotionEffectType BLINDNESS = new PotionEffectType(15, "BLINDNESS");
    public static final PotionEffectType NIGHT_VISION = new PotionEffectType(16, "NIGHT_VISION");
    public static final PotionEffectType HUNGER = new PotionEffectType(17, "HUNGER");
    public static final PotionEffectType WEAKNESS = new PotionEffectType(18, "WEAKNESS");
    public static final PotionEffectType POISON = new PotionEffectType(19, "POISON");
    public static final PotionEffectType WITHER = new PotionEffectType(20, "WITHER");
    public static final PotionEffectType HEALTH_BOOST = new PotionEffectType(21, "HEALTH_BOOST");
    public static final PotionEffectType ABSORPTION = new PotionEffectType(22, "ABSORPTION");
    public static final PotionEffectType SATURATION = new PotionEffectType(23, "SATURATION");

    private final int id;
    private final String name;

    private PotionEffectType(int id, String name) { this.id = id; this.name = name; BY_ID[id] = this; }

    public String getName() { return name; }

    /**
     * Bukkit sets the duration to 1 for instant types and scales it by the type's duration
     * modifier for the rest; here the duration passes unchanged.
     */
    public PotionEffect createEffect(int duration, int amplifier) { return new PotionEffect(this, duration, amplifier); }

    /** Null for an unknown id. */
    public static PotionEffectType getById(int id) { return id >= 0 && id < BY_ID.length ? BY_ID[id] : null; }

    /** Indexed by id: element 0 is null. */
    public static PotionEffectType[] values() { return BY_ID.clone(); }

    /**
     * Bukkit prints "PotionEffectType[id, name]"; this prints the name alone.
     */
    @Override public String toString() { return name; }
}
