// Stand-in for Embers' IEmberCapability: a store of ember; addAmount adds only when doAdd is set.
package teamroots.embers.api.power;

public interface IEmberCapability {
    double getEmber();

    double addAmount(double value, boolean doAdd);
}
