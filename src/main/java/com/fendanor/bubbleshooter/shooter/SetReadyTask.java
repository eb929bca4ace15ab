/*
 * Posted by ThreadPostCallback when the 2.5 s return timer ends; setReady(false) advances the
 * bubble queue.
 */
package com.fendanor.bubbleshooter.shooter;

class SetReadyTask implements Runnable {
    final ThreadPostCallback callback;

    SetReadyTask(ThreadPostCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.scene.setReady(false);
    }
}
