/*
 * Adds a four-argument method_25931 to the identifiable reload listener, taking the synchronizer,
 * resource manager and two executors; the test calls it directly to reload the hooks.
 */
package com.beltatro.deathmessagehook;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.minecraft.class_3300;
import net.minecraft.class_3302;

// Declares the reload variant without profiler arguments
public interface ReloadListener extends IdentifiableResourceReloadListener {
    CompletableFuture<Void> method_25931(class_3302.class_4045 synchronizer, class_3300 manager, Executor prepareExecutor, Executor applyExecutor);
}
