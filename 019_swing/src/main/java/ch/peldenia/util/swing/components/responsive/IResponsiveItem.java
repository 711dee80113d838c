/*
 * Describes a selectable item by label and optional icon path; Adapter supplies no icon.
 */
package ch.peldenia.util.swing.components.responsive;

import ch.peldenia.util.io.path.IPath;

import javax.swing.JPanel;

public interface IResponsiveItem {
  abstract class Adapter implements IResponsiveItem {
    public IPath getIconPath() {
      return null;
    }
  }

  void createContent(JPanel panel);

  IPath getIconPath();

  String getLabel();
}
