/*
 * Bukkit plugin that puts a bracketed dark-red prefix in front of permitted players' display names
 * and keeps each prefix in the plugin config under the player's name. On enable it registers a
 * login listener that rebuilds the display name from that config key. The setprefix and delprefix
 * commands write or clear the key, save the config and update the online player at once; uprefix
 * only prints a banner. The config is the shared state: commands write it, login reads it, and
 * disable saves it again.
 */
package com.gmail.dylan354100mail.userprefix;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class cmd extends JavaPlugin implements Listener {
	public final Logger logger = Logger.getLogger("Minecraft");
        public static cmd plugin;
	
	
	
	
	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " a sido desactivado");
		saveConfig();
	}

	@Override
	public void onEnable() {
                getServer().getPluginManager().registerEvents(this, this);
		// Copies the bundled default config only when none exists on disk, so stored prefixes
		// survive restarts.
		saveDefaultConfig();
		getConfig();
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " a sido activado");
		
		// Reads the config on every login, so a prefix set while the player was offline still
		// applies when they join.
		getServer().getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void onPlayerLogin(PlayerLoginEvent event) {
				if (event.getPlayer().hasPermission("prefix.use")) {
					// A missing key returns null. For example, "Steve" with no entry gets plain
					// "Steve", and with entry "VIP" gets "[VIP]Steve" in dark red and white.
					// Players without prefix.use keep their display name untouched.
					if (getConfig().get(event.getPlayer().getName()) == null){
						event.getPlayer().setDisplayName(event.getPlayer().getName());
					} else {
					event.getPlayer().setDisplayName("[" + ChatColor.DARK_RED + getConfig().get(event.getPlayer().getName()) + ChatColor.WHITE + "]" + event.getPlayer().getName());
					}
				}	
			}
		}, this);
		
	}
        
        
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		
		// This is checked before the argument count, so the banner works with no arguments; both
		// branches send the same lines.
		if (commandLabel.equalsIgnoreCase("uprefix")) {
			if(sender instanceof Player) {
				Player p = (Player)sender;
				p.sendMessage(ChatColor.GOLD + "========== User Prefix ==========");
				p.sendMessage(ChatColor.AQUA + "Creado por ExampleDev");
				p.sendMessage(ChatColor.AQUA + "Version 1.1");
				p.sendMessage(ChatColor.AQUA + "Pon /help User Prefix para ver los comandos." );
				p.sendMessage(ChatColor.GOLD + "==============================");
			    return true;
			} else {
				sender.sendMessage(ChatColor.GOLD + "========== User Prefix ==========");
				sender.sendMessage(ChatColor.AQUA + "Creado por ExampleDev");
				sender.sendMessage(ChatColor.AQUA + "Version 1.1");
				sender.sendMessage(ChatColor.AQUA + "Pon /help User Prefix para ver los comandos." );
				sender.sendMessage(ChatColor.GOLD + "==============================");
				return true;
			}
			
		}
		
		// Returning false makes Bukkit show the command's usage text.
		if(args.length  < 1) {
			return false;
		}
		
		// Exactly two arguments are needed, the target name and the prefix. Because arguments
		// split on spaces, the prefix is a single word; any other count falls through to the final
		// false.
		if (commandLabel.equalsIgnoreCase("setprefix") && args.length == 2) {
			if(sender instanceof Player) {
				// Looks up an online player by name and gets null when none matches.
				Player player = Bukkit.getServer().getPlayer(args[0]);
				if (player == null) {
		            sender.sendMessage(ChatColor.RED + "El jugador no existe");
		              
		            return true;
		        }
				
				// The permission is checked on the target, not on the sender.
				if (player.hasPermission("prefix.use")) {
					
						
					// The prefix is stored under the target's name, the key that login reads, and
					// the display lines below read it back from that key.
					getConfig().set(player.getName(), args[1]);
					getConfig().set("nick" + player.getName(), player.getDisplayName());
					// The name is reset to the bare player name first so the next line prepends
					// only one prefix; without it, repeated setprefix calls would stack brackets.
					player.setDisplayName(player.getName());
					player.setDisplayName("[" + ChatColor.DARK_RED + getConfig().get(player.getName()) + ChatColor.WHITE + "]" + player.getDisplayName());
					saveConfig();
					player.sendMessage("Tu prefix ahora es " + player.getDisplayName());
					sender.sendMessage("El prefix de " + player.getName() + " a sido cambiado.");
					return true;
				} else {
					sender.sendMessage("El jugador no tiene los permisos para agregarle un prefix.");
					return true;
				}
				
			} else {
				Player player = Bukkit.getServer().getPlayer(args[0]);
				if (player == null) {
		            sender.sendMessage(ChatColor.RED + "El jugador no existe");
		            return true;
				}
				// An empty prefix argument returns false, which shows usage.
				if(args[1].length() < 1) {
					 return false;
				} else {
					if (player.hasPermission("prefix.use")) {
						getConfig().set(player.getName(), args[1]);
						player.setDisplayName(player.getName());
						player.setDisplayName("[" + ChatColor.DARK_RED + getConfig().get(player.getName()) + ChatColor.WHITE + "]" + player.getDisplayName());
						saveConfig();
						player.sendMessage("Tu prefix a sido cambiado por la consola " + player.getDisplayName());
						sender.sendMessage("El prefix de " + player.getName() + " a sido cambiado.");
						return true;
					} else {
						sender.sendMessage("El jugador no tiene los permisos para agregarle un prefix.");
						return true;
					}
				}
				
				
			}
			
		}
               
               // delprefix takes only the target name.
               if (commandLabel.equalsIgnoreCase("delprefix") && args.length == 1) {
			if(sender instanceof Player) {
				Player player = Bukkit.getServer().getPlayer(args[0]);
				if (player == null) {
		            sender.sendMessage(ChatColor.RED + "El jugador no existe");
		            return true;
		        }
                                // Setting the key to null removes it, so later logins leave the
                                // name plain.
                                getConfig().set(player.getName(), null);
				player.setDisplayName(player.getName());
                                // Tells the target which player removed the prefix, using that
                                // player's display name.
                                player.sendMessage("Tu prefix a sido removido por " + ((Player)sender).getDisplayName());
                                saveConfig();
                                sender.sendMessage("Se le ha quitado el prefix a " + player.getDisplayName() + ".");
				return true; 
			} else {
				Player player = Bukkit.getServer().getPlayer(args[0]);
				if (player == null) {
		            sender.sendMessage(ChatColor.RED + "El jugador no existe");
		            
		            return true;
		        }else {
                        getConfig().set(player.getName(), null);
                        player.setDisplayName(player.getName());
                        player.sendMessage("Tu prefix a sido removido por la consola");
                        saveConfig();
                        sender.sendMessage("Se le ha quitado el prefix a " + player.getDisplayName() + ".");
                        }
				return true;
			}
			
	}
        
        // Reached for any other label or a wrong argument count, which leads to the usage message.
        return false;
        
    }

}
