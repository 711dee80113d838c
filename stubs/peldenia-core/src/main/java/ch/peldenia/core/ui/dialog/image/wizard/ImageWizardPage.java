// Stand-in for the host editor ch.peldenia.core (not in this repository): the wizard's start page.
package ch.peldenia.core.ui.dialog.image.wizard;

public enum ImageWizardPage {
	wpChoose
}
