// Stand-in for the Minecraft 1.8.8 server, not the real one.
package net.minecraft.server.v1_8_R3;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public interface IChatBaseComponent {
	String getText();

	class ChatSerializer {
		/**
		 * Reads the text of a JSON chat component such as {"text":"..."} (JSON is read as YAML).
		 */
		public static IChatBaseComponent a(String json) {
			final Object text = ((Map<?, ?>) new Yaml().load(json)).get("text");
			return () -> String.valueOf(text);
		}
	}
}
