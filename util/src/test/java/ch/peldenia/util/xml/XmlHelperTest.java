/*
 * Round-trips a map with an empty value and XML special characters through mapToString and
 * stringToMap, and checks that empty text gives an empty map.
 */
package ch.peldenia.util.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

class XmlHelperTest {

	@Test
	void mapRoundTrip() {
		Map<String, String> map = Map.of("serial", "", "expDate", "1234", "odd", "<a & \"b\">");
		assertEquals(map, XmlHelper.stringToMap(XmlHelper.mapToString(map)));
		assertTrue(XmlHelper.stringToMap("").isEmpty());
	}
}
