// Stand-in for the game's reload listener.
package net.minecraft;

import java.util.concurrent.*;

/**
 * Abstract here, while the game's reload listener gives its name method a default.
 */
public interface class_3302 {
  CompletableFuture<Void> method_25931(class_4045 synchronizer, class_3300 manager, class_3695 prepareProfiler, class_3695 applyProfiler, Executor prepareExecutor, Executor applyExecutor);

  String method_22322();

  interface class_4045 {
    <T> CompletableFuture<T> method_18352(T prepared);
  }
}
