package com.baidu.location;

class PeriodicTask implements Runnable {

	final PeriodicScheduler owner;

	PeriodicTask(final PeriodicScheduler located) {
		this.owner = located;
	}

	@Override
	public void run() {
		// Cleared first so an early return leaves it false: nothing is queued until reposted.
		owner.taskPosted = false;
		/*
		 * run the update and post itself again while still enabled
		 */
		if (!owner.periodicEnabled)
			return;

		if (!UpdateConditions.getInstance().isAvailable())
			return;

		PeriodicUpdater.getInstance().update();
		owner.handler.postDelayed(this, Config.updateInterval);
		owner.taskPosted = true;
	}
}
