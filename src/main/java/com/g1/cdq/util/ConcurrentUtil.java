package com.g1.cdq.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ConcurrentUtil {

	private static final Runnable NULL_TASK = new Runnable() {
		public void run() {
			// NULL Task used in waking up waitng threads during executor shutdown
		}
	};

	/**
	 * Shutdown an <code>ExecutorService</code> and wait indefinitely until all
	 * threads terminate gracefully. All submitted tasks are allowed to complete,
	 * but no new tasks are accepted.
	 * <p>
	 * <b>WARNING:</b> If any of the threads in the pool fail to terminate
	 * gracefully, this method will never return. Use
	 * {@link #shutdown(ExecutorService, long, TimeUnit)} instead.
	 * 
	 * @param executor to shutdown
	 */
	public static void shutdown(ExecutorService executor) {
		// Long.MAX_VALUE seconds places no practical limit on the wait.
		shutdown(executor, Long.MAX_VALUE, TimeUnit.SECONDS);
	}

	/**
	 * Shutdown an <code>ExecutorService</code> and wait until all threads
	 * terminate gracefully. All submitted tasks are allowed to complete, but no new
	 * tasks are accepted. Returns <code>true</code> if the executor terminates
	 * gracefully before a timeout elapses.
	 * <p>
	 * If a timeout elapses and some of the threads in the pool have not terminated
	 * gracefully, {@link ExecutorService#shutdownNow()} is invoked in order to
	 * force the remaining threads to terminate. {@link ExecutorService#shutdownNow()}
	 * interrupts currently executing task threads and "will attempt to stop
	 * processing actively executing tasks," so if you have long-running tasks you
	 * should code them to handle interrupts properly.
	 * 
	 * @param timeout the maximum time to wait
	 * @param unit the time unit of the timeout argument
	 * 
	 * @return <code>true</code> if all threads terminated gracefully before the
	 *       timeout elapsed, or <code>false</code> otherwise
	 */
	public static boolean shutdown(ExecutorService executor, long timeout, TimeUnit unit) {
		executor.shutdown();
		// An executor that is already terminated skips the wait and reports true.
		boolean terminatedGracefully = executor.isTerminated();
		if (!terminatedGracefully) {
			// The no-op task goes straight into the queue, not through execute, so shutdown does
			// not reject it, and a worker waiting on the queue wakes up.
			if (executor instanceof ThreadPoolExecutor) {
				((ThreadPoolExecutor) executor).getQueue().offer(NULL_TASK);
			}
			try {
				executor.awaitTermination(timeout, unit);
			} catch (InterruptedException ie) {
				// The interrupt flag is restored and the method goes on at once, so shutdownNow
				// may follow before the full timeout.
				Thread.currentThread().interrupt();
			}
			terminatedGracefully = executor.isTerminated();
			if (!terminatedGracefully) {
				// The result stays false even if the threads stop after shutdownNow.
				executor.shutdownNow();
			}
		}
		return terminatedGracefully;
	}

}
