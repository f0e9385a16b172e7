// Stand-in for a Minecraft server: loads the plug-in by plugin.yml, joins a player and runs its commands.
package org.bukkit;

import java.nio.file.Path;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server{
	private final List<Listener> listeners = new ArrayList<>();
	private final JavaPlugin plugin;
	public Server(Path folder) throws Exception{
		YamlConfiguration description = new YamlConfiguration(new String(getClass().getResourceAsStream("/plugin.yml").readAllBytes()));
		plugin = (JavaPlugin)Class.forName((String)description.get("main")).getConstructor().newInstance();
		plugin.description = description;
		plugin.dataFolder = folder.resolve("plugins/" + description.get("name"));
		plugin.server = this;
		plugin.onEnable();
	}
	/**
	 * Returns the server itself, unlike Bukkit, where this gives a separate PluginManager.
	 */
	public Server getPluginManager(){
		return(this);
	}
	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.add(listener);
	}
	public void join(Player player) throws Exception{
		for(Listener listener : listeners){
			for(Method method : listener.getClass().getDeclaredMethods()){
				// Every annotated method gets a PlayerJoinEvent whatever its parameter type,
				// unlike Bukkit, which dispatches by event type.
				if(method.isAnnotationPresent(EventHandler.class)){
					method.setAccessible(true);
					method.invoke(listener, new PlayerJoinEvent(player));
				}
			}
		}
	}
	public void command(Player player, String line){
		String[] words = line.replaceFirst("^/", "").split(" ");
		String usage = (String)plugin.description.get("commands." + words[0] + ".usage");
		if(usage == null){
			player.sendMessage("Unknown command");
		}else if(!plugin.onCommand(player, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))){
			player.sendMessage(usage.replace("<command>", words[0]));
		}
	}
	public static void main(String[] args) throws Exception{
		Server server = new Server(Path.of("."));
		Player player = new Player(args);
		server.join(player);
		for(Scanner in = new Scanner(System.in); in.hasNextLine();){
			server.command(player, in.nextLine());
			System.out.println("effects: " + player.effects);
		}
	}
}
