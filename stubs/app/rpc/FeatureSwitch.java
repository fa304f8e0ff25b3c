// Stand-in for an AMap location SDK internal type (not served by any registry): a feature switch.
package app.rpc;

public abstract class FeatureSwitch {
    public FeatureSwitch() {
    }

    public abstract boolean isFeatureEnabled();
}
