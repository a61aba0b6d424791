/*
 * Wires a connection factory, serial executor and delayed scheduler into a new
 * app.client.GfpClient. The self-wiring overloads get their scheduler from createTimer, which
 * starts it before handing it over.
 */
package com.melvanix.gfp.client;

import app.connection.ConnectionFactory;
import app.delayed.api.DelayedScheduler;
import app.delayed.impl.DelayedExecutor;
import app.executor.SerialExecutor;
import app.executor.SingleThreadExecutor;
import java.net.InetSocketAddress;
import logging.LoggerProvider;

/**
 * Static factories for app.client.GfpClient. The first two build their own connection, executor and
 * timer; the third takes them from the caller.
 */
public class GFPClientFactoryDelegate {
	
	/**
	 * Every call creates a separate executor and timer, so clients made here share no executor or
	 * scheduler; idleTimeout is passed on unchanged, including null.
	 */
	public static GfpClient createClient(final InetSocketAddress address, final LoggerProvider loggerProvider, final Long idleTimeout) {
		final ConnectionFactory connectionFactory = factory.ConnectionFactories.create();
		final SerialExecutor executor = new SingleThreadExecutor("gfp-thread");	
		final DelayedScheduler scheduler = createTimer();				
		return new app.client.GfpClient(connectionFactory, address, executor, scheduler, loggerProvider, idleTimeout);
	}
	
	/**
	 * Same wiring as the overload above, but it uses the GfpClient constructor that takes no idle
	 * timeout.
	 */
	public static GfpClient createClient(final InetSocketAddress address, final LoggerProvider loggerProvider) {
		final ConnectionFactory connectionFactory = factory.ConnectionFactories.create();
		final SerialExecutor executor = new SingleThreadExecutor("gfp-thread");	
		final DelayedScheduler scheduler = createTimer();				
		return new app.client.GfpClient(connectionFactory, address, executor, scheduler, loggerProvider);
	}
	
	/**
	 * The caller keeps ownership of executor and scheduler, and nothing here starts the scheduler,
	 * unlike createTimer.
	 */
	public static GfpClient createClient(final ConnectionFactory connectionFactory, final InetSocketAddress address, final SerialExecutor executor, final DelayedScheduler scheduler, final LoggerProvider loggerProvider, final Long idleTimeout) {		
		return new app.client.GfpClient(connectionFactory, address, executor, scheduler, loggerProvider, idleTimeout);
	}
	/**
	 * The scheduler is started before it is returned, so the client receives one that is already
	 * running.
	 */
	private static DelayedScheduler createTimer() {
		final DelayedExecutor scheduler = new DelayedExecutor("gfp-timer");
		scheduler.start();
		return scheduler;
	}
	

}
