// Stand-in for Bukkit's API: takes events.
package org.bukkit.event;

public interface Listener {
}
