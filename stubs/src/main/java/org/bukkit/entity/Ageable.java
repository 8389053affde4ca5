// Stands in for the Bukkit API: an entity that grows up (a negative age is a baby).
package org.bukkit.entity;

public interface Ageable {
    int getAge();
    void setAge(int age);
    default void setBaby() { if (isAdult()) setAge(-24000); }
    default void setAdult() { if (!isAdult()) setAge(0); }
    default boolean isAdult() { return getAge() >= 0; }
}
