// Stand-in for Bukkit's YamlConfiguration, also read as plugin.yml.
package org.bukkit.configuration.file;

import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration{
	private final Object root;
	public YamlConfiguration(String yaml){
		root = new Yaml().load(yaml);
	}
	public Object get(String path){
		Object value = root;
		for(String key : path.split("\\.")){
			value = value instanceof Map ? ((Map<?, ?>)value).get(key) : null;
		}
		return(value);
	}
	public boolean getBoolean(String path){
		// A missing key throws here; Bukkit returns a default instead.
		return((Boolean)get(path));
	}
	public int getInt(String path){
		return((Integer)get(path));
	}
	public String getVersion(){
		return((String)get("version"));
	}
}
