package io.github.jaltebex.ProSpeed;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ProSpeed extends JavaPlugin{
	public void onEnable(){
		saveDefaultConfig();
		getLogger().info("ProSpeed " + getDescription().getVersion() + " developed by ExampleDev");
		getServer().getPluginManager().registerEvents(new Listener(){
			@EventHandler
			public void onPlayerJoin(PlayerJoinEvent e){
				// The "default" setting controls whether speed is applied on join.
				if(!getConfig().getBoolean("default")){
					return;
				}
				Player p = e.getPlayer();
				if(!p.hasPermission("prospeed.speed")){
					return;
				}
				//Set initial speed
				int speed = 0;
				// Faster is checked before fast, so a player with both permissions gets the faster
				// maximum.
				if(p.hasPermission("prospeed.speed.faster")){
					speed = getConfig().getInt("speeds.faster.max");
				}else if(p.hasPermission("prospeed.speed.fast")){
					speed = getConfig().getInt("speeds.fast.max");
				}
				// A configured maximum below 1, or no tier, turns off the join-time speed.
				if(speed < 1){
					return;
				}
				//Send welcome message
				p.sendMessage(ChatColor.GREEN + "[ProSpeed] " + ChatColor.RESET + "You now have speed " + speed);
				//Add effect
				speed--;
				// Clear any existing speed effect first so only the new level applies.
				p.removePotionEffect(PotionEffectType.SPEED);
				// Integer.MAX_VALUE ticks keeps the effect in place for the whole session.
				p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, speed));
			}
		}, this);
	}
	
	public void onDisable(){
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		//We only want the ProSpeed command
		if(!cmd.getName().equalsIgnoreCase("prospeed") && !cmd.getName().equalsIgnoreCase("speed") && !cmd.getName().equalsIgnoreCase("ps")){
			return(false);
		}
		//If the requested command is simply for the plugin version
		if(args.length > 0 && args[0].equalsIgnoreCase("version")){
			sender.sendMessage(ChatColor.RED + "[ProSpeed] " + ChatColor.RESET + "ProSpeed " + getDescription().getVersion() + " developed by ExampleDev");
			return(true);
		}
		//If the user lacks permissions, get angry and skedaddle
		if(!sender.hasPermission("prospeed.speed")){
			sender.sendMessage(ChatColor.RED + "[ProSpeed] " + ChatColor.RESET + "You do not have permission to run this command");
			return(false);
		}
		//If there are no arguments or no player, something is wrong
		if(args.length < 1 || !(sender instanceof Player)){
			return(false);
		}
		//Check if the reset command has been requested
		if(args[0].equalsIgnoreCase("reset")){
			if(!sender.hasPermission("prospeed.speed.reset")){
				sender.sendMessage(ChatColor.RED + "[ProSpeed] " + ChatColor.RESET + "You do not have permission to run this command");
				return(false);
			}
			((Player)sender).removePotionEffect(PotionEffectType.SPEED);
			return(true);
		}
		//Check if a valid number was given
		if(isInteger(args[0])){
			//Reset current speed
			((Player)sender).removePotionEffect(PotionEffectType.SPEED);
			int speed = Integer.parseInt(args[0]);
			int displaySpeed = speed;
			//Potion amplifiers start at 0, so subtract 1 from the displayed speed
			if(speed > 0){
				// Maps the displayed speed to a zero-based amplifier, e.g. 3 becomes 2. Zero is
				// left alone, so both "0" and "1" give amplifier 0.
				speed--;
			}
			//Is the given speed within [fast] range and does the user have permissions?
			if(displaySpeed >= getConfig().getInt("speeds.fast.min") && displaySpeed <= getConfig().getInt("speeds.fast.max") && (sender.hasPermission("prospeed.speed.fast") || sender.hasPermission("prospeed.speed.faster"))){
				((Player)sender).addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, speed));
				sender.sendMessage(ChatColor.GREEN + "[ProSpeed] " + ChatColor.RESET + "You now have speed " + displaySpeed);
				return(true);
			//Is the given speed within [faster] range and does the user have permissions?
			}else if(displaySpeed >= getConfig().getInt("speeds.faster.min") && displaySpeed <= getConfig().getInt("speeds.faster.max") && sender.hasPermission("prospeed.speed.faster")){
				((Player)sender).addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, speed));
				sender.sendMessage(ChatColor.GREEN + "[ProSpeed] " + ChatColor.RESET + "You now have speed " + displaySpeed);
				return(true);
			}else{
				sender.sendMessage(ChatColor.RED + "[ProSpeed] " + ChatColor.RESET + "You do not have permission for this speed");
				return(false);
			}
		}
		return(false);
	}
	
	/**
	 * Values outside the int range fail to parse and count as not an integer.
	 */
	public boolean isInteger(String s){
		try{
			Integer.parseInt(s);
		}catch(NumberFormatException e){
			return(false);
		}return(true);
	}
}
