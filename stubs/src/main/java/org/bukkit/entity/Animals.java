// Stands in for the Bukkit API: an animal (it has an age).
package org.bukkit.entity;

public class Animals extends LivingEntity implements Ageable {
    private int age;
    protected boolean tamed;

    @Override public int getAge() { return age; }
    @Override public void setAge(int age) { this.age = age; }
}
