// Stand-in for Bukkit's API: the command handed to a plugin's onCommand.
package org.bukkit.command;

public class Command {
}
