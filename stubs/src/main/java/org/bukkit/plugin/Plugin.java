// Stand-in for the server API.
package org.bukkit.plugin;

public interface Plugin {
}
