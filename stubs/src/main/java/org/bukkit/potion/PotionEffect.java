// Stands in for the Bukkit API: an effect type with a duration (ticks) and an amplifier (level - 1).
package org.bukkit.potion;

import java.util.Objects;
import org.bukkit.entity.LivingEntity;

public class PotionEffect {
    private final PotionEffectType type;
    private final int duration, amplifier;
    private final boolean ambient;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) { this(type, duration, amplifier, false); }

    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient) {
        if (type == null) throw new IllegalArgumentException("effect type cannot be null");
        this.type = type; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient;
    }

    public PotionEffectType getType() { return type; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }
    public boolean isAmbient() { return ambient; }

    public boolean apply(LivingEntity entity) { return entity.addPotionEffect(this); }

    @Override public boolean equals(Object o) {
        if (!(o instanceof PotionEffect)) return false;
        PotionEffect e = (PotionEffect) o;
        return type == e.type && duration == e.duration && amplifier == e.amplifier && ambient == e.ambient;
    }

    @Override public int hashCode() { return Objects.hash(type, duration, amplifier, ambient); }

    @Override public String toString() { return type + ":" + amplifier + "t" + duration; }
}
