// Stand-in for the Bukkit API, which no registry here serves: a command from plugin.yml.
package org.bukkit.command;

/**
 * A command that a plug-in names in its plugin.yml. Its executor is the plug-in until another is
 * set.
 */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, CommandExecutor owner) {
		super(name);
		this.executor = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
