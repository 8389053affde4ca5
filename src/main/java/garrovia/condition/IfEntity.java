/*
 * Answers whether any non-player entity in the location's world lies strictly within the radius of
 * that location, stopping at the first match.
 */
package garrovia.condition;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class IfEntity
{
    public static boolean getAnswer(Location location, int radius)
    {
        Location entityLocation;
        World world = location.getWorld();
        List<Entity> listEntity = world.getEntities();
        for(int i = 0 ; i < listEntity.size() ; i++)
        {
            if(listEntity.get(i).getType() != EntityType.PLAYER)
            {
                entityLocation = listEntity.get(i).getLocation();
                // Strict comparison: with radius 5, an entity 4.9 away counts and one exactly 5.0
                // away does not, and a radius of 0 or less never matches.
                if(entityLocation.distance(location) < radius)
                    return true;
            }
        }
        return false;
    }
}
