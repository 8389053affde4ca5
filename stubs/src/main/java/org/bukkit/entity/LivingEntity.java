// Stands in for the Bukkit API: a living entity (health, custom name, equipment, potion effects, leash).
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Health, name, equipment, potion effects and leash holder live in plain fields; init sets both
 * health values to the kind's default from EntityType when that is positive, and they otherwise
 * stay at 20. Effects are kept one per type in insertion order, and getActivePotionEffects returns
 * a new list each call.
 */
public class LivingEntity extends Entity implements Damageable {
    private double health = 20, maxHealth = 20;
    private String customName;
    private boolean customNameVisible, canPickupItems = true;
    private final EntityEquipment equipment = new EntityEquipment();
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private Entity leashHolder;

    @Override public void init(World world, Location location, EntityType type, int id) {
        super.init(world, location, type, id);
        if (type.getDefaultHealth() > 0) health = maxHealth = type.getDefaultHealth();
    }

    public double getHealth() { return health; }

    @Override public void setHealth(double health) {
        if (health < 0 || health > maxHealth) throw new IllegalArgumentException("Health must be between 0 and " + maxHealth);
        this.health = health;
    }

    @Override public double getMaxHealth() { return maxHealth; }

    @Override public void setMaxHealth(double max) {
        if (max <= 0) throw new IllegalArgumentException("Max health must be greater than 0");
        maxHealth = max;
        health = Math.min(health, max);
    }

    public String getCustomName() { return customName; }
    public void setCustomName(String name) { customName = name; }
    public boolean isCustomNameVisible() { return customNameVisible; }
    public void setCustomNameVisible(boolean visible) { customNameVisible = visible; }

    public EntityEquipment getEquipment() { return equipment; }

    public void setCanPickupItems(boolean pickup) { canPickupItems = pickup; }

    /** An effect of a type already active is refused. */
    public boolean addPotionEffect(PotionEffect effect) {
        if (effects.containsKey(effect.getType())) return false;
        effects.put(effect.getType(), effect);
        return true;
    }

    public boolean addPotionEffects(Collection<PotionEffect> list) {
        boolean all = true;
        for (PotionEffect e : list) all &= addPotionEffect(e);
        return all;
    }

    public boolean hasPotionEffect(PotionEffectType type) { return effects.containsKey(type); }
    /** A null type throws, as the server does. */
    public void removePotionEffect(PotionEffectType type) { effects.remove(Objects.requireNonNull(type)); }
    public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }

    public boolean isLeashed() { return leashHolder != null && !leashHolder.isDead(); }
    /** The holder, or null when not leashed. */
    public Entity getLeashHolder() { return isLeashed() ? leashHolder : null; }
    public boolean setLeashHolder(Entity holder) { leashHolder = holder; return true; }
}
