package ch.peldenia.designer.ui.frame.ribbon;

import org.pushingpixels.flamingo.api.ribbon.JRibbon;

/**
 * IRibbonContextBuilderStrategy schnittstelle für das 
 * bauen des Ribbonfunktionaliät eines Ribbon Kontextes definiert.
 * 
 * <p>Beispiele von Kontextionen sind: FehlerRibbon, Projektribbon
 * Sonstigen Ribbon, welche von ContextBuilderStrategien verwaltet werden.</p>
 */@SuppressWarnings("rawtypes")
public interface IRibbonContentBuilderStrategy {

	/**
	 * Baut mit diesem Strategy das Ribbon
	 * 
	 * @param pRibbon das zu bauende Ribbon
	 */
	void build(@SuppressWarnings("rawtypes") JRibbon pRibbon);
}
