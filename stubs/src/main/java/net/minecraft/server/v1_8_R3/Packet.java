// Stand-in for the Minecraft 1.8.8 server (NMS v1_8_R3): not the real one.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
