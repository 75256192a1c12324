// Stand-in for Baubles' BaubleType: the kind of slot a bauble goes in.
package baubles.api;

/**
 * Only TRINKET here; Baubles also has AMULET, RING, BELT and others.
 */
public enum BaubleType {
    TRINKET
}
