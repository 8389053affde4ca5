// Stands in for the Bukkit API: an entity of a world (position, velocity, riders, fire).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    private World world;
    private Location location;
    private EntityType type = EntityType.UNKNOWN;
    private int id;
    private Vector velocity = new Vector();
    private Entity passenger, vehicle;
    private int fireTicks;
    private boolean dead;

    /** Stand-in: the world places a new entity (it is added to the world's list separately). */
    public void init(World world, Location location, EntityType type, int id) {
        this.world = world; this.location = location.clone(); this.type = type; this.id = id;
        this.location.setWorld(world);
    }

    public int getEntityId() { return id; }
    public EntityType getType() { return type; }
    public World getWorld() { return world; }
    public Server getServer() { return world.getServer(); }
    /** A copy of the entity's position. */
    public Location getLocation() { return location.clone(); }

    /** Moves the entity (out of any vehicle), to another world too. */
    public boolean teleport(Location to) {
        if (dead || to == null || to.getWorld() == null) return false;
        leaveVehicle();
        if (to.getWorld() != world) {
            world.removeEntity(this);
            world = to.getWorld();
            world.addEntity(this);
        }
        location = to.clone();
        return true;
    }

    public Vector getVelocity() { return velocity.clone(); }
    public void setVelocity(Vector velocity) { this.velocity = velocity.clone(); }

    public Entity getPassenger() { return passenger; }
    public Entity getVehicle() { return vehicle; }

    /** Seats the entity on this one (in place of any former rider); null ejects. */
    public boolean setPassenger(Entity rider) {
        if (rider == this) return false;
        eject();
        if (rider != null) {
            rider.leaveVehicle();
            rider.eject();
            passenger = rider;
            rider.vehicle = this;
        }
        return true;
    }

    public boolean eject() {
        if (passenger == null) return false;
        passenger.vehicle = null;
        passenger = null;
        return true;
    }

    public boolean leaveVehicle() { return vehicle != null && vehicle.eject(); }

    public int getFireTicks() { return fireTicks; }
    public void setFireTicks(int ticks) { fireTicks = ticks; }

    /** Takes the entity out of its world for good. */
    public void remove() {
        if (dead) return;
        eject();
        leaveVehicle();
        dead = true;
        world.removeEntity(this);
    }

    public boolean isDead() { return dead; }

    @Override public String toString() { return type + "#" + id; }
}
