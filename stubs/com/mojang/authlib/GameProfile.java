// Stand-in for the game's player profile.
package com.mojang.authlib;

public record GameProfile(String name) {
}
