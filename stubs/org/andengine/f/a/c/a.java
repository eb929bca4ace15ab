package org.andengine.f.a.c;

import java.util.ArrayDeque;

/**
 * Stand-in for the engine's generic pool: b() makes an item when none is free, d() takes one and
 * c(item) gives one back after the a(item) hook.
 */
public abstract class a<T> {
	private final ArrayDeque<T> available = new ArrayDeque<T>();

	protected abstract T b();

	protected void a(T pItem) {
	}

	/** Makes the given number of items ahead of use. */
	protected void a(int pCount) {
		for (int i = 0; i < pCount; i++) {
			available.push(b());
		}
	}

	public synchronized T d() {
		return available.isEmpty() ? b() : available.pop();
	}

	public synchronized void c(T pItem) {
		a(pItem);
		available.push(pItem);
	}

	public synchronized int getAvailableItemCount() {
		return available.size();
	}
}
