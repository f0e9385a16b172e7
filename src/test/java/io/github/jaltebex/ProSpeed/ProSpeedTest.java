/*
 * Drives the plug-in end to end through the stub server: each run uses a fresh temp folder,
 * optionally writes config.yml, joins a player holding the given permissions, runs at most one
 * chat command and returns the player's text and potion amplifiers for comparison. Join messages
 * are cleared before a command, so command tests see only that command's output.
 */
package io.github.jaltebex.ProSpeed;

import static org.junit.Assert.assertEquals;

import java.nio.file.*;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class ProSpeedTest{
	static final String SPEED = "prospeed.speed", FAST = SPEED + ".fast";
	//A player's messages after joining over config.yml (null: the jar's) and the line, and its effects
	String run(String config, String line, String... permissions) throws Exception{
		Path folder = Files.createTempDirectory(null);
		if(config != null){
			// Written before the server starts, so saveDefaultConfig finds the file and skips
			// copying the jar's default.
			Files.writeString(Files.createDirectories(folder.resolve("plugins/ProSpeed")).resolve("config.yml"), config);
		}
		Server server = new Server(folder);
		Player player = new Player(permissions);
		server.join(player);
		if(line != null){
			player.messages.clear();
			server.command(player, line);
		}
		// Strips colour codes and the plug-in prefix; effects print as type=amplifier, so, as
		// asserted, speed 2 shows as SPEED=1.
		return((player.messages + " " + player.effects).replaceAll("\u00a7.|\\[ProSpeed] ", ""));
	}
	@Test
	public void enable() throws Exception{
		assertEquals("[You now have speed 2] {SPEED=1}", run(null, null, SPEED, FAST));
		assertEquals("[] {}", run("default: false", null, SPEED, FAST));
	}
	@Test
	public void version() throws Exception{
		assertEquals("[ProSpeed 1.0 developed by ExampleDev] {}", run(null, "/ps version"));
	}
	@Test
	public void join() throws Exception{
		assertEquals("[You now have speed 5] {SPEED=4}", run(null, null, SPEED, FAST + "er"));
		assertEquals("[] {}", run(null, null, SPEED));
	}
	@Test
	public void setSpeed() throws Exception{
		assertEquals("[You now have speed 1] {SPEED=0}", run(null, "/speed 1", SPEED, FAST));
		assertEquals("[You do not have permission for this speed, /ps <speed|reset|version>] {}", run(null, "/ps 3", SPEED, FAST));
	}
	@Test
	public void reset() throws Exception{
		assertEquals("[] {}", run(null, "/speed reset", SPEED, SPEED + ".reset"));
	}
	@Test
	public void wrongInput() throws Exception{
		assertEquals("[/prospeed <speed|reset|version>] {}", run(null, "/prospeed abc", SPEED));
	}
}
