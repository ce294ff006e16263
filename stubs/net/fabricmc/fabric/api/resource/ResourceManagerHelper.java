// Stand-in for Fabric API's ResourceManagerHelper.
package net.fabricmc.fabric.api.resource;

import java.util.*;

import net.minecraft.class_3264;

public class ResourceManagerHelper {
  // Server data is the one resource type here
  public static final List<IdentifiableResourceReloadListener> LISTENERS = new ArrayList<>();

  public static ResourceManagerHelper get(class_3264 type) { return new ResourceManagerHelper(); }

  public void registerReloadListener(IdentifiableResourceReloadListener listener) { LISTENERS.add(listener); }
}
