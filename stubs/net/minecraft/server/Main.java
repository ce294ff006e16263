// Stand-in for the game's server.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.*;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.loader.ModLoader;
import net.minecraft.*;

/**
 * Unlike the game's server entry point, this loads the packs folder named by its first argument
 * and then runs a command loop over standard input, creating each player the first time a command
 * names it.
 */
public class Main {
  public static class_3300 packs;
  private static final class_1937 WORLD = new class_1937();
  private static final Map<String, class_3222> PLAYERS = new HashMap<>();
  private static CompletableFuture<Void> allPrepared;

  public static void main(String[] args) throws Exception {
    ModLoader.start();
    packs = new class_3300(Path.of(args[0]));
    System.out.println(run("reload"));
    for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
      System.out.println(run(in.nextLine()));
    }
  }

  public static String run(String command) {
    var words = command.split(" ");
    if (words[0].equals("reload")) {
      allPrepared = new CompletableFuture<>();
      // The executors run tasks at once: all listeners have prepared once all are called
      var reloads = ResourceManagerHelper.LISTENERS.stream().map(listener -> listener.method_25931(Main::prepared, packs, null, null, Runnable::run, Runnable::run)).toList();
      allPrepared.complete(null);
      try {
        reloads.forEach(CompletableFuture::join);
        return "reloaded";
      } catch (CompletionException e) {
        return "reload failed: " + e.getCause();
      }
    }
    // Any word other than reload or damage is taken as a score lookup for the criterion in the
    // third word.
    var player = PLAYERS.computeIfAbsent(words[1], name -> new class_3222(WORLD, new GameProfile(name)));
    if (words[0].equals("damage")) {
      player.method_6066().lastDamage = new class_1282(words[2]);
      player.onDeath(player.method_6066().lastDamage);
      return words[1] + " died";
    }
    int[] score = {-1};
    class_274.getOrCreateStatCriterion(words[2]).ifPresent(criterion -> WORLD.scoreboard.method_1162(criterion, player, s -> score[0] = s.value));
    return score[0] < 0 ? "unknown criterion" : words[1] + " has " + score[0];
  }

  // The synchronizer
  private static <T> CompletableFuture<T> prepared(T value) { return allPrepared.thenApply(done -> value); }
}
