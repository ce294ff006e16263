/*
 * Runs at the head of the game's criterion lookup by name. If a criterion created by the hook
 * loader has that name, it is returned before the lookup's own code runs.
 */
package com.beltatro.deathmessagehook.mixins;

import com.beltatro.deathmessagehook.DeathMessageHookLoader;
import com.mojang.logging.LogUtils;

import java.util.Optional;

import net.minecraft.class_274;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_274.class)
public class ScoreboardCriterionMixin {

    @Inject(method = "getOrCreateStatCriterion(Ljava/lang/String;)Ljava/util/Optional;", at = @At("HEAD"), cancellable = true)
    private static void getOrCreateStatCriterion(String name, CallbackInfoReturnable<Optional<class_274>> cir) {
        // If several added criteria share a name, the one picked depends on HashSet iteration
        // order.
        Optional<class_274> crit = DeathMessageHookLoader.ADDED_CRITERIA.stream().filter(criterion -> criterion.method_1225().equals(name)).findFirst();
        LogUtils.getLogger().info(DeathMessageHookLoader.ADDED_CRITERIA.toString());
        // With no match, the callback returns without cancelling, so the original lookup proceeds
        // unchanged.
        if (crit.isEmpty()) return;
        cir.setReturnValue(crit);
        cir.cancel();
    }
}
