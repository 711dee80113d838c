package ch.peldenia.properties.def.impl;

import ch.peldenia.properties.IPropertyVisitor;
import ch.peldenia.properties.def.IIntProperty;
import ch.peldenia.properties.def.handler.IIntValueHandler;

/**
 * Describes an integer property with its value handler, a display style and a bounded range with
 * step sizes. The style is kept in three flags that the two setters partly keep in step, and it
 * defaults to spinner only. Until setRange is called, the bounds span the full int range and both
 * steps are 0.
 */
public final class IntProperty extends Property implements IIntProperty {

   private IIntValueHandler fValueHandler;

   /**
    * Defaults make asSpinner the only flag that starts true.
    */
   private boolean fAsSlider = false;
   private boolean fAsSliderSpinner = false;
   private boolean fAsSpinner = true;

   /**
    * The full int range means no bound applies until setRange narrows it.
    */
   private int fMinimum = Integer.MIN_VALUE;
   private int fMaximum = Integer.MAX_VALUE;

   /**
    * Both steps stay 0 until setRange sets them.
    */
   private int fMajorStep;
   private int fMinorStep;

   public IntProperty(final String anID) {
      super(anID);
   }

   @Override
   public void accept(final IPropertyVisitor aVisitor) {
      aVisitor.visit(this);
   }

   @Override
   public boolean asSlider() {
      return fAsSlider;
   }

   @Override
   public boolean asSliderSpinner() {
      return fAsSliderSpinner;
   }

   @Override
   public boolean asSpinner() {
      return fAsSpinner;
   }

   @Override
   public int getMajorStep() {
      return fMajorStep;
   }

   @Override
   public int getMaximum() {
      return fMaximum;
   }

   @Override
   public int getMinimum() {
      return fMinimum;
   }

   @Override
   public int getMinorStep() {
      return fMinorStep;
   }

   public IIntValueHandler getValueHandler() {
      return fValueHandler;
   }

   public void setAsSlider(final boolean aAsSlider) {
      fAsSlider = aAsSlider;

      // Turning the slider off also clears slider-spinner and falls back to spinner; turning it on
      // changes only fAsSlider, so asSpinner can still report true.
      if (!aAsSlider) {
         fAsSliderSpinner = false;
         fAsSpinner = true; 
      }
   }

   public void setAsSliderSpinner(final boolean aAsSliderSpinne) {
      fAsSliderSpinner = aAsSliderSpinne;

      // Same fallback as setAsSlider: false clears the slider flag and restores spinner.
      if (!aAsSliderSpinne) {
         fAsSlider = false;
         fAsSpinner = true; 
      }
   }

   /**
    * All four values are stored as given; nothing checks that aMinimum is at most aMaximum or that
    * the steps are positive.
    */
   public void setRange(final int aMinimum, final int aMaximum, final int aMajorStep, final int aMinorStep) {
      fMinimum = aMinimum;
      fMaximum = aMaximum;
      fMajorStep = aMajorStep;
      fMinorStep = aMinorStep;
   }

   public void setValueHandler(final IIntValueHandler anIntValueHandler) {
      fValueHandler = anIntValueHandler;
   }

}
