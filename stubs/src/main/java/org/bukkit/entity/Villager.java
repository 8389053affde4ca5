// Stands in for the Bukkit API: a villager (profession, age).
package org.bukkit.entity;

/**
 * Profession and age are plain fields, stored unchecked.
 */
public class Villager extends LivingEntity implements Ageable {
    public enum Profession { FARMER, LIBRARIAN, PRIEST, BLACKSMITH, BUTCHER }

    private Profession profession = Profession.FARMER;
    private int age;

    public Profession getProfession() { return profession; }
    public void setProfession(Profession profession) { this.profession = profession; }
    @Override public int getAge() { return age; }
    @Override public void setAge(int age) { this.age = age; }
}
