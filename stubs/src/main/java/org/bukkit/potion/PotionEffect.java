// Stands in for the Bukkit API: an effect type with a duration (ticks) and an amplifier (level - 1).
package org.bukkit.potion;

import java.util.Objects;

public class PotionEffect {
    private final PotionEffectType type;
    private final int duration, amplifier;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        if (type == null) throw new IllegalArgumentException("effect type cannot be null");
        this.type = type; this.duration = duration; this.amplifier = amplifier;
    }

    public PotionEffectType getType() { return type; }

    @Override public boolean equals(Object o) {
        if (!(o instanceof PotionEffect)) return false;
        PotionEffect e = (PotionEffect) o;
        return type == e.type && duration == e.duration && amplifier == e.amplifier;
    }

    @Override public int hashCode() { return Objects.hash(type, duration, amplifier); }

    /**
     * Unlike Bukkit, which prints duration, "t-x", then amplifier, this prints amplifier, "t",
     * then duration.
     */
    @Override public String toString() { return type + ":" + amplifier + "t" + duration; }
}
