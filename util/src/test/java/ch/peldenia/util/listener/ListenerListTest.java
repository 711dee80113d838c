/*
 * Checks that disposing and adding listeners during iteration leaves the running loop's snapshot
 * unchanged but affects the next pass.
 */
package ch.peldenia.util.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ch.peldenia.util.model.dispose.IDisposable;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ListenerListTest {

	@Test
	void addAndDisposeWhileIterating() {
		ListenerList<String> list = new ListenerList<String>();
		IDisposable a = list.add("a");
		list.add("b");
		List<String> seen = new ArrayList<String>();
		for (String each : list) {
			seen.add(each);
			if (each.equals("a")) {
				a.dispose();
				list.add("c");
			}
		}
		// The first pass still sees "a" and "b"; the second sees "b" then the added "c".
		assertEquals(List.of("a", "b"), seen);
		seen.clear();
		list.forEach(seen::add);
		assertEquals(List.of("b", "c"), seen);
	}
}
