/*
 * At the head of a server player's onDeath, tests the death message's key against every loaded
 * hook. For each match, the score of that hook's criterion for this player is updated.
 */
package com.beltatro.deathmessagehook.mixins;

import com.beltatro.deathmessagehook.DeathMessageHookLoader;
import com.mojang.authlib.GameProfile;

import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2588;
import net.minecraft.class_3222;
import net.minecraft.class_9014;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin extends class_1657 {

    /**
     * Present only so this abstract class compiles against the superclass constructor.
     */
    public ServerPlayerEntityMixin(class_1937 world, class_2338 pos, float yaw, GameProfile gameProfile) {
        super(world, pos, yaw, gameProfile);
    }

    // Matches the death message's translation key against each hook and bumps the matching criteria
    @Inject(method = "onDeath", at = @At("HEAD"))
    public void onDeath(class_1282 damageSource, CallbackInfo ci) {
        // Every matching hook is applied, so a key that matches two regexes updates two criteria.
        // The death message text must be a class_2588 for the cast to hold, and
        // class_9014::method_55413 is applied to each matched score.
        DeathMessageHookLoader.HOOKS.stream()
                .filter(pair -> pair.method_15442()
                        .test(((class_2588) method_6066().method_5548().method_10851()).method_11022()))
                .forEach(pair -> method_7327().method_1162(pair.method_15441(), this, class_9014::method_55413));
    }
}
