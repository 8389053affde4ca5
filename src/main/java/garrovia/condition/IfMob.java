/*
 * Answers whether any living entity other than a player lies strictly within the radius of the
 * location, in that location's world, returning at the first one found.
 */
package garrovia.condition;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class IfMob
{
    public static boolean getAnswer(Location location, int radius)
    {
        Location entityLocation;
        World world = location.getWorld();
        // Only living entities are scanned, so dropped items or arrows never count here, unlike in
        // the all-entity check.
        List<LivingEntity> listEntity = world.getLivingEntities();
        for(int i = 0 ; i < listEntity.size() ; i++)
        {
            if(listEntity.get(i).getType() != EntityType.PLAYER)
            {
                entityLocation = listEntity.get(i).getLocation();
                if(entityLocation.distance(location) < radius)
                    return true;
            }
        }
        return false;
    }
}
