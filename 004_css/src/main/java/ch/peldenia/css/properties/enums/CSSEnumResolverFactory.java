/*
 * Supplies shared resolvers that turn CSS keyword strings into enum constants for each property
 * type and report each type's default and null constant. Most resolvers wrap the reflection
 * resolver from createReflectionResolver inside AbstractNameBasedReflectionResolver, whose
 * subclass rewrites the CSS keyword into a constant name before the by-name lookup. The size unit
 * resolver instead delegates to SizeUnit directly. The resolvers are static singletons built once
 * when the class loads and hold no mutable state of their own.
 */
package ch.peldenia.css.properties.enums;

import ch.peldenia.util.ReflectionUtil;

import org.apache.commons.lang.math.NumberUtils;

public final class CSSEnumResolverFactory {
	/**
	 * Constant name looked up by getNullValue; each reflected enum type needs a constant with
	 * exactly this name.
	 */
	private static final String NULL_VALUE_CONSTANT_NAME = "nullValue";

	private CSSEnumResolverFactory() {
        // Private Constructor
    }
			
    /**
     * Only resolve passes its input through changeName, while default and null values come
     * straight from the wrapped resolver, so the lookup of nullValue is never translated.
     */
    private static abstract class AbstractNameBasedReflectionResolver<T extends Enum<T>> implements ICSSEnumResolver<T> {
        private final ICSSEnumResolver<T> fResolver;
		
        public AbstractNameBasedReflectionResolver(final Class<T> enumType) {
			this.fResolver = createReflectionResolver(enumType);
		}
		
		@Override
        public T getDefaultValue() {
		    return fResolver.getDefaultValue();
        }
		
		@Override
        public T getNullValue() {
		    return fResolver.getNullValue();
        }
		
		@Override
		public T resolve(final String cssName) {
			return fResolver.resolve(changeName(cssName));
		}
		
		/**
		 * Maps a CSS keyword to the enum constant name the reflection lookup expects, usually
		 * through the enum's own getInstanceName.
		 */
		protected abstract String changeName(String cssName);
	}
    	
    public static final ICSSEnumResolver<BackgroundRepeat> repeatResolver = new AbstractNameBasedReflectionResolver<BackgroundRepeat>(BackgroundRepeat.class) {
    	   @Override
           protected String changeName(final String cssName) {
               return BackgroundRepeat.getInstanceName(cssName);
           }
	};
    
    public static final ICSSEnumResolver<Position> positionStyleResolver = new AbstractNameBasedReflectionResolver<Position>(Position.class) {
 	   @Override
        protected String changeName(final String cssName) {
            return Position.getInstanceName(cssName);
        }
    };
    	
    public static final ICSSEnumResolver<BorderStyle> borderStyleResolver = new AbstractNameBasedReflectionResolver<BorderStyle>(BorderStyle.class) {
    	   @Override
           protected String changeName(final String cssName) {
               return BorderStyle.getInstanceName(cssName);
           }
    };
    	
    /**
     * Skips reflection: both default and null are SizeUnit.nullValue, and parsing is left to
     * SizeUnit.resolve.
     */
    public static final ICSSEnumResolver<SizeUnit> sizeUnitResolver = new ICSSEnumResolver<SizeUnit>() {
		@Override
        public SizeUnit getDefaultValue() {
		    return SizeUnit.nullValue;
        }
		
		@Override
        public SizeUnit getNullValue() {
		    return SizeUnit.nullValue;
        }
		
		@Override
		public SizeUnit resolve(final String cssName) {
			return SizeUnit.resolve(cssName);
		}
	};
		
    public static final ICSSEnumResolver<FontSize> fontSizeResolver = new AbstractNameBasedReflectionResolver<FontSize>(FontSize.class) {
 	   @Override
        protected String changeName(final String cssName) {
            // Hyphens become underscores, so a keyword such as x-small looks up the constant
            // x_small.
            return cssName.replaceAll("-", "_");
        }
    };
    

    public static final ICSSEnumResolver<Display> displayResolver = new AbstractNameBasedReflectionResolver<Display>(Display.class) {
    	   @Override
           protected String changeName(final String cssName) {
               return Display.getInstanceName(cssName);
           }
    };
    
	public static final ICSSEnumResolver<FontWeight> fontWeightResolver = new AbstractNameBasedReflectionResolver<FontWeight>(FontWeight.class) {
        @Override
        protected String changeName(final String cssName) {
            // Numeric weights get an underscore prefix, e.g. 700 becomes _700, since a Java
            // identifier cannot start with a digit; keywords like bold pass through unchanged.
            if (NumberUtils.isNumber(cssName)) {
                return new StringBuilder("_").append(cssName).toString();
            }
            
            return cssName;
        }
    };

    public static final ICSSEnumResolver<TextDecoration> textDecorationResolver = new AbstractNameBasedReflectionResolver<TextDecoration>(TextDecoration.class) {
       @Override
       protected String changeName(final String cssName) {
           return TextDecoration.getInstanceName(cssName);
       }
    };
    
    public static final ICSSEnumResolver<WhiteSpace> whiteSpaceResolver = new AbstractNameBasedReflectionResolver<WhiteSpace>(WhiteSpace.class) {
       @Override
       protected String changeName(final String cssName) {
           return WhiteSpace.getInstanceName(cssName);
       }
    };
    
    public static ICSSEnumResolver<VerticalAlign> verticalAlignResolver = new AbstractNameBasedReflectionResolver<VerticalAlign>(VerticalAlign.class) {
        @Override
        protected String changeName(final String cssName) {
            return VerticalAlign.getInstanceName(cssName);
         }
    };
    
    public static final ICSSEnumResolver<ListStylePosition> listStylePositionResolver = new AbstractNameBasedReflectionResolver<ListStylePosition>(ListStylePosition.class) {
       @Override
       protected String changeName(final String cssName) {
           return ListStylePosition.getInstanceName(cssName);
       }
    };

    public static final ICSSEnumResolver<FontVariant> fontVariant = new AbstractNameBasedReflectionResolver<FontVariant>(FontVariant.class) {
       @Override
       protected String changeName(final String cssName) {
           return FontVariant.getInstanceName(cssName);
       }
   };
    	
	/**
	 * Builds a resolver that finds constants of enumType by exact name via ReflectionUtil, with no
	 * translation of the keyword.
	 */
	public static <T extends Enum<T>> ICSSEnumResolver<T> createReflectionResolver(final Class<T> enumType) {
	    return new ICSSEnumResolver<T>() {
            @Override
            public T getDefaultValue() {
                // Default is the second declared constant, since getEnumConstants keeps
                // declaration order and index 0 is meant for nullValue; for Display this gives
                // none. A type with fewer than two constants throws ArrayIndexOutOfBoundsException
                // here.
                return enumType.getEnumConstants()[1];
            }

            @Override
            public T getNullValue() {
                T nullValue = resolve(NULL_VALUE_CONSTANT_NAME);
                // A null result from the name lookup means the type has no nullValue constant,
                // which is reported as an IllegalStateException rather than returned.
                if (nullValue == null) {
                    throw new IllegalStateException("nullValue was not specified. Please specify a \"nullValue\"-Enum Constant at ordinal 0. EnumType: " + enumType.getSimpleName());
                }
                return nullValue;
            }

            @Override
            public T resolve(final String cssName) {
                return ReflectionUtil.valueOf(enumType, cssName);
            }
        };
	}
}
