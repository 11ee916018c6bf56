// Stand-in for Forge's ICapabilityProvider; capabilities are not looked up here.
package net.minecraftforge.common.capabilities;

public interface ICapabilityProvider {
}
