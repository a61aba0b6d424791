package app.bootstrap;

import window.layout.WindowPlacer;

import java.util.List;

/**
 * Builds the list of providers for a given window placer.
 */
public interface ProviderFactory {
	public List createProviders(WindowPlacer windowPlacer);
}
