// Stand-in for the game's server player.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_3222 extends class_1657 {
  public class_3222(class_1937 world, GameProfile profile) { super(world, new class_2338(), 0, profile); }

  public void onDeath(class_1282 damageSource) {
  }
}
