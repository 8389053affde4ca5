/*
 * Sets the baby state of a zombie or another ageable entity from a flag. A flag of 1 makes it a
 * baby, -1 picks at random, and any other value makes it an adult. Other entities are left
 * unchanged, and the method always returns null.
 */
package garrovia.mob.param;

import org.bukkit.entity.Ageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Zombie;

public class ParamBaby
{
    public static String set(Entity entity, Byte isBaby)
    {
        // Zombie is tested before Ageable, so a zombie always takes this branch.
        if (entity instanceof Zombie)
        {
            Zombie zombie = (Zombie) entity;
            
            if (isBaby == -1)
                zombie.setBaby((Math.random() * 2) > 1);
            else
                zombie.setBaby(isBaby == 1);
        }
        else if (entity instanceof Ageable)
        {
            Ageable mobAge = (Ageable) entity;
            
            if (isBaby == -1)
            {
                if ((Math.random() * 2) > 1)
                    mobAge.setBaby();
                else
                    mobAge.setAdult();
            }
            else
            {
                if (isBaby == 1)
                    mobAge.setBaby();
                else
                    mobAge.setAdult();
            }
        }
        return null;
    }
}
