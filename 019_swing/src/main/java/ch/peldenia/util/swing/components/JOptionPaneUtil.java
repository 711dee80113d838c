/*
 * Shows a plain message dialog, owned by the given window, whose content is the link control that
 * ComponentUtil.createLinkControl builds.
 */
package ch.peldenia.util.swing.components;

import java.awt.Window;

import javax.swing.JOptionPane;

public final class JOptionPaneUtil {
	
	public static void showLinkMessageDialog(final Window owner,
			final String message, final String linkText, final String url){
		
			JOptionPane.showMessageDialog(owner, ComponentUtil.createLinkControl(message, linkText, url));
		
	}
	
	private JOptionPaneUtil(){
		
	}

}
