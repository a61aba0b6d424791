package app.bootstrap;

import java.util.List;

import window.layout.WindowPlacer;

/**
 * Build a list of decorators
 */
public interface ProviderFactory
{
    /**
     * Returns the decorators to apply to a window positioned by the given placer.
     */
    List createProviders(WindowPlacer placer);
}
