// Stand-in.
package net.fabricmc.fabric.api.resource;
/**
 * Only NORMAL here, while Fabric also has default-enabled and always-enabled.
 */
public enum ResourcePackActivationType { NORMAL }
