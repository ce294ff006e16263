/*
 * Drives the mod through the stub server: hook lists are written as JSON into a shared temp pack
 * folder and reloaded, then damage commands kill players and score commands read the criterion
 * named by each hook. ModLoader.start runs the entrypoints once before both tests, and Main.packs
 * must point at the folder before any reload.
 */
package com.beltatro.deathmessagehook;

import static net.minecraft.server.Main.run;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.loader.ModLoader;
import net.minecraft.class_3300;
import net.minecraft.server.Main;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

// The mod's state is static, so each test has its own hook names
class DeathMessageHookTest {
  @TempDir
  static Path packs;

  @BeforeAll
  static void start() throws Exception {
    ModLoader.start();
    Main.packs = new class_3300(packs);
  }

  static void write(String file, String hooks) throws Exception {
    // Single quotes become double quotes so the JSON needs no escaping, and the folder is created
    // on the first write.
    Files.writeString(Files.createDirectories(packs.resolve("pack/data/test/death_hooks")).resolve(file), hooks.replace('\'', '"'));
  }

  static String reload(String hooks) throws Exception {
    write("death_hooks.json", hooks);
    return run("reload");
  }

  @Test
  void startAndReload() throws Exception {
    write("other.json", "[{'name': 'other', 'untranslated_regex': ''}]");
    reload("[{'name': 'drowned', 'untranslated_regex': '.*drown'}]");
    run("damage Ann drown");
    // Expects no criterion named other to exist, even though other.json sits in the same folder.
    assertEquals("unknown criterion", run("score Ann other"));
    write("death_hooks.json", "[{'name': 'drowned', 'untranslated_regex': '.*cactus'}]");
    new DeathMessageHookLoader().method_25931(CompletableFuture::completedFuture, Main.packs, Runnable::run, Runnable::run).join();
    run("damage Ann drown");
    run("damage Ann cactus");
    // 1 comes from the first drown, which is kept, and 1 from cactus; after the direct reload,
    // drown no longer matches.
    assertEquals("Ann has 2", run("score Ann drowned"));
    assertTrue(reload("[{'name': 'nameless'}]").startsWith("reload failed"));
  }

  // dummy is a built-in criterion too
  @Test
  void criterionByNameAndDeath() throws Exception {
    reload("[{'name': 'fell', 'untranslated_regex': '.*fall'}, {'name': 'dummy', 'untranslated_regex': '.*(fall|lava)'},"
        + " {'name': 'prefix', 'untranslated_regex': 'death.attack'}]");
    run("damage Steve fall");
    run("damage Steve lava");
    assertEquals("Steve has 1", run("score Steve fell"));
    assertEquals("Steve has 2", run("score Steve dummy"));
    assertEquals("Alex has 0", run("score Alex dummy"));
    // The key built here is death.attack.fall, so the expected 0 means the regex has to match the
    // whole key, not just a prefix.
    assertEquals("Steve has 0", run("score Steve prefix"));
  }
}
