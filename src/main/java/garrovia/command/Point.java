/*
 * Manages named locations kept in the plugin's shared ListPoint and acts on them. The first
 * argument picks a subcommand: set, move, list, del, tp, explosion, effect or setblock. All
 * arguments go through variable replacement before dispatch, and point names are checked with
 * isCorrectString by most subcommands. Players, command blocks and the console are told apart once
 * at the start; command blocks get no help or confirmation text, and some forms need a player.
 */
package garrovia.command;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import garrovia.UltraToolMain;
import garrovia.list.ListPoint;
import garrovia.message.ChatMessage;
import garrovia.worldedit.BlockManager;

/**
 * Class of command 'point'
 *
 */
public class Point implements CommandExecutor {

	/**
	 * Variable list of point
	 */
	private ListPoint m_listPoint;
	
	/**
	 * The variable of MAIN PLUGIN
	 */
	private UltraToolMain m_plugin;
	
	/**
	 * Point constructor
	 * @param plugin
	 */
	public Point(UltraToolMain plugin){
		
		this.m_plugin = plugin;
		
		// The list is fetched once here, and every subcommand of this executor reads and writes
		// this one ListPoint.
		this.m_listPoint = this.m_plugin.getListPoint();
	}
	
	/**
	 * Executable of command 'point'
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String command, String[] arg){
		
		Player player = null;
		
		BlockCommandSender commandBlock = null;
		
		// The console is neither a Player nor a BlockCommandSender, so for it both player and
		// commandBlock stay null.
		if(sender instanceof Player){
			
			player = (Player)sender;
		}
		
		else if(sender instanceof BlockCommandSender){
			
			commandBlock = (BlockCommandSender)sender;
		}
		
		// An empty call from a command block skips the help and ends at the final return without
		// output.
		if(arg.length == 0 && commandBlock == null){
			
//************************************************************************************************************
			
			sender.sendMessage(ChatMessage.title("Command Help"));
			sender.sendMessage(ChatMessage.info("/" + command + " set <point> <x> <y> <z> [yaw] [pitch]"));
			sender.sendMessage(ChatMessage.info("/" + command + " set <point> <const_point>"));
			sender.sendMessage(ChatMessage.info("/" + command + " set <point>"));
			sender.sendMessage(ChatMessage.info("/" + command + " move <point> <x> <y> <z>"));
			sender.sendMessage(ChatMessage.info("/" + command + " list"));
			sender.sendMessage(ChatMessage.info("/" + command + " del <point>"));
			sender.sendMessage(ChatMessage.info("/" + command + " tp <point>"));
			sender.sendMessage(ChatMessage.info("/" + command + " tp <point> <joueur>"));
			sender.sendMessage(ChatMessage.info("/" + command + " explosion <point>"));
			sender.sendMessage(ChatMessage.info("/" + command + " explosion <point> <pow>"));
			sender.sendMessage(ChatMessage.info("/" + command + " effect <point> <effectId>"));
			sender.sendMessage(ChatMessage.info("/" + command + " effect <point> <effectId> <number>"));
			sender.sendMessage(ChatMessage.info("/" + command + " effect <point> <effectId> <number> <number>"));
			sender.sendMessage(ChatMessage.info("/" + command + " setblock <point> <blocks>"));

			return true;
		}
		
		// Replacement runs on the whole array, so the subcommand keyword and the point names may
		// also come from variables.
		if(arg.length >= 1){
			
			//Translate variable
			arg = this.m_plugin.getProcessingVar().replace(arg);
			
			//SET COMMAND
//************************************************************************************************************
			
			if(arg[0].toLowerCase().equals("set")){
				
				// The coordinate form takes a name, x, y, z and then an optional yaw and an
				// optional pitch.
				if(arg.length >= 5 && arg.length <= 7){//5 à 7 arguments
					
					if(isCorrectString(arg[1])){
						
						Location definePoint = null;
						
						World world = null;
						
						int x = 0;
						int y = 0;
						int z = 0;
						int yaw = 0;
						int pitch = 0;
						
						//Set world
						if(player != null){
							
							// The world comes from the sender; the console has none, so the
							// command ends without storing anything.
							world = player.getWorld();
						}
						
						else if(commandBlock != null){
							
							world = commandBlock.getBlock().getWorld();
						}
						
						else{return true;}
						
						try {
							
							// A coordinate that is not a whole number, such as "10.5", ends the
							// command silently and stores nothing.
							x = Integer.parseInt(arg[2], 10);
							
						} catch (NumberFormatException nfe) {
							
							return true;
						}
						
						try {
							
							y = Integer.parseInt(arg[3], 10);
							
						} catch (NumberFormatException nfe) {
							
							return true;
						}
						
						try {
							
							z = Integer.parseInt(arg[4], 10);
							
						} catch (NumberFormatException nfe) {
							
							return true;
						}
						
						// With exactly five arguments the Location is built without yaw or pitch,
						// so both are 0.
						if(arg.length == 5 && world != null){
							
							definePoint = new Location(world,x,y,z);
						}
						
						//Set yaw & pitch
						if(arg.length > 5 && world != null){
							
							try {
								
								yaw = Integer.parseInt(arg[5], 10);
								
							} catch (NumberFormatException nfe) {
								
								return true;
							}
							
							// With six arguments the pitch stays 0, so "set a 10 64 5 90" stores
							// yaw 90 and pitch 0.
							if(arg.length == 7){
								
								try {
									
									pitch = Integer.parseInt(arg[6], 10);
									
								} catch (NumberFormatException nfe) {
									
									return true;
								}
							}
							
							definePoint = new Location(world,x,y,z,yaw,pitch);
						}
						
						// x and z are moved to the block centre: "set a 10 64 5" stores 10.5, 64,
						// 5.5.
						this.m_listPoint.set(arg[1], definePoint.add(0.5, 0, 0.5));
					}
				}
				
				else if(arg.length == 2){
					
					if(isCorrectString(arg[1])){
						
						// A player's own position is stored exactly as it is, with its facing and
						// without centring on the block.
						if(player != null){
							
							Location pointLocation = player.getLocation();
							
							this.m_listPoint.set(arg[1], pointLocation);
							
							sender.sendMessage(ChatMessage.info("Point modifier: " + arg[1]));
						}
						
						else if(commandBlock != null){
							
							// Starting from the command block's centre, the location climbs one
							// block at a time until it reaches air. For a block at y 64 with stone
							// at 65 and air at 66, the stored y is 66. add changes locBlock
							// itself, so the reassignment only keeps the same object.
							Location locBlock = commandBlock.getBlock().getLocation().add(0.5, 0, 0.5);
							
							while(locBlock.getBlock().getType() != Material.AIR){
								
								locBlock = locBlock.add(0, 1, 0);
							}
							
							this.m_listPoint.set(arg[1], locBlock);
							
							return true;
						}
					}
					
					else{
						
						// An invalid name gets a reply only from a player; any other sender,
						// command blocks included, gets the message asking them to log in as a
						// player.
						if(player != null){
							
							sender.sendMessage(ChatMessage.info(arg[1] + " n'est pas un nom de point valide!"));
							
							return true;
						}
						
						sender.sendMessage(ChatMessage.info("Vous devez être connecté(e) en tant que joueur sur le serveur pour définir une point"));
						
						return true;
					}
				}	
				
				else if(arg.length == 3){
					
					// Copies the location stored under arg[2] into arg[1]; the copy is a clone, so
					// moving one point leaves the other in place.
					if(isCorrectString(arg[1]) && isCorrectString(arg[2])){
					
						if(player != null){
							
							// If the source name is unknown, the target is left unchanged but the
							// player still gets the confirmation.
							Location pointLocation = this.m_listPoint.get(arg[2]);
							
							if(pointLocation != null){
								
								this.m_listPoint.set(arg[1], pointLocation.clone());
							}
							
							sender.sendMessage(ChatMessage.info("Point modifier: " + arg[1]));
						}
						
						else if(commandBlock != null){
							
							Location locBlock = this.m_listPoint.get(arg[2]);
							
							this.m_listPoint.set(arg[1], locBlock.clone());
						}
						
						
					}
					
					else{
						
						if(player != null){
							
							sender.sendMessage(ChatMessage.info(arg[1] + " n'est pas un nom de point valide!"));
							
							return true;
						}
						
						sender.sendMessage(ChatMessage.info("Vous devez être connecté(e) en tant que joueur sur le serveur pour définir une point"));
						
						return true;
					}
				}
			}
			
			//MOVE COMMAND
//************************************************************************************************************
			
			else if(arg[0].toLowerCase().equals("move")){
				
				// Move takes offsets relative to the stored point, not absolute coordinates, and
				// they may be decimals.
				if(arg.length == 5 && isCorrectString(arg[1])){
					
					Location definePoint = this.m_listPoint.get(arg[1]);
					
					Float x = null;
					Float y = null;
					Float z = null;
					
					if(definePoint != null){
						
						// Each failed parse leaves its value null, and any null at the check below
						// cancels the whole move.
						try {
							
							x = Float.parseFloat(arg[2]);
							
						} catch (NumberFormatException nfe) {
							
							x = null;
						}
						
						try {
							
							y = Float.parseFloat(arg[3]);
							
						} catch (NumberFormatException nfe) {
							
							y = null;
						}
						
						try {
							
							z = Float.parseFloat(arg[4]);
							
						} catch (NumberFormatException nfe) {
							
							z = null;
						}
							
						if(x != null && y != null && z != null){
							
							// Location.add shifts the stored object itself, so "move a 1 0 -2"
							// moves point a by +1 on x and -2 on z. The set call then stores the
							// same object again under its name.
							definePoint.add(x, y, z);
							
							this.m_listPoint.set(arg[1], definePoint);
							
							if(player != null){
								
								sender.sendMessage(ChatMessage.info("Point modifier: " + arg[1]));
							}
						}
					}
				}
			}
			
			//LIST COMMAND
//************************************************************************************************************
			
			else if(arg[0].toLowerCase().equals("list") && commandBlock == null){
				
				// Names are joined after an info prefix with " ; " after each one, including the
				// last.
				java.util.List<String> nameList = this.m_listPoint.getList();
				
				sender.sendMessage(ChatMessage.title("Point List"));
				
				// The line starts as an info-formatted empty message, so the names follow the info
				// prefix.
				String listPoint = ChatMessage.info("");
				
				for(int i = 0; i < nameList.size(); i++){
					
					listPoint += nameList.get(i) + " ; ";
				}
				
				sender.sendMessage(listPoint);
				
				return true;
			}
			
			//DEL COMMAND
//************************************************************************************************************
			
			else if(arg[0].toLowerCase().equals("del")){
				
				if(arg.length == 2){
					
					// Removal is the same for both senders; only non-command-block senders get the
					// confirmation.
					if(commandBlock != null){
						
						this.m_listPoint.remove(arg[1]);
					}
					
					else{
						
						this.m_listPoint.remove(arg[1]);
						
						sender.sendMessage(ChatMessage.info("Point supprimer: " + arg[1]));
					}
				}
			}
			
			//TP COMMAND
//************************************************************************************************************
			
			else if(arg[0].toLowerCase().equals("tp")){
				
				// With three arguments the named online player is moved, and any sender may ask.
				// With two arguments the sender moves itself, which needs a player.
				if((arg.length == 2 && player != null) || arg.length == 3){
					
					Location pointLocation = null;
					
					Player client = null;
					
					if(arg.length == 3){
						
						client = this.m_plugin.getServer().getPlayerExact(arg[2]);
					}
					
					else if(arg.length == 2 && player != null){
						
						client = player;
					}
					
					if(client != null){
						
						// An unknown point name or an unmatched player name does nothing.
						pointLocation = this.m_listPoint.get(arg[1]);
						
						if(pointLocation != null && client != null){
							
							client.teleport(pointLocation);
						}
					}	
				}				
			}
			
			//EXPLOSION COMMAND
//************************************************************************************************************
			
			else if(arg[0].toLowerCase().equals("explosion")){
				
				// The power defaults to 1 and stays 1 when the third argument is not a number; the
				// explosion happens in the point's own world.
				if((arg.length == 2 || arg.length == 3) && isCorrectString(arg[1])){
					
					Location explosionPoint = this.m_listPoint.get(arg[1]);
					
					if(explosionPoint != null){
						
						World world = explosionPoint.getWorld();
						
						Float pow = 1f;
						
						if(arg.length == 3){
							
							try{
								
								pow = Float.parseFloat(arg[2]);
							}
							
							catch(NumberFormatException e){
								
							}
						}
							
						if(pow != null){
							
							world.createExplosion(explosionPoint, pow);
						}	
					}			
				}
			}
			
			//EFFECT COMMAND
//************************************************************************************************************
			
			else if(arg[0].toLowerCase().equals("effect")){
				
				// The effect is chosen by its index in Effect.values(); the optional fourth and
				// fifth arguments set the data value and the radius.
				if((arg.length == 3 || arg.length == 4 || arg.length == 5) && isCorrectString(arg[1])){
					
					Location effectPoint = this.m_listPoint.get(arg[1]);
					
					if(effectPoint != null){
						
						org.bukkit.Effect[] listEffect = org.bukkit.Effect.values();
						
						World world = effectPoint.getWorld();
						
						Integer id = null;
						int subId = 0;
						int rayon = 32; //Distance d'affichage par défaut
						
						// An id that is not a number leaves id null, so no effect plays; a bad
						// data value or radius just keeps its default.
						try{
							
							id = Integer.parseInt(arg[2], 10);
						}
						
						catch(NumberFormatException e){
							
						}
							
						if(arg.length >= 4){
							
							Integer num = null;
							
							try{
								
								num = Integer.parseInt(arg[3], 10);
							}
							
							catch(NumberFormatException e){
								
							}
							
							if(num != null){
								
								subId = num;
							}
						}
							
						if(arg.length >= 5){
							
							Integer num = null;
							
							try{
								
								num = Integer.parseInt(arg[4], 10);
							}
							
							catch(NumberFormatException e){
								
							}
							
							if(num != null){
								
								rayon = num;
							}
						}
							
						if(id != null){
							
							// Indexes outside the enum are ignored, so "effect a 99" plays nothing
							// if Effect has fewer than 100 constants.
							if(id >= 0  && id < listEffect.length){
								
								world.playEffect(effectPoint, listEffect[id], subId, rayon);
							}
						}	
					}			
				}
			}
			
			//SETBLOCK COMMAND
//************************************************************************************************************
			
			else if(arg[0].toLowerCase().equals("setblock")){
				
				// arg[2] is handed to BlockManager.processing, and the block at the point changes
				// only when the point exists and isValid reports true.
				if(arg.length == 3 && isCorrectString(arg[1])){
					
					Location definePoint = this.m_listPoint.get(arg[1]);
					
					BlockManager blockManager = new BlockManager();
					
					blockManager.processing(arg[2]);
					
					if(definePoint != null && blockManager.isValid()){
						
						blockManager.setBlock(definePoint.getBlock());
					}
				}
			}
			
			else{
				
				// Unknown keywords land here, and so does "list" from a command block, which is
				// then sent the command error.
				sender.sendMessage(ChatMessage.errorCommand(command));
			}
		}
		
		return true;
	}
	
	/**
	 * Accepts only ASCII letters, digits and '_': "spawn_1" passes and "spawn-1" fails. An empty
	 * string passes because the loop never runs.
	 */
	public boolean isCorrectString(String text){
		
		for(int i = 0; i < text.length(); i++){
			
			if((text.charAt(i) < '0' || text.charAt(i) > '9') && (text.charAt(i) < 'A' || text.charAt(i) > 'Z') && (text.charAt(i) < 'a' || text.charAt(i) > 'z') && text.charAt(i) != '_'){
				
				return false;
			}
		}
		
		return true;
	}

}
