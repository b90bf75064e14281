package co.uk.elvimex.flags;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Countdown driven by a Handler on the creating thread's looper. Its length and interval can be
 * changed between runs.
 */
public abstract class MyCountDownTimer {
	/**
	 * Length of the countdown in millis, measured from {@link #start()}.
	 */
	private long mMillisInFuture;

	/**
	 * The interval in millis that the user receives callbacks
	 */
	private long mCountdownInterval;

	/**
	 * Elapsed-realtime millis when the countdown should stop.
	 */
	private long mStopTimeInFuture;

	/**
	 * 
	 * @param millisInFuture
	 *            The number of millis in the future from the call to
	 *            {@link #start()} until the countdown is done and
	 *            {@link #onFinish()} is called.
	 * @param countDownInterval
	 *            The interval along the way to receive
	 *            {@link #onTick(long)} callbacks.
	 */
	public MyCountDownTimer(long millisInFuture, long countDownInterval) {
		mMillisInFuture = millisInFuture;
		mCountdownInterval = countDownInterval;
	}
	
	/**
	 * Takes effect on the next start(). A running countdown keeps its stop time.
	 */
	public void setMillisInFuture(long millisInFuture) {
		mMillisInFuture = millisInFuture;		
	}
	
	public void setCountdownInterval(long countdownInterval) {
		mCountdownInterval = countdownInterval;		
	}

	/**
	 * Cancel the countdown.
	 */
	public final void cancel() {
		// start() does not call this, so starting again without cancelling leaves two message
		// chains ticking.
		mHandler.removeMessages(MSG);
	}

	/**
	 * Start the countdown.
	 */
	public synchronized final MyCountDownTimer start() {
		// A zero or negative length calls onFinish at once, with no ticks.
		if (mMillisInFuture <= 0) {
			onFinish();
		} else {
			mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
			// The first message is handled right away, so 30000 ms ticks immediately with about
			// 29999 left, shown as 29.
			mHandler.sendMessage(mHandler.obtainMessage(MSG));
		}
		return this;
	}

	/**
	 * Callback fired on regular interval.
	 */
	public abstract void onTick(long millisUntilFinished);

	/**
	 * Callback fired when the time is up.
	 */
	public abstract void onFinish();

	private static final int MSG = 1;

	// handles counting down
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			synchronized (MyCountDownTimer.this) {
				final long millisLeft = mStopTimeInFuture
						- SystemClock.elapsedRealtime();

				// The final stretch shorter than one interval gets no tick, only onFinish.
				if (millisLeft <= 0) {
					onFinish();
				} else if (millisLeft < mCountdownInterval) {
					// no tick, just delay until done
					sendMessageDelayed(obtainMessage(MSG), millisLeft);
				} else {
					long lastTickStart = SystemClock.elapsedRealtime();
					onTick(millisLeft);

					// take into account user's onTick taking time to execute
					long delay = lastTickStart + mCountdownInterval
							- SystemClock.elapsedRealtime();

					// special case: user's onTick took more than interval to
					// complete, skip to next interval
					while (delay < 0)
						delay += mCountdownInterval;

					// For example, with a 1000 ms interval and an onTick of 2300 ms, delay goes
					// from -1300 to -300 to 700.
					sendMessageDelayed(obtainMessage(MSG), delay);
				}
			}
		}
	};
}
