package com.taldaren.MrShout;

import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * All methods that have to do with the sound will be located here
 */
public class Audio {

	/**
	 * Plays the linked sound to the MrShout ID
	 * @param sound - the ID of the sound
	 * @param sender - who send the command
	 * @return boolean - if succeeded (false = given sound ID does not exist)
	 */
	public boolean play(int sound, CommandSender sender) {
		//Loop through online players
		for (Player player : sender.getServer().getOnlinePlayers()) {
			// Sound IDs 1 to 37 must stay in step with the list in View.showSoundList, which is
			// what users see when choosing an ID. The ID is the same for every player, so the
			// first pass through the loop already decides the result.
			switch(sound) {
			
			// Wither
			case 1:
				// The sound plays at each listener's own location, so every online player hears it
				// at the given volume wherever they stand.
				player.playSound(player.getLocation(), Sound.WITHER_SPAWN, 1.0f, 0.0f);
				break;
			
			// Portal
			case 2:
				player.playSound(player.getLocation(), Sound.PORTAL, 1.0f, 0.0f);
				break;
			
			// Anvil
			case 3:
				player.playSound(player.getLocation(), Sound.ANVIL_BREAK, 1.0f, 0.0f);
				break;
			
			// Thunder
			case 4:
				player.playSound(player.getLocation(), Sound.AMBIENCE_THUNDER, 1.0f, 0.0f);
				break;
			
			// Arrow hit
			case 5:
				player.playSound(player.getLocation(), Sound.ARROW_HIT, 1.0f, 0.0f);
				break;
			// Arrow shoot
			case 6:
				player.playSound(player.getLocation(), Sound.SHOOT_ARROW, 1.0f, 0.0f);
				break;
			
			// Drink
			case 7:
				player.playSound(player.getLocation(), Sound.DRINK, 1.0f, 0.0f);
				break;
			// Explode
			case 8:
				player.playSound(player.getLocation(), Sound.EXPLODE, 1.0f, 0.0f);
				break;
			// Fall
			case 9:
				player.playSound(player.getLocation(), Sound.FALL_BIG, 1.0f, 0.0f);
				break;
			// Fizz
			case 10:
				player.playSound(player.getLocation(), Sound.FIZZ, 1.0f, 0.0f);
				break;
			// Fuse
			case 11:
				player.playSound(player.getLocation(), Sound.FUSE, 1.0f, 0.0f);
				break;
			// Glass
			case 12:
				player.playSound(player.getLocation(), Sound.GLASS, 1.0f, 0.0f);
				break;
			// Hurt flesh
			case 13:
				player.playSound(player.getLocation(), Sound.HURT_FLESH, 1.0f, 0.0f);
				break;
			// Item break
			case 14:
				player.playSound(player.getLocation(), Sound.ITEM_BREAK, 1.0f, 0.0f);
				break;
			// Bass guitar note
			case 15:
				player.playSound(player.getLocation(), Sound.NOTE_BASS_GUITAR, 1.0f, 0.0f);
				break;
			// Piston
			case 16:
				player.playSound(player.getLocation(), Sound.PISTON_EXTEND, 1.0f, 0.0f);
				break;
			// Portal travel
			case 17:
				player.playSound(player.getLocation(), Sound.PORTAL_TRAVEL, 1.0f, 0.0f);
				break;
			// Burp
			case 18:
				player.playSound(player.getLocation(), Sound.BURP, 1.0f, 0.0f);
				break;
			// Bat death
			case 19:
				player.playSound(player.getLocation(), Sound.BAT_DEATH, 1.0f, 0.0f);
				break;
			// Blaze hit
			case 20:
				player.playSound(player.getLocation(), Sound.BLAZE_HIT, 1.0f, 0.0f);
				break;
			// Cat meow
			case 21:
				player.playSound(player.getLocation(), Sound.CAT_MEOW, 1.0f, 0.0f);
				break;
			// Cat hit
			case 22:
				player.playSound(player.getLocation(), Sound.CAT_HIT, 1.0f, 0.0f);
				break;
			// Creeper death
			case 23:
				player.playSound(player.getLocation(), Sound.CREEPER_DEATH, 1.0f, 0.0f);
				break;
			// Enderdragon death
			case 24:
				player.playSound(player.getLocation(), Sound.ENDERDRAGON_DEATH, 1.0f, 0.0f);
				break;
			// Enderdragon growl
			case 25:
				player.playSound(player.getLocation(), Sound.ENDERDRAGON_GROWL, 1.0f, 0.0f);
				break;
			// Enderdragon wings
			case 26:
				player.playSound(player.getLocation(), Sound.ENDERDRAGON_WINGS, 1.0f, 0.0f);
				break;
			// Enderman death
			case 27:
				player.playSound(player.getLocation(), Sound.ENDERMAN_DEATH, 1.0f, 0.0f);
				break;
			// Enderman scream
			case 28:
				player.playSound(player.getLocation(), Sound.ENDERMAN_SCREAM, 1.0f, 0.0f);
				break;
			// Ghast scream
			case 29:
				player.playSound(player.getLocation(), Sound.GHAST_SCREAM2, 1.0f, 0.0f);
				break;
			// Iron golem hit
			case 30:
				player.playSound(player.getLocation(), Sound.IRONGOLEM_HIT, 1.0f, 0.0f);
				break;
				// Pig death
			case 31:
				player.playSound(player.getLocation(), Sound.PIG_DEATH, 1.0f, 0.0f);
				break;
				// Sheep shear
			case 32:
				player.playSound(player.getLocation(), Sound.SHEEP_SHEAR, 1.0f, 0.0f);
				break;
				// Silverfish hit
			case 33:
				player.playSound(player.getLocation(), Sound.SILVERFISH_HIT, 1.0f, 0.0f);
				break;
				// Wither death
			case 34:
				player.playSound(player.getLocation(), Sound.WITHER_DEATH, 1.0f, 0.0f);
				break;
				// Wolf growl
			case 35:
				player.playSound(player.getLocation(), Sound.WOLF_GROWL, 1.0f, 0.0f);
				break;
				// Fireworks
			case 36:
				player.playSound(player.getLocation(), Sound.FIREWORK_LARGE_BLAST, 1.0f, 0.0f);
				break;
				// Horse
			case 37:
				player.playSound(player.getLocation(), Sound.HORSE_ANGRY, 1.0f, 0.0f);
				break;
			// An unknown ID returns on the first player, before any sound has played for anyone.
			default:
				return false;
			}
		}
		// Also reached when no players are online, because the loop body never runs; then any ID,
		// known or not, returns true.
		return true;
			
	}
}
