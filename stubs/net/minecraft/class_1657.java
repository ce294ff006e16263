// Stand-in for the game's player.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 {
  private final class_1937 world;
  private final DamageTracker damageTracker = new DamageTracker();

  public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile profile) { this.world = world; }

  public DamageTracker method_6066() { return damageTracker; }

  public class_1937.Scoreboard method_7327() { return world.scoreboard; }

  public static class DamageTracker {
    public class_1282 lastDamage;

    /**
     * A bare death.attack.<msgId> key with no arguments, where the game's message also carries the
     * player's name.
     */
    public Text method_5548() { return new Text(new class_2588("death.attack." + lastDamage.msgId())); }
  }

  public record Text(Object method_10851) {}
}
