// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.nio.file.*;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin{
	public Server server;
	public YamlConfiguration description;
	public Path dataFolder;
	private YamlConfiguration config;
	public void onEnable(){
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		return(false);
	}
	//Copies config.yml unless there, and loads it
	public void saveDefaultConfig(){
		Path file = dataFolder.resolve("config.yml");
		try{
			if(Files.notExists(file)){
				Files.createDirectories(dataFolder);
				Files.copy(getClass().getResourceAsStream("/config.yml"), file);
			}
			config = new YamlConfiguration(Files.readString(file));
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	/**
	 * Null until saveDefaultConfig runs, unlike Bukkit, which loads config.yml on first call.
	 */
	public YamlConfiguration getConfig(){
		return(config);
	}
	public Logger getLogger(){
		return(Logger.getLogger((String)description.get("name")));
	}
	public YamlConfiguration getDescription(){
		return(description);
	}
	public Server getServer(){
		return(server);
	}
}
