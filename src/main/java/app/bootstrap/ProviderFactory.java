package app.bootstrap;

import window.layout.WindowPlacer;

import java.util.List;

/**
 * Builds the list of providers for a given window placer: the decorators to apply to a window.
 */
public interface ProviderFactory {
	/**
	 * Returns the decorators to apply to a window positioned by the given placer.
	 */
	public List createProviders(WindowPlacer windowPlacer);
}
