/*
 * Loads hooks from JSON data resources under the death_hooks directory on each reload and keeps
 * them in static collections that the mixins read. prep parses every found resource into JSON on
 * the prepare executor. The result passes through the synchronizer, and then apply runs on the
 * apply executor. apply turns the entries of death_hooks.json into HOOKS pairs. A name seen for
 * the first time gets a new criterion, which is also recorded in ADDED_CRITERIA so the name lookup
 * can return it.
 */
package com.beltatro.deathmessagehook;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import net.minecraft.class_274;
import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_3302;
import net.minecraft.class_3545;
import net.minecraft.class_3695;
import net.minecraft.class_7654;

public class DeathMessageHookLoader implements ReloadListener {

    /**
     * Each pair holds a whole-key match predicate (left) and the criterion to update (right).
     * Entries persist across reloads, and their predicates are replaced in place when the same
     * name is loaded again.
     */
    public static final List<class_3545<Predicate<String>, class_274>> HOOKS = new ArrayList<>();
    /**
     * Every criterion built by createCriterion. The criterion lookup mixin searches this set by
     * name.
     */
    public static final Set<class_274> ADDED_CRITERIA = new HashSet<>();
    private static final Gson GSON = new GsonBuilder().create();

    protected void apply(Map<class_2960, JsonElement> prepared) {
        LogUtils.getLogger().info(prepared.toString());
        prepared.forEach((id, json) -> {
            // Only the resource whose identifier path is exactly death_hooks/death_hooks.json is
            // used. Other resources returned by prep are ignored.
            if (id.method_12832().equals("death_hooks/death_hooks.json")) {
                // The file must be a JSON array of objects, each with string fields name and
                // untranslated_regex. Any other shape throws from the Gson getters.
                JsonArray array = json.getAsJsonArray();
                for (JsonElement element : array) {
                    JsonObject obj = element.getAsJsonObject();
                    String name = obj.get("name").getAsString();
                    String regex = obj.get("untranslated_regex").getAsString();

                    // Reuse an existing criterion of the same name, only replacing its regex
                    boolean found = false;
                    for (class_3545<Predicate<String>, class_274> pair : HOOKS) {
                        if (pair.method_15441().method_1225().equals(name)) {
                            // asMatchPredicate requires the whole key to match, so
                            // death\.attack\..* matches death.attack.fall, but attack alone does
                            // not.
                            pair.method_34964(Pattern.compile(regex).asMatchPredicate());
                            found = true;
                        }
                    }
                    // A name listed twice in one file adds a pair on its first entry, and the
                    // second entry then only replaces that pair's regex.
                    if (!found) {
                        HOOKS.add(new class_3545<>(Pattern.compile(regex).asMatchPredicate(), createCriterion(name)));
                    }
                }
            }
        });
    }

    private Map<class_2960, JsonElement> prep(class_3300 manager) {
        // Finds the resources under the death_hooks directory, keyed by identifier, and reads each
        // one as JSON below.
        class_7654 finder = class_7654.method_45114("death_hooks");
        Map<class_2960, class_3298> map = finder.method_45113(manager);
        Map<class_2960, JsonElement> result = new HashMap<>();

        for (Map.Entry<class_2960, class_3298> entry : map.entrySet()) {
            try (Reader reader = entry.getValue().method_43039()) {
                result.put(entry.getKey(), GSON.fromJson(reader, JsonElement.class));
            } catch (IOException e) {
                // An unreadable resource becomes an unchecked exception, which fails the prepare
                // future and with it this listener's reload.
                throw new RuntimeException(e);
            }
        }

        return result;
    }

    public class_274 createCriterion(String name) {
        class_274 criterion = new class_274(name);

        ADDED_CRITERIA.add(criterion);

        return criterion;
    }

    /**
     * Runs the same chain as the four-argument overload and ignores both profilers.
     */
    public CompletableFuture<Void> method_25931(class_3302.class_4045 synchronizer, class_3300 manager, class_3695 prepareProfiler, class_3695 applyProfiler, Executor prepareExecutor, Executor applyExecutor) {
        return CompletableFuture.supplyAsync(() -> this.prep(manager), prepareExecutor)
                .thenCompose(synchronizer::method_18352)
                .thenAcceptAsync(this::apply, applyExecutor);
    }

    @Override
    public CompletableFuture<Void> method_25931(class_3302.class_4045 synchronizer, class_3300 manager, Executor prepareExecutor, Executor applyExecutor) {
        // thenCompose holds the parsed map at the synchronizer, so apply, which mutates HOOKS,
        // starts only after that stage completes.
        return CompletableFuture.supplyAsync(() -> this.prep(manager), prepareExecutor)
                .thenCompose(synchronizer::method_18352)
                .thenAcceptAsync(this::apply, applyExecutor);
    }

    @Override
    public String method_22322() {
        return "Death Message Hook Loader";
    }

    @Override
    public class_2960 getFabricId() {
        // The identifier under which Fabric registers and orders this listener.
        return class_2960.method_60655("deathmessagehook", "datahook");
    }
}
