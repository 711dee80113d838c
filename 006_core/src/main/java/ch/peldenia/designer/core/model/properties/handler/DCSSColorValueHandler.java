package ch.peldenia.designer.core.model.properties.handler;

import ch.peldenia.css.properties.enums.ColorValueType;
import ch.peldenia.css.properties.values.util.CSSColor;
import ch.peldenia.designer.core.model.command.ICommand;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Color handler for CSS colors, which hold either a plain color value or a keyword such as
 * transparent or inherit.
 */
public abstract class DCSSColorValueHandler extends DColorValueHandler{

	
	public String convertToString (Object object){
		CSSColor color = (CSSColor) object;
		return color.getLabel();
	}
	
	
	/**
	 * A plain color value is returned as its Color and a keyword as the CSSColor itself, so a
	 * Color passed to setValue can match the current value.
	 */
	public final Object getCurrentObject() {
		CSSColor cssColor = getCurrentCSSColor();
		
		if (cssColor.getColorValueType().equals(ColorValueType.value)){
			return cssColor.getColor();
		}
		return cssColor;
	}
	
	
	
	/**
	 * The keyword entries offered besides real colors, built fresh on each call.
	 */
	public List<Object> getNonColorObjets (){
		List<Object> result = new ArrayList<Object>();
		result.add(new CSSColor(ColorValueType.transparent, null));	
		result.add(new CSSColor(ColorValueType.inherit, null));	
		return result;
	}
	
	public CSSColor getNullObject (){
		return CSSColor.createNullColor();
	}
	
	
	/**
	 * 
	 * 
	 * @param cssColor The new value to set. 
	 * @return The command to set the new value. Implementers are responsible
	 * to check the given object and not create a command, if the given object is wrong.
	 */
	protected abstract ICommand createCommand (CSSColor cssColor);
	
	protected ICommand createCommand(Object newValue) {
		CSSColor newCSSColor = null;
		
		// A Color is wrapped through CSSColor.createByColor. Any other value must already be a
		// CSSColor, or the cast throws.
		if (newValue instanceof Color){
			newCSSColor = CSSColor.createByColor((Color)newValue);
		}else {
			newCSSColor = (CSSColor) newValue;
		}
		return createCommand(newCSSColor);
	}

	protected abstract CSSColor getCurrentCSSColor ();
	
	
	
	
}
