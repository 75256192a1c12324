// Stand-in for Nature's Aura's IAuraContainer: a store of aura; storeAura stores unless it simulates.
package de.ellpeck.naturesaura.api.aura.container;

/**
 * Lacks drainAura and getMaxAura, unlike Nature's Aura's IAuraContainer.
 */
public interface IAuraContainer {
    int storeAura(int amountToStore, boolean simulate);

    int getStoredAura();
}
