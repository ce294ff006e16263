/*
 * When the mod initializes, registers one DeathMessageHookLoader as a reload listener for the
 * resource type class_3264.field_14190, so hooks load with that data.
 */
package com.beltatro.deathmessagehook;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_3264;

public class Deathmessagehook implements ModInitializer {
	@Override
	public void onInitialize() {
		ResourceManagerHelper.get(class_3264.field_14190)
				.registerReloadListener(new DeathMessageHookLoader());
	}
}
