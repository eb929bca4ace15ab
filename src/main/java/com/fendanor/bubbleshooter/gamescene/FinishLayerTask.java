package com.fendanor.bubbleshooter.gamescene;

/**
 * Posted by DelayHandler after 1.3 seconds to finish with the shared waveLayer.
 */
class FinishLayerTask implements Runnable {
	final DelayHandler handler;

	FinishLayerTask(final DelayHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.scene.waveLayer.t();
	}

}
