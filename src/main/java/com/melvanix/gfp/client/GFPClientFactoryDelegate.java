package com.melvanix.gfp.client;

import app.connection.ConnectionFactory;
import app.scheduler.api2.Scheduler;
import app.scheduler.impl2.TimerScheduler;
import app.worker.Executor2;
import app.worker.QueueExecutor;
import gfpclient.GfpClientImpl;
import java.net.InetSocketAddress;
import logging.LoggerProvider;

/**
 * Static factories for GfpClientImpl. The first two build their own connection, executor and
 * timer; the third takes them from the caller.
 */
public class GFPClientFactoryDelegate {
	
	/**
	 * Each call creates a new "gfp-thread" executor and a started "gfp-timer" scheduler. Nothing
	 * here shares them between clients or stops them.
	 */
	public static GfpClient createClient(final InetSocketAddress address, final LoggerProvider loggerProvider, final Long idleTimeout) {
		final ConnectionFactory connectionFactory = factory.ConnectionFactoryProvider.getConnectionFactory();
		final Executor2 executor = new QueueExecutor("gfp-thread");	
		final Scheduler scheduler = createTimer();				
		final com.melvanix.gfp.client.GfpClient gfpClient = new GfpClientImpl(connectionFactory, address, executor, scheduler, loggerProvider, idleTimeout);
		return gfpClient;
	}
	
	public static GfpClient createClient(final InetSocketAddress address, final LoggerProvider loggerProvider) {
		final ConnectionFactory connectionFactory = factory.ConnectionFactoryProvider.getConnectionFactory();
		final Executor2 executor = new QueueExecutor("gfp-thread");	
		final Scheduler scheduler = createTimer();				
		final com.melvanix.gfp.client.GfpClient gfpClient = new GfpClientImpl(connectionFactory, address, executor, scheduler, loggerProvider);
		return gfpClient;
	}
	
	/**
	 * Executor and scheduler are passed through as given, so a scheduler the caller has not
	 * started stays unstarted.
	 */
	public static GfpClient createClient(final ConnectionFactory connectionFactory, final InetSocketAddress address, final Executor2 executor, final Scheduler scheduler, final LoggerProvider loggerProvider, final Long idleTimeout) {		
		final com.melvanix.gfp.client.GfpClient gfpClient = new GfpClientImpl(connectionFactory, address, executor, scheduler, loggerProvider, idleTimeout);
		return gfpClient;
	}
	private static Scheduler createTimer() {
		final TimerScheduler scheduler = new TimerScheduler("gfp-timer");
		// The scheduler is started before it is returned, so the client always gets a running
		// timer.
		scheduler.start();
		return scheduler;
	}
	

}
