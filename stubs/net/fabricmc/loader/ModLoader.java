// Stand-in for the Fabric loader, run as a Java agent.
package net.fabricmc.loader;

import com.google.gson.*;

import java.io.*;
import java.lang.instrument.*;
import java.security.ProtectionDomain;
import java.util.*;

import net.fabricmc.api.ModInitializer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

@SuppressWarnings("unchecked")
public class ModLoader extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
  private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

  private static JsonObject mod;

  private record Key(String name) implements IPropertyKey {}

  /**
   * Reads a single fabric.mod.json from the classpath, unlike the Fabric loader, which reads one
   * per mod; mixins are applied only to net.minecraft classes.
   */
  public static void premain(String args, Instrumentation instrumentation) throws Exception {
    try (var reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"))) {
      mod = JsonParser.parseReader(reader).getAsJsonObject();
    }
    System.setProperty("mixin.service", ModLoader.class.getName());
    MixinBootstrap.init();
    mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
    var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
    gotoPhase.setAccessible(true);
    gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
    var transformer = ((ModLoader) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
    instrumentation.addTransformer(new ClassFileTransformer() {
      @Override
      public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
        name = name.replace('/', '.');
        return name.startsWith("net.minecraft.") ? transformer.transformClassBytes(name, name, bytes) : null;
      }
    });
  }

  // Called by the server at start
  public static void start() throws Exception {
    // Only plain string entries under main are accepted, while Fabric also allows object entries;
    // nothing runs until start is called.
    for (var entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
      ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
    }
  }

  public String getName() { return "ModLoader"; }
  public boolean isValid() { return true; }
  public IClassProvider getClassProvider() { return null; }
  public IClassBytecodeProvider getBytecodeProvider() { return this; }
  public ITransformerProvider getTransformerProvider() { return null; }
  public IClassTracker getClassTracker() { return null; }
  public IMixinAuditTrail getAuditTrail() { return null; }
  public List<String> getPlatformAgents() { return List.of(); }
  public ContainerHandleVirtual getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
  public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
  public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
  public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }

  public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
    try (var in = getResourceAsStream(name.replace('.', '/') + ".class")) {
      var node = new ClassNode();
      new ClassReader(in).accept(node, readerFlags);
      return node;
    }
  }

  public IPropertyKey resolveKey(String name) { return new Key(name); }
  public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
  public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
  public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
  public String getPropertyString(IPropertyKey key, String defaultValue) { return (String) getProperty(key, defaultValue); }
}
