/*
 * Reports the feature as enabled when r0_2.T returns 1 for the held context, or when forced is
 * set.
 */
package app.rpc;

import android.content.Context;
import com.loc.r0_2;

public final class ContextFeatureSwitch extends FeatureSwitch {
	public Context context;
	public boolean forced = false;

	public ContextFeatureSwitch(Context context) {
		this.context = context;
		this.forced = false;
	}

	@Override
	public final boolean isFeatureEnabled() {
		return (r0_2.T(this.context) == 1) || forced;
	}
}
