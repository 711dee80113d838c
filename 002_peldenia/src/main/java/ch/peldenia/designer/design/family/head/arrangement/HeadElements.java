/*
 * Names the four reorderable header elements: constant names serve as model ids through valueOf
 * and name, while toString yields the German label that a JList shows.
 */
package ch.peldenia.designer.design.family.head.arrangement;

public enum HeadElements {
  miscellaneous("Kopfzeile"), 
  headerImageBox("Kopfbild / Logo"), 
  horizontalNav("Horizontale Navigation"), 
  breadcrumb("Breadcrumb");
  
  private final String fLabel;
  public static final String  PARENT_SELECTOR = "headerContainer";
  
  HeadElements(String label) {
    this.fLabel = label;
  }
  
  public String getLabel() {
    return fLabel;
  }
  
  @Override
  public String toString() {
    return getLabel();
  }
}
