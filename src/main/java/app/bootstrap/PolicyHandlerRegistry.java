/*
 * Builds the open-handler chain for the installed client, choosing how each URL scheme is opened
 * from the operating system that the OsChecker reports. Handlers registered through addHandler
 * collect in one shared chain. createHandler builds a fresh chain per call from the platform
 * handlers, then the shared chain, then the caller's defaults. On Windows and macOS each scheme
 * name gets its own opener, and on any other system one BrowserChainOpener is added for
 * everything.
 */
package app.bootstrap;

import app.address.HandlerChain;
import app.address.OpenHandler;
import app.address.ProcessCommandRunner;
import app.address.UrlScheme;
import app.address.WindowsCommandRunner;
import app.browser.AddressMapper;
import app.browser.BrowserChainOpener;
import app.browser.CommandArgOpener;
import app.browser.IdentityMapper;
import app.browser.ProgramOpener;
import app.browser.SchemeAddressMapper;
import interceptor.InterceptorFactory;
import system.OsChecker;

public class PolicyHandlerRegistry implements InterceptorFactory {
	final HandlerChain handlers = new HandlerChain();
	private OsChecker config;

	public PolicyHandlerRegistry(final OsChecker argConfig) {
		this.config = argConfig;
	}

	@Override
	public synchronized OpenHandler createHandler(final OpenHandler... defaults) {
		// This local chain hides the field of the same name; this.handlers below is the shared
		// registered chain, added as a single entry.
		final HandlerChain handlers = new HandlerChain();
		this.registerHandlers(handlers, this.config);
		handlers.add(this.handlers);
		final OpenHandler[] arr = defaults;
		final int len = defaults.length;

		for (int i = 0; i < len; ++i) {
			final OpenHandler handlerItem = arr[i];
			handlers.add(handlerItem);
		}

		return handlers;
	}

	@Override
	public synchronized void addHandler(final OpenHandler handler) {
		this.handlers.add(handler);
	}

	private void registerHandlers(final HandlerChain handlerChain, final OsChecker config) {
		final ProcessCommandRunner commandRunner = this.createCommandRunner(config);
		final SchemeAddressMapper argumentSchemeAddressMapper = new SchemeAddressMapper(new UrlScheme(""));
		// On Windows the mini, embedded and internal names run minibrowser.exe, while the external
		// and plain url names pass an empty program name to the command runner.
		if (config.isWindows()) {
			handlerChain.add(new CommandArgOpener("browser:mini", "minibrowser.exe", commandRunner));
			handlerChain.add(new CommandArgOpener("browser:external", "", commandRunner));
			handlerChain.add(new CommandArgOpener("browser:embedded", "minibrowser.exe", commandRunner));
			handlerChain.add(new CommandArgOpener("urlmini", "minibrowser.exe", commandRunner));
			handlerChain.add(new CommandArgOpener("urlinternal", "minibrowser.exe", commandRunner));
			handlerChain.add(new CommandArgOpener("urlembedded", "minibrowser.exe", commandRunner));
			handlerChain.add(new CommandArgOpener("urlexternal", "", commandRunner));
			handlerChain.add(new CommandArgOpener("url", "", commandRunner));
		} else if (config.isMacOs()) {
			final IdentityMapper identityMapper = new IdentityMapper();
			final SchemeAddressMapper schemeMapper = new SchemeAddressMapper(new UrlScheme("browser:mini"));
			// Outside macOS 10.4, browser:mini keeps its address unchanged and the other in-client
			// names are remapped to the browser:mini scheme. On 10.4 every name uses the argument
			// mapper built on an empty-scheme UrlScheme. The external and plain url names use that
			// argument mapper on every macOS version.
			final boolean useSimpleCommands = !config.isMacOs104();
			final AddressMapper macRap = useSimpleCommands ? identityMapper : argumentSchemeAddressMapper;
			final SchemeAddressMapper miniRap = useSimpleCommands ? schemeMapper : argumentSchemeAddressMapper;
			handlerChain.add(new ProgramOpener("browser:mini", macRap, commandRunner));
			handlerChain.add(new ProgramOpener("browser:external", argumentSchemeAddressMapper, commandRunner));
			handlerChain.add(new ProgramOpener("browser:embedded", miniRap, commandRunner));
			handlerChain.add(new ProgramOpener("urlmini", miniRap, commandRunner));
			handlerChain.add(new ProgramOpener("urlinternal", miniRap, commandRunner));
			handlerChain.add(new ProgramOpener("urlembedded", miniRap, commandRunner));
			handlerChain.add(new ProgramOpener("urlexternal", argumentSchemeAddressMapper, commandRunner));
			handlerChain.add(new ProgramOpener("url", argumentSchemeAddressMapper, commandRunner));
		} else
			handlerChain.add(new BrowserChainOpener(commandRunner));

	}

	private ProcessCommandRunner createCommandRunner(final OsChecker osChecker) {
		return osChecker.isWindows() ? new WindowsCommandRunner() : new ProcessCommandRunner();
	}
}
