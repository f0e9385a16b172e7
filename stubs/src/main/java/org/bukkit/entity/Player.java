// Stand-in for Bukkit's Player: keeps and prints its messages; effects holds amplifiers.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.*;

public class Player implements CommandSender{
	public final List<String> messages = new ArrayList<>();
	public final Map<PotionEffectType, Integer> effects = new HashMap<>();
	private final List<String> permissions;
	public Player(String... permissions){
		this.permissions = List.of(permissions);
	}
	public void sendMessage(String message){
		messages.add(message);
		System.out.println(message);
	}
	public boolean hasPermission(String permission){
		// Only listed nodes count; Bukkit also grants plugin.yml defaults and children.
		return(permissions.contains(permission));
	}
	public void addPotionEffect(PotionEffect effect){
		effects.put(effect.type(), effect.amplifier());
	}
	public void removePotionEffect(PotionEffectType type){
		effects.remove(type);
	}
}
